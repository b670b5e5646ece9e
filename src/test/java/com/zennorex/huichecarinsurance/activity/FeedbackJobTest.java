/*
 * Fills in the feedback form step by step and checks the toast shown at each submit, the logged
 * report line, and that back finishes the screen.
 */
package com.zennorex.huichecarinsurance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zennorex.huichecarinsurance.databinding.ActivityFeedBackBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Job 12: the feedback form. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    @Test
    public void feedbackNeedsBothFieldsAndIsReported() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ActivityFeedBackBinding b = feedback.binding;
        // Validation checks the content first and only then the contact field, so each missing
        // field produces its own toast in turn.
        b.sureBtn.performClick();
        assertEquals("请填写功能建议", ShadowToast.getTextOfLatestToast());
        b.feedContentEt.setText("希望增加保单提醒");
        b.sureBtn.performClick();
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        b.feedPhoneEt.setText("13800000000");
        // The log is cleared so the search below only sees entries written by the successful
        // submit.
        ShadowLog.clear();
        b.sureBtn.performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The report joins content and phone with "#", after a "feedback" prefix.
            reported |= item.msg.contains("feedback#希望增加保单提醒#13800000000");
        }
        assertTrue(reported);
        b.backTv.performClick();
        assertTrue(feedback.isFinishing());
    }
}
