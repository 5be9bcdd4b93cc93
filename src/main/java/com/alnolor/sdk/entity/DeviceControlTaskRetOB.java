/*
 * Wraps one multi-device control result as raw JSON text in jsonDetail.
 */
package com.alnolor.sdk.entity;

import java.io.Serializable;

/**
 * 多设备控制任务的执行结果
 */
public class DeviceControlTaskRetOB implements Serializable {
    public String jsonDetail;
}
