/*
 * Dialog that takes a daily sales figure, sends it to DaySalesPresenter with a store id, date and
 * staff name, and fills six text views with the figures that come back. createView inflates the
 * layout and finds the views; bindData, which uses them, then builds the presenter and wires the
 * two buttons. The confirm button leads through confirmSales to presenter.loadDaySales. The dialog
 * passes itself as the callback, so the presenter answers through onDaySales or onError.
 */
package com.zalterix.cloud.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.attendance.scheduling.DaySalesBean;
import com.zalterix.cloud.attendance.callback2.DaySalesCallback;
import com.zalterix.cloud.attendance.scheduling.presenter.DaySalesPresenter;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;

public class DaySalesDialog extends BaseDialog<DaySalesDialog> implements DaySalesCallback {

    private TextView expPreText;
    private TextView expWeekText;
    private TextView expProdText;
    private TextView actualPreText;
    private TextView actualWeekText;
    private TextView actualProdText;
    EditText salesEdit;
    private Button sureButton;
    private Button cancelButton;

    /**
     * Created in bindData, so confirmSales depends on bindData having run first.
     */
    DaySalesPresenter presenter;
    long storeId;
    String date;
    String staffName;

    /**
     * The three values are held unchanged and sent with every request confirmSales makes.
     */
    public DaySalesDialog(Context context, long storeId,String date,String staffName) {
        super(context);
        this.storeId = storeId;
        this.date = date;
        this.staffName = staffName;
    }

    @Override
    public View createView() {
        setWidthRatio(0.7f);
        setHeightRatio(0.8f);
        // A tap outside does not close the dialog, so a half-typed figure is not lost by accident.
        setCanceledOnTouchOutside(false);
        View view = View.inflate(context, R.layout.dialog_day_sales_layout, null);
        expPreText = (TextView) view.findViewById(R.id.expPreTextView);
        expWeekText = (TextView) view.findViewById(R.id.expWeekTextView);
        expProdText = (TextView) view.findViewById(R.id.expProdTextView);
        actualPreText = (TextView) view.findViewById(R.id.actualPreTextView);
        actualWeekText = (TextView) view.findViewById(R.id.actualWeekTextView);
        actualProdText = (TextView) view.findViewById(R.id.actualProdTextView);
        salesEdit = (EditText) view.findViewById(R.id.salesEditText);
        sureButton = (Button) view.findViewById(R.id.sureButton);
        cancelButton = (Button) view.findViewById(R.id.cancelButton);
        return view;
    }

    @Override
    public void bindData() {
        // The context is cast to Activity, so this dialog must be built with an Activity context
        // or this line throws ClassCastException.
        presenter = new DaySalesPresenter((Activity) context,this);
        sureButton.setOnClickListener(SalesConfirmListener.create(this));
        cancelButton.setOnClickListener(SalesCancelListener.create(this));
    }

    void confirmSales() {
        //没有限制大小
        String sales = salesEdit.getText().toString().trim();
        if(StringUtils2.isBlank(sales)){
            Toast.makeText(context,"请输入日均营业额",Toast.LENGTH_SHORT).show();
            return;
        }
        // The trimmed text must parse as a double. Blank or unparsable input stops with a toast and
        // sends no request.
        double value;
        try {
            // Example: "  1200.5 " trims to "1200.5" and parses to 1200.5, and "1e3" parses to
            // 1000.0. "abc" passes the blank check but fails here.
            value = Double.parseDouble(sales);
        } catch (NumberFormatException e) {
            Toast.makeText(context,"请输入日均营业额",Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is not dismissed, so onDaySales can later show the returned figures in it.
        presenter.loadDaySales(storeId, date, staffName, value);
    }

    @Override
    public void onDaySales(DaySalesBean bean) {
        // Getters with the yj prefix fill the exp views and the matching unprefixed getters fill
        // the actual views. The first two of each set get an hours suffix and the third gets a
        // yuan-per-hour suffix.
        expPreText.setText(bean.getYjrjgs() +"小时");
        expWeekText.setText(bean.getYjzzgs()+"小时");
        expProdText.setText(bean.getYjscl()+"元/小时");
        actualPreText.setText(bean.getRjgs()+"小时");
        actualWeekText.setText(bean.getZzgs()+"小时");
        actualProdText.setText(bean.getScl()+"元/小时");
    }

    @Override
    public void onError(String message) {
        // The presenter's message is shown as is, and the dialog stays open so the user can try
        // again.
        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
    }

}
