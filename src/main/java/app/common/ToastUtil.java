/*
 * Shows toasts through one shared Toast, so each new message replaces the text of the current
 * toast instead of stacking a new one.
 */
package app.common;

import android.widget.Toast;

import com.zennorex.huichecarinsurance.base.BaseApplication;

public class ToastUtil{
    public static Toast toast;

    public static void showShort(String s){
        show(s,false);
    }

    public static  void show(String s,boolean isLong) {
        if (toast == null) {
            // The duration is fixed by the first call; later isLong values have no effect because
            // the same toast is reused.
            toast = Toast.makeText(BaseApplication.getContext(), "", isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.setText(s);
        } else {
            toast.setText(s);
        }
        toast.show();
    }
}
