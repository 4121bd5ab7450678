/*
 * Describes one HTTP job. _download2 builds the URL and hands the job to httputils2service, whose
 * worker thread reports the outcome through _complete. The answer lives in a cache file named
 * after _taskid; _getstring2 reads that file and _release deletes it, so both mean something only
 * after jobdone has fired.
 */
package com.pelvania.antilipsismobymqtt;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.file.Files;

/** An HTTP request; when it ends, jobdone(job) is raised on its target with the job as sender. */
public class httpjob {
    public BA ba;
    public String _jobname = "";
    public boolean _success = false;
    public String _errormessage = "";
    public Object _target = null;
    public String _url = "";
    public int _taskid = 0;

    public String _initialize(BA _ba, String _name, Object _target) throws Exception {
        ba = _ba;
        _jobname = _name;
        this._target = _target;
        return "";
    }

    /** A GET of the link with the name and value pairs URL-encoded as its query. */
    public String _download2(String _link, String[] _parameters) throws Exception {
        StringBuilder sb = new StringBuilder(_link);
        // Parameters are read as name and value pairs, so {"a","1","b","2"} appends ?a=1&b=2. The
        // first pair gets ? and each later pair gets &.
        for (int i = 0; i < _parameters.length; i += 2)
            sb.append(i == 0 ? "?" : "&").append(URLEncoder.encode(_parameters[i], "UTF8"))
                .append('=').append(URLEncoder.encode(_parameters[i + 1], "UTF8"));
        _url = sb.toString();
        httputils2service._submitjob(this);
        return "";
    }

    public void _complete(boolean success, String error) {
        _success = success;
        _errormessage = error;
        // This runs on the worker thread, so the event is handed over to the BA's thread. _success
        // and _errormessage are set first so the handler sees them.
        ba.raiseEventFromDifferentThread(this, null, _taskid, "jobdone", true, new Object[] {this});
    }

    public String _getstring2(String _encoding) throws IOException {
        // The whole file is decoded in one piece with the given charset name.
        return new String(Files.readAllBytes(new java.io.File(httputils2service._tempfolder, String.valueOf(_taskid)).toPath()), _encoding);
    }

    public String _release() {
        new java.io.File(httputils2service._tempfolder, String.valueOf(_taskid)).delete();
        return "";
    }
}
