/*
 * Loads feed ads, up to two per request, into a static queue and shows them one at a time inside a
 * caller's FrameLayout. loadAd shows from the queue when it holds ads, otherwise requests new
 * ones, refills the queue and shows its head. showFromQueue removes the head ad, wires dislike
 * handling that empties and hides the layout, and for express ads renders and attaches the view on
 * render success. The static loading flag stops a second request while one runs, and early exits
 * return silently without calling the callback.
 */
package ad.shower;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.brivatec.gremorelib.R;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.AdSdkManager;
import app.adjust.AdjustManager;
import lorveno.AdLog;
import lorveno.AppHolder;
import lorveno.ViewUtils;
import callback.AdCallback;

import java.util.LinkedList;
import java.util.List;

public class NativeShower {

    public static final String TAG = "RiskNativeShower";
    /**
     * True from the moment a feed request is sent until its error or load callback; while set,
     * loadAd with an empty queue returns at once.
     */
    public static boolean loading = false;
    /**
     * First-in, first-out store of loaded ads; each show polls the head, so an ad leaves the queue
     * before it is rendered.
     */
    public static LinkedList<TTFeedAd> adQueue = new LinkedList<>();

    public static boolean setLoading(boolean loading) {
        NativeShower.loading = loading;
        return NativeShower.loading;
    }

    /**
     * Returned as a raw type; the load callback clears and refills the live queue through it.
     */
    public static LinkedList getAdQueue() {
        return adQueue;
    }


    public static void show(Activity activity, FrameLayout layout, AdCallback callback) {
        showFromQueue(activity, layout, callback);
    }

    public static void renderAd(FrameLayout layout, TTFeedAd ad) {
        attachAdView(layout, ad);
    }

    public static String getAdEcpm(TTFeedAd ad) {
        return getEcpm3(ad);
    }

    /**
     * Uses nativeCodeIdR from the risk config only when the config, its adInfo and that id are
     * present and the id is non-empty; otherwise the native_code_id string resource.
     */
    public static String getNativeCodeId() {
        FkInfoConfig config = AdjustManager.getRiskConfig();
        if (config != null && config.adInfo != null && !TextUtils.isEmpty(config.adInfo.nativeCodeIdR)) {
            return config.adInfo.nativeCodeIdR;
        }
        return AppHolder.getApplication().getString(R.string.native_code_id);
    }

    /**
     * Returns the given ad's show eCPM from its mediation manager, or "" when the ad, manager or
     * info is missing.
     */
    public static String getEcpm3(TTFeedAd ad) {
        if (ad == null) return "";
        MediationBaseManager manager = ad.getMediationManager();
        if (manager != null) {
            MediationAdEcpmInfo info = manager.getShowEcpm();
            if (info != null) return info.getEcpm();
        }
        return "";
    }

