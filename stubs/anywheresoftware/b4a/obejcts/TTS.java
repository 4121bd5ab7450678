// Stands in for the runtime library that main.java was generated against: text to speech
// through Android's TextToSpeech; eventName_ready(success) tells when it can speak.
package anywheresoftware.b4a.obejcts;

import android.speech.tts.TextToSpeech;

import anywheresoftware.b4a.BA;

public class TTS {
    private TextToSpeech tts;

    public void Initialize(final BA ba, final String eventName) {
        tts = new TextToSpeech(BA.applicationContext, status -> ba.raiseEventFromDifferentThread(TTS.this, null, 0,
            eventName.toLowerCase(BA.cul) + "_ready", false, new Object[] {status == TextToSpeech.SUCCESS}));
    }

    public void Speak(String text, boolean clearQueue) {
        tts.speak(text, clearQueue ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null, null);
    }
}
