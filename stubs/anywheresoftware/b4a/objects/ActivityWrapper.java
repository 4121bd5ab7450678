// Stands in for the runtime library that main.java was generated against: the activity as
// the module sees it (its layout, title and options menu).
package anywheresoftware.b4a.objects;

import android.content.Context;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper(BA ba, String name) {
        reinitializeForShell(ba, name);
    }

    public void reinitializeForShell(BA ba, String name) {
        setObject(ba.vg);
        this.ba = ba;
        this.eventName = name;
    }

    @Override
    protected BALayout createView(Context context) {
        return ba.vg;
    }

    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layoutFile, ba, view);
    }

    /** Adds an item to the options menu; a click on it raises eventName_click. */
    public void AddMenuItem(CharSequence title, String eventName) {
        ((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
    }

    public void setTitle(CharSequence title) {
        ba.activity.setTitle(title);
    }
}
