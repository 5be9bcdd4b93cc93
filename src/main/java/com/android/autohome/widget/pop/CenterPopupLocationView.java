/*
 * Popup for a refused location permission. Its "Settings" button closes it and opens this app's
 * system details page, where the permission can be granted.
 */
package com.android.autohome.widget.pop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.android.autohome.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Shown when the location permission was refused: "Settings" opens this app's settings page so
 * it can be granted, "Cancel" closes.
 */
public class CenterPopupLocationView extends CenterPopupView {

    /**
     * Kept to read the package name and to start the settings screen.
     */
    private final Activity activity;

    public CenterPopupLocationView(@NonNull Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_location;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // The popup is dismissed before starting the settings activity.
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dismiss();
            // A "package" URI built from this app's package name points the settings screen at
            // this app.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        });
    }
}
