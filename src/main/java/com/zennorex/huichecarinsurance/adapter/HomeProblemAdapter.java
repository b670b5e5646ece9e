/*
 * Binds question entries into rows with a title and an image decoded from the app's assets, using
 * each entry's image path as the asset name.
 */
package com.zennorex.huichecarinsurance.adapter;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennorex.huichecarinsurance.R;
import com.zennorex.huichecarinsurance.bean.FaqBean;

import java.io.IOException;
import java.io.InputStream;

public class HomeProblemAdapter extends BaseQuickAdapter<FaqBean.DataDTO, BaseViewHolder> {

    public HomeProblemAdapter() {
        super(R.layout.item_home);
    }

    @Override
    public void convert(BaseViewHolder helper, FaqBean.DataDTO dto) {
        try {
            helper.setText(R.id.item_problem_tv, dto.getTitle());
            ImageView img = helper.getView(R.id.item_problem_iv);
            // The path is relative to the assets folder; if the asset cannot be opened or closed,
            // the IOException is rethrown as an unchecked exception and binding stops.
            InputStream in = mContext.getAssets().open(dto.getImgUrl());
            img.setImageBitmap(BitmapFactory.decodeStream(in));
            in.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
