/*
 * Base fragment that inflates its layout only once and keeps it across view recreation. It calls
 * the subclass initView on every onCreateView. It also has the same helpers as the activity base
 * for starting activities and for showing, updating and dismissing a single centred loading dialog
 * sized from the display.
 */
package com.zalterix.cloud.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.utils.StringUtils2;

public abstract class BaseFragment extends Fragment {

    /**
     * Survives onDestroyView, so a fragment that comes back reuses the same view tree and any
     * state held in its views.
     */
    private View rootView;
    protected Dialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation happens only on the first call; later calls return the view that is already
        // stored.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // Called every time, even when the view is reused, so subclasses must be able to run
        // initView more than once.
        initView();

        return rootView;
    }

    public abstract int getLayoutId();

    protected abstract void initView();

    protected View getRootView() {
        return rootView;
    }

    protected <T extends View> T findView(@IdRes int resId) {
        // Throws NullPointerException if called before onCreateView has set rootView.
        return rootView.findViewById(resId);
    }

    public void openActivity(Class<?> pClass) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), pClass);
        startActivity(intent);
    }

    public void openActivityWithBundle(Class<?> pClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(getActivity(), pClass);
        startActivity(intent);
    }

    public void openActivity(Class<?> pClass, Bundle bundle) {
        openActivityWithBundle(pClass, bundle);
    }

    public void openActivityForResult(Class<?> pClass, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), pClass);
        startActivityForResult(intent, requestCode);
    }

    public void openActivityForResultWithBundle(Class<?> pClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), pClass);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public void showLoading(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Needs the fragment to be attached; getActivity() is null otherwise and this line throws.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        loadingDialog = new Dialog(getActivity(), R.style.CommDialogStyle);
        loadingDialog.setContentView(R.layout.dialog_loading_layout);

        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);

        loadingDialog.setCanceledOnTouchOutside(false);
        // Uses the fragment's own listener, which also swallows back so the user cannot close the
        // dialog.
        loadingDialog.setOnKeyListener(FragmentKeyListener.getInstance());
        TextView loadingText = (TextView) loadingDialog.findViewById(R.id.tv_loading_text);
        if (!StringUtils2.isBlank(msg)){
            loadingText.setText(msg);
        }
        // Same sizing as the activity version: portrait uses 60% width by 30% height, landscape
        // uses 30% width by 35% height.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.height= (int) (display.getHeight()*0.3);
            params.width=(int)(display.getWidth()*0.6);
        }else{
            params.height= (int) (display.getHeight()*0.35);
            params.width=(int)(display.getWidth()*0.3);
        }
        window.setAttributes(params);
        loadingDialog.show();
    }

    protected void updateLoadingText(String msg){
        if (loadingDialog!=null){
            TextView loadingText = (TextView) loadingDialog.findViewById(R.id.tv_loading_text);
            if (!StringUtils2.isBlank(msg)){
                loadingText.setText(msg);
            }
        }
    }

    protected void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
