/*
 * Walks a three-level tree of beans held in mBeans. mLevel is the level on screen, and mPath holds
 * the indexes picked at levels 0 and 1. onStart shows level 0, and each tap stores its index and
 * either shows the next level or, when that level is empty, passes the path to finish. showLevel
 * rebuilds the list from names(level), checks the previous choice when its earlier indexes match
 * mPath, and writes the path line from the beans.
 */
package com.android.autohome.widget.address;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.autohome.R;
import com.android.autohome.bean.AddreddBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog that picks province, city and district from the address tree, one level at a
 * time. Picking a district (or a city that has no districts) reports the chosen indexes and
 * closes. Tapping the path line goes back one level.
 */
public class AreaPickerView extends Dialog {

    public interface AreaPickerViewCallback {
        /**
         * Receives one, two or three indexes, one for each level picked, root first.
         */
        void callback(int... index);
    }

    private final List<AddreddBean> mBeans;
    private AreaPickerViewCallback mCallback;
    /**
     * The caller's previous choice as indexes, root first; it may be shorter than three or null.
     */
    private int[] mSelect;
    /**
     * Only the entries below mLevel describe the path currently on screen.
     */
    private final int[] mPath = new int[2];
    private int mLevel;
    private ListView mListView;
    private TextView mTvPath;

    public AreaPickerView(@NonNull Context context, int themeResId, List<AddreddBean> beans) {
        super(context, themeResId);
        // A null list is treated as empty, so level 0 lists nothing.
        mBeans = beans == null ? new ArrayList<AddreddBean>() : beans;
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback callback) {
        mCallback = callback;
    }

    /** The previous choice, shown checked when its level is listed; null for none. */
    public void setSelect(int... select) {
        mSelect = select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_area_picker);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.6));
        }
        mTvPath = findViewById(R.id.tv_area_path);
        mListView = findViewById(R.id.lv_area);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        findViewById(R.id.iv_area_close).setOnClickListener(v -> dismiss());
        mTvPath.setOnClickListener(v -> {
            // At level 0 a tap on the path line does nothing.
            if (mLevel > 0) {
                showLevel(mLevel - 1);
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPick(position);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every start goes back to level 0. Old mPath values are overwritten by the next pick
        // before they are read.
        showLevel(0);
    }

    private void onPick(int position) {
        if (mLevel == 0) {
            mPath[0] = position;
            // names(1) reads the children of the entry just stored in mPath[0], so the store must
            // come first.
            if (names(1).isEmpty()) {
                finish(position);
            } else {
                showLevel(1);
            }
        } else if (mLevel == 1) {
            mPath[1] = position;
            if (names(2).isEmpty()) {
                finish(mPath[0], position);
            } else {
                showLevel(2);
            }
        } else {
            // A tap at level 2 always finishes with all three indexes.
            finish(mPath[0], mPath[1], position);
        }
    }

    private void finish(int... index) {
        if (mCallback != null) {
            mCallback.callback(index);
        }
        // Dismisses even when no callback is set.
        dismiss();
    }

    private void showLevel(int level) {
        mLevel = level;
        List<String> names = names(level);
        mListView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
        // The previous choice is checked only if mSelect reaches this level and, through the loop,
        // its earlier entries equal mPath. For example, select (3,1,4) with mPath[0] = 3 checks
        // item 1 at level 1; with mPath[0] = 2 it checks nothing.
        boolean samePath = mSelect != null && mSelect.length > level;
        for (int i = 0; i < level && samePath; i++) {
            samePath = mSelect[i] == mPath[i];
        }
        // The size check ignores a previous index beyond the end of this list.
        if (samePath && mSelect[level] < names.size()) {
            mListView.setItemChecked(mSelect[level], true);
            mListView.setSelection(mSelect[level]);
        }
        StringBuilder path = new StringBuilder();
        // Level 1 shows the level-0 name, and level 2 adds a dash and the level-1 name; level 0
        // shows the prompt string instead.
        if (level > 0) {
            path.append(mBeans.get(mPath[0]).getArea_cn());
        }
        if (level > 1) {
            path.append("-").append(mBeans.get(mPath[0]).getChildrens().get(mPath[1]).getArea_cn());
        }
        mTvPath.setText(level == 0 ? getContext().getString(R.string.widget_area_pick) : path.toString());
    }

    private List<String> names(int level) {
        List<String> names = new ArrayList<>();
        if (level == 0) {
            for (AddreddBean bean : mBeans) {
                names.add(bean.getArea_cn());
            }
        } else if (level == 1) {
            // A null child list yields an empty list, which onPick treats as the end of the path.
            if (mBeans.get(mPath[0]).getChildrens() != null) {
                for (int i = 0; i < mBeans.get(mPath[0]).getChildrens().size(); i++) {
                    names.add(mBeans.get(mPath[0]).getChildrens().get(i).getArea_cn());
                }
            }
        } else if (mBeans.get(mPath[0]).getChildrens().get(mPath[1]).getChildrens() != null) {
            for (int i = 0; i < mBeans.get(mPath[0]).getChildrens().get(mPath[1]).getChildrens().size(); i++) {
                names.add(mBeans.get(mPath[0]).getChildrens().get(mPath[1]).getChildrens().get(i).getArea_cn());
            }
        }
        return names;
    }
}
