// Stands in for the runtime library that main.java was generated against: what an activity
// module offers to the objects that build it.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
