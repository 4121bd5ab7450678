package com.pelvania.antilipsismobymqtt;

import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app in Robolectric and keeps it running in real time, printing its log and what its
 * screen shows, until -Dseconds pass (600) or the app exits. -Dbroker is the broker's URI.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        main a = App.start(true, System.getProperty("broker", App.BROKER));
        long end = System.currentTimeMillis() + Long.getLong("seconds", 600) * 1000;
        String shown = "";
        while (System.currentTimeMillis() < end && !a.isFinishing()) {
            App.idle(50);
            Thread.sleep(50);
            ColorDrawable c = (ColorDrawable) a._panelcolor.getObject().getBackground();
            String now = "screen: status=" + a._lblstatus.getText() + " data=" + a._lbldata.getText()
                + " panelapp=" + a._panelapp.getVisible() + " panelcolor=" + a._panelcolor.getVisible()
                + String.format(" colour=#%08X", c.getColor());
            if (!now.equals(shown))
                System.out.println(shown = now);
        }
        App.stop();
    }
}
