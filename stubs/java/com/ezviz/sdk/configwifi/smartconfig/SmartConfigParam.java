// Stand-in for the EZVIZ Wi-Fi config SDK smart-config parameters.
package com.ezviz.sdk.configwifi.smartconfig;

import com.ezviz.sdk.configwifi.common.BaseConfigParam;

public class SmartConfigParam extends BaseConfigParam {
}
