package ad;

import static ad.AdDispatcherJobTest.adEvents;
import static ad.AdDispatcherJobTest.freshInstall;
import static ad.AdDispatcherJobTest.idle;
import static ad.AdDispatcherJobTest.level;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import com.brivatec.gremorelib.AdSdkManager;
import com.brivatec.gremorelib.R;
import com.zennorex.huichecarinsurance.activity.AboutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ad.shower.RewardShower;
import app.adjust.AdjustManager;
import callback.ActionCallback;

/** Job 17: the reward ad before an action, and the one custom toast. */
@RunWith(RobolectricTestRunner.class)
public class LoadingToastJobTest {

    private Activity activity;
    private final List<String> actions = new ArrayList<>();
    private final ActionCallback action = new ActionCallback() {
        @Override
        public void onAction() {
            actions.add("action");
        }
    };

    @After
    public void tearDown() {
        freshInstall();
    }

    @Before
    public void setUp() {
        AdjustManager.riskConfig = null;
        RewardShower.rewardAd = null;
        activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    @Test
    public void fullLevelLoadsRewardAdThenRunsAction() {
        level(AdSdkManager.LEVEL_FULL);
        LoadingToast.showLoading(activity, "query", action);
        assertEquals("加载中，请稍后...", ShadowToast.getTextOfLatestToast());
        assertTrue(actions.isEmpty());
        idle();
        assertEquals(1, actions.size());
        assertEquals("[reward#query#100.00]", adEvents().toString());
    }

    @Test
    public void closedOrRiskRunsActionAtOnce() {
        level(AdSdkManager.LEVEL_CLOSE);
        LoadingToast.showLoading(activity, "query", action);
        level(AdSdkManager.LEVEL_RISK);
        LoadingToast.showLoading(activity, "query", action);
        assertEquals(2, actions.size());
        idle();
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(adEvents().isEmpty());
    }

    @Test
    public void showToastKeepsOnlyTheLatestToast() {
        LoadingToast.showToast(activity, "first");
        Toast first = LoadingToast.currentToast;
        LoadingToast.showToast(activity, "second");
        assertTrue(shadowOf(first).isCancelled());
        TextView message = LoadingToast.currentToast.getView().findViewById(R.id.message);
        assertEquals("second", message.getText().toString());
    }
}
