/*
 * Empty type that MixedListAdapter's default row branch casts items to.
 */
package app.quiz2;

public class Placeholder {
}
