package com.alnolor.sdk.entity;

import java.io.Serializable;

/**
 * 场景任务(定时任务, 控制任务)的基类
 */
public class SceneTaskBase implements Serializable {
}
