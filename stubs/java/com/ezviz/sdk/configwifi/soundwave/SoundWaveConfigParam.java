// Stand-in for the EZVIZ Wi-Fi config SDK sound-wave parameters.
package com.ezviz.sdk.configwifi.soundwave;

import com.ezviz.sdk.configwifi.common.BaseConfigParam;

public class SoundWaveConfigParam extends BaseConfigParam {
}
