/*
 * Builds, in code, a list dialog that is either a bottom sheet with a cancel button or a narrower
 * centred list without one, depending on the sheet flag. onCreateView creates the views once and
 * setUiBeforeShow copies the stored settings onto them. Each style setter stores its value and
 * calls refresh, which reapplies every setting but only while the dialog is showing. Row taps are
 * forwarded to the item listener, which is read at the moment of the tap.
 */
package com.zalterix.cloud.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.utils.DrawableUtils;

/**
 * A list of choices at the bottom of the screen, an optional title above it and a cancel button
 * below it. A tapped row goes to the item listener (which closes the sheet when it wants); cancel
 * closes it. Settings made after show() take effect at once.
 */
public class ActionSheetDialog extends BaseDialog<ActionSheetDialog> {

    /**
     * Row labels; null becomes an empty array so the adapter always gets an array.
     */
    private final String[] items;
    /**
     * True when built through the public constructor; false gives a centred list with width scale
     * 0.85 and no cancel button.
     */
    private final boolean sheet;
    private String title = "提示";
    private boolean titleVisible = true;
    private int titleTextColor = Color.parseColor("#8F8F8F");
    private float titleTextSize = 14.5f;
    private int titleBackgroundColor = Color.parseColor("#DDDDDD");
    private int itemTextColor = Color.parseColor("#44A2FF");
    private float itemTextSize = 17.5f;
    private int cancelTextColor = Color.parseColor("#44A2FF");
    private float cancelTextSize = 17.5f;
    private boolean cancelVisible = true;
    /**
     * Read at click time, so it can be set before or after show.
     */
    private DialogListeners.ItemSelectListener itemSelectListener;

    private TextView titleView;
    private ListView listView;
    private TextView cancelView;

    public ActionSheetDialog(Context context, String[] items, View animateView) {
        // The public constructor always builds the sheet form.
        this(context, items, true);
    }

    ActionSheetDialog(Context context, String[] items, boolean sheet) {
        super(context);
        this.items = items == null ? new String[0] : items;
        this.sheet = sheet;
        widthScale(sheet ? 0.95f : 0.85f);
    }

    @Override
    public View onCreateView() {
        // Only the sheet is pinned to the bottom of the window; the null check guards getWindow.
        if (sheet) {
            Window window = getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
            }
        }
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout panel = new LinearLayout(mContext);
        panel.setOrientation(LinearLayout.VERTICAL);
        // A rounded white panel holds the title and the list; the cancel button is a separate
        // rounded block 8 dp below it.
        panel.setBackgroundDrawable(DrawableUtils.cornerDrawable(Color.WHITE, dp2px(5)));
        titleView = new TextView(mContext);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(dp2px(10), dp2px(10), dp2px(10), dp2px(10));
        panel.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView = new ListView(mContext);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (itemSelectListener != null) {
                // Row taps are passed on but do not close the sheet; the listener calls dismiss if
                // it wants the sheet closed.
                itemSelectListener.onItemSelected(parent, view, position, id);
            }
        });
        panel.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(panel);
        cancelView = new TextView(mContext);
        cancelView.setText("取消");
        cancelView.setGravity(Gravity.CENTER);
        cancelView.setBackgroundDrawable(DrawableUtils.cornerDrawable(Color.WHITE, dp2px(5)));
        cancelView.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(48));
        cancelParams.topMargin = dp2px(8);
        root.addView(cancelView, cancelParams);
        return root;
    }

    @Override
    public void setUiBeforeShow() {
        // Returns early when called before onCreateView has built the views.
        if (titleView == null) {
            return;
        }
        titleView.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        titleView.setText(title);
        titleView.setTextColor(titleTextColor);
        titleView.setTextSize(titleTextSize);
        titleView.setBackgroundColor(titleBackgroundColor);
        // A new adapter is set on each call so changed item colours and sizes reach every row.
        // getView restyles each row because the list recycles row views.
        listView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                view.setTextColor(itemTextColor);
                view.setTextSize(itemTextSize);
                return view;
            }
        });
        // The cancel button shows only on the sheet, and only while cancelVisible is true.
        cancelView.setVisibility(sheet && cancelVisible ? View.VISIBLE : View.GONE);
        cancelView.setTextColor(cancelTextColor);
        cancelView.setTextSize(cancelTextSize);
    }

    private ActionSheetDialog refresh() {
        // While the dialog is not showing, only the field changes; the views are restyled the next
        // time setUiBeforeShow runs.
        if (isShowing()) {
            setUiBeforeShow();
        }
        return this;
    }

    public ActionSheetDialog title(String title) {
        this.title = title;
        return refresh();
    }

    public ActionSheetDialog setTitleVisible(boolean visible) {
        this.titleVisible = visible;
        return refresh();
    }

    public ActionSheetDialog showTitle(boolean visible) {
        return setTitleVisible(visible);
    }

    public ActionSheetDialog setTitleTextColor(int color) {
        this.titleTextColor = color;
        return refresh();
    }

    public ActionSheetDialog titleTextColor(int color) {
        return setTitleTextColor(color);
    }

    public ActionSheetDialog setTitleTextSize(float size) {
        this.titleTextSize = size;
        return refresh();
    }

    public ActionSheetDialog titleTextSize(float size) {
        return setTitleTextSize(size);
    }

    public ActionSheetDialog setTitleBackgroundColor(int color) {
        this.titleBackgroundColor = color;
        return refresh();
    }

    public ActionSheetDialog titleBgColor(int color) {
        return setTitleBackgroundColor(color);
    }

    public ActionSheetDialog setItemTextColor(int color) {
        this.itemTextColor = color;
        return refresh();
    }

    public ActionSheetDialog setItemTextSize(float size) {
        this.itemTextSize = size;
        return refresh();
    }

    public ActionSheetDialog setCancelTextColor(int color) {
        this.cancelTextColor = color;
        return refresh();
    }

    public ActionSheetDialog setCancelTextSize(float size) {
        this.cancelTextSize = size;
        return refresh();
    }

    public ActionSheetDialog setCancelVisible(boolean visible) {
        this.cancelVisible = visible;
        return refresh();
    }

    public ActionSheetDialog setDismissOnTouchOutside(boolean dismiss) {
        // Hands the flag straight to the dialog; no refresh is needed because no view changes.
        setCanceledOnTouchOutside(dismiss);
        return this;
    }

    public ActionSheetDialog setOnItemClickListener(DialogListeners.ItemSelectListener listener) {
        // No refresh here: the list's click handler reads this field on every tap.
        this.itemSelectListener = listener;
        return this;
    }

    public ActionSheetDialog setOnItemSelectListener(DialogListeners.ItemSelectListener listener) {
        return setOnItemClickListener(listener);
    }
}
