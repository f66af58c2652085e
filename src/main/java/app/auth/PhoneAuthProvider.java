package app.auth;

import parcel.AbstractParcelable;

/**
 * Abstract parcelable with no members of its own. Subclasses add everything.
 */
public abstract class PhoneAuthProvider extends AbstractParcelable {
}
