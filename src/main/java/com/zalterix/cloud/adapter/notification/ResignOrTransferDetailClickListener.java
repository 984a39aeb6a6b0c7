package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

/**
 * Like the other detail listeners, but it also fixes an atype at bind time and passes it through
 * to PushMessageAdapter.openResignOrTransferDetail.
 */
final class ResignOrTransferDetailClickListener implements View.OnClickListener {
    private final PushMessageAdapter adapter;
    private final int atype;
    private final Map payload;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private ResignOrTransferDetailClickListener(PushMessageAdapter adapter, int atype, Map payload, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.atype = atype;
        this.payload = payload;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    public static View.OnClickListener newInstance(PushMessageAdapter adapter, int atype, Map payload, NotificationBean bean, List list, int position) {
        return new ResignOrTransferDetailClickListener(adapter, atype, payload, bean, list, position);
    }

    @Override
    public void onClick(View v) {
        // atype is the value passed when the listener was created, not one reread from the
        // payload.
        adapter.openResignOrTransferDetail(atype, payload, bean, list, position, v);
    }
}
