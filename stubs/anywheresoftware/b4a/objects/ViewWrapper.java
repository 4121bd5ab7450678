// Stands in for the runtime library that main.java was generated against: the wrapper of a
// view, with its place in the parent's absolute layout and its click events.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> {
    public static int lastId;
    protected T view;
    protected BA ba;
    protected String eventName;

    protected abstract T createView(Context context);

    public void Initialize(BA ba, String eventName) {
        setObject(createView(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    /** Raises eventName_click and eventName_longclick on the module, where it has those subs. */
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName;
        view.setId(++lastId);
        if (ba.subExists(eventName + "_click"))
            view.setOnClickListener(v -> ba.raiseEvent(ViewWrapper.this, eventName + "_click"));
        if (ba.subExists(eventName + "_longclick"))
            view.setOnLongClickListener(v -> {
                ba.raiseEvent(ViewWrapper.this, eventName + "_longclick");
                return true;
            });
    }

    public T getObject() {
        return view;
    }

    public void setObject(T view) {
        this.view = view;
    }

    BALayout.LayoutParams params() {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (!(lp instanceof BALayout.LayoutParams)) {
            lp = new BALayout.LayoutParams(0, 0, lp == null ? 0 : lp.width, lp == null ? 0 : lp.height);
            view.setLayoutParams(lp);
        }
        return (BALayout.LayoutParams) lp;
    }

    private void place() {
        view.setLayoutParams(params());
    }

    public int getLeft() {
        return params().left;
    }

    public void setLeft(int left) {
        params().left = left;
        place();
    }

    public int getTop() {
        return params().top;
    }

    public void setTop(int top) {
        params().top = top;
        place();
    }

    /** The width that the layout gave the view, also before Android has laid it out. */
    public int getWidth() {
        return params().width;
    }

    public void setWidth(int width) {
        params().width = width;
        place();
    }

    public int getHeight() {
        return params().height;
    }

    public void setHeight(int height) {
        params().height = height;
        place();
    }

    public boolean getVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setColor(int color) {
        view.setBackgroundColor(color);
    }

    public void BringToFront() {
        view.bringToFront();
        if (view.getParent() != null)
            ((View) view.getParent()).invalidate();
    }

    public void SendToBack() {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
            parent.addView(view, 0);
        }
    }
}
