package app.auth;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for Firebase Authentication's AuthCredential (sign-in service, not rebuilt) as the
 * decompiled credentials in app/auth extend it: a parcelable credential that names its provider and
 * copies itself.
 */
public abstract class AuthCredential extends AbstractSafeParcelable {
    public abstract String getProviderId();

    public abstract AuthCredential copyCredential();
}
