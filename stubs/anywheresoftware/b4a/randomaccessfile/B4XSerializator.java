// Stands in for the runtime library that main.java was generated against: turns objects into bytes and back.
// main only creates it; none of its members is called.
package anywheresoftware.b4a.randomaccessfile;

public class B4XSerializator {
}
