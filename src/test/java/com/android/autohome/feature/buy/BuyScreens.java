package com.android.autohome.feature.buy;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.server.BuyArea;
import com.android.autohome.server.CoreArea;
import com.android.autohome.server.StandInServer;
import com.android.autohome.utils.PreferenceUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Signs in a fresh customer and opens the shop screens by name, as the app starts them. */
final class BuyScreens {
    private static final AtomicInteger NEXT = new AtomicInteger();

    final StandInServer server = StandInServer.start();
    final BuyArea shop = server.area(BuyArea.class);
    final CoreArea.User user;

    BuyScreens() {
        user = server.area(CoreArea.class).addUser("1380000" + String.format("%04d", NEXT.incrementAndGet()), "secret1");
        PreferenceUtil.init(RuntimeEnvironment.getApplication());
        PreferenceUtil.setPreference_String("token", user.token);
    }

    /** Opens feature.buy.{screen} with extras given as name, value pairs (String or Serializable). */
    static Activity open(String screen, Object... extras) {
        return Screens.open("com.android.autohome.feature.buy." + screen, extras);
    }

    static String shown(Activity activity) {
        StringBuilder out = new StringBuilder(Screens.describe(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("   [dialog]\n");
            for (String text : Screens.texts(dialog.getWindow().getDecorView())) {
                out.append("      ").append(text).append('\n');
            }
        }
        return out.toString();
    }

    /** Taps a view of the screen or, when the screen has none with this id, of the open dialog. */
    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if ((view == null || !view.isShown()) && dialog != null && dialog.isShowing()) {
            view = dialog.findViewById(id);
        }
        view.performClick();
        Screens.settle();
    }

    /** Taps a view inside row {@code row} of the screen's list (the row itself for id 0). */
    static void clickRow(Activity activity, int row, int id) {
        Screens.tapRow(activity.findViewById(R.id.rcv), row, id);
    }

    /** Taps the first visible view showing exactly this text (or its clickable parent), in the screen or its dialogs. */
    static void tap(Activity activity, String text) {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                roots.add(((DialogFragment) f).getDialog().getWindow().getDecorView());
            }
        }
        roots.add(activity.getWindow().getDecorView());
        for (View root : roots) {
            View found = Screens.find(root, text);
            while (found != null && !found.hasOnClickListeners() && found.getParent() instanceof View) {
                found = (View) found.getParent();
            }
            if (found != null) {
                found.performClick();
                Screens.settle();
                return;
            }
        }
        throw new AssertionError("no view shows \"" + text + "\" in\n" + shown(activity));
    }
}
