package lorveno;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;


public class PermissionUtils {

    // 单个检查
    public static boolean hasPermission(String permission) {
        // The check uses the context from AppHolder, so that context must be set before this
        // is called.
        return ContextCompat.checkSelfPermission(
                AppHolder.getApplication(),
                permission
        ) == PackageManager.PERMISSION_GRANTED;
    }

    // 批量检查
    public static boolean hasAllPermissions(String... permissions) {
        // Stops at the first permission that is not granted. An empty argument list returns true.
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                return false;
            }
        }
        return true;
    }
}
