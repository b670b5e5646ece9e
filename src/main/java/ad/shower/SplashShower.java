/*
 * Loads a risk-gated splash ad through the ad SDK and puts its view into a container supplied by
 * the caller, reporting load results, show eCPM and close to callbacks. preloadSplash fetches and
 * stores an ad for later; loadSplash shows a ready ad or requests one and shows it on success;
 * showSplash binds the close listener and places the SDK's splash view. All three share the static
 * splashAd, loading and callback fields, so only one request runs at a time. loadSplash and
 * showSplash check shouldShowRisk, preloadSplash does not.
 */
package ad.shower;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.brivatec.gremorelib.AdSdkManager;
import com.brivatec.gremorelib.R;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import lorveno.AppHolder;
import app.adjust.AdjustManager;
import callback.AdCallback;
import callback.PreloadCallback;
import lorveno.AdLog;
import lorveno.ViewUtils;

/*
* 风控开屏广告 ecpm5
* */
public class SplashShower {

    public static final String TAG = "RiskSplashShower";
    /**
     * The one stored ad read by isSplashReady, queryEcpm and showSplash; a successful load
     * overwrites it and its close clears it.
     */
    public static CSJSplashAd splashAd;

    /**
     * Set while a request from loadSplash or preloadSplash is outstanding and cleared in either
     * path's success or failure callback.
     */
    public static boolean loading;
    /**
     * Callback of the most recent preloadSplash call; because the preload listener reads it when
     * the SDK answers, a later preloadSplash call takes over the result of an earlier pending
     * request.
     */
    public static PreloadCallback callback;

    public static boolean setLoading(boolean isLoading) {
        loading = isLoading;
        return loading;
    }

    public static CSJSplashAd getSplashAd() {
        return splashAd;
    }

    public static CSJSplashAd setSplashAd(CSJSplashAd splashAd) {
        SplashShower.splashAd = splashAd;
        return SplashShower.splashAd;
    }

    public static PreloadCallback getCallback() {
        return callback;
    }


    /**
     * Returns queryEcpm's result for the ad currently stored.
     */
    public static String getEcpm5() {
        return queryEcpm();
    }

    /**
     * Prefers splashCodeIdR from the AdjustManager risk config when the config, its adInfo and
     * that field are present and non-empty; otherwise the splash_code_id string resource is used.
     */
    public static String getSplashCodeId() {
        FkInfoConfig fkInfoConfig = AdjustManager.getRiskConfig();
        if (fkInfoConfig != null && fkInfoConfig.adInfo != null) {
            if (!TextUtils.isEmpty(fkInfoConfig.adInfo.splashCodeIdR)) {
                return fkInfoConfig.adInfo.splashCodeIdR;
            }
        }
        return AppHolder.getApplication().getString(R.string.splash_code_id);
    }

    /**
     * Reads the show eCPM record through the stored ad's mediation manager; no ad, no manager or
     * no record gives an empty string.
     */
    public static String queryEcpm() {
        if (splashAd == null) return "";
        MediationBaseManager manager = splashAd.getMediationManager();
        if (manager != null) {
            MediationAdEcpmInfo info = manager.getShowEcpm();
            if (info != null) return info.getEcpm();
        }
        return "";
    }

    /*检测开屏广告是否加载出来*/
    public static boolean isSplashReady() {
        // False for a missing ad or manager, otherwise whatever the manager's isReady says.
        if (splashAd == null) {
            return false;
        }
        if (splashAd.getMediationManager() == null) {
            return false;
        }
        return splashAd.getMediationManager().isReady();
    }

