/*
 * Tests the car-insurance quote screen under Robolectric. One test reaches the screen through the
 * home tab's price field and query button, and the other builds it straight from an intent with
 * "price" and "type" extras. Each test reads the formatted premium TextViews from the activity's
 * binding, toggles ticks or picks options in the RecyclerViews, and asserts the recomputed totals.
 * After each setup or option pick the main looper is idled, so posted UI work has run before
 * values are read.
 */
package com.zennorex.huichecarinsurance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennorex.huichecarinsurance.databinding.ActivityCarInsuranceQuotationBinding;
import com.zennorex.huichecarinsurance.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 5: the insurance quote opened from the home tab, and the rates' branches. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceQuoteJobTest {

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Builds the activity with the price as a String and the type as an int. Idling afterwards
     * lets anything posted during setup take effect before the caller looks, such as the finish on
     * a bad price.
     */
    private static CarInsuranceQuotationActivity open(String price, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarInsuranceQuotationActivity.class)
                .putExtra("price", price).putExtra("type", type);
        CarInsuranceQuotationActivity quote = Robolectric.buildActivity(CarInsuranceQuotationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return quote;
    }

    /**
     * findViewHolderForAdapterPosition only returns rows that are laid out, so the position must
     * be on screen. Otherwise the call yields null and the click throws NullPointerException.
     */
    private static void choose(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeTabQuotesPriceAndRecomputes() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment fragment = home.homeFragment;
        fragment.binding.priceEt.setText("150000");
        fragment.binding.queryBtn.performClick();
        // Robolectric records started activities instead of launching them. Taking the intent here
        // and building the quote from it checks the extras exactly as the home tab set them.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CarInsuranceQuotationActivity.class.getName(), next.getComponent().getClassName());
        CarInsuranceQuotationActivity quote = Robolectric.buildActivity(CarInsuranceQuotationActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityCarInsuranceQuotationBinding b = quote.binding;
        // At 150000, 552.80 is 20% of vehicle 2091 plus third-party 673, that is 0.2 × 2764. The
        // commercial total adds the eight lines: 2091 + 673 + 855 + 225 + 225 + 552.80 + 50 + 400
        // = 5071.80. Adding the 950 compulsory gives 6021.80.
        assertEquals("950.00", text(b.compulsoryInsuranceTv));
        assertEquals("2091.00", text(b.vehicleInsuranceTv));
        assertEquals("673.00", text(b.thirdInsuranceTv));
        assertEquals("855.00", text(b.theftInsuranceTv));
        assertEquals("225.00", text(b.glassInsuranceTv));
        assertEquals("225.00", text(b.naturalLossInsuranceTv));
        assertEquals("552.80", text(b.noLiabilityInsuranceTv));
        assertEquals("50.00", text(b.passengerLossInsuranceTv));
        assertEquals("400.00", text(b.vehicleBodyInsuranceTv));
        assertEquals("950.00", text(b.compulsoryInsurance1Tv));
        assertEquals("5071.80", text(b.commercialInsuranceTv));
        assertEquals("6021.80", text(b.referencePriceTv));

        b.vehicleInsuranceCheck.performClick();
        // 车损险 and its 20% share of 不计免赔 leave the commercial total
        assertEquals("134.60", text(b.noLiabilityInsuranceTv));
        assertEquals("2562.60", text(b.commercialInsuranceTv));
        assertEquals("3512.60", text(b.referencePriceTv));

        // The back text finishes the screen without starting another one.
        b.backTv.performClick();
        assertTrue(quote.isFinishing());
    }

    @Test
    public void ratesFollowTypeOptionsTicksAndPriceBands() {
        // Type 1 at 400000: second column, middle scratch band.
        ActivityCarInsuranceQuotationBinding b = open("400000", 1).binding;
        assertEquals("1100.00", text(b.compulsoryInsuranceTv));
        assertEquals("4902.00", text(b.vehicleInsuranceTv));
        assertEquals("607.00", text(b.thirdInsuranceTv));
        assertEquals("1900.00", text(b.theftInsuranceTv));
        assertEquals("600.00", text(b.glassInsuranceTv));
        assertEquals("585.00", text(b.vehicleBodyInsuranceTv));
        // Position 4 of the third-party options lifts that line to 1816, and its 20% share moves
        // with it: 0.2 × (4902 + 1816) = 1343.60.
        choose(b.thirdInsuranceRv, 4);
        assertEquals("1816.00", text(b.thirdInsuranceTv));
        assertEquals("1343.60", text(b.noLiabilityInsuranceTv));
        choose(b.glassInsuranceRv, 1);
        assertEquals("1000.00", text(b.glassInsuranceTv));
        choose(b.passengerLossInsuranceRv, 3);
        assertEquals("200.00", text(b.passengerLossInsuranceTv));
        choose(b.vehicleBodyInsuranceRv, 3);
        assertEquals("1780.00", text(b.vehicleBodyInsuranceTv));
        // 4902 + 1816 + 1900 + 1000 + 600 + 1343.6 + 200 + 1780
        assertEquals("13541.60", text(b.commercialInsuranceTv));
        // Unticking compulsory zeroes its summary line. Unticking third-party removes 1816 and its
        // 363.20 share: 13541.60 − 1816 − 363.20 = 11362.40, with nothing added for compulsory.
        // That leaves 0.2 × 4902 = 980.40 on the no-liability line.
        b.compulsoryInsuranceCheck.performClick();
        b.thirdInsuranceCheck.performClick();
        assertEquals("0.00", text(b.compulsoryInsurance1Tv));
        assertEquals("980.40", text(b.noLiabilityInsuranceTv));
        assertEquals("11362.40", text(b.referencePriceTv));

        // Scratch bands below 300000 and from 500000 on.
        assertEquals("400.00", text(open("299999", 0).binding.vehicleBodyInsuranceTv));
        assertEquals("850.00", text(open("500000", 0).binding.vehicleBodyInsuranceTv));

        // A price that is not a number closes the screen with a toast.
        CarInsuranceQuotationActivity bad = open("abc", 0);
        assertTrue(bad.isFinishing());
        assertEquals("请输入正确的汽车价格", ShadowToast.getTextOfLatestToast());
    }
}
