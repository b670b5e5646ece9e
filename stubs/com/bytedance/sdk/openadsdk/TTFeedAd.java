// Stand-in for the ad SDK's feed ad (vendor SDK not served here), written from the app's calls:
// render() answers render success with a plain View (the one getAdView returns: full width, 100dp
// high, solid orange), then its show, on the main looper; the dislike event and callback are kept.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTFeedAd {
    private final MediationNativeManager mediationManager;
    private final View adView;
    private MediationExpressRenderListener renderListener;
    private String dislikeEvent;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTFeedAd(Context context, String codeId) {
        mediationManager = new MediationNativeManager(codeId);
        adView = new View(context);
        adView.setBackgroundColor(Color.rgb(0xFF, 0xB7, 0x4D));
        adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(100 * context.getResources().getDisplayMetrics().density)));
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public void uploadDislikeEvent(String event) {
        dislikeEvent = event;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (renderListener == null) {
                    return;
                }
                renderListener.onRenderSuccess(adView, adView.getWidth(), adView.getHeight(), true);
                renderListener.onAdShow();
            }
        });
    }

    public View getAdView() {
        return adView;
    }
}
