/*
 * Keeps a list of item names that persists through PrefsHelper. initView loads the saved list, or
 * an empty one, and shows it in memoRv, or shows emptyImage instead when it has no entries. Each
 * add, made through the EditDialog's positive button, and each delete, made through a child click
 * on the delete icon, changes the in-memory items, resets the adapter data and saves the whole
 * list back. The edit toggle flips editMode between 0 and 1 and passes it to the adapter. The
 * fragment is the adapter's OnItemChildClickListener.
 */
package com.zennorex.huichecarinsurance.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennorex.huichecarinsurance.R;
import com.zennorex.huichecarinsurance.adapter.MemoAdapter;
import com.zennorex.huichecarinsurance.base.BaseEventBean;
import com.zennorex.huichecarinsurance.base.BaseFragment;
import com.zennorex.huichecarinsurance.databinding.FragmentMemoBinding;
import com.zennorex.huichecarinsurance.widget.EditDialog;

import java.util.ArrayList;
import java.util.List;

import app.common.PrefsHelper;
import app.common.ToastUtil;

public class MemoFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    public FragmentMemoBinding binding;
    public EditDialog dialog;
    /**
     * One list shared by the adapter, the add listener and the delete handler. After each add or
     * remove, saveGoodsList writes it back so storage matches memory.
     */
    public List<String> items;
    public MemoAdapter adapter;
    /**
     * 0 is normal mode and 1 is edit mode; the value is passed to the adapter through
     * setEditMode, which decides whether delete icons appear.
     */
    public int editMode = 0;


    @Override
    public FrameLayout getContainer() {
        return binding.adContainer;
    }

    @Override
    public View createView() {
        binding = FragmentMemoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(View view) {
        dialog = new EditDialog(getContext(), R.style.CustomDialog);
        // A null result from storage falls back to a new empty list, so later add, remove and size
        // calls never see null.
        if (PrefsHelper.getGoodsList() != null) {
            items = PrefsHelper.getGoodsList();
        } else {
            items = new ArrayList<>();
        }

        adapter = new MemoAdapter();
        adapter.setEditMode(editMode);
        binding.memoRv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.memoRv.setAdapter(adapter);
        // 列表
        if (items.size() > 0){
            binding.memoRv.setVisibility(View.VISIBLE);
            binding.emptyImage.setVisibility(View.GONE);
            adapter.setNewData(items);
        }else {
            // 空状态
            binding.memoRv.setVisibility(View.GONE);
            binding.emptyImage.setVisibility(View.VISIBLE);
        }

        // Registering the fragment itself routes child clicks to onItemChildClick below.
        adapter.setOnItemChildClickListener(this);

        // 编辑
        binding.memoEditTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches change the label and mode, then repeat the same visibility check
                // and reset the data. Setting the data again makes the rows show or hide delete
                // icons for the new mode.
                if (editMode == 0){
                    binding.memoEditTv.setText("完成");
                    editMode = 1;
                    adapter.setEditMode(editMode);

                    if (items.size() > 0){
                        binding.memoRv.setVisibility(View.VISIBLE);
                        binding.emptyImage.setVisibility(View.GONE);
                        adapter.setNewData(items);
                    }else {
                        // 空状态
                        binding.memoRv.setVisibility(View.GONE);
                        binding.emptyImage.setVisibility(View.VISIBLE);
                    }

                }else {
                    binding.memoEditTv.setText("编辑");
                    editMode = 0;
                    adapter.setEditMode(editMode);


                    if (items.size() > 0){
                        binding.memoRv.setVisibility(View.VISIBLE);
                        binding.emptyImage.setVisibility(View.GONE);
                        adapter.setNewData(items);
                    }else {
                        // 空状态
                        binding.memoRv.setVisibility(View.GONE);
                        binding.emptyImage.setVisibility(View.VISIBLE);
                    }

                }
            }
        });

        // 添加memo
        binding.addMemoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
        // 添加备忘录
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String goodsName = dialog.getInputText();
                // TextUtils.isEmpty rejects only null or zero-length text. A blank name such as "
                // " is accepted, and adding the same name twice stores two entries.
                if (TextUtils.isEmpty(goodsName)){
                    ToastUtil.showShort("请输入物品名称");
                }else {
                    items.add(goodsName);
                    // Adding always makes the list non-empty, so the empty image is hidden without
                    // checking the size.
                    binding.memoRv.setVisibility(View.VISIBLE);
                    binding.emptyImage.setVisibility(View.GONE);
                    adapter.setNewData(items);
                    // The whole list is written on each add, not only the new entry.
                    PrefsHelper.saveGoodsList(items);
                }
            }
        });

    }

    @Override
    public boolean onEvent(BaseEventBean event) {
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // 删除备忘录
        if (view.getId() == R.id.meto_detele_iv){
            items.remove(items.get(position));
            if (items.size() > 0){
                binding.memoRv.setVisibility(View.VISIBLE);
                binding.emptyImage.setVisibility(View.GONE);
                // this.adapter names the field, because the parameter called adapter hides it
                // inside this method.
                this.adapter.setNewData(items);
            }else {
                // 空状态
                binding.memoRv.setVisibility(View.GONE);
                binding.emptyImage.setVisibility(View.VISIBLE);
            }
            // Saved after every removal, including the last one, so an empty list is stored and
            // reloaded as empty.
            PrefsHelper.saveGoodsList(items);

        }
    }

}
