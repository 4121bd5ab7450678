// Stands in for the runtime library that main.java was generated against: reflection on objects.
// main only creates it; none of its members is called.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
}
