/*
 * A toolbar that inflates the headview layout into itself and looks up its left button, title, two
 * right-hand buttons, status-bar spacer, bottom line and about area. It then resizes the spacer to
 * the status bar height. Construction runs init, which calls initViews before setStatusBarHeight,
 * because the latter reads the spacer the former found. The setters only forward colors, icons,
 * text, sizes, visibility and click handlers to those child views.
 */
package com.zennorex.huichecarinsurance.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zennorex.huichecarinsurance.R;

import app.common.StatusBarUtils;

public class HeaderView extends Toolbar {

    public static int btnLeftId = R.id.btn_left;
    public static int titleId = R.id.title;
    public static int viewRightId = R.id.view_right;
    public static int personalAboutRelaId = R.id.personal_my_about_rela;
    public Context context;
    public TextView tvLeft, tvTitle, tvRight, tvRightSecond;
    public View viewRight, viewRightSecond, viewTop, viewBottom;
    public RelativeLayout rlAboutMy;


    public HeaderView(Context context){
        this(context,null);
    }

    public HeaderView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public HeaderView(Context context, AttributeSet attrs,int defStyleAttr){
        super(context,attrs,defStyleAttr);
        this.context = context;
        init(context);
    }


    public void setAboutBackground(int resId) {

        rlAboutMy.setBackgroundResource(resId);
    }

    /**
     * @param showStatusBar 状态栏是否显示
     * @param showAbout 我的是否显示
     */
    public void setStatusAndAboutVisibility(boolean showStatusBar, boolean showAbout) {

        // Hiding uses GONE, so the hidden views give up their space and the header shrinks.
        viewTop.setVisibility(showStatusBar ? VISIBLE : GONE);
        rlAboutMy.setVisibility(showAbout ? VISIBLE : GONE);
    }

    public void setLeftClick(OnClickListener onClickListener) {

        tvLeft.setOnClickListener(onClickListener);
    }

    /**
     * Takes a color resource id and resolves it through the resources, unlike setTitleColor, which
     * takes a ready color value.
     */
    public void setLeftColor(int resId) {

        tvLeft.setTextColor(context.getResources().getColor(resId));
    }

    public void setLeftIcon(int resId) {

        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size first; any top, right or bottom drawable on the button is cleared.
        Drawable drawableLeft = ContextCompat.getDrawable(context, resId);
        drawableLeft.setBounds(0, 0,
                drawableLeft.getMinimumWidth(),
                drawableLeft.getMinimumHeight());
        tvLeft.setCompoundDrawables(drawableLeft, null, null, null);
    }

    public void setLeftIconVisibility(int visibility) {

        tvLeft.setVisibility(visibility);
    }

    public void setLeftText(String s) {

        if (s != null) {
            // A null argument leaves the current text unchanged; otherwise two spaces are put
            // before the text, so "Back" shows as "  Back".
            tvLeft.setText("  " + s);
        }
    }

    public void setRightBackground(int resId) {

        viewRight.setBackgroundResource(resId);
    }

    public void setRightBackgroundSecond(int resId) {

        viewRightSecond.setBackgroundResource(resId);
    }

    public void setRightColor(int resId) {

        tvRight.setTextColor(context.getResources().getColor(resId));
    }

    public void setRightColorSecond(int resId) {

        tvRightSecond.setTextColor(context.getResources().getColor(resId));
    }

