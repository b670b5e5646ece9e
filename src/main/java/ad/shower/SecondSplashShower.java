/*
 * Loads a second splash ad through the ad SDK and puts its view into a container supplied by the
 * caller, reporting load results, show eCPM and close to callbacks. Two entry paths share the
 * static splashAd, loading and callback fields: preloadSplash requests and stores an ad for later,
 * while loadSplash shows an ad that is already ready or requests one and shows it on success.
 * showSplash attaches a close listener, makes the container visible and swaps the SDK's splash
 * view into it; on close the ad is destroyed and cleared so isSplashReady turns false. loadSplash
 * and showSplash are gated by isSecondSplashEnabled, preloadSplash is not.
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
import app.adjust.AdjustManager;
import callback.AdCallback;
import callback.PreloadCallback;
import lorveno.AdLog;
import lorveno.AppHolder;
import lorveno.ViewUtils;

/*
* 第二个开屏广告 ecpm6
* */
public class SecondSplashShower {

    public static final String TAG = "SecondSplashShower";

    /**
     * Single ad shared by preloadSplash, loadSplash and showSplash; a new load overwrites it, and
     * a close clears it only while it is still the ad that closed.
     */
    public static CSJSplashAd splashAd;

    /**
     * True while a request from either load path is outstanding; both paths check it, so a preload
     * in flight makes loadSplash answer onClose(false) when no ready ad exists.
     */
    public static boolean loading;
    /**
     * Listener of the latest preloadSplash call; the preload listener reads this field only when
     * the SDK answers, so a newer preloadSplash call receives the result of an earlier, still
     * running request.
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
        SecondSplashShower.splashAd = splashAd;
        return SecondSplashShower.splashAd;
    }

    public static PreloadCallback getCallback() {
        return callback;
    }


    /**
     * eCPM of the ad the SDK recorded as shown, read from the stored splashAd.
     */
    public static String getEcpm6() {
        return queryEcpm();
    }

    /**
     * Uses splashCodeId2 from the AdjustManager risk config when the config, its adInfo and that
     * field are present and non-empty; otherwise the splash_code_2_id string resource.
     */
    public static String getSecondSplashCodeId() {
        FkInfoConfig fkInfoConfig = AdjustManager.getRiskConfig();
        if (fkInfoConfig != null && fkInfoConfig.adInfo != null) {
            if (!TextUtils.isEmpty(fkInfoConfig.adInfo.splashCodeId2)) {
                return fkInfoConfig.adInfo.splashCodeId2;
            }
        }

        return AppHolder.getApplication().getString(R.string.splash_code_2_id);
    }

    /**
     * Gives an empty string when no ad is stored, it has no mediation manager or no show record
     * exists.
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
        // A stored ad counts as ready only when its mediation manager exists and reports isReady;
        // after a close clears the field this gives false.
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
        // The ready check comes before the loading guard, so a preloaded ad is shown even while
        // another request is running; only with no ready ad does a busy loader yield
        // onClose(false).
        if (activity == null || viewGroup == null) {
            if (callback != null)
                callback.onClose(false);
            return;
        }
        if (!AdSdkManager.isSecondSplashEnabled()) {
            if (callback != null)
                callback.onClose(false);
            return;
        }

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

        // The accepted image size is the full screen of the given activity.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(getSecondSplashCodeId())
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
                if (callback != null)
                    callback.onResult(true);
                if (activity != null && !activity.isDestroyed()){
                    showSplash(viewGroup,callback);
                }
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
        if (activity == null) return;
        SecondSplashShower.callback = callback;
        if (isSplashReady()) {
            if (SecondSplashShower.callback != null)
                SecondSplashShower.callback.onLoadSuccess();
            return;
        }

        if (loading) return;//正在加载中，避免重复加载

        AdSlot adSlot = new AdSlot.Builder().setCodeId(getSecondSplashCodeId())
                .setImageAcceptedSize(ViewUtils.getScreenWidth(activity), ViewUtils.getScreenHeight(activity))
                .build();
        TTAdNative ttAdNative = AdSdkManager.getAdManager().createAdNative(activity);

        setLoading(true);
        AdLog.log("debugtest", "开屏2 开始加载");
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                setLoading(false);
                setSplashAd(ad);
                if (SecondSplashShower.callback != null)
                    SecondSplashShower.callback.onLoadSuccess();
                AdLog.log("debugtest", "开屏2 加载成功");
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                setLoading(false);
                if (SecondSplashShower.callback != null)
                    SecondSplashShower.callback.onLoadFail();
                AdLog.log("debugtest", "开屏2 加载失败-》" + error.getMsg());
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
    public static void showSplash(ViewGroup viewGroup, AdCallback callback) {
        if (!AdSdkManager.isSecondSplashEnabled()) {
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

                if (callback != null)
                    callback.onMessage(getEcpm6());
                AdLog.log(TAG, "onSplashAdShow:");
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {

            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                // The container is set to GONE first and then the caller gets onClose(true).
                viewGroup.setVisibility(View.GONE);

                if (callback != null)
                    callback.onClose(true);

                if (ad != null) {
                    // Destroy the closed ad and, unless a newer ad has replaced it, clear it after
                    // close so the next show needs a new load.
                    ad.getMediationManager().destroy();//用完在释放
                    // Compares by reference, so a newer ad stored by a load that finished
                    // meanwhile is kept.
                    if (getSplashAd() == ad) setSplashAd(null);
                }
            }
        });
        // Forced visible because an earlier close left the container GONE.
        if (viewGroup.getVisibility() != View.VISIBLE) {
            viewGroup.setVisibility(View.VISIBLE);
        }
        // The view is detached from any earlier parent and the container emptied before adding,
        // because an Android view can have only one parent and the container must hold this ad
        // alone.
        View splashView = getSplashAd().getSplashView();
        ViewUtils.removeFromParent(splashView);
        viewGroup.removeAllViews();
        viewGroup.addView(splashView);

    }

}
