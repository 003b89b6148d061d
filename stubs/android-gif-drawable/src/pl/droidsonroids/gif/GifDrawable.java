/*
 * Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif). The served AAR decodes through its
 * own native library, which cannot load on the JVM that runs this app under Robolectric; this drawable keeps
 * the members the app calls and shows the GIF's first frame, decoded by Android's BitmapFactory. start and
 * stop only say whether it runs: the frame stays.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;

public class GifDrawable extends BitmapDrawable implements Animatable {
    private boolean running;

    public GifDrawable(Resources res, int id) {
        super(res, BitmapFactory.decodeResource(res, id));
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
