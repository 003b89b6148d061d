// Stand-in for Luban (top.zibin.luban), not served here: compresses images to JPEG files.
// Luban.with(context).load(paths).ignoreBy(kb).setCompressListener(listener).launch() works on a
// background thread: an image of at most ignoreBy KB is passed on as it is; a larger one is decoded
// at a power-of-two sample size that brings its long side to at most 1920 px, and written with
// Bitmap.compress at quality 60 into the app's cache folder "luban_disk_cache".
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Luban {

    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {

        private final Context mContext;
        private final List<String> mPaths = new ArrayList<>();
        private int mIgnoreSizeKb = 100;
        private OnCompressListener mListener;

        Builder(Context context) {
            mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        }

        public Builder load(List<String> paths) {
            mPaths.addAll(paths);
            return this;
        }

        /** Images of at most this many KB are not compressed. */
        public Builder ignoreBy(int sizeKb) {
            mIgnoreSizeKb = sizeKb;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final List<String> paths = new ArrayList<>(mPaths);
            final File dir = new File(mContext.getCacheDir(), "luban_disk_cache");
            final OnCompressListener listener = mListener;
            final int ignoreSizeKb = mIgnoreSizeKb;
            if (listener != null) listener.onStart();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < paths.size(); i++) {
                        final int index = i;
                        try {
                            final File out = compress(new File(paths.get(i)), dir, ignoreSizeKb);
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) listener.onSuccess(index, out);
                                }
                            });
                        } catch (final Throwable e) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) listener.onError(index, e);
                                }
                            });
                        }
                    }
                }
            }, "luban").start();
        }
    }

    static File compress(File source, File dir, int ignoreSizeKb) throws IOException {
        if (!source.isFile()) throw new IOException("no image at " + source);
        if (source.length() <= ignoreSizeKb * 1024L) return source;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(source, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        if (longSide <= 0) throw new IOException("not an image: " + source);
        // The sample size only doubles until the long side fits in 1920 px, so a 4000 x 3000 image
        // gets 4 (4000 / 4 = 1000), and the pixels stay turned as stored; Luban itself chooses its
        // sample size from the image's width-to-height ratio and turns a JPEG upright by its EXIF
        // orientation.
        int sample = 1;
        while (longSide / sample > MAX_SIDE) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) throw new IOException("cannot decode " + source);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot make " + dir);
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        OutputStream os = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            os.close();
            bitmap.recycle();
        }
        return out;
    }

    private static Bitmap decode(File source, BitmapFactory.Options options) throws IOException {
        InputStream in = new FileInputStream(source);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
