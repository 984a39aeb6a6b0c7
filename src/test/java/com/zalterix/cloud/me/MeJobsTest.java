/*
 * Drives the Me tab's jobs end to end in Robolectric against a TestBackend that each test starts
 * fresh and lets settle afterwards. The jobs are reading an inbox item, raising a notification
 * from a push body, logging out, sending feedback, sharing the invitation code, proposing a
 * store-profile change and drilling into mystery-shopper results. Each test signs a seeded user in
 * by mobile number, taps real views and follows the Intents the screens start, playing results
 * back where a screen expects one. It then checks the backend's tables directly. MeRulesTest
 * imports the static helpers row, push and pushed from here.
 */
package com.zalterix.cloud.me;

import static com.zalterix.cloud.Screens.click;
import static com.zalterix.cloud.Screens.clickInDialog;
import static com.zalterix.cloud.Screens.follow;
import static com.zalterix.cloud.Screens.layout;
import static com.zalterix.cloud.Screens.next;
import static com.zalterix.cloud.Screens.open;
import static com.zalterix.cloud.Screens.toast;
import static com.zalterix.cloud.Screens.type;
import static com.zalterix.cloud.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.MainActivity;
import com.zalterix.cloud.activity.attendance.approval.StoreInfoApprovalActivity;
import com.zalterix.cloud.activity.comm.FieldEditActivtiy;
import com.zalterix.cloud.activity.comm.RegionalSelectActivity;
import com.zalterix.cloud.activity.login.LoginActivity;
import com.zalterix.cloud.activity.me.FeedbackActivity;
import com.zalterix.cloud.activity.me.PersonalInfoActivity;
import com.zalterix.cloud.activity.me.SystemMessageActivity;
import com.zalterix.cloud.activity.store.StoreDetailActivtiy;
import com.zalterix.cloud.activity.store.StoreListActivtiy;
import com.zalterix.cloud.activity.visitor.VisitorEvaluationDetailActivity;
import com.zalterix.cloud.activity.visitor.VisitorEvaluationResultsActivity;
import com.zalterix.cloud.Screens;
import com.zalterix.cloud.config.FunctionRegistry;
import com.zalterix.cloud.push.PushService;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.TitleBar;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Me tab, push, store profiles and the mystery-shopper results, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    /**
     * Handle on the backend that TestBackend.start returns; tests read its db tables to check what
     * the screens actually sent.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        // Lets the backend settle after each test, so work a test left running is done before the
        // next setUp starts a new backend.
        TestBackend.settle();
    }

    /** The main screen on its Me tab, as the bottom tab shows it. */
    static MainActivity meTab() {
        // setup() takes the activity through create, start and resume; page 2 of the view pager is
        // the Me tab, and idling the main looper for a second lets the work the tab posts run
        // before the caller looks at it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    /** The list row that shows this text. */
    static View row(Activity a, String text) {
        // Waits for the text to appear, then climbs from the matching view through its parents
        // until it reaches one holding a detail link; the text must therefore sit inside such a
        // row, since the climb has no other stop.
        TestBackend.idleUntil(() -> withText(layout(a), text) != null);
        View v = withText(layout(a), text);
        while (v.findViewById(R.id.lookDetailTextView) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** A push message's body as the Umeng service hands it on. */
    static Intent push(String extra) {
        // The extra argument is spliced in as raw JSON text, so it must be an object literal; the
        // body's title here is the one a resulting notification is expected to carry.
        JSONObject body = JSONObject.parseObject("{\"msg_id\":\"m1\",\"display_type\":\"notification\",\"body\":"
                + "{\"ticker\":\"新消息\",\"title\":\"门店资料修改通知\",\"text\":\"李店长提交了门店资料修改\"},\"extra\":" + extra + "}");
        // The whole message travels as one JSON string under the "body" key, which is what
        // PushService.onMessage is handed.
        return new Intent().putExtra("body", body.toJSONString());
    }

    /**
     * Builds and creates the push service, counts the notifications already posted, hands it the
     * message and returns the newest one; if the count did not grow it returns null, which is how
     * a message the service drops shows up, e.g. 3 posted before and 4 after returns the fourth.
     */
    static Notification pushed(Intent message) {
        PushService service = Robolectric.buildService(PushService.class).create().get();
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        int before = shadowOf(manager).size();
        service.onMessage(app, message);
        java.util.List<Notification> all = shadowOf(manager).getAllNotifications();
        return all.size() == before ? null : all.get(all.size() - 1);
    }

    @Test
    public void readANotificationFromItsInbox() {
        Screens.signIn("13800000003");
        MainActivity main = meTab();
        View inbox = main.findViewById(R.id.systemMsgView);
        // The inbox entry shows 2 for this user; once one item is read exactly one unread row is
        // left, as the last assertion checks.
        TestBackend.idleUntil(() -> withText(inbox, "2") != null);
        inbox.performClick();
        SystemMessageActivity list = follow(main, SystemMessageActivity.class);
        View item = row(list, "门店资料修改通知");
        // The visible dot marks the row unread before its detail is opened.
        assertEquals(View.VISIBLE, item.findViewById(R.id.dotImageView).getVisibility());
        item.findViewById(R.id.lookDetailTextView).performClick();
        Intent detail = next(list);
        assertEquals(StoreInfoApprovalActivity.class.getName(), detail.getComponent().getClassName());
        // The detail link opens the store-info approval for the notification's item id 1.
        assertEquals(1L, detail.getLongExtra(StoreInfoApprovalActivity.ID_KEY, 0));
        // The row is looked up afresh on each poll so a rebuilt list is still found; the dot turns
        // GONE only once the read mark has come back.
        TestBackend.idleUntil(() -> row(list, "门店资料修改通知").findViewById(R.id.dotImageView).getVisibility() == View.GONE);
        assertEquals(1, backend.db.find("notifications", "nuid", 2).getIntValue("isread"));
        assertEquals(1, backend.db.where("notifications", n -> n.getLongValue("useruid") == 1003 && n.getIntValue("isread") == 0).size());
    }

    @Test
    public void pushMessageRaisesANotificationThatOpensTheInbox() {
        // No user signs in here: msggroup 1 with msgtype 4 is enough for the service to post a
        // notification titled from the body's title.
        Notification n = pushed(push("{\"msggroup\":\"1\",\"msgtype\":\"4\",\"msgid\":\"7\"}"));
        assertNotNull(n);
        assertEquals("门店资料修改通知", shadowOf(n).getContentTitle().toString());
        // getSavedIntent gives the Intent wrapped in the notification's PendingIntent, that is,
        // where a tap on it leads.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SystemMessageActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void logOutFromTheProfile() {
        Screens.signIn("13800000002");
        MainActivity main = meTab();
        // Tapping the header opens the personal info screen, whose exit button logs out.
        main.findViewById(R.id.infoLayout).performClick();
        PersonalInfoActivity profile = follow(main, PersonalInfoActivity.class);
        profile.findViewById(R.id.exitButton).performClick();
        // The login screen starts at once, while the server-side token is cleared asynchronously,
        // so the test waits for it to become empty before checking the local session.
        assertEquals(LoginActivity.class.getName(), next(profile).getComponent().getClassName());
        TestBackend.idleUntil(() -> backend.db.find("users", "useruid", 1002).getString("token").isEmpty());
        assertFalse(UserStore.isLoggedIn());
    }

    @Test
    public void sendFeedback() {
        Screens.signIn("13800000001");
        MainActivity main = meTab();
        main.findViewById(R.id.feedbackView).performClick();
        FeedbackActivity feedback = follow(main, FeedbackActivity.class);
        // Only the content is typed; the mobile field is left as it is, and the stored row carries
        // the signed-in user's own number.
        type(feedback, R.id.inputEdit, "排班表希望能提前一周发布");
        feedback.findViewById(R.id.submitButton).performClick();
        toast("提交成功");
        JSONObject stored = backend.db.find("advices", "useruid", 1001);
        assertEquals("排班表希望能提前一周发布", stored.getString("advice"));
        assertEquals("13800000001", stored.getString("mobile"));
    }

    @Test
    public void shareTheInvitationCode() {
        Screens.signIn("13800000004");
        MainActivity main = meTab();
        main.findViewById(R.id.shareCodeView).performClick();
        // The share view opens a dialog of targets; choosing one starts an Intent.
        clickInDialog("微信");
        Intent shared = next(main);
        // The share may arrive wrapped in a chooser; then the send Intent sits under EXTRA_INTENT,
        // otherwise the started Intent is the send itself.
        Intent send = Intent.ACTION_CHOOSER.equals(shared.getAction()) ? shared.getParcelableExtra(Intent.EXTRA_INTENT) : shared;
        assertEquals("YX001", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void storeManagerEditsTheStoreProfileForApproval() {
        Screens.signIn("13800000002");
        // Checks that the store-info menu entry opens the store list before driving that list
        // directly.
        assertEquals(StoreListActivtiy.class, FunctionRegistry.buildFunctions().get(FunctionRegistry.MENU_STORE_INFO).getClaz());
        StoreListActivtiy stores = Robolectric.setupActivity(StoreListActivtiy.class);
        click(stores, "南京路店");
        StoreDetailActivtiy detail = follow(stores, StoreDetailActivtiy.class);
        ItemInfoView name = detail.findViewById(R.id.storeNameView);
        // The detail screen loads its fields asynchronously; editing starts only after the name
        // has arrived.
        TestBackend.idleUntil(() -> "南京路店".equals(name.getContent()));
        assertEquals("王区经理", ((ItemInfoView) detail.findViewById(R.id.regionalHeadView)).getContent());
        // The first tap on the right title text switches to edit mode; the second, after the field
        // edit, submits.
        detail.findViewById(R.id.rightTextView).performClick();
        name.performClick();
        Intent edit = next(detail);
        assertEquals(FieldEditActivtiy.class.getName(), edit.getComponent().getClassName());
        // Plays back the field editor's answer: receiveResult feeds the detail screen the new
        // value under extras.Info, the shape FieldEditActivtiy returns.
        shadowOf(detail).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("extras.Info", "南京东路旗舰店"));
        detail.findViewById(R.id.rightTextView).performClick();
        toast("修改成功");
        // The filter skips id 1 and picks a check with a higher id, the one this submit created;
        // it is addressed to user 1003, and the stores table keeps the old name meanwhile.
        JSONObject check = backend.db.find("store_checks", c -> c.getLongValue("id") > 1);
        assertEquals(1003, check.getLongValue("auditor"));
        assertEquals("南京东路旗舰店", check.getJSONArray("items").getJSONObject(0).getString("nsvalue"));
        assertEquals("南京路店", backend.db.find("stores", "storeuid", 1).getString("storename"));
    }

    @Test
    public void mysteryShopperResultsByAreaStoreAndVisit() {
        Screens.signIn("13800000004");
        // Checks the menu wiring for the results entry first.
        assertEquals(VisitorEvaluationResultsActivity.class, FunctionRegistry.buildFunctions().get(FunctionRegistry.MENU_VISITOR_RESULT).getClaz());
        VisitorEvaluationResultsActivity results = Robolectric.setupActivity(VisitorEvaluationResultsActivity.class);
        // Each click drills one level: area, then store, then a single visit, which opens its
        // detail screen.
        click(results, "浦西区");
        click(results, "南京路店");
        click(results, "三月秘访");
        VisitorEvaluationDetailActivity visit = follow(results, VisitorEvaluationDetailActivity.class);
        // Waits for the detail's items to load before reading its average.
        TestBackend.idleUntil(() -> withText(layout(visit), "卫生") != null);
        assertEquals("90.0分", ((TextView) visit.findViewById(R.id.avgTextView)).getText().toString());
        assertNotNull(withText(layout(visit), "推荐新品"));

        // the title bar's region choice: 悦享茶饮 -> 浦西区 -> 淮海路店 shows that store's figures
        Screens.views(layout(results), View.class).stream().filter(v -> v.getTag() instanceof TitleBar.NavMenuAction).findFirst().get().performClick();
        // The nav-menu action, found by its tag, opens a brand dialog; picking a brand starts the
        // regional picker for a result.
        clickInDialog("悦享茶饮");
        Intent request = next(results);
        // The picker runs from the very Intent the results screen started, and its result Intent
        // is then played back to the results screen.
        RegionalSelectActivity region = open(RegionalSelectActivity.class, request);
        click(region, "浦西区");
        click(region, "淮海路店");
        click(region, "确定");
        shadowOf(results).receiveResult(request, Activity.RESULT_OK, shadowOf(region).getResultIntent());
        // Choosing another store reloads the figures; the test waits until that store's 70.0分
        // replaces the earlier value.
        TestBackend.idleUntil(() -> "70.0分".equals(((TextView) results.findViewById(R.id.xsAvgTextView)).getText().toString()));
    }
}
