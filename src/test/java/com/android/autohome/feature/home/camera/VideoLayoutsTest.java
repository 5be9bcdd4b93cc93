/*
 * Lays out video screens at a fixed 1080 by 1920 window and checks the geometry their code sets.
 * The SD card row must open CloudPlayActivity with its surface centred. A pressed PTZ arrow must
 * show its marker in the surface's own parent, lined up on its left edge. A TuYa camera on a
 * remote must get a 16:9 surface. Camera screens are set up through CameraScreens and 4G device
 * screens through Dev4gScreens, and cameraPage finds the visible camera fragment among the tab
 * fragments' children.
 */
package com.android.autohome.feature.home.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.feature.home.bean.CameraBottomListBean;
import com.android.autohome.feature.home.cloud.CloudPlayActivity;
import com.android.autohome.feature.home.dev4g.Dev4GMainActivity;
import com.android.autohome.feature.home.dev4g.Dev4gScreens;
import com.android.autohome.feature.home.fragemnt.camra.EzCameraFragment;
import com.android.autohome.feature.home.fragemnt.camra.TuYaCameraFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.android.autohome.feature.home.camera.CameraJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The video screens lay out with the layout params their code gives the surface and its PTZ marker. */
@RunWith(RobolectricTestRunner.class)
public class VideoLayoutsTest {

    /**
     * Measures and lays out the whole window, so the widths and positions read afterwards reflect
     * the layout params the screen has set by then, including changes made after it opened.
     */
    private static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // EXACTLY forces the root to 1080 by 1920, whatever size its children ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void theSdCardRowOpensPlaybackWithItsVideoCentred() {
        CameraScreens s = new CameraScreens();
        s.cameras.addCamera(s.user, "Gate camera", "C00000021", "ABCDEF");
        // The bean comes from the JSON row built for the user's first relation, so the camera
        // screen gets the same fields a listed camera has.
        JSONObject item = s.cameras.item(s.cameras.relationsOf(s.user).get(0));
        Activity camera = open(CameraActivity.class, new Intent().putExtra("camera", item.toJavaObject(CameraBottomListBean.ResultBean.class)));

        // Clicking the SD card row must start playback, and Screens.next hands back that started
        // screen.
        camera.findViewById(R.id.rl_sd).performClick();
        Activity playback = Screens.next();
        // The layout runs after opening, so the surface's params are already in force when it is
        // measured.
        layOut(playback);

        assertEquals(CloudPlayActivity.class, playback.getClass());
        View video = playback.findViewById(R.id.realplay_sv);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) video.getLayoutParams();
        // getRules holds RelativeLayout.TRUE at CENTER_IN_PARENT only when that rule is set. A
        // width above 0 shows that the surface was actually given space.
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_IN_PARENT]);
        assertTrue(video.getWidth() > 0);
    }

    @Test
    public void pressingAPtzArrowShowsItsMarkerAtThatEdgeOfTheVideo() {
        Dev4gScreens s = new Dev4gScreens();
        FragmentActivity main = Dev4gScreens.open(Dev4GMainActivity.class, s.intent(Dev4GMainActivity.class, s.relation));
        View page = cameraPage(main, EzCameraFragment.class);

        // The event times use the current uptime so the arrow gets a fresh press.
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is dispatched and no up event follows, so the marker is checked while
        // the arrow is still held.
        page.findViewById(R.id.rl_arrow_left).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        layOut(main);

        View video = page.findViewById(R.id.realplay_sv);
        View marker = page.findViewById(R.id.realplay_ptz_direction_iv);
        assertEquals(View.VISIBLE, marker.getVisibility());
        // Sharing the surface's parent and its left edge places the marker at the left side of the
        // video.
        assertEquals(video.getParent(), marker.getParent());
        assertEquals(video.getLeft(), marker.getLeft());
    }

    @Test
    public void aTuyaCameraOnARemoteGetsA16To9Video() {
        Dev4gScreens s = new Dev4gScreens();
        // The remote gets a camera record with a TuYa serial, which the main screen must show in
        // TuYaCameraFragment, as cameraPage below requires.
        JSONObject remote = s.area.addRemote(s.relation.device, "Front gate");
        remote.put("camera", new JSONObject().fluentPut("device_type", "6").fluentPut("device_seria", "T00000001").fluentPut("device_validate_code", "ABCDEF"));
        FragmentActivity main = Dev4gScreens.open(Dev4GMainActivity.class, s.intent(Dev4GMainActivity.class, s.relation));
        // Posting the refresh event and settling lets the screen reload device info before the
        // TuYa page is searched for.
        EventBus.getDefault().post("Refresh_DeviceInfo");
        Screens.settle();
        View page = cameraPage(main, TuYaCameraFragment.class);
        layOut(main);

        View video = page.findViewById(R.id.realplay_sv_tuya);
        // Integer division rounds down. For example, a surface 1080 wide must be 1080*9/16 = 607
        // high (607.5 truncated).
        assertEquals(video.getWidth() * 9 / 16, video.getHeight());
    }

    /**
     * Searches one level down, through each top-level fragment's child fragments, and returns the
     * view of the first visible fragment of the given type. A hidden fragment of that type is
     * skipped.
     */
    private static View cameraPage(FragmentActivity main, Class<? extends Fragment> type) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child) && child.isVisible()) {
                    return child.getView();
                }
            }
        }
        // Fails the test, naming the fragment type, when no visible page of that type is found.
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }
}
