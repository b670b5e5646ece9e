/*
 * Main screen with four bottom tabs that swap fragments inside main_content. A tab click resets
 * the styles of all tabs, hides every fragment made so far, marks the clicked tab and calls
 * showTab. showTab creates that tab's fragment on first use and shows the kept instance
 * afterwards, and asks AdDispatcher to show for each change of tab. initView also preloads the
 * home page and then hands the screen to SdkManager's splash with privacy callbacks. Back presses,
 * stop and destroy are forwarded to SdkManager.
 */
package com.zennorex.huichecarinsurance.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zennorex.huichecarinsurance.R;
import com.zennorex.huichecarinsurance.base.BaseActivity;
import com.zennorex.huichecarinsurance.base.BaseEventBean;
import com.zennorex.huichecarinsurance.databinding.ActivityHomeBinding;
import com.zennorex.huichecarinsurance.fragment.CarFragment;
import com.zennorex.huichecarinsurance.fragment.HomeFragment;
import com.zennorex.huichecarinsurance.fragment.MemoFragment;
import com.zennorex.huichecarinsurance.fragment.PersonFragment;

import ad.AdDispatcher;
import ad.SdkManager;

import callback.AdCallback;
import callback.PolicyCallback;

public class HomePageActivity extends BaseActivity {

    public ActivityHomeBinding binding;
    public FragmentManager fragmentManager;
    /**
     * The four fragments are made lazily and stay null until their tab is first shown;
     * hideFragments skips the null ones.
     */
    public HomeFragment homeFragment;
    public CarFragment carFragment;
    public MemoFragment memoFragment;
    public PersonFragment personFragment;
    /**
     * Set once initView has started the home preload and cleared in onStop, so onNewIntent
     * preloads only after the screen was stopped.
     */
    public boolean pageTracked = false;
    /**
     * Starts at 0, so the first showTab(0) from initView makes no ad call.
     */
    public int currentTab = 0;

    /**
     * Clears every tab's selection and background so that the clicked tab can then be marked on
     * its own.
     */
    public final void resetTabStyles() {
        binding.tvHome.setSelected(false);
        binding.tvCar.setSelected(false);
        binding.tvMemo.setSelected(false);
        binding.tvPerson.setSelected(false);

        binding.tvHome.setBackgroundResource(R.color.white);
        binding.tvCar.setBackgroundResource(R.color.white);
        binding.tvMemo.setBackgroundResource(R.color.white);
        binding.tvPerson.setBackgroundResource(R.color.white);
    }

    /**
     * Index 0 to 3 picks home, car, memo or person; any other index commits an empty transaction
     * but still updates currentTab when it differs.
     */
    public final void showTab(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.main_content, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (carFragment == null) {
                    carFragment = new CarFragment();
                    transaction.add(R.id.main_content, carFragment);
                } else {
                    transaction.show(carFragment);
                }
                break;
            case 2:
                if (memoFragment == null) {
                    memoFragment = new MemoFragment();
                    transaction.add(R.id.main_content, memoFragment);
                } else {
                    transaction.show(memoFragment);
                }
                break;
            case 3:
                if (personFragment == null) {
                    personFragment = new PersonFragment();
                    transaction.add(R.id.main_content, personFragment);
                } else {
                    transaction.show(personFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the commit go ahead after the activity state is saved,
        // where commit would throw.
        transaction.commitAllowingStateLoss();
        // Clicking the tab already shown redoes the styles and transaction but skips the ad call;
        // going from tab 0 to 1 sets currentTab to 1 and passes tab_1.
        if (currentTab != index) {
            currentTab = index;
            AdDispatcher.autoShow(this, "tab_" + index);
        }
    }

    /**
     * Hides every created fragment in its own transaction, committed before the one showTab
     * begins, so the hide runs first.
     */
    public final void hideFragments() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (carFragment != null) {
            transaction.hide(carFragment);
        }
        if (memoFragment != null) {
            transaction.hide(memoFragment);
        }
        if (personFragment != null) {
            transaction.hide(personFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    public final void initFragmentManager() {
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public View createView() {
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        SdkManager.markExit();
        // fragmentManager must be set before showTab, which begins its transaction from it.
        initFragmentManager();
        // The home tab is marked by hand because resetTabStyles never ran for this first show.
        binding.tvHome.setSelected(true);
        binding.tvHome.setBackgroundResource(R.drawable.shape_com_purple_30);
        showTab(0);

        binding.tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four handlers keep one order: status bar, reset styles, hide fragments, mark
                // the tab, then showTab; a new tab needs the same steps and its own case in
                // showTab and hideFragments.
                updateStatusBar(true);
                resetTabStyles();
                hideFragments();
                binding.tvHome.setSelected(true);
                binding.tvHome.setBackgroundResource(R.drawable.shape_com_purple_30);
                showTab(0);
            }
        });
        binding.tvCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateStatusBar(true);
                resetTabStyles();
                hideFragments();
                binding.tvCar.setSelected(true);
                binding.tvCar.setBackgroundResource(R.drawable.shape_com_purple_30);
                showTab(1);
            }
        });
        binding.tvMemo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateStatusBar(true);
                resetTabStyles();
                hideFragments();
                binding.tvMemo.setSelected(true);
                binding.tvMemo.setBackgroundResource(R.drawable.shape_com_purple_30);
                showTab(2);
            }
        });
        binding.tvPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateStatusBar(true);
                resetTabStyles();
                hideFragments();
                binding.tvPerson.setSelected(true);
                binding.tvPerson.setBackgroundResource(R.drawable.shape_com_purple_30);
                showTab(3);
            }
        });
        pageTracked = true;
        // The splash is shown whatever hasAd reports.
        AdDispatcher.preloadV2(this, "page_home", new AdCallback() {
            @Override
            public void onResult(boolean hasAd) {
                SdkManager.showSplashAd(HomePageActivity.this, new PolicyCallback() {
                    @Override
                    public void onDisagree() {
                        finish();
                    }

                    @Override
                    public void onPrivacyPolicyClick() {
                        // PrivacyActivity gets type 1 for the privacy policy and type 0 for the
                        // user agreement.
                        Intent intent = new Intent();
                        intent.putExtra("type", 1);
                        intent.setClass(HomePageActivity.this, PrivacyActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onUserAgreementClick() {
                        Intent intent = new Intent();
                        intent.putExtra("type", 0);
                        intent.setClass(HomePageActivity.this, PrivacyActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    @Override
    public boolean isTitleBarHidden() {
        return false;
    }

    @Override
    public boolean onEventReceived(BaseEventBean baseEventBean) {
        return false;
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    // Back press is passed to SdkManager instead of the default handling
    @Override
    public void onBackPressed() {
        SdkManager.showBackAd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SdkManager.onStopRecord();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // pageTracked stays false after a stop, so each later new intent preloads home again.
        if (!pageTracked) {
            AdDispatcher.preload(this, "home");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        pageTracked = false;
        SdkManager.releaseAll();
    }

}
