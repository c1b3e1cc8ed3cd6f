/*
 * Joins the base and the id with no separator, so the base must end with its own slash:
 * buildUrl(7, "x/") gives "x/7".
 */
package util;

/** Links to a shelter, which open the app on it. */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static String buildUrl(int shelterId, String baseUrl) {
        return baseUrl + shelterId;
    }
}
