package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Stand-in for Firebase Authentication's parcel creator of GithubAuthCredential (sign-in service,
 * not rebuilt): reads back the token that GithubAuthCredential writes as field 1.
 */
public final class GithubAuthCredentialCreator implements Parcelable.Creator<GithubAuthCredential> {
    public GithubAuthCredential createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String token = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                token = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GithubAuthCredential(token);
    }

    public GithubAuthCredential[] newArray(int size) {
        return new GithubAuthCredential[size];
    }
}
