// Stand-in for PercentLinearLayout (a percent-support extension that no registry serves under this package;
// the served support "percent" library holds only PercentFrameLayout and PercentRelativeLayout), written
// from the app's callers: the rank list rows use it as a plain row container, so it lays out as a LinearLayout.
package android.support.percent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PercentLinearLayout extends LinearLayout {

    public PercentLinearLayout(Context context) {
        super(context);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
