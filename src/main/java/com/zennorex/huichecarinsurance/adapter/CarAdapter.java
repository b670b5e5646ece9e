/*
 * Binds car series entries into rows that show a name, an image, a price range and an
 * initial-letter header. The adapter's data and the separate items list are read side by side by
 * position, so setItems must get the same list, in the same order, that the adapter displays.
 */
package com.zennorex.huichecarinsurance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennorex.huichecarinsurance.R;
import com.zennorex.huichecarinsurance.bean.CarBean;

import java.util.List;

import com.bumptech.glide.Glide;

public class CarAdapter extends BaseQuickAdapter<CarBean.ResultDTO.SeriesgrouplistDTO, BaseViewHolder> {

    public List<CarBean.ResultDTO.SeriesgrouplistDTO> items;

    public CarAdapter() {
        super(R.layout.item_car);
    }


    @Override
    public void convert(BaseViewHolder helper, CarBean.ResultDTO.SeriesgrouplistDTO item) {
        helper.setText(R.id.item_car_name_tv, item.getSeriesname());
        ImageView baseImg = helper.getView(R.id.item_car_iv);
        TextView tvIndex = helper.getView(R.id.tv_index);
        // The stored image value is prefixed with "https:", so it is expected to begin with "//".
        Glide.with(mContext).load("https:" + item.getSeriesimg()).into(baseImg);

        // Both prices are divided by 10000f, so 125800 and 159800 show as "12.58-15.98万".
        helper.setText(R.id.item_car_price_tv, item.getSeriesminprice() / 10000f + "-" + item.getSeriesmaxprice() / 10000f + "万");

        // Show the index letter only on the first item of each initial group
        if (helper.getLayoutPosition() == 0 || !items.get(helper.getLayoutPosition()-1).getInitial().equals(item.getInitial())) {
            tvIndex.setVisibility(View.VISIBLE);
            tvIndex.setText(item.getInitial());
        } else {
            tvIndex.setVisibility(View.GONE);
        }


    }


    public void setItems(List<CarBean.ResultDTO.SeriesgrouplistDTO> items) {
        this.items = items;
    }
}
