/*
 * Shows one store-check result. A getCheckResult request is built from the fragment arguments, and
 * the parsed CheckDetailBean fills the store, sign-in, item and reply sections. A getCheckScore
 * request keyed by the loaded ruid then fills the score text and the bar chart. Replies live in
 * the replies list, whose adapter is rebuilt each time the count changes; a successful addReply
 * prepends a locally built ReplyBean instead of reloading. Tapping an item opens
 * ProblemReplyActivity for a result, and the reply it returns is prepended to that item's own
 * reply list.
 */
package com.zalterix.cloud.frgment.check;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.BarChart;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.check.ProblemReplyActivity;
import com.zalterix.cloud.check.adapter.CheckDetailAdapter;
import com.zalterix.cloud.check.adapter.ReplyListAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.check.CheckDetailBean;
import com.zalterix.cloud.bean.check.CheckScoreBean;
import com.zalterix.cloud.bean.check.ReplyBean;
import com.zalterix.cloud.bean.user.UserBean;
import com.zalterix.cloud.f.b.check.CheckDetailPresenter;
import com.zalterix.cloud.misc.callback.TextCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.ChartUtils;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.ScreenUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.BottomChoiceDialog;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.NoScrollListView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshScrollView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.ArrayList;
import java.util.List;

/**
 * description:巡店详情
 */
public class CheckDetailFragment extends LazyLoadFragment implements TextCallback {

    /**
     * All three ids start at 0; while ruid stays 0 or below, lazyLoad identifies the check by
     * planId, storeId and position instead of ruid.
     */
    private long planId, storeId, ruid = 0;//planId 任务主id，storeId店铺Id
    private String storeName = "";//店铺名称
    /**
     * Request code for ProblemReplyActivity; onActivityResult ignores results that carry any other
     * code.
     */
    public static final int REPLY_REQUEST_CODE = 1;
    /**
     * Sent as "order" in the getCheckResult request, but only when no positive ruid was given.
     */
    private int position;
    /**
     * Tracks replies.size(): fillDetail sets it from the loaded list and onConfirm increments it
     * after prepending a reply.
     */
    private int replyCount = 0;
    //UI
    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshScrollView scrollView;//滚动控件
    private StateView stateView;//状态控件
    //基础信息
    private TextView storeNameTextView;//店铺名称
    private TextView storeScoreTextView;//店铺分数
    //条状统计图
    private BarChart scoreChart;//统计图
    //巡店信息
    private ItemInfoView signView;//已签到
    private ItemInfoView checkPatrolView;//巡店人员
    private ItemInfoView signTimeView;//签到时间
    private ItemInfoView rectDateView;//整改日期
    //签名
    private ImageView signatureImageView;
    //巡店项
    private TextView checkItemTextView;//巡店多少条目不合格
    private RelativeLayout noCheckLayout;//点击展开收起巡店项
    private StateView replyStateView;//状态
    ImageView shrinkImageView;//展开收起按钮
    NoScrollListView checkListView;
    private CheckDetailAdapter checkAdapter;
    //签退信息
    private RelativeLayout replyLayout;//回复布局
    private TextView replyTextView;//回复
    private ItemInfoView checkOutView;//签退
    private TextView checkOutTimeTextView;//签退时间
    private NoScrollListView replyListView;//回复列表
    private ReplyListAdapter replyAdapter;

    //Presenter
    CheckDetailPresenter presenter;

    //Model
    private List<ReplyBean> replies = new ArrayList<ReplyBean>();
    /**
     * Set by onError from the parsed response; loadScore, handleItemAction and handleInputClick
     * all read its ruid, so they assume a detail has already loaded.
     */
    CheckDetailBean checkDetail;

