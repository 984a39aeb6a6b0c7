/*
 * Robolectric tests of the shared UI parts: ConfirmDialog and ActionSheetDialog, the two
 * year-month pickers, the region chooser and FileUploader. A blank Activity created in setUp hosts
 * the dialogs, and clickInDialog presses their buttons by text. Listener calls are gathered into
 * lists or arrays and checked afterwards, so the order of the clicks is part of each assertion.
 * The upload test reads what the test backend stored through backend.url() and backend.files.
 */
package com.zalterix.cloud.kit;

import static com.zalterix.cloud.Screens.click;
import static com.zalterix.cloud.Screens.clickInDialog;
import static com.zalterix.cloud.Screens.layout;
import static com.zalterix.cloud.Screens.toast;
import static com.zalterix.cloud.Screens.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.comm.RegionalSelectActivity;
import com.zalterix.cloud.bean.employee.AreaBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.dialog.MonthPickerDialog;
import com.zalterix.cloud.dialog.YearMonthDialog;
import com.zalterix.cloud.utils.upload.FileUploader;
import com.zalterix.cloud.utils.upload.UploadInfo;
import com.zalterix.cloud.utils.upload.callback.UploadCallback;
import com.zalterix.cloud.utils.upload.target.ProgressBarTarget;
import com.zalterix.cloud.widget.dialog.ActionSheetDialog;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.ItemSelectDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The rules the shared parts rest on: dialog buttons, the pickers' months, the region chooser, uploads. */
@RunWith(RobolectricTestRunner.class)
public class KitRulesTest {

    /**
     * Kept from start() so the upload test can build upload URLs and read the stored bytes.
     */
    private Backend backend;
    /**
     * A plain host activity for the dialogs and pickers; it is created anew for each test.
     */
    private Activity activity;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        activity = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    @Test
    public void dialogButtons_callTheirListeners() {
        // Records listener names in call order. Both ConfirmDialogs add to it, and the full
        // sequence is checked at the end.
        List<String> calls = new ArrayList<>();
        // As the approval screens use it: message, then the confirm listener after show().
        ConfirmDialog plain = new ConfirmDialog(activity);
        plain.setMessage("是否作废请假申请？");
        plain.show();
        // The listener is set after show(). The test expects it to fire on the later 确定.
        plain.setOnConfirmListener(() -> calls.add("confirm"));
        clickInDialog("取消");
        // 取消 closes the dialog without calling the listener, and show() then reopens the same
        // dialog.
        assertFalse(plain.isShowing());
        plain.show();
        clickInDialog("确定");
        assertEquals(List.of("confirm"), calls);

        // Listeners pair with the buttons by index; a button without one only closes.
        ConfirmDialog three = new ConfirmDialog(activity);
        three.setButtonTexts(new String[]{"取消", "确认", "仅排本周"});
        // Index 0 holds null, so 取消 only closes the dialog. The other two buttons map to "month"
        // and "week" by position.
        three.setButtonListeners(new DialogButtonListener[]{null, () -> calls.add("month"), () -> calls.add("week")});
        three.show();
        clickInDialog("仅排本周");
        clickInDialog("确认");
        // After two buttons with listeners have been pressed, the dialog is expected to stay open.
        // Only 取消 closes it.
        assertTrue(three.isShowing());
        clickInDialog("取消");
        assertFalse(three.isShowing());
        // "confirm" comes from the first dialog. "week" and "month" follow in the order they were
        // clicked, not in the order of the buttons.
        assertEquals(List.of("confirm", "week", "month"), calls);

        // A list sheet reports the tapped row through a listener of the other interface name.
        ActionSheetDialog sheet = new ActionSheetDialog(activity, new String[]{"拍照", "相册"}, null);
        // showTitle(false) returns the dialog, so show() can be chained onto it.
        sheet.showTitle(false).show();
        int[] picked = {-1};
        // The cast picks the ItemSelectDialog.ItemSelectListener overload. position is the tapped
        // row's index, so 相册 gives 1.
        sheet.setOnItemSelectListener((ItemSelectDialog.ItemSelectListener) (parent, view, position, id) -> picked[0] = position);
        clickInDialog("相册");
        assertEquals(1, picked[0]);
    }

