/*
 * Converts a List of BleArgsDataBean to a fastjson JSON array string for a greenDAO column and
 * back, so the whole list is stored in one text property.
 */
package com.android.autohome.feature.home.bean;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class EmpPointListConvert implements PropertyConverter<List<BleArgsDataBean>, String> {
    @Override
    public List<BleArgsDataBean> convertToEntityProperty(String databaseValue) {
        return JSON.parseArray(databaseValue,BleArgsDataBean.class);
    }

    @Override
    public String convertToDatabaseValue(List<BleArgsDataBean> entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
