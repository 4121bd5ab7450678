// Stands in for the runtime library that main.java was generated against: a progress bar.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    @Override
    protected ProgressBar createView(Context context) {
        return new ProgressBar(context);
    }
}
