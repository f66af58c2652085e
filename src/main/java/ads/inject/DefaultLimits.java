/*
 * Holds a mutable static retry limit that starts at 2.
 */
package ads.inject;

public final class DefaultLimits {
    public static int retryLimit = 2;
}
