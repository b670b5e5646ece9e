/*
 * Binds R.layout.fragment_person: four text entries (about, feedback, privacy, user) and an ad
 * container under a LinearLayout root. inflate builds the layout detached, attaches it to the
 * parent only if asked, and passes the root to bind. bind resolves each id in turn and returns a
 * full binding, or throws a NullPointerException naming the first id that is missing.
 */
package com.zennorex.huichecarinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.huichecarinsurance.R;

/**
 * Binds the views of R.layout.fragment_person; bind throws instead of leaving any field null.
 */
public final class FragmentPersonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView aboutTv;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView feedbackTv;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView userTv;

  /**
   * Four parameters share the TextView type, so their order, with adContainer second, must match
   * the call in bind; a swap would compile silently.
   */
  public FragmentPersonBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutTv,
      @NonNull FrameLayout adContainer, @NonNull TextView feedbackTv, @NonNull TextView privacyTv,
      @NonNull TextView userTv) {
    this.rootView = rootView;
    this.aboutTv = aboutTv;
    this.adContainer = adContainer;
    this.feedbackTv = feedbackTv;
    this.privacyTv = privacyTv;
    this.userTv = userTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root view itself is returned and
    // attachment below stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order about_tv, ad_container, feedback_tv, privacy_tv, user_tv. If two
    // views are absent, only the first one in this order is reported.
    missingId: {
      id = R.id.about_tv;
      TextView aboutTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutTv == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.feedback_tv;
      TextView feedbackTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTv == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.user_tv;
      TextView userTv = ViewBindings.findChildViewById(rootView, id);
      if (userTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPersonBinding((LinearLayout) rootView, aboutTv, adContainer, feedbackTv,
          privacyTv, userTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name; for example, it ends in id/user_tv
    // when the last lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