    /*加载开屏广告，加载成功后直接展示*/
    public static void loadSplash(Activity activity, ViewGroup viewGroup,AdCallback callback) {
        // Without an activity or container there is nowhere to show the ad, so the caller gets
        // onClose(false) at once.
        if (activity == null || viewGroup == null) {
            if (callback != null)
                callback.onClose(false);
            return;
        }
        if (!AdSdkManager.shouldShowRisk()) {
            if (callback != null)
                callback.onClose(false);
            return;
        }

        // A ready ad is used even while another request is in flight, because this check runs
        // before the loading guard.
        if (isSplashReady()) {
            //如果预加载好了，使用预加载好的数据
            showSplash(viewGroup,callback);
            return;
        }

        if (loading) {//正在加载中，避免重复加载
            if (callback != null)
                callback.onClose(false);
            return;
        }

        // Sizes the request to the full screen of the given activity, with the code id resolved at
        // call time.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(getSplashCodeId())
                .setImageAcceptedSize(ViewUtils.getScreenWidth(activity), ViewUtils.getScreenHeight(activity))
                .build();
        TTAdNative ttAdNative = AdSdkManager.getAdManager().createAdNative(activity);

        setLoading(true);
        // The trailing 3500 is passed as the SDK's timeout argument for this request.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                setLoading(false);
                setSplashAd(ad);
                if (activity != null && !activity.isDestroyed()){
                    SplashShower.showSplash(viewGroup,callback);
                }
                // The load result is reported after showSplash, so onMessage or onClose from the
                // show path may reach the callback before onResult.
                if (callback != null)
                    callback.onResult(true);
                AdLog.log(TAG, "onSplashLoadSuccess:");
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                setLoading(false);
                if (callback != null)
                    callback.onResult(false);
                AdLog.log(TAG, "onSplashLoadFail:" + error.getCode() + ":" + error.getMsg());
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                AdLog.log(TAG, "onSplashRenderFail:" + error.getCode() + ":" + error.getMsg());
            }
        }, 3500);
    }

    /*
    * 预加载开屏广告
    * */
    public static void preloadSplash(Activity activity, PreloadCallback callback) {
        // The callback is stored before any other check, so it receives the answer whether the ad
        // is ready now or a request is already running; a null activity returns without calling
        // it.
        if (activity == null) return;
        SplashShower.callback = callback;
        if (isSplashReady()) {
            if (SplashShower.callback != null)
                SplashShower.callback.onLoadSuccess();
            return;
        }

        if (loading) return;//正在加载中，避免重复加载

        AdSlot adSlot = new AdSlot.Builder().setCodeId(getSplashCodeId())
                .setImageAcceptedSize(ViewUtils.getScreenWidth(activity), ViewUtils.getScreenHeight(activity))
                .build();
        TTAdNative ttAdNative = AdSdkManager.getAdManager().createAdNative(activity);

        setLoading(true);
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                setLoading(false);
                setSplashAd(ad);
                if (SplashShower.callback != null)
                    SplashShower.callback.onLoadSuccess();
                AdLog.log(TAG, "onSplashLoadSuccess:");
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                setLoading(false);
                if (SplashShower.callback != null)
                    SplashShower.callback.onLoadFail();
                AdLog.log(TAG, "onSplashLoadFail:" + error.getCode() + ":" + error.getMsg());
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                AdLog.log(TAG, "onSplashRenderFail:" + error.getCode() + ":" + error.getMsg());
            }
        }, 3500);

    }

    /*展示开屏广告*/
    public static void showSplash(ViewGroup viewGroup,AdCallback callback) {
        // Refuses with onClose(false) when the risk switch is off or no ready ad exists, before
        // anything touches the container.
        if (!AdSdkManager.shouldShowRisk()) {
            if (callback != null)
                callback.onClose(false);
            return;
        }

        if (!isSplashReady()) {
            if (callback != null)
                callback.onClose(false);
            return;
        }

        getSplashAd().setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                // Sends the show eCPM, possibly an empty string, to the caller through onMessage.
                if (callback != null)
                    callback.onMessage(getEcpm5());
                AdLog.log(TAG, "onSplashAdShow:");
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {

            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                // Hides the container before reporting finish so the caller sees the ad gone when
                // onClose(true) arrives.
                viewGroup.setVisibility(View.GONE);
                if (callback != null)
                    callback.onClose(true);
                if (ad != null) {
                    // Destroys the closed ad after close; unless a newer ad has replaced it, it is
                    // cleared, so isSplashReady turns false and the next splash needs a new load.
                    ad.getMediationManager().destroy();//用完在释放
                    if (getSplashAd() == ad) setSplashAd(null);
                }
            }
        });
        // A previous close left the container GONE, so it is made visible again before the new
        // view goes in.
        if (viewGroup.getVisibility() != View.VISIBLE) {
            viewGroup.setVisibility(View.VISIBLE);
        }
        // Android lets a view have only one parent, so the splash view is detached and the
        // container cleared before it is added as the only child.
        View splashView = getSplashAd().getSplashView();
        ViewUtils.removeFromParent(splashView);
        viewGroup.removeAllViews();
        viewGroup.addView(splashView);

    }

}
