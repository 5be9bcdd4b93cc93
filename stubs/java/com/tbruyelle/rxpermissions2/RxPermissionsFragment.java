// Stand-in for RxPermissions' headless fragment: asks Android for permissions and runs the waiting task on the answer.
package com.tbruyelle.rxpermissions2;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class RxPermissionsFragment extends Fragment {
    private final List<String[]> waitingPermissions = new ArrayList<>();
    private final List<Runnable> waitingTasks = new ArrayList<>();
    private final SparseArray<Runnable> asked = new SparseArray<>();
    private int nextCode = 1;

    void ask(String[] permissions, Runnable done) {
        if (!isAdded()) {
            // Not attached yet: asked from onCreate.
            waitingPermissions.add(permissions);
            waitingTasks.add(done);
            return;
        }
        int code = nextCode++;
        asked.put(code, done);
        requestPermissions(permissions, code);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int i = 0; i < waitingTasks.size(); i++) {
            ask(waitingPermissions.get(i), waitingTasks.get(i));
        }
        waitingPermissions.clear();
        waitingTasks.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults is ignored here, and the waiting task rereads each permission through
        // isGranted; the library builds its answers from the results passed in.
        Runnable done = asked.get(requestCode);
        asked.remove(requestCode);
        if (done != null) {
            done.run();
        }
    }
}
