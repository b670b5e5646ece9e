/*
 * Holds typed references to the views of the dialog_exit_v3 layout: a ConstraintLayout root, an ad
 * container frame, two round text buttons, a close image, a top image and a content text. inflate
 * creates the layout and hands it to bind. bind looks up each required child by ID and throws if
 * any one is missing.
 */
package com.brivatec.gremorelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundTextView;
import com.brivatec.gremorelib.R;

public final class DialogExitV3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RoundTextView btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RoundTextView btnExit;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvContent;

  public DialogExitV3Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull RoundTextView btnCancel, @NonNull ImageView btnClose, @NonNull RoundTextView btnExit,
      @NonNull ImageView ivTop, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnExit = btnExit;
    this.ivTop = ivTop;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout without a parent, so layout params from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_exit_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitV3Binding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the view that could not be
    // found.
    int id;
    // Lookups run in field order. The first missing view leaves this block and reaches the throw
    // below, so an error names only the first gap.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      RoundTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      RoundTextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws a ClassCastException.
      return new DialogExitV3Binding((ConstraintLayout) rootView, adContainer, btnCancel, btnClose,
          btnExit, ivTop, tvContent);
    }
    // Turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
