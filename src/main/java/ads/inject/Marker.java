/*
 * Declares an empty marker interface with no methods to implement.
 */
package ads.inject;

public interface Marker {
}
