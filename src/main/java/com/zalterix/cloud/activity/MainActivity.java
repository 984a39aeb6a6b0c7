/*
 * Hosts the main screen: a pager that cannot be swiped, with a data page, a function page and a
 * "me" page, switched by the bottom tab bar. A version check is posted from initView and again on
 * every resume. Either version callback records whether an update is pending, then fetches
 * notification counts. The badge on the third tab and on the app icon is the sum of unread counts,
 * plus one when an update is pending. The fetched list is kept and posted on EventBus. The back
 * key must be pressed twice within two seconds to exit, and an experience session clears its
 * stored data on the way out.
 */
package com.zalterix.cloud.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.umeng.socialize.UMShareAPI;
import com.zalterix.cloud.R;
import com.zalterix.cloud.YxtApp;
import com.zalterix.cloud.adapter2.FragmentPagerListAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.VersionBean;
import com.zalterix.cloud.bean.me.NotificationNumBean;
import com.zalterix.cloud.bean.user.UserBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.frgment.DataFragment;
import com.zalterix.cloud.frgment.FuncFragment;
import com.zalterix.cloud.frgment.MeFragment;
import com.zalterix.cloud.presenter.UpdateChecker;
import com.zalterix.cloud.net.user.NotificationCountFetcher;
import com.zalterix.cloud.notify.callback.NotifyCountCallback;
import com.zalterix.cloud.notify.callback.VersionCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.bottomTab.BottomTabIndicator;
import com.zalterix.cloud.widget.bottomTab.OnTabChangedListener;
import com.zalterix.cloud.widget.viewPager.ExamViewPager;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import pl.com.salsoft.sqlitestudioremote.SQLiteStudioService;

public class MainActivity extends BaseActivity implements NotifyCountCallback, VersionCallback {

    /**
     * Static, so it is shared by every instance of this activity; it holds the time in
     * milliseconds of the last back press that showed the exit toast. Starting at zero makes the
     * first press always fall outside the two-second window.
     */
    private static long lastBackPressedTime = 0;

    private BottomTabIndicator tabIndicator;
    private ExamViewPager viewPager;
    private List<Fragment> fragments;
    private FragmentPagerListAdapter pagerAdapter;
    /**
     * Kept in a field so that selecting tab 0 can call refresh on this same instance.
     */
    DataFragment dataFragment;
    private MeFragment meFragment;
    /**
     * Reports its result back through showVersionInfo or showVersionUpdate, because this activity
     * is passed in as the callback.
     */
    UpdateChecker updatePresenter = null;
    // 角标个数
    private NotificationCountFetcher badgePresenter = null;
    /**
     * Last list delivered to showNotifyCounts; it stays null until the first successful fetch.
     */
    private List<NotificationNumBean> notifications;
    private VersionBean versionBean;
    private StateView stateView;
    /**
     * Set to true by showVersionInfo and to false by showVersionUpdate; when true it adds one to
     * every badge count.
     */
    private boolean hasUpdate = false;

