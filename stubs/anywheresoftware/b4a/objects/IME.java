// Stands in for the runtime library that main.java was generated against: the soft keyboard.
// main only creates it; none of its members is called.
package anywheresoftware.b4a.objects;

public class IME {
}
