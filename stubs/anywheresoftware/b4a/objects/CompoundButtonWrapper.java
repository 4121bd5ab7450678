// Stands in for the runtime library that main.java was generated against: check boxes.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;

public class CompoundButtonWrapper {
    public static class CheckBoxWrapper extends TextViewWrapper<CheckBox> {
        @Override
        protected CheckBox createView(Context context) {
            return new CheckBox(context);
        }
    }
}
