/*
 * Binds the item_car_insurance layout to typed fields: inflate builds the view tree from that
 * layout and passes its root to bind, which finds the ImageView and TextView children by id and
 * stores them beside the LinearLayout root. Code that already holds an inflated tree can call bind
 * itself.
 */
package com.zennorex.huichecarinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.huichecarinsurance.R;

public final class ItemCarInsuranceBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it gets to LinearLayout, so a tree with another root
   * type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView itemCarInsIv;

  @NonNull
  public final TextView itemCarInsTv;

  public ItemCarInsuranceBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemCarInsIv,
      @NonNull TextView itemCarInsTv) {
    this.rootView = rootView;
    this.itemCarInsIv = itemCarInsIv;
    this.itemCarInsTv = itemCarInsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root, not the parent; a
    // given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_car_insurance, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarInsuranceBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    missingId: {
      // Children are checked in this order, so if both are missing the error names
      // item_car_ins_iv.
      id = R.id.item_car_ins_iv;
      ImageView itemCarInsIv = ViewBindings.findChildViewById(rootView, id);
      if (itemCarInsIv == null) {
        break missingId;
      }

      id = R.id.item_car_ins_tv;
      TextView itemCarInsTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCarInsTv == null) {
        break missingId;
      }

      return new ItemCarInsuranceBinding((LinearLayout) rootView, itemCarInsIv, itemCarInsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
