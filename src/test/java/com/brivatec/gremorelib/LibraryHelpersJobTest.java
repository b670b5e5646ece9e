package com.brivatec.gremorelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.SingleRequest;
import com.brivatec.gremorelib.fk.bean.FkBean;
import com.brivatec.gremorelib.fk.manager.BatteryChangeReceiver;
import com.brivatec.gremorelib.respository.RxDefaultObserver;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import ad.ActivityTracker;
import ad.AdFlags;
import app.common.CommonUtils;
import app.common.ImageLoader;
import app.common.PrefsHelper;
import lorveno.MarketChannel;
import lorveno.PermissionUtils;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** Job 20: the library helpers callers use directly. */
@RunWith(RobolectricTestRunner.class)
public class LibraryHelpersJobTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private FkBean bean(String flags) {
        FkBean bean = new FkBean();
        bean.ts = flags.charAt(0) - '0';
        bean.vp = flags.charAt(1) - '0';
        bean.cd = flags.charAt(2) - '0';
        bean.py = flags.charAt(3) - '0';
        return bean;
    }

    @Test
    public void fkBeanMaskRiskAndBlackList() {
        assertEquals(133, bean("1101").getMaskValue());
        assertEquals(4, bean("1111").getRiskCount());
        assertEquals(3, bean("1111").getHighRiskCount());

        FkBean local = bean("0000");
        FkBean charging = bean("0010");
        assertFalse(local.isHighRisk(charging));
        assertTrue(local.isHasRisk(charging));
        local.bm = "com.trap.one,com.trap.two";
        assertFalse(local.isHasRisk(bean("0000")));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.trap.two";
        shadowOf(app.getPackageManager()).installPackage(info);
        assertTrue(local.isHighRisk(bean("0000")));
    }

    @Test
    public void batteryReceiverPollsUntilBroadcastThenFollowsIt() {
        BatteryChangeReceiver.broadcastReceived = false;
        BatteryChangeReceiver receiver = new BatteryChangeReceiver();
        BatteryManager manager = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
        shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS, BatteryManager.BATTERY_STATUS_FULL);
        assertTrue(receiver.isCharging());

        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        receiver.onReceive(app, intent);
        assertTrue(receiver.isCharging());
        // once any receiver heard a broadcast, the others stop polling and keep their own state
        assertFalse(new BatteryChangeReceiver().isCharging());
        intent.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING);
        receiver.onReceive(app, intent);
        assertFalse(receiver.isCharging());
        BatteryChangeReceiver.broadcastReceived = false;
    }

    @Test
    public void marketChannelMapsBrandAndStore() {
        ShadowBuild.setBrand("vivo");
        assertEquals(MarketChannel.VIVO_STORE_PACKAGE, MarketChannel.getChannel());
        assertEquals("VIVO", MarketChannel.toChannel(MarketChannel.getChannel()));
        ShadowBuild.setBrand("");
        ShadowBuild.setManufacturer("Honor");
        assertEquals(MarketChannel.HONOR_STORE_PACKAGE, MarketChannel.getChannel());
        assertEquals("HONOR", MarketChannel.toChannel(null));
        assertEquals("XIAOMI", MarketChannel.toChannel("COM.XIAOMI.MARKET"));
        assertEquals("UNKOWN", MarketChannel.toChannel("com.other.store"));
        ShadowBuild.setManufacturer("acme");
        assertEquals("Organic", MarketChannel.getChannel());
    }

    @Test
    public void permissionUtilsChecksEveryPermission() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(PermissionUtils.hasAllPermissions(Manifest.permission.CAMERA));
        assertFalse(PermissionUtils.hasAllPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS));
        assertTrue(PermissionUtils.hasAllPermissions());
    }

    @Test
    public void activityTrackerHoldsCurrentAndRemovesFirstEntry() {
        ActivityTracker.activityRefs.clear();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        ActivityTracker.addActivity(activity);
        ActivityTracker.addActivity(activity);
        assertSame(activity, ActivityTracker.getCurrentActivity());
        ActivityTracker.removeActivity(activity);
        assertEquals(1, ActivityTracker.activityRefs.size());
        controller.destroy();
        ActivityTracker.addActivity(activity);
        ActivityTracker.removeActivity(activity);
        assertEquals(1, ActivityTracker.activityRefs.size());
    }

    @Test
    public void adFlagsReportOnlyTheFirstShow() {
        AdFlags.adShown = false;
        AdFlags.bannerShown = false;
        AdFlags.markAdShown();
        AdFlags.markAdShown();
        AdFlags.markBannerShown();
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppLog")) {
            events.add(item.msg);
        }
        assertEquals(List.of("onEventV3 ad_first_show", "onEventV3 banner_first_show"), events);
        assertTrue(AdFlags.isAdShown() && AdFlags.isBannerShown());
    }

    @Test
    public void rxObserverClassifiesErrors() {
        List<Object> seen = new ArrayList<>();
        RxDefaultObserver<String> observer = new RxDefaultObserver<String>() {
            @Override
            public void onSuccess(String model) {
                seen.add(model);
            }

            @Override
            public void onErrorMessage(String message) {
            }

            @Override
            public void handleReason(ExceptionReason reason) {
                seen.add(reason);
            }
        };
        observer.onNext("ok");
        observer.onError(new HttpException(Response.error(500, ResponseBody.create(null, ""))));
        observer.onError(new ConnectException());
        observer.onError(new SocketTimeoutException());
        observer.onError(new JsonParseException("x"));
        observer.onError(new JSONException("x"));
        observer.onError(new IllegalStateException());
        observer.onError(new IOException());
        assertEquals(List.of("ok", RxDefaultObserver.ExceptionReason.BAD_NETWORK,
                RxDefaultObserver.ExceptionReason.CONNECT_ERROR, RxDefaultObserver.ExceptionReason.CONNECT_TIMEOUT,
                RxDefaultObserver.ExceptionReason.PARSE_ERROR, RxDefaultObserver.ExceptionReason.PARSE_ERROR,
                RxDefaultObserver.ExceptionReason.UNKNOWN_ERROR, RxDefaultObserver.ExceptionReason.UNKNOWN_ERROR), seen);
    }

    @Test
    public void commonUtilsAndPrefs() {
        assertEquals("01:02:03", CommonUtils.formatHms(3723000));
        assertEquals("02:03", CommonUtils.formatMs(3723000));
        assertEquals("ab", CommonUtils.getFirstWord("ab cd"));
        assertEquals(2, CommonUtils.randomSubList(List.of(1, 2, 3), 2).size());
        assertEquals(3, CommonUtils.randomSubList(List.of(1, 2, 3), 9).size());
        SpannableString text = CommonUtils.highlightKeyword("aaa", "aa", 0xFFFF0000);
        assertEquals(1, text.getSpans(0, 3, ForegroundColorSpan.class).length);
        assertEquals(2.3f, CommonUtils.roundOneDecimal(2.34f), 0f);
        assertEquals("1.0", CommonUtils.getVersionName(app));
        // the formatters format the timestamp given, not the current time
        assertTrue(CommonUtils.formatDateMinute(1000000000000L).startsWith("2001-09-09 "));
        assertTrue(CommonUtils.formatDateSecond(1000000000000L).startsWith("2001-09-09 "));
        FrameLayout parent = new FrameLayout(app);
        TextView child = new TextView(app);
        parent.addView(child);
        CommonUtils.removeFromParent(child);
        assertNull(child.getParent());

        // prefs is static: drop the one an earlier test's Application left, as a fresh start has none
        PrefsHelper.prefs = null;
        PrefsHelper.getInstance().initEditor();
        assertFalse(PrefsHelper.getInstance().isFirstLaunch());
        PrefsHelper.getInstance().setFirstLaunch(true);
        PrefsHelper.getInstance().putInt("count", 3);
        assertTrue(PrefsHelper.getInstance().isFirstLaunch());
        assertEquals(3, PrefsHelper.getInstance().getInt("count", 0));
        PrefsHelper.saveGoodsList(List.of("伞", "水"));
        assertEquals(List.of("伞", "水"), PrefsHelper.getGoodsList());
    }

    @Test
    public void imageLoaderSkipsFinishingActivities() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        ImageView live = new ImageView(controller.get());
        ImageLoader.loadUrlImage(controller.get(), "file:///none.png", live);
        assertTrue(live.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) instanceof SingleRequest);
        controller.get().finish();
        ImageView skipped = new ImageView(controller.get());
        ImageLoader.loadUrlImage(controller.get(), "file:///none.png", skipped);
        ImageLoader.loadUrlImage(null, "file:///none.png", skipped);
        assertNull(skipped.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }
}
