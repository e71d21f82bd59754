/*
 * Null-tolerant string checks and cuts used by the share and id helpers. Null or empty input is
 * returned unchanged by the two cutting methods, and it counts as blank.
 */
package com.fenneLin.activityComm;

public final class StringUtils {

    /**
     * Returns the text after the last separator, or "" when the separator is absent; for example
     * "a/b/c" with '/' gives "c".
     */
    public static String substringAfterLast(String value, char separator) {
        if (isEmptyString(value))
            return value;
        int pos = value.lastIndexOf(separator);
        if (pos < 0) {
            return "";
        }
        return value.substring(pos + 1);
    }

    public static boolean isNotBlankText(String text) {
        return !isBlankText(text);
    }

    public static boolean isBlankText(String text) {
        if (isEmptyString(text))
            return true;
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Drops everything from the first '?'; for example "p/x?a=1" becomes "p/x".
     */
    public static String stripQuery(String uri) {
        if (!isEmptyString(uri)) {
            int pos = uri.indexOf('?');
            if (pos >= 0) {
                uri = uri.substring(0, pos);
            }
        }

        return uri;
    }

    private static boolean isEmptyString(String text) {
        return (text == null || text.length() == 0);
    }
}