    @Override
    protected void initView() {
        stateView = (StateView) findView(R.id.stateView);
        tabIndicator = (BottomTabIndicator) findView(R.id.bottomLayout);
        viewPager = (ExamViewPager) findView(R.id.viewPager);

        titleBar.setVisibility(View.GONE);
        // Pages change only through the tab indicator, never by swiping.
        viewPager.setScrollable(false);
        stateView.setVisibility(View.GONE);
        // The order sets the indexes: 0 is the data page, 1 the function page and 2 the me page.
        // Index 2 must stay the me page, because the badge code writes to getTabItem(2).
        fragments = new ArrayList<>();
        dataFragment = new DataFragment();
        meFragment = MeFragment.newInstance();
        fragments.add(dataFragment);
        fragments.add(FuncFragment.newInstance());
        fragments.add(meFragment);

        pagerAdapter = new FragmentPagerListAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(pagerAdapter);

        tabIndicator.setViewPager(viewPager);
        // Both collaborators take this activity as their context and as their result callback.
        updatePresenter = new UpdateChecker(this, this);
        badgePresenter = new NotificationCountFetcher(this, this);

        LogUtil.info("myApiKey com.zalterix.data.cloud");

        AppConfig.filterNames.add("");
        AppConfig.filterNames.add("");
        AppConfig.filterNames.add("");
        AppConfig.filterNames.add("");
        AppConfig.filterNames.add("");

        // The SQLiteStudio remote service runs only while logging is enabled; onDestroy stops it
        // under the same flag.
        if (LogUtil.enabled) {
            SQLiteStudioService.instance().start(this);
        }

        if (!"com.zalterix.data.cloud".equals("com.yxtong.cloud")) {
            // Runs one second after view setup. onResume also posts a check after 500 ms, so the
            // first launch triggers two version checks.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updatePresenter.checkVersion(MainActivity.this, false, true, null);
                }
            }, 1000);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_layout;
    }

    @Override
    protected void initData() {

        // Only position 0 does anything: it refreshes the data page each time that tab is
        // selected. Other positions are ignored.
        tabIndicator.setOnTabChangedListner(new OnTabChangedListener() {
            @Override
            public void onTabChanged(int position) {
                switch (position) {
                    case 0:
                        if (dataFragment != null)
                            dataFragment.refresh();
                        break;
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation, so version state and badge
        // counts are refreshed each time the screen returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updatePresenter.checkVersion(MainActivity.this, false, true, null);

            }
        }, 500);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity.
        UMShareAPI.get(this).release();

        if (LogUtil.enabled) {
            SQLiteStudioService.instance().stop();
        }

    }

    /**
     * Reads the asset fun.txt line by line and logs the part of each non-empty line before the
     * first '+'. For example, "abc+def" logs "main--->abc", and a line with no '+' is logged
     * whole. An IOException is only printed.
     */
    public void logFunFile() {
        try {
            InputStream is = getAssets().open("fun.txt");
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader reader = new BufferedReader(isr);
            String temp;
            while ((temp = reader.readLine()) != null) {
                if (!"".equals(temp)) {
                    LogUtil.info("main--->" + temp.split("\\+")[0]);
                }
            }
            isr.close();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showNotifyCounts(List<NotificationNumBean> results) {
        // Sums getNoreadnum over all results. For example, counts of 3 and 2 with an update
        // pending give a badge of 6. An empty list gives 0, or 1 if an update is pending.
        int badgeCounts = Stream.of(results).mapToInt(UnreadCountExtractor.getInstance()).sum();
        tabIndicator.getTabItem(2).setBadgeCount(hasUpdate ? badgeCounts + 1 : badgeCounts);
        CommonUtils.updateBadgeCount(this, hasUpdate ? badgeCounts + 1 : badgeCounts);
        this.notifications = results;
        // Posts the list object itself as the event, so subscribers receive it by its List type.
        EventBus.getDefault().post(this.notifications);
    }

    @Override
    public void showCountError(String result) {
        // On failure the badge is set to 0, even when an update is pending, and the stored
        // notifications are left as they were.
        tabIndicator.getTabItem(2).setBadgeCount(0);
    }

    /**
     * Returns null until the first count fetch has succeeded.
     */
    public List<NotificationNumBean> getNotifications() {
        return notifications;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // A press more than 2000 ms after the recorded time shows the toast and records
                // the new time. A second press within that window takes the exit branch.
                if ((System.currentTimeMillis() - lastBackPressedTime) > 2000) {
                    Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                    lastBackPressedTime = System.currentTimeMillis();
                } else {

                    //如果是体验，退出是删除数据
                    boolean isexperience = SpUtils.getBoolean("sp_isexperience");
                    // In experience mode, exiting resets the stored store id to -1, clears the
                    // store name and the flag, and deletes the current user if it has a positive
                    // uid.
                    if (isexperience) {
                        SpUtils.putLong("sp_storeid", -1L);
                        SpUtils.putString("sp_storename", "");
                        SpUtils.putBoolean("sp_isexperience", false);

                        UserBean currentUser = UserStore.getCurrentUser();
                        if (currentUser != null && currentUser.getUseruid() > 0L) {
                            UserStore.deleteUser(currentUser);
                        }
                    }
                    YxtApp.getInstance().exitApp();
                    finish();
                }
                // The back event is consumed in both branches, so the default handler never
                // finishes the activity on the first press.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void showVersionInfo(VersionBean versionBean) {
        // The flag is set before the fetch, so the count callback that follows adds one for the
        // pending update.
        hasUpdate = true;
        this.versionBean = versionBean;
        //检查未读消息后 显示角标
        badgePresenter.fetchNotificationCount();
    }

    @Override
    public void showVersionUpdate(VersionBean versionBean) {
        // The flag is cleared before the fetch, so the next badge shows only the unread counts.
        hasUpdate = false;
        this.versionBean = versionBean;
        //检查未读消息后 显示角标
        badgePresenter.fetchNotificationCount();
    }

    /**
     * Returns the bean from whichever version callback arrived last, or null if none has arrived
     * yet.
     */
    public VersionBean getVersion() {
        return versionBean;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the activity result to the share SDK, so share flows started from this screen
        // get their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
