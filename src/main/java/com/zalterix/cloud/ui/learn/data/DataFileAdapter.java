/*
 * Lists the attachments of one DocAndVideoBean. Each row shows the attachment's name, a
 * description shared by all rows and given to the constructor, and a document icon picked from the
 * file suffix.
 */
package com.zalterix.cloud.ui.learn.data;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.learn.DocAndVideoBean;

import java.util.List;

public class DataFileAdapter extends BaseRecyclerAdapter<DocAndVideoBean.AttachsBean> {
    private String description;

    public DataFileAdapter(Context context, String description) {
        super(context);
        this.description = description;
    }

    @Override
    public void convert(BaseViewHolder holder, List<DocAndVideoBean.AttachsBean> datas, int position) {
        DocAndVideoBean.AttachsBean attachsBean = datas.get(position);
        holder.setText2(R.id.fileNameTextView, datas.get(position).getAttachname());
        holder.setText2(R.id.fileDescTextView, description);
        // Suffix matching is exact and case-sensitive. "pdf" gives the PDF icon, and "xlsx" or
        // "xls" gives the Excel icon. Any other value, such as "PDF" or "docx", falls through to
        // the Word icon.
        if (attachsBean.getAttachsuffix().equals("pdf")){
            holder.setImageResource(R.id.docImageView, R.drawable.icon_learn_pdf);
        }else if (attachsBean.getAttachsuffix().equals("xlsx") || attachsBean.getAttachsuffix().equals("xls")){
            holder.setImageResource(R.id.docImageView, R.drawable.icon_learn_excel);
        }else{
            holder.setImageResource(R.id.docImageView, R.drawable.icon_learn_word);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_data_file_layout;
    }
}
