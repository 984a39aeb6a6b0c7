package com.zalterix.cloud.check;

import static com.zalterix.cloud.approval.Screens.click;
import static com.zalterix.cloud.approval.Screens.follow;
import static com.zalterix.cloud.approval.Screens.layout;
import static com.zalterix.cloud.approval.Screens.open;
import static com.zalterix.cloud.approval.Screens.text;
import static com.zalterix.cloud.approval.Screens.toast;
import static com.zalterix.cloud.approval.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.check.CheckTabActivity;
import com.zalterix.cloud.activity.check.ChoiceStoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/** Jobs 31-34: inspection tasks and plans, inspecting a store, results and statistics, replying to a problem. */
@RunWith(RobolectricTestRunner.class)
public class CheckJobsTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    /** The tab screen as menu 100401 (常规巡检) opens it. */
    static CheckTabActivity routineTasks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckTabActivity.class);
        intent.putExtra(CheckTabActivity.EXTRA_CHECK_WAY, 1);
        intent.putExtra(CheckTabActivity.EXTRA_CHECK_TYPE, 1);
        return open(CheckTabActivity.class, intent);
    }

    List<Long> chosen(long puid, long useruid) {
        return backend.db.where("check_selections", s -> s.getLongValue("puid") == puid && s.getLongValue("useruid") == useruid)
                .stream().map(s -> s.getLongValue("storeuid")).sorted().collect(Collectors.toList());
    }

    @Test
    public void job31_chooseTheStoresOfARoutinePlan() {
        TestBackend.signIn("13800000003");
        CheckTabActivity tabs = routineTasks();
        TestBackend.idleUntil(() -> withText(layout(tabs), "月度常规巡检") != null);
        assertNotNull(withText(layout(tabs), "南京路店"));
        layout(tabs).findViewById(R.id.choiceImageView).performClick();
        ChoiceStoreActivity choice = follow(tabs, ChoiceStoreActivity.class);
        TestBackend.idleUntil(() -> withText(layout(choice), "淮海路店") != null);
        assertEquals("已选门店：1家", text(choice, R.id.choiceStoreNumTextView));
        click(choice, "淮海路店");
        assertEquals("已选门店：2家", text(choice, R.id.choiceStoreNumTextView));
        click(choice, "确定");
        toast("提交成功");
        assertEquals(List.of(1L, 2L), chosen(1, 1003));
    }
}
