/*
 * Checks what main does from start-up through its first screens, with one fresh process per test
 * via App.start and tearDown disconnecting the MQTT client. Most tests wait six seconds of looper
 * time, until the logo panel gives way to the app panel, before touching the switches, spinner and
 * panels. The switch tests click each b4xswitch's knob and read main's static flags and the
 * toasts. The last test calls the designer script's scaling directly on views it builds.
 */
package com.pelvania.antilipsismobymqtt;

import static com.pelvania.antilipsismobymqtt.App.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;

import com.pelvania.antilipsismobymqtt.designerscripts.LS_searchtemplate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;

import java.util.LinkedHashMap;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void tearDown() throws Exception {
        stop();
    }

    @Test
    public void startShowsLogoThenTheAppAndCopiesTheFiles() throws Exception {
        // null writes no globalserver.txt, yet the file later holds BROKER, so the app saves that
        // URI as its default when the file is absent.
        main a = start(true, null);
        until(() -> a.getTitle().toString().startsWith("Antilipsis"));
        assertEquals("Antilipsis-Moby MQTT (c) J. Doe - 1646836219", a.getTitle().toString());
        // Before the six seconds pass, only the logo panel shows, and its first child is an image
        // view with a drawable.
        assertTrue(a._panellogo.getVisible());
        assertNotNull(((ImageView) a.getWindow().getDecorView().findViewById(a._panellogo.getObject().getChildAt(0).getId())).getDrawable());
        assertFalse(a._panelapp.getVisible());
        idle(6000);
        assertFalse(a._panellogo.getVisible());
        assertTrue(a._panelapp.getVisible());

        // RoboMenu lets onCreateOptionsMenu run without an action bar, so its five items can be
        // read in order.
        Menu menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);
        String[] titles = {"Αλλαγή server", "Εμφάνιση στατιστικών", "Περί...", "Βαθμονόμηση", "Έλεγχος για νεότερη έκδοση"};
        assertEquals(titles.length, menu.size());
        for (int i = 0; i < titles.length; i++)
            assertEquals(titles[i], menu.getItem(i).getTitle().toString());

        // The label shows an address of four dotted numbers, while ip.txt holds 127.0.0.1.
        assertTrue(a._lblmyip.getText().matches("\\d+\\.\\d+\\.\\d+\\.\\d+"));
        String dir = dir().getPath();
        assertEquals("127.0.0.1", File.ReadString(dir, "ip.txt"));
        assertEquals(BROKER, File.ReadString(dir, "globalserver.txt"));
        assertEquals("240", File.ReadString(dir, "colorrange.txt"));
        assertEquals("240", main._colorrange);
        // The spinner offers 4 and 5 devices and starts on 4. With four devices the mov switch
        // starts disabled.
        assertEquals("4", a._spinnercolor.GetItem(a._spinnercolor.getSelectedIndex()));
        assertEquals("5", a._spinnercolor.GetItem(1));
        assertFalse(a._switchmov._menabled);
    }

    @Test
    public void refusedPermissionIsToldAndTheAppStillStarts() throws Exception {
        // Storage is not granted here. The app asks for read and then write permission, one
        // request at a time, and each is answered with -1, which is
        // PackageManager.PERMISSION_DENIED.
        main a = start(false, BROKER);
        for (String p : new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            // Waits until the request for this permission is the latest one, because the write
            // request follows the read one.
            until(() -> p.equals(shadowOf(a).getLastRequestedPermission().requestedPermissions[0]));
            a.onRequestPermissionsResult(1, new String[] {p}, new int[] {-1});
            idle(10);
        }
        assertTrue(toasted("No Permission for read external storage!"));
        assertTrue(toasted("No Permission for write external storage!"));
        // Without permission the app writes no ip.txt, yet after the logo delay it still shows its
        // app panel.
        assertFalse(new java.io.File(dir(), "ip.txt").exists());
        idle(6000);
        assertTrue(a._panelapp.getVisible());
    }

    @Test
    public void longPressSwitchesBetweenAppAndColourPanels() throws Exception {
        main a = start(true, BROKER);
        idle(6000);
        // A long press swaps the app panel for the colour panel, and a long press on the colour
        // panel swaps back.
        a._panelapp.getObject().performLongClick();
        assertTrue(a._panelcolor.getVisible());
        assertFalse(a._panelapp.getVisible());
        a._panelcolor.getObject().performLongClick();
        assertTrue(a._panelapp.getVisible());
        assertFalse(a._panelcolor.getVisible());

        // With the random switch on, the long press opens panelcolor2 with panelrandom instead of
        // panelcolor. A long press on panelcolor2 hides both.
        a._switchrandom._knob.performClick();
        a._panelapp.getObject().performLongClick();
        assertTrue(a._panelcolor2.getVisible());
        assertTrue(a._panelrandom.getVisible());
        assertFalse(a._panelcolor.getVisible());
        a._panelcolor2.getObject().performLongClick();
        assertTrue(a._panelapp.getVisible());
        assertFalse(a._panelcolor2.getVisible());
        assertFalse(a._panelrandom.getVisible());
    }

    @Test
    public void eachSwitchSetsItsSettingAndSaysSo() throws Exception {
        main a = start(true, BROKER);
        idle(6000);
        // Five devices are chosen first, because with four the mov switch is disabled and ignores
        // the click.
        a._spinnercolor.getObject().setSelection(1);
        idle(10);
        b4xswitch[] switches = {a._switchred, a._switchgreen, a._switchblue, a._switchyellow, a._switchmov, a._switchvoice, a._switchrandom};
        // Each word is the one the toast uses for the switch at the same index.
        String[] words = {"ΚΟΚΚΙΝΟΥ", "ΠΡΑΣΙΝΟΥ", "ΜΠΛΕ", "ΚΙΤΡΙΝΟΥ", "MOB", "ΟΜΙΛΙΑΣ", "RANDOM"};
        for (b4xswitch s : switches)
            s._knob.performClick();
        assertTrue(main._colorred && main._colorgreen && main._colorblue && main._coloryellow && main._colormov && main._voice && main._random);
        for (String w : words)
            assertTrue(w, toasted("Ενεργοποίηση " + w + " σε αυτή τη συσκευή"));
        assertEquals("ON", a._switchred._knob.getText().toString());

        // panelrandom is shown by hand so the test can see that turning random off hides it.
        a._panelrandom.setVisible(true);
        for (b4xswitch s : switches)
            s._knob.performClick();
        assertFalse(main._colorred || main._colorgreen || main._colorblue || main._coloryellow || main._colormov || main._voice || main._random);
        for (String w : words)
            assertTrue(w, toasted("Απενεργοποίηση " + w + " σε αυτή τη συσκευή"));
        assertFalse(a._panelrandom.getVisible());
    }

    @Test
    public void spinnerChoosesFourOrFiveDevices() throws Exception {
        main a = start(true, BROKER);
        idle(6000);
        // With four devices the click is ignored, so _colormov stays false.
        a._switchmov._knob.performClick();
        assertFalse("disabled with four", main._colormov);
        a._spinnercolor.getObject().setSelection(1);
        idle(10);
        assertTrue(toasted("Επιλέχθηκαν: 5 συσκευές"));
        // _numdevices is read from mostCurrent and holds the chosen count as text.
        assertEquals("5", main.mostCurrent._numdevices);
        a._switchmov._knob.performClick();
        assertTrue(main._colormov);
        a._spinnercolor.getObject().setSelection(0);
        idle(10);
        assertTrue(toasted("Επιλέχθηκαν: 4 συσκευές"));
        // Going back to four devices disables mov again.
        assertFalse(a._switchmov._menabled);
    }

    @Test
    @Config(qualifiers = "w640dp-h960dp-mdpi")
    public void searchTemplateScalesTheViewsItIsGiven() throws Exception {
        main a = start(true, BROKER);
        LabelWrapper label = new LabelWrapper();
        label.Initialize(main.processBA, "label");
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(main.processBA, "panel");
        panel.AddView(label.getObject(), 10, 20, 100, 40);
        ((TextView) label.getObject()).setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, 20);
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        views.put("label", new LayoutBuilder.ViewWrapperAndAnchor(label));
        // Runs the designer script for a 640 by 960 layout at scale 1. The label sits at 10,20, is
        // sized 100 by 40 and has 20 px text.
        LS_searchtemplate.LS_general(views, 640, 960, 1);
        // 1 + 0.3 * ((640 + 960) / (320 + 480) - 1) = 1.3
        assertEquals(13, label.getLeft());
        assertEquals(26, label.getTop());
        assertEquals(130, label.getWidth());
        assertEquals(52, label.getHeight());
        assertEquals(26, ((TextView) label.getObject()).getTextSize(), 0.01);
        // After a second pass with scale rate 0, the width stays at 130.
        LayoutBuilder.setScaleRate(0);
        LayoutBuilder.scaleAll(views);
        assertEquals(130, label.getWidth());
    }
}
