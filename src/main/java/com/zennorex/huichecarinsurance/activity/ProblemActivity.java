/*
 * Displays one FAQ answer stored as a page in the app's assets. The FaqBean.DataDTO passed as the
 * Serializable extra "faqBean" supplies both the page title, read in getPageTitle, and the asset
 * path that initView loads. The WebView is configured the same way as the privacy screen's, and
 * links stay inside the same view.
 */
package com.zennorex.huichecarinsurance.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zennorex.huichecarinsurance.base.BaseActivity;
import com.zennorex.huichecarinsurance.base.BaseEventBean;
import com.zennorex.huichecarinsurance.bean.FaqBean;
import com.zennorex.huichecarinsurance.databinding.ActivityProblemBinding;

public class ProblemActivity extends BaseActivity {

    public ActivityProblemBinding binding;
    public FaqBean.DataDTO  faqData;


    @Override
    public View createView() {
        binding = ActivityProblemBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        WebSettings settings = binding.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setBuiltInZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setDefaultFontSize(16);
        binding.webview.setWebViewClient(new ProblemActivity.ProblemWebViewClient());
        binding.webview.loadUrl("file:///android_asset/"+faqData.getUrl());
    }

    @Override
    public String getPageTitle() {
        // The extra is read here because faqData is used in initView; this only works if
        // getPageTitle runs first, and a missing extra makes getPageTitle throw.
        faqData = (FaqBean.DataDTO) getIntent().getSerializableExtra("faqBean");
        return  faqData.getTitle();
    }

    @Override
    public boolean onEventReceived(BaseEventBean baseEventBean) {
        return false;
    }

    // 自定义WebViewClient类
    public class ProblemWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 所有链接都在当前WebView中打开
            view.loadUrl(url);
            // Returning true keeps the link in this WebView instead of handing it to the system.
            return true;
        }
    }
}
