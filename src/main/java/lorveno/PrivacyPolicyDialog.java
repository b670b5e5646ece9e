/*
 * Shows the first consent dialog: a title greeting the user by app name, a description with two
 * tappable links routed to the PolicyCallback, agree and disagree buttons, and optionally a banner
 * ad. Agreeing closes the dialog and calls onAgree. Disagreeing closes it, reports the start
 * through SdkManager, and opens the retention dialog from PolicyDialogs with the same callback and
 * activity.
 */
package lorveno;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.drake.spannable.span.ColorSpan;
import com.brivatec.gremorelib.R;
import com.brivatec.gremorelib.base.BasePolicyBindingDialog;
import com.brivatec.gremorelib.databinding.DialogPolicyV3Binding;
import com.brivatec.gremorelib.oututils.AppUtils;

import ad.BannerAds;
import ad.SdkManager;
import text.SpanUtils;
import callback.PolicyCallback;
import movement.LinkMovement;
import privacy.PrivacyState;

/**
 * 隐私政策
 */
public class PrivacyPolicyDialog extends BasePolicyBindingDialog<DialogPolicyV3Binding> {
    /**
     * Passed on to the retention dialog so both dialogs report to the same caller. It may be null,
     * so every use is guarded.
     */
    private final PolicyCallback callback;
    private final Activity activity;

    /**
     * The Context goes to the base dialog. The activity is kept separately for strings, resources,
     * screen width, the banner and the retention dialog; PolicyDialogs passes the same activity
     * for both.
     */
    public PrivacyPolicyDialog(Context context, PolicyCallback callback, Activity activity) {
        super(context);
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void setupViews() {
        binding.btnAgree.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onAgree();
            }
        });

        binding.btnDisagree.setOnClickListener(v -> {
            dismiss();
            // This reportStart is matched by reportEnd if the user also declines the retention
            // dialog.
            SdkManager.reportStart();
            PolicyDialogs.showRetentionDialog(activity, callback);
        });

        binding.tvTitle.setMovementMethod(LinkMovement.getInstance());
        binding.tvTitle.setFocusable(false);
        String hello = "欢迎使用" + AppUtils.getAppName();
        // The greeting prefix is four characters long, so the span from 4 to length colors exactly
        // the app name. For example, a six-character name is colored from index 4 to 10.
        binding.tvTitle.setText(SpanUtils.setSpan(hello, new ColorSpan("#21C894"), 4, hello.length()));

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(activity.getString(R.string.str_desc_policy));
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
        // Characters 10 to 17 of str_desc_policy link to the user agreement, and 19 to 24 link to
        // the privacy policy. These fixed offsets must stay in step with the string resource, or
        // setSpan throws when the text is shorter.
        spannableStringBuilder.setSpan(clickableHeadSpan, 10, 18,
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
        spannableStringBuilder.setSpan(tail, 19, 25, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        //去掉背景色(根据自己的实际情况来)
        binding.tvContent.setHighlightColor(activity.getResources().getColor(
                R.color.color_transparent));
        binding.tvContent.setText(spannableStringBuilder);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Uses the same sizing as the retention dialog: four fifths of the screen width, with the
        // height wrapping its content.
        params.width = 4 * ViewUtils.getScreenWidth(activity) / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        // The banner is requested only when PrivacyState allows it, unlike the exit dialog, which
        // always requests one.
        if (PrivacyState.isBannerEnabled()) {
            BannerAds.showBanner(activity, binding.adContainer, "privacy_dialog");
        }
    }

    @Override
    public DialogPolicyV3Binding createBinding() {
        return DialogPolicyV3Binding.inflate(getLayoutInflater());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Immersive mode is applied again each time the window attaches.
        applyImmersiveMode();
    }

}
