// Stands in for the runtime library that main.java was generated against: the language's
// keywords (dialogs, toasts, Wait For, delayed calls, numbers and text).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.streams.File;

import java.io.UnsupportedEncodingException;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final float Density = Resources.getSystem().getDisplayMetrics().density;
    public static final File File = new File();
    private static final Random random = new Random();
    private static ProgressDialog progressDialog;

    public static class Colors {
        public static final int Black = Color.BLACK;
        public static final int Red = Color.RED;
        public static final int Green = Color.GREEN;
        public static final int Blue = Color.BLUE;
        public static final int Yellow = Color.YELLOW;

        public static int RGB(int r, int g, int b) {
            return Color.rgb(r, g, b);
        }

        public static int ARGB(int a, int r, int g, int b) {
            return Color.argb(a, r, g, b);
        }
    }

    public static class KeyCodes {
        public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
    }

    /** A whole number from min up to, not including, max. */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static long Round(double d) {
        return Math.round(d);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) throws UnsupportedEncodingException {
        return new String(data, start, length, charset);
    }

    public static void LogImpl(String id, String message, int color) {
        BA.LogInfo(message);
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    /** Parks the sub: the next matching event resumes it in place of the sub of that name. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
        ba.waitFor(event, sub, sender);
    }

    /**
     * Unlike B4A, whose CallSubDelayed first starts the target activity or service when it is not
     * running, this stub never starts anything: it only posts the call to the main thread's
     * handler, so the sub runs after the current message is handled.
     */
    public static void CallSubDelayed(final BA ba, Object component, final String sub) {
        BA.handler.post(() -> ba.raiseEvent2(component, true, sub, true));
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /** Shows the buttons whose text is not empty; returns the DialogResponse of the one pressed. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                              Bitmap icon, BA ba) {
        final int[] answer = {DialogResponse.CANCEL};
        AlertDialog.Builder b = new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message);
        android.content.DialogInterface.OnClickListener listener = (d, which) -> answer[0] = which;
        if (positive.length() > 0)
            b.setPositiveButton(positive, listener);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, listener);
        if (negative.length() > 0)
            b.setNegativeButton(negative, listener);
        if (icon != null)
            b.setIcon(new BitmapDrawable(ba.activity.getResources(), icon));
        Msgbox.showModal(b.create());
        return answer[0];
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        progressDialog = ProgressDialog.show(ba.activity, "", text, true, true);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    /** Closes the activity and ends the app's process. */
    public static void ExitApplication() {
        Activity a = BA.lastActivity();
        if (a != null)
            a.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
