// Stands in for the runtime library that main.java was generated against: plays a sound file.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;

public class MediaPlayerWrapper {
    private MediaPlayer mp;

    public void Initialize() {
        mp = new MediaPlayer();
    }

    public void Load(String dir, String fileName) throws IOException {
        mp.reset();
        if (dir.equals(File.getDirAssets())) {
            try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName)) {
                mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        } else
            mp.setDataSource(new java.io.File(dir, fileName).getPath());
        mp.prepare();
    }

    public void Play() {
        mp.start();
    }

    public MediaPlayer getObject() {
        return mp;
    }
}
