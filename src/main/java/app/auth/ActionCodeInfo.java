package app.auth;

import parcel.AbstractParcelable;

/**
 * Abstract parcelable base with no members. Subclasses define all state.
 */
public abstract class ActionCodeInfo extends AbstractParcelable {
}
