// Stand-in for Luban 1.x (top.zibin.luban): decodes with inSampleSize, scales down and re-encodes JPEG into the cache dir.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Luban {
    public static final int FIRST_GEAR = 1;
    public static final int THIRD_GEAR = 3;

    private final File cacheDir;
    private File file;
    private int gear = THIRD_GEAR;
    private OnCompressListener listener;

    private Luban(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static Luban get(Context context) {
        return new Luban(new File(context.getCacheDir(), "luban_disk_cache"));
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /** Compresses on a worker thread; onStart runs at once, onSuccess/onError on the main thread. */
    public Luban launch() {
        if (file == null) throw new NullPointerException("the image file cannot be null, please call .load() before this method!");
        if (listener != null) listener.onStart();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File out = compress();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.onSuccess(out);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.onError(e);
                        }
                    });
                }
            }
        }).start();
        return this;
    }

    private File compress() throws IOException {
        if (!file.isFile()) throw new java.io.FileNotFoundException(file.getPath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(file, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) throw new IOException("not an image: " + file);
        // third gear: longest side at most 1280 px, quality 60; first gear: 1600 px, quality 75
        int max = gear == FIRST_GEAR ? 1600 : 1280;
        int longest = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longest / (options.inSampleSize * 2) >= max) options.inSampleSize *= 2;
        // The decoded bitmap is written out unturned, with no EXIF orientation check, unlike Luban
        // 1.x, which reads the rotation angle from the file's EXIF data and rotates the picture
        // before saving.
        Bitmap bitmap = decode(file, options);
        if (bitmap == null) throw new IOException("cannot decode " + file);
        longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > max) {
            float scale = (float) max / longest;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) throw new IOException("cannot create " + cacheDir);
        File out = File.createTempFile("luban", ".jpg", cacheDir);
        FileOutputStream stream = new FileOutputStream(out);
        try {
            // In this stub the JPEG quality is a fixed value for each gear, unlike Luban 1.x,
            // which lowers the quality step by step until the output is under a size limit it
            // computes from the picture.
            bitmap.compress(Bitmap.CompressFormat.JPEG, gear == FIRST_GEAR ? 75 : 60, stream);
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return out;
    }

    /** Decodes through a plain stream (not a file descriptor). */
    private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
