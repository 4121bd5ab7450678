package com.pelvania.antilipsismobymqtt;

/** The app's b4xcollections module: main initializes its process globals; it declares none that main uses. */
public class b4xcollections {
    public static String _process_globals() throws Exception {
        return "";
    }
}
