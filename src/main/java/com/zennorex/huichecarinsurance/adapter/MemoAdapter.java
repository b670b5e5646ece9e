/*
 * Lists memo titles, one string per row, with a delete icon whose visibility follows editMode.
 */
package com.zennorex.huichecarinsurance.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennorex.huichecarinsurance.R;

public class MemoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * 0 hides the delete icon on every row, and any other value shows it on all rows.
     */
    public int editMode = 0;

    public MemoAdapter() {
        super(R.layout.item_memo);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.meto_title_tv, item);
        ImageView deleteIv = helper.getView(R.id.meto_detele_iv);
        if (editMode == 0) {
            deleteIv.setVisibility(View.GONE);
        } else {
            deleteIv.setVisibility(View.VISIBLE);
        }
        // Registers the delete icon for child clicks, so taps on it are delivered, with the row
        // position, to the adapter's item child click listener.
        helper.addOnClickListener(R.id.meto_detele_iv);
    }

    /**
     * Changing the mode only stores it; the icons update after the adapter is notified.
     */
    public void setEditMode(int editMode) {
        this.editMode = editMode;
    }
}
