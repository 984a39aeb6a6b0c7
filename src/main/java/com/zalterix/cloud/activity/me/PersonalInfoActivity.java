/*
 * Drives the account screen: app version with an update badge, feedback, cache clearing, and
 * logout or leaving experience mode. initView reads a VersionBean from the intent; both the badge
 * and the version click test it with CommonUtils.isUpdateAvailable. Click listeners for four items
 * are built from this activity by factory classes, and the package-private handlers below do the
 * work. Logout clears session state in a fixed order and ends on the login screen.
 */
package com.zalterix.cloud.activity.me;

import android.view.View;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.message.PushAgent;
import com.zalterix.cloud.R;
import com.zalterix.cloud.YxtApp;
import com.zalterix.cloud.activity.MainActivity;
import com.zalterix.cloud.activity.login.LoginActivity;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.VersionBean;
import com.zalterix.cloud.bean.user.UserBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.dialog.ApkUpdateDialog;
import com.zalterix.cloud.net.user.LogoutRequester;
import com.zalterix.cloud.push.PushAliasHelper;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.session.ExamResultRepository;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CacheUtil;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.ScreenUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.CircleImageView;
import com.zalterix.cloud.widget.ItemMeView;

/**
 * 我的资料
 */
public class PersonalInfoActivity extends BaseActivity {

	/**
	 * Intent extra key under which the caller passes a serializable VersionBean.
	 */
	public static final String VERSION_EXTRA = "extras.version";

	private RelativeLayout personalLayout;
	private CircleImageView avatarView;
	private ItemMeView versionItem;
	private ItemMeView feedbackItem;
	private ItemMeView helpItem;
	private ItemMeView alterPasswordItem;
	private ItemMeView clearCacheItem;
	private TextView exitButton;
	LogoutRequester presenter;
	VersionBean versionBean;

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what){
				case 1:
					dismissLoading();
					break;
				case 2:
					dismissLoading();
					break;
			}
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.activity_personal_layout;
	}

	@Override
	protected void initView() {
		setTitleBar("我的资料", true);
		personalLayout = findView(R.id.personalLayout);
		avatarView = findView(R.id.personalView);
		versionItem = findView(R.id.versionView);
		feedbackItem = findView(R.id.feedbackView);
		helpItem = findView(R.id.helpView);
		alterPasswordItem = findView(R.id.alertPasswordView);
		clearCacheItem = findView(R.id.clearCacheView);
		exitButton = findView(R.id.exitButton);
		// A null bean leaves the badge off and makes the version item report the app as current.
		versionBean = (VersionBean) getIntent().getExtras().getSerializable(VERSION_EXTRA);
		if(versionBean != null && CommonUtils.isUpdateAvailable(this,versionBean.getVersion())){
			versionItem.setBadge(1);
		}

		versionItem.setContent("V" + ScreenUtils.getVersionName(this));
		presenter = new LogoutRequester();
		// The experience-mode flag sets the button label here; onExitClick also branches on it.
		exitButton.setText(SpUtils.getBoolean("sp_isexperience") ? "退出体验":"退出登录");
	}

	@Override
	protected void initData() {
		exitButton.setOnClickListener(PersonalInfoExitClickListener.create(this));

		versionItem.setOnClickListener(PersonalInfoVersionClickListener.create(this));

		clearCacheItem.setOnClickListener(PersonalInfoClearCacheClickListener.create(this));

		feedbackItem.setOnClickListener(PersonalInfoFeedbackClickListener.create(this));
	}

	void onFeedbackClick(View view) {
		openActivity(FeedbackActivity.class);
	}

	void onClearCacheClick(View view) {
		Message msg = new Message();
		showLoading("清理中...");
		// Clearing runs synchronously on the UI thread, and the message is posted 1000 ms later
		// either way, so the loading dialog stays up at least one second even when clearing
		// throws.
		try {
			CacheUtil.clearAll(PersonalInfoActivity.this, AppConfig.PIC_DIR, AppConfig.DOC_DIR);
			msg.what = 1;
		} catch (Exception e) {
			msg.what = 2;
		}
		handler.sendMessageDelayed(msg, 1000);
	}

	void onVersionClick(View view) {
		if(versionBean != null && CommonUtils.isUpdateAvailable(PersonalInfoActivity.this,versionBean.getVersion())){
			// Release notes use '|' as a line separator, which becomes a newline for the dialog.
			ApkUpdateDialog dialog = new ApkUpdateDialog(PersonalInfoActivity.this,
					"有新版本",
					versionBean.getVercontext().replace("|","\n"),
					versionBean.getVerurl(),
					versionBean.getIsfire(),
					false);
			dialog.checkUpdate();
		}else{
			Toast.makeText(this,"已是最新版本",Toast.LENGTH_SHORT).show();
		}
	}

	void onExitClick(View view) {
		// The user is read before anything is cleared, because the push alias removal and the
		// delete below need it.
		UserBean user = UserStore.getCurrentUser();
		// The server logout request is skipped in experience mode.
		if(!SpUtils.getBoolean("sp_isexperience")){
			presenter.logout();
		}

		YxtApp.getInstance().finishActivityByClass(MainActivity.class);
		// Store selection goes to -1 and the store name to empty, along with the mode flags and a
		// scan mode of 1.
		SpUtils.putLong("sp_storeid", -1L);
		if (user != null) {
			PushAliasHelper.removeAlias(PushAgent.getInstance(PersonalInfoActivity.this), user.getMobile());
		}
		SpUtils.putString("sp_storename", "");
		SpUtils.putBoolean("sp_isexperience",false);
		SpUtils.putBoolean("sp_multiple_posts",false);
		SpUtils.putInt("sp_user_scan_mode", 1);
		// Locally stored check data and exam results are deleted so the next login starts without
		// them.
		CheckDataRepository.deleteAllCheckData();
		ExamResultRepository.deleteAllExamResults();
		// Only a user with a uid above 0 is deleted from UserStore.
		if (user != null && user.getUseruid() > 0) {
			UserStore.deleteUser(user);
		}
		CommonUtils.clearNotifications(this);
		// MainActivity was already finished above, so after login opens and this screen finishes,
		// only the login screen is left of these.
		openActivity(LoginActivity.class);

		finish();
	}
}
