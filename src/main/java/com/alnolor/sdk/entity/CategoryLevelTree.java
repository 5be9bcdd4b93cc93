/*
 * Wraps a category tree as raw JSON text kept in jsonDetail.
 */
package com.alnolor.sdk.entity;

import java.io.Serializable;

/**
 * 分类层级树, 服务端返回的树结构原样保存
 */
public class CategoryLevelTree implements Serializable {
    public String jsonDetail;
}
