/*
 * Displays the scheduling abnormalities for one store and day and offers four actions on them. The
 * host calls bindData only after initView, because bindData writes to the views found there.
 * bindData also stores the list, date and store id that the static click handlers and
 * onShiftTypeSelected read later. Auto scheduling runs through AutoShiftPresenter, which reports
 * back through onFinish or onError; onFinish refreshes the host activity and then shows a
 * one-button confirmation. Until bindData runs, date is null, storeId is 0 and the list is null,
 * so the list-based handlers only show a toast.
 */
package com.zalterix.cloud.frgment.attendance.scheduling;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.scheduling.ChooseShiftTypeActivity;
import com.zalterix.cloud.activity.attendance.scheduling.SchedulingExceptionActivity;
import com.zalterix.cloud.activity.attendance.scheduling.SchedulingResultActivtiy;
import com.zalterix.cloud.activity.attendance.scheduling.TuneOffExceptionActivity;
import com.zalterix.cloud.attendance.scheduling.adapter.AbnormalAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingResultBean;
import com.zalterix.cloud.dialog.AutoShiftDialog;
import com.zalterix.cloud.attendance.scheduling.presenter.AutoShiftPresenter;
import com.zalterix.cloud.attendance.callback2.ActionCallback;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

import java.io.Serializable;
import java.util.List;

public class AbnormalFragment extends LazyLoadFragment implements ActionCallback{

    private TextView timeText,warnText,errorText,hoursText,staffText;
    private ListView listView;
    private Button singleButton,evenButton,tuneButton,autoButton;


