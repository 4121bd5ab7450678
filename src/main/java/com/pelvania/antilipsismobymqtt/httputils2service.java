/*
 * Each submitted job gets the next number from _taskcounter and is fetched on a new thread. Its
 * body is copied into the cache folder under that number, and the job is then told the outcome
 * through _complete. _process_globals must run first so that _tempfolder points at the cache
 * directory.
 */
package com.pelvania.antilipsismobymqtt;

import anywheresoftware.b4a.BA;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Runs the HTTP jobs off the main thread and keeps each answer in a file of its own. */
public class httputils2service {
    public static String _tempfolder = "";
    public static int _taskcounter = 0;

    public static String _process_globals() throws Exception {
        _tempfolder = BA.applicationContext.getCacheDir().getPath();
        _taskcounter = 0;
        return "";
    }

    public static void _submitjob(final httpjob _job) {
        // The id is stored on the job before the thread starts, because both the file name and the
        // later event use it.
        final int taskId = ++_taskcounter;
        _job._taskid = taskId;
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(_job._url).openConnection();
                c.setConnectTimeout(30000);
                c.setReadTimeout(30000);
                // Any status outside 200–299, such as 404, becomes an exception whose text is the
                // code and message, and it is reported as a failure.
                if (c.getResponseCode() / 100 != 2)
                    throw new Exception(c.getResponseCode() + " " + c.getResponseMessage());
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(new java.io.File(_tempfolder, String.valueOf(taskId)))) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0;)
                        out.write(buffer, 0, n);
                }
                _job._complete(true, "");
            } catch (Exception e) {
                // Timeouts, connection errors and bad statuses all end here, with the exception's
                // text as the error message.
                _job._complete(false, String.valueOf(e));
            }
        }).start();
    }
}
