/*
 * Binds the activity_car_detail layout to typed fields. inflate builds the view tree without
 * attaching it, optionally adds it to the parent, and passes the root to bind. bind looks up all
 * thirteen child views by id in a fixed order and builds the binding only when every one is
 * present. Otherwise it throws a NullPointerException naming the first missing id. The fields are
 * final and set once in the constructor, so a binding keeps exactly the views found at bind time.
 */
package com.zennorex.huichecarinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityCarDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The binding only exposes this container and puts nothing into it.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView backTv;

  @NonNull
  public final ImageView carDetailIv;

  @NonNull
  public final TextView carDetailPriceTv;

  /**
   * The binding only exposes this RecyclerView. Its adapter and layout manager must be set by the
   * code that uses the binding before it can show items.
   */
  @NonNull
  public final RecyclerView carDetailRv;

  @NonNull
  public final TextView carDetailTitleTv;

  @NonNull
  public final TextView carDetailTypeTv;

  @NonNull
  public final TextView carTitleTv;

  @NonNull
  public final TextView driveModeTv;

  @NonNull
  public final TextView manufacturerTv;

  @NonNull
  public final Button moreBtn;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView typeTv;

  /**
   * The constructor stores the views as given without checking them. Going through bind is what
   * guarantees they are non-null.
   */
  public ActivityCarDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView backTv, @NonNull ImageView carDetailIv,
      @NonNull TextView carDetailPriceTv, @NonNull RecyclerView carDetailRv,
      @NonNull TextView carDetailTitleTv, @NonNull TextView carDetailTypeTv,
      @NonNull TextView carTitleTv, @NonNull TextView driveModeTv, @NonNull TextView manufacturerTv,
      @NonNull Button moreBtn, @NonNull TextView timeTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.backTv = backTv;
    this.carDetailIv = carDetailIv;
    this.carDetailPriceTv = carDetailPriceTv;
    this.carDetailRv = carDetailRv;
    this.carDetailTitleTv = carDetailTitleTv;
    this.carDetailTypeTv = carDetailTypeTv;
    this.carTitleTv = carTitleTv;
    this.driveModeTv = driveModeTv;
    this.manufacturerTv = manufacturerTv;
    this.moreBtn = moreBtn;
    this.timeTv = timeTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the view is added only by the explicit addView below. A
    // null parent with attachToParent true makes that addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_car_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing, the exception names the
      // earliest. For example, if both car_detail_iv and time_tv are absent, id still holds
      // car_detail_iv when the break happens.
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.back_tv;
      ImageView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.car_detail_iv;
      ImageView carDetailIv = ViewBindings.findChildViewById(rootView, id);
      if (carDetailIv == null) {
        break missingId;
      }

      id = R.id.car_detail_price_tv;
      TextView carDetailPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (carDetailPriceTv == null) {
        break missingId;
      }

      id = R.id.car_detail_rv;
      // findChildViewById is generic, so if a view with this id exists but is not a RecyclerView,
      // the assignment throws ClassCastException before the null check runs.
      RecyclerView carDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (carDetailRv == null) {
        break missingId;
      }

      id = R.id.car_detail_title_tv;
      TextView carDetailTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (carDetailTitleTv == null) {
        break missingId;
      }

      id = R.id.car_detail_type_tv;
      TextView carDetailTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (carDetailTypeTv == null) {
        break missingId;
      }

      id = R.id.car_title_tv;
      TextView carTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (carTitleTv == null) {
        break missingId;
      }

      id = R.id.drive_mode_tv;
      TextView driveModeTv = ViewBindings.findChildViewById(rootView, id);
      if (driveModeTv == null) {
        break missingId;
      }

      id = R.id.manufacturer_tv;
      TextView manufacturerTv = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerTv == null) {
        break missingId;
      }

      id = R.id.more_btn;
      Button moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. A different root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityCarDetailBinding((RelativeLayout) rootView, adContainer, backTv, carDetailIv,
          carDetailPriceTv, carDetailRv, carDetailTitleTv, carDetailTypeTv, carTitleTv, driveModeTv,
          manufacturerTv, moreBtn, timeTv, typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
