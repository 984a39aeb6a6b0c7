/*
 * Shows a list of LoginUserBean.EnInfo entries, each with its code and name, and highlights at
 * most one selected row. Rows are inflated from item_choice_en_layout into EnViewHolder, which
 * looks up its views once. Each bind attaches an EnItemClickListener that reports the row's view
 * and position to the listener set here. The caller decides the selection and calls
 * setSelectedPosition, which redraws every row.
 */
package com.zalterix.cloud.ui.user.choice;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.user.LoginUserBean;
import com.zalterix.cloud.widget.CircleImageView;

import java.util.List;

public class EnterpriseAdapter extends RecyclerView.Adapter<EnterpriseAdapter.EnViewHolder>{
    private Context context;
    private List<LoginUserBean.EnInfo> data;
    private LayoutInflater inflater;
    /**
     * -1 matches no bind position, so no row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public EnterpriseAdapter(Context context, List<LoginUserBean.EnInfo> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    /**
     * EnItemClickListener calls this listener without a null check, so it must be set before the
     * rows can be tapped.
     */
    public void setOnItemClickListener(OnEnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public EnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_choice_en_layout, parent, false);
        return new EnViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EnViewHolder holder, final int position) {
        LoginUserBean.EnInfo enInfo = data.get(position);
        holder.codeView.setText(enInfo.getEntcode());
        holder.nameView.setText(enInfo.getEntname());
        // Both branches set the background and the icon, so a recycled row loses any earlier
        // highlight.
        if (selectedPosition == position) {
            holder.itemLayout.setBackgroundColor(Color.parseColor("#EDEDED"));
            holder.iconView.setImageResource(R.drawable.icon_en_white);
        } else {
            holder.itemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.iconView.setImageResource(R.drawable.icon_en_gray);
        }

        // The position captured here is the one at bind time. It is updated whenever the row is
        // bound again.
        holder.itemView.setOnClickListener(EnItemClickListener.create(this, holder, position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        // notifyDataSetChanged rebinds all rows, which clears the old highlight and draws the new
        // one.
        notifyDataSetChanged();
    }

    OnEnItemClickListener listener;

    public interface OnEnItemClickListener{
        void onItemClick(View view, int position);
    }

    public class EnViewHolder  extends RecyclerView.ViewHolder{

        private TextView codeView;
        private TextView nameView;
        private ImageView choiceView;
        private RelativeLayout itemLayout;
        private CircleImageView iconView;

        public EnViewHolder(View itemView) {
            super(itemView);
            codeView = (TextView) itemView.findViewById(R.id.enCodeTextView);
            nameView = (TextView) itemView.findViewById(R.id.enNameTextView);
            choiceView = (ImageView) itemView.findViewById(R.id.choiceImageView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.itemLayout);
            iconView = (CircleImageView) itemView.findViewById(R.id.enIconView);
        }
    }
}
