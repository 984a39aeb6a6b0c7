/*
 * Robolectric tests of the start flow: launch, sign-in with a choice of enterprise, registration
 * and password reset, joining an enterprise, trial login, and the work tab. Each test builds an
 * activity with Robolectric, fills fields with type, clicks buttons or rows, and then checks which
 * activity the next Intent targets, the toast, the user held by UserStore, or rows in backend.db.
 * SMS codes are read from the smscodes table rather than received, and signInAnswer posts raw
 * login requests to check which passwords the backend accepts. clickRow and funcFragment are
 * static helpers that the tests share.
 */
package com.zalterix.cloud.start;

import static com.zalterix.cloud.Screens.layout;
import static com.zalterix.cloud.Screens.next;
import static com.zalterix.cloud.Screens.row;
import static com.zalterix.cloud.Screens.tapFunction;
import static com.zalterix.cloud.Screens.text;
import static com.zalterix.cloud.Screens.toast;
import static com.zalterix.cloud.Screens.type;
import static com.zalterix.cloud.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.MainActivity;
import com.zalterix.cloud.activity.SplashActivity;
import com.zalterix.cloud.activity.attendance.punch.PunchCardActivity;
import com.zalterix.cloud.activity.login.ChoiceRoleActivity;
import com.zalterix.cloud.activity.login.ExperienceLoginActivity;
import com.zalterix.cloud.activity.login.ForgetPasswordActivity;
import com.zalterix.cloud.activity.login.JoinEnTabActivtiy;
import com.zalterix.cloud.activity.login.LoginActivity;
import com.zalterix.cloud.activity.login.LoginEnListActivity;
import com.zalterix.cloud.activity.login.RegisterActivity;
import com.zalterix.cloud.activity.login.ResetPasswordActivity;
import com.zalterix.cloud.activity.login.SetPasswordActivity;
import com.zalterix.cloud.bean.user.UserBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.frgment.FuncFragment;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The start part's jobs, each from the screen the app opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * The backend returned by TestBackend.start for the current test; tests read SMS codes and
     * user rows from its db.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // Unlike the scheduling tests, no one is signed in here; tests that need a user call
        // signIn themselves.
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    /** The smallest view holding the text that a click listener can take: its list row or itself. */
    static void clickRow(RecyclerView list, String text) {
        // Only children the RecyclerView currently holds are scanned, so a row scrolled out of
        // view is not found; the first row holding the text gets the click.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // Failing with an AssertionError names the missing text in the test report instead of
        // clicking nothing.
        throw new AssertionError("no row shows " + text);
    }

    /** With the permissions granted, the launcher goes on to the login screen when no one is signed in. */
    @Test
    public void launchWithoutStoredUserGoesToLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before the splash is built, so it goes straight on instead
        // of stopping to request them.
        shadowOf(app).grantPermissions(AppConfig.REQUIRED_PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper by two seconds so that navigation the splash posts with a delay
        // of up to that long runs before next() is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    /** Account and password; a person in two enterprises picks one and enters it. */
    @Test
    public void signInAndPickAnEnterprise() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This account belongs to two enterprises, which is why sign-in leads to the enterprise
        // list instead of the main screen.
        type(login, R.id.accountEditText, "13800000008");
        type(login, R.id.passwordEditText, "123456");
        login.findViewById(R.id.loginButton).performClick();
        Intent pick = next(login);
        assertEquals(LoginEnListActivity.class.getName(), pick.getComponent().getClassName());

        LoginEnListActivity list = Robolectric.buildActivity(LoginEnListActivity.class, pick).setup().get();
        // Lays out the screen so the enterprise rows exist before clickRow scans them.
        layout(list);
        clickRow(list.findViewById(R.id.recyclerView), "悦享加盟");
        list.findViewById(R.id.sureButton).performClick();
        assertEquals(MainActivity.class.getName(), next(list).getComponent().getClassName());
        UserBean user = UserStore.getCurrentUser();
        // After choosing, the current user is that enterprise's account, and its token equals the
        // one stored in the users row, so the app keeps the token the backend issued.
        assertEquals(2001, user.getUseruid());
        assertEquals("YX002", user.getEnCode());
        assertEquals(user.getToken(), backend.db.find("users", "useruid", 2001).getString("token"));
    }

    /** Register with an SMS code and a password, sign in with it; then reset it through the forgotten-password screens. */
    @Test
    public void registerAndResetPasswordWithSmsCode() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.mobileEditText, "13900000009");
        // Requesting a code makes the backend write it to smscodes, where the test reads it on the
        // next line.
        register.findViewById(R.id.getCodeTextView).performClick();
        toast("获取验证码成功，请注意查收");
        type(register, R.id.verCodeEditText, backend.db.find("smscodes", "mobile", "13900000009").getString("code"));
        register.findViewById(R.id.nextStepButton).performClick();
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, next(register)).setup().get();
        type(set, R.id.newPwdEditText, "abc12345");
        type(set, R.id.surePwdText, "abc12345");
        set.findViewById(R.id.sureButton).performClick();
        toast("设置成功，请登录");
        // Code 0 is the backend's success answer for the new password.
        assertEquals(0, signInAnswer("13900000009", "abc12345").getIntValue("code"));

        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.mobileEditText, "13900000009");
        forget.findViewById(R.id.getCodeTextView).performClick();
        toast("获取验证码成功，请注意查收");
        type(forget, R.id.verCodeEditText, backend.db.find("smscodes", "mobile", "13900000009").getString("code"));
        forget.findViewById(R.id.nextStepButton).performClick();
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next(forget)).setup().get();
        type(reset, R.id.newPwdEditText, "newpass88");
        type(reset, R.id.surePwdText, "newpass88");
        reset.findViewById(R.id.sureButton).performClick();
        toast("设置成功，请登录");
        assertEquals(0, signInAnswer("13900000009", "newpass88").getIntValue("code"));
        // After the reset the old password is refused with code 1002, while the new one gets 0.
        assertEquals(1002, signInAnswer("13900000009", "abc12345").getIntValue("code"));
    }

    /**
     * Posts a login request straight to the backend, bypassing the screens; the JSON is built by
     * plain concatenation, so mobile and pwd must not contain quotes or backslashes.
     */
    static JSONObject signInAnswer(String mobile, String pwd) {
        return JSON.parseObject(TestBackend.post("{\"method\":\"userLogin\",\"mobile\":\"" + mobile + "\",\"pwd\":\"" + pwd + "\"}"));
    }

    /** An account without an enterprise applies to join one by its code and name. */
    @Test
    public void joinAnEnterpriseWithoutEmployeeAccount() {
        // Registers the account through a raw request, so it exists with a password but belongs to
        // no enterprise.
        TestBackend.post("{\"method\":\"userRegister\",\"mobile\":\"13900000010\",\"pwd\":\"123456\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.accountEditText, "13900000010");
        type(login, R.id.passwordEditText, "123456");
        login.findViewById(R.id.loginButton).performClick();
        Intent join = next(login);
        assertEquals(JoinEnTabActivtiy.class.getName(), join.getComponent().getClassName());

        JoinEnTabActivtiy tabs = Robolectric.buildActivity(JoinEnTabActivtiy.class, join).setup().get();
        layout(tabs);
        // Page 0 of the tab pager holds the join-by-code form; it is only there after the layout
        // above.
        View page = ((ViewPager) tabs.findViewById(R.id.viewPager)).getChildAt(0);
        ((EditText) page.findViewById(R.id.enCodeEdit)).setText("YX001");
        ((EditText) page.findViewById(R.id.userNameEdit)).setText("新同事");
        page.findViewById(R.id.joinButton).performClick();
        toast("加入企业成功");
        JSONObject row = backend.db.find("users", "username", "新同事");
        assertEquals("13900000010", row.getString("mobile"));
        // The applicant is stored under the mobile used for sign-in, with postion -1.
        assertEquals(-1, row.getIntValue("postion"));
    }

    /** A trial with mobile, SMS code and company, then the store manager's demo role. */
    @Test
    public void trialLoginAsDemoStoreManager() {
        ExperienceLoginActivity trial = Robolectric.buildActivity(ExperienceLoginActivity.class).setup().get();
        type(trial, R.id.mobileEditText, "13700000001");
        trial.findViewById(R.id.getCodeTextView).performClick();
        toast("获取验证码成功，请注意查收");
        // The trial needs the SMS code too, read from smscodes like in registration.
        type(trial, R.id.verCodeEditText, backend.db.find("smscodes", "mobile", "13700000001").getString("code"));
        type(trial, R.id.nameEditText, "试用公司");
        trial.findViewById(R.id.loginButton).performClick();
        Intent roles = next(trial);
        assertEquals(ChoiceRoleActivity.class.getName(), roles.getComponent().getClassName());

        ChoiceRoleActivity choice = Robolectric.buildActivity(ChoiceRoleActivity.class, roles).setup().get();
        layout(choice);
        // Choosing the store manager row signs in with a demo role and goes to the main screen.
        clickRow(choice.findViewById(R.id.refreshRecycle), "我是店长");
        assertEquals(MainActivity.class.getName(), next(choice).getComponent().getClassName());
        // The demo user gets postion 2, the sp_isexperience flag is set, and the company name is
        // kept in the expusers row for that mobile.
        assertEquals(2, UserStore.getCurrentUser().getPostion());
        assertTrue(SpUtils.getBoolean("sp_isexperience"));
        assertEquals("试用公司", backend.db.find("expusers", "mobile", "13700000001").getString("entname"));
    }

    /** The work tab shows the clerk's menu from the stand-in; a function opens its screen. */
    @Test
    public void workTabOpensTheFunctionsScreen() {
        TestBackend.signIn("13800000001");
        // tapFunction returns the main screen after tapping the named function on the work tab.
        MainActivity main = tapFunction("打卡");
        assertEquals(PunchCardActivity.class.getName(), next(main).getComponent().getClassName());
        // The work tab also shows the group header that the tapped function belongs to.
        assertNotNull(withText(funcFragment(main).getView(), "考勤管理"));
    }

    static FuncFragment funcFragment(MainActivity main) {
        // Returns the first FuncFragment attached to the main screen, and fails the test if the
        // work tab was never added.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FuncFragment) {
                return (FuncFragment) f;
            }
        }
        throw new AssertionError("no work tab");
    }

    /** A group's 更多/收起 and its grid stay in step when the row is bound again (scrolled away and back). */
    @Test
    public void moreToggleSurvivesARebind() {
        TestBackend.signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView list = funcFragment(main).getView().findViewById(R.id.recyclerView);
        // The menu loads asynchronously, so the test waits until a group offers "更多".
        TestBackend.idleUntil(() -> withText(layout(main), "更多") != null);
        // The row's position among the list's children is kept so that the same slot can be looked
        // up again after each rebind.
        int at = list.indexOfChild(row(withText(list, "更多")));
        // Two rounds: the first click expands the group (label "收起"), the second collapses it back
        // (label "更多").
        for (String label : new String[]{"收起", "更多"}) {
            list.getChildAt(at).findViewById(R.id.moreTextView).performClick();
            // notifyDataSetChanged followed by a layout rebinds the row as scrolling away and back
            // would, so the label and the grid must both survive binding.
            list.getAdapter().notifyDataSetChanged();
            layout(main);
            assertEquals(label, text(list.getChildAt(at), R.id.moreTextView));
            // Expanded, the grid holds more than 4 items; collapsed, it holds 4 or fewer, in step
            // with the label.
            assertEquals(label.equals("收起"), ((GridView) list.getChildAt(at).findViewById(R.id.gridView)).getAdapter().getCount() > 4);
        }
    }
}
