// Stand-in for the Tuya (Thing) smart-home SDK: member list callback.
package com.thingclips.smart.home.sdk.callback;

import com.thingclips.smart.home.sdk.bean.MemberBean;
import java.util.List;

public interface IThingGetMemberListCallback {
    void onSuccess(List<MemberBean> memberBeans);

    void onError(String errorCode, String error);
}
