/*
 * A menu screen where each of four text rows opens an activity through BaseFragment's openActivity
 * helpers. userTv and privacyTv both open PrivacyActivity and differ only in the "type" extra, 0
 * or 1. The feedback and about rows open their activities with no extras. getContainer exposes the
 * ad container once createView has inflated the binding.
 */
package com.zennorex.huichecarinsurance.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.zennorex.huichecarinsurance.activity.AboutActivity;
import com.zennorex.huichecarinsurance.activity.FeedbackActivity;
import com.zennorex.huichecarinsurance.activity.PrivacyActivity;
import com.zennorex.huichecarinsurance.base.BaseEventBean;
import com.zennorex.huichecarinsurance.base.BaseFragment;
import com.zennorex.huichecarinsurance.databinding.FragmentPersonBinding;

public class PersonFragment extends BaseFragment {

    public FragmentPersonBinding binding;

    @Override
    public FrameLayout getContainer() {
        // Valid only after createView, because binding is assigned there.
        return binding.adContainer;
    }

    @Override
    public View createView() {
        binding = FragmentPersonBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(View view) {
        binding.userTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // PrivacyActivity gets type 0 from this row and type 1 from privacyTv. That extra
                // is the only thing that separates the two entries.
                bundle.putInt("type", 0);
                openActivityWithExtras(PrivacyActivity.class, bundle);
            }
        });
        binding.privacyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                openActivityWithExtras(PrivacyActivity.class, bundle);
            }
        });
        // 意见反馈
        binding.feedbackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened with no Bundle, unlike the two PrivacyActivity rows.
                openActivity(FeedbackActivity.class);
            }
        });
        // 关于我们
        binding.aboutTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(AboutActivity.class);
            }
        });
    }

    @Override
    public boolean onEvent(BaseEventBean event) {
        // Returns false for every event without looking at it.
        return false;
    }
}
