/*
 * Converts an int to Chinese numerals. It maps each decimal digit to a character, inserts a
 * place-value unit after each digit from the right, then applies regex clean-ups to drop redundant
 * zeros and units.
 */
package com.android.autohome.utils;

public class ChineseUtil {
    //实现阿拉伯数字转中文
    public static String toChineseNumeral(int number){
        String[] digitNames ={"零","一","二","三","四","五","六","七","八","九"};
        String[] unitNames ={"","十","百","千","万","十","百","千","亿"};
        String result ="";
        int n;// 当前位的数字
        String digits = String.valueOf(number);// 用来配合两个数组，子末尾开始对应单位
        StringBuffer builder = new StringBuffer();
        for (int i = 0; i < digits.length(); i++) {
            n = Integer.parseInt(String.valueOf(digits.charAt(i)));//转换成字符整数型
            builder.append(digitNames[n]);
        }
        result = String.valueOf(builder);
        // Inserting right to left means earlier inserts never shift the positions still to be
        // visited. For example, 105 becomes "一零五", then "一零十五", then "一百零十五".
        for (int i = result.length(), j = 0; i > 0; i--, j++) {
            result = builder.insert(i,unitNames[j]).toString();
        }
        result = builder.toString().trim();
        // For example, "一百零十五" becomes "一百零五", because a zero followed by a unit collapses to a
        // single zero.
        result = result.replaceAll("零[十百千]", "零").replaceAll("零+万", "万").replaceAll("零+亿", "亿").replaceAll("亿万", "亿").replaceAll("零+", "零");
        // Removes a trailing zero but keeps the single "零" for 0. For example, 10 goes from "一十零"
        // to "一十", and the next step makes it "十".
        if (result.length() > 1) result = result.replaceAll("零$", "");
        if (result.startsWith("一十")) result = result.substring(1);
        return result;
    }
}
