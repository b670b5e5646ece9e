/*
 * Maps R.layout.fragment_memo to five typed children: an ad container, an add action, an
 * empty-state image, an edit action and the memo list. inflate builds the layout detached,
 * optionally attaches it to the parent, and then bind finds the children by id in order and builds
 * the binding. If an id is not found, bind throws a NullPointerException naming the first one
 * missing. The root is cast to RelativeLayout.
 */
package com.zennorex.huichecarinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.huichecarinsurance.R;

/**
 * Binds the views of R.layout.fragment_memo; bind throws instead of leaving any field null.
 */
public final class FragmentMemoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView addMemoTv;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView memoEditTv;

  @NonNull
  public final RecyclerView memoRv;

  public FragmentMemoBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView addMemoTv, @NonNull ImageView emptyImage, @NonNull TextView memoEditTv,
      @NonNull RecyclerView memoRv) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.addMemoTv = addMemoTv;
    this.emptyImage = emptyImage;
    this.memoEditTv = memoEditTv;
    this.memoRv = memoRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_memo, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.add_memo_tv;
      TextView addMemoTv = ViewBindings.findChildViewById(rootView, id);
      if (addMemoTv == null) {
        break missingId;
      }

      // Looked up under R.id.empty but stored in emptyImage. Renaming the layout id means changing
      // this line, not the field.
      id = R.id.empty;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.memo_edit_tv;
      TextView memoEditTv = ViewBindings.findChildViewById(rootView, id);
      if (memoEditTv == null) {
        break missingId;
      }

      id = R.id.memo_rv;
      RecyclerView memoRv = ViewBindings.findChildViewById(rootView, id);
      if (memoRv == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: root, adContainer, addMemoTv, emptyImage,
      // memoEditTv, memoRv. Both TextViews share a type, so swapping them would still compile.
      return new FragmentMemoBinding((RelativeLayout) rootView, adContainer, addMemoTv, emptyImage,
          memoEditTv, memoRv);
    }
    // Only reached after a break, when id holds the missing view's id; for example, R.id.memo_rv
    // gives a name ending in id/memo_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
