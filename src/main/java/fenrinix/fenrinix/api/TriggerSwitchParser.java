/*
 * Turns a trimmed string into an int, returning the caller's default for null or unparseable text.
 */
package fenrinix.fenrinix.api;

/**
 * 把事件/开关的字符串值解析为整数, 不能解析时返回默认值
 */
public final class TriggerSwitchParser {

    private TriggerSwitchParser() {
    }

    public static int parseInt(String value, int defaultValue) {
        if (value == null) return defaultValue;
        try {
            // Trimming first lets " 42 " parse as 42.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            // Text beyond int range, such as 2147483648, also throws here and returns the default.
            return defaultValue;
        }
    }
}
