// Stands in for the runtime library that main.java was generated against: the phone's broadcast events.
// main only creates it; none of its members is called.
package anywheresoftware.b4a.phone;

public class PhoneEvents {
}
