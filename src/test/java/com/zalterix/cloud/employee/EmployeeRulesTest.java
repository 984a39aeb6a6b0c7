/*
 * Checks the rules behind the staff screens: who may edit a profile, approval of a user's own
 * changes, transfer checks and their approval, work-group moves and unique names, evaluation
 * completeness and its once-a-month limit, list search, photo uploads, and rating-row reuse. Most
 * tests drive activities under Robolectric. A step that belongs to another role is posted through
 * call after a second signIn, and since call reads the current user's token, it acts as whoever
 * signed in last. The detailOf and tomorrow helpers come from EmployeeJobsTest.
 * aReusedRatingRowShowsItsOwnItem signs in no one and binds InteractionAdapter directly. Each test
 * gets a new backend in setUp.
 */
package com.zalterix.cloud.employee;

import static com.zalterix.cloud.Screens.click;
import static com.zalterix.cloud.Screens.clickInDialog;
import static com.zalterix.cloud.Screens.dialogWith;
import static com.zalterix.cloud.Screens.follow;
import static com.zalterix.cloud.Screens.layout;
import static com.zalterix.cloud.Screens.menu;
import static com.zalterix.cloud.Screens.next;
import static com.zalterix.cloud.Screens.signIn;
import static com.zalterix.cloud.Screens.toast;
import static com.zalterix.cloud.Screens.type;
import static com.zalterix.cloud.Screens.views;
import static com.zalterix.cloud.Screens.withText;
import static com.zalterix.cloud.employee.EmployeeJobsTest.detailOf;
import static com.zalterix.cloud.employee.EmployeeJobsTest.tomorrow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;
import com.zalterix.refreshlib.view.HeaderAndFooterRecyclerViewAdapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.comm.ChooseCopyActivity;
import com.zalterix.cloud.activity.comm.FieldEditActivtiy;
import com.zalterix.cloud.activity.employee.EmployeeBititiesActivtiy;
import com.zalterix.cloud.activity.employee.EmployeeDetailActivity;
import com.zalterix.cloud.activity.employee.EmployeeInterationTabActivity;
import com.zalterix.cloud.activity.employee.EmployeeListActivtiy;
import com.zalterix.cloud.activity.employee.EmployeeTransferActivity;
import com.zalterix.cloud.activity.employee.EnvaluationDetailActivity;
import com.zalterix.cloud.activity.employee.UploadHealthPhotoActivity;
import com.zalterix.cloud.activity.employee.UploadIdActivity;
import com.zalterix.cloud.activity.employee.UserEvalutionActivity;
import com.zalterix.cloud.activity.employee.group.MemberGroupListActivity;
import com.zalterix.cloud.activity.employee.group.ModifyGroupNameActivity;
import com.zalterix.cloud.adapter.employee.InteractionAdapter;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.bean.employee.EmployeeListBean;
import com.zalterix.cloud.bean.employee.InteractionBean;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.widget.ItemInfoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.Arrays;

