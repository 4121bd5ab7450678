// Stands in for the runtime library that main.java was generated against: a module's
// subs, the events raised on them and the subs parked by Wait For.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static Context applicationContext;
    private static WeakReference<Activity> lastActivity = new WeakReference<Activity>(null);

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final String className;
    public final SharedProcessBA sharedProcessBA;

    /** What the process BA and the activity BAs of one module share. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        final HashMap<String, Method> htSubs = new HashMap<String, Method>();
        final ArrayList<Waiting> waiting = new ArrayList<Waiting>();
        Exception lastException;
        boolean activityPaused = true;
    }

    static class Waiting {
        final String event;
        final ResumableSub sub;
        final Object sender;

        Waiting(String event, ResumableSub sub, Object sender) {
            this.event = event;
            this.sub = sub;
            this.sender = sender;
        }
    }

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.className = className;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        applicationContext = context.getApplicationContext();
        if (activity != null)
            lastActivity = new WeakReference<Activity>(activity);
    }

    /** The activity that was built last, or null. */
    public static Activity lastActivity() {
        return lastActivity.get();
    }

    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && java.lang.reflect.Modifier.isStatic(m.getModifiers()))
                sharedProcessBA.htSubs.put(m.getName().toLowerCase(cul), m);
        }
    }

    /** The activity BA of this module while its activity lives. */
    public BA activityBA() {
        if (activity != null)
            return this;
        return sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
    }

    public void setActivityPaused(boolean value) {
        sharedProcessBA.activityPaused = value;
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false; // no library of this app hooks the activity's callbacks
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false; // the app runs compiled, never in the debugger's shell
    }

    public boolean subExists(String sub) {
        return sharedProcessBA.htSubs.containsKey("_" + sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Resumes the sub parked for this event, or calls the sub named after it; a missing sub is skipped. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        event = event.toLowerCase(cul);
        if (params == null)
            params = new Object[0];
        try {
            for (Iterator<Waiting> it = sharedProcessBA.waiting.iterator(); it.hasNext();) {
                Waiting w = it.next();
                if (w.event.equals(event) && (w.sender == null || w.sender == sender)) {
                    it.remove();
                    w.sub.resume(this, params);
                    return null;
                }
            }
            if (sharedProcessBA.activityPaused && !allowDuringPause)
                return null;
            Method m = sharedProcessBA.htSubs.get("_" + event);
            if (m == null) {
                if (throwErrorIfMissingSub)
                    throw new RuntimeException("Sub " + event + " was not found.");
                return null;
            }
            return m.invoke(null, params);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
                                              final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, true, event, throwErrorIfMissingSub, params);
            }
        });
    }

    public void waitFor(String event, ResumableSub sub, Object sender) {
        sharedProcessBA.waiting.add(new Waiting(event.toLowerCase(cul), sub, sender));
    }

    /**
     * This stub only logs every result, whereas B4A's BA passes it on to the object that started
     * the activity for that request code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogInfo("activity result " + requestCode + " ignored: no object of this app waits for one");
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public Exception getLastException() {
        return sharedProcessBA.lastException;
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String NumberToString(double value) {
        return value == Math.rint(value) && !Double.isInfinite(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    public static String NumberToString(float value) {
        return NumberToString((double) value);
    }

    public static String NumberToString(long value) {
        return String.valueOf(value);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (test instanceof Number && values[i] instanceof Number
                ? ((Number) test).doubleValue() == ((Number) values[i]).doubleValue() : test.equals(values[i]))
                return i;
        }
        return -1;
    }

    /** The text of a user type: its fields by name. */
    public static String TypeToString(Object o, boolean declaredOnly) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (sb.length() > 1)
                sb.append(", ");
            try {
                sb.append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                sb.append(f.getName()).append("=?");
            }
        }
        return sb.append(']').toString();
    }

    /** A sub that Wait For parks; resume goes on from its state. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }
}