    public void setRightIcon(int resId) {

        // A resource id of 0 clears all four compound drawables, including a left one placed by
        // setRightLeftIcon; any other id puts the icon after the text and clears the others.
        if (resId != 0) {
            Drawable drawableRight = ContextCompat.getDrawable(getContext(), resId);
            drawableRight.setBounds(0, 0,
                    drawableRight.getMinimumWidth(),
                    drawableRight.getMinimumHeight());
            tvRight.setCompoundDrawables(null, null, drawableRight, null);
        } else {
            tvRight.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setRightIconSecond(int resId) {

        if (resId != 0) {
            Drawable drawableRight = ContextCompat.getDrawable(getContext(), resId);
            drawableRight.setBounds(0, 0,
                    drawableRight.getMinimumWidth(),
                    drawableRight.getMinimumHeight());
            tvRightSecond.setCompoundDrawables(null, null, drawableRight, null);
        } else {
            tvRightSecond.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setRightLeftIcon(int resId) {

        Drawable drawableLeft = ContextCompat.getDrawable(getContext(), resId);
        drawableLeft.setBounds(0, 0,
                drawableLeft.getMinimumWidth(),
                drawableLeft.getMinimumHeight());
        tvRight.setCompoundDrawables(drawableLeft, null, null, null);
    }

    public void setRightLeftIconSecond(int resId) {

        Drawable drawableLeft = ContextCompat.getDrawable(getContext(), resId);
        drawableLeft.setBounds(0, 0,
                drawableLeft.getMinimumWidth(),
                drawableLeft.getMinimumHeight());
        tvRightSecond.setCompoundDrawables(drawableLeft, null, null, null);
    }

    public void setRightSize(int size) {

        tvRight.setTextSize(size);
    }

    public void setRightSizeSecond(int size) {

        tvRightSecond.setTextSize(size);
    }

    public void setRightText(String s) {

        if (s != null) {
            // A single space is appended, so "Save" shows as "Save "; null keeps the old text.
            tvRight.setText(s + " ");
        }
    }

    public void setRightTextSecond(String s) {

        if (s != null) {
            tvRightSecond.setText(s + " ");
        }
    }

    public void setStatusColor(int resId) {

        viewTop.setBackgroundResource(resId);
    }

    public void setTitle(@NonNull String s) {

        // TextUtils.isEmpty also treats null as empty, so a null title clears the text.
        if (TextUtils.isEmpty(s)) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(s);
        }
    }

    public void setTitleColor(int color) {

        tvTitle.setTextColor(color);
    }

    public void setViewBottomVisibility(boolean b) {

        viewBottom.setVisibility(b ? VISIBLE : GONE);
    }

    /**
     * 右侧按钮点击回调
     */
    public interface OnRightClickListener {

        void onRightClick();
    }

    public void setRightClickListener(final OnRightClickListener listener) {
        // The handler goes on the right-side container view rather than the text button, so a tap
        // anywhere in that area calls onRightClick.
        viewRight.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                listener.onRightClick();
            }
        });
    }

    /**
     * 初始化控件.
     */
    public final void initViews(View headViewRoot) {
        // Every lookup runs in the subtree of the given root, so it must be the view the header
        // layout was inflated into.
        tvLeft = headViewRoot.findViewById(R.id.btn_left);

        rlAboutMy = headViewRoot.findViewById(R.id.personal_my_about_rela);
        tvTitle = headViewRoot.findViewById(R.id.title);

        tvRight = headViewRoot.findViewById(R.id.btn_right);
        tvRightSecond = headViewRoot.findViewById(R.id.btn_right_second);

        viewRight = headViewRoot.findViewById(R.id.view_right);
        viewRightSecond = headViewRoot.findViewById(R.id.view_right_second);
        viewTop = headViewRoot.findViewById(R.id.view_top);
        viewBottom = headViewRoot.findViewById(R.id.view_bottom);
    }

    /**
     * 默认的初始化过程.
     *
     * @param context
     */
    public void init(Context context) {
        // Passing this as the root attaches the layout's contents to the toolbar, and View.inflate
        // then returns the toolbar itself, which initViews searches.
        View head = View.inflate(this.context, R.layout.headview, this);
        initViews(head);
        setStatusBarHeight();
    }

    /*
      设置状态栏高度
      */
    public final void setStatusBarHeight() {
        // The cast requires the spacer's parent in the header layout to be a LinearLayout; any
        // other parent type throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewTop.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(context);
        viewTop.setLayoutParams(layoutParams);

        // Removes the toolbar's default start and end content insets so the inflated header spans
        // the full width.
        setContentInsetsRelative(0,0);
    }
    /** dp转px */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, so 28.
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }


}
