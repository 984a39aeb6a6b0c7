/*
 * setFaces stores the array and redraws; clear drops it and redraws empty. onDraw maps each face
 * rect linearly from camera coordinates onto view pixels, with no rotation or mirroring.
 */
package com.zalterix.cloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a frame around each face that the camera found. Face rects come in the camera's
 * -1000..1000 coordinates and are mapped onto this view.
 */
public class FaceRectView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private Camera.Face[] faces;

    public FaceRectView(Context context) {
        this(context, null);
    }

    public FaceRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setFaces(Camera.Face[] faces) {
        // The array is kept as given, not copied.
        this.faces = faces;
        invalidate();
    }

    public void clear() {
        faces = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (faces == null) {
            return;
        }
        for (Camera.Face face : faces) {
            // Null entries or faces without a rect are skipped, not drawn.
            if (face == null || face.rect == null) {
                continue;
            }
            // On a 1080-wide view, left -500 maps to 500 * 1080 / 2000 = 270 pixels.
            rect.set((face.rect.left + 1000) * getWidth() / 2000f, (face.rect.top + 1000) * getHeight() / 2000f,
                    (face.rect.right + 1000) * getWidth() / 2000f, (face.rect.bottom + 1000) * getHeight() / 2000f);
            canvas.drawRect(rect, paint);
        }
    }
}
