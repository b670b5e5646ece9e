/*
 * Collects a feature suggestion and a contact, both required. The submit button checks each field
 * for text, shows a toast for the first empty one, and otherwise passes both texts to
 * EventLogger.logEvent and shows a success toast.
 */
package com.zennorex.huichecarinsurance.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import app.common.ToastUtil;

import com.zennorex.huichecarinsurance.base.BaseActivity;
import com.zennorex.huichecarinsurance.base.BaseEventBean;
import com.zennorex.huichecarinsurance.databinding.ActivityFeedBackBinding;

import ad.EventLogger;

public class FeedbackActivity extends BaseActivity {

    public ActivityFeedBackBinding binding;

    /**
     * Bound to the looper of the thread that builds the activity. A message with what 1 shows the
     * success toast and closes the screen; other messages get only the default handling.
     */
    public final Handler feedbackHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ToastUtil.showShort("提交成功");
                finish();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public View createView() {
        binding = ActivityFeedBackBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeedbackActivity.this.finish();
            }
        });
        binding.sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Content is checked before contact, so with both empty only the content prompt
                // shows; whitespace-only text passes, since TextUtils.isEmpty tests only for null
                // or zero length.
                if (TextUtils.isEmpty(binding.feedContentEt.getText().toString())) {
                    ToastUtil.showShort("请填写功能建议");
                    return;
                }
                if (TextUtils.isEmpty(binding.feedPhoneEt.getText().toString())) {
                    ToastUtil.showShort("请填写联系方式");
                    return;
                }
                EventLogger.logEvent(binding.feedContentEt.getText().toString(), binding.feedPhoneEt.getText().toString());
                ToastUtil.showShort("提交成功");
            }
        });
    }

    @Override
    public boolean isTitleBarHidden() {
        return false;
    }

    @Override
    public boolean onEventReceived(BaseEventBean baseEventBean) {
        return false;
    }

    @Override
    public String getPageTitle() {
        return null;
    }

}
