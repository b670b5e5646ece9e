/*
 * Quotes car insurance premiums from the car price and seat type passed in the intent, showing a
 * premium for each insurance and totals for the ticked ones. initView reads the extras, wires four
 * option grids and nine checkboxes to this activity, then calls refresh once. Any tick change or
 * option click calls refresh again, which recomputes everything from price, type and the adapters'
 * selected positions. Each premium is either a fixed amount, a table lookup or a percentage of the
 * price, and 不计免赔 depends on two other ticks.
 */
package com.zennorex.huichecarinsurance.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;

import app.common.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennorex.huichecarinsurance.adapter.CarInsuranceAdapter;
import com.zennorex.huichecarinsurance.adapter.GlassAdapter;
import com.zennorex.huichecarinsurance.adapter.PassengerLossAdapter;
import com.zennorex.huichecarinsurance.adapter.VehicleBodyAdapter;
import com.zennorex.huichecarinsurance.base.BaseActivity;
import com.zennorex.huichecarinsurance.base.BaseEventBean;
import com.zennorex.huichecarinsurance.databinding.ActivityCarInsuranceQuotationBinding;

import java.util.Arrays;

/**
 * Quotes each insurance from the car price ("price" extra, in yuan) and the seat type ("type"
 * extra: 0 under 6 seats, 1 for 6 seats or more); the totals count only the ticked insurances.
 */
public class CarInsuranceQuotationActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, BaseQuickAdapter.OnItemClickListener {

    // 第三者责任险 by option (5/10/20/50/100万), one row per type
    public static final int[][] THIRD_PREMIUMS = {{673, 972, 1204, 1631, 2124}, {607, 856, 1042, 1394, 1816}};
    // 车身划痕险 by option (2000/5000/10000/20000), one row per price band
    public static final int[][] VEHICLE_BODY_PREMIUMS = {{400, 570, 760, 1140}, {585, 900, 1170, 1780}, {850, 1100, 1500, 2250}};

    public ActivityCarInsuranceQuotationBinding binding;
    public CarInsuranceAdapter carInsuranceAdapter;
    public PassengerLossAdapter passengerLossAdapter;
    public GlassAdapter glassAdapter;
    public VehicleBodyAdapter vehicleBodyAdapter;
    /**
     * Car price in yuan, parsed once in initView; every percentage-based premium scales with it.
     */
    public double price;
    /**
     * 0 means under 6 seats; refresh treats any other value as 6 seats or more.
     */
    public int type;

    @Override
    public View createView() {
        binding = ActivityCarInsuranceQuotationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        try {
            price = Double.parseDouble(getIntent().getStringExtra("price"));
        } catch (NumberFormatException e) {
            // Nothing to quote without a numeric price.
            ToastUtil.showShort("请输入正确的汽车价格");
            finish();
            return;
        }
        // A missing extra defaults to 0, under 6 seats.
        type = getIntent().getIntExtra("type", 0);

        carInsuranceAdapter = new CarInsuranceAdapter();
        passengerLossAdapter = new PassengerLossAdapter();
        glassAdapter = new GlassAdapter();
        vehicleBodyAdapter = new VehicleBodyAdapter();
        // Each grid's column count equals the length of its option list below, so every list fills
        // exactly one row.
        binding.thirdInsuranceRv.setLayoutManager(new GridLayoutManager(this, 5));
        binding.passengerLossInsuranceRv.setLayoutManager(new GridLayoutManager(this, 4));
        binding.glassInsuranceRv.setLayoutManager(new GridLayoutManager(this, 2));
        binding.vehicleBodyInsuranceRv.setLayoutManager(new GridLayoutManager(this, 4));
        binding.thirdInsuranceRv.setAdapter(carInsuranceAdapter);
        binding.passengerLossInsuranceRv.setAdapter(passengerLossAdapter);
        binding.glassInsuranceRv.setAdapter(glassAdapter);
        binding.vehicleBodyInsuranceRv.setAdapter(vehicleBodyAdapter);
        // These are display labels only; refresh reads the selected position, never the label
        // text.
        carInsuranceAdapter.setNewData(Arrays.asList("5", "10", "20", "50", "100"));
        passengerLossAdapter.setNewData(Arrays.asList("1", "2", "3", "4"));
        glassAdapter.setNewData(Arrays.asList("国产", "进口"));
        vehicleBodyAdapter.setNewData(Arrays.asList("2000", "5000", "10000", "20000"));
        carInsuranceAdapter.setOnItemClickListener(this);
        passengerLossAdapter.setOnItemClickListener(this);
        glassAdapter.setOnItemClickListener(this);
        vehicleBodyAdapter.setOnItemClickListener(this);

        // The boxes start ticked from the layout; any change recomputes.
        for (CheckBox checkBox : new CheckBox[]{binding.compulsoryInsuranceCheck, binding.vehicleInsuranceCheck,
                binding.thirdInsuranceCheck, binding.theftInsuranceCheck, binding.glassInsuranceCheck,
                binding.naturalLossInsuranceCheck, binding.noLiabilityInsuranceCheck,
                binding.passengerLossInsuranceCheck, binding.vehicleBodyInsuranceCheck}) {
            checkBox.setOnCheckedChangeListener(this);
        }
        binding.backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // First calculation, so the amounts appear before any interaction.
        refresh();
    }

