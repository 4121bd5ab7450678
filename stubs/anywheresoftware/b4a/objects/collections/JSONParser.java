// Stands in for the runtime library that main.java was generated against: reads JSON text
// with Android's org.json.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONException;
import org.json.JSONTokener;

public class JSONParser {
    private JSONTokener tokener;

    public void Initialize(String text) {
        tokener = new JSONTokener(text);
    }

    /** The next value: a string, number, boolean, JSONObject or JSONArray. */
    public Object NextValue() throws JSONException {
        return tokener.nextValue();
    }
}
