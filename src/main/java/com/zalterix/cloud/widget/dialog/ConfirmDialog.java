/*
 * Builds a message dialog in code. onCreateView makes the title, message, divider and an empty
 * button row once. setUiBeforeShow styles them from the stored fields and rebuilds the buttons on
 * every call. Style setters store a value and call refresh, which reapplies everything only while
 * the dialog is showing; listener setters skip refresh because performButton reads the listeners
 * at click time. getButtonCount and getButtonText decide how many buttons appear and what they
 * say, and performButton maps a pressed button's index to a listener, to the confirm listener or
 * to dismiss. Many public methods are other names for the same setter.
 */
package com.zalterix.cloud.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.utils.DrawableUtils;

/**
 * A message dialog: an optional title, the message, and one to three buttons in a row. Button i
 * calls the i-th listener that was set; a button without a listener calls the confirm listener
 * when it is the last of several buttons, and otherwise only closes the dialog. Settings made after
 * show() take effect at once.
 */
public class ConfirmDialog extends BaseDialog<ConfirmDialog> {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private String title = "温馨提示";
    private boolean titleVisible = true;
    private int titleColor = Color.parseColor("#333333");
    private float titleSize = 17f;
    private int titleGravity = Gravity.CENTER;
    private int titleBackgroundColor = Color.TRANSPARENT;
    private CharSequence content = "";
    private int contentColor = Color.parseColor("#383838");
    private float contentSize = 15f;
    private int contentGravity = Gravity.CENTER;
    private int contentBackgroundColor = Color.TRANSPARENT;
    private int backgroundColor = Color.WHITE;
    private float cornerRadius = 5f;
    private int dividerColor = Color.parseColor("#DCDCDC");
    /**
     * 0 means no count was set; getButtonCount then falls back to the texts or to 2.
     */
    private int buttonCount;
    private String[] buttonTexts;
    private int[] buttonColors;
    private float buttonTextSize = 15f;
    private int buttonBackground = Color.TRANSPARENT;
    /**
     * 1-based; 0 makes no button bold.
     */
    private int defaultIndex;
    /**
     * Indexed like the buttons; a missing or null slot falls back to the rules in performButton.
     */
    private com.zalterix.cloud.widget.dialog.listener.DialogButtonListener[] listeners;
    private OnConfirmListener onConfirmListener;

    private LinearLayout root;
    private TextView titleView;
    private TextView contentView;
    private View divider;
    private LinearLayout buttonLayout;

    public ConfirmDialog(Context context) {
        super(context);
        widthScale(0.8f);
    }

