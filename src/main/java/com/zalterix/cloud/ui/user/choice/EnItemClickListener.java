/*
 * Click handler for a row of EnterpriseAdapter. It keeps the holder and position from bind time,
 * and on click passes the row's itemView and that position to the adapter's listener field, which
 * it calls without a null check.
 */
package com.zalterix.cloud.ui.user.choice;

import android.view.View;

final class EnItemClickListener implements View.OnClickListener {
    private final EnterpriseAdapter owner;
    private final EnterpriseAdapter.EnViewHolder holder;
    private final int position;

    private EnItemClickListener(EnterpriseAdapter owner, EnterpriseAdapter.EnViewHolder holder, int position) {

        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    public static View.OnClickListener create(EnterpriseAdapter owner, EnterpriseAdapter.EnViewHolder holder, int position) {

        return new EnItemClickListener(owner, holder,position);
    }

    @Override
    public void onClick(View view) {
        owner.listener.onItemClick(holder.itemView, position);
    }
}
