/*
 * Click handler for a `TechnicalAdapter` row's delete control. It passes the position captured at
 * bind time to the adapter's delete listener, read at click time. With no listener, the click does
 * nothing.
 */
package com.zalterix.cloud.scheduling.adapter;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener{

    private final TechnicalAdapter adapter;
    private final int position;

    private DeleteClickListener(TechnicalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(TechnicalAdapter adapter, int position){
        return new DeleteClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        if (adapter.deleteListener != null){
            adapter.deleteListener.onDelete(position);
        }
    }
}
