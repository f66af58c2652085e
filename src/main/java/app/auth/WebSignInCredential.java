/*
 * Credential that wraps a WebCredential with optional strings: id token, display name, nonce,
 * email, photo URL and tenant id. Instances come from the full constructor, from
 * fromWebSignInCredential with only the WebCredential set, or from WebSignInCredentialCreator
 * reading a parcel. copyCredential rebuilds an instance from the same fields. writeToParcel emits
 * the fields as ids 1 to 7 in the order the creator reads them.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import api.WebCredential;
import api.StringUtils;

import com.google.android.gms.common.internal.Preconditions;

public final class WebSignInCredential extends AuthCredentialBase {
    public static final Parcelable.Creator<WebSignInCredential> CREATOR = new WebSignInCredentialCreator();

    public final String idToken;
    public final String displayName;
    public final String nonce;
    public final WebCredential webCredential;
    public final String email;
    public final String photoUrl;
    public final String tenantId;

    public WebSignInCredential(String idToken, String displayName, String nonce,
                               WebCredential webCredential, String email,
                               String photoUrl, String tenantId) {
        // Read only to make sure StringUtils is initialized
        int init = StringUtils.INIT;
        // A null id token becomes an empty string, so idToken, and getProviderId which returns it,
        // is never null.
        this.idToken = idToken == null ? "" : idToken;
        this.displayName = displayName;
        this.nonce = nonce;
        this.webCredential = webCredential;
        this.email = email;
        this.photoUrl = photoUrl;
        this.tenantId = tenantId;
    }

    public static WebSignInCredential fromWebSignInCredential(WebCredential webSignInCredential) {
        Preconditions.checkNotNull(webSignInCredential, "Must specify a non-null webSignInCredential");
        // Every other field stays null, and idToken becomes empty through the constructor.
        return new WebSignInCredential(null, null, null, webSignInCredential, null, null, null);
    }

    @Override
    public final AuthCredential copyCredential() {
        return new WebSignInCredential(this.idToken, this.displayName, this.nonce, this.webCredential, this.email, this.photoUrl, this.tenantId);
    }

    @Override
    public final String getProviderId() {
        return idToken;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.idToken, false);
        SafeParcelWriter.writeString(parcel, 2, this.displayName, false);
        SafeParcelWriter.writeString(parcel, 3, this.nonce, false);
        // The nested WebCredential is written as its own parcelable under id 4, with flags passed
        // through unchanged.
        SafeParcelWriter.writeParcelable(parcel, 4, this.webCredential, flags, false);
        SafeParcelWriter.writeString(parcel, 5, this.email, false);
        SafeParcelWriter.writeString(parcel, 6, this.photoUrl, false);
        SafeParcelWriter.writeString(parcel, 7, this.tenantId, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
