// Stand-in for the CS2 PPCS P2P native library (com.p2p.pppp_api.PPCS_APIs): no native library or device; the P2P
// layer is never initialised here, so the calls answer ERROR_PPCS_NOT_INITIALIZED.
package com.p2p.pppp_api;

public class PPCS_APIs {
    public static final int ERROR_PPCS_SUCCESSFUL = 0;
    public static final int ERROR_PPCS_NOT_INITIALIZED = -1;

    public static int PPCS_Connect_Break() {
        return ERROR_PPCS_NOT_INITIALIZED;
    }

    public static int PPCS_DeInitialize() {
        return ERROR_PPCS_NOT_INITIALIZED;
    }
}