    /**
     * Computes every premium from price, type and the chosen options, and the two totals from the
     * ticked ones.
     */
    public void refresh() {
        // Fixed compulsory premium: 950 for type 0, 1100 otherwise.
        double compulsory = type == 0 ? 950 : 1100;
        // Example: price 200000 and type 0 give 459 + 200000 × 1.088 / 100 = 459 + 2176 = 2635.
        double vehicle = (type == 0 ? 459 : 550) + price * 1.088 / 100;
        // The row is chosen by type and the column by the chosen amount, so the selected position
        // must lie between 0 and 4.
        double third = THIRD_PREMIUMS[type == 0 ? 0 : 1][carInsuranceAdapter.selectedPosition];
        // Example at price 200000: type 0 gives 120 + 980 = 1100, and type 1 gives 140 + 880 =
        // 1020.
        double theft = type == 0 ? 120 + price * 0.49 / 100 : 140 + price * 0.44 / 100;
        // Position 0 (国产) costs 0.15% of the price and position 1 (进口) 0.25%, which is 300 or 500
        // at price 200000.
        double glass = price * (glassAdapter.selectedPosition == 0 ? 0.15 : 0.25) / 100;
        // 0.15% of the price, for example 300 at 200000.
        double naturalLoss = price * 0.15 / 100;
        // 不计免赔 is 20% of the ticked 车损险 and 第三者责任险
        double noLiability = (ticked(binding.vehicleInsuranceCheck, vehicle) + ticked(binding.thirdInsuranceCheck, third)) * 0.2;
        // 50 for each step of the passenger option; position 2 (the "3" option) gives 150.
        double passengerLoss = 50 * (passengerLossAdapter.selectedPosition + 1);
        // Band 0 covers prices below 300000, band 1 from 300000 up to 500000, and band 2 from
        // 500000; at 200000 the 5000 option gives 570.
        double vehicleBody = VEHICLE_BODY_PREMIUMS[price < 300000 ? 0 : price < 500000 ? 1 : 2][vehicleBodyAdapter.selectedPosition];

        // Each item shows its premium whether or not its box is ticked; only the totals below take
        // the ticks into account.
        binding.compulsoryInsuranceTv.setText(format(compulsory));
        binding.vehicleInsuranceTv.setText(format(vehicle));
        binding.thirdInsuranceTv.setText(format(third));
        binding.theftInsuranceTv.setText(format(theft));
        binding.glassInsuranceTv.setText(format(glass));
        binding.naturalLossInsuranceTv.setText(format(naturalLoss));
        binding.noLiabilityInsuranceTv.setText(format(noLiability));
        binding.passengerLossInsuranceTv.setText(format(passengerLoss));
        binding.vehicleBodyInsuranceTv.setText(format(vehicleBody));

        // The commercial total adds the eight non-compulsory items, each counted as 0 when
        // unticked; the compulsory premium is kept separate.
        double commercial = ticked(binding.vehicleInsuranceCheck, vehicle) + ticked(binding.thirdInsuranceCheck, third)
                + ticked(binding.theftInsuranceCheck, theft) + ticked(binding.glassInsuranceCheck, glass)
                + ticked(binding.naturalLossInsuranceCheck, naturalLoss) + ticked(binding.noLiabilityInsuranceCheck, noLiability)
                + ticked(binding.passengerLossInsuranceCheck, passengerLoss) + ticked(binding.vehicleBodyInsuranceCheck, vehicleBody);
        binding.compulsoryInsurance1Tv.setText(format(ticked(binding.compulsoryInsuranceCheck, compulsory)));
        binding.commercialInsuranceTv.setText(format(commercial));
        // Reference price is the ticked compulsory premium plus the commercial total.
        binding.referencePriceTv.setText(format(ticked(binding.compulsoryInsuranceCheck, compulsory) + commercial));
    }

    public double ticked(CheckBox checkBox, double premium) {
        return checkBox.isChecked() ? premium : 0;
    }

    public String format(double amount) {
        // Two decimal places in the default locale, so some locales show a comma as the decimal
        // separator.
        return String.format("%.2f", amount);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        refresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The clicked adapter is found by identity; any adapter other than the first three is
        // treated as the scratch adapter.
        if (baseQuickAdapter == carInsuranceAdapter) {
            carInsuranceAdapter.setSelectedPosition(position);
        } else if (baseQuickAdapter == passengerLossAdapter) {
            passengerLossAdapter.setSelectedPosition(position);
        } else if (baseQuickAdapter == glassAdapter) {
            glassAdapter.setSelectedPosition(position);
        } else {
            vehicleBodyAdapter.setSelectedPosition(position);
        }
        // The whole list is rebound so that both the old and the new selection redraw, and then
        // the totals are recalculated.
        baseQuickAdapter.notifyDataSetChanged();
        refresh();
    }

    @Override
    public boolean isTitleBarHidden() {
        return true;
    }

    @Override
    public boolean onEventReceived(BaseEventBean baseEventBean) {
        return false;
    }

    @Override
    public String getPageTitle() {
        return null;
    }

}
