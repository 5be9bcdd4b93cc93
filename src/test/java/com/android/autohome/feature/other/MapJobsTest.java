/*
 * Walks an installer application through picking an address. A confirm dialog starts
 * LocationMapActivity for a result, a keyword search there starts SearchLocationActivity, and the
 * place tapped in the search list is handed back, one screen at a time, to the application form.
 * Each new screen is built by hand from the intent its caller started, and each result is passed
 * on by hand, so the steps must run in this order.
 */
package com.android.autohome.feature.other;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.server.CoreArea;
import com.android.autohome.server.StandInServer;
import com.android.autohome.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    @Test
    public void anInstallerApplicationPicksAPlaceFoundOnTheMap() {
        Screens.launch();
        CoreArea.User user = StandInServer.start().area(CoreArea.class).addUser("13600000001", "secret1");
        PreferenceUtil.init(RuntimeEnvironment.getApplication());
        PreferenceUtil.setPreference_String("token", user.token);
        Activity apply = Robolectric.buildActivity(com.android.autohome.feature.mine.ApplyInstallerActivity.class).setup().get();
        Screens.settle();

        apply.findViewById(R.id.tv_get_address).performClick();
        // The address button shows a dialog, and confirming it is what starts the map screen
        // checked just below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Screens.settle();
        ActivityController<LocationMapActivity> map = open(apply, LocationMapActivity.class);
        ((TextView) map.get().findViewById(R.id.et_search)).setText("科技园");
        map.get().findViewById(R.id.tv_search).performClick();
        Screens.settle();
        ActivityController<SearchLocationActivity> search = open(map.get(), SearchLocationActivity.class);

        // Rows are laid out before they are read, since the adapter count alone does not make
        // findViewHolderForAdapterPosition find row 0.
        RecyclerView places = Screens.layOut(search.get().findViewById(R.id.rcv));
        assertTrue("places for the keyword are listed", places.getAdapter().getItemCount() > 0);
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.settle();
        // Results go back from the innermost screen outward: search to map first, then map to the
        // form.
        handBack(search.get(), map.get());
        handBack(map.get(), apply);

        assertEquals("广东省深圳市福田区福田区1号科技园", ((TextView) apply.findViewById(R.id.tv_address_installer)).getText().toString());
    }

    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        // Takes the next activity started for a result off the shadow's queue; with none queued
        // the call gives null and the line fails.
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), started.getComponent().getClassName());
        // Building from the started intent keeps its extras, and keeps the intent that handBack
        // later matches the result to.
        ActivityController<T> controller = Robolectric.buildActivity(type, started).setup();
        Screens.settle();
        return controller;
    }

    /** Delivers a finished screen's result to the screen that started it. */
    private static void handBack(Activity finished, Activity caller) {
        ShadowActivity done = shadowOf(finished);
        assertTrue(finished.isFinishing());
        // Passing the finished screen's own intent lets the caller's shadow find the request that
        // started it and deliver the result with that request's code.
        shadowOf(caller).receiveResult(finished.getIntent(), done.getResultCode(), done.getResultIntent());
        Screens.settle();
    }
}
