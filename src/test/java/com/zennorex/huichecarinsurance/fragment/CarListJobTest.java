/*
 * Tests the car tab of HomePageActivity. Its series list is built from a bundled JSON asset off
 * the main thread and shown in a RecyclerView grouped by initial, with a letter side bar. The
 * tests poll until the fragment's adapter or parsed bean appears, then check row text, the Glide
 * request on each image, index headers, side-bar jumps and the detail intent. Two tests act before
 * the list exists, one with a side-bar tap and one by leaving the activity, and expect no crash.
 * The last test holds the AssetManager's lock so the parse cannot finish before the leave.
 */
package com.zennorex.huichecarinsurance.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.zennorex.huichecarinsurance.R;
import com.zennorex.huichecarinsurance.activity.CarDetailActivity;
import com.zennorex.huichecarinsurance.activity.CarDetailJobTest;
import com.zennorex.huichecarinsurance.activity.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 7: the car tab's series list from assets/vehicle_data.json. */
@RunWith(RobolectricTestRunner.class)
public class CarListJobTest {

    /**
     * Reads a TextView inside a row by id; an id not in the row gives null and a
     * NullPointerException.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void carTabListsSeriesByInitialAndOpensDetail() throws Exception {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        home.binding.tvCar.performClick();
        CarFragment car = home.carFragment;
        // Polls up to 100 rounds of 20 ms, about two seconds, because the adapter appears only
        // after the parse finishes. Each round idles the main looper so work posted from it can
        // run.
        for (int i = 0; i < 100 && car.adapter == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("一共6个车型", car.binding.carTotalNumTv.getText().toString());
        RecyclerView list = car.binding.carRv;
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("奥程 A3", text(first, R.id.item_car_name_tv));
        assertEquals("9.98-12.28万", text(first, R.id.item_car_price_tv));
        assertEquals("A", text(first, R.id.tv_index));
        // Glide keeps its request as a tag on the target view, so a Request there shows an image
        // load was started for the row.
        assertTrue(first.findViewById(R.id.item_car_iv).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) instanceof Request);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // Row 1 shares row 0's initial, so its header is hidden; row 2 starts a new letter and
        // shows it.
        assertEquals(View.GONE, second.findViewById(R.id.tv_index).getVisibility());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_index).getVisibility());

        // "B" is the second of 26 rows on the side bar.
        View bar = car.binding.slideBar;
        long now = SystemClock.uptimeMillis();
        // The bar has 26 equal rows of height h/26. B spans h/26 to 2h/26, and 1.5h/26 hits its
        // middle, away from either edge; x 5 stays inside the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 1.5f / 26, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The first B series sits at position 2, so the tap scrolls it to the top.
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail intent carries the tapped series' id, 201 for the row at position 2.
        assertEquals(201, intent.getIntExtra("seriesid", 0));
    }

    /** Opens the car tab and runs step right after, while the tab's parse still runs. */
    private static void onCarTabOpened(ActivityController<HomePageActivity> home, Runnable step) {
        home.get().binding.tvCar.performClick();
        // Posting after the click queues step behind the work the click already queued, so both
        // run in the same idle.
        new Handler(Looper.getMainLooper()).post(step);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sideBarTapBeforeListShowsIsIgnored() throws Exception {
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
        // The touch at y 0 lands while the adapter is still null. The tap must be ignored, and the
        // list must still fill later.
        onCarTabOpened(home, () -> home.get().carFragment.binding.slideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 0, 0)));
        for (int i = 0; i < 100 && home.get().carFragment.adapter == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("一共6个车型", home.get().carFragment.binding.carTotalNumTv.getText().toString());
    }

    @Test
    public void leavingBeforeListShowsDoesNotCrash() throws Exception {
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
        CarDetailJobTest.catchCrashes();
        try {
            // while the test holds the assets the parse cannot read them: it ends after the leave
            synchronized (home.get().getAssets()) {
                onCarTabOpened(home, () -> home.pause().stop().destroy());
            }
            // The main looper is not idled here, so only the parse thread makes progress; waiting
            // for carBean lets the parse end after the destroy.
            for (int i = 0; i < 100 && home.get().carFragment.carBean == null; i++) {
                Thread.sleep(20);
            }
            // Extra time lets an exception from the late result reach the handler before crash is
            // checked.
            Thread.sleep(100);
            assertNull(CarDetailJobTest.crash);
        } finally {
            // The handler is process-wide and is reset even when an assertion fails.
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }
}
