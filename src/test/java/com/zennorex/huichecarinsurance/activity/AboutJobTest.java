/*
 * Opens AboutActivity, checks that it shows version name "1.0", and checks that the back button
 * finishes the screen.
 */
package com.zennorex.huichecarinsurance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 13: the about screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutJobTest {

    @Test
    public void aboutShowsVersionAndGoesBack() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.0", about.binding.versionName.getText().toString());
        // Tapping back must call finish, which shows in isFinishing.
        about.binding.backTv.performClick();
        assertTrue(about.isFinishing());
    }
}
