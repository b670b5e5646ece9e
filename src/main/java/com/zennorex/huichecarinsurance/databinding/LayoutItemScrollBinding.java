/*
 * Binds the layout_item_scroll layout, which holds one TextView, tv_right_scroll, under a
 * LinearLayout root; inflate builds the tree and bind finds the text view and wraps both.
 */
package com.zennorex.huichecarinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.huichecarinsurance.R;

public final class LayoutItemScrollBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRightScroll;

  /**
   * No lookup or null check here; bind is the path that confirms the text view exists.
   */
  public LayoutItemScrollBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRightScroll) {
    this.rootView = rootView;
    this.tvRightScroll = tvRightScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is built without a parent's layout params and returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemScrollBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    missingId: {
      // The only required child, so it is the only id the error below can name.
      id = R.id.tv_right_scroll;
      TextView tvRightScroll = ViewBindings.findChildViewById(rootView, id);
      if (tvRightScroll == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a LinearLayout.
      return new LayoutItemScrollBinding((LinearLayout) rootView, tvRightScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
