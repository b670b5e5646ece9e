/*
 * Base dialog for policy screens that gets its ViewBinding from a subclass in onCreate, sets it as
 * the content and makes the dialog impossible to cancel. The back key is ignored and
 * setCancelable(false) also stops cancelling by touch outside.
 */
package com.brivatec.gremorelib.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivatec.gremorelib.R;

public abstract class BasePolicyBindingDialog<T extends ViewBinding> extends Dialog
{
    /**
     * Stays null until onCreate has run.
     */
    public T binding;

    public BasePolicyBindingDialog(@NonNull Context context)
    {
        super(context, R.style.policy_dialog);
    }

    @Override
    public void onBackPressed()
    {
        // 屏蔽返回键
    }

    public abstract T createBinding();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        setContentView(binding.getRoot());
        setCancelable(false);
        // Runs after setContentView, so subclasses can use binding here.
        setupViews();
    }

    /**
     * Hides the navigation bar and lays the content out under it; with the immersive flag, it
     * stays hidden until the user swipes. This needs a window, so call it after the dialog has
     * been created.
     */
    public void applyImmersiveMode()
    {
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    public abstract void setupViews();
}
