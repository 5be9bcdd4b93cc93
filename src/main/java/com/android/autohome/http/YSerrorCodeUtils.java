/*
 * Maps an error code string to a YsCodeBean that holds a success flag and a message from the
 * activity's string resources.
 */
package com.android.autohome.http;

import com.android.autohome.R;
import com.android.autohome.bean.YsCodeBean;
import com.android.autohome.feature.base.BaseActivity;

public class YSerrorCodeUtils {
    /**
     * Three codes give true with shebeiweibeitianjia; "20017" and "20029" give false with
     * shebeiyibeitianjia, and "20018" gives false with its own message. Any other code, for
     * example "99999", gives false with an empty message. A null code throws, since a switch on a
     * String calls hashCode.
     */
    public static YsCodeBean isSuccess(BaseActivity activity, String errorCode){
        YsCodeBean ysCodeBean=new YsCodeBean();
        switch (errorCode) {
            case "20002":
            case "20007":
            case "20023":
                ysCodeBean.setMessage(activity.getString(R.string.shebeiweibeitianjia));
                ysCodeBean.setSuccess(true);
                break;

            case "20017":
            case "20029":
                ysCodeBean.setMessage(activity.getString(R.string.shebeiyibeitianjia));
                ysCodeBean.setSuccess(false);
                break;
            case "20018":
                ysCodeBean.setMessage(activity.getString(R.string.shebeizhengzaichongzhizhong));
                ysCodeBean.setSuccess(false);
                break;
            default:
                ysCodeBean.setSuccess(false);
                ysCodeBean.setMessage("");
                break;
        }
        return ysCodeBean;
    }
}
