// Stand-in for the EZVIZ Wi-Fi config SDK AP (device hotspot) parameters.
package com.ezviz.sdk.configwifi.ap;

import com.ezviz.sdk.configwifi.common.BaseConfigParam;

public class ApConfigParam extends BaseConfigParam {
}
