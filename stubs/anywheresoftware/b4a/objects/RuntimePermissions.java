// Stands in for the runtime library that main.java was generated against: the app's own
// folder and the permissions it asks for. The answer comes as activity_permissionresult.
package anywheresoftware.b4a.objects;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /** A folder of the app's on the external storage, which needs no permission. */
    public String GetSafeDirDefaultExternal(String subFolder) {
        java.io.File dir = new java.io.File(BA.applicationContext.getExternalFilesDir(null), subFolder);
        dir.mkdirs();
        return dir.getPath();
    }

    public void CheckAndRequest(final BA ba, final String permission) {
        Activity activity = ba.activityBA().activity;
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", false, new Object[] {permission, true});
        else
            activity.requestPermissions(new String[] {permission}, 1);
    }
}
