package com.android.autohome.utils;

public class ChineseUtil {
    //实现阿拉伯数字转中文
    public static String toChineseNumeral(int text){
        String[] s1 ={"零","一","二","三","四","五","六","七","八","九"};
        String[] s2 ={"","十","百","千","万","十","百","千","亿"};
        String result ="";
        int n;// 当前位的数字
        String a = String.valueOf(text);// 用来配合两个数组，子末尾开始对应单位
        StringBuffer t = new StringBuffer();
        for (int i = 0; i < a.length(); i++) {
            n = Integer.parseInt(String.valueOf(a.charAt(i)));//转换成字符整数型
            t.append(s1[n]);
        }
        result = String.valueOf(t);
        // The loop inserts from the end so earlier insert positions stay valid.
        for (int i = result.length(), j = 0; i > 0; i--, j++) {
            result = t.insert(i,s2[j]).toString();
        }
        result = t.toString().trim();
        result = result.replaceAll("零[十百千]", "零").replaceAll("零+万", "万").replaceAll("零+亿", "亿").replaceAll("亿万", "亿").replaceAll("零+", "零");
        if (result.length() > 1) result = result.replaceAll("零$", "");
        if (result.startsWith("一十")) result = result.substring(1);
        return result;
    }
}
