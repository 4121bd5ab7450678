/*
 * Drives main's options menu, dialogs and back key through the App helpers on a started, connected
 * app. setUp gives each test a fresh process with storage granted and the local broker saved. It
 * then lets six seconds pass on the main looper so the app panel is showing. Dialog answers are
 * armed with answer before the click that opens the dialog, and exited checks both that the
 * activity is finishing and that the process was killed.
 */
package com.pelvania.antilipsismobymqtt;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.pelvania.antilipsismobymqtt.App.*;
import static org.junit.Assert.*;

import android.os.Process;
import android.view.KeyEvent;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private main a;

    @Before
    public void setUp() throws Exception {
        // Clears kills left by an earlier test so that exited reflects only this one.
        ShadowProcess.clearKilledProcesses();
        a = start(true, BROKER);
        idle(6000);
    }

    @After
    public void tearDown() throws Exception {
        stop();
    }

    private boolean exited() {
        return a.isFinishing() && ShadowProcess.wasKilled(Process.myPid());
    }

    @Test
    public void changeServerSavesTheUriAndTheNextStartUsesIt() throws Exception {
        menu("Αλλαγή server");
        assertTrue(a._pnlip.getVisible());
        assertEquals(BROKER, a._txtip.getText());
        // A free port is found and its socket closed, so nothing listens there and a later
        // connection to it fails.
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        a._txtip.setText("tcp://127.0.0.1:" + port);
        List<String> seen = answer(BUTTON_POSITIVE);
        // Saving the new URI shows the restart warning; answering it closes the activity and kills
        // the process.
        a._btnip.getObject().performClick();
        assertEquals(Arrays.asList("Προσοχή", "Πρέπει να επανεκκινήσετε την εφαρμογή..."), seen);
        assertFalse(a._pnlip.getVisible());
        assertTrue(exited());
        assertEquals("tcp://127.0.0.1:" + port, File.ReadString(dir().getPath(), "globalserver.txt"));
        stop();
        // null leaves globalserver.txt as written above, so the restarted app tries the dead port.
        a = start(true, null);
        assertEquals("Error connecting", a._lblstatus.getText());
    }

    @Test
    public void statisticsListTheLastFiveResultsOldestFirst() throws Exception {
        // The log holds six results, R1 to R6, between colour and stop lines. The dialog lists the
        // last five in order, R2 to R6, one per line, and the log is then cleared.
        a._txtall.setText("\nkokkino\nR1\nmple\nR2\nR3\nprasino\nR4\nkitrino\nR5\nR6\nstop");
        List<String> seen = answer(BUTTON_POSITIVE);
        menu("Εμφάνιση στατιστικών");
        assertEquals(Arrays.asList("Στατιστικά", "R2\nR3\nR4\nR5\nR6"), seen);
        assertEquals("", a._txtall.getText());

        // With a single result, the dialog shows the no-data message instead.
        a._txtall.setText("\nkokkino\nR1\nstop");
        seen = answer(BUTTON_POSITIVE);
        menu("Εμφάνιση στατιστικών");
        assertEquals("Δεν υπάρχουν διαθέσιμα στοιχεία για προβολή στατιστικών...", seen.get(1));
    }

    @Test
    public void aboutAndVersionDialogs() throws Exception {
        List<String> seen = answer(BUTTON_POSITIVE);
        menu("Περί...");
        assertEquals("Περί...", seen.get(0));
        assertTrue(seen.get(1).endsWith("Copyright (c) Example Vendor - https://vendor.example"));

        seen = answer(BUTTON_POSITIVE);
        // The version button's handler is static and is called directly, with a short idle so its
        // dialog can show.
        main._btserial_click();
        idle(10);
        assertEquals(Arrays.asList("Έκδοση", "1646836219"), seen);
    }

    @Test
    public void calibrationRefusesAnEmptyOrNonNumericValue() throws Exception {
        menu("Βαθμονόμηση");
        assertTrue(a._pnlcolorrange.getVisible());
        // The calibration field starts with the saved value, which is 240 on a fresh start.
        assertEquals("240", a._txtcolorrange.getText());
        // An empty value and a non-numeric one get the same error, and the panel stays open.
        for (String bad : new String[] {"", "abc"}) {
            a._txtcolorrange.setText(bad);
            List<String> seen = answer(BUTTON_POSITIVE);
            a._btncolorrange.getObject().performClick();
            assertEquals(Arrays.asList("Σφάλμα", "Η τιμή δεν μπορεί να είναι κενή!"), seen);
            assertTrue(a._pnlcolorrange.getVisible());
        }
        // A valid value closes the panel and updates both the static _colorrange and
        // colorrange.txt.
        a._txtcolorrange.setText("180");
        a._btncolorrange.getObject().performClick();
        assertFalse(a._pnlcolorrange.getVisible());
        assertEquals("180", main._colorrange);
        assertEquals("180", File.ReadString(dir().getPath(), "colorrange.txt"));
    }

    @Test
    public void backKeyAsksBeforeExiting() throws Exception {
        // Answering the exit question with the negative button keeps the app running; the positive
        // one ends it.
        List<String> seen = answer(BUTTON_NEGATIVE);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(10);
        assertEquals(Arrays.asList("Προσοχή", "Έξοδος από το πρόγραμμα;"), seen);
        assertFalse(exited());
        answer(BUTTON_POSITIVE);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(10);
        assertTrue(exited());
    }
}
