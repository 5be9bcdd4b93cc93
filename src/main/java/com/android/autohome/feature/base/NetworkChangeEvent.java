/*
 * Carries one connectivity flag over EventBus; BaseActivity hands isConnected to its network
 * check.
 */
package com.android.autohome.feature.base;

/**
 * <pre>
 *     desc   : 网络改变通知
 * </pre>
 */

public class NetworkChangeEvent {
    public boolean isConnected;

    public NetworkChangeEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }
}
