package com.android.autohome.feature.home.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.feature.login.CoreScreens;
import com.android.autohome.feature.main.MainActivity;
import com.android.autohome.server.CameraArea;
import com.android.autohome.server.CoreArea;
import com.android.autohome.server.EzvizArea;
import com.android.autohome.utils.PreferenceUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.RuntimeEnvironment;

/** A fresh user signed in as the login leaves it (app and EZVIZ tokens), and the camera screens' steps. */
final class CameraScreens {
    final CoreScreens app = new CoreScreens();
    final CameraArea cameras = app.server.area(CameraArea.class);
    final EzvizArea ezviz = app.server.area(EzvizArea.class);
    final CoreArea.User user = app.core.addUser(app.newMobile(), "secret1");

    CameraScreens() {
        PreferenceUtil.init(RuntimeEnvironment.getApplication());
        PreferenceUtil.setPreference_String("token", user.token);
        PreferenceUtil.setPreference_String("EZ_ACCESS_TOKEN", EzvizArea.tokenOf(user));
        PreferenceUtil.setPreference_String("USER_MOBILE", user.mobile);
        PreferenceUtil.setPreference_String("USER_ID", String.valueOf(user.fields.get("uid")));
        PreferenceUtil.setPreference_String("USER_ROLE", "1");
        PreferenceUtil.setPreference_String("is_bind_service", "0");
        PreferenceUtil.setPreference_String("is_child_account", "2");
    }

    /** The main screen, which opens on its Home tab. */
    static Activity openMain() {
        return CameraJobsTest.open(MainActivity.class, new Intent());
    }

    /** Shows the Home tab's page {@code index}; returns that page's view. */
    static View homePage(Activity main, int index) {
        ViewPager pages = main.findViewById(R.id.vp);
        pages.setCurrentItem(index);
        Screens.settle();
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(index).getView();
    }

    /** A picture of the QR code holding text, as a camera would see it. */
    static Bitmap qr(String text) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                picture.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return picture;
    }
}
