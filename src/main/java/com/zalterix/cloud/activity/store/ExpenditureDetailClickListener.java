package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * access$2100 here belongs to ExpenditureDetailsActivity. The same name on other activities is an
 * unrelated method.
 */
final class ExpenditureDetailClickListener implements View.OnClickListener{

    private final ExpenditureDetailsActivity activity;

    private ExpenditureDetailClickListener(ExpenditureDetailsActivity activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(ExpenditureDetailsActivity activity){

        return new ExpenditureDetailClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        ExpenditureDetailsActivity.access$2100(activity, v);
    }
}
