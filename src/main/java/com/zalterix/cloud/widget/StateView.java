/*
 * Shows loading, empty, failed or no-device status in a white panel built from an inflated layout
 * that holds an image, a text and a progress bar. Callers drive it with setState, add wording with
 * setMessage and register a retry callback with setOnRetryListener. A tap on the panel or on the
 * image runs the same retry path: when retry is enabled and a listener is set, the panel first
 * switches to loading and then calls the listener. The state field records the last state applied,
 * and any hide through GONE records it as hidden.
 */
package com.zalterix.cloud.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.cloud.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * 页面状态控件
 */
public class StateView
        extends LinearLayout
        implements View.OnClickListener
{

    /**
     * 内容界面（可用）
     */
    public static final int STATE_CONTENT = 1;
    /**
     * 加载中界面
     */
    public static final int STATE_LOADING = STATE_CONTENT + 1;
    /**
     * 数据为空界面
     */
    public static final int STATE_EMPTY = STATE_LOADING + 1;
    /**
     * 隐藏
     */
    public static final int STATE_HIDDEN = STATE_EMPTY + 1;
    /**
     * 空数据界面
     */
    public static final int STATE_EMPTY_DATA = STATE_HIDDEN + 1;
    /**
     * 重新加载
     */
    public static final int STATE_RETRY = STATE_EMPTY_DATA + 1;
    /**
     * 加载失败
     */
    public static final int STATE_LOAD_FAILED = STATE_RETRY + 1;
    /**
     * 空设备
     */
    public static final int STATE_NO_DEVICE = STATE_LOAD_FAILED + 1;

    /**
     * Zero until the first setState, hide or GONE, so getState can return a value that matches no
     * constant.
     */
    private int state;
    private RelativeLayout errorLayout;
    public ImageView errorImage;
    private TextView errorText;
    private MaterialProgressBar progressBar;
    /**
     * Package-private; invoked with the tapped view after the panel has switched to loading.
     */
    OnClickListener retryListener;
    /**
     * Gates both tap handlers; setState turns it off for loading and empty and back on for failed
     * and empty-data.
     */
    boolean retryEnabled = true;
    private Context mContext;

    public StateView(Context context)
    {
        super(context);
        this.mContext = context;
        initView();
    }

    public StateView(Context context, AttributeSet attrs)
    {
        super(context,attrs);
        this.mContext = context;
        initView();
    }

    public StateView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context,attrs,defStyle);
        this.mContext = context;
        initView();
    }

    private void initView()
    {
        View view = View.inflate(mContext, R.layout.view_state_layout, null);
        errorImage = (ImageView) view.findViewById(R.id.img_error_layout);
        errorText = (TextView) view.findViewById(R.id.tv_error_layout);
        errorLayout = (RelativeLayout) view.findViewById(R.id.pageerrLayout);
        progressBar = (MaterialProgressBar) view.findViewById(R.id.bar);
        setBackgroundColor(Color.WHITE);
        setOnClickListener(this);
        // Same check and order as onClick, so a tap on the image retries like a tap anywhere else
        // on the panel.
        errorImage.setOnClickListener(v -> {
            if (retryEnabled && retryListener != null)
            {
                // Switching to loading first turns retry off, so further taps are ignored until a
                // failed or empty-data state arrives.
                setState(STATE_LOADING);
                retryListener.onClick(v);
            }
        });
        addView(view);
    }

    public void hide()
    {
        state = STATE_HIDDEN;
        setVisibility(View.GONE);
    }

    /**
     * Any caller hiding with GONE, hide and setState included, marks the state hidden; INVISIBLE
     * leaves it unchanged.
     */
    @Override
    public void setVisibility(int visibility)
    {
        if (visibility == View.GONE)
        {
            state = STATE_HIDDEN;
        }
        super.setVisibility(visibility);
    }

    public void setState(int state)
    {
        // Shown first so every non-hidden state is visible; the hidden case briefly passes through
        // VISIBLE before GONE.
        setVisibility(View.VISIBLE);
        if (state == STATE_HIDDEN)
        {
            this.state = STATE_HIDDEN;
            setVisibility(View.GONE);
        }
        else if (state == STATE_LOADING)
        {
            this.state = STATE_LOADING;
            progressBar.setVisibility(View.VISIBLE);
            this.errorImage.setVisibility(View.GONE);
            // Only loading writes the text; the other states keep whatever text was last set, so
            // call setMessage after setState.
            errorText.setText("加载中...");
            retryEnabled = false;
        }
        else if (state == STATE_EMPTY)
        {
            this.state = STATE_EMPTY;
            progressBar.setVisibility(View.GONE);
            this.errorImage.setImageResource(R.drawable.icon_data_empty);
            this.errorImage.setVisibility(View.VISIBLE);
            retryEnabled = false;
        }
        else if (state == STATE_LOAD_FAILED)
        {
            this.state = STATE_LOAD_FAILED;
            progressBar.setVisibility(View.GONE);
            this.errorImage.setImageResource(R.drawable.icon_loading_fail);
            this.errorImage.setVisibility(View.VISIBLE);
            retryEnabled = true;
        }
        else if (state == STATE_EMPTY_DATA)
        {
            this.state = STATE_EMPTY_DATA;
            progressBar.setVisibility(View.GONE);
            this.errorImage.setImageResource(R.drawable.icon_data_empty);
            this.errorImage.setVisibility(View.VISIBLE);
            retryEnabled = true;
        }
        else if (state == STATE_NO_DEVICE)
        {
            // retryEnabled is not touched here, so taps keep the retry setting of the previous
            // state.
            this.state = STATE_NO_DEVICE;
            progressBar.setVisibility(View.GONE);
            this.errorImage.setImageResource(R.drawable.icon_no_dev);
            this.errorImage.setVisibility(View.VISIBLE);
        }
    }

    public void setMessage(String errMessage)
    {
        errorText.setText(errMessage);
    }

    @Override
    public void onClick(View v)
    {
        if (retryEnabled && retryListener != null)
        {
            setState(STATE_LOADING);
            retryListener.onClick(v);
        }
    }

    public void setOnRetryListener(OnClickListener listener)
    {
        retryListener = listener;
    }

    public int getState()
    {
        return state;
    }
}
