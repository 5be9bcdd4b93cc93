/*
 * Wraps one device linkage as raw JSON text kept in jsonDetail.
 */
package com.alnolor.sdk.entity;

import java.io.Serializable;

/**
 * 设备联动
 */
public class DeviceLinkage implements Serializable {
    public String jsonDetail;
}
