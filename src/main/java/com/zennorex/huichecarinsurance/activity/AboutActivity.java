/*
 * Shows an about screen: the layout comes from its view binding, the version name from CommonUtils
 * goes into the versionName text, and the back control closes the screen.
 */
package com.zennorex.huichecarinsurance.activity;

import android.view.View;

import app.common.CommonUtils;

import com.zennorex.huichecarinsurance.base.BaseActivity;
import com.zennorex.huichecarinsurance.base.BaseEventBean;
import com.zennorex.huichecarinsurance.databinding.ActivityAboutBinding;

public class AboutActivity extends BaseActivity {

    public ActivityAboutBinding binding;

    @Override
    public View createView() {
        // initView reads binding, so it relies on createView having run first.
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.versionName.setText(CommonUtils.getVersionName(this));
        binding.backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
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
