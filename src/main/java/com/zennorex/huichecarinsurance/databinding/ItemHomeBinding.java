/*
 * Binds the item_home layout: the inflate overloads build the view tree and forward its root to
 * bind, which resolves a RoundedImageView and a TextView under it and wraps them with the
 * LinearLayout root in one object with final fields.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.zennorex.huichecarinsurance.R;

public final class ItemHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView itemProblemIv;

  @NonNull
  public final TextView itemProblemTv;

  /**
   * Stores the views without any lookup or check; bind is the path that confirms they exist.
   */
  public ItemHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView itemProblemIv, @NonNull TextView itemProblemTv) {
    this.rootView = rootView;
    this.itemProblemIv = itemProblemIv;
    this.itemProblemTv = itemProblemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home, parent, false);
    // Adding after inflation, rather than letting the inflater attach, keeps root as the value
    // passed to bind; parent must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.item_problem_iv;
      RoundedImageView itemProblemIv = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemIv == null) {
        break missingId;
      }

      id = R.id.item_problem_tv;
      // Reached only when item_problem_iv was found, so a missing text view is reported under
      // item_problem_tv.
      TextView itemProblemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemTv == null) {
        break missingId;
      }

      return new ItemHomeBinding((LinearLayout) rootView, itemProblemIv, itemProblemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
