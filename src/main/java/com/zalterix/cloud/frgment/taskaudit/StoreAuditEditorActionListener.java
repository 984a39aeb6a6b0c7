/*
 * A shared, stateless editor-action handler for the store audit search box that never consumes the
 * action.
 */
package com.zalterix.cloud.frgment.taskaudit;

import android.view.KeyEvent;
import android.widget.TextView;

final class StoreAuditEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * One eagerly created instance serves every caller, since the class holds no state.
     */
    private static final StoreAuditEditorActionListener INSTANCE = new StoreAuditEditorActionListener();

    private StoreAuditEditorActionListener() {
    }

    public static TextView.OnEditorActionListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Returning false leaves the IME action to the TextView's default handling.
        return false;
    }
}
