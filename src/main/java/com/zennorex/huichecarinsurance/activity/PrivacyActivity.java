/*
 * Shows either the user agreement or the privacy policy in a WebView, chosen by the int extra
 * "type": 0 selects the agreement and its title, and any other value selects the privacy policy.
 * initView sets the title, starts SdkManager tracking on the WebView, configures it and loads the
 * URL from UrlProvider. onDestroy reports to SdkManager when the page closes. WelcomeActivity
 * opens this screen with 1 for privacy and 0 for the agreement.
 */
package com.zennorex.huichecarinsurance.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zennorex.huichecarinsurance.base.BaseActivity;
import com.zennorex.huichecarinsurance.base.BaseEventBean;
import com.zennorex.huichecarinsurance.databinding.ActivityPrivacyBinding;

import ad.SdkManager;

import config.UrlProvider;

public class PrivacyActivity extends BaseActivity {
    public ActivityPrivacyBinding binding;



    @Override
    public View createView() {
        binding = ActivityPrivacyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // A missing extra reads as 0, so the agreement is the default.
        type = getIntent().getIntExtra("type",0);
        if (type==0){
            titleBar.setTitle("用户协议");
        }else {
            titleBar.setTitle("隐私政策");
        }

        // 初始化浏览器计时
        SdkManager.trackScroll(binding.userWebview);
        
        WebSettings settings = binding.userWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setBuiltInZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setDefaultFontSize(16);
        binding.userWebview.setWebViewClient(new PrivacyWebViewClient());

        
        // 根据传入的类型决定加载隐私政策还是用户协议
        if (type == 0) {
            binding.userWebview.loadUrl(UrlProvider.getAgreementUrl());
        } else {
            binding.userWebview.loadUrl(UrlProvider.getPrivacyUrl());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 页面关闭，结算浏览停留时长
        SdkManager.reportDuration();
    }

    @Override
    public String getPageTitle() {
        // Returns null; the visible title is set on titleBar in initView instead.
        return null;
    }
    public int type;

    // 自定义WebViewClient类
    public class PrivacyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 所有链接都在当前WebView中打开
            view.loadUrl(url);
            // Returning true tells the WebView the app has handled the link, so it is not passed
            // to another app.
            return true;
        }
    }


    @Override
    public boolean onEventReceived(BaseEventBean baseEventBean) {
        return false;
    }
}
