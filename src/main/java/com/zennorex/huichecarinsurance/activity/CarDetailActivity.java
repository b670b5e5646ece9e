/*
 * Shows the specs of one car series. initView reads the series id from the intent, sets up an
 * empty list and adapter, and starts loadCarDetail on a new thread. loadCarDetail asks the spec
 * list service, parses the answer with fastjson and flattens the specs into itemList. On the UI
 * thread it then shows the selected spec, the series and brand info, and hands the list to the
 * adapter. selectedIndex is shared by the click handler, which changes it and redraws the header,
 * and by the more button, which opens ParameterDetailsActivity with the selected spec's id.
 */
package com.zennorex.huichecarinsurance.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.ApiUrls;
import app.common.CommonUtils;
import app.common.ImageLoader;
import app.common.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennorex.huichecarinsurance.adapter.CarDetailAdapter;
import com.zennorex.huichecarinsurance.base.BaseActivity;
import com.zennorex.huichecarinsurance.base.BaseEventBean;
import com.zennorex.huichecarinsurance.bean.CarDetailBean;
import com.zennorex.huichecarinsurance.databinding.ActivityCarDetailBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ad.LoadingToast;

import callback.ActionCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CarDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    public ActivityCarDetailBinding binding;
    public CarDetailAdapter adapter;
    public int seriesId;
    /**
     * Parsed answer of the load: written on OkHttp's thread and read later on the UI thread by the
     * runnable and onItemClick.
     */
    public CarDetailBean carDetail;
    /**
     * Every spec of every group in one flat list, in group order and then spec order; its indexes
     * match adapter row positions because this same list is given to setNewData.
     */
    public List<CarDetailBean.ResultDTO.OtherListDTO.ListDTO> itemList;
    /**
     * Index into itemList of the spec shown in the header. It starts at 0, so the first spec is
     * shown after loading, and the more button sends this spec's id.
     */
    public int selectedIndex = 0;

    /**
     * Builds a GET to the spec list URL and enqueues it; OkHttp runs the callback on its own
     * thread, so every view change goes through runOnUiThread.
     */
    public void loadCarDetail() {
        OkHttpClient okHttpClient = new OkHttpClient();
        // With seriesId 123 the query reads ?seriesId=123&appId=pc&cityId=430700; only seriesId
        // varies.
        Request request = new Request.Builder().url(ApiUrls.url(ApiUrls.specListUrl) + "?seriesId=" + seriesId + "&appId=pc&cityId=430700").get().build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // string() reads the whole body and can throw IOException, which the catch
                    // below takes.
                    String json = response.body().string();
                    carDetail = JSON.parseObject(json, CarDetailBean.class);
                    // An error answer (returncode not 0) may carry no result: there are no specs.
                    if (carDetail == null || carDetail.getResult() == null) {
                        return;
                    }
                    // Flatten the specs of all groups into one list
                    for (int groupIndex = 0; groupIndex < carDetail.getResult().getOtherList().size(); groupIndex++) {
                        for (int specIndex = 0; specIndex < carDetail.getResult().getOtherList().get(groupIndex).getList().size(); specIndex++) {
                            // Example: groups holding 2 and 3 specs give 5 entries, with indexes 0
                            // and 1 from the first group and 2 to 4 from the second.
                            itemList.add(carDetail.getResult().getOtherList().get(groupIndex).getList().get(specIndex));
                        }
                    }
                    // Specs are collected before this check, but the views change only when
                    // returncode is 0; otherwise the screen keeps its layout values.
                    if (carDetail.getReturncode() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // With no specs the spec fields get placeholders, while the series
                                // and brand fields below are still filled from the result.
                                if (itemList.size() > 0) {
                                    ImageLoader.loadUrlImage(CarDetailActivity.this, itemList.get(selectedIndex).getImgUrl(), binding.carDetailIv);
                                    binding.carDetailTitleTv.setText(itemList.get(selectedIndex).getName());
                                    binding.carDetailPriceTv.setText(itemList.get(selectedIndex).getPrice());
                                    binding.timeTv.setText(itemList.get(selectedIndex).getYear() + "");
                                    // The drive mode field gets what CommonUtils.getFirstWord
                                    // takes from the spec description.
                                    binding.driveModeTv.setText(CommonUtils.getFirstWord(itemList.get(selectedIndex).getDescription()));
                                } else {
                                    binding.carDetailTitleTv.setText("-");
                                    binding.carDetailPriceTv.setText("暂无价格");
                                    binding.timeTv.setText("-");
                                    binding.driveModeTv.setText("-");
                                }
                                binding.carTitleTv.setText(carDetail.getResult().getSeriesInfo().getName());
                                binding.carDetailTypeTv.setText(carDetail.getResult().getBrandInfo().getName() + "/" + carDetail.getResult().getSeriesInfo().getLevelName());
                                binding.manufacturerTv.setText(carDetail.getResult().getBrandInfo().getName());
                                binding.typeTv.setText(carDetail.getResult().getSeriesInfo().getLevelName());
                                // Passing itemList itself keeps row positions equal to the indexes
                                // onItemClick uses.
                                adapter.setNewData(itemList);
                            }
                        });
                    }
                } catch (IOException | JSONException e) {
                    // A body cut off midway, or one that is no JSON (an error page), is a failed
                    // call, dropped as in onFailure.
                }
            }
        });
    }

    @Override
    public FrameLayout getContentContainer() {
        return binding.adContainer;
    }

    @Override
    public View createView() {
        binding = ActivityCarDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // A missing seriesid extra gives 0, which is sent in the query as it is.
        seriesId = getIntent().getIntExtra("seriesid", 0);
        // List and adapter must exist before the load thread starts, because the callback appends
        // to itemList and calls the adapter.
        itemList = new ArrayList<>();
        adapter = new CarDetailAdapter();
        adapter.setSelectedPosition(selectedIndex);
        binding.carDetailRv.setLayoutManager(new LinearLayoutManager(this));
        binding.carDetailRv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // loadCarDetail only enqueues the call, so this thread ends at once and the request runs
        // on OkHttp's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadCarDetail();
            }
        }).start();
        binding.backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The jump runs inside the ActionCallback given to LoadingToast.showLoading with
                // the key carDetail, so it happens only when that callback fires.
                LoadingToast.showLoading(CarDetailActivity.this, "carDetail", new ActionCallback() {
                    @Override
                    public void onAction() {
                        // Before the load finishes, or when the series has no specs, itemList is
                        // empty and a toast replaces the jump.
                        if (itemList.size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("specId", itemList.get(selectedIndex).getSpecId());
                            openActivity(ParameterDetailsActivity.class, bundle);
                        } else {
                            ToastUtil.showShort("暂无更多数据...");
                        }
                    }
                });
            }
        });
    }

    @Override
    public boolean isTitleBarHidden() {
        return false;
    }


    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        selectedIndex = position;
        adapter.setSelectedPosition(selectedIndex);
        // A full redraw lets the previously selected row lose its mark as well.
        adapter.notifyDataSetChanged();
        ImageLoader.loadUrlImage(CarDetailActivity.this, itemList.get(position).getImgUrl(), binding.carDetailIv);
        binding.carDetailTitleTv.setText(itemList.get(position).getName());
        binding.carDetailTypeTv.setText(carDetail.getResult().getBrandInfo().getName() + "/" + carDetail.getResult().getSeriesInfo().getLevelName());
        binding.carDetailPriceTv.setText(itemList.get(position).getPrice());
        binding.manufacturerTv.setText(carDetail.getResult().getBrandInfo().getName());
        binding.timeTv.setText(itemList.get(position).getYear() + "");
        binding.typeTv.setText(carDetail.getResult().getSeriesInfo().getLevelName());
        binding.driveModeTv.setText(CommonUtils.getFirstWord(itemList.get(position).getDescription()));
    }

    @Override
    public boolean onEventReceived(BaseEventBean baseEventBean) {
        return false;
    }

    @Override
    public String getPageTitle() {
        return null;
    }

}
