/*
 * Drives a RecyclerView of check groups, where each group has a sticky header row and a body row
 * that holds a NoScrollListView. The two create methods inflate their layouts and wrap them in the
 * two inner holders. The bind methods cast back to those holder types, which works because each
 * create method returns only its own holder type. Binding a body row gives its list a fresh
 * AuditScoreItemAdapter.
 */
package com.zalterix.cloud.audit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.widget.NoScrollListView;
import com.zalterix.cloud.widget.sticky.StickyHeaderAdapter;

/**
 * 巡店检查项分组适配器
 */
public class AuditCheckAdapter extends RecyclerView.Adapter implements StickyHeaderAdapter {
    private Context context;
    private LayoutInflater inflater;
    public AuditCheckAdapter (Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every body row is an AuditCheckHolder whatever viewType is, which is what keeps the cast
        // in onBindViewHolder valid.
        return createCheckHolder(parent,viewType);
    }
    public AuditCheckHolder createCheckHolder(ViewGroup parent,int viewType){
        // Inflating against parent with attachToRoot false gives the view layout params from
        // parent and leaves adding the view to the RecyclerView.
        View view = inflater.inflate(R.layout.item_check_layout,parent,false);
        AuditCheckHolder holder = new AuditCheckHolder(view);
        return holder;
    }
    public void bindCheckHolder (AuditCheckHolder holder,int position){
        // A new adapter on each bind means a recycled row never keeps the list adapter of the
        // position it showed before.
        AuditScoreItemAdapter adapter = new AuditScoreItemAdapter();
        holder.checkListView.setAdapter(adapter);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCheckHolder((AuditCheckHolder)holder,position);
    }

    @Override
    public long getHeaderId(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return createStickyHolder(parent);
    }
    public AuditStickyHolder createStickyHolder(ViewGroup parent){
        View view = LayoutInflater.from(context).inflate(R.layout.item_check_sticky_layout,parent,false);
        AuditStickyHolder holder = new AuditStickyHolder(view);
        return holder;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStickyHolder((AuditStickyHolder)holder,position);
    }
    public void bindStickyHolder(AuditStickyHolder holder,int position){

    }
    /*----------------------------------------------------*/
    /*-----------------ViewHolder区------------------------*/
    /*----------------------------------------------------*/
    public class AuditStickyHolder extends RecyclerView.ViewHolder{
        private TextView scoreTextView;
        private TextView nameTextView;
        /**
         * The lookups run once per inflated header; both ids must be TextViews in
         * item_check_sticky_layout or the casts throw ClassCastException.
         */
        public AuditStickyHolder(View itemView) {
            super(itemView);
            nameTextView = (TextView)itemView.findViewById(R.id.checkNameTextView);
            scoreTextView = (TextView)itemView.findViewById(R.id.checkScoreTextView);
        }
    }
    public class AuditCheckHolder extends RecyclerView.ViewHolder{
        private NoScrollListView checkListView;
        public AuditCheckHolder(View itemView) {
            super(itemView);
            // checkListView must be a NoScrollListView in item_check_layout, otherwise this cast
            // throws ClassCastException.
            checkListView = (NoScrollListView)itemView.findViewById(R.id.checkListView);
        }
    }
}
