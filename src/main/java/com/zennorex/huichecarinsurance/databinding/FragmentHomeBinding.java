/*
 * Gives the home tab typed access to seven views of R.layout.fragment_home: an ad container, a
 * list, a price input, a query button, and a radio group with its two buttons. inflate creates the
 * tree without attaching it, adds it to the parent only on request, and passes the root to bind.
 * bind looks up the seven ids in a fixed order and returns only when all are found; the first
 * absent id aborts with a NullPointerException that names it. The root must be a LinearLayout for
 * the final cast to succeed.
 */
package com.zennorex.huichecarinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.huichecarinsurance.R;

/**
 * Binds the views of R.layout.fragment_home; bind throws instead of leaving any field null.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RecyclerView homeRv;

  @NonNull
  public final EditText priceEt;

  @NonNull
  public final Button queryBtn;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The views are taken by position in field order. Swapping two arguments of the same type, such
   * as radioButton1 and radioButton2, would still compile and bind the wrong views.
   */
  public FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull RecyclerView homeRv, @NonNull EditText priceEt, @NonNull Button queryBtn,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.homeRv = homeRv;
    this.priceEt = priceEt;
    this.queryBtn = queryBtn;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result has no parent, so the root gets no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which therefore requires a non-null parent. The
      // view is added after inflation, once the whole tree exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Each step records the id first and then looks it up, so a break leaves id pointing at the
      // missing view; for example, it holds home_rv when the list is absent.
      id = R.id.home_rv;
      RecyclerView homeRv = ViewBindings.findChildViewById(rootView, id);
      if (homeRv == null) {
        break missingId;
      }

      id = R.id.price_et;
      EditText priceEt = ViewBindings.findChildViewById(rootView, id);
      if (priceEt == null) {
        break missingId;
      }

      id = R.id.query_btn;
      Button queryBtn = ViewBindings.findChildViewById(rootView, id);
      if (queryBtn == null) {
        break missingId;
      }

      // The radio buttons are checked individually, apart from the group that holds them, so a
      // layout missing either button fails even when the group exists.
      id = R.id.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, adContainer, homeRv, priceEt,
          queryBtn, radioButton1, radioButton2, radioGroup);
    }
    // Converts the numeric id to its resource name for the message. This line is reached only
    // through a break, because the success path has already returned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
