/*
 * Tests the memo tab: items added through the fragment's dialog, kept when a new HomePageActivity
 * is built, and removed one by one in edit mode. Each openMemo call builds a fresh activity, so a
 * list that survives it comes from storage, not from memory. add drives the dialog's title field
 * and positive button, and row reads bound RecyclerView rows.
 */
package com.zennorex.huichecarinsurance.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zennorex.huichecarinsurance.R;
import com.zennorex.huichecarinsurance.activity.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 10: memo items added through the edit dialog, kept across restarts, deleted in edit mode. */
@RunWith(RobolectricTestRunner.class)
public class MemoJobTest {

    static MemoFragment openMemo() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        home.binding.tvMemo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home.memoFragment;
    }

    static void add(MemoFragment memo, String name) {
        memo.binding.addMemoTv.performClick();
        // The dialog must open on each tap, including after an empty name was refused.
        assertTrue(memo.dialog.isShowing());
        memo.dialog.titleEdit.setText(name);
        memo.dialog.positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(MemoFragment memo, int position) {
        return memo.binding.memoRv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void addKeepDeleteAcrossRestart() {
        MemoFragment memo = openMemo();
        assertEquals(View.VISIBLE, memo.binding.emptyImage.getVisibility());
        // An empty name is refused with a toast and adds nothing, so the two names that follow
        // give exactly two rows.
        add(memo, "");
        assertEquals("请输入物品名称", ShadowToast.getTextOfLatestToast());
        add(memo, "行驶证");
        add(memo, "雨伞");
        assertEquals(View.GONE, memo.binding.emptyImage.getVisibility());
        assertEquals(2, memo.binding.memoRv.getAdapter().getItemCount());

        memo = openMemo();
        // Items come back in the order they were added after the restart.
        assertEquals(2, memo.binding.memoRv.getAdapter().getItemCount());
        assertEquals("行驶证", ((TextView) row(memo, 0).findViewById(R.id.meto_title_tv)).getText().toString());
        // Delete icons stay hidden outside edit mode.
        assertEquals(View.GONE, row(memo, 0).findViewById(R.id.meto_detele_iv).getVisibility());

        memo.binding.memoEditTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("完成", memo.binding.memoEditTv.getText().toString());
        View delete = row(memo, 0).findViewById(R.id.meto_detele_iv);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting row 0 moves the second item up to position 0.
        assertEquals("雨伞", ((TextView) row(memo, 0).findViewById(R.id.meto_title_tv)).getText().toString());
        row(memo, 0).findViewById(R.id.meto_detele_iv).performClick();
        // Emptying the list swaps the RecyclerView for the empty image at once, without idling.
        assertEquals(View.VISIBLE, memo.binding.emptyImage.getVisibility());
        assertEquals(View.GONE, memo.binding.memoRv.getVisibility());
        memo.binding.memoEditTv.performClick();
        assertEquals("编辑", memo.binding.memoEditTv.getText().toString());

        memo = openMemo();
        // Deletions are stored as well: a third activity shows the empty image.
        assertEquals(View.VISIBLE, memo.binding.emptyImage.getVisibility());
    }
}
