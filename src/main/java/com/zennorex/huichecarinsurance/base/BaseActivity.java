/*
 * Builds each screen's frame in onCreate. A LoadingPage subclass uses createView() as its success
 * view and reports its header through onPageReady. The header then gets the page title, its
 * visibility and a back action, and only after that does initView run. Subclasses fill in the four
 * abstract hooks. On every resume the banner container is requested again, and a banner is placed
 * in it when it is non-null. Helpers start other screens and switch the status-bar icon colour.
 */
package com.zennorex.huichecarinsurance.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zennorex.huichecarinsurance.view.HeaderView;
import com.zennorex.huichecarinsurance.widget.LoadingPage;

import ad.BannerAds;

/**
 * Screen frame: a LoadingPage holding the header and the view from createView().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created in onCreate and passed to setContentView, so it is the whole content of the window.
     */
    public LoadingPage loadingPage;
    public HeaderView titleBar;

    public abstract View createView();

    public abstract void initView();

    public abstract String getPageTitle();

    public abstract boolean onEventReceived(BaseEventBean baseEventBean);

    public boolean isTitleBarHidden() {
        return false;
    }

    /**
     * Container for the banner shown on resume; null shows none.
     */
    public FrameLayout getContentContainer() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingPage = new LoadingPage(this) {
            @Override
            public void onPageReady(View page) {
                // titleBar is assigned only here, so the header calls in onCreate depend on
                // LoadingPage having invoked this callback before setContentView returns.
                titleBar = ((LoadingPage) page).getHeaderView();
            }

            @Override
            public View createSuccessView() {
                return createView();
            }
        };
        setContentView(loadingPage);
        // The title is set before initView, which may change it.
        titleBar.setTitle(getPageTitle());
        loadingPage.setHeaderVisibility(!isTitleBarHidden());
        // The header's left button finishes this screen, which returns to the previous one in the
        // task.
        titleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FrameLayout container = getContentContainer();
        if (container != null) {
            // Runs on every resume. The subclass's simple class name (for example "MainActivity")
            // is what BannerAds receives for this screen.
            BannerAds.showBanner(this, container, getClass().getSimpleName());
        }
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * true gives dark status-bar icons (for a light bar), false light ones.
     */
    public void updateStatusBar(boolean darkIcons) {
        View decorView = getWindow().getDecorView();
        // The current flags are read first so that only the light-status-bar bit changes; a flag
        // already set elsewhere, such as fullscreen, stays set.
        int flags = decorView.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // ANDing with the complement clears just this one bit and leaves every other bit as it
            // was read.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
