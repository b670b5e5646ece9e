/*
 * Loads native feed ads in batches of two into a static queue and shows them one at a time in a
 * FrameLayout. loadFeedAds renders the next queued ad when there is one. Otherwise, when no
 * request is running, it requests a batch, and the load callback replaces the queue and renders
 * the first ad. renderNextFeed removes an ad from the queue, renders express ads through a
 * listener, places the rendered view in the layout and passes the ecpm string to the callback on
 * show. Nothing here reports load success or failure to the callback.
 */
package ad.shower;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.brivatec.gremorelib.AdSdkManager;
import com.brivatec.gremorelib.R;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import app.adjust.AdjustManager;
import lorveno.AdLog;
import lorveno.AppHolder;
import lorveno.ViewUtils;
import callback.AdCallback;

import java.util.LinkedList;
import java.util.List;

public class NativeFeedShower {
    public static final String TAG = "NativeShower";

    /**
     * FIFO queue of loaded ads waiting to be rendered; each one is polled exactly once.
     */
    public static LinkedList<TTFeedAd> feedAds = new LinkedList<>();

    public static LinkedList getFeedAds() {
        return feedAds;
    }

    /**
     * True while a request is in flight. It is cleared in both onError and onFeedAdLoad.
     */
    public static boolean loading = false;

    public static boolean setLoading(boolean val) {
        return loading = val;
    }

    /**
     * Uses nativeCodeId from the risk config when it is present and non-empty, and otherwise the
     * native_code_id string resource.
     */
    public static String getNativeCodeId() {
        String codeId = null;
        FkInfoConfig config = AdjustManager.getRiskConfig();
        if (config != null && config.adInfo != null && !TextUtils.isEmpty(config.adInfo.nativeCodeId)) {
            codeId = config.adInfo.nativeCodeId;
        } else {
            codeId = AppHolder.getApplication().getString(R.string.native_code_id);
        }
        return codeId;
    }

    /**
     * Returns "" when the ad, its manager or its ecpm info is missing.
     */
    public static String getAdEcpm(TTFeedAd feedAd) {
        String ecpm = "";
        if (feedAd == null) return ecpm;
        MediationBaseManager baseManager = feedAd.getMediationManager();
        if (baseManager != null) {
            MediationAdEcpmInfo ecpmInfo = baseManager.getShowEcpm();
            if (ecpmInfo != null) ecpm = ecpmInfo.getEcpm();
        }
        return ecpm;
    }

    public static String getEcpmText(TTFeedAd feedAd) {
        return getAdEcpm(feedAd);
    }

    public static void loadFeedAds(final Activity activity, final FrameLayout layout, final AdCallback callback) {
        // Both invalid arguments and the level check return silently, with no callback.
        if (layout == null || activity == null) return;

        if (!AdSdkManager.isFullLevel()) {
            return;
        }

        // A non-empty queue is served first, so a new request goes out only after both ads of a
        // batch are used.
        if (feedAds.size() > 0) {
            showNextFeed(layout, callback);
            return;
        }

        // A call made while loading is dropped, with no callback.
        if (loading) return;

        // Requests two ads sized to the screen width by 340 dp in pixels.
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getNativeCodeId())
                .setImageAcceptedSize(ViewUtils.getScreenWidth(AppHolder.getApplication()), ViewUtils.dp2px(AppHolder.getApplication(), 340.0F))
                .setAdCount(2) //请求2条广告
                .build();
        TTAdNative ttAdNative = AdSdkManager.getAdManager().createAdNative(activity);
        // Set before the request so that overlapping calls take the loading exit.
        loading = true;
        ttAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLog.log(TAG, "onError = " + message);
                setLoading(false);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                AdLog.log(TAG, "onFeedAdLoad");
                // The flag is cleared first, then the whole queue is replaced by the new batch and
                // its first ad is rendered.
                setLoading(false);
                feedAds.clear();
                feedAds.addAll(ads);
                showNextFeed(layout, callback);
            }
        });
    }

    public static void showNextFeed(FrameLayout layout, AdCallback callback) {
        renderNextFeed(layout, callback);
    }

    //渲染广告
    public static void renderNextFeed(FrameLayout layout, AdCallback callback) {
        // An empty queue or a null layout ends the call with nothing rendered.
        if (layout == null || feedAds.isEmpty()) return;

        if (!AdSdkManager.isFullLevel()) {
            return;
        }

        // The ad is taken out of the queue before rendering, so a render failure discards it.
        final TTFeedAd nextFeedAd = feedAds.poll();
        nextFeedAd.uploadDislikeEvent("mediation_dislike_event");

        MediationNativeManager manager = nextFeedAd.getMediationManager();
        // Only express-template ads are rendered through the listener.
        if (manager != null && manager.isExpress()) {
            //模版feed广告
            nextFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {
                @Override
                public void onRenderSuccess(View view, float width, float height, boolean isCached) {
                    //渲染成功
                    NativeFeedShower.showFeedAd(layout, nextFeedAd);
                }

                @Override
                public void onRenderFail(View view, String msg, int errorCode) {
                    //渲染失败
                    AdLog.log(TAG, "onRenderFail = " + msg);
                }

                @Override
                public void onAdClick() {
                    //点击
                    AdLog.log(TAG, "onAdClick ");
                }

                @Override
                public void onAdShow() {
                    //展示
                    if (callback != null) {
                        // The caller receives the ecpm string, or "" when no info is available,
                        // when the ad is shown.
                        callback.onMessage(getEcpmText(nextFeedAd));
                    }
                    AdLog.log(TAG, "onAdShow ");
                }
            });
            nextFeedAd.render();
        }
    }

    public static void showFeedAd(FrameLayout layout, final TTFeedAd feedAd) {
        renderFeedAdView(layout, feedAd);
    }

    public static void renderFeedAdView(FrameLayout layout, TTFeedAd nextFeedAd) {
        if (layout == null || nextFeedAd == null) return;
        // The layout is made visible before the ad view is inserted.
        if (layout.getVisibility() != View.VISIBLE) {
            layout.setVisibility(View.VISIBLE);
        }
        View adView = nextFeedAd.getAdView();
        // Detaching from any previous parent avoids adding a View that already has a parent, and
        // removeAllViews leaves only the new ad in the layout.
        ViewUtils.removeFromParent(adView);
        layout.removeAllViews();
        layout.addView(adView);
    }
}
