package com.android.autohome.feature.home.camera;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.feature.home.bean.CameraBottomListBean;
import com.android.autohome.feature.home.cloud.CloudPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.android.autohome.feature.home.camera.CameraJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The video screens lay out with the layout params their code gives the surface and its PTZ marker. */
@RunWith(RobolectricTestRunner.class)
public class VideoLayoutsTest {

    private static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void theSdCardRowOpensPlaybackWithItsVideoCentred() {
        CameraScreens s = new CameraScreens();
        s.cameras.addCamera(s.user, "Gate camera", "C00000021", "ABCDEF");
        JSONObject item = s.cameras.item(s.cameras.relationsOf(s.user).get(0));
        Activity camera = open(CameraActivity.class, new Intent().putExtra("camera", item.toJavaObject(CameraBottomListBean.ResultBean.class)));

        camera.findViewById(R.id.rl_sd).performClick();
        Activity playback = Screens.next();
        layOut(playback);

        assertEquals(CloudPlayActivity.class, playback.getClass());
        View video = playback.findViewById(R.id.realplay_sv);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) video.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_IN_PARENT]);
        assertTrue(video.getWidth() > 0);
    }
}
