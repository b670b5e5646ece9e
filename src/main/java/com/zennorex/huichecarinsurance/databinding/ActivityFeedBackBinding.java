/*
 * Binds the feedback screen's layout and exposes its back image, two text inputs and a button as
 * final fields. inflate creates the layout and hands it to bind. bind finds each child by id in a
 * fixed order and throws NullPointerException naming the first one absent; the root must be a
 * LinearLayout. The binding only stores references and reads no text from the inputs.
 */
package com.zennorex.huichecarinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.huichecarinsurance.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backTv;

  @NonNull
  public final EditText feedContentEt;

  @NonNull
  public final EditText feedPhoneEt;

  @NonNull
  public final Button sureBtn;

  public ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull ImageView backTv,
      @NonNull EditText feedContentEt, @NonNull EditText feedPhoneEt, @NonNull Button sureBtn) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.feedContentEt = feedContentEt;
    this.feedPhoneEt = feedPhoneEt;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout itself for bind. parent only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order back_tv, feed_content_et, feed_phone_et, sure_btn decides which id the exception
      // names when several are missing.
      id = R.id.back_tv;
      ImageView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.feed_content_et;
      EditText feedContentEt = ViewBindings.findChildViewById(rootView, id);
      if (feedContentEt == null) {
        break missingId;
      }

      id = R.id.feed_phone_et;
      EditText feedPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (feedPhoneEt == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      Button sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityFeedBackBinding((LinearLayout) rootView, backTv, feedContentEt,
          feedPhoneEt, sureBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
