/*
 * Runs the app's version check end to end against a local HTTPS server that plays the version
 * endpoint, records each query and answers with whatever reply holds. The tests pick menu items,
 * answer dialogs through App's helpers, and check the dialog texts, toasts, the downloaded file
 * and whether the app exited. setUp starts a fresh activity for each test, and tearDown stops it
 * and the server. The stubbed Common.ExitApplication finishes the last activity and kills the
 * current process, and exited checks for both.
 */
package com.pelvania.antilipsismobymqtt;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.pelvania.antilipsismobymqtt.App.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.os.Process;

import anywheresoftware.b4a.objects.streams.File;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** The update server is played on loopback: the test JVM's hosts file points updates.example at 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class VersionTest {
    /**
     * The path at which the fake FTP file system holds the update, so the optional-update test's
     * download finds a file there.
     */
    private static final String APK = "/public/images/files/antilipsismqtt/antilipsismobymqtt.apk";
    private HttpsServer server;
    /**
     * The test thread writes this and the server's handler thread reads it, hence volatile. Null
     * makes the handler answer 500 with no body.
     */
    private volatile String reply;
    /**
     * The server thread appends and the tests read, so the list must be thread-safe. It gets one
     * entry per version request, in arrival order.
     */
    private final List<String> queries = new CopyOnWriteArrayList<>();
    private main a;

    @Before
    public void setUp() throws Exception {
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        // The JVM's trust store also serves as the server's key store, so the certificate the
        // server presents is one the app's TLS client already trusts. Both key store and keys open
        // with the same password.
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/checkversionmobymqtt.php", ex -> {
            queries.add(ex.getRequestURI().getQuery());
            byte[] body = reply == null ? new byte[0] : reply.getBytes("UTF-8");
            // HttpServer takes -1 to mean no body at all; a length of 0 would switch the reply to
            // chunked encoding instead.
            ex.sendResponseHeaders(reply == null ? 500 : 200, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // Cleared before the activity starts, so exited sees only kills made during this test.
        ShadowProcess.clearKilledProcesses();
        a = start(true, BROKER);
        idle(6000);
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
        stop();
    }

    private boolean exited() {
        // Both conditions are needed because the stubbed ExitApplication first finishes the
        // activity and then kills the current pid.
        return a.isFinishing() && ShadowProcess.wasKilled(Process.myPid());
    }

    @Test
    public void mandatoryUpdateDownloadsAndWithNoFtpHostSaysItFailed() throws Exception {
        // The last field selects the mandatory path. Stamp 1646836300 is handled as newer than the
        // app, unlike 1646836219 in the latest-version test.
        reply = "\"Antilipsis*1646836300*1\"";
        // Two dialogs are answered, each adding two entries, so indexes 2 and 3 belong to the
        // second, error dialog.
        List<String> seen = answer(BUTTON_POSITIVE, BUTTON_POSITIVE);
        menu("Έλεγχος για νεότερη έκδοση");
        until(() -> seen.size() == 4);
        // _ftp is never initialized in this test, so the download that follows fails on the
        // missing FTP host.
        assertEquals("timestamp=antilipsismobymqtt", queries.get(0));
        assertEquals("Υποχρεωτική έκδοση", seen.get(0));
        assertEquals("Σφάλμα", seen.get(2));
        assertEquals("No FTP host is set.", seen.get(3));
        assertTrue(exited());
    }

    @Test
    public void optionalUpdateAsksAndDownloadsOnYes() throws Exception {
        FakeFtpServer ftp = new FakeFtpServer();
        // Port 0 lets the fake server take a free port, which getServerControlPort reads back
        // after start.
        ftp.setServerControlPort(0);
        ftp.addUserAccount(new UserAccount("user", "secret", "/"));
        UnixFakeFileSystem files = new UnixFakeFileSystem();
        // 3000 NUL characters turned into 'x' give a 3000-byte file, which the app reports as 3KB
        // and which is checked by length below.
        files.add(new FileEntry(APK, new String(new char[3000]).replace('\0', 'x')));
        ftp.setFileSystem(files);
        ftp.start();
        try {
            // the host, user and password that the app's encrypted assets would give
            main._ftp.Initialize(main.processBA, "FTP", "127.0.0.1", ftp.getServerControlPort(), "user", "secret");
            reply = "\"Antilipsis*1646836300*0\"";
            // Declining the optional update must leave the activity running.
            List<String> seen = answer(BUTTON_NEGATIVE);
            menu("Έλεγχος για νεότερη έκδοση");
            until(() -> seen.size() == 2);
            assertEquals("Προσοχή", seen.get(0));
            idle(10);
            assertFalse(a.isFinishing());

            // The second round accepts both the update prompt and the final dialog, giving four
            // entries.
            List<String> seen2 = answer(BUTTON_POSITIVE, BUTTON_POSITIVE);
            menu("Έλεγχος για νεότερη έκδοση");
            until(() -> seen2.size() == 4);
            assertTrue(toasted("Λήψη ενημέρωσης. Παρακαλώ περιμένετε..."));
            assertEquals("Κατέβηκαν: 3KB", a._lbldownload.getText());
            assertTrue(seen2.get(3).startsWith("H νέα έκδοση κατέβηκε."));
            assertEquals(3000, new java.io.File(File.getDirRootExternal(), "antilipsismobymqtt.apk").length());
            assertTrue(exited());
        } finally {
            ftp.stop();
        }
    }

    @Test
    public void latestVersionBadReplyAndNoAnswer() throws Exception {
        // A stamp that is not newer leads only to a toast, with no dialog.
        reply = "\"Antilipsis*1646836219*1\"";
        menu("Έλεγχος για νεότερη έκδοση");
        until(() -> toasted("Έχετε την τελευταία έκδοση"));

        // A reply without the name*stamp*flag shape leads to the error dialog whose message is
        // checked below.
        reply = "\"no version here\"";
        List<String> seen = answer(BUTTON_POSITIVE);
        menu("Έλεγχος για νεότερη έκδοση");
        until(() -> seen.size() == 2);
        assertEquals("Σφάλμα επικοινωνίας HttpJob (2). Δοκιμάστε να τρέξετε πάλι την εφαρμογή.", seen.get(1));

        // With null the server answers 500. The app is expected to close its progress dialog and
        // neither show another dialog nor exit.
        reply = null;
        // Taken before the third check, so that assertNotSame proves the third check opened a
        // progress dialog of its own.
        Dialog last = ShadowDialog.getLatestDialog();
        menu("Έλεγχος για νεότερη έκδοση");
        // Waiting for three queries ensures the third request reached the server before the dialog
        // state is read.
        until(() -> queries.size() == 3 && !ShadowDialog.getLatestDialog().isShowing());
        idle(100);
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
        assertNotSame(last, ShadowDialog.getLatestDialog());
        assertFalse(a.isFinishing());
    }

    @Test
    public void subscriptionCheckEndsQuietlyWithoutItsServer() throws Exception {
        // The local server has no context for this check. The test requires only that its progress
        // dialog closes and that the subscriber-found toast never appears.
        main._checkactivate();
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
        assertFalse(toasted("Ο συνδρομητής βρέθηκε. Προχωρώ στην ενεργοποίηση..."));
    }

    @Test
    public void countMatchesCountsThePatternInTheInput() throws Exception {
        // \d+ is greedy, so "1", "22" and "333" make three matches, not six.
        assertEquals(3, main._countmatches("a1b22c333", "\\d+"));
        assertEquals(0, main._countmatches("abc", "x"));
    }
}
