/*
 * Plays a trainer against the app over an MQTT broker. The trainer client publishes commands on
 * room/lamp and collects everything published there, including the app's answers such as 1_ok.
 * training starts a connected app past its logo and turns on the named switches, and send
 * publishes one command and waits until the app takes it. Colours are read from the panels'
 * ColorDrawable backgrounds, and speech from the last TextToSpeech instance's shadow. Two tests
 * point the app elsewhere: at a closed port and at a local mosquitto process.
 */
package com.pelvania.antilipsismobymqtt;

import static com.pelvania.antilipsismobymqtt.App.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import anywheresoftware.b4a.objects.ViewWrapper;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class TrainingTest {
    /**
     * Filled by the MQTT client's callback thread while the test thread reads it, hence a
     * copy-on-write list.
     */
    private final List<String> received = new CopyOnWriteArrayList<>();
    private MqttClient trainer;
    private main a;

    @After
    public void tearDown() throws Exception {
        stop();
        // The trainer is disconnected after the app, so no client of this test stays on the
        // broker.
        if (trainer != null)
            trainer.disconnectForcibly(100, 100);
    }

    /** Starts the app connected, with the switches named turned on, and a trainer on the broker. */
    private main training(boolean fiveDevices, String... on) throws Exception {
        a = start(true, BROKER);
        assertEquals("Connected", a._lblstatus.getText());
        idle(6000);
        if (fiveDevices) {
            a._spinnercolor.getObject().setSelection(1);
            idle(10);
        }
        for (String s : on)
            ((b4xswitch) main.class.getField("_switch" + s).get(a))._knob.performClick();
        trainer = trainer(received);
        return a;
    }

    private void send(String command) throws Exception {
        String before = a._txtall.getText();
        trainer.publish("room/lamp", command.getBytes("UTF-8"), 0, false);
        // Most commands append a line to _txtall, which marks their arrival. Z adds nothing there,
        // as the stop test's log shows, so for Z the wait is on the trainer's own copy of it.
        until(() -> command.equals("Z") ? received.contains("Z") : !a._txtall.getText().equals(before));
        idle(10);
    }

    private static int colour(ViewWrapper<?> v) {
        return ((ColorDrawable) v.getObject().getBackground()).getColor();
    }

    private static List<String> spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    @Test
    public void unreachableBrokerGivesErrorConnecting() throws Exception {
        int port;
        // The port is freed before use, so no broker listens on it.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        a = start(true, "tcp://127.0.0.1:" + port);
        assertEquals("Error connecting", a._lblstatus.getText());
    }

    @Test
    public void brokerThatGoesAwayGivesDisconnected() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Process broker = new ProcessBuilder("mosquitto", "-p", String.valueOf(port)).start();
        try {
            // Polls up to 100 times, 50 ms apart, until mosquitto accepts a connection.
            for (int i = 0; i < 100; i++) {
                try (Socket s = new Socket("127.0.0.1", port)) {
                    break;
                } catch (java.io.IOException e) {
                    Thread.sleep(50);
                }
            }
            a = start(true, "tcp://127.0.0.1:" + port);
            assertEquals("Connected", a._lblstatus.getText());
        } finally {
            // Killing the broker in finally stops it even if the connect assertion fails; the app
            // then reports the lost connection.
            broker.destroy();
        }
        until(() -> a._lblstatus.getText().equals("Disconnected"));
    }

    @Test
    public void fourDevicesShowTheColoursSwitchedOnAndSpeakThem() throws Exception {
        // Green is left off, so prasino shows black instead of a colour.
        training(false, "red", "blue", "yellow", "voice");
        send("kokkino");
        assertEquals("kokkino", a._lbldata.getText());
        assertEquals("kokkino", a._ltltext.getText());
        assertTrue(a._panelcolor.getVisible());
        assertEquals(Color.RED, colour(a._panelcolor));
        assertEquals("Κόκκινο", spoken().get(spoken().size() - 1));
        send("prasino");
        assertEquals(Color.BLACK, colour(a._panelcolor));
        send("mple");
        assertEquals(Color.BLUE, colour(a._panelcolor));
        send("kitrino");
        assertEquals(Color.YELLOW, colour(a._panelcolor));
        send("Z");
        // stop ends the run. The log holds each command on its own line after a leading newline,
        // the closing phrase is spoken, the media player plays and the app panel returns.
        send("stop");
        assertEquals("\nkokkino\nprasino\nmple\nkitrino\nstop", a._txtall.getText());
        assertEquals("Τέλος προπόνησης", spoken().get(spoken().size() - 1));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(a._mp.getObject()).getState());
        assertFalse(a._panelcolor.getVisible());
        assertTrue(a._panelapp.getVisible());
    }

    @Test
    public void randomModeLightsPanelRandomInTheCalibratedShade() throws Exception {
        // Random mode with blue only, so the long press below opens panelcolor2 and panelrandom.
        training(false, "blue", "random");
        a._panelapp.getObject().performLongClick();
        send("mple");
        assertTrue(a._panelcolor2.getVisible());
        assertEquals(Color.BLUE, colour(a._panelcolor2));
        assertTrue(a._panelrandom.getVisible());
        // The blue part of panelrandom is 240, the calibrated value, and the panel lies within
        // panelcolor's bounds.
        assertEquals(Color.argb(255, 0, 0, 240), colour(a._panelrandom));
        assertTrue(a._panelrandom.getLeft() + a._panelrandom.getWidth() <= a._panelcolor.getWidth());
        assertTrue(a._panelrandom.getTop() + a._panelrandom.getHeight() <= a._panelcolor.getHeight());
        a._panelrandom.getObject().performClick();
        // Tapping the lit random panel publishes 3_ok for blue and darkens the panel.
        until(() -> received.contains("3_ok"));
        assertEquals(Color.BLACK, colour(a._panelrandom));
        send("kokkino");
        assertEquals(Color.BLACK, colour(a._panelcolor2));
        // Red is off, so a tap after kokkino sends no 1_ok; the 300 ms pause leaves time for one
        // to arrive.
        a._panelrandom.getObject().performClick();
        Thread.sleep(300);
        assertFalse(received.contains("1_ok"));

        // The attempts message ends the run without speech, because voice is off.
        send("Προσπάθειες: 12");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(a._mp.getObject()).getState());
        assertFalse(a._panelcolor2.getVisible());
        assertFalse(a._panelrandom.getVisible());
        assertTrue(a._panelapp.getVisible());
        assertTrue(spoken().isEmpty());
    }

    @Test
    public void fiveDevicesLightPurpleForMov() throws Exception {
        training(true, "mov");
        send("mov");
        // With five devices, mov lights the panel in rgb(255, 68, 204), and a tap answers 5_ok.
        assertEquals(Color.rgb(255, 68, 204), colour(a._panelcolor));
        a._panelcolor.getObject().performClick();
        until(() -> received.contains("5_ok"));
    }

    @Test
    public void tapOnTheLitPanelAnswersAndDarkensIt() throws Exception {
        training(false, "red", "green");
        send("kokkino");
        a._panelcolor.getObject().performClick();
        until(() -> received.contains("1_ok"));
        assertEquals(Color.BLACK, colour(a._panelcolor));
        // A second tap on the darkened panel must not answer again; the count checked after 300 ms
        // stays at one.
        a._panelcolor.getObject().performClick();

        send("prasino");
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // A proximity reading of 0 answers like a tap, here with 2_ok for green.
        shadowOf(sm).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(sm.getDefaultSensor(Sensor.TYPE_PROXIMITY), new float[] {0}).build());
        until(() -> received.contains("2_ok"));
        assertEquals(Color.BLACK, colour(a._panelcolor));
        Thread.sleep(300);
        assertEquals(1, received.stream().filter(m -> m.equals("1_ok")).count());

        send("kokkino");
        main app = a;
        // Once stop has dropped the app's connection, a tap only shows the disconnection toast.
        stop();
        app._panelcolor.getObject().performClick();
        assertTrue(toasted("Αποσύνδεση..."));
    }
}
