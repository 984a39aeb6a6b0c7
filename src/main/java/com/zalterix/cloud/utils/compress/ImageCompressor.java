/*
 * Settings are made through chained setters, with defaults of 720x1080, JPEG, quality 80 and the
 * app cache directory. compressToFile then decodes in two steps. A bounds-only pass picks a
 * power-of-two sample size, and a second pass decodes the subsampled bitmap. A final exact scale
 * brings it within the limits before writing.
 */
package com.zalterix.cloud.utils.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales an image file down to fit maxWidth x maxHeight and writes it, in the given format and
 * quality, into the destination directory under the same name.
 */
public class ImageCompressor {

    private int maxWidth = 720;
    private int maxHeight = 1080;
    private int quality = 80;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    private String destinationDirectoryPath;

    public ImageCompressor(Context context) {
        destinationDirectoryPath = context.getCacheDir().getPath();
    }

    public ImageCompressor setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public ImageCompressor setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public ImageCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public ImageCompressor setFormat(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

    public ImageCompressor setDestinationDirectoryPath(String destinationDirectoryPath) {
        this.destinationDirectoryPath = destinationDirectoryPath;
        return this;
    }

    public File compressToFile(File imageFile) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        int sample = 1;
        // Doubles the sample while the next halving would still reach the limit, so the decoded
        // image never drops below it. For example, 4000x3000 against 720x1080 stops at sample 4,
        // because 4000/8 = 500 is under 720 and 3000/8 = 375 is under 1080, and it decodes to
        // 1000x750.
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        // A failed decode throws instead of writing an empty file.
        if (bitmap == null) {
            throw new IOException("cannot decode " + imageFile);
        }
        // Capped at 1 so small images are never enlarged. In the example, min(720/1000, 1080/750)
        // = 0.72 gives 720x540.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
        }
        File dir = new File(destinationDirectoryPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Keeps the source name and extension whatever the format, so writing into the source's
        // own directory replaces the original.
        File out = new File(dir, imageFile.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(format, quality, stream);
        }
        return out;
    }
}
