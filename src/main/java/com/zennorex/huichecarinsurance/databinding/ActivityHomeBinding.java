/*
 * Binds the home screen's layout: a RelativeLayout root holding a LinearLayout, a FrameLayout and
 * four TextViews. Both inflate overloads end in bind, which looks up the six children by id in
 * order. bind either builds the binding or throws NullPointerException with the resource name of
 * the first missing id. The fields are final and set once in the constructor.
 */
package com.zennorex.huichecarinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.huichecarinsurance.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout homeLine;

  /**
   * The only FrameLayout here; the binding adds no children to it.
   */
  @NonNull
  public final FrameLayout mainContent;

  /**
   * tvCar, tvHome, tvMemo and tvPerson are plain TextViews to the binding, which sets no text and
   * no click listener on them.
   */
  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvPerson;

  public ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout homeLine,
      @NonNull FrameLayout mainContent, @NonNull TextView tvCar, @NonNull TextView tvHome,
      @NonNull TextView tvMemo, @NonNull TextView tvPerson) {
    this.rootView = rootView;
    this.homeLine = homeLine;
    this.mainContent = mainContent;
    this.tvCar = tvCar;
    this.tvHome = tvHome;
    this.tvMemo = tvMemo;
    this.tvPerson = tvPerson;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the returned view is the layout root that bind expects.
    // parent, when non-null, only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If home_line and tv_memo are both missing, home_line is named, because it is looked up
    // first.
    missingId: {
      id = R.id.home_line;
      LinearLayout homeLine = ViewBindings.findChildViewById(rootView, id);
      if (homeLine == null) {
        break missingId;
      }

      id = R.id.main_content;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.tv_car;
      TextView tvCar = ViewBindings.findChildViewById(rootView, id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      // Reached after all six lookups succeed. The cast needs the layout root to be a
      // RelativeLayout or a subclass, otherwise it throws ClassCastException.
      return new ActivityHomeBinding((RelativeLayout) rootView, homeLine, mainContent, tvCar, tvHome,
          tvMemo, tvPerson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
