/*
 * Checks the gesture lock shown at start for a user whose login is already stored. The @Before
 * step writes the token, the role and account flags, and a pattern stored under the user's mobile.
 * It then launches the app and expects LockScreenActivity. Each test draws on the grid with draw
 * and reads the outcome from the next started screen or the message text. draw places its touches
 * from the grid's measured size, so the grid must be laid out first.
 */
package com.android.autohome.feature.login;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.server.CoreArea;
import com.android.autohome.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** J: gesture lock: a signed-in user with a stored pattern must draw it to get in. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenJobsTest {
    private final CoreScreens app = new CoreScreens();
    private Activity lock;

    @Before
    public void signedInWithAPattern() {
        CoreArea.User user = app.core.addUser(app.newMobile(), "secret1");
        PreferenceUtil.putBoolean(RuntimeEnvironment.getApplication(), "SHOW_PRIVACY_", false);
        PreferenceUtil.setPreference_String("token", user.token);
        PreferenceUtil.setPreference_String("USER_ROLE", "1");
        PreferenceUtil.setPreference_String("is_bind_service", "0");
        PreferenceUtil.setPreference_String("is_child_account", "2");
        PreferenceUtil.putString(RuntimeEnvironment.getApplication(), "USER_MOBILE_", user.mobile);
        // The pattern is kept under the mobile number itself as key; its digits are the point
        // numbers draw uses, so draw(0, 1, 4, 8) is the right pattern.
        PreferenceUtil.putString(RuntimeEnvironment.getApplication(), user.mobile, "0148");
        Screens.launch();
        lock = Screens.next();
        assertEquals("com.android.autohome.feature.login.LockScreenActivity", lock.getClass().getName());
    }

    /** Drags a finger over the points of the 3x3 grid, numbered 0-8 row by row. */
    private void draw(int... points) {
        View grid = lock.findViewById(R.id.glv);
        // A cell is a third of the shorter side. On a 300 by 300 grid the cell is 100, so point 4
        // (column 4 % 3 = 1, row 4 / 3 = 1) lands at 150,150, the centre of the middle cell.
        float cell = Math.min(grid.getWidth(), grid.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            float x = cell * (points[i] % 3) + cell / 2, y = cell * (points[i] / 3) + cell / 2;
            // Each event is one millisecond after the last, with DOWN on the first point and MOVE
            // on the rest, so the view receives one continuous stroke.
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // UP one millisecond after the last point ends the stroke, and settle runs the work it
        // sets off before the test looks at the screens.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + points.length, MotionEvent.ACTION_UP, 0, 0, 0));
        Screens.settle();
    }

    @Test
    public void theRightPatternOpensTheMainScreen() {
        draw(0, 1, 4, 8);
        assertEquals("com.android.autohome.feature.main.MainActivity", Screens.next().getClass().getName());
    }

    @Test
    public void aWrongPatternAsksToDrawAgain() {
        draw(0, 1, 2);
        // Null from Screens.next means no new screen was started, so the lock screen is still the
        // one shown.
        assertNull(Screens.next());
        assertEquals(lock.getString(R.string.lock_pass_error_newdraw), ((TextView) lock.findViewById(R.id.tv_message)).getText().toString());
    }
}
