// Stands in for the runtime library that main.java was generated against: dates and times.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTime {
    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static String Date(long ticks) {
        return new SimpleDateFormat("MM/dd/yyyy").format(new Date(ticks));
    }
}