    /**
     * Stores each value under the key that onCreate reads back, so the ids travel in the fragment
     * arguments rather than in constructor fields.
     */
    public static CheckDetailFragment newInstance(long planId, long ruid, long storeId, String storeName, int position) {
        CheckDetailFragment checkDetailFragment = new CheckDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("planId", planId);
        bundle.putLong("storeId", storeId);
        bundle.putLong("ruid", ruid);
        bundle.putString("storeName", storeName);
        bundle.putInt("position", position);
        checkDetailFragment.setArguments(bundle);
        return checkDetailFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the ids keep their default 0, so lazyLoad takes the plan/store branch
        // with zero values.
        if (getArguments() != null) {
            planId = getArguments().getLong("planId");
            storeId = getArguments().getLong("storeId");
            storeName = getArguments().getString("storeName");
            position = getArguments().getInt("position");
            ruid = getArguments().getLong("ruid");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_check_detail_layout;
    }

    @Override
    protected void initView() {
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        scrollView = (RefreshScrollView) findView(R.id.scollView);
        storeNameTextView = (TextView) findView(R.id.storeNameTextView);
        storeScoreTextView = (TextView) findView(R.id.storeScoreTextView);
        scoreChart = (BarChart) findView(R.id.scoreBarChart);
        signView = (ItemInfoView) findView(R.id.signView);
        signTimeView = (ItemInfoView) findView(R.id.signTimeView);
        checkPatrolView = (ItemInfoView) findView(R.id.checkPatrolView);
        rectDateView = (ItemInfoView) findView(R.id.rectDateView);
        signatureImageView = (ImageView) findView(R.id.signatureImageView);
        checkItemTextView = (TextView) findView(R.id.checkItemTextView);
        noCheckLayout = (RelativeLayout) findView(R.id.noCheckLayout);
        shrinkImageView = (ImageView) findView(R.id.shrinkImageView);
        checkListView = (NoScrollListView) findView(R.id.checkListView);
        checkOutView = (ItemInfoView) findView(R.id.checkOutView);
        checkOutTimeTextView = (TextView) findView(R.id.checkOutTimeTextView);
        replyTextView = (TextView) findView(R.id.replyTextView);
        replyListView = (NoScrollListView) findView(R.id.replyListView);
        replyLayout = (RelativeLayout) findView(R.id.replyLayout);
        stateView = (StateView) findView(R.id.stateView);
        replyStateView = (StateView) findView(R.id.replyStateView);
        // Load-more and the swipe refresh gesture are both turned off for this page.
        scrollView.setHasLoadMore(false);
        refreshLayout.setEnabled(false);
        // The embedded lists are made non-focusable so that setting their adapters does not pull
        // focus and scroll the parent view down to them.
        checkListView.setFocusable(false);
        replyListView.setFocusable(false);
        // lazyLoad calls presenter, so initView must have run before any load starts.
        presenter = new CheckDetailPresenter(this);
        bindListeners();
    }

    private void bindListeners() {
        replyLayout.setOnClickListener(CheckDetailReplyClickListener.create(this));
        stateView.setOnRetryListener(CheckDetailRetryClickListener.create(this));
        //展开或收起巡店项
        noCheckLayout.setOnClickListener(CheckDetailToggleClickListener.create(this));
    }

    static void handleReplyClick(CheckDetailFragment fragment, View v) {
        fragment.showReplyDialog();
    }

    static void handleRetryClick(CheckDetailFragment fragment, View v) {
        fragment.lazyLoad();
    }

    /**
     * Uses the list's visibility as the toggle state: VISIBLE collapses it to GONE with the
     * collapse animation on the arrow, while GONE or INVISIBLE expands it with the expand
     * animation.
     */
    static void handleToggleClick(CheckDetailFragment fragment, View v) {
        if (fragment.checkListView.getVisibility() == View.VISIBLE) {
            fragment.checkListView.setVisibility(View.GONE);
            fragment.shrinkImageView.startAnimation(CommonUtils.createCollapseAnimation());
        } else {
            fragment.checkListView.setVisibility(View.VISIBLE);
            fragment.shrinkImageView.startAnimation(CommonUtils.createExpandAnimation());
        }
    }

    @Override
    protected void lazyLoad() {
        // Exactly one of the two id sets is sent, never both. For example, ruid 0 with planId 12,
        // storeId 5 and position 3 sends puid 12, storeuid 5 and order 3; ruid 40 sends only ruid
        // 40.
        JSONObject requestData = RequestData.getInstance().getCommRequestData("getCheckResult", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        if (ruid > 0) {
            requestData.put("ruid", ruid);
        } else {
            requestData.put("puid", planId);
            requestData.put("storeuid", storeId);
            requestData.put("order", position);
        }
        LogUtil.info("getCheckDetail   " + requestData.toString());
        presenter.loadCheckDetail(requestData.toString());
    }

    /**
     * 加载统计图及综合分数
     */
    private void loadScore() {
        // Uses the ruid of the loaded detail rather than the field, because the field stays 0 when
        // the page was opened by plan and store.
        JSONObject requestData = RequestData.getInstance().getCommRequestData("getCheckScore", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        requestData.put("ruid", checkDetail.getRuid());
        presenter.loadCheckDetailLogged(requestData.toString());
    }

    /**
     * 填充信息
     */
    private void fillDetail() {
        storeNameTextView.setText(storeName);
        signView.setContent("已签到");
        // Sign-in and sign-out times are parsed with seconds and shown without them, in slash
        // form; the rectification date is date-only in both formats.
        signTimeView.setContent(DateUtils.convertDateFormat(checkDetail.getSignintime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm"));
        rectDateView.setContent(DateUtils.convertDateFormat(checkDetail.getReformdate(), "yyyy-MM-dd", "yyyy/MM/dd"));
        checkPatrolView.setContent(checkDetail.getEmpname());
        //签名
        ImageUtils.loadImage(getActivity(), checkDetail.getSignature(), signatureImageView, R.drawable.icon_pic_load, R.drawable.icon_pic_load);
        //巡店条目
        checkItemTextView.setText(checkDetail.getNopasscount() + "巡检不合格");
        //巡店子项
        if (checkDetail.getItems() != null) {
            checkAdapter = new CheckDetailAdapter(getActivity(), checkDetail.getItems());
            checkListView.setAdapter(checkAdapter);
            //打开问题回复页面
            checkAdapter.setItemListener(CheckDetailItemListener.create(this));
        }
        //签退时间
        checkOutView.setContent("已签退");
        checkOutTimeTextView.setText(DateUtils.convertDateFormat(checkDetail.getSignouttime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm"));
        //回复
        replies = checkDetail.getReplies();
        // A null reply list is replaced with an empty one, so the count becomes 0 and onConfirm
        // can still add to it.
        if (replies == null) {
            replies = new ArrayList<ReplyBean>();
        }
        replyCount = replies.size();
        showReplyCount(replyCount);

    }

    /**
     * 显示条目
     */
    private void showReplyCount(int count) {
        // With at least one reply, hides the empty state, rebuilds the adapter over the current
        // replies list and puts the count into the reply_label format. With zero, it shows the
        // plain label and the empty message instead.
        if (count > 0) {
            replyStateView.setState(StateView.STATE_HIDDEN);
            replyAdapter = new ReplyListAdapter(getActivity(), replies);
            replyListView.setAdapter(replyAdapter);
            replyTextView.setText(String.format(getString(R.string.reply_label), count));
        } else {
            replyTextView.setText("回复");
            replyStateView.setState(StateView.STATE_EMPTY);
            replyStateView.setMessage("暂无回复");
        }
    }

    @Override
    public void onError(String s) {
        // The response is read twice: as a raw JSONObject for the shared status check, then as a
        // CheckDetailBean. On a passing check with a bean, the page is filled and the score
        // request starts. A null bean shows the empty state, and a failed check shows the server's
        // error message.
        JSONObject jsonObject = JSON.parseObject(s);
        LogUtil.info("getCheckDetailSuccess   " + s);
        if (CommonUtils.handleResponse(jsonObject, getActivity())) {
            checkDetail = JsonUtils.parseObject(s, CheckDetailBean.class);
            if (checkDetail != null) {
                fillDetail();
                //回复填充完成之后去填统计
                loadScore();
            } else {
                stateView.setState(StateView.STATE_EMPTY);
                stateView.setMessage("暂无数据");
            }
        } else {
            stateView.setState(StateView.STATE_EMPTY_DATA);
            stateView.setMessage(CommonUtils.getErrorMessage(jsonObject));
        }
    }

    @Override
    public void onWarning(String s) {
        // Shows the given text directly, without parsing it as JSON.
        stateView.setMessage(s);
        stateView.setState(StateView.STATE_EMPTY_DATA);
    }

    @Override
    public void onNotice(String s) {
        LogUtil.info("getCheckScoreSuccess---" + s);
        // The main state view is hidden only here, after the score is applied, so a successful
        // detail alone leaves it in whatever state it had. The score is wrapped in a font tag and
        // rendered through Html.fromHtml, so only the number takes the color.
        JSONObject jsonObject = JSON.parseObject(s);
        if (CommonUtils.handleResponse(jsonObject, getActivity())) {
            CheckScoreBean checkScoreBean = JsonUtils.parseObject(s, CheckScoreBean.class);
            if (checkScoreBean != null) {
                String tip = "<font color=\"#FA5967\">" + checkScoreBean.getScore() + "</font>分";
                storeScoreTextView.setText(Html.fromHtml(tip));
                fillScoreChart(checkScoreBean);
                stateView.setState(StateView.STATE_HIDDEN);
            } else {
                stateView.setState(StateView.STATE_EMPTY);
                stateView.setMessage("暂无数据");
            }
        } else {
            stateView.setState(StateView.STATE_EMPTY_DATA);
            stateView.setMessage(CommonUtils.getErrorMessage(jsonObject));
        }
    }

    @Override
    public void onDelete(String s) {
        // Shows the given text as-is in the empty-data state.
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(s);
    }

    @Override
    public void onConfirm(String s, BottomChoiceDialog dialog, String content) {
        // Dismisses the loading indicator in both branches. On success it builds a ReplyBean from
        // the typed content, the current user and the current time in the server's yyyy-MM-dd
        // HH:mm:ss form, then inserts it at index 0 so it lists first. The count is then bumped
        // and redisplayed without any reload.
        JSONObject jsonObject = JSON.parseObject(s);
        dismissLoading();
        if (CommonUtils.handleResponse(jsonObject, getActivity())) {
            dialog.dismiss();
            Toast.makeText(getActivity(), "回复成功！", Toast.LENGTH_SHORT).show();
            ReplyBean reply = new ReplyBean();
            reply.setContent(content);
            UserBean userBean = UserStore.getCurrentUser();
            reply.setReplier(userBean.getUseruid());
            reply.setReplieravatar(userBean.getAvatar());
            reply.setRepliername(userBean.getUsername());
            reply.setReplytime(DateUtils.formatMillis("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()));
            replies.add(0, reply);
            replyCount++;
            showReplyCount(replyCount);
        } else {
            Toast.makeText(getActivity(), "回复失败！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCopy(String s) {
        // Ends the loading indicator and reports failure, leaving the reply list and count
        // unchanged.
        dismissLoading();
        Toast.makeText(getActivity(), "回复失败！", Toast.LENGTH_SHORT).show();
    }

    final void showReplyDialog() {
        // Builds the bottom input dialog from dialog_reply_layout and opens the keyboard on its
        // edit text right away. The dialog and edit text go to the listeners so the send handler
        // can read the text and close the dialog.
        final BottomChoiceDialog choiceDialog = new BottomChoiceDialog(getActivity(), R.style.BottomViewTheme_Defalut, R.layout.dialog_reply_layout);
        choiceDialog.setCancelable(true);
        View contentView = choiceDialog.getContentView();
        ImageView replySendBtn = (ImageView) contentView.findViewById(R.id.replySendBtn);
        EditText replyEditText = (EditText) contentView.findViewById(R.id.replyEditText);
        ScreenUtils.showKeyboard(replyEditText);
        //返回键关闭弹窗后延迟隐藏键盘
        choiceDialog.setOnKeyListener(CheckDetailKeyListener.create(this, choiceDialog));
        replySendBtn.setOnClickListener(CheckDetailInputClickListener.create(this, replyEditText, choiceDialog));
        replyEditText.setOnClickListener(CheckDetailEditClickListener.create(replyEditText));
    }

    /**
     * Sends the tapped item's position and id plus the check's ruid; the returned reply comes back
     * through onActivityResult under REPLY_REQUEST_CODE.
     */
    static void handleItemAction(CheckDetailFragment fragment, int itemPosition, long itemId) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.position", itemPosition);
        bundle.putLong("extras.itemId", itemId);
        bundle.putLong("extras.checkId", fragment.checkDetail.getRuid());
        fragment.openActivityForResultWithBundle(ProblemReplyActivity.class, bundle, REPLY_REQUEST_CODE);
    }

    static boolean handleKey(CheckDetailFragment fragment, BottomChoiceDialog choiceDialog, DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Returns false in every case, so the event is never consumed and the dialog's default
        // handling also runs. An OnKeyListener gets both the down and the up event of a press, so
        // this block runs for each. The keyboard is hidden 2000 ms later on a Handler bound to the
        // calling thread's looper.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            choiceDialog.dismiss();
            new Handler().postDelayed(CheckDetailHideKeyboardRunnable.create(fragment), 2000L);
        }
        return false;
    }

    static void hideKeyboard(CheckDetailFragment fragment) {
        ScreenUtils.hideKeyboard(fragment.getActivity());
    }

    static void handleInputClick(CheckDetailFragment fragment, EditText replyEditText, BottomChoiceDialog choiceDialog, View v) {
        // isClickAllowed gates repeated taps. The text is trimmed before the checks, and blank
        // text or more than 300 Java chars gets a toast with the dialog left open; for example,
        // 300 chars passes and 301 fails. Valid text goes out as addReply with the user id and the
        // check's ruid, and the content is also handed to submitCheck so onConfirm can build the
        // local reply.
        if (CommonUtils.isClickAllowed()) {
            String content = replyEditText.getText().toString().trim();
            if (StringUtils2.isEmpty((CharSequence) content)) {
                Toast.makeText(fragment.getActivity(), "请输入内容", Toast.LENGTH_SHORT).show();
            } else if (content.length() > 300) {
                Toast.makeText(fragment.getActivity(), "输入的内容不能超过300字", Toast.LENGTH_SHORT).show();
            } else {
                fragment.showLoading("正在提交....");
                UserBean userBean = UserStore.getCurrentUser();
                JSONObject requestData = RequestData.getInstance().getCommRequestData("addReply", userBean.getEnCode(), userBean.getToken());
                requestData.put("useruid", userBean.getUseruid());
                requestData.put("ruid", fragment.checkDetail.getRuid());
                requestData.put("content", content);
                fragment.presenter.submitCheck(requestData.toString(), choiceDialog, content);
                choiceDialog.dismiss();
            }
        }
    }

    static void handleEditClick(EditText replyEditText, View v) {
        // Lets the edit text take focus by touch once it has been tapped.
        replyEditText.setFocusableInTouchMode(true);
    }

    /**
     * 填充统计图
     */
    private void fillScoreChart(CheckScoreBean checkScoreBean) {
        // Flattens the score items into four parallel lists, where index i in each list belongs to
        // item i: the name, the statistics value as a float, the score and the total. A null or
        // empty item list leaves the chart untouched.
        List<CheckScoreBean.ItemsBean> items = checkScoreBean.getItems();
        if (items != null && items.size() > 0) {
            List<String> names = new ArrayList<String>();
            List<Float> values1 = new ArrayList<Float>();
            List<Integer> values2 = new ArrayList<Integer>();
            List<Integer> values3 = new ArrayList<Integer>();
            CheckScoreBean.ItemsBean itemsBean;
            for (int i = 0; i < items.size(); i++) {
                itemsBean = items.get(i);
                names.add(itemsBean.getSubjectname());
                values1.add((float) itemsBean.getStatistics());
                values2.add(itemsBean.getScore());
                values3.add(itemsBean.getTotal());
            }
            // pass and avg come from the bean itself rather than from the items.
            ChartUtils.setupBarChartWithValues(scoreChart, checkScoreBean.getPass(), checkScoreBean.getAvg(), true, "%", names, values1, values2, values3, "#FF5869", "#1DD2A5", Color.parseColor("#508CEE"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only an OK result that has data and REPLY_REQUEST_CODE. The "position" extra, 0
        // if absent, picks the item in checkAdapter; the returned reply is prepended to that
        // item's replies, and notifyDataSetInvalidated makes the list redraw.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REPLY_REQUEST_CODE) {
                int position = data.getIntExtra("position", 0);
                ReplyBean reply = (ReplyBean) data.getSerializableExtra("bean");
                CheckDetailBean.ItemsBean itemsBean = (CheckDetailBean.ItemsBean) checkAdapter.getItem(position);
                itemsBean.getReplies().add(0, reply);
                checkAdapter.notifyDataSetInvalidated();
            }
        }
    }


}
