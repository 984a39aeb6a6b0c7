package com.zalterix.cloud.homedata;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.MainActivity;
import com.zalterix.cloud.frgment.home.SaleDataFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HdProbeTest {
    @Test
    public void probe() {
        TestBackend.start();
        TestBackend.signIn("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.idleUntil(() -> find(main) != null && find(main).getView() != null);
        Fragment f = find(main);
        TextView t = f.getView().findViewById(R.id.saleToadyTextView);
        TestBackend.idleUntil(() -> !t.getText().toString().equals("0.00"));
        System.out.println("TODAY " + t.getText() + " month " + ((TextView) f.getView().findViewById(R.id.monthSaleTextView)).getText());
    }

    static Fragment find(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof SaleDataFragment) return c;
            }
        }
        return null;
    }
}
