/*
 * Abstract safe-parcelable base with no members declared here.
 */
package app.auth;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class PhoneAuthProvider extends AbstractSafeParcelable {
}