    @Override
    public View onCreateView() {
        root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(mContext);
        // The title has no bottom padding, so the gap comes from the message's top padding.
        titleView.setPadding(dp2px(15), dp2px(15), dp2px(15), 0);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView = new TextView(mContext);
        contentView.setPadding(dp2px(15), dp2px(15), dp2px(15), dp2px(15));
        contentView.setMinHeight(dp2px(60));
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        divider = new View(mContext);
        // A 1-pixel line between the message and the buttons.
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        buttonLayout = new LinearLayout(mContext);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttonLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(45)));
        return root;
    }

    @Override
    public void setUiBeforeShow() {
        if (root == null) {
            return;
        }
        // The corner radius is stored in dp and converted to pixels each time the style is
        // applied.
        root.setBackgroundDrawable(DrawableUtils.cornerDrawable(backgroundColor, dp2px(cornerRadius)));
        titleView.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(titleSize);
        // ORed with CENTER_VERTICAL so that a horizontal-only gravity such as START stays centred
        // vertically.
        titleView.setGravity(titleGravity | Gravity.CENTER_VERTICAL);
        titleView.setBackgroundColor(titleBackgroundColor);
        contentView.setText(content);
        contentView.setTextColor(contentColor);
        contentView.setTextSize(contentSize);
        contentView.setGravity(contentGravity | Gravity.CENTER_VERTICAL);
        contentView.setBackgroundColor(contentBackgroundColor);
        divider.setBackgroundColor(dividerColor);
        // Cleared first because this runs again on every refresh; without it the row would pile up
        // duplicate buttons.
        buttonLayout.removeAllViews();
        int count = getButtonCount();
        for (int i = 0; i < count; i++) {
            // Adds a 1-pixel separator between neighbouring buttons, with none before the first.
            if (i > 0) {
                View line = new View(mContext);
                line.setBackgroundColor(dividerColor);
                buttonLayout.addView(line, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView button = new TextView(mContext);
            button.setGravity(Gravity.CENTER);
            button.setText(getButtonText(i, count));
            button.setTextSize(buttonTextSize);
            // Colours are matched to buttons by index; buttons without an entry get a default
            // colour.
            button.setTextColor(buttonColors != null && i < buttonColors.length ? buttonColors[i] : Color.parseColor("#508CEE"));
            button.setBackgroundColor(buttonBackground);
            // defaultIndex is 1-based, so a value of 2 makes the button at index 1 bold.
            if (defaultIndex == i + 1) {
                button.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // The tag carries the 0-based index that performButton reads back.
            button.setTag(i);
            button.setOnClickListener(this::performButton);
            // Width 0 with weight 1 shares the row equally among the buttons.
            buttonLayout.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
    }

    private int getButtonCount() {
        // An explicit count wins, capped at 3; otherwise the number of texts, also capped at 3;
        // otherwise 2. For example, four texts and no count give 3 buttons, and
        // setCancelVisible(false) gives 1.
        if (buttonCount > 0) {
            return Math.min(buttonCount, 3);
        }
        return buttonTexts != null && buttonTexts.length > 0 ? Math.min(buttonTexts.length, 3) : 2;
    }

    private String getButtonText(int index, int count) {
        // Given texts cover their own indexes and the rest fall back to built-in labels. A single
        // button gets the confirm label; otherwise the button takes the built-in label for its
        // position, so with two buttons and no texts, index 0 is cancel and index 1 is confirm.
        if (buttonTexts != null && index < buttonTexts.length) {
            return buttonTexts[index];
        }
        if (count == 1) {
            return "确定";
        }
        return new String[]{"取消", "确定", "继续"}[index];
    }

    /**
     * Runs what the pressed button (a view of the button row) stands for.
     */
    void performButton(View button) {
        // Reads the index that setUiBeforeShow stored in the tag.
        int index = (Integer) button.getTag();
        int count = getButtonCount();
        // A listener set for this index takes precedence; performButton does not dismiss in this
        // branch.
        if (listeners != null && index < listeners.length && listeners[index] != null) {
            listeners[index].onClick();
        } else if (onConfirmListener != null && count > 1 && index == count - 1) {
            onConfirmListener.onConfirm();
        } else {
            dismiss();
        }
    }

    private ConfirmDialog refresh() {
        // While the dialog is not showing, only the field changes; the views are restyled the next
        // time setUiBeforeShow runs.
        if (isShowing()) {
            setUiBeforeShow();
        }
        return this;
    }

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return refresh();
    }

    public ConfirmDialog title(String title) {
        return setTitle(title);
    }

    public ConfirmDialog setTitleVisible(boolean visible) {
        this.titleVisible = visible;
        return refresh();
    }

    public ConfirmDialog setShowTitle(boolean visible) {
        return setTitleVisible(visible);
    }

    public ConfirmDialog showTitle(boolean visible) {
        return setTitleVisible(visible);
    }

    public ConfirmDialog setTitleColor(int color) {
        this.titleColor = color;
        return refresh();
    }

    public ConfirmDialog setTitleSize(float size) {
        this.titleSize = size;
        return refresh();
    }

    public ConfirmDialog setTitleTextSize(float size) {
        return setTitleSize(size);
    }

    public ConfirmDialog setTitleGravity(int gravity) {
        this.titleGravity = gravity;
        return refresh();
    }

    public ConfirmDialog setTitleBackgroundColor(int color) {
        this.titleBackgroundColor = color;
        return refresh();
    }

    public ConfirmDialog setContent(CharSequence content) {
        this.content = content;
        return refresh();
    }

    public ConfirmDialog setMessage(CharSequence content) {
        return setContent(content);
    }

    public ConfirmDialog setContentText(CharSequence content) {
        return setContent(content);
    }

    public ConfirmDialog content(CharSequence content) {
        return setContent(content);
    }

    public ConfirmDialog setContentTextColor(int color) {
        this.contentColor = color;
        return refresh();
    }

    public ConfirmDialog setContentColor(int color) {
        return setContentTextColor(color);
    }

    public ConfirmDialog setMessageColor(int color) {
        return setContentTextColor(color);
    }

    public ConfirmDialog contentTextColor(int color) {
        return setContentTextColor(color);
    }

    public ConfirmDialog setContentTextSize(float size) {
        this.contentSize = size;
        return refresh();
    }

    public ConfirmDialog setContentSize(float size) {
        return setContentTextSize(size);
    }

    public ConfirmDialog setMessageSize(float size) {
        return setContentTextSize(size);
    }

    public ConfirmDialog setTextSize(float size) {
        return setContentTextSize(size);
    }

    public ConfirmDialog contentTextSize(float size) {
        return setContentTextSize(size);
    }

    public ConfirmDialog setContentGravity(int gravity) {
        this.contentGravity = gravity;
        return refresh();
    }

    public ConfirmDialog setMessageGravity(int gravity) {
        return setContentGravity(gravity);
    }

    public ConfirmDialog setGravity(int gravity) {
        return setContentGravity(gravity);
    }

    public ConfirmDialog contentGravity(int gravity) {
        return setContentGravity(gravity);
    }

    /**
     * Background of the message area; the dialog itself stays white.
     */
    public ConfirmDialog setContentBackgroundColor(int color) {
        this.contentBackgroundColor = color;
        return refresh();
    }

    public ConfirmDialog setBackgroundColor(int color) {
        return setContentBackgroundColor(color);
    }

    public ConfirmDialog setCornerRadius(float radiusDp) {
        this.cornerRadius = radiusDp;
        return refresh();
    }

    public ConfirmDialog setRadius(float radiusDp) {
        return setCornerRadius(radiusDp);
    }

    public ConfirmDialog cornerRadius(float radiusDp) {
        return setCornerRadius(radiusDp);
    }

    public ConfirmDialog setDividerColor(int color) {
        this.dividerColor = color;
        return refresh();
    }

    public ConfirmDialog dividerColor(int color) {
        return setDividerColor(color);
    }

    public ConfirmDialog setWidthScale(float scale) {
        return widthScale(scale);
    }

    /**
     * Goes straight to the window, so it needs no refresh and applies whether or not the dialog is
     * showing.
     */
    public ConfirmDialog setDimAmount(float amount) {
        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(amount);
        }
        return this;
    }

    /**
     * Style 1 puts the title at the start, style 2 centres it.
     */
    public ConfirmDialog setButtonStyle(int style) {
        return setTitleGravity(style == 1 ? Gravity.START : Gravity.CENTER);
    }

    public ConfirmDialog setButtonAlignment(int style) {
        return setButtonStyle(style);
    }

    public ConfirmDialog setButtonGravity(int style) {
        return setButtonStyle(style);
    }

    public ConfirmDialog setButtonCount(int count) {
        this.buttonCount = count;
        return refresh();
    }

    public ConfirmDialog btnNum(int count) {
        return setButtonCount(count);
    }

    public ConfirmDialog buttonCount(int count) {
        return setButtonCount(count);
    }

    public ConfirmDialog setButtonTexts(String[] texts) {
        this.buttonTexts = texts;
        return refresh();
    }

    public ConfirmDialog setButtons(String[] texts) {
        return setButtonTexts(texts);
    }

    public ConfirmDialog btnText(String[] texts) {
        return setButtonTexts(texts);
    }

    public ConfirmDialog buttonTexts(String[] texts) {
        return setButtonTexts(texts);
    }

    public ConfirmDialog setButtonTextColors(int[] colors) {
        this.buttonColors = colors;
        return refresh();
    }

    public ConfirmDialog setButtonColors(int[] colors) {
        return setButtonTextColors(colors);
    }

    public ConfirmDialog btnTextColor(int[] colors) {
        return setButtonTextColors(colors);
    }

    public ConfirmDialog setButtonTextSize(float size) {
        this.buttonTextSize = size;
        return refresh();
    }

    public ConfirmDialog setButtonBackground(int color) {
        this.buttonBackground = color;
        return refresh();
    }

    /**
     * The button at this 1-based index is shown bold.
     */
    public ConfirmDialog setDefaultIndex(int index) {
        this.defaultIndex = index;
        return refresh();
    }

    public ConfirmDialog setButtonListeners(com.zalterix.cloud.widget.dialog.listener.DialogButtonListener[] listeners) {
        // No refresh here: performButton reads this array each time a button is pressed.
        this.listeners = listeners;
        return this;
    }

    public ConfirmDialog setButtonClickListeners(com.zalterix.cloud.widget.dialog.listener.DialogButtonListener[] listeners) {
        return setButtonListeners(listeners);
    }

    public ConfirmDialog setOnButtonClickListeners(com.zalterix.cloud.widget.dialog.listener.DialogButtonListener[] listeners) {
        return setButtonListeners(listeners);
    }

    public ConfirmDialog setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
        return this;
    }

    /**
     * Without the cancel button only the confirm button is left.
     */
    public ConfirmDialog setCancelVisible(boolean visible) {
        return setButtonCount(visible ? 2 : 1);
    }
}
