// Stands in for the runtime library that main.java was generated against: modal dialogs.
// The caller's thread (the main one) goes on taking and dispatching its messages until the
// dialog is closed, so the call returns only then.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

    /** Shows the dialog and returns when it is closed. */
    public static void showModal(Dialog dialog) {
        final boolean[] closed = {false};
        dialog.setOnDismissListener(d -> closed[0] = true);
        open.add(dialog);
        dialog.show();
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            MessageQueue queue = Looper.myQueue();
            while (!closed[0]) {
                Message m = (Message) next.invoke(queue);
                if (m == null)
                    break;
                m.getTarget().dispatchMessage(m);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            open.remove(dialog);
        }
    }

    /** Closes the open dialogs, as when the activity pauses. */
    public static void dismiss(boolean resetDismissing) {
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(open))
            d.dismiss();
        if (resetDismissing)
            isDismissing = false;
    }
}
