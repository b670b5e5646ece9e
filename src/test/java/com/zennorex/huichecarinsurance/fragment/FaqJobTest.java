/*
 * Opens HomePageActivity and checks that the home tab's FAQ RecyclerView holds three questions. It
 * reads the second row's text and 64-pixel icon, then follows the row's click to ProblemActivity.
 * That page must show the question as its title and load the matching HTML asset into its WebView.
 */
package com.zennorex.huichecarinsurance.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennorex.huichecarinsurance.R;
import com.zennorex.huichecarinsurance.activity.HomePageActivity;
import com.zennorex.huichecarinsurance.activity.ProblemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 6: the FAQ list of the home tab and its question page. */
@RunWith(RobolectricTestRunner.class)
public class FaqJobTest {

    @Test
    public void homeTabListsQuestionsAndOpensTheirPage() throws Exception {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.homeFragment.binding.homeRv;
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("新车第一年保费怎么算？", ((TextView) row.findViewById(R.id.item_problem_tv)).getText().toString());
        ImageView image = row.findViewById(R.id.item_problem_iv);
        // An intrinsic width of 64 shows the row's icon drawable was set, not left empty.
        assertEquals(64, image.getDrawable().getIntrinsicWidth());

        row.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The started intent is turned into a real ProblemActivity, so its extras drive the page.
        ProblemActivity page = Robolectric.buildActivity(ProblemActivity.class, intent).setup().get();
        assertEquals("新车第一年保费怎么算？", page.titleBar.tvTitle.getText().toString());
        // Robolectric's WebView records the last URL instead of loading it, so the asset is opened
        // separately below.
        assertEquals("file:///android_asset/faq/q2.html", shadowOf(page.binding.webview).getLastLoadedUrl());
        // AssetManager.open throws IOException for a missing file, so reaching the assertion
        // already proves the page exists.
        assertNotNull(page.getAssets().open("faq/q2.html"));
    }
}
