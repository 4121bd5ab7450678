// Stands in for the runtime library that main.java was generated against: the device's
// screen, sensors, wake state and voice recognition.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.PowerManager;

import anywheresoftware.b4a.BA;

public class Phone {
    public static void SetScreenOrientation(BA ba, int orientation) {
        ba.activityBA().activity.setRequestedOrientation(orientation);
    }

    public static class VoiceRecognition {
        private String eventName;

        /** Results would come as eventName_result; this app starts no recognition. */
        public void Initialize(String eventName) {
            this.eventName = eventName.toLowerCase(BA.cul);
        }
    }

    /** Raises eventName_sensorchanged(values) when the sensor of the given type reads. */
    public static class PhoneSensors {
        public static final int TYPE_PROXIMITY = Sensor.TYPE_PROXIMITY;
        private int type;
        private SensorEventListener listener;

        public void Initialize(int type) {
            this.type = type;
        }

        public boolean StartListening(final BA ba, final String eventName) {
            SensorManager sm = (SensorManager) BA.applicationContext.getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = sm.getDefaultSensor(type);
            if (sensor == null)
                return false;
            listener = new SensorEventListener() {
                public void onSensorChanged(SensorEvent event) {
                    ba.raiseEvent(PhoneSensors.this, eventName.toLowerCase(BA.cul) + "_sensorchanged", (Object) event.values);
                }

                public void onAccuracyChanged(Sensor sensor, int accuracy) {
                }
            };
            return sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public static class PhoneWakeState {
        private static PowerManager.WakeLock wakeLock;

        /** Keeps the screen on (bright, or dim) until released. */
        @SuppressWarnings("deprecation")
        public static void KeepAlive(BA ba, boolean brightScreen) {
            if (wakeLock != null && wakeLock.isHeld())
                wakeLock.release();
            PowerManager pm = (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock((brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK)
                | PowerManager.ACQUIRE_CAUSES_WAKEUP, "app:keepalive");
            wakeLock.acquire();
        }
    }

    /**
     * Empty in this stub, unlike the B4A Phone library's Email, which has fields such as To,
     * Subject and Body and a GetIntent method that builds the intent to send it.
     */
    public static class Email {
    }
}
