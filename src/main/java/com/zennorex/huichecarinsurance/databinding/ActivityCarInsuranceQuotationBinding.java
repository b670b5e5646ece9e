/*
 * Holds typed references to the views of the car insurance quotation layout, so callers need no id
 * lookups or casts of their own. Both inflate overloads create the layout and hand its root to
 * bind, and bind can also take a root that was inflated elsewhere. bind finds twenty-six child
 * views by id in a fixed order and either passes them with the root to the constructor or throws
 * NullPointerException naming the first id it could not find. The constructor only stores the
 * references in final fields, so a binding always points at the same views and is either complete
 * or never created.
 */
package com.zennorex.huichecarinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Final, with only public final fields, so an instance is a fixed holder; once bind returns, every
 * field is non-null.
 */
public final class ActivityCarInsuranceQuotationBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the given root to RelativeLayout, so a root of any
   * other class throws ClassCastException before the constructor runs.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as ImageView, and the lookup for back_tv in bind assigns to the same type, so the view
   * at that id must be an ImageView or a subclass or the assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView backTv;

  @NonNull
  public final TextView commercialInsuranceTv;

  @NonNull
  public final TextView compulsoryInsurance1Tv;

  /**
   * The check boxes here are bare references: the binding sets no checked state and no listener on
   * them.
   */
  @NonNull
  public final CheckBox compulsoryInsuranceCheck;

  @NonNull
  public final TextView compulsoryInsuranceTv;

  @NonNull
  public final CheckBox glassInsuranceCheck;

  /**
   * The binding sets no adapter or layout manager on this or the other three RecyclerViews
   * (passengerLossInsuranceRv, thirdInsuranceRv, vehicleBodyInsuranceRv); it only keeps the
   * references.
   */
  @NonNull
  public final RecyclerView glassInsuranceRv;

  @NonNull
  public final TextView glassInsuranceTv;

  @NonNull
  public final CheckBox naturalLossInsuranceCheck;

  @NonNull
  public final TextView naturalLossInsuranceTv;

  @NonNull
  public final CheckBox noLiabilityInsuranceCheck;

  @NonNull
  public final TextView noLiabilityInsuranceTv;

  @NonNull
  public final CheckBox passengerLossInsuranceCheck;

  @NonNull
  public final RecyclerView passengerLossInsuranceRv;

  @NonNull
  public final TextView passengerLossInsuranceTv;

  /**
   * Stored like the other TextViews; the binding never reads or writes its text.
   */
  @NonNull
  public final TextView referencePriceTv;

  @NonNull
  public final CheckBox theftInsuranceCheck;

  @NonNull
  public final TextView theftInsuranceTv;

  @NonNull
  public final CheckBox thirdInsuranceCheck;

  @NonNull
  public final RecyclerView thirdInsuranceRv;

  @NonNull
  public final TextView thirdInsuranceTv;

  @NonNull
  public final CheckBox vehicleBodyInsuranceCheck;

  @NonNull
  public final RecyclerView vehicleBodyInsuranceRv;

  @NonNull
  public final TextView vehicleBodyInsuranceTv;

  @NonNull
  public final CheckBox vehicleInsuranceCheck;

  @NonNull
  public final TextView vehicleInsuranceTv;

  public ActivityCarInsuranceQuotationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backTv, @NonNull TextView commercialInsuranceTv,
      @NonNull TextView compulsoryInsurance1Tv, @NonNull CheckBox compulsoryInsuranceCheck,
      @NonNull TextView compulsoryInsuranceTv, @NonNull CheckBox glassInsuranceCheck,
      @NonNull RecyclerView glassInsuranceRv, @NonNull TextView glassInsuranceTv,
      @NonNull CheckBox naturalLossInsuranceCheck, @NonNull TextView naturalLossInsuranceTv,
      @NonNull CheckBox noLiabilityInsuranceCheck, @NonNull TextView noLiabilityInsuranceTv,
      @NonNull CheckBox passengerLossInsuranceCheck,
      @NonNull RecyclerView passengerLossInsuranceRv, @NonNull TextView passengerLossInsuranceTv,
      @NonNull TextView referencePriceTv, @NonNull CheckBox theftInsuranceCheck,
      @NonNull TextView theftInsuranceTv, @NonNull CheckBox thirdInsuranceCheck,
      @NonNull RecyclerView thirdInsuranceRv, @NonNull TextView thirdInsuranceTv,
      @NonNull CheckBox vehicleBodyInsuranceCheck,
      @NonNull RecyclerView vehicleBodyInsuranceRv, @NonNull TextView vehicleBodyInsuranceTv,
      @NonNull CheckBox vehicleInsuranceCheck, @NonNull TextView vehicleInsuranceTv) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.commercialInsuranceTv = commercialInsuranceTv;
    this.compulsoryInsurance1Tv = compulsoryInsurance1Tv;
    this.compulsoryInsuranceCheck = compulsoryInsuranceCheck;
    this.compulsoryInsuranceTv = compulsoryInsuranceTv;
    this.glassInsuranceCheck = glassInsuranceCheck;
    this.glassInsuranceRv = glassInsuranceRv;
    this.glassInsuranceTv = glassInsuranceTv;
    this.naturalLossInsuranceCheck = naturalLossInsuranceCheck;
    this.naturalLossInsuranceTv = naturalLossInsuranceTv;
    this.noLiabilityInsuranceCheck = noLiabilityInsuranceCheck;
    this.noLiabilityInsuranceTv = noLiabilityInsuranceTv;
    this.passengerLossInsuranceCheck = passengerLossInsuranceCheck;
    this.passengerLossInsuranceRv = passengerLossInsuranceRv;
    this.passengerLossInsuranceTv = passengerLossInsuranceTv;
    this.referencePriceTv = referencePriceTv;
    this.theftInsuranceCheck = theftInsuranceCheck;
    this.theftInsuranceTv = theftInsuranceTv;
    this.thirdInsuranceCheck = thirdInsuranceCheck;
    this.thirdInsuranceRv = thirdInsuranceRv;
    this.thirdInsuranceTv = thirdInsuranceTv;
    this.vehicleBodyInsuranceCheck = vehicleBodyInsuranceCheck;
    this.vehicleBodyInsuranceRv = vehicleBodyInsuranceRv;
    this.vehicleBodyInsuranceTv = vehicleBodyInsuranceTv;
    this.vehicleInsuranceCheck = vehicleInsuranceCheck;
    this.vehicleInsuranceTv = vehicleInsuranceTv;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers get the layout
   * type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything; to show it the caller has to attach it.
   */
  @NonNull
  public static ActivityCarInsuranceQuotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarInsuranceQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false. The inflater then uses parent only to build the
    // root's layout params and returns the inflated layout itself, which bind needs. Inflating
    // with attach set to true would return parent instead.
    View root = inflater.inflate(R.layout.activity_car_insurance_quotation, parent, false);
    // When attachToParent is true, parent has to be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityCarInsuranceQuotationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view that
    // failed. When all twenty-six succeed, the return inside the block skips the error code after
    // it.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both glass_insurance_rv and
      // theft_insurance_tv are absent, only glass_insurance_rv is reported, because it is checked
      // first.
      id = R.id.back_tv;
      // findChildViewById returns null when no view with this id is found under rootView. A view
      // of the wrong class is not null; it fails the implicit cast with ClassCastException
      // instead.
      ImageView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.commercial_insurance_tv;
      TextView commercialInsuranceTv = ViewBindings.findChildViewById(rootView, id);
      if (commercialInsuranceTv == null) {
        break missingId;
      }

      // compulsory_insurance1_tv and compulsory_insurance_tv are separate ids, and both have to be
      // present in the layout.
      id = R.id.compulsory_insurance1_tv;
      TextView compulsoryInsurance1Tv = ViewBindings.findChildViewById(rootView, id);
      if (compulsoryInsurance1Tv == null) {
        break missingId;
      }

      id = R.id.compulsory_insurance_check;
      CheckBox compulsoryInsuranceCheck = ViewBindings.findChildViewById(rootView, id);
      if (compulsoryInsuranceCheck == null) {
        break missingId;
      }

      id = R.id.compulsory_insurance_tv;
      TextView compulsoryInsuranceTv = ViewBindings.findChildViewById(rootView, id);
      if (compulsoryInsuranceTv == null) {
        break missingId;
      }

      id = R.id.glass_insurance_check;
      CheckBox glassInsuranceCheck = ViewBindings.findChildViewById(rootView, id);
      if (glassInsuranceCheck == null) {
        break missingId;
      }

      id = R.id.glass_insurance_rv;
      RecyclerView glassInsuranceRv = ViewBindings.findChildViewById(rootView, id);
      if (glassInsuranceRv == null) {
        break missingId;
      }

      id = R.id.glass_insurance_tv;
      TextView glassInsuranceTv = ViewBindings.findChildViewById(rootView, id);
      if (glassInsuranceTv == null) {
        break missingId;
      }

      id = R.id.natural_loss_insurance_check;
      CheckBox naturalLossInsuranceCheck = ViewBindings.findChildViewById(rootView, id);
      if (naturalLossInsuranceCheck == null) {
        break missingId;
      }

      id = R.id.natural_loss_insurance_tv;
      TextView naturalLossInsuranceTv = ViewBindings.findChildViewById(rootView, id);
      if (naturalLossInsuranceTv == null) {
        break missingId;
      }

      id = R.id.no_liability_insurance_check;
      CheckBox noLiabilityInsuranceCheck = ViewBindings.findChildViewById(rootView, id);
      if (noLiabilityInsuranceCheck == null) {
        break missingId;
      }

      id = R.id.no_liability_insurance_tv;
      TextView noLiabilityInsuranceTv = ViewBindings.findChildViewById(rootView, id);
      if (noLiabilityInsuranceTv == null) {
        break missingId;
      }

      id = R.id.passenger_loss_insurance_check;
      CheckBox passengerLossInsuranceCheck = ViewBindings.findChildViewById(rootView, id);
      if (passengerLossInsuranceCheck == null) {
        break missingId;
      }

      id = R.id.passenger_loss_insurance_rv;
      RecyclerView passengerLossInsuranceRv = ViewBindings.findChildViewById(rootView, id);
      if (passengerLossInsuranceRv == null) {
        break missingId;
      }

      id = R.id.passenger_loss_insurance_tv;
      TextView passengerLossInsuranceTv = ViewBindings.findChildViewById(rootView, id);
      if (passengerLossInsuranceTv == null) {
        break missingId;
      }

      id = R.id.reference_price_tv;
      TextView referencePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (referencePriceTv == null) {
        break missingId;
      }

      id = R.id.theft_insurance_check;
      CheckBox theftInsuranceCheck = ViewBindings.findChildViewById(rootView, id);
      if (theftInsuranceCheck == null) {
        break missingId;
      }

      id = R.id.theft_insurance_tv;
      TextView theftInsuranceTv = ViewBindings.findChildViewById(rootView, id);
      if (theftInsuranceTv == null) {
        break missingId;
      }

      id = R.id.third_insurance_check;
      CheckBox thirdInsuranceCheck = ViewBindings.findChildViewById(rootView, id);
      if (thirdInsuranceCheck == null) {
        break missingId;
      }

      id = R.id.third_insurance_rv;
      RecyclerView thirdInsuranceRv = ViewBindings.findChildViewById(rootView, id);
      if (thirdInsuranceRv == null) {
        break missingId;
      }

      id = R.id.third_insurance_tv;
      TextView thirdInsuranceTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdInsuranceTv == null) {
        break missingId;
      }

      id = R.id.vehicle_body_insurance_check;
      CheckBox vehicleBodyInsuranceCheck = ViewBindings.findChildViewById(rootView, id);
      if (vehicleBodyInsuranceCheck == null) {
        break missingId;
      }

      id = R.id.vehicle_body_insurance_rv;
      RecyclerView vehicleBodyInsuranceRv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleBodyInsuranceRv == null) {
        break missingId;
      }

      id = R.id.vehicle_body_insurance_tv;
      TextView vehicleBodyInsuranceTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleBodyInsuranceTv == null) {
        break missingId;
      }

      id = R.id.vehicle_insurance_check;
      CheckBox vehicleInsuranceCheck = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInsuranceCheck == null) {
        break missingId;
      }

      id = R.id.vehicle_insurance_tv;
      TextView vehicleInsuranceTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInsuranceTv == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast requires the layout root to be
      // a RelativeLayout, matching the rootView field.
      return new ActivityCarInsuranceQuotationBinding((RelativeLayout) rootView, backTv,
          commercialInsuranceTv, compulsoryInsurance1Tv, compulsoryInsuranceCheck,
          compulsoryInsuranceTv, glassInsuranceCheck, glassInsuranceRv, glassInsuranceTv,
          naturalLossInsuranceCheck, naturalLossInsuranceTv, noLiabilityInsuranceCheck,
          noLiabilityInsuranceTv, passengerLossInsuranceCheck, passengerLossInsuranceRv,
          passengerLossInsuranceTv, referencePriceTv, theftInsuranceCheck, theftInsuranceTv,
          thirdInsuranceCheck, thirdInsuranceRv, thirdInsuranceTv, vehicleBodyInsuranceCheck,
          vehicleBodyInsuranceRv, vehicleBodyInsuranceTv, vehicleInsuranceCheck, vehicleInsuranceTv);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form. For a
    // missing back_tv the message reads "Missing required view with ID: <package>:id/back_tv"
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported by throwing rather than by returning null, so bind never yields
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
