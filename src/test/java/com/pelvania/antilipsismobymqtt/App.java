package com.pelvania.antilipsismobymqtt;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;

import anywheresoftware.b4j.objects.MqttAsyncClientWrapper;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Starts main as the host does, after the device's part; shared by the tests and the start. */
public class App {
    public static final String BROKER = "tcp://127.0.0.1:1883";
    static main a;

    public static File dir() {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "antilipsismobymqtt");
    }

    /** A new process for the app: main's statics as a fresh start finds them. */
    static void newProcess() throws Exception {
        main.processBA = null;
        main.mostCurrent = null;
        main.previousOne = null;
        for (String f : new String[] {"isFirst", "processGlobalsRun", "afterFirstLayout"}) {
            Field field = main.class.getDeclaredField(f);
            field.setAccessible(true);
            field.setBoolean(null, f.equals("isFirst"));
        }
    }

    /** Grants storage (or not), writes the broker into globalserver.txt (unless null), starts main and waits for its screen. */
    public static main start(boolean grant, String broker) throws Exception {
        newProcess();
        Context app = RuntimeEnvironment.getApplication();
        if (grant)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        if (broker != null) {
            dir().mkdirs();
            Files.write(new File(dir(), "globalserver.txt").toPath(), broker.getBytes("UTF-8"));
        }
        a = Robolectric.buildActivity(main.class).setup().get();
        idle(50);
        until(() -> a._lblstatus != null && !a._lblstatus.getText().isEmpty());
        return a;
    }

    /** Ends the app's connection to the broker, as the end of its process would. */
    public static void stop() throws Exception {
        if (a == null || a._mqtt == null)
            return;
        Field f = MqttAsyncClientWrapper.class.getDeclaredField("client");
        f.setAccessible(true);
        MqttAsyncClient c = (MqttAsyncClient) f.get(a._mqtt);
        if (c != null)
            c.disconnectForcibly(0, 100);
        a = null;
    }

    public static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main thread's work, in real time too, until the condition holds (10 s at most). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static final Set<Dialog> answered = Collections.synchronizedSet(new HashSet<>());

    /**
     * A user who answers the next dialogs that open, one button each, as they show; their
     * titles and messages land in the list.
     */
    public static List<String> answer(int... buttons) {
        List<String> seen = new CopyOnWriteArrayList<>();
        Handler main = new Handler(getMainLooper());
        Thread user = new Thread(() -> {
            for (int button : buttons) {
                for (int i = 0; i < 2000; i++) {
                    Dialog d = ShadowDialog.getLatestDialog();
                    if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing() && answered.add(d)) {
                        main.post(() -> {
                            seen.add(shadowOf(d).getTitle().toString());
                            seen.add(shadowOf((AlertDialog) d).getMessage().toString());
                            ((AlertDialog) d).getButton(button).performClick();
                        });
                        break;
                    }
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        });
        user.setDaemon(true);
        user.start();
        return seen;
    }

    /** Clicks the item of main's options menu that has this title. */
    public static void menu(String title) {
        android.view.Menu m = new org.robolectric.fakes.RoboMenu(a);
        a.onCreateOptionsMenu(m);
        for (int i = 0; i < m.size(); i++)
            if (m.getItem(i).getTitle().toString().equals(title))
                ((org.robolectric.fakes.RoboMenuItem) m.getItem(i)).click();
        idle(10);
    }

    public static boolean toasted(String text) {
        return org.robolectric.shadows.ShadowToast.showedToast(text);
    }

    /** A client of the trainer's server on the broker, subscribed to the app's topic. */
    public static MqttClient trainer(List<String> received) throws Exception {
        MqttClient c = new MqttClient(BROKER, "trainer" + System.nanoTime(), null);
        c.connect();
        c.subscribe("room/lamp", 0, (topic, m) -> received.add(new String(m.getPayload(), "UTF-8")));
        return c;
    }
}
