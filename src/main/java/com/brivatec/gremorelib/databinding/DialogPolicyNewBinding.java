/*
 * Holds typed references to the views of the dialog_policy_new layout: agree and cancel texts, a
 * header, content and scroll containers, two linear sections and six texts. inflate creates the
 * layout and passes it to bind. bind finds each required child by its resource ID and throws a
 * NullPointerException naming the first one that is missing. Several field names differ from their
 * IDs, so look at bind to see which ID fills which field.
 */
package com.brivatec.gremorelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivatec.gremorelib.R;

public final class DialogPolicyNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnCancel;

  /**
   * Filled from the dz1 ID.
   */
  @NonNull
  public final LinearLayout layerDz1;

  /**
   * Filled from the l48 ID.
   */
  @NonNull
  public final ConstraintLayout layerHeader;

  @NonNull
  public final ConstraintLayout layerContent;

  @NonNull
  public final LinearLayout layerLow;

  @NonNull
  public final NestedScrollView layerScroll;

  /**
   * textOcz and textOcz1 are filled from the ocz and ocz1 IDs.
   */
  @NonNull
  public final TextView textOcz;

  @NonNull
  public final TextView textOcz1;

  /**
   * textRef2 and textRef3 are filled from the ref_text2 and ref_text3 IDs.
   */
  @NonNull
  public final TextView textRef2;

  @NonNull
  public final TextView textRef3;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public DialogPolicyNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAgree,
      @NonNull TextView btnCancel, @NonNull LinearLayout layerDz1,
      @NonNull ConstraintLayout layerHeader, @NonNull ConstraintLayout layerContent,
      @NonNull LinearLayout layerLow, @NonNull NestedScrollView layerScroll,
      @NonNull TextView textOcz, @NonNull TextView textOcz1, @NonNull TextView textRef2,
      @NonNull TextView textRef3, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.layerDz1 = layerDz1;
    this.layerHeader = layerHeader;
    this.layerContent = layerContent;
    this.layerLow = layerLow;
    this.layerScroll = layerScroll;
    this.textOcz = textOcz;
    this.textOcz1 = textOcz1;
    this.textRef2 = textRef2;
    this.textRef3 = textRef3;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPolicyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPolicyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; it is only added by hand when asked, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_policy_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPolicyNewBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so the error after a break names the view that could not be
    // found.
    int id;
    // The lookups go from btn_agree to tv_title, and the first missing view ends the block. If
    // both btn_cancel and ocz are absent, for example, only btn_cancel is reported.
    missingId: {
      id = R.id.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // This ID belongs to the layerDz1 field.
      id = R.id.dz1;
      LinearLayout layerDz1 = ViewBindings.findChildViewById(rootView, id);
      if (layerDz1 == null) {
        break missingId;
      }

      // This ID belongs to the layerHeader field.
      id = R.id.l48;
      ConstraintLayout layerHeader = ViewBindings.findChildViewById(rootView, id);
      if (layerHeader == null) {
        break missingId;
      }

      id = R.id.layer_content;
      ConstraintLayout layerContent = ViewBindings.findChildViewById(rootView, id);
      if (layerContent == null) {
        break missingId;
      }

      id = R.id.layer_low;
      LinearLayout layerLow = ViewBindings.findChildViewById(rootView, id);
      if (layerLow == null) {
        break missingId;
      }

      id = R.id.layer_scroll;
      NestedScrollView layerScroll = ViewBindings.findChildViewById(rootView, id);
      if (layerScroll == null) {
        break missingId;
      }

      // These ID lookups fill the textOcz and textOcz1 fields.
      id = R.id.ocz;
      TextView textOcz = ViewBindings.findChildViewById(rootView, id);
      if (textOcz == null) {
        break missingId;
      }

      id = R.id.ocz1;
      TextView textOcz1 = ViewBindings.findChildViewById(rootView, id);
      if (textOcz1 == null) {
        break missingId;
      }

      id = R.id.ref_text2;
      TextView textRef2 = ViewBindings.findChildViewById(rootView, id);
      if (textRef2 == null) {
        break missingId;
      }

      id = R.id.ref_text3;
      TextView textRef3 = ViewBindings.findChildViewById(rootView, id);
      if (textRef3 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new DialogPolicyNewBinding((ConstraintLayout) rootView, btnAgree, btnCancel, layerDz1,
          layerHeader, layerContent, layerLow, layerScroll, textOcz, textOcz1, textRef2, textRef3,
          tvDesc, tvTitle);
    }
    // Converts the ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
