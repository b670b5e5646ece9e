/*
 * Tests PolicyDialogs' policy, retention and exit dialogs on a plain Activity. The callback
 * appends one word per answer to calls, so a test can assert the exact order of link clicks and
 * button presses. events reads what the dialogs logged under the AppLog tag. Ad level, attribution
 * and risk config are static and are reset before and after each test. One test opens ads and
 * supplies a config to check the policy dialog's banner. Dialogs are reached through
 * PolicyDialogs' static fields or ShadowDialog's latest dialog.
 */
package lorveno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivatec.gremorelib.AdSdkManager;
import com.brivatec.gremorelib.R;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import ad.shower.NativeFeedManager;
import app.adjust.AdjustManager;
import callback.PolicyCallback;

/** Job 19: the policy, retention and exit dialogs with their links, buttons and reports. */
@RunWith(RobolectricTestRunner.class)
public class PolicyDialogsJobTest {

    private Activity activity;
    /**
     * JUnit builds a new test instance per test, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();
    private final PolicyCallback callback = new PolicyCallback() {
        @Override
        public void onAgree() {
            calls.add("agree");
        }

        @Override
        public void onDisagree() {
            calls.add("disagree");
        }

        @Override
        public void onUserAgreementClick() {
            calls.add("agreement");
        }

        @Override
        public void onPrivacyPolicyClick() {
            calls.add("privacy");
        }
    };

    @Before
    public void setUp() {
        AdSdkManager.adLevel = AdSdkManager.LEVEL_CLOSE;
        AdSdkManager.attributionFinal = false;
        AdjustManager.riskConfig = null;
        // A bare Activity hosts the dialogs, so none of the app's own screens run.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Back to the install's default: ads closed, no config. */
    @After
    public void adsClosed() {
        AdjustManager.riskConfig = null;
        AdSdkManager.applyAttribution(AdSdkManager.LEVEL_CLOSE, "");
    }

    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppLog")) {
            // Each event line carries an onEventV3 prefix; stripping it leaves the event text,
            // such as policy_dialog_show.
            events.add(item.msg.replace("onEventV3 ", ""));
        }
        return events;
    }

    /** Clicks every link of the text in order and returns the linked words. */
    private static List<String> clickLinks(TextView view) {
        Spanned text = (Spanned) view.getText();
        List<String> words = new ArrayList<>();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            // The linked word is read from the span's own bounds before the click, so the test
            // checks both the text and the callback order.
            words.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
            span.onClick(view);
        }
        return words;
    }

    @Test
    public void policyDialogLinksAndAgree() {
        PolicyDialogs.showPolicyDialog(activity, callback);
        PrivacyPolicyDialog dialog = (PrivacyPolicyDialog) PolicyDialogs.policyDialog;
        assertTrue(dialog.isShowing());
        // The title joins a fixed greeting with the app's name from resources.
        assertEquals("欢迎使用" + activity.getString(com.zennorex.huichecarinsurance.R.string.app_name),
                dialog.binding.tvTitle.getText().toString());
        assertEquals(List.of("《用户服务协议》", "《隐私政策》"), clickLinks(dialog.binding.tvContent));
        dialog.binding.btnAgree.performClick();
        assertFalse(dialog.isShowing());
        // Each link reports through the callback before the agree button does, and agree also
        // closes the dialog.
        assertEquals(List.of("agreement", "privacy", "agree"), calls);
        // Showing the dialog logs one event; link clicks and agree log none.
        assertEquals(List.of("policy_dialog_show"), events());
    }

    @Test
    public void disagreeOpensRetentionWhoseButtonsAnswer() {
        PolicyDialogs.showPolicyDialog(activity, callback);
        PolicyDialogs.policyDialog.binding.btnDisagree.performClick();
        assertFalse(PolicyDialogs.policyDialog.isShowing());
        // Disagree in the first dialog reports nothing yet and hands over to the retention dialog.
        assertTrue(calls.isEmpty());
        Dialog retention = PolicyDialogs.retentionDialog;
        assertSame(retention, ShadowDialog.getLatestDialog());
        assertEquals(List.of("《用户协议》", "《隐私政策》"), clickLinks(PolicyDialogs.retentionDialog.binding.tvTips));
        PolicyDialogs.retentionDialog.binding.btnDisagree.performClick();
        assertFalse(retention.isShowing());
        assertEquals(List.of("agreement", "privacy", "disagree"), calls);
        assertEquals(List.of("policy_dialog_show", "retention_dialog_show"), events().subList(0, 2));
        // The third event reports the retention dialog's stay time. It closed at once, so only the
        // start of that time is checked.
        assertTrue(events().get(2).startsWith("page_stay#retention#00:00:0"));

        // The retention dialog can also be shown on its own, and its agree button reports agree.
        PolicyDialogs.showRetentionDialog(activity, callback);
        PolicyDialogs.retentionDialog.binding.btnAgree.performClick();
        assertEquals("agree", calls.get(calls.size() - 1));
    }

    @Test
    public void dismissDialogsClosesBoth() {
        PolicyDialogs.showPolicyDialog(activity, callback);
        PolicyDialogs.showRetentionDialog(activity, callback);
        // One call closes both dialogs, even while both are open.
        PolicyDialogs.dismissDialogs();
        assertFalse(PolicyDialogs.policyDialog.isShowing());
        assertFalse(PolicyDialogs.retentionDialog.isShowing());
    }

    @Test
    public void policyBannerOnlyWhenConfigAsksAndAdsAreOpen() {
        FkInfoConfig config = new FkInfoConfig();
        // preRiskFlag 1 with fully open ads is the case that should bring a banner. loading and
        // feedAds are reset so no ad state from an earlier test is reused.
        config.preRiskFlag = 1;
        AdjustManager.riskConfig = config;
        NativeFeedManager.loading = false;
        NativeFeedManager.feedAds.clear();
        AdSdkManager.applyAttribution(AdSdkManager.LEVEL_FULL, "test");
        AdSdkManager.initSdk();
        // Idling lets the work initSdk posts run before the dialog is shown.
        shadowOf(Looper.getMainLooper()).idle();
        PolicyDialogs.showPolicyDialog(activity, callback);
        shadowOf(Looper.getMainLooper()).idle();
        // The one child in adContainer is the banner, and the last event logs it for
        // privacy_dialog.
        assertEquals(1, PolicyDialogs.policyDialog.binding.adContainer.getChildCount());
        assertTrue(events().get(events().size() - 1).startsWith("banner#privacy_dialog#"));
    }

    @Test
    public void exitDialogCloseAndCancel() {
        PolicyDialogs.showExitDialog(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // ads closed: no banner in the exit dialog
        assertEquals(0, ((ViewGroup) dialog.findViewById(R.id.ad_container)).getChildCount());
        // The close button dismisses the dialog.
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());

        PolicyDialogs.showExitDialog(activity);
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.btn_cancel).performClick();
        assertFalse(second.isShowing());
        // cancel asks the dispatcher, whose first query settles this install as organic
        assertTrue(AdSdkManager.isAttributedClosed());
        // Cancel leaves the host activity running.
        assertFalse(activity.isFinishing());
    }
}
