/*
 * Adapts an RxJava Observer to three callbacks: success with the result, error with a code and
 * message, and a finish hook. When the device is offline at subscribe time, it disposes, reports
 * code -1 and finishes. A blank result reports code 1. A stream failure reports code 0 with the
 * exception's message, then finishes.
 */
package com.zalterix.cloud.callback;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import android.widget.Toast;

import com.zalterix.cloud.YxtApp;
import com.zalterix.cloud.utils.NetworkUtils;
import com.zalterix.cloud.utils.StringUtils2;

public abstract class ApiCallback<T> implements Observer<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(int code, String error);

    public abstract void onFinish();

    private Disposable disposable;

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        this.disposable = d;
        if (!NetworkUtils.isNetworkAvailable(YxtApp.getAppContext())) {
            // 没有网络时，出现提示:
            Toast.makeText(YxtApp.getAppContext(), "当前网络不可用，请检查您的网络", Toast.LENGTH_SHORT).show();
            // Disposing before the callbacks cancels the upstream request, and onComplete is then
            // called directly so the offline path still reaches onFinish.
            d.dispose();
            onError(-1, "当前网络不可用");
            onComplete();
        }
    }

    @Override
    public void onNext(@NonNull T t) {
        // 返回结果为空时按获取失败处理
        if(StringUtils2.isBlank((String)t)) {
            onError(1, "获取数据失败，请重试");
            return;
        }
        onSuccess(t);
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        onError(0, throwable.getMessage());
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

}
