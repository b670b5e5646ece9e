/*
 * Ties R.layout.fragment_car to typed fields: the list, the total-count text and a WaveSideBar
 * index bar. inflate builds the layout detached and attaches it to the given parent only when
 * asked; bind then resolves the three children by id in the order car_rv, car_total_num_tv,
 * slideBar. The first child that is missing stops the lookup and is reported by resource name in a
 * NullPointerException. Otherwise the root, cast to RelativeLayout, and the children go into the
 * constructor.
 */
package com.zennorex.huichecarinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.zennorex.huichecarinsurance.R;

/**
 * Binds the views of R.layout.fragment_car; bind throws instead of leaving any field null.
 */
public final class FragmentCarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView carRv;

  @NonNull
  public final TextView carTotalNumTv;

  @NonNull
  public final WaveSideBar slideBar;

  public FragmentCarBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView carRv,
      @NonNull TextView carTotalNumTv, @NonNull WaveSideBar slideBar) {
    this.rootView = rootView;
    this.carRv = carRv;
    this.carTotalNumTv = carTotalNumTv;
    this.slideBar = slideBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view with no parent; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out to the throw below and skips the return,
    // leaving id set to the missing view.
    missingId: {
      id = R.id.car_rv;
      RecyclerView carRv = ViewBindings.findChildViewById(rootView, id);
      if (carRv == null) {
        break missingId;
      }

      id = R.id.car_total_num_tv;
      TextView carTotalNumTv = ViewBindings.findChildViewById(rootView, id);
      if (carTotalNumTv == null) {
        break missingId;
      }

      id = R.id.slideBar;
      WaveSideBar slideBar = ViewBindings.findChildViewById(rootView, id);
      if (slideBar == null) {
        break missingId;
      }

      return new FragmentCarBinding((RelativeLayout) rootView, carRv, carTotalNumTv, slideBar);
    }
    // getResourceName returns the full package:type/entry name, for example one ending in
    // id/car_rv, so the message shows which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
