package com.zennorex.huichecarinsurance.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.zennorex.huichecarinsurance.activity.CarDetailActivity;
import com.zennorex.huichecarinsurance.adapter.CarAdapter;
import com.zennorex.huichecarinsurance.base.BaseEventBean;
import com.zennorex.huichecarinsurance.base.BaseFragment;
import com.zennorex.huichecarinsurance.bean.CarBean;
import com.zennorex.huichecarinsurance.databinding.FragmentCarBinding;

import app.common.AssetReader;

public class CarFragment extends BaseFragment {

    public FragmentCarBinding binding;
    public String vehicleJson;
    public CarBean carBean;
    public CarAdapter adapter;

    @Override
    public View createView() {
        binding = FragmentCarBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(View view) {
        // Asset reading and JSON parsing run on a background thread; every view and adapter call
        // is posted back to the UI thread via runOnUiThread. The activity is taken here, on the UI
        // thread, as getActivity() is null on the worker once the user has left.
        Activity activity = getActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {
                vehicleJson = AssetReader.readAsset("vehicle_data.json");
                carBean = JSON.parseObject(vehicleJson, CarBean.class);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The count is the number of series groups, e.g. a list of 120 groups
                        // shows "一共120个车型".
                        binding.carTotalNumTv.setText("一共" + carBean.getResult().getSeriesgrouplist().size() + "个车型");
                        // 车型集合
                        adapter = new CarAdapter();
                        adapter.setItems(carBean.getResult().getSeriesgrouplist());
                        binding.carRv.setLayoutManager(new LinearLayoutManager(getContext()));
                        binding.carRv.setAdapter(adapter);
                        adapter.setNewData(carBean.getResult().getSeriesgrouplist());

                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // 车型详情
                                Bundle bundle = new Bundle();
                                // The position indexes the same seriesgrouplist that was given to
                                // the adapter, so the list must not be reordered or filtered
                                // separately from it.
                                bundle.putInt("seriesid", carBean.getResult().getSeriesgrouplist().get(position).getSeriesid());
                                openActivityWithExtras(CarDetailActivity.class, bundle);
                            }
                        });
                    }
                });
            }
        }).start();

        // carBean and the list's layout manager are set only once the background parse finishes,
        // so a tap before the list appears (adapter still null) is ignored.
        binding.slideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                if (adapter == null) {
                    return;
                }
                // Scrolls to the first group whose initial equals the tapped index; groups with
                // the same initial are assumed to be contiguous, and an index with no match leaves
                // the list where it is.
                for(int i = 0; i < carBean.getResult().getSeriesgrouplist().size(); i++){
                    if (carBean.getResult().getSeriesgrouplist().get(i).getInitial().equals(index)){
                        ((LinearLayoutManager) binding.carRv.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public boolean onEvent(BaseEventBean event) {
        return false;
    }
}
