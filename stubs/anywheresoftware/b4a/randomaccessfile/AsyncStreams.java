// Stands in for the runtime library that main.java was generated against: streams read and written in the background.
// main only creates it; none of its members is called.
package anywheresoftware.b4a.randomaccessfile;

public class AsyncStreams {
}
