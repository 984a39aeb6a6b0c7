/*
 * Retry handler for HaveSigninFragment's state view: it shows the loading state, then calls
 * lazyLoad again, relying on package access to the fragment's stateView field and to its protected
 * lazyLoad.
 */
package com.zalterix.cloud.frgment.training;

import android.view.View;
import com.zalterix.cloud.widget.StateView;

final class RetryClickListener implements View.OnClickListener {

    private final HaveSigninFragment fragment;

    private RetryClickListener(HaveSigninFragment fragment){
        this.fragment =  fragment;
    }

    public static View.OnClickListener create (HaveSigninFragment fragment){
        return  new RetryClickListener(fragment);
    }


    @Override
    public void onClick(View view) {
        fragment.stateView.setState(StateView.STATE_LOADING);
        fragment.lazyLoad();
    }
}
