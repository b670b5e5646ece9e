/*
 * Opens HomePageActivity with the policy agreed and ads closed, switches tabs by clicking them,
 * and checks tab selection, fragment visibility and reuse. It also checks the tab-ad request
 * logged at full level, and the exit dialog that Back opens and its two dismiss buttons. The
 * helpers idle the main looper after each action so fragment transactions and posted work finish
 * before the assertions. Both the level and the risk config are static, so adsClosed resets them
 * before every test, and again after the test that raises the level.
 */
package com.zennorex.huichecarinsurance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.brivatec.gremorelib.AdSdkManager;
import com.brivatec.gremorelib.databinding.DialogExitV3Binding;
import com.brivatec.gremorelib.base.BasePolicyBindingDialog;
import com.zennorex.huichecarinsurance.R;
import com.zennorex.huichecarinsurance.fragment.CarFragment;
import com.zennorex.huichecarinsurance.fragment.HomeFragment;

import app.adjust.AdjustManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Job 4: the four home tabs, their tab ads and the exit dialog on Back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsJobTest {

    /** Ads closed and no remote config, whatever earlier tests left. */
    @Before
    public void adsClosed() {
        // The config is cleared first because its adMode switch opens the ad gates whatever the
        // level is.
        AdjustManager.riskConfig = null;
        AdSdkManager.applyAttribution(AdSdkManager.LEVEL_CLOSE, "");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static HomePageActivity openHome() {
        // Agreement is recorded before the activity is built, so the home screen starts in the
        // agreed state.
        AdjustManager.setPolicyAgreed();
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // Idling lets the initial fragment transaction commit before visibility is checked.
        idle();
        return home;
    }

    static void tap(TextView tab) {
        tab.performClick();
        idle();
    }

    @Test
    public void tabsShowTheirFragmentCreatedOnce() {
        HomePageActivity home = openHome();
        HomeFragment homeFragment = home.homeFragment;
        assertTrue(home.binding.tvHome.isSelected());
        assertTrue(homeFragment.isVisible());

        tap(home.binding.tvCar);
        CarFragment carFragment = home.carFragment;
        assertTrue(home.binding.tvCar.isSelected());
        assertFalse(home.binding.tvHome.isSelected());
        // The selected tab gets the shape_com_purple_30 background, checked through the resource
        // it was created from.
        assertEquals(R.drawable.shape_com_purple_30, shadowOf(home.binding.tvCar.getBackground()).getCreatedFromResId());
        assertTrue(carFragment.isVisible());
        assertTrue(homeFragment.isHidden());

        tap(home.binding.tvMemo);
        tap(home.binding.tvPerson);
        assertTrue(home.personFragment.isVisible());
        assertTrue(home.memoFragment.isHidden());
        // currentTab counts from zero: home 0, car 1, memo 2, person 3.
        assertEquals(3, home.currentTab);

        tap(home.binding.tvCar);
        // Going back to the car tab shows the same instance, so each tab's fragment is created
        // only once.
        assertSame(carFragment, home.carFragment);
        assertTrue(carFragment.isVisible());
        assertTrue(home.personFragment.isHidden());
    }

    @Test
    public void tabChangeAsksForTabAdAtFullLevel() {
        AdSdkManager.applyAttribution(AdSdkManager.LEVEL_FULL, "test");
        try {
            HomePageActivity home = openHome();
            // The log is cleared so that only what the tab change writes is searched.
            ShadowLog.clear();
            tap(home.binding.tvMemo);
            // Switching to the memo tab at full level logs a request tagged "#tab_2#".
            assertTrue(logged("#tab_2#"));
            ShadowLog.clear();
            // Tapping the tab that is already current requests no ad, so no "#tab_" entry appears.
            tap(home.binding.tvMemo);
            assertFalse(logged("#tab_"));
        } finally {
            // The level is closed again in finally, so a failure here does not leave full level
            // for later tests.
            adsClosed();
        }
    }

    static boolean logged(String part) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(part)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void backOpensExitDialogWhoseCloseAndCancelDismiss() {
        HomePageActivity home = openHome();
        home.onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The unchecked cast reaches the dialog's binding field to click its buttons.
        DialogExitV3Binding exit = ((BasePolicyBindingDialog<DialogExitV3Binding>) dialog).binding;
        exit.btnClose.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // Back builds a new dialog each time rather than reopening the dismissed one.
        home.onBackPressed();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, second);
        ((BasePolicyBindingDialog<DialogExitV3Binding>) second).binding.btnCancel.performClick();
        assertFalse(second.isShowing());
        assertFalse(home.isFinishing());
    }
}
