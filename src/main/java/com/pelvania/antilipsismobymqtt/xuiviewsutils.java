package com.pelvania.antilipsismobymqtt;

/** The app's xuiviewsutils module: main initializes its process globals; it declares none that main uses. */
public class xuiviewsutils {
    public static String _process_globals() throws Exception {
        return "";
    }
}
