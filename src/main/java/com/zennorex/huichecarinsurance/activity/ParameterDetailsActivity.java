/*
 * Shows a parameter comparison table for specs: a horizontal header of specs sits above a vertical
 * list of parameter rows, and the cells in every row scroll sideways together. initView sets up
 * both lists and the scroll links, then posts loadParams. loadParams fetches the configuration for
 * the specId extra over OkHttp, flattens the title groups into rows and pairs each row with one
 * value per spec. It then hands the result to the two adapters on the UI thread. The header's
 * horizontal offset and each held row's offset are kept in step by the header listener, the
 * vertical scroll listener and onScrollPositionChanged.
 */
package com.zennorex.huichecarinsurance.activity;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.zennorex.huichecarinsurance.adapter.ContentAdapter;
import com.zennorex.huichecarinsurance.adapter.TopTabAdpater;
import com.zennorex.huichecarinsurance.base.BaseActivity;
import com.zennorex.huichecarinsurance.base.BaseEventBean;
import com.zennorex.huichecarinsurance.bean.ParameterDtailBean;
import com.zennorex.huichecarinsurance.bean.ParameterItemHolder;
import com.zennorex.huichecarinsurance.databinding.ActivityParameterDetailBinding;
import com.zennorex.huichecarinsurance.view.CustomHorizontalScrollView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.common.ApiUrls;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements ContentAdapter's scroll listener so that horizontal scrolling inside a row can move
 * the header.
 */
public class ParameterDetailsActivity extends BaseActivity implements ContentAdapter.OnScrollPositionListener {
public ActivityParameterDetailBinding binding;
public TopTabAdpater topTabAdapter;
public ContentAdapter contentAdapter;
public ParameterDtailBean detailBean;
public int specId;
/**
 * Flattened parameter rows, built on the OkHttp thread in loadParams; it is only ever appended to,
 * so each call adds to whatever earlier calls left.
 */
public List<ParameterItemHolder> items = new ArrayList<>();
public List<String> titles = new ArrayList<>();
public List<String> paramNames = new ArrayList<>();


    @Override
    public View createView() {
        binding = ActivityParameterDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // A missing extra gives 0, which is still sent as specid in the request.
        specId = getIntent().getIntExtra("specId",0);

        LinearLayoutManager topManager = new LinearLayoutManager(this);
        topManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvTabRight.setLayoutManager(topManager);
        topTabAdapter = new TopTabAdpater(this);
        binding.rvTabRight.setAdapter(topTabAdapter);

        // 配置内容列表
        binding.recyclerContent.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerContent.setHasFixedSize(true);
        contentAdapter = new ContentAdapter(this);
        binding.recyclerContent.setAdapter(contentAdapter);
        contentAdapter.setScrollListener(this);

        // Posting to the main looper lets initView finish before the request starts; loadParams
        // itself returns at once because the call is enqueued.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                loadParams();
            }
        });


        // 设置滚动监听同步
        binding.recyclerContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // On any vertical scroll, each row the adapter holds is set to the adapter's
                // stored horizontal offset, so rows coming into view line up with the others and
                // with the header.
                List<ContentAdapter.ItemViewHolder> holderList = contentAdapter.getHolderList();
                if (holderList!=null){
                    for (int i = 0, size = holderList.size(); i < size; i++) {
                        ContentAdapter.ItemViewHolder holder = holderList.get(i);
                        holder.scrollView.scrollTo(contentAdapter.getScrollXValue(),0);
                    }
                }

            }
        });
        
        // 设置头部水平滚动同步
        binding.horScrollview.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onScrollChanged(CustomHorizontalScrollView v, int l, int t, int oldl, int oldt) {
                // Header scrolling drives the rows: every held row takes the header's new left
                // offset l, with the vertical offset kept at 0.
                List<ContentAdapter.ItemViewHolder> holderList = contentAdapter.getHolderList();
                if (holderList!=null){
                    for (int i = 0, size = holderList.size(); i < size; i++) {
                        ContentAdapter.ItemViewHolder holder = holderList.get(i);
                        holder.scrollView.scrollTo(l,0);
                    }
                }
            }
        });
        
        // 返回按钮事件
        binding.backTv.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void loadParams(){
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(ApiUrls.url(ApiUrls.paramConfUrl) + "?mode=1&site=2&specid="+specId).get().build();
        // enqueue runs these callbacks on an OkHttp worker thread, not the main thread, which is
        // why the adapters are updated through runOnUiThread below.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String json = response.body().string();

                    detailBean = JSON.parseObject(json, ParameterDtailBean.class);
                    // An error answer, e.g. for an unknown spec, may carry no result: nothing to show.
                    if (detailBean == null || detailBean.getResult() == null) {
                        return;
                    }

                    // Each title group's items become rows in group order; for example, groups
                    // [A,B] and [C] give rows A, B, C.
                    for (int i =0;i<detailBean.getResult().getTitlelist().size();i++){
                        for (int j = 0 ;j<detailBean.getResult().getTitlelist().get(i).getItems().size();j++){
                            ParameterItemHolder item = new ParameterItemHolder();
                            item.setItem(detailBean.getResult().getTitlelist().get(i).getItems().get(j));
                            items.add(item);
                        }

                    }



// Without this check, an empty list would make items.get(0) below throw.
if (items==null||items.size()==0){
    return;
}
//头部数据源不需要固定名称数据
                    items.remove(items.get(0));

                    for (int k = 0;k<detailBean.getResult().getDatalist().size();k++){
                        // Each spec's first configuration entry is removed to match the removed
                        // first row; get(0) throws if a spec's list is empty.
                        detailBean.getResult().getDatalist().get(k).getParamconflist().remove(detailBean.getResult().getDatalist().get(k).getParamconflist().get(0));

                    }
//重组数据源
                    for (int i=0;i<items.size();i++){
                            List<String> stringList = new ArrayList<String>();
                        for (int m = 0;m<detailBean.getResult().getDatalist().size();m++){
                            // A spec with fewer than i+1 entries contributes nothing, so a row's
                            // list can be shorter than the number of specs.
                            if (i<detailBean.getResult().getDatalist().get(m).getParamconflist().size()){
                                stringList.add(detailBean.getResult().getDatalist().get(m).getParamconflist().get(i).getItemname());

                            }

                            }
                        items.get(i).setConditions(stringList);

                        }


                    // The adapters are only touched on the UI thread: the header gets one entry
                    // per spec, and the body one entry per row.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            topTabAdapter.setItems(detailBean.getResult().getDatalist());
                            contentAdapter.setItems(items);
                        }
                    });

                } catch (IOException | JSONException e) {
                    // A body cut off midway, or one that is no JSON (an error page), is a failed
                    // call, dropped as in onFailure.
                }
            }
        });
    }
    @Override
    public String getPageTitle() {
        return null;
    }



    @Override
    public boolean onEventReceived(BaseEventBean baseEventBean) {
        return false;
    }

    @Override
    public boolean isTitleBarHidden() {
        return false;
    }

    @Override
    public void onScrollPositionChanged(int scrollX) {
        // This is the reverse link: the horizontal offset a row reports moves the header, keeping
        // the header aligned with the scrolled row.
        if (binding.horScrollview!=null){
            binding.horScrollview.scrollTo(scrollX,0);
        }
    }
}
