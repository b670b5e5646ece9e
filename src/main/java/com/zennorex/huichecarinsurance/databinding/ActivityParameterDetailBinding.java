/*
 * Binds the parameter detail layout: a RelativeLayout root with a back image, a horizontal scroll
 * view, a top LinearLayout, two RecyclerViews and a title TextView. inflate creates the layout
 * unattached, adds it to parent only on request, and passes it to bind. bind resolves the six
 * children by id in a fixed order and throws NullPointerException naming the first missing one.
 * The binding wires nothing between the views; it only holds them.
 */
package com.zennorex.huichecarinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.huichecarinsurance.R;
import com.zennorex.huichecarinsurance.view.CustomHorizontalScrollView;

public final class ActivityParameterDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backTv;

  /**
   * Typed as the app's CustomHorizontalScrollView, so the layout must use that class at
   * hor_scrollview; any other view class fails the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final CustomHorizontalScrollView horScrollview;

  @NonNull
  public final LinearLayout llTopRoot;

  /**
   * recyclerContent and rvTabRight are stored without an adapter or layout manager; the binding
   * never configures them.
   */
  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final RecyclerView rvTabRight;

  @NonNull
  public final TextView tvLeftTitle;

  public ActivityParameterDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backTv, @NonNull CustomHorizontalScrollView horScrollview,
      @NonNull LinearLayout llTopRoot, @NonNull RecyclerView recyclerContent,
      @NonNull RecyclerView rvTabRight, @NonNull TextView tvLeftTitle) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.horScrollview = horScrollview;
    this.llTopRoot = llTopRoot;
    this.recyclerContent = recyclerContent;
    this.rvTabRight = rvTabRight;
    this.tvLeftTitle = tvLeftTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParameterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParameterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated layout rather than parent, which
    // is what bind needs. A non-null parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_parameter_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParameterDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first null. If back_tv is present but hor_scrollview is missing, the
      // loop breaks with id set to hor_scrollview and the later ids are not checked.
      id = R.id.back_tv;
      ImageView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.hor_scrollview;
      CustomHorizontalScrollView horScrollview = ViewBindings.findChildViewById(rootView, id);
      if (horScrollview == null) {
        break missingId;
      }

      id = R.id.ll_top_root;
      LinearLayout llTopRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTopRoot == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = R.id.rv_tab_right;
      RecyclerView rvTabRight = ViewBindings.findChildViewById(rootView, id);
      if (rvTabRight == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a root of another class throws
      // ClassCastException here.
      return new ActivityParameterDetailBinding((RelativeLayout) rootView, backTv, horScrollview,
          llTopRoot, recyclerContent, rvTabRight, tvLeftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
