/*
 * Drives CarDetailActivity against a CarApiServer on a free local port, which each test reaches
 * through api.base, set before the test and cleared after it. Answers arrive on the OkHttp thread,
 * so the helpers alternate running the main looper with real sleeps until a condition holds, then
 * wait a little longer so late updates land before the assertions. Uncaught exceptions from other
 * threads are stored in crash by a handler installed for each test, which lets the
 * malformed-answer tests assert that nothing failed. openAnswered replaces one server path with a
 * fixed reply whose declared length can exceed what it sends.
 */
package com.zennorex.huichecarinsurance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.SingleRequest;
import com.sun.net.httpserver.HttpServer;
import com.zennorex.huichecarinsurance.databinding.ActivityCarDetailBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import carapi.CarApiServer;

/** Job 8: the car detail screen against the car-API stand-in started on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class CarDetailJobTest {

    private HttpServer server;

    /** The last exception a thread other than the test's threw uncaught: on a device the app ends. */
    public static volatile Throwable crash;

    /**
     * crash is cleared first so an exception left over from an earlier test is not mistaken for a
     * new one.
     */
    public static void catchCrashes() {
        crash = null;
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = e);
    }

    @Before
    public void startServer() throws Exception {
        catchCrashes();
        server = CarApiServer.start(0);
        System.setProperty("api.base", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // The handler is removed so later tests do not keep writing into crash.
        Thread.setDefaultUncaughtExceptionHandler(null);
        System.clearProperty("api.base");
        server.stop(0);
    }

    /** Runs the main looper until the condition holds; OkHttp answers on its own thread. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The wait is capped at 10 s of real time; each round runs 10 ms of looper time and sleeps
        // 10 ms so the network thread can post its result.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // The condition is rechecked so a timeout fails here with "timed out" and not later on a
        // misleading assertion.
        assertTrue("timed out", condition.getAsBoolean());
        // A further 100 ms runs any tasks posted right after the condition became true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Opens the screen with the extra CarFragment puts and waits until the server has answered. */
    private static CarDetailActivity open(int seriesId) throws InterruptedException {
        Bundle bundle = new Bundle();
        // The series id is passed under the key "seriesid".
        bundle.putInt("seriesid", seriesId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class).putExtras(bundle);
        CarDetailActivity detail = Robolectric.buildActivity(CarDetailActivity.class, intent).setup().get();
        // The wait ends once carDetail is set and either holds an error code or has filled the
        // title; series 999, for example, ends it with returncode 1 and an empty title.
        idleUntil(() -> detail.carDetail != null && (detail.carDetail.getReturncode() != 0 || detail.binding.carTitleTv.length() > 0));
        // an answer with a non-zero returncode must leave the screen alone: give a stray update time
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return detail;
    }

    /**
     * Has the stand-in answer path with body, whose told length is missing bytes longer than sent
     * (the connection then drops midway), opens cls without extras and waits until it is handled.
     */
    static <T extends Activity> T openAnswered(HttpServer server, Class<T> cls, String path, String body, int missing) throws InterruptedException {
        AtomicBoolean answered = new AtomicBoolean();
        // The old context is removed first, because createContext rejects a path that is already
        // registered.
        server.removeContext(path);
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The declared length is bytes.length + missing: with 100, the client waits for 100
            // more bytes and hits end of stream when the exchange closes; with 0, the reply is
            // complete.
            exchange.sendResponseHeaders(200, bytes.length + missing);
            exchange.getResponseBody().write(bytes);
            // answered is set before the client has read the reply, so the wait can end early; the
            // 300 ms sleep below covers the parsing that follows.
            answered.set(true);
            exchange.close();
        });
        T activity = Robolectric.buildActivity(cls).setup().get();
        idleUntil(answered::get);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static Object imageModel(ImageView view) throws Exception {
        // Glide keeps its request in the view's tag under this id, and the request's private model
        // field holds the URL that was loaded.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    @Test
    public void specsFromServerTapMovesHeaderAndMoreOpensParameters() throws Exception {
        CarDetailActivity detail = open(101);
        ActivityCarDetailBinding b = detail.binding;
        assertEquals(3, detail.adapter.getItemCount());
        assertEquals("奥程 A3", text(b.carTitleTv));
        assertEquals("2024款 1.5L 手动 舒适型", text(b.carDetailTitleTv));
        assertEquals("9.98万", text(b.carDetailPriceTv));
        assertEquals("2024", text(b.timeTv));
        assertEquals("前置前驱", text(b.driveModeTv));
        assertEquals("奥程汽车/紧凑型车", text(b.carDetailTypeTv));
        assertEquals("奥程汽车", text(b.manufacturerTv));
        assertEquals("紧凑型车", text(b.typeTv));
        // Before any tap, the header shows the first spec of series 101.
        assertEquals("https://img.car-api.invalid/10101.png", imageModel(b.carDetailIv));

        // the third spec sits in the second group of the answer
        b.carDetailRv.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        b.carDetailRv.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, detail.adapter.selectedPosition);
        assertEquals("2023款 1.4T 自动 运动型", text(b.carDetailTitleTv));
        assertEquals("12.28万", text(b.carDetailPriceTv));
        assertEquals("2023", text(b.timeTv));
        assertEquals("https://img.car-api.invalid/10103.png", imageModel(b.carDetailIv));

        b.moreBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ParameterDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The parameters screen receives the selected spec's id, 10103 after the tap on the third
        // row.
        assertEquals(10103, next.getIntExtra("specId", 0));
    }

    @Test
    public void seriesWithoutSpecsShowsPlaceholders() throws Exception {
        // Series 401 has no specs: the header shows "-" placeholders and the price shows "暂无价格".
        CarDetailActivity detail = open(401);
        ActivityCarDetailBinding b = detail.binding;
        assertEquals(0, detail.adapter.getItemCount());
        assertEquals("星途 S9", text(b.carTitleTv));
        assertEquals("-", text(b.carDetailTitleTv));
        assertEquals("暂无价格", text(b.carDetailPriceTv));
        assertEquals("-", text(b.timeTv));
        assertEquals("-", text(b.driveModeTv));

        b.moreBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no specs, "more" only shows a toast and starts nothing.
        assertEquals("暂无更多数据...", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void seriesUnknownToServerLeavesScreenEmpty() throws Exception {
        // The server does not know 999, so it answers returncode 1 and the screen keeps its empty
        // texts.
        CarDetailActivity detail = open(999);
        assertEquals(1, detail.carDetail.getReturncode());
        assertEquals(0, detail.adapter.getItemCount());
        assertEquals("", text(detail.binding.carTitleTv));
        assertEquals("", text(detail.binding.carDetailTitleTv));
    }

    @Test
    public void errorAnswerWithoutResultLeavesScreenEmpty() throws Exception {
        // An error JSON without a result, and then a reply that is not JSON at all, must both be
        // handled without an uncaught exception.
        CarDetailActivity detail = openAnswered(server, CarDetailActivity.class, CarApiServer.SPEC_LIST_PATH, "{\"returncode\":1,\"message\":\"series not found\"}", 0);
        assertNull(crash);
        assertEquals(1, detail.carDetail.getReturncode());
        openAnswered(server, CarDetailActivity.class, CarApiServer.SPEC_LIST_PATH, "<html>502 Bad Gateway</html>", 0);
        assertNull(crash);
    }

    @Test
    public void answerCutOffMidwayLeavesScreenEmpty() throws Exception {
        // Truncated JSON combined with 100 bytes that never arrive must neither fail nor fill the
        // list.
        CarDetailActivity detail = openAnswered(server, CarDetailActivity.class, CarApiServer.SPEC_LIST_PATH, "{\"returncode\":0,", 100);
        assertNull(crash);
        assertEquals(0, detail.adapter.getItemCount());
    }
}
