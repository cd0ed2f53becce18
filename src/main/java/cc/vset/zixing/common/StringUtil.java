/*
 * String helpers for full-width to half-width conversion, the literal text null, and single
 * quoting.
 */
package cc.vset.zixing.common;

/**
 * 工具类
 */
public class StringUtil {

    /**
     * 全角半角转换
     *
     * @param input String.
     * @return 半角字符串
     */
    public static String toHalfWidth(String input) {
        if (input == null) {
            return input;
        }

        StringBuilder str = new StringBuilder(input.length());
        char[] input_chr = input.toCharArray();
        for (int i = 0; i < input.length(); i++) {
            // Example: full-width A is 65313, and 65313 minus 65248 gives 65, plain A. The whole
            // range maps onto printable ASCII 33 to 126.
            if (input_chr[i] >= 65281 && input_chr[i] <= 65374) //全角字符之间的差值为65248
                str.append((char) (input_chr[i] - 65248));
            else if (input_chr[i] == 12288) //Unicode编码中空格在全角和半角中是不一样的，12288是全角字符空格，'\u0020是半角字符空格
                str.append('\u0020');
            else
                str.append(input_chr[i]);
        }
        return str.toString();
    }

    /**
     * null字符串转空串""
     *
     * @param str
     * @return 不是null字符串时返回原值,是null字符串返回""
     */
    public static String nullToEmpty(String str) {
        // Only the four-letter text null becomes empty; a real null reference is returned as null.
        return "null".equals(str) ? "" : str;
    }

    /**
     * 在字符串两边加单引号
     *
     * @param obj
     * @return
     */
    public static String quote(Object obj) {
        if (obj != null) {
            // A quote at either end counts as already quoted, so 'abc is returned unchanged rather
            // than closed.
            if (obj.toString().startsWith("'") || obj.toString().endsWith("'")) {
                return obj.toString();
            }
            return "'" + obj.toString() + "'";
        }
        return "";
    }

}
