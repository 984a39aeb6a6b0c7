/*
 * Hosts a full-screen WebView with the title bar hidden. It either loads a URL given in the intent
 * or, when that URL is blank, first asks the server for a page path through DataLoadPresenter and
 * then loads an address built from the reply. The presenter reports back through onSuccess and
 * onFailure, which show an empty state with a message on errors, and the state overlay is hidden
 * once page progress reaches 100. The activity is exposed to page scripts under the name yxt,
 * whose finishView closes it. The back key walks the WebView history before leaving.
 */
package com.zalterix.cloud.activity.comm;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.presenter.DataLoadPresenter;
import com.zalterix.cloud.view.common.EmployeeActionView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.StateView;

public class WebViewActivity extends BaseActivity implements EmployeeActionView {
    public static final String EXTRA_URL = "extras.Url";
    private WebView webView;
    private StateView stateView;
    private DataLoadPresenter presenter;
    /**
     * Starts as an empty string and is replaced by the intent extra in initView; onSuccess appends
     * it to the address it loads.
     */
    private String url = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_webview_layout;
    }

    @Override
    protected void initView() {
        titleBar.setVisibility(View.GONE);
        stateView = (StateView) findView(R.id.stateView);
        webView = (WebView) findView(R.id.webView);
        // Settings are applied before any load, so the first page already has scripts, storage and
        // the app cache enabled. The cache limit 1024 * 1024 * 8 works out to 8,388,608 bytes.
        WebSettings webSettings = webView.getSettings();
        // 设置支持javascript脚本
        webSettings.setJavaScriptEnabled(true);
        // 设置字体大小
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        //启用数据库
        webSettings.setDatabaseEnabled(true);
        //使用 HTML5的 localStorage
        webSettings.setDomStorageEnabled(true);
        //设置应用缓存的最大尺寸
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        //启用应用缓存
        webSettings.setAppCacheEnabled(true);
        //设置file协议
        webSettings.setAllowFileAccess(true);

        url = getIntent().getExtras().getString(EXTRA_URL);
        presenter = new DataLoadPresenter(this);
        // A URL that StringUtils2.isBlank rejects selects the server lookup, and any other value
        // is loaded directly.
        if (StringUtils2.isBlank(url)) {
            // The request for the getOrderPage action is built from the current user's code and
            // token, and the user's uid is added before the body is sent.
            JSONObject object = RequestData.getInstance().getCommRequestData("getOrderPage", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
            object.put("useruid", UserStore.getCurrentUser().getUseruid());
            presenter.loadData(RequestData.getInstance().getRequestBody(object.toString()));
        } else {
            webView.loadUrl(url);
        }
        // Registered under the name yxt so page scripts can reach finishView; only methods
        // annotated with JavascriptInterface are visible to the page.
        webView.addJavascriptInterface(this, "yxt");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The overlay is hidden only when progress reports 100, so until then it stays in
                // whatever state it was given.
                if (newProgress == 100) {
                    stateView.setState(StateView.STATE_HIDDEN);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 不跳转到系统浏览器
                view.loadUrl(url);
                // Returns true because the view has already started loading the new address
                // itself.
                return true;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSuccess(String result) {
        // Parses the reply as JSON and lets CommonUtils.handleResponse decide whether it
        // succeeded. On success, the page path from the reply's url field is followed by this
        // activity's url field; otherwise the error message taken from the reply is shown in the
        // empty state.
        JSONObject object = JSON.parseObject(result);
        if (CommonUtils.handleResponse(object, this)) {
            String path = object.getString("url");
            webView.loadUrl("http://www.webapp.example/WeChat/" + path + url);
        } else {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage(CommonUtils.getErrorMessage(object));
        }
    }

    @Override
    public void onFailure(String error) {
        // The presenter's error text is shown in the empty state, and the WebView is left as it
        // is.
        stateView.setState(StateView.STATE_EMPTY);
        stateView.setMessage(error);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history while any exists and consumes the key; with no
        // history, the default back behaviour applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called from page script through the yxt bridge to close this activity.
     */
    @JavascriptInterface
    public void finishView() {
        finish();
    }
}
