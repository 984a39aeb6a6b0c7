/*
 * Collects a single image request through chained setters, each of which returns this, and runs it
 * in into. into shows the placeholder, then chooses a source: a null or empty path goes straight
 * to the failure branch of show, an address starting with http is read and decoded on a new
 * thread, and any other path is decoded from a file on the calling thread. show lets the listener
 * claim the result first, and sets the error image or the decoded drawable only when no listener
 * is set or the listener returns false.
 */
package com.zalterix.cloud;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads a picture into an ImageView in the chain form of Glide's RequestManager and RequestBuilder
 * (load, addListener, placeholder, error, into). Glide 4 needs androidx at run time, which this
 * support-library app does not ship, so the picture is decoded with the platform's BitmapFactory:
 * a local path at once, an http address on a background thread.
 */
public class GlideUtils {

    private final Context context;
    private String path;
    private RequestListener<Drawable> listener;
    /**
     * Resource ids where 0 means unset, so into and show skip setImageResource for them.
     */
    private int placeholderId;
    private int errorId;

    private GlideUtils(Context context) {
        this.context = context;
    }

    public static GlideUtils withContext(Context context) {
        return new GlideUtils(context);
    }

    public GlideUtils load(String path) {
        this.path = path;
        return this;
    }

    public GlideUtils addListener(RequestListener<Drawable> listener) {
        this.listener = listener;
        return this;
    }

    public GlideUtils placeholder(int resId) {
        this.placeholderId = resId;
        return this;
    }

    public GlideUtils error(int resId) {
        this.errorId = resId;
        return this;
    }

    public void into(final ImageView imageView) {
        if (placeholderId != 0) {
            imageView.setImageResource(placeholderId);
        }
        if (path == null || path.isEmpty()) {
            show(imageView, null);
        } else if (path.startsWith("http")) {
            // Created on the main looper so that show, which touches the view, runs on the UI
            // thread after the download.
            final Handler handler = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                Bitmap bitmap = null;
                // Any failure to open or decode is swallowed and leaves bitmap null, so show takes
                // the failure branch, and the stream is closed either way.
                try (InputStream in = new URL(path).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception ignored) {
                }
                // An effectively final copy is needed for the posted lambda to capture.
                final Bitmap result = bitmap;
                handler.post(() -> show(imageView, result));
            }).start();
        } else {
            show(imageView, BitmapFactory.decodeFile(path));
        }
    }

    private void show(ImageView imageView, Bitmap bitmap) {
        if (bitmap == null) {
            // A listener that returns true has handled the failure, so the error image is skipped.
            // Without a listener, or with errorId 0, the placeholder stays.
            if (listener == null || !listener.onLoadFailed(null, path, null, true)) {
                if (errorId != 0) {
                    imageView.setImageResource(errorId);
                }
            }
            return;
        }
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        if (listener == null || !listener.onResourceReady(drawable, path, null, DataSource.REMOTE, true)) {
            imageView.setImageDrawable(drawable);
        }
    }
}
