/*
 * Binds one row per car model with its name, image and price. The row at selectedPosition gets a
 * purple stroke frame and all other rows get a grey one; the selection is a plain position index.
 */
package com.zennorex.huichecarinsurance.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennorex.huichecarinsurance.R;
import com.zennorex.huichecarinsurance.bean.CarDetailBean;

import app.common.ImageLoader;

public class CarDetailAdapter extends BaseQuickAdapter<CarDetailBean.ResultDTO.OtherListDTO.ListDTO, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is shown as selected before any choice is made.
     */
    public int selectedPosition=0;
    public CarDetailAdapter() {
        super(R.layout.item_car_detail);
    }


    @Override
    public void convert(BaseViewHolder helper, CarDetailBean.ResultDTO.OtherListDTO.ListDTO item) {
        helper.setText(R.id.item_car_name_tv, item.getName());

        ImageView baseImg = helper.getView(R.id.item_car_iv);
        RelativeLayout carLay = helper.getView(R.id.car_rl);

        ImageLoader.loadUrlImage(mContext, item.getImgUrl(),baseImg);

        helper.setText(R.id.item_car_price_tv, item.getPrice());

        if (selectedPosition == helper.getLayoutPosition()) {
            carLay.setBackgroundResource(R.drawable.shape_bg_purple_stroke_8);
        } else {
            carLay.setBackgroundResource(R.drawable.shape_com_grey_8);
        }
    }

    /**
     * Only stores the index; rows repaint after the caller triggers a rebind.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
