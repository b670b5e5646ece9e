/*
 * Fragment counterpart of the activity frame. onCreateView returns createView(), and onViewCreated
 * then hands that same view to initView, so setup runs once per view creation, after the view
 * exists. On each resume a non-null getContainer() receives a banner keyed by the subclass's
 * simple name. Two helpers start other screens from the host activity.
 */
package com.zennorex.huichecarinsurance.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ad.BannerAds;

/**
 * Tab page: the view comes from createView() and is set up in initView(View).
 */
public abstract class BaseFragment extends Fragment {

    public abstract View createView();

    public abstract void initView(View view);

    public abstract boolean onEvent(BaseEventBean event);

    /**
     * Container for the banner shown on resume; null shows none.
     */
    public FrameLayout getContainer() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater and parent given here are not forwarded, so createView must inflate or
        // build its view on its own.
        return createView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        FrameLayout container = getContainer();
        if (container != null) {
            BannerAds.showBanner(getActivity(), container, getClass().getSimpleName());
        }
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void openActivityWithExtras(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtras(extras);
        startActivity(intent);
    }
}
