/*
 * Binds the layout_item_content layout: inflate builds the tree and bind collects a
 * CustomHorizontalScrollView, a RecyclerView and a title TextView from under its LinearLayout
 * root. The three lookups run in a fixed order and the first that comes back null ends binding
 * with a NullPointerException naming that id, so the layout must define all three ids.
 */
package com.zennorex.huichecarinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.huichecarinsurance.R;
import com.zennorex.huichecarinsurance.view.CustomHorizontalScrollView;

public final class LayoutItemContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomHorizontalScrollView horItemScrollview;

  @NonNull
  public final RecyclerView rvItemRight;

  @NonNull
  public final TextView tvLeftTitle;

  /**
   * Takes the views as given and does no lookup; bind is what checks that each one exists.
   */
  public LayoutItemContentBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHorizontalScrollView horItemScrollview,
      @NonNull RecyclerView rvItemRight, @NonNull TextView tvLeftTitle) {
    this.rootView = rootView;
    this.horItemScrollview = horItemScrollview;
    this.rvItemRight = rvItemRight;
    this.tvLeftTitle = tvLeftTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is always the inflated layout itself; with attachToParent true it is then
    // added to parent, which must not be null.
    View root = inflater.inflate(R.layout.layout_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemContentBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    missingId: {
      // Scroll view is checked first, then the recycler, then the title; with several missing, the
      // earliest in this order is reported.
      id = R.id.hor_item_scrollview;
      CustomHorizontalScrollView horItemScrollview = ViewBindings.findChildViewById(rootView, id);
      if (horItemScrollview == null) {
        break missingId;
      }

      id = R.id.rv_item_right;
      RecyclerView rvItemRight = ViewBindings.findChildViewById(rootView, id);
      if (rvItemRight == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new LayoutItemContentBinding((LinearLayout) rootView, horItemScrollview, rvItemRight,
          tvLeftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
