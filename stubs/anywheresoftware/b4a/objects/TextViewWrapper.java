// Stands in for the runtime library that main.java was generated against: a view that shows text.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public abstract class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public String getText() {
        return view.getText().toString();
    }

    public void setText(CharSequence text) {
        view.setText(text);
    }
}
