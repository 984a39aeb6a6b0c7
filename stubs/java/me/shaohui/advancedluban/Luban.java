// Stand-in for Advanced-Luban 1.3 (me.shaohui.advancedluban), written from the app's callers: an image compressor.
package me.shaohui.advancedluban;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Re-encodes an image as a JPEG into the cache folder, scaled down so that its longer side is at
 * most 1280 pixels. A file that does not decode as an image is copied as it is.
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final File file;
    private final File cacheDir;

    private Luban(File file, File cacheDir) {
        this.file = file;
        this.cacheDir = cacheDir;
    }

    public static Luban compress(File file, File cacheDir) {
        return new Luban(file, cacheDir);
    }

    /** Compresses off the main thread and hands the new file to the subscriber on the main thread. */
    public Observable<File> asObservable() {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws IOException {
                return compressFile();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private File compressFile() throws IOException {
        if (!file.isFile())
            throw new IOException("No such image file: " + file);
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs())
            throw new IOException("Cannot create " + cacheDir);
        File target = new File(cacheDir, "luban_" + System.currentTimeMillis() + "_" + file.getName().replaceAll("\\.[^.]*$", "") + ".jpg");

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int longer = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (longer / options.inSampleSize > MAX_SIDE)
            options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = longer > 0 ? BitmapFactory.decodeFile(file.getAbsolutePath(), options) : null;
        if (bitmap == null) {
            Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return target;
        }
        try (OutputStream out = new FileOutputStream(target)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out))
                throw new IOException("Cannot encode " + file);
        } finally {
            bitmap.recycle();
        }
        return target;
    }
}
