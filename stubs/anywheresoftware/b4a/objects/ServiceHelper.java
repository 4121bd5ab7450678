// Stands in for the runtime library that main.java was generated against: starts the app's
// starter module before the first activity.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /**
         * The starter module of this app has process globals only, which main initializes with
         * its own; it has no service to wait for, so the caller goes on at once (true).
         */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean b) {
            return true;
        }
    }
}
