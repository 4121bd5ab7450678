// Stands in for the runtime library that main.java was generated against: FTP through
// Apache commons-net. Transfers run off the main thread; their events come on the main one.
package anywheresoftware.b4a.net;

import anywheresoftware.b4a.BA;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.UnknownHostException;

public class FTPWrapper {
    private BA ba;
    private String eventName;
    private String host;
    private int port;
    private String user;
    private String password;
    private final FTPClient client = new FTPClient();

    public void Initialize(BA ba, String eventName, String host, int port, String user, String password) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        this.host = host;
        this.port = port;
        this.user = user;
        this.password = password;
    }

    private synchronized void connect() throws IOException {
        if (client.isConnected())
            return;
        if (host.length() == 0)
            throw new UnknownHostException("No FTP host is set.");
        client.connect(host, port);
        if (!FTPReply.isPositiveCompletion(client.getReplyCode()) || !client.login(user, password))
            throw new IOException(client.getReplyString());
        // This stub always switches to passive mode after logging in, while the library's FTP
        // object starts in active mode and uses passive mode only once its PassiveMode property is
        // set.
        client.enterLocalPassiveMode();
    }

    /** Raises eventName_downloadprogress(serverPath, totalRead, total) and then eventName_downloadcompleted(serverPath, success). */
    public void DownloadFile(BA ba, final String serverPath, final boolean asciiFile, final String deviceFolder, final String deviceFile) {
        // The library's DownloadFile returns an object that can serve as the sender filter of Wait
        // For; this stub returns nothing, so the outcome reaches the module only through the
        // eventName_downloadprogress and eventName_downloadcompleted subs.
        new Thread(() -> {
            boolean success = false;
            try {
                synchronized (FTPWrapper.this) {
                    connect();
                    client.setFileType(asciiFile ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE);
                    FTPFile[] info = client.listFiles(serverPath);
                    long total = info.length == 1 ? info[0].getSize() : -1;
                    InputStream in = client.retrieveFileStream(serverPath);
                    if (in == null)
                        throw new IOException(client.getReplyString());
                    long read = 0;
                    try (OutputStream out = new FileOutputStream(new java.io.File(deviceFolder, deviceFile))) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0;) {
                            out.write(buffer, 0, n);
                            read += n;
                            raise("_downloadprogress", serverPath, read, total);
                        }
                    } finally {
                        in.close();
                    }
                    if (!client.completePendingCommand())
                        throw new IOException(client.getReplyString());
                    success = true;
                }
            } catch (Exception e) {
                this.ba.setLastException(e);
            }
            raise("_downloadcompleted", serverPath, success);
        }).start();
    }

    private void raise(String event, Object... params) {
        ba.raiseEventFromDifferentThread(this, null, 0, eventName + event, false, params);
    }

    public void Close() {
        new Thread(() -> {
            synchronized (FTPWrapper.this) {
                try {
                    if (client.isConnected()) {
                        client.logout();
                        client.disconnect();
                    }
                } catch (IOException e) {
                    ba.setLastException(e);
                }
            }
        }).start();
    }

    public static class FTPFileWrapper {
        private final FTPFile file;

        public FTPFileWrapper(FTPFile file) {
            this.file = file;
        }

        public String getName() {
            return file.getName();
        }

        public long getSize() {
            return file.getSize();
        }

        public long getTimestamp() {
            return file.getTimestamp().getTimeInMillis();
        }
    }
}
