/*
 * Shows a short toast built from the toast_mesg layout with the given text, holding the Toast in a
 * field so that later calls are ignored while one is held. The field is cleared when the toast
 * view leaves its window or when canceltoast runs, and then the next toastShow can build a new
 * toast.
 */
package com.android.autohome.feature.home.ywl.camera.cmd;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.autohome.R;

public class ToastMesg {
    private ToastMesg toastCommom = null;
    /**
     * Returns the ToastMesg stored in this object's field and creates it on the first call; each
     * ToastMesg has its own cached copy.
     */
    public ToastMesg createToastConfig() {
        if (toastCommom == null) {
            toastCommom = new ToastMesg();
        }
        return toastCommom;
    }
    private Toast toast;

    public void toastShow(Context context , ViewGroup vp ,String str){
        if(null == toast){
            LayoutInflater inflater = LayoutInflater.from(context);
            View outerView = inflater.inflate(R.layout.toast_mesg,vp,false);
            TextView toastMesg = outerView.findViewById(R.id.tv_toast_mesg);
            toastMesg.setText(str);
            toast = new Toast(context);
            toast.setView(outerView);

            outerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    System.out.println("------onViewAttachedToWindow");
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    System.out.println("------onViewDetachedFromWindow");
                    // Clearing the field here lets a later toastShow build a fresh toast once this
                    // one is off screen.
                    toast = null;
                }
            });


            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }
    public void canceltoast(){
        if(toast != null){
            Log.i("aaaa","canceltoast");
            toast.cancel();
            toast = null;
        }
    }
}
