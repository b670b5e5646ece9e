/*
 * Shows count options as single-choice rows, appending "人" to each string. The checked icon is
 * drawn only on the row at selectedPosition, which starts at 0.
 */
package com.zennorex.huichecarinsurance.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennorex.huichecarinsurance.R;

public class PassengerLossAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public int selectedPosition = 0;

    public PassengerLossAdapter() {
        super(R.layout.item_car_insurance);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView insuranceIv = helper.getView(R.id.item_car_ins_iv);
        helper.setText(R.id.item_car_ins_tv, item + "人");
        if (selectedPosition == helper.getLayoutPosition()) {
            insuranceIv.setBackgroundResource(R.mipmap.check_y);
        } else {
            insuranceIv.setBackgroundResource(R.mipmap.check_n);
        }
    }

    /**
     * Stores the index only; the caller must notify the adapter so that the old and new rows
     * rebind with the right icons.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
