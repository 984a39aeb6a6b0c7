/*
 * Turns a string into a black-and-white QR bitmap with ZXing. QRCodeWriter builds a bit matrix at
 * the requested size, each set bit becomes a black pixel, and an optional logo is scaled into the
 * centre. Encoding errors are logged and give a null result.
 */
package com.zalterix.cloud.zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.zalterix.cloud.utils.LogUtil;

import java.util.EnumMap;
import java.util.Map;

/**
 * 生成二维码图片（ZXing 编码），可在中间放一个 logo
 */
public class QrCodeEncoder {

    /**
     * @return width × height 的黑白二维码，内容无法编码时为 null
     */
    public static Bitmap encode(String content, int width, int height, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A logo covers the middle of the code, so it needs the highest error correction.
        hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
        // A quiet zone of one module, narrower than ZXing's default border, leaves more of the
        // bitmap for the code itself.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            LogUtil.error("encode qrcode failed: " + e.getMessage());
            return null;
        }
        // Row-major buffer: pixel (x, y) is at y * width + x, which matches setPixels with stride
        // width.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // The logo takes one fifth of each side and is centred. For a 500×500 code it is
            // scaled to 100×100 and drawn at 200,200.
            int logoWidth = width / 5;
            int logoHeight = height / 5;
            new Canvas(bitmap).drawBitmap(Bitmap.createScaledBitmap(logo, logoWidth, logoHeight, true),
                    (width - logoWidth) / 2f, (height - logoHeight) / 2f, null);
        }
        return bitmap;
    }
}
