package com.pelvania.antilipsismobymqtt;

/** The app's starter module: main initializes its process globals; it declares none that main uses. */
public class starter {
    public static String _process_globals() throws Exception {
        return "";
    }
}
