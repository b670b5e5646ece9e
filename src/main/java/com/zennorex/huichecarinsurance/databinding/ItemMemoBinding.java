/*
 * Binds the item_memo layout, whose root is a RelativeLayout: inflate builds the tree and bind
 * fetches the ImageView meto_detele_iv and the TextView meto_title_tv beneath it, storing all
 * three in final fields. A missing child stops binding with a NullPointerException naming that
 * child's resource id.
 */
package com.zennorex.huichecarinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.huichecarinsurance.R;

public final class ItemMemoBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView metoDeteleIv;

  @NonNull
  public final TextView metoTitleTv;

  public ItemMemoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView metoDeteleIv,
      @NonNull TextView metoTitleTv) {
    this.rootView = rootView;
    this.metoDeteleIv = metoDeteleIv;
    this.metoTitleTv = metoTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false lets the inflater give the root layout params for that
    // parent without adding it.
    View root = inflater.inflate(R.layout.item_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.meto_detele_iv;
      // Looked up among the descendants of rootView; null means no view with this id, which jumps
      // past the return to the throw.
      ImageView metoDeteleIv = ViewBindings.findChildViewById(rootView, id);
      if (metoDeteleIv == null) {
        break missingId;
      }

      id = R.id.meto_title_tv;
      TextView metoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (metoTitleTv == null) {
        break missingId;
      }

      return new ItemMemoBinding((RelativeLayout) rootView, metoDeteleIv, metoTitleTv);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
