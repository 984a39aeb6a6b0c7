/*
 * Checks the rules beneath the start-up flows by driving real screens under Robolectric against
 * the TestBackend and reading its database directly. Each test gets its backend from
 * TestBackend.start in setUp and calls TestBackend.settle in tearDown. Screen tests type into
 * fields, click, then read the latest toast, dialog or started activity. TestBackend.signIn sets
 * the current user before any screen or FunctionRegistry reads it, so the order of the signIn
 * calls decides which position the next assertion sees.
 */
package com.zalterix.cloud.start;

import static com.zalterix.cloud.Screens.layout;
import static com.zalterix.cloud.Screens.next;
import static com.zalterix.cloud.Screens.toast;
import static com.zalterix.cloud.Screens.type;
import static com.zalterix.cloud.Screens.withText;
import static com.zalterix.cloud.start.StartJobsTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.MainActivity;
import com.zalterix.cloud.activity.SplashActivity;
import com.zalterix.cloud.activity.attendance.scheduling.ClerkSchedulingResultActivity;
import com.zalterix.cloud.activity.attendance.scheduling.ScheduleResultsOfManagementActivity;
import com.zalterix.cloud.activity.attendance.scheduling.SchedulingResultActivtiy;
import com.zalterix.cloud.activity.login.LoginActivity;
import com.zalterix.cloud.activity.login.PostSelectionActivity;
import com.zalterix.cloud.activity.login.RegisterActivity;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.config.FunctionRegistry;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The rules that the start jobs rest on: the screens' own checks, the stand-in's refusals, response handling, position-dependent menu entries. */
@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {

    /**
     * Backend for the running test; its db is read to learn starting values and to check what a
     * screen call changed.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // Runs before each test, so each test works against the backend that start returns at that
        // moment.
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        // Runs after every test, so whatever settle does is finished before the next setUp.
        TestBackend.settle();
    }

    /**
     * Builds a LoginActivity through its full lifecycle, fills both fields and presses login. The
     * activity is returned so callers can check whether it started another screen; the result of
     * the click shows up only as a toast, dialog or started activity.
     */
    private LoginActivity tryLogin(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.accountEditText, account);
        type(login, R.id.passwordEditText, password);
        login.findViewById(R.id.loginButton).performClick();
        return login;
    }

    @Test
    public void loginScreenChecksInputBeforeAnyCall() {
        // User 1002's token is read before the three invalid logins. The final assertion compares
        // against it, so a login that reached the backend and changed the token would fail the
        // test.
        String token = backend.db.find("users", "useruid", 1002).getString("token");
        // An empty account is rejected with the empty-account toast.
        tryLogin("", "123456");
        assertEquals("用户账号不能为空", ShadowToast.getTextOfLatestToast());
        // Ten digits instead of eleven fails the mobile number check.
        tryLogin("1380000000", "123456");
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        // Five characters is one short of the 6 to 16 character password range.
        tryLogin("13800000002", "12345");
        assertEquals("密码长度为6-16位", ShadowToast.getTextOfLatestToast());
        // Drains the main looper so that any request a click posted would have finished before the
        // token is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(token, backend.db.find("users", "useruid", 1002).getString("token"));
    }

    @Test
    public void wrongPasswordShowsTheBackendsRefusal() {
        // The account is right but the password is wrong, so the refusal has to come from the
        // backend. Its message is shown as a toast, no next screen starts and no user is stored.
        LoginActivity login = tryLogin("13800000002", "654321");
        toast("账号或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserStore.isLoggedIn());
    }

    @Test
    public void pendingEnterpriseShowsTheAuditDialogInsteadOfEntering() {
        // Registers a new account and applies it to company YX001 with no approval. The login
        // below therefore meets an application that is still under review.
        TestBackend.post("{\"method\":\"userRegister\",\"mobile\":\"13900000011\",\"pwd\":\"123456\"}");
        long account = backend.db.find("accounts", "mobile", "13900000011").getLongValue("useruid");
        TestBackend.post("{\"method\":\"applyForEnterprise\",\"useruid\":" + account + ",\"entcode\":\"YX001\",\"username\":\"待审\"}");
        LoginActivity login = tryLogin("13900000011", "123456");
        // Waits for the audit dialog rather than for a started activity; a login that went on to
        // the main screen would fail the next two assertions.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserStore.isLoggedIn());
    }

    /** A trial's demo row stays out of the real company's lists, and its mobile can still join the company. */
    @Test
    public void trialRowsStayOutOfTheRealCompany() {
        // The store-info and peer-list responses are kept as one plain string before the trial
        // exists, so any change caused by the trial rows shows up as a string mismatch.
        String token = TestBackend.signIn("13800000002").getToken();
        String storeInfo = "{\"method\":\"getStoreInfo\",\"storeuid\":1,\"token\":\"" + token + "\",\"en\":\"YX001\"}";
        String peers = "{\"method\":\"getPeerAssessUserList\",\"papuid\":1,\"token\":\"" + token + "\",\"en\":\"YX001\"}";
        String before = TestBackend.post(storeInfo) + TestBackend.post(peers);
        // Creates a trial company and then picks a trial role for mobile 13700000001.
        TestBackend.post("{\"method\":\"subExpUserInfo\",\"mobile\":\"13700000001\",\"entname\":\"试用公司\"}");
        TestBackend.post("{\"method\":\"selExpRole\",\"mobile\":\"13700000001\",\"roletype\":1}");
        assertEquals(before, TestBackend.post(storeInfo) + TestBackend.post(peers));
        // The same mobile then registers normally and applies to YX001; code 0 shows that the
        // trial left nothing that blocks a real application.
        TestBackend.post("{\"method\":\"userRegister\",\"mobile\":\"13700000001\",\"pwd\":\"123456\"}");
        long account = backend.db.find("accounts", "mobile", "13700000001").getLongValue("useruid");
        assertEquals(0, JSON.parseObject(TestBackend.post("{\"method\":\"applyForEnterprise\",\"useruid\":"
                + account + ",\"entcode\":\"YX001\",\"username\":\"新同事\"}")).getIntValue("code"));
    }

    @Test
    public void smsCodeRules() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // A mobile that is already registered gets the already-registered toast instead of a code.
        type(register, R.id.mobileEditText, "13800000001");
        register.findViewById(R.id.getCodeTextView).performClick();
        toast("该手机号已注册");

        type(register, R.id.mobileEditText, "13900000012");
        register.findViewById(R.id.getCodeTextView).performClick();
        toast("获取验证码成功，请注意查收");
        // Reads the code the backend stored for this mobile and types one that is sure to differ:
        // 111111 if the stored code is 000000, otherwise 000000.
        String code = backend.db.find("smscodes", "mobile", "13900000012").getString("code");
        type(register, R.id.verCodeEditText, code.equals("000000") ? "111111" : "000000");
        register.findViewById(R.id.nextStepButton).performClick();
        toast("验证码不正确");
        // A wrong code keeps the user on the register screen.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void launchWithStoredUserGoesToMain() {
        TestBackend.signIn("13800000004");
        // Grants every permission in AppConfig.REQUIRED_PERMISSIONS so the splash screen has none
        // to ask for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConfig.REQUIRED_PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper two seconds. With a stored user, the splash screen must by then
        // have started MainActivity rather than login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    /** The main screen counts the stand-in's unread messages and a newer version into the Me tab's badge. */
    @Test
    public void mainBadgeCountsUnreadMessagesAndANewerVersion() {
        TestBackend.signIn("13800000002");
        // Inserts two unread notifications in groups 1 and 2 and one read notification in group 3;
        // only unread ones belong in the badge.
        for (int group = 1; group <= 2; group++) {
            backend.db.insert("notifications", "nuid", JSON.parseObject("{\"useruid\":1002,\"typegroup\":" + group + ",\"isread\":0}"));
        }
        backend.db.insert("notifications", "nuid", JSON.parseObject("{\"useruid\":1002,\"typegroup\":3,\"isread\":1}"));
        // Raising the first appversions row to 1.0.1 makes a newer version available, which adds
        // one to the badge.
        backend.db.table("appversions").getJSONObject(0).put("version", "1.0.1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the tab bar beside the pager: a data-tab fragment's layout may hold a view of the same id first
        ViewGroup content = (ViewGroup) main.findViewById(R.id.viewPager).getParent();
        // The pager's parent's last child is taken as the bottom tab bar, and the id assertion
        // checks that assumption.
        View badge = content.getChildAt(content.getChildCount() - 1);
        assertEquals(R.id.bottomLayout, badge.getId());
        // Counts user 1002's unread rows straight from the table, which includes any starting
        // rows. With only the two inserted here, the expected badge is 2 + 1 = 3.
        int unread = backend.db.where("notifications", n -> n.getLongValue("useruid") == 1002 && n.getIntValue("isread") == 0).size();
        // Child 2 of the tab bar carries the badge; the wait ends once it shows the expected
        // number.
        TestBackend.idleUntil(() -> withText(((ViewGroup) badge).getChildAt(2), String.valueOf(unread + 1)) != null);
    }

    @Test
    public void switchingPostStoresTheChosenPost() {
        TestBackend.signIn("13800000003");
        PostSelectionActivity posts = Robolectric.buildActivity(PostSelectionActivity.class).setup().get();
        // Layout is forced on each poll so the RecyclerView binds its rows before the text is
        // searched.
        TestBackend.idleUntil(() -> {
            layout(posts);
            return withText(posts.findViewById(R.id.recyclerView), "管理门店：淮海路店") != null;
        });
        clickRow(posts.findViewById(R.id.recyclerView), "管理门店：淮海路店");
        posts.findViewById(R.id.sureButton).performClick();
        assertEquals(MainActivity.class.getName(), next(posts).getComponent().getClassName());
        // Confirming the management post switches the current user to account 1009 with position 2
        // and writes store id 2 to sp_storeid, where later screens read it.
        assertEquals(1009, UserStore.getCurrentUser().getUseruid());
        assertEquals(2, UserStore.getCurrentUser().getPostion());
        assertEquals(2L, SpUtils.getLong("sp_storeid"));
    }

    @Test
    public void apiCallbackErrorCodes() {
        // Records each callback in order so the whole sequence can be compared as one string.
        List<String> seen = new ArrayList<>();
        ApiCallback<String> callback = new ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                seen.add("ok " + result);
            }

            @Override
            public void onError(int code, String error) {
                seen.add(code + " " + error);
            }

            @Override
            public void onFinish() {
                seen.add("finish");
            }
        };
        // A body of one space counts as failed data: onError gets code 1 and the fetch-failed
        // message, and onFinish is not called.
        callback.onNext(" ");
        // A thrown exception arrives as code 0 with the exception's message, and here onFinish
        // follows.
        callback.onError(new IOException("timeout"));
        // A valid body reaches onSuccess unchanged, and the separate onComplete is what calls
        // onFinish.
        callback.onNext("{}");
        callback.onComplete();
        assertEquals("[1 获取数据失败，请重试, 0 timeout, finish, ok {}, finish]", seen.toString());
    }

    @Test
    public void handleResponseAcceptsOnlyCodeZeroAndEndsExpiredSessions() {
        TestBackend.signIn("13800000001");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only code 0 is accepted.
        assertTrue(CommonUtils.handleResponse(JSON.parseObject("{\"code\":0}"), activity));
        // Another code such as 1002 returns false without opening a dialog.
        assertFalse(CommonUtils.handleResponse(JSON.parseObject("{\"code\":1002,\"msg\":\"x\"}"), activity));
        assertNull(ShadowDialog.getLatestDialog());
        // A request with the unknown token "old" gets the backend's expired-session answer, which
        // handleResponse rejects and answers with a dialog.
        String expired = TestBackend.post("{\"method\":\"getFunctions\",\"token\":\"old\",\"en\":\"YX001\"}");
        assertFalse(CommonUtils.handleResponse(JSON.parseObject(expired), activity));
        assertNotNull(ShadowDialog.getLatestDialog());
        // Code 5 maps to the server-error message that asks the user to refresh.
        assertEquals("服务器处理错误,请点击刷新", CommonUtils.getErrorMessage(JSON.parseObject("{\"code\":5}")));
    }

    @Test
    public void menuEntriesDependOnPosition() {
        // buildFunctions is called after each signIn because it reads the current user. For this
        // first user, the scheduling-result entry opens the clerk screen and there is no
        // target-dispute entry.
        TestBackend.signIn("13800000001");
        assertEquals(ClerkSchedulingResultActivity.class, FunctionRegistry.buildFunctions().get(FunctionRegistry.MENU_SCHEDULING_RESULT).getClaz());
        assertNull(FunctionRegistry.buildFunctions().get(FunctionRegistry.MENU_TARGET_DOUBT));
        // For the store manager, the entry opens the store scheduling result, and the
        // store-schedule entry is marked as a bundle.
        TestBackend.signIn("13800000002");
        assertEquals(SchedulingResultActivtiy.class, FunctionRegistry.buildFunctions().get(FunctionRegistry.MENU_SCHEDULING_RESULT).getClaz());
        assertTrue(FunctionRegistry.buildFunctions().get(FunctionRegistry.MENU_STORE_SCHEDULE).isBundle());
        // The third user gets the management result screen and a target-dispute entry.
        TestBackend.signIn("13800000003");
        assertEquals(ScheduleResultsOfManagementActivity.class, FunctionRegistry.buildFunctions().get(FunctionRegistry.MENU_SCHEDULING_RESULT).getClaz());
        assertNotNull(FunctionRegistry.buildFunctions().get(FunctionRegistry.MENU_TARGET_DOUBT));
    }
}
