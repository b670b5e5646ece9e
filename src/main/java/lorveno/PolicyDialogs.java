/*
 * Builds and shows the consent flow's dialogs: a policy dialog, a retention dialog shown after the
 * user declines it, and an exit dialog with a banner ad. The policy and retention dialogs are kept
 * in static fields so dismissDialogs can close whichever is still showing. Showing either one
 * replaces the field's previous reference. Each dialog turns off outside-touch cancel and centers
 * its window. The policy and retention dialogs report their display through
 * AdjustManager.trackEvent after show. Choices are passed to the caller's PolicyCallback, which
 * may be null.
 */
package lorveno;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.brivatec.gremorelib.R;
import com.brivatec.gremorelib.base.BasePolicyBindingDialog;
import com.brivatec.gremorelib.databinding.DialogExitV3Binding;
import com.brivatec.gremorelib.databinding.DialogPolicyV3Binding;
import com.brivatec.gremorelib.databinding.DialogRetentionV3Binding;

import ad.AdDispatcher;
import ad.BannerAds;
import ad.SdkManager;
import app.adjust.AdjustManager;
import callback.PolicyCallback;
import events.DialogType;

public class PolicyDialogs {

    public static BasePolicyBindingDialog<DialogPolicyV3Binding> policyDialog = null;
    public static BasePolicyBindingDialog<DialogRetentionV3Binding> retentionDialog = null;

    /**
     * The null checks let this run before either dialog has been created. Only dialogs that are
     * still showing get dismissed.
     */
    public static void dismissDialogs() {
        if (policyDialog != null && policyDialog.isShowing()) {
            policyDialog.dismiss();
        }
        if (retentionDialog != null && retentionDialog.isShowing()) {
            retentionDialog.dismiss();
        }
    }

    public static void showExitDialog(Activity activity) {
        BasePolicyBindingDialog<DialogExitV3Binding> dialog = new BasePolicyBindingDialog<DialogExitV3Binding>(activity) {
            @Override
            public DialogExitV3Binding createBinding() {
                return DialogExitV3Binding.inflate(getLayoutInflater());
            }

            @Override
            public void setupViews() {
                // The banner is requested into the dialog's own container while the views are set
                // up, tagged "dialog_exit".
                BannerAds.showBanner(activity, binding.adContainer, "dialog_exit");
                binding.btnClose.setOnClickListener(v -> dismiss());
                // Exit dismisses the dialog, finishes the activity, then ends the process with
                // System.exit, so nothing after this handler runs.
                binding.btnExit.setOnClickListener(v -> {
                    dismiss();
                    activity.finish();
                    System.exit(0);
                });
                // Cancel keeps the app running and passes the activity to AdDispatcher.autoShow
                // with the same tag.
                binding.btnCancel.setOnClickListener(v -> {
                    dismiss();
                    AdDispatcher.autoShow(activity, "dialog_exit");
                });
            }
        };
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // Gravity is set on the window before show, so the dialog opens centered.
        window.setGravity(Gravity.CENTER);

        dialog.show();
    }

    public static void showPolicyDialog(Activity activity, final PolicyCallback callback) {
        policyDialog = new PrivacyPolicyDialog(activity, callback, activity);
        policyDialog.setCanceledOnTouchOutside(false);
        Window window = policyDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        policyDialog.show();
        AdjustManager.trackEvent(DialogType.POLICY);
    }

    public static void showRetentionDialog(Activity activity, final PolicyCallback callback) {
        retentionDialog = new BasePolicyBindingDialog<DialogRetentionV3Binding>(activity) {
            @Override
            public DialogRetentionV3Binding createBinding() {
                return DialogRetentionV3Binding.inflate(getLayoutInflater());
            }

            @Override
            public void setupViews() {
                // Agreeing closes the dialog and calls onAgree directly, without showing the
                // policy dialog again.
                binding.btnAgree.setOnClickListener(v -> {
                    dismiss();
                    if (callback != null) {
                        callback.onAgree();
                    }
                });

                // Declining ends the flow. SdkManager.reportEnd pairs with the reportStart sent
                // when the policy dialog was declined, and onDisagree then lets the caller react.
                binding.btnDisagree.setOnClickListener(v -> {
                    dismiss();
                    SdkManager.reportEnd();
                    if (callback != null) {
                        callback.onDisagree();
                    }
                });

                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(activity.getString(R.string.retention_tips));
                //设置部分文字点击事件
                ClickableSpan clickableHeadSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (callback != null) {
                            callback.onUserAgreementClick();
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        //设置文件颜色
                        ds.setColor(Color.parseColor("#21C894"));
                    }
                };
                // Characters 3 to 8 of the retention_tips text become the user-agreement link,
                // since end index 9 is exclusive. The string must be at least 16 characters long,
                // or setSpan throws.
                spannableStringBuilder.setSpan(clickableHeadSpan, 3, 9,
                                               Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickableSpan tail = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (callback != null) {
                            callback.onPrivacyPolicyClick();
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        //设置文件颜色
                        ds.setColor(Color.parseColor("#21C894"));
                    }
                };
                // Characters 10 to 15 become the privacy-policy link. Both ranges are fixed
                // offsets, so any change to the string resource needs them updated too.
                spannableStringBuilder.setSpan(tail, 10, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // LinkMovementMethod is what lets the ClickableSpans receive taps. The transparent
                // highlight removes the pressed background.
                binding.tvTips.setMovementMethod(LinkMovementMethod.getInstance());
                //去掉背景色(根据自己的实际情况来)
                binding.tvTips.setHighlightColor(activity.getResources().getColor(
                        R.color.color_transparent));
                binding.tvTips.setText(spannableStringBuilder);

                WindowManager.LayoutParams params = getWindow().getAttributes();
                // Width is four fifths of the screen; for example, 1080 px gives 864 px. The
                // multiplication happens before the integer division, so precision is not lost
                // early.
                params.width = 4 * ViewUtils.getScreenWidth(activity) / 5;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                getWindow().setAttributes(params);
            }

            @Override
            public void onAttachedToWindow() {
                super.onAttachedToWindow();
                // Immersive mode is applied each time the window attaches, after the base class's
                // own attach handling.
                applyImmersiveMode();
            }
        };
        retentionDialog.setCanceledOnTouchOutside(false);
        Window window = retentionDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        retentionDialog.show();
        AdjustManager.trackEvent(DialogType.RETENTION);
    }

}
