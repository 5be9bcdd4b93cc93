// Stand-in for the zbar scanner library (cn.bertsir.zbar): permission check; answers granted or denied from the current grants (it does not prompt).
package cn.bertsir.zbar.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library class, which asks the user for missing permissions and may call the rationale
 * listener first, this stub never calls the rationale listener and always passes an empty
 * forever-denied list to onDenied.
 */
public class PermissionUtils {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private OnRationaleListener rationale;
    private FullCallback callback;

    private PermissionUtils(Context context, String... permissionsOrGroups) {
        this.context = context;
        for (String p : permissionsOrGroups) {
            if ("android.permission-group.CAMERA".equals(p)) {
                permissions.add(Manifest.permission.CAMERA);
            } else if ("android.permission-group.STORAGE".equals(p)) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                permissions.add(p);
            }
        }
    }

    public static PermissionUtils permission(Context context, String... permissions) {
        return new PermissionUtils(context, permissions);
    }

    public PermissionUtils rationale(OnRationaleListener listener) {
        this.rationale = listener;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED) {
                granted.add(p);
            } else {
                denied.add(p);
            }
        }
        if (callback == null) {
            return;
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted);
        } else {
            callback.onDenied(new ArrayList<>(), denied);
        }
    }

    public interface OnRationaleListener {
        void rationale(ShouldRequest shouldRequest);

        interface ShouldRequest {
            void again(boolean again);
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }
}