    public static void loadAd(Activity activity, FrameLayout layout, AdCallback callback) {
        // Unlike the other showers, refusals here return with no callback at all.
        if (layout == null || activity == null) return;

        if (!AdSdkManager.shouldShowRisk()) {
            return;
        }

        // 如果已有缓存广告，直接展示
        if (adQueue.size() > 0) {
            // A queued ad is shown without a new request and without an onResult call.
            showFromQueue(activity, layout, callback);
            return;
        }

        if (loading) return;

        // 构建广告参数
        AdSlot nativeAdSlot = new AdSlot.Builder()
                .setCodeId(getNativeCodeId())
                .setImageAcceptedSize(ViewUtils.getScreenWidth(AppHolder.getApplication()), ViewUtils.dp2px(AppHolder.getApplication(), 340.0F))
                .setAdCount(2)
                .build();

        // 创建广告请求
        TTAdNative adManager = AdSdkManager.getAdManager().createAdNative(activity);

        loading = true;
        adManager.loadFeedAd(nativeAdSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load only logs and clears the flag; the callback hears nothing.
                AdLog.log(TAG, "onError = " + message);
                setLoading(false);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                setLoading(false);
                AdLog.log(TAG, "onFeedAdLoad");
                // onResult(true) comes before the queue is filled, even when the list is empty; an
                // empty list leaves the queue empty and the show below returns silently.
                if (callback != null) {
                    callback.onResult(true);
                }
                // Clearing drops any ads that reached the queue while this request ran, so only
                // this batch remains.
                NativeShower.getAdQueue().clear();
                NativeShower.getAdQueue().addAll(ads);
                show(activity, layout, callback);
            }
        });
    }

    public static void logEcpmInfo(MediationAdEcpmInfo info) {
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("EcpmInfo: \n")
                .append("SdkName: ").append(info.getSdkName()).append(",\n")
                .append("CustomSdkName: ").append(info.getCustomSdkName()).append(",\n")
                .append("SlotId: ").append(info.getSlotId()).append(",\n")
                .append("Ecpm: ").append(info.getEcpm()).append(",\n")
                .append("ReqBiddingType: ").append(info.getReqBiddingType()).append(",\n")
                .append("ErrorMsg: ").append(info.getErrorMsg()).append(",\n")
                .append("RequestId: ").append(info.getRequestId()).append(",\n")
                .append("RitType: ").append(info.getRitType()).append(",\n")
                .append("AbTestId: ").append(info.getAbTestId()).append(",\n")
                .append("ScenarioId: ").append(info.getScenarioId()).append(",\n")
                .append("SegmentId: ").append(info.getSegmentId()).append(",\n")
                .append("Channel: ").append(info.getChannel()).append(",\n")
                .append("SubChannel: ").append(info.getSubChannel()).append(",\n")
                .append("customData: ").append(info.getCustomData());

        AdLog.log(TAG, logBuilder.toString());
    }

    /**
     * Makes the layout visible and puts the ad's view in it as its only child, doing nothing when
     * either argument is null.
     */
    public static void attachAdView(FrameLayout layout, TTFeedAd ad) {
        if (layout == null || ad == null) return;

        if (layout.getVisibility() != View.VISIBLE) {
            layout.setVisibility(View.VISIBLE);
        }

        View adView = ad.getAdView();
        // The view is taken out of any earlier parent first, since Android's addView rejects a
        // view that already has one.
        ViewUtils.removeFromParent(adView);
        // Removes the previous ad's view so the layout holds only this one.
        layout.removeAllViews();
        layout.addView(adView);
    }


    public static void showFromQueue(Activity activity, FrameLayout layout, AdCallback callback) {
        // An empty queue or null layout returns silently, so the callback may never be told
        // anything.
        if (layout == null || adQueue.isEmpty()) return;

        if (!AdSdkManager.shouldShowRisk()) {
            return;
        }

        // 取出队首广告
        // The emptiness check above ensures poll returns an ad here.
        TTFeedAd ad = adQueue.poll();

        // All three dislike outcomes empty and hide the layout; only a selection also uploads the
        // dislike event.
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // 上传dislike事件
                ad.uploadDislikeEvent("mediation_dislike_event");
                // 广告移除
                layout.removeAllViews();
                layout.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
                layout.removeAllViews();
                layout.setVisibility(View.GONE);
            }

            @Override
            public void onShow() {
                layout.removeAllViews();
                layout.setVisibility(View.GONE);
            }
        });

        MediationNativeManager manager = ad.getMediationManager();
        // 仅处理模板渲染广告

        if (manager != null && manager.isExpress()) {
            ad.setExpressRenderListener(new MediationExpressRenderListener() {
                @Override
                public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                    // The view is attached only once rendering succeeds, so the layout stays
                    // unchanged until then.
                    renderAd(layout, ad);
                }

                @Override
                public void onRenderFail(View view, String msg, int errorCode) {
                    // A render failure only logs; the ad has already left the queue, so it is not
                    // retried.
                    AdLog.log(TAG, "onRenderFail = " + msg);
                }

                @Override
                public void onAdShow() {
                    if (callback != null) {
                        // The caller receives this ad's eCPM when it shows, "" if the manager
                        // gives none.
                        callback.onMessage(getAdEcpm(ad));
                    }
                    AdLog.log(TAG, "onAdShow ");
                }

                @Override
                public void onAdClick() {
                    AdLog.log(TAG, "onAdClick ");
                }
            });
            // Starts rendering; the listener set above reports the outcome.
            ad.render();
        }
    }


    /**
     * Logs the full eCPM info of the given ad, skipping silently when the ad, manager or info is
     * missing.
     */
    public static void logShowEcpm(TTFeedAd ad) {
        if (ad == null) return;
        MediationBaseManager manager = ad.getMediationManager();
        if (manager != null) {
            MediationAdEcpmInfo info = manager.getShowEcpm();
            if (info != null) {
                logEcpmInfo(info);
            }
        }
    }
}
