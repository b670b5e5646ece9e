/*
 * Reads faq.json from assets and parses it with fastjson into a FaqBean on the calling thread,
 * then lists its entries in homeRv before any listener is attached. Tapping an entry opens
 * ProblemActivity with that entry as a Serializable extra. A radio group sets the quotation type.
 * The query button shows a loading toast, and its callback sends the typed price and the type to
 * CarInsuranceQuotationActivity. getContainer hands the ad container from the binding to the base
 * class, so it works only after createView has set binding.
 */
package com.zennorex.huichecarinsurance.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennorex.huichecarinsurance.R;
import com.zennorex.huichecarinsurance.activity.CarInsuranceQuotationActivity;
import com.zennorex.huichecarinsurance.activity.ProblemActivity;
import com.zennorex.huichecarinsurance.adapter.HomeProblemAdapter;
import com.zennorex.huichecarinsurance.base.BaseEventBean;
import com.zennorex.huichecarinsurance.base.BaseFragment;
import com.zennorex.huichecarinsurance.bean.FaqBean;
import com.zennorex.huichecarinsurance.databinding.FragmentHomeBinding;

import ad.LoadingToast;

import callback.ActionCallback;

import app.common.AssetReader;
import app.common.ToastUtil;
import app.common.CommonUtils;

public class HomeFragment extends BaseFragment {

    public FragmentHomeBinding binding;
    public FaqBean faqBean;
    public String faqJson;
    public HomeProblemAdapter adapter;

    /**
     * Starts at 0 and is changed only by the radio group listener. It is read when the query
     * callback runs, so the last checked button decides the value sent.
     */
    public int type = 0;//报价类型

    @Override
    public FrameLayout getContainer() {
        // binding is null until createView runs, so this returns a usable container only after
        // inflation.
        return binding.adContainer;
    }

    @Override
    public View createView() {
        binding = FragmentHomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(View view) {
        faqJson = AssetReader.readAsset("faq.json");
        faqBean = JSON.parseObject(faqJson, FaqBean.class);

        // 问题集合
        adapter = new HomeProblemAdapter();
        binding.homeRv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.homeRv.setAdapter(adapter);
        // The adapter holds faqBean.getData(), the same list the click handler below indexes by
        // position.
        adapter.setNewData(faqBean.getData());

        binding.queryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingToast.showLoading(getActivity(), "query", new ActionCallback() {
                    @Override
                    public void onAction() {
                        // The price is read only when the callback runs, not when the button is
                        // tapped. Only empty text is rejected; any non-empty string, e.g. "abc",
                        // is passed on unchanged as a String extra.
                        if (TextUtils.isEmpty(binding.priceEt.getText().toString())) {
                            ToastUtil.showShort("请输入汽车价格");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("price", binding.priceEt.getText().toString());
                            bundle.putInt("type", type);
                            openActivityWithExtras(CarInsuranceQuotationActivity.class, bundle);
                            // The keyboard is hidden only on the success path; on an empty price
                            // the toast shows and the keyboard stays.
                            CommonUtils.hideKeyboard(binding.priceEt);
                        }
                    }
                });
            }
        });

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than radioButton1 maps to 1, so every other button in the
                // group means type 1.
                if (checkedId == R.id.radioButton1) {
                    type = 0;
                } else {
                    type = 1;
                }
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 问题详情
                Bundle bundle = new Bundle();
                // position indexes faqBean.getData(), which matches the list given to setNewData,
                // so the tapped row and the sent entry agree.
                bundle.putSerializable("faqBean", faqBean.getData().get(position));
                openActivityWithExtras(ProblemActivity.class, bundle);
            }
        });

    }

    @Override
    public boolean onEvent(BaseEventBean event) {
        return false;
    }
}
