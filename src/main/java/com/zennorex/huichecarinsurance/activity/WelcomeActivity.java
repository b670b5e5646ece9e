/*
 * Runs the splash screen. A countdown from SdkManager fills the progress bar; then either a
 * progress animation starts or, when AdjustManager.canGotoStart() is false, the policy dialog must
 * be accepted first. The animation drives splash ad loading through SdkManager, and the ad
 * callbacks can pause, resume or cancel the animation or ask for the policy dialog again. The
 * screen leaves for HomePageActivity through goHome, either when the animation is cancelled or
 * when a pass ends with an ad available; otherwise another pass runs. The shared animator field
 * ties all these callbacks together.
 */
package com.zennorex.huichecarinsurance.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;

import com.zennorex.huichecarinsurance.base.BaseActivity;
import com.zennorex.huichecarinsurance.base.BaseEventBean;
import com.zennorex.huichecarinsurance.databinding.ActivityWelcomeBinding;

import ad.AdFlags;
import ad.SdkManager;

import lorveno.PolicyDialogs;

import app.adjust.AdjustManager;

import callback.ReferrerCallback;
import callback.SplashCallback;

import app.common.PrefsHelper;

import callback.PolicyCallback;

public class WelcomeActivity extends BaseActivity {
    public ActivityWelcomeBinding binding;
    /**
     * Shared by startAnimation, the ad callbacks, showPrivacy and goHome; it stays null until
     * startAnimation first runs.
     */
    public ValueAnimator animator;

    @Override
    public View createView() {
        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        startLoading();
    }

    @Override
    public String getPageTitle() {
        return null;
    }



    public int stage = 0;

    public Handler handler;

    public void startLoading() {
        SdkManager.startCountdown(new SdkManager.CountdownListener() {
            @Override
            public void onTick(int progress) {
                binding.progressLine.setProgress(progress);
                // The device info text is filled only once, on the first tick where it is still
                // empty.
                if (TextUtils.isEmpty(binding.tvDevInfo.getText())) {
                    binding.tvDevInfo.setText(AdFlags.getSsid());
                }
            }

            @Override
            public void onFinish() {
                // When canGotoStart is false, the user must accept the policy dialog before the
                // animation starts.
                if (AdjustManager.canGotoStart()) {
                    startAnimation();
                } else {
                    showPrivacy(false);
                }
            }
        });


    }





    /**
     * skipAgreement is true when an ad callback asks for the dialog during the animation; agreeing
     * then resumes the animator if it is paused, and otherwise starts a new animation.
     */
    public final void showPrivacy(boolean skipAgreement) {
        PolicyDialogs.showPolicyDialog(this, new PolicyCallback() {

            @Override
            public void onDisagree() {
                // Declining closes the splash screen without reaching the home page.
                finish();
            }

            @Override
            public void onPrivacyPolicyClick() {
                showPrivacyOrAgreement(true);
            }

            @Override
            public void onUserAgreementClick() {
                showPrivacyOrAgreement(false);
            }

            @Override
            public void onAgree() {
                SdkManager.clearSplash();
                if(skipAgreement){
                    if(animator!=null && animator.isPaused()){
                        animator.resume();
                    } else {
                        startAnimation();
                    }
                }else{
                    startAnimation();
                }
            }
        });
    }

    private void showPrivacyOrAgreement(boolean isPrivacy) {
        Intent intent =new Intent();
        // Matches PrivacyActivity's extra: 1 shows the privacy policy and 0 shows the user
        // agreement.
        intent.putExtra("type",isPrivacy?1:0);
        intent.setClass(WelcomeActivity.this, PrivacyActivity.class);
        startActivity(intent);
    }


    public void startAnimation() {
        SdkManager.startSession(this);
        animator = ValueAnimator.ofInt(0, 100);
        // One pass takes 3300 ms and a repeat count of 2 adds two more passes, so the first end
        // arrives after about 9900 ms.
        animator.setDuration(100 * 33).setRepeatCount(2);
        //插值器：开始时快，然后减速
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            //动画的监听器
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                //获取当前动画的进度值，更新新ProgressBar
                int animatedValue = (int) animation.getAnimatedValue();
                binding.progressLine.setProgress(animatedValue);
                if (!TextUtils.isEmpty(AdFlags.getSsid())) {
                    binding.tvDevInfo.setText(AdFlags.getSsid());
                }



                // This runs on every animation frame, each time passing callbacks that control the
                // same animator.
                SdkManager.loadSplashAd(WelcomeActivity.this, binding.adContainer, new SplashCallback() {
                    @Override
                    public void onCancel() {
                        if (animator != null) {
                            // Cancelling leads to onAnimationCancel below, and from there to
                            // goHome.
                            animator.cancel();
                        }
                    }

                    @Override
                    public void onPause() {
                        if (animator != null) {
                            animator.pause();
                        }
                    }

                    @Override
                    public void onResume() {
                        if (animator != null) {
                            animator.resume();
                        }
                    }

                    @Override
                    public void onPrivacyRequired() {
                        showPrivacy(true);
                    }
                });
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                goHome();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // If no ad is available yet, the same animator reruns as a single 4000 ms pass
                // with the progress reset to 0; each later end without an ad starts another such
                // pass.
                if (SdkManager.isAdAvailable()) {
                    goHome();
                } else {
                    animator.setDuration(100 * 40).setRepeatCount(0);
                    //不可重复执行
                    animator.start();

                    SdkManager.resetAdFlag();
                    binding.progressLine.setProgress(0);
                }
            }
        });
        animator.start();
    }

    @Override
    public boolean onEventReceived(BaseEventBean baseEventBean) {
        return false;
    }



    public final void goHome() {
        // When the referrer report closes, all animator listeners are removed, so later end or
        // cancel events can no longer reach goHome.
        SdkManager.reportReferrer(this, new ReferrerCallback() {
            @Override
            public void onClose() {
                if(animator!=null){
                    animator.removeAllListeners();
                }
            }
        });
        PrefsHelper.getInstance().setFirstLaunch(true);
        openActivity(HomePageActivity.class);

            finish();
    }

    @Override
    public boolean isTitleBarHidden() {
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        hideSystemUi();
    }

    public void hideSystemUi() {
        // ORs the immersive and hide-navigation flags into the current visibility, keeping any
        // flags already set.
        int newUiOptions = getWindow().getDecorView().getSystemUiVisibility();
        newUiOptions = newUiOptions | View.SYSTEM_UI_FLAG_IMMERSIVE;
        newUiOptions = newUiOptions | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        newUiOptions = newUiOptions | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
    }
}
