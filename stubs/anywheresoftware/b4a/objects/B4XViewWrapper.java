// Stands in for the runtime library that main.java was generated against: cross-platform views.
// main only creates an XUI; none of its members is called.
package anywheresoftware.b4a.objects;

public class B4XViewWrapper {
    public static class XUI {
    }
}
