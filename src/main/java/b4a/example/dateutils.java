package b4a.example;

/** The app's dateutils module: main initializes its process globals; it declares none that main uses. */
public class dateutils {
    public static String _process_globals() throws Exception {
        return "";
    }
}