    /**
     * Created in initView with this fragment as its ActionCallback, so onShiftTypeSelected must
     * not run before initView.
     */
    AutoShiftPresenter presenter;
    /**
     * This is replaced on every bind, so an empty bind leaves the buttons with no abnormalities.
     */
    List<SchedulingResultBean.AbnormitieBean> abnormalList;
    private AbnormalAdapter adapter;
    String date;
    long storeId;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_abnormal_layout;
    }

    @Override
    protected void initView() {
        timeText = (TextView)findView(R.id.timeTextView);
        listView = (ListView)findView(R.id.listView);
        warnText = (TextView)findView(R.id.warnTextView);
        errorText = (TextView)findView(R.id.errorTextView);
        hoursText = (TextView)findView(R.id.hoursTextView);
        staffText = (TextView)findView(R.id.staffTextView);
        singleButton = (Button)findView(R.id.singleButton);
        evenButton = (Button)findView(R.id.evenButton);
        tuneButton = (Button)findView(R.id.tuneButton);
        autoButton = (Button)findView(R.id.autoButton);
        presenter = new AutoShiftPresenter(getActivity(),this);


        singleButton.setOnClickListener(AbnormalActionClickListener.create(this));
        evenButton.setOnClickListener(AbnormalClickListener.create(this));
        tuneButton.setOnClickListener(AbnormalTuneClickListener.create(this));
        autoButton.setOnClickListener(AbnormalAutoShiftClickListener.create(this));

    }

    // option index 0..2 maps to shift mode 1..3
    void onShiftTypeSelected(int which){
        // The loading indicator stays up until the presenter answers through onFinish or onError.
        showLoading("正在操作...");
        switch (which){
            case 0:
                presenter.autoSchedule(storeId,1,date);
                break;
            case 1:
                presenter.autoSchedule(storeId,2,date);
                break;
            case 2:
                presenter.autoSchedule(storeId,3,date);
                break;
            default:
                break;
        }
    }


    public void bindData(List<SchedulingResultBean.AbnormitieBean> abnormalList,String date,long storeId,String errorsStr){
        this.date = date;
        this.storeId = storeId;
        // Expects date as yyyy-MM-dd; it is shown in the year年month月day日 pattern, then two spaces,
        // then the Chinese weekday name.
        timeText.setText(DateUtils.convertDateFormat(date,"yyyy-MM-dd", "yyyy年MM月dd日") + "  " + DateUtils.getChineseWeekday(date));
        // errorsStr must not be null, because replace runs before the blank check; each comma
        // becomes a line break, so "a,b" shows on two lines.
        errorText.setText(errorsStr.replace(",","\n"));
        // hoursText is shown only when errorsStr has non-blank text.
        hoursText.setVisibility(StringUtils2.isBlank(errorsStr) ? View.GONE : View.VISIBLE);
        // An empty or null list hides the list and its header and shows warnText.
        this.abnormalList = abnormalList;
        if (abnormalList != null && abnormalList.size() > 0){
            // Each non-empty bind builds a fresh adapter; an empty bind keeps the old adapter but
            // hides the list.
            adapter = new AbnormalAdapter(abnormalList);
            listView.setAdapter(adapter);
            staffText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            warnText.setVisibility(View.GONE);
        }else{
            staffText.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            warnText.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void lazyLoad() {

    }


    @Override
    public void onFinish() {
        dismissLoading();
        ((SchedulingResultActivtiy)getActivity()).refreshData();
        showCompleteDialog();
    }

    @Override
    public void onError(String msg) {
        dismissLoading();
        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
    }


    private void showCompleteDialog(){
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        // Cancel is hidden and outside touches are ignored, so the single confirm button is the
        // only way to close the dialog; its one listener matches the one button text.
        dialog.setCancelVisible(false);
        dialog.setMessage("操作完成，如仍异常，请做调班操作！");
        dialog.setMessageColor(Color.parseColor("#000000"));
        dialog.setButtonBackground(Color.parseColor("#00000000"));
        dialog.setMessageSize(10.0F);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setButtonTextSize(17);
        dialog.setButtonTexts(new String[]{"确定"});
        dialog.setDefaultIndex(1);
        dialog.setButtonColors(new int[]{Color.parseColor("#333333")});
        dialog.setButtonListeners(new DialogButtonListener[]{AbnormalDialogCallback.create(dialog)});
        dialog.show();
    }

    static void onActionClick(AbnormalFragment fragment, View v) {
        // Opens the shift-type chooser without passing the date or store id.
        fragment.openActivity(ChooseShiftTypeActivity.class);
    }

    static void onAbnormalClick(AbnormalFragment fragment, View v) {
        // Needs at least one abnormality; the list goes into the bundle under "bean" and must be a
        // Serializable implementation or the cast throws.
        if (fragment.abnormalList != null && fragment.abnormalList.size() >= 1){
            Bundle bundle = new Bundle();
            bundle.putLong("storeid",fragment.storeId);
            bundle.putString("date",fragment.date);
            bundle.putSerializable("bean",(Serializable)fragment.abnormalList);
            fragment.openActivityWithBundle(TuneOffExceptionActivity.class,bundle);
        }else{
            Toast.makeText(fragment.getActivity(),"无排班异常",Toast.LENGTH_SHORT).show();
        }
    }

    static void onTuneClick(AbnormalFragment fragment, View v) {
        if (fragment.abnormalList != null && fragment.abnormalList.size() >= 1){
            Bundle bundle = new Bundle();
            // Same extras as onAbnormalClick plus type 1, sent to the exception screen instead.
            bundle.putInt("type",1);
            bundle.putString("date",fragment.date);
            bundle.putLong("storeid",fragment.storeId);
            bundle.putSerializable("bean",(Serializable)fragment.abnormalList);
            fragment.openActivityWithBundle(SchedulingExceptionActivity.class,bundle);
        }else{
            Toast.makeText(fragment.getActivity(),"无排班异常",Toast.LENGTH_SHORT).show();
        }
    }

    static void onAutoShiftClick(AbnormalFragment fragment, View v) {
        AutoShiftDialog typeDialog = new AutoShiftDialog(fragment.getActivity());
        typeDialog.show();
        typeDialog.setListener(AbnormalPositionListener.create(fragment));
    }

    static void onDialogAction(ConfirmDialog dialog) {
        // Only closes the dialog; the data was already refreshed in onFinish before it appeared.
        dialog.dismiss();
    }
}
