// Stand-in for the Tuya (Thing) IPC camera SDK: the playback timeline widget, a plain View keeping the clips and current time it is given.
package com.thingclips.smart.android.camera.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class ThingTimelineView extends View {
    private final List<TimeBean> clips = new ArrayList<>();
    /**
     * Both listeners are only stored; this stub never calls them, while the SDK widget reports
     * drags and selections through them.
     */
    private OnBarMoveListener onBarMoveListener;
    private OnSelectedTimeListener onSelectedTimeListener;
    private boolean queryNewVideoData;
    private long currentTime;

    public ThingTimelineView(Context context) {
        super(context);
    }

    public ThingTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBarMoveListener(OnBarMoveListener listener) {
        this.onBarMoveListener = listener;
    }

    public void setOnSelectedTimeListener(OnSelectedTimeListener listener) {
        this.onSelectedTimeListener = listener;
    }

    public void setCanQueryData() {
        queryNewVideoData = true;
    }

    public void setQueryNewVideoData(boolean queryNewVideoData) {
        this.queryNewVideoData = queryNewVideoData;
    }

    public void setRecordDataExistTimeClipsList(List<TimeBean> list) {
        clips.clear();
        if (list != null) {
            clips.addAll(list);
        }
        invalidate();
    }

    public void setCurrentTimeConfig(long timeInMillis) {
        currentTime = timeInMillis;
        invalidate();
    }

    public void setCurrentTimeInMillisecond(long timeInMillis) {
        currentTime = timeInMillis;
        invalidate();
    }

    public long getCurrentTimeInMillisecond() {
        return currentTime;
    }

    public List<TimeBean> getRecordDataExistTimeClipsList() {
        return clips;
    }
}
