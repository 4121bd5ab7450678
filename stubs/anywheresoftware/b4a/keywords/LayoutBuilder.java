// Stands in for the runtime library that main.java was generated against: loads a layout
// from the app's assets (<name>.json: views with type, place in dip, text and children),
// sets each view into the module's field of the same name, wires its events under its name
// and runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void loadLayout(String name, BA ba, BALayout parent) throws Exception {
        // The layout is read from a JSON asset here, unlike B4A, whose LoadLayout reads the
        // designer's .bal file.
        JSONObject layout = new JSONObject(File.ReadString(File.getDirAssets(), name + ".json"));
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        addViews(layout.getJSONArray("views"), ba, parent, views);
        String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
        Class.forName(pkg + ".designerscripts.LS_" + name)
            .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
            .invoke(null, views, parent.getWidth(), parent.getHeight(), BALayout.getDeviceScale());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void addViews(JSONArray list, BA ba, BALayout parent, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
        float dip = BALayout.getDeviceScale();
        for (int i = 0; i < list.length(); i++) {
            JSONObject v = list.getJSONObject(i);
            String name = v.getString("name");
            String type = v.getString("type");
            boolean custom = type.contains(".");
            ViewWrapper vw = (ViewWrapper) Class.forName(custom ? PanelWrapper.class.getName() : "anywheresoftware.b4a.objects." + type)
                .getDeclaredConstructor().newInstance();
            vw.Initialize(ba, custom ? "" : name);
            View view = vw.getObject();
            parent.addView(view, new BALayout.LayoutParams(Math.round(v.getInt("left") * dip), Math.round(v.getInt("top") * dip),
                Math.round(v.getInt("width") * dip), Math.round(v.getInt("height") * dip)));
            if (v.has("color"))
                view.setBackgroundColor(Color.parseColor(v.getString("color")));
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                tv.setText(v.optString("text"));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) v.optDouble("textSize", 14));
                if (v.has("textColor"))
                    tv.setTextColor(Color.parseColor(v.getString("textColor")));
            }
            if (v.has("image"))
                try (InputStream in = ba.context.getAssets().open(v.getString("image"))) {
                    ((ImageView) view).setImageBitmap(BitmapFactory.decodeStream(in));
                }
            vw.setVisible(v.optBoolean("visible", true));
            views.put(name, new ViewWrapperAndAnchor(vw));
            Object field = vw;
            if (custom) {
                Class<?> cls = Class.forName(type);
                field = cls.getDeclaredConstructor().newInstance();
                cls.getMethod("_initialize", BA.class, Object.class, String.class).invoke(field, ba, ba.activity, name);
                cls.getMethod("_designercreateview", Object.class).invoke(field, vw);
            }
            try {
                Field f = ba.activity.getClass().getField("_" + name);
                f.set(ba.activity, field);
            } catch (NoSuchFieldException e) {
                // a view that the module does not name, such as a picture
            }
            if (v.has("views"))
                addViews(v.getJSONArray("views"), ba, (BALayout) view, views);
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales place, size and text by 1 + rate * (screen / (320 x 480 dip) - 1), measured on width plus height. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        for (ViewWrapperAndAnchor a : views.values()) {
            ViewWrapper<?> vw = a.vw;
            DisplayMetrics dm = vw.getObject().getResources().getDisplayMetrics();
            double f = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / ((320 + 480) * dm.density) - 1);
            vw.setLeft((int) (vw.getLeft() * f));
            vw.setTop((int) (vw.getTop() * f));
            vw.setWidth((int) (vw.getWidth() * f));
            vw.setHeight((int) (vw.getHeight() * f));
            if (vw instanceof TextViewWrapper) {
                TextView tv = (TextView) vw.getObject();
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * f));
            }
        }
    }
}
