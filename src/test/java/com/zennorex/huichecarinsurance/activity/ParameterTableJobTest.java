/*
 * Drives the vehicle parameter table against a local HTTP server from CarApiServer, whose URL goes
 * into the api.base system property before each test and is cleared after. open builds
 * ParameterDetailsActivity with a specId extra and waits until the answer is parsed and, on
 * success, bound. The tests read header cells, row titles and value cells, and check that
 * horizontal scrolling stays in step across rows. They also feed error, non-JSON and cut-off
 * bodies through CarDetailJobTest.openAnswered and watch its crash field for uncaught exceptions.
 */
package com.zennorex.huichecarinsurance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.zennorex.huichecarinsurance.adapter.ContentAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import carapi.CarApiServer;

/** Job 9: the parameter table against the car-API stand-in started on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ParameterTableJobTest {

    /**
     * One server per test, started in startServer and stopped in stopServer.
     */
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        CarDetailJobTest.catchCrashes();
        // The port in use is read back from the server's address, so the URL matches whatever
        // start bound.
        server = CarApiServer.start(0);
        System.setProperty("api.base", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // The default uncaught-exception handler is process-wide; resetting it keeps the crash
        // catcher from outliving this test.
        Thread.setDefaultUncaughtExceptionHandler(null);
        System.clearProperty("api.base");
        // stop(0) closes the server without waiting for exchanges still in progress.
        server.stop(0);
    }

    /** Opens the table with the extra CarDetailActivity's "more" puts and waits for the answer. */
    private static ParameterDetailsActivity open(int specId) throws InterruptedException {
        Bundle bundle = new Bundle();
        bundle.putInt("specId", specId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParameterDetailsActivity.class).putExtras(bundle);
        ParameterDetailsActivity table = Robolectric.buildActivity(ParameterDetailsActivity.class, intent).setup().get();
        // Either outcome ends the wait. A non-zero returncode means nothing will be bound, while a
        // zero one waits for at least one content row.
        CarDetailJobTest.idleUntil(() -> table.detailBean != null && (table.detailBean.getReturncode() != 0 || table.contentAdapter.getItemCount() > 0));
        // The condition can hold before the header and every row are bound; the pause plus 100 ms
        // of main-looper time give that remaining work time to run.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return table;
    }

    /**
     * Header cells and value cells share the tv_right_scroll id, so one helper reads both kinds of
     * list.
     */
    private static String cell(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(com.zennorex.huichecarinsurance.R.id.tv_right_scroll)).getText().toString();
    }

    @Test
    public void headerListsSpecsRowsShowValuesAndScrollTogether() throws Exception {
        // Spec 10103 answers with three specs. Value cells are indexed in header order, so column
        // 0 of each row lines up with header cell 0.
        ParameterDetailsActivity table = open(10103);
        RecyclerView tabs = table.binding.rvTabRight;
        assertEquals(3, tabs.getAdapter().getItemCount());
        assertEquals("2023款 1.4T 自动 运动型", cell(tabs, 0));
        assertEquals("2024款 1.5L 手动 舒适型", cell(tabs, 1));

        // the name row is dropped: 7 parameters remain
        assertEquals(7, table.contentAdapter.getItemCount());
        ContentAdapter.ItemViewHolder price = (ContentAdapter.ItemViewHolder) table.binding.recyclerContent.findViewHolderForAdapterPosition(0);
        assertEquals("厂商指导价", price.titleView.getText().toString());
        assertEquals("12.28万", cell(price.rightList, 0));
        assertEquals("9.98万", cell(price.rightList, 1));
        ContentAdapter.ItemViewHolder date = (ContentAdapter.ItemViewHolder) table.binding.recyclerContent.findViewHolderForAdapterPosition(2);
        assertEquals("上市时间", date.titleView.getText().toString());
        // A spec without this parameter shows "N/A" instead of an empty cell.
        assertEquals("N/A", cell(date.rightList, 0));
        assertEquals("2024.03", cell(date.rightList, 1));
        assertEquals("11.58万", cell(price.rightList, 2));

        // Scrolling one row's own scroll view must carry every other row and the header's scroll
        // view to the same x, 140 here.
        price.scrollView.scrollTo(140, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(140, date.scrollView.getScrollX());
        assertEquals(140, table.binding.horScrollview.getScrollX());
        assertEquals("2024款 1.5L 自动 豪华型", cell(tabs, 2));
    }

    @Test
    public void specUnknownToServerShowsNothing() throws Exception {
        // The server answers 999 with returncode 1, and both lists must stay empty.
        ParameterDetailsActivity table = open(999);
        assertEquals(1, table.detailBean.getReturncode());
        assertEquals(0, table.binding.rvTabRight.getAdapter().getItemCount());
        assertEquals(0, table.contentAdapter.getItemCount());
    }

    @Test
    public void errorAnswerWithoutResultShowsNothing() throws Exception {
        // First an error object with no result, then an HTML body that is not JSON at all. Neither
        // may throw on any thread, which a null crash confirms; the second activity is checked for
        // nothing more.
        ParameterDetailsActivity table = CarDetailJobTest.openAnswered(server, ParameterDetailsActivity.class, CarApiServer.PARAM_CONF_PATH, "{\"returncode\":1,\"message\":\"spec not found\"}", 0);
        assertNull(CarDetailJobTest.crash);
        assertEquals(0, table.contentAdapter.getItemCount());
        CarDetailJobTest.openAnswered(server, ParameterDetailsActivity.class, CarApiServer.PARAM_CONF_PATH, "<html>502 Bad Gateway</html>", 0);
        assertNull(CarDetailJobTest.crash);
    }

    @Test
    public void answerCutOffMidwayShowsNothing() throws Exception {
        // The body stops after its first field, so parsing fails partway; the table must stay
        // empty and nothing may be thrown.
        ParameterDetailsActivity table = CarDetailJobTest.openAnswered(server, ParameterDetailsActivity.class, CarApiServer.PARAM_CONF_PATH, "{\"returncode\":0,", 100);
        assertNull(CarDetailJobTest.crash);
        assertEquals(0, table.contentAdapter.getItemCount());
    }
}
