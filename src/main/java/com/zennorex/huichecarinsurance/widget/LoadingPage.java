/*
 * A vertical layout base class that builds a page from a header bar above a content frame, asking
 * the subclass for its content view during construction.
 */
package com.zennorex.huichecarinsurance.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zennorex.huichecarinsurance.view.HeaderView;

/**
 * 专门用来接收创建需要显示的View对象
 */
public abstract class LoadingPage extends LinearLayout {

    // 加载成功View
    public View successView;
    //头布局
    public HeaderView headerView;

    public FrameLayout contentContainer;//内容布局

    public LoadingPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPage();
    }

    public LoadingPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPage();
    }

    public LoadingPage(Context context) {
        super(context);
        initPage();
    }

    // 添加当前类对应布局文件中对应的view对象
    public final void initPage() {
        setOrientation(VERTICAL);
        // Runs from the superclass constructor, so subclass fields are not initialized yet when
        // createSuccessView and onPageReady are called.
        this.headerView = new HeaderView(getContext());
        addView(headerView);

        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        //内容容器
        contentContainer = new FrameLayout(getContext());
        // The content frame is added after the header with MATCH_PARENT height, so in this
        // vertical layout it takes the space the header leaves.
        addView(contentContainer, layoutParams);

        // 只准备创建成功的视图
        // 就是获取到当前页面的视图对象
        if (successView == null) {
            successView = createSuccessView();
        }
        // A null result from createSuccessView stops construction with an exception, so a page
        // always has content.
        if (successView == null) {
            throw new IllegalArgumentException(
                    "The method createSuccessView() can not return null!");
        }

        // The content view is attached before onPageReady is called, so the hook sees the finished
        // page tree.
        contentContainer.addView(successView,layoutParams);

        //为子类提供机会对这个view进行操作
        //参数就是当前的LoadPage对象
        onPageReady(this);
    }

    /**
     * 以便后期对成功页面再次操作
     *
     * @param page
     */
    public abstract void onPageReady(View page);


    // 创建可以展示的视图
    public abstract View createSuccessView();


    public void setHeaderVisibility(boolean visibiity) {
        // One flag drives both the status-bar spacer and the about area of the header.
        headerView.setStatusAndAboutVisibility(visibiity, visibiity);
    }

    public HeaderView getHeaderView() {
        return headerView;
    }
}