    @Test
    public void yearMonthPickers_countMonthsAsTheirCallersDo() {
        // The picker callbacks write year, month and day into got[0..2].
        int[] got = new int[3];
        // CalendarDay screens count months from 0 both ways.
        YearMonthDialog.show(activity, 2025, 2, (y, m, d) -> { got[0] = y; got[1] = m; got[2] = d; });
        clickInDialog("确定");
        // Month 2 goes in and 2 comes back, with day 1.
        assertArrayEquals(new int[]{2025, 2, 1}, got);
        // The schedule screens count them from 1 both ways.
        MonthPickerDialog.show(activity, 2025, 3, (y, m, d) -> { got[0] = y; got[1] = m; got[2] = d; });
        clickInDialog("确定");
        // Month 3 is likewise returned unchanged, with day 1.
        assertArrayEquals(new int[]{2025, 3, 1}, got);
    }

    /**
     * Builds the region chooser with the brand under "Extras.Brand". setup() carries it through
     * create, start and resume.
     */
    static RegionalSelectActivity openRegional(long brand) {
        Intent intent = new Intent(Robolectric.setupActivity(Activity.class), RegionalSelectActivity.class);
        intent.putExtra("Extras.Brand", brand);
        return Robolectric.buildActivity(RegionalSelectActivity.class, intent).setup().get();
    }

    @Test
    public void regionChooser_keepsToTheUsersReachAndHandsBackAreaOrSearchedStore() {
        // A clerk sees only his own store in his area; confirming with no store hands back the area.
        TestBackend.signIn("13800000001");
        RegionalSelectActivity regional = openRegional(1);
        click(regional, "确定");
        // Confirming before any area or store is chosen is expected to show this toast.
        toast("请选择区域或门店");
        click(regional, "浦西区");
        TestBackend.idleUntil(() -> withText(layout(regional), "南京路店") != null);
        assertNull(withText(layout(regional), "淮海路店"));
        click(regional, "确定");
        Intent result = shadowOf(regional).getResultIntent();
        // Type 1 marks an area result, and the bean is an AreaBean with areauid 1.
        assertEquals(1, result.getIntExtra("extras.Type", -1));
        assertEquals(1, ((AreaBean) result.getSerializableExtra("extras.Bean")).getAreauid());

        // The area manager searches his area's stores by name.
        TestBackend.signIn("13800000003");
        RegionalSelectActivity search = openRegional(1);
        EditText edit = search.findViewById(R.id.searchEdit);
        edit.setText("淮海");
        // The search action is sent as the keyboard's search key would send it.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        click(search, "淮海路店");
        assertNull(withText(layout(search), "南京路店"));
        click(search, "确定");
        result = shadowOf(search).getResultIntent();
        // Type 2 marks a store result, and the bean is a StoreBean with storeuid 2.
        assertEquals(2, result.getIntExtra("extras.Type", -1));
        assertEquals(2, ((StoreBean) result.getSerializableExtra("extras.Bean")).getStoreuid());
    }

    @Test
    public void upload_storesTheFileOrReportsTheFailure() throws Exception {
        File file = File.createTempFile("photo", ".png");
        // Four known bytes are written to the temp file, so the backend's copy can be compared
        // byte for byte.
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        // A horizontal bar is used so that its progress can be read after the upload.
        ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        List<String> results = new ArrayList<>();
        UploadCallback<String> callback = new UploadCallback<String>() {
            @Override
            public void onSuccess(UploadInfo info, String result) {
                results.add("ok " + info.getId());
            }

            @Override
            public void onFailure(UploadInfo info, int errorCode, String msg) {
                results.add("failed " + info.getId() + " " + errorCode);
            }
        };
        // Upload id "1" goes to pic/photo.png under the backend URL. Success is expected to log
        // "ok 1", store the bytes at /pic/photo.png and fill the bar to 100.
        FileUploader.getInstance().startUpload(new ProgressBarTarget(bar), null, "1", file.getAbsolutePath(), "image/png",
                backend.url() + "pic/photo.png", callback, null, null);
        TestBackend.idleUntil(() -> results.size() == 1);
        assertEquals("ok 1", results.get(0));
        assertArrayEquals(new byte[]{1, 2, 3, 4}, backend.files.get("/pic/photo.png"));
        assertEquals(100, bar.getProgress());

        // The path ending in ".gone" names no file, and no target is given. The failure is
        // expected to report error code 1 and store nothing at /pic/gone.png.
        FileUploader.getInstance().startUpload(null, null, "2", file.getAbsolutePath() + ".gone", "image/png",
                backend.url() + "pic/gone.png", callback, null, null);
        TestBackend.idleUntil(() -> results.size() == 2);
        assertEquals("failed 2 1", results.get(1));
        assertNull(backend.files.get("/pic/gone.png"));
    }
}
