// Stand-in for TakePhoto 4 (org.devio.takephoto): album and camera hand back the image files of folder standin.photos.
package org.devio.takephoto.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TakePhoto {
    private final TakePhotoActivity activity;
    private CompressConfig compressConfig;

    TakePhoto(TakePhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * showCompressDialog is ignored, so no progress dialog appears while compressing, unlike the
     * library.
     */
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    /** The "user" picks the first limit image files of standin.photos. */
    public void onPickMultiple(final int limit) {
        // No picker screen appears and the result comes in a later main-thread message; takeCancel
        // is never called, since no one can back out.
        post(new Runnable() {
            @Override
            public void run() {
                List<File> photos = photos();
                ArrayList<TImage> images = new ArrayList<>();
                for (File f : photos.subList(0, Math.min(limit, photos.size()))) images.add(TImage.of(f.getPath(), TImage.FromType.OTHER));
                deliver(images, photos.isEmpty() ? "no image files in standin.photos" : null);
            }
        });
    }

    /** The "camera" shoots the first image file of standin.photos into outPutUri. */
    public void onPickFromCapture(final Uri outPutUri) {
        post(new Runnable() {
            @Override
            public void run() {
                List<File> photos = photos();
                ArrayList<TImage> images = new ArrayList<>();
                String error = photos.isEmpty() ? "no image files in standin.photos" : null;
                if (error == null) {
                    File out = new File(outPutUri.getPath());
                    try {
                        copy(photos.get(0), out);
                        images.add(TImage.of(out.getPath(), TImage.FromType.CAMERA));
                    } catch (IOException e) {
                        error = e.toString();
                    }
                }
                deliver(images, error);
            }
        });
    }

    private void deliver(ArrayList<TImage> images, String error) {
        if (error == null && compressConfig != null) {
            for (TImage image : images) {
                try {
                    File raw = new File(image.getOriginalPath());
                    image.setCompressPath(compress(raw).getPath());
                    image.setCompressed(true);
                    if (!compressConfig.isEnableReserveRaw() && image.getFromType() == TImage.FromType.CAMERA) raw.delete();
                } catch (IOException e) {
                    error = "compress failed: " + e.getMessage();
                }
            }
        }
        if (error == null) activity.takeSuccess(TResult.of(images));
        else activity.takeFail(TResult.of(images), error);
    }

    private File compress(File raw) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        decode(raw, o);
        if (o.outWidth <= 0 || o.outHeight <= 0) throw new IOException("not an image: " + raw);
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > compressConfig.getMaxPixel()) o.inSampleSize *= 2;
        Bitmap bitmap = decode(raw, o);
        if (bitmap == null) throw new IOException("cannot decode " + raw);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 5;
        } while (bytes.size() > compressConfig.getMaxSize() && quality >= 5);
        bitmap.recycle();
        File dir = new File(activity.getCacheDir(), "takephoto_cache");
        dir.mkdirs();
        File out = File.createTempFile("compress", ".jpg", dir);
        OutputStream stream = new FileOutputStream(out);
        try {
            bytes.writeTo(stream);
        } finally {
            stream.close();
        }
        return out;
    }

    private static List<File> photos() {
        File[] files = new File(System.getProperty("standin.photos", "")).listFiles();
        List<File> photos = new ArrayList<>();
        if (files == null) return photos;
        Arrays.sort(files);
        for (File f : files) {
            if (f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|bmp|webp)")) photos.add(f);
        }
        return photos;
    }

    private static void copy(File from, File to) throws IOException {
        if (to.getParentFile() != null) to.getParentFile().mkdirs();
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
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