/** The rules the staff jobs rest on: who may change what, approvals, work-group membership, evaluation limits. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeRulesTest {

    /**
     * Tests read its db tables and its files map to check stored results.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    /** Edits one field of the detail screen through the field editor. */
    static void editField(EmployeeDetailActivity detail, int id, String value) {
        // Clicks the field, builds the FieldEditActivtiy from the intent it asked for, types and
        // saves. It then returns the editor's result intent to the detail screen as an OK result.
        detail.findViewById(id).performClick();
        Intent asked = next(detail);
        FieldEditActivtiy field = Robolectric.buildActivity(FieldEditActivtiy.class, asked).setup().get();
        type(field, R.id.infoEdit, value);
        click(field, "保存");
        shadowOf(detail).receiveResult(asked, Activity.RESULT_OK, shadowOf(field).getResultIntent());
    }

    /** Posts a method as the signed-in user. */
    static JSONObject call(String method, JSONObject params) {
        // Writes method, token and en into the caller's own params object before posting it as
        // JSON, and parses the reply into a JSONObject.
        params.put("method", method);
        params.put("token", UserStore.getCurrentUser().getToken());
        params.put("en", UserStore.getCurrentUser().getEnCode());
        return JSONObject.parseObject(TestBackend.post(params.toJSONString()));
    }

    @Test
    public void aSearchDropsThePersonPickedBefore() {
        signIn("13800000004");
        ChooseCopyActivity copy = Robolectric.setupActivity(ChooseCopyActivity.class);
        // Picks one person first, then searches for another.
        click(copy, "吴静");
        type(copy, R.id.searchEdit, "张小雨");
        ((EditText) copy.findViewById(R.id.searchEdit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits until the earlier pick is gone from the list and the searched person is shown.
        TestBackend.idleUntil(() -> withText(layout(copy), "吴静") == null && withText(layout(copy), "张小雨") != null);
        click(copy, "确定");
        // Confirming now reports that nobody is chosen, so the search dropped the earlier
        // selection instead of keeping it.
        toast("请选择人员");
    }

    @Test
    public void ownChangeWaitsForApprovalAndPeersMayNotEdit() {
        signIn("13800000001");
        EmployeeDetailActivity own = detailOf("张小雨");
        click(own, "编辑");
        editField(own, R.id.employeeEmergContactView, "张二伟");
        click(own, "提交");
        toast("修改成功");
        // The id > 1 filter skips row id 1, so only a pending check created by this submission
        // matches.
        JSONObject check = backend.db.find("user_checks", r -> r.getIntValue("state") == 0 && r.getLongValue("id") > 1);
        assertEquals("紧急联系人", check.getJSONArray("items").getJSONObject(0).getString("cname"));
        // The profile still holds the old contact. A user's own edit is queued as a check rather
        // than applied.
        assertEquals("张大伟", backend.db.find("user_profiles", "useruid", 1001).getString("ecallman"));

        EmployeeDetailActivity peer = detailOf("陈晓");
        // A colleague's screen still lets the user enter edit mode, but submitting is refused.
        click(peer, "编辑");
        click(peer, "提交");
        toast("无权修改该员工信息");

        // From here on, call uses the approver's token.
        signIn("13800000002");
        JSONObject agree = new JSONObject();
        agree.put("id", check.getLongValue("id"));
        // The approval must answer with code 0. Only after it does getUserInfo return the new
        // contact.
        assertEquals(0, call("agreeForUserCheck", agree).getIntValue("code"));
        JSONObject info = new JSONObject();
        info.put("useruid", 1001);
        assertEquals("张二伟", call("getUserInfo", info).getString("ecallman"));
    }

    @Test
    public void managerSetsDuties() {
        signIn("13800000007");
        EmployeeDetailActivity detail = detailOf("孙伟");
        click(detail, "编辑");
        // The duties field opens EmployeeBititiesActivtiy, which is built from the pending intent
        // like the field editor.
        detail.findViewById(R.id.responsibilityView).performClick();
        Intent asked = next(detail);
        EmployeeBititiesActivtiy duties = Robolectric.buildActivity(EmployeeBititiesActivtiy.class, asked).setup().get();
        for (String duty : new String[]{"清洁", "盘点"}) {
            TestBackend.idleUntil(() -> withText(layout(duties), duty) != null);
            ((View) withText(layout(duties), duty).getParent()).findViewById(R.id.choiceBox).performClick();
        }
        click(duties, "确定");
        shadowOf(detail).receiveResult(asked, Activity.RESULT_OK, shadowOf(duties).getResultIntent());
        // The label joins the duties with '/'. The replace folds the reversed order into one form,
        // so the check does not depend on which duty comes first.
        assertEquals("清洁/盘点", ((ItemInfoView) detail.findViewById(R.id.responsibilityView)).getContent().replace("盘点/清洁", "清洁/盘点"));
        click(detail, "提交");
        toast("修改成功");
        JSONArray saved = backend.db.find("user_profiles", "useruid", 1008).getJSONArray("bilities");
        // Both chosen duties end up in the stored bilities array.
        assertEquals(2, saved.size());
    }

    @Test
    public void transferNeedsAnotherStoreAndMovesThePersonOncePassed() {
        signIn("13800000007");
        EmployeeDetailActivity detail = detailOf("孙伟");
        click(detail, "调岗");
        EmployeeTransferActivity transfer = follow(detail, EmployeeTransferActivity.class);
        // Submitting with no store picked is refused first.
        click(transfer, "提交");
        toast("请选择调入的门店");
        ((ItemInfoView) transfer.findViewById(R.id.transferTimeView)).setContent(tomorrow());
        // Store 3 is refused as the current store, then store 1 is accepted. Each round clicks the
        // field so that a chooser intent is pending for next(transfer).
        for (long store : new long[]{3, 1}) {
            transfer.findViewById(R.id.employeeTransferStoreView).performClick();
            StoreBean bean = new StoreBean();
            bean.setStoreuid(store);
            bean.setStorename(store == 3 ? "陆家嘴店" : "南京路店");
            shadowOf(transfer).receiveResult(next(transfer), Activity.RESULT_OK, new Intent().putExtra("extras.StoreInfo", bean));
            click(transfer, "提交");
            toast(store == 3 ? "调入门店不能是当前门店" : "提交成功");
        }
        EmployeeDetailActivity again = detailOf("孙伟");
        // After submission the detail screen shows a pending status and hides its bottom buttons,
        // so no second request can start from there.
        assertEquals("待审核", ((ItemInfoView) again.findViewById(R.id.statusView)).getContent());
        assertEquals(View.GONE, again.findViewById(R.id.bottomLayout).getVisibility());

        // The row is read before switching users, because its id is needed for the approval call.
        JSONObject row = backend.db.find("user_adjustments", r -> r.getLongValue("useruid") == 1008);
        signIn("13800000004");
        JSONObject pass = new JSONObject();
        pass.put("id", row.getLongValue("id"));
        pass.put("state", 1);
        // Passing the request with state 1 must answer code 0. The user's storeuid then becomes 1,
        // and work group 4 is left with no members.
        assertEquals(0, call("updateUserAdjustmentState", pass).getIntValue("code"));
        assertEquals(1, backend.db.find("users", "useruid", 1008).getLongValue("storeuid"));
        assertTrue(backend.db.find("work_groups", "groupuid", 4).getJSONArray("users").isEmpty());
    }

    @Test
    public void groupMembersMoveAndNamesStayUnique() {
        signIn("13800000002");
        MemberGroupListActivity groups = menu("分组", MemberGroupListActivity.class);
        TestBackend.idleUntil(() -> withText(layout(groups), "陈晓") != null);
        // The move icon is found inside the same row as the member's name.
        ViewGroup row = (ViewGroup) withText(layout(groups), "陈晓").getParent();
        row.findViewById(R.id.moveImageView).performClick();
        clickInDialog("二组");
        // Picks the target group in the dialog, then presses the confirm button of the dialog that
        // holds sureButton.
        dialogWith(R.id.sureButton).findViewById(R.id.sureButton).performClick();
        toast("操作成功");
        JSONArray second = backend.db.find("work_groups", "groupuid", 2).getJSONArray("users");
        // The moved user 1005 sits at index 1 of group 2, after the existing member, and group 1
        // drops to one member.
        assertEquals(1005, second.getJSONObject(1).getLongValue("useruid"));
        assertEquals(1, backend.db.find("work_groups", "groupuid", 1).getJSONArray("users").size());

        // The rename screen is opened directly with group id 2 and its current name.
        Intent rename = new Intent(RuntimeEnvironment.getApplication(), ModifyGroupNameActivity.class)
                .putExtra(ModifyGroupNameActivity.EXTRAS_GROUP_ID, 2L).putExtra(ModifyGroupNameActivity.EXTRAS_GROUP_NAME, "二组");
        ModifyGroupNameActivity modify = Robolectric.buildActivity(ModifyGroupNameActivity.class, rename).setup().get();
        type(modify, R.id.nameEditText, "一组");
        click(modify, "保存");
        // A name already used by another group is refused, and the stored name stays unchanged.
        toast("分组名称已存在");
        assertEquals("二组", backend.db.find("work_groups", "groupuid", 2).getString("groupname"));
    }

    /** Rates every item of the screen with this many stars. */
    static void rateAll(UserEvalutionActivity rate, int stars) {
        for (RatingBar bar : views(layout(rate), RatingBar.class)) {
            // Only the listener is called, with fromUser true. The bars' own shown rating is left
            // as it was, so checks must rest on what the screen recorded.
            bar.getOnRatingBarChangeListener().onRatingChanged(bar, stars, true);
        }
    }

    @Test
    public void evaluationNeedsEveryItemAndOncePerMonth() {
        signIn("13800000001");
        EmployeeInterationTabActivity tabs = menu("员工互评", EmployeeInterationTabActivity.class);
        click(tabs, "门店员工月度互评");
        EnvaluationDetailActivity plan = follow(tabs, EnvaluationDetailActivity.class);
        // Round 0 checks that an incomplete form is refused and then submits. Round 1 rates the
        // same colleague again and must be refused for this month.
        for (int round = 0; round < 2; round++) {
            click(plan, "李店长");
            UserEvalutionActivity rate = follow(plan, UserEvalutionActivity.class);
            TestBackend.idleUntil(() -> withText(layout(rate), "服从排班调整") != null);
            if (round == 0) {
                click(rate, "确定");
                toast("请完成所有的评价");
            }
            rateAll(rate, 5);
            click(rate, "确定");
            toast(round == 0 ? "评价成功" : "本月已评价过该员工");
        }
        // Only the first round stored a row for useruid 1002.
        assertEquals(1, backend.db.where("peer_results", "useruid", 1002).size());
        click(tabs, "门店员工月度互评");
        EnvaluationDetailActivity again = follow(tabs, EnvaluationDetailActivity.class);
        // Reopening the plan shows progress 1/2.
        TestBackend.idleUntil(() -> withText(layout(again), "1/2") != null);

        JSONObject stats = call("getPeerAssessClassStatistics", new JSONObject().fluentPut("storeuid", 1));
        // The store's average is compared within 0.01.
        assertEquals(34.7, stats.getDoubleValue("avg"), 0.01);
    }

    @Test
    public void staffListSearchesByName() {
        signIn("13800000002");
        EmployeeListActivtiy list = menu("人员信息", EmployeeListActivtiy.class);
        TestBackend.idleUntil(() -> withText(layout(list), "张小雨") != null);
        EditText search = list.findViewById(R.id.searchEdit);
        search.setText("陈");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rows = list.findViewById(R.id.refreshListView);
        // the list is emptied when the search starts and refilled by the answer
        BaseRecyclerAdapter<?> shown = (BaseRecyclerAdapter<?>) ((HeaderAndFooterRecyclerViewAdapter) rows.getAdapter()).getInnerAdapter();
        // Waits on the count rather than on the text, because the matching name was already on the
        // unfiltered list.
        TestBackend.idleUntil(() -> shown.getItemCount() == 1);
        assertEquals("陈晓", ((EmployeeListBean) shown.getItems().get(0)).getUsername());
        assertTrue(withText(layout(list), "陈晓") != null && withText(layout(list), "张小雨") == null);
    }

    @Test
    public void idPhotosUploadAndComeBack() throws Exception {
        signIn("13800000001");
        // Writes a real 64×48 JPEG into the app's files dir to serve as the album pick.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Both card extras are empty, so the screen starts with no existing photos.
        UploadIdActivity upload = Robolectric.buildActivity(UploadIdActivity.class, new Intent()
                .putExtra(UploadIdActivity.EXTRA_POSITIVE, "").putExtra(UploadIdActivity.EXTRA_NEGATIVE, "")).setup().get();
        upload.findViewById(R.id.idCardOneView).performClick();
        clickInDialog("从相册选择");
        // Returns the photo's file URI as the album's answer for the front card.
        shadowOf(upload).receiveResult(next(upload), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Waits until the backend holds a file and the latest dialog has closed.
        TestBackend.idleUntil(() -> !backend.files.isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        click(upload, "确定");
        TestBackend.idleUntil(() -> shadowOf(upload).getResultIntent() != null);
        String front = shadowOf(upload).getResultIntent().getStringExtra("picPositive");
        // The returned front path ends in .png even though a JPEG was picked.
        assertTrue(front.endsWith(".png"));
        // The backend stores a file whose key ends with the same name, taken from the returned
        // path's last '/'.
        assertTrue(backend.files.keySet().stream().anyMatch(k -> k.endsWith(front.substring(front.lastIndexOf('/')))));
    }

    @Test
    public void aReusedRatingRowShowsItsOwnItem() {
        // No sign-in is needed; the adapter is bound by hand against a plain Activity.
        InteractionAdapter adapter = new InteractionAdapter(Robolectric.setupActivity(Activity.class));
        InteractionBean rated = new InteractionBean();
        rated.setText_c("一般");
        rated.setPt_c(6);
        adapter.setItems(Arrays.asList(rated, new InteractionBean()));
        // One view holder is bound to both positions in turn, as a recycled row would be.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(adapter.context), 0);
        TextView desc = row.itemView.findViewById(R.id.descTextView);
        adapter.onBindViewHolder(row, 0);
        ((ViewGroup) row.itemView.findViewById(R.id.statusBar)).getChildAt(2).performClick();
        assertEquals("一般", desc.getText().toString());
        adapter.onBindViewHolder(row, 1);
        // Rebinding to the empty item clears the description, so no text carries over from the
        // previous item.
        assertEquals("", desc.getText().toString());
        adapter.onBindViewHolder(row, 0);
        assertEquals("一般", desc.getText().toString());
        // Back on the first item its own text shows again, and the item's score is 6.
        assertEquals(6, rated.getScore());
    }

    @Test
    public void aHealthPhotoThatCannotBeReadEndsTheUploadWithAMessage() {
        signIn("13800000001");
        // Registers a camera app, so that ACTION_IMAGE_CAPTURE resolves when the camera choice is
        // made.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        // a phone with a camera app, whose storage stays where the app fixed its photo folder in this JVM
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppConfig.STORAGE_ROOT_DIR).getParent());
        UploadHealthPhotoActivity upload = Robolectric.setupActivity(UploadHealthPhotoActivity.class);
        // the camera saved no picture; the picked picture was removed before it was read
        for (String pick : new String[]{"拍照", "从相册选择"}) {
            // Clears earlier toasts, so each round's check sees only the message from its own
            // pick.
            ShadowToast.reset();
            upload.findViewById(R.id.healthImageView).performClick();
            clickInDialog(pick);
            // gone.jpg is never written, so reading it fails whichever way it was picked.
            File gone = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.jpg");
            shadowOf(upload).receiveResult(next(upload), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gone)));
            toast("上传失败，请重试");
            // The failure also closes the latest dialog, so nothing is left spinning after the
            // message.
            assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        }
    }
}
