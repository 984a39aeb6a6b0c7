// Stand-in for BadgeView 1.1.3 (q.rorbin.badgeview), written from the app's callers: a round badge that keeps and shows a number.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Bound to a target view, it puts the target and itself in a frame in the target's place and
 * draws the number in a red circle at the chosen corner; 0 hides the badge.
 */
public class QBadgeView extends View implements Badge {

    private int badgeNumber;
    private int gravity = Gravity.END | Gravity.TOP;
    private int strokeColor = Color.TRANSPARENT;
    private float strokeWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QBadgeView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(10));
    }

    public Badge bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(container, index, params);
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        badgeNumber = badgeNum;
        setVisibility(badgeNum == 0 ? GONE : VISIBLE);
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return badgeNumber;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge stroke(int color, float width, boolean isDpValue) {
        strokeColor = color;
        strokeWidth = isDpValue ? dp(width) : width;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeNumber == 0)
            return;
        // A negative number is drawn here as its digits with a minus sign, such as "-3" in the red
        // circle; in BadgeView a negative number instead shows a small dot with no text.
        String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        float radius = dp(8);
        float cx = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT
                ? radius : getWidth() - radius;
        float cy = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL ? getHeight() / 2f
                : (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? getHeight() - radius : radius;
        if (strokeWidth > 0) {
            paint.setColor(strokeColor | 0xFF000000);
            canvas.drawCircle(cx, cy, radius + strokeWidth, paint);
        }
        paint.setColor(Color.RED);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, cx, cy + paint.getTextSize() / 3f, paint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
