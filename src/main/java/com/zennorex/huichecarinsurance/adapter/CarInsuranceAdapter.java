/*
 * Shows amount options as single-choice rows, appending "万" to each string. A checked icon is
 * drawn only on the row whose layout position equals selectedPosition, which starts at 0.
 */
package com.zennorex.huichecarinsurance.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennorex.huichecarinsurance.R;

public class CarInsuranceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public int selectedPosition = 0;

    public CarInsuranceAdapter() {
        super(R.layout.item_car_insurance);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView insuranceIv = helper.getView(R.id.item_car_ins_iv);
        helper.setText(R.id.item_car_ins_tv, item + "万");
        if (selectedPosition == helper.getLayoutPosition()) {
            insuranceIv.setBackgroundResource(R.mipmap.check_y);
        } else {
            insuranceIv.setBackgroundResource(R.mipmap.check_n);
        }
    }

    /**
     * Stores the index only; the caller must notify the adapter before the check icons update.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
