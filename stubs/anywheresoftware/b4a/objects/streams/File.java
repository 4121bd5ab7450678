// Stands in for the runtime library that main.java was generated against: files in a folder,
// or in the app's assets when the folder is getDirAssets().
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    private static InputStream OpenInput(String dir, String name) throws IOException {
        if (dir.equals(ASSETS))
            return BA.applicationContext.getAssets().open(name);
        return new FileInputStream(new java.io.File(dir, name));
    }

    public static boolean Exists(String dir, String name) {
        if (!dir.equals(ASSETS))
            return new java.io.File(dir, name).exists();
        try {
            OpenInput(dir, name).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String ReadString(String dir, String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = OpenInput(dir, name)) {
            copyStream(in, out);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void WriteString(String dir, String name, String text) throws IOException {
        try (OutputStream out = new FileOutputStream(new java.io.File(dir, name))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = OpenInput(dirSource, fileSource);
             OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
            copyStream(in, out);
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0;)
            out.write(buffer, 0, n);
    }
}
