/*
 * Builds the profile page: user name and position, unread-message badges, a version entry, and
 * shortcuts to messages, feedback, sharing, invitation code and role or position switching.
 * initView reads the user from UserStore and both the version and notification counts from the
 * host activity cast to MainActivity, so the fragment must be attached to a MainActivity. Badges
 * start from MainActivity's counts and later follow List<NotificationNumBean> events on the
 * default EventBus, registered in initView and dropped in onDestroy. Static handlers take the
 * fragment as an argument and are wired through listener classes in bindClickListeners;
 * onAppBarOffsetChanged keeps a CollapseState to swap the toolbar title.
 */
package com.zalterix.cloud.frgment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.MainActivity;
import com.zalterix.cloud.activity.login.ChoiceRoleActivity;
import com.zalterix.cloud.activity.login.PostSelectionActivity;
import com.zalterix.cloud.activity.me.AttendanceMessageActivity;
import com.zalterix.cloud.activity.me.CheckMessageActivity;
import com.zalterix.cloud.activity.me.FeedbackActivity;
import com.zalterix.cloud.activity.me.PersonalInfoActivity;
import com.zalterix.cloud.activity.me.SystemMessageActivity;
import com.zalterix.cloud.activity.me.TrainExamMessageActivity;
import com.zalterix.cloud.activity.me.VersionInfoActivity;
import com.zalterix.cloud.base.BaseFragment;
import com.zalterix.cloud.bean.VersionBean;
import com.zalterix.cloud.bean.me.NotificationNumBean;
import com.zalterix.cloud.bean.user.UserBean;
import com.zalterix.cloud.net.user.InvitationCodeFetcher;
import com.zalterix.cloud.notify.callback.NotifyMarkCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.ScreenUtils;
import com.zalterix.cloud.utils.ShareUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.ItemMeView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment implements NotifyMarkCallback {

    private AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbar;
    TextView titleTextView;
    /**
     * Last state seen by onAppBarOffsetChanged; it starts null, so the first offset reported
     * always sets a title.
     */
    CollapseState state;
    private TextView nameTextView;
    private TextView positionTextView;
    private LinearLayout infoLayout;
    ItemMeView checkMsgView;
    ItemMeView trainExamMsgView;
    ItemMeView attendanceMsgView;
    ItemMeView systemMsgView;
    private ItemMeView announcementView;
    private ItemMeView feedbackView;
    private ItemMeView updateVersionView;
    private ItemMeView helpView;
    private ItemMeView shareView;
    private ItemMeView shareCodeView;
    private Button changeRoleBtn;
    /**
     * Read once in initView; the collapsed toolbar title uses this name.
     */
    UserBean user;
    private Button changePositionBtn;
    InvitationCodeFetcher mePresenter;
    /**
     * Null when MainActivity has no version info; passed unchanged to the personal info and
     * version screens.
     */
    VersionBean version;
    private LinearLayout rootLayout;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me_layout;
    }

    @Override
    protected void initView() {
        appBarLayout = (AppBarLayout) findView(R.id.app_bar);
        rootLayout = (LinearLayout) findView(R.id.rootLayout);
        collapsingToolbar = (CollapsingToolbarLayout) findView(R.id.toolbar_layout);
        titleTextView = (TextView) findView(R.id.titleTextView);
        nameTextView = (TextView) findView(R.id.nameTextView);
        positionTextView = (TextView) findView(R.id.positionTextView);
        infoLayout = (LinearLayout) findView(R.id.infoLayout);


        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        announcementView = (ItemMeView) findView(R.id.announcementView);
        checkMsgView = (ItemMeView) findView(R.id.checkMsgView);
        trainExamMsgView = (ItemMeView) findView(R.id.trainExamMsgView);
        attendanceMsgView = (ItemMeView) findView(R.id.attendanceMsgView);
        systemMsgView = (ItemMeView) findView(R.id.systemMsgView);
        feedbackView = (ItemMeView) findView(R.id.feedbackView);
        updateVersionView = (ItemMeView) findView(R.id.updateVersionView);
        helpView = (ItemMeView) findView(R.id.helpView);
        shareView = (ItemMeView) findView(R.id.shareView);
        shareCodeView = (ItemMeView) findView(R.id.shareCodeView);
        changeRoleBtn = (Button) findView(R.id.changeRoleBtn);
        changePositionBtn = (Button) findView(R.id.changePositionBtn);
        mePresenter = new InvitationCodeFetcher(getActivity(), this);
        user = UserStore.getCurrentUser();
        version = ((MainActivity) getActivity()).getVersion();
        // A badge of 1 marks that a newer version is available; with no version info the badge is
        // left unset.
        if (version != null && CommonUtils.isUpdateAvailable(getActivity(), version.getVersion())) {
            updateVersionView.setBadge(1);
        }
        updateVersionView.setContent("V"+ScreenUtils.getVersionName(getActivity()));
        titleTextView.setText(user.getUsername());
        nameTextView.setText(user.getUsername());
        collapsingToolbar.setCollapsedTitleGravity(Gravity.CENTER);
        collapsingToolbar.setExpandedTitleGravity(Gravity.CENTER);
        //设置 CollapsingToolbarLayout 展开时的标题字体颜色
        collapsingToolbar.setExpandedTitleColor(Color.WHITE);
        //设置 CollapsingToolbarLayout 收缩后的 Toolbar 字体颜色
        collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
        // The page is made taller than the screen by one action bar height so it can scroll far
        // enough to collapse the app bar, e.g. a 1920-pixel screen with a 168-pixel action bar
        // gives a minimum of 2088.
        DisplayMetrics dm = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        int actionBarHeight = 0;
        TypedValue value = new TypedValue();
        // If the theme doesn't resolve actionBarSize, actionBarHeight stays 0 and only the screen
        // height is used.
        if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
        }
        rootLayout.setMinimumHeight(height + actionBarHeight);
        positionTextView.setText(CommonUtils.getPositionName(user.getPostion()));
        // The change-position button appears only when the sp_multiple_posts flag is set.
        changePositionBtn.setVisibility(SpUtils.getBoolean("sp_multiple_posts")?View.VISIBLE:View.GONE);
        shareCodeView.setVisibility(user.getPostion()==4?View.VISIBLE:View.VISIBLE);
        // 根据 AppBarLayout 的滚动位置切换标题显示
        appBarLayout.addOnOffsetChangedListener(MeAppBarOffsetListener.create(this));
        // The change-role button appears only when the sp_isexperience flag is set.
        if (SpUtils.getBoolean("sp_isexperience")) {
            changeRoleBtn.setVisibility(View.VISIBLE);
        } else {
            changeRoleBtn.setVisibility(View.GONE);
        }
        bindClickListeners();
        // Seeds badges from the counts MainActivity already holds; later changes arrive through
        // userEventBus.
        updateBadges(((MainActivity) getActivity()).getNotifications());
    }

    private void bindClickListeners() {
        infoLayout.setOnClickListener(MeInfoClickListener.create(this));
        updateVersionView.setOnClickListener(MeVersionClickListener.create(this));
        checkMsgView.setOnClickListener(MeCheckMsgClickListener.create(this));
        trainExamMsgView.setOnClickListener(MeTrainExamMsgClickListener.create(this));
        attendanceMsgView.setOnClickListener(MeAttendanceMsgClickListener.create(this));
        systemMsgView.setOnClickListener(MeSystemMsgClickListener.create(this));
        shareView.setOnClickListener(MeShareClickListener.create(this));
        feedbackView.setOnClickListener(MeFeedbackClickListener.create(this));
        changeRoleBtn.setOnClickListener(MeChangeRoleClickListener.create(this));
        changePositionBtn.setOnClickListener(MeChangePositionClickListener.create(this));
        shareCodeView.setOnClickListener(MeShareCodeClickListener.create(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Delivered on the main thread because the handler updates views; since EventBus matches on
     * the event's class and its interfaces, any List posted to the default bus reaches this
     * method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(List<NotificationNumBean> notificationNumBeans) {
        updateBadges(notificationNumBeans);
    }

    /**
     * Every call first resets the four message badges to 0 and then applies each bean's count, so
     * types missing from the list end with no badge; null or empty input only clears.
     */
    public void updateBadges(List<NotificationNumBean> notificationNumBeans) {
        if (notificationNumBeans != null && notificationNumBeans.size() > 0) {
            clearBadges();
            com.annimon.stream.Stream.of(notificationNumBeans).forEach(MeNotificationCallback.create(this));
        } else {
            clearBadges();
        }
    }

    /**
     * Covers the four message items only; the version badge is left as set in initView.
     */
    private void clearBadges() {
        systemMsgView.setBadge(0);
        checkMsgView.setBadge(0);
        trainExamMsgView.setBadge(0);
        attendanceMsgView.setBadge(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so the bus stops delivering events after the
        // fragment is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showMarkError(String msg) {
        ShareUtils.shareText(getActivity(), msg);
    }

    @Override
    public void showMarkMessage(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * INTERNEDIATE covers any offset strictly between fully expanded and fully collapsed.
     */
    private enum CollapseState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE,
    }


    static void onInfoClick(MeFragment fragment, View view) {
        // Receives the same VersionBean as the version screen, under a different extras key, and
        // it may be null.
        Bundle bundle = new Bundle();
        bundle.putSerializable("extras.version", fragment.version);
        fragment.openActivityWithBundle(PersonalInfoActivity.class, bundle);
    }

    static void onVersionClick(MeFragment fragment, View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extras.versionInfo", fragment.version);
        fragment.openActivityWithBundle(VersionInfoActivity.class, bundle);
    }

    static void onCheckMsgClick(MeFragment fragment, View view) {
        fragment.openActivity(CheckMessageActivity.class);
    }

    static void onTrainExamMsgClick(MeFragment fragment, View view) {
        fragment.openActivity(TrainExamMessageActivity.class);
    }

    static void onAttendanceMsgClick(MeFragment fragment, View view) {
        fragment.openActivity(AttendanceMessageActivity.class);
    }

    static void onSystemMsgClick(MeFragment fragment, View view) {
        fragment.openActivity(SystemMessageActivity.class);
    }

    static void onShareClick(MeFragment fragment, View view) {
        ShareUtils.shareImage(fragment.getActivity(), R.drawable.icon_download_app);
    }

    static void onFeedbackClick(MeFragment fragment, View view) {
        fragment.openActivity(FeedbackActivity.class);
    }

    static void onChangeRoleClick(MeFragment fragment, View view) {
        // Builds its own Intent instead of using openActivityWithBundle, passing the mobile number
        // stored under sp_experience_mobile.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("extras.Mobile", SpUtils.getString("sp_experience_mobile"));
        intent.putExtras(bundle);
        intent.setClass(fragment.getActivity(), ChoiceRoleActivity.class);
        fragment.getActivity().startActivity(intent);
    }

    static void onChangePositionClick(MeFragment fragment, View view) {
        fragment.openActivity(PostSelectionActivity.class);
    }

    static void onShareCodeClick(MeFragment fragment, View view) {
        // mePresenter was built in initView with this fragment as its NotifyMarkCallback.
        fragment.mePresenter.fetchInvitationCode();
    }

    /**
     * verticalOffset is 0 when fully expanded and reaches minus getTotalScrollRange when fully
     * collapsed, e.g. with a range of 300, offset 0 gives EXPANDED, -300 gives COLLAPSED and -120
     * gives INTERNEDIATE. Comparing with the stored state makes each title change run once per
     * transition instead of on every scroll step.
     */
    static void onAppBarOffsetChanged(MeFragment fragment, AppBarLayout layout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (fragment.state != CollapseState.EXPANDED) {
                fragment.state = CollapseState.EXPANDED;
                // Expanded, the name already shows in nameTextView, so the toolbar title is
                // cleared.
                fragment.collapsingToolbar.setTitle("");
            }
        } else if (Math.abs(verticalOffset) >= layout.getTotalScrollRange()) {
            if (fragment.state != CollapseState.COLLAPSED) {
                fragment.collapsingToolbar.setTitle(fragment.user.getUsername());
                fragment.state = CollapseState.COLLAPSED;
            }
        } else if (fragment.state != CollapseState.INTERNEDIATE) {
            // Leaving the collapsed state also hides titleTextView.
            if (fragment.state == CollapseState.COLLAPSED) {
                fragment.titleTextView.setVisibility(View.GONE);
            }
            fragment.collapsingToolbar.setTitle("");
            fragment.state = CollapseState.INTERNEDIATE;
        }
    }

    static void onNotificationUpdate(MeFragment fragment, NotificationNumBean bean) {
        // typegroup 1, 2 and 3 go to the system, check and train-exam badges; any other value
        // updates the attendance badge, and each view is null-checked before its badge is set.
        int typegroup = bean.getTypegroup();
        int noreadnum = bean.getNoreadnum();
        if (typegroup == 1) {
            if (fragment.systemMsgView != null) {
                fragment.systemMsgView.setBadge(noreadnum);
            }
        } else if (typegroup == 2) {
            if (fragment.checkMsgView != null) {
                fragment.checkMsgView.setBadge(noreadnum);
            }
        } else if (typegroup == 3) {
            if (fragment.trainExamMsgView != null) {
                fragment.trainExamMsgView.setBadge(noreadnum);
            }
        } else if (fragment.attendanceMsgView != null) {
            fragment.attendanceMsgView.setBadge(noreadnum);
        }
    }
}
