/*
 * Shows option strings unchanged as single-choice rows. A checked icon is drawn only on the row
 * whose layout position equals selectedPosition, which starts at 0, so the first row is checked by
 * default.
 */
package com.zennorex.huichecarinsurance.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennorex.huichecarinsurance.R;

public class GlassAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public int selectedPosition = 0;

    public GlassAdapter() {
        super(R.layout.item_car_insurance);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView insuranceIv = helper.getView(R.id.item_car_ins_iv);
        helper.setText(R.id.item_car_ins_tv, item);
        if (selectedPosition == helper.getLayoutPosition()) {
            insuranceIv.setBackgroundResource(R.mipmap.check_y);
        } else {
            insuranceIv.setBackgroundResource(R.mipmap.check_n);
        }
    }

    /**
     * Only stores the index; a rebind is needed before the icons change.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
