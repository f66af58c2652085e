package api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for Firebase Authentication's internal web sign-in credential (sign-in service, not
 * rebuilt) that WebSignInCredential carries: a parcelable with no fields of its own.
 */
public class WebCredential extends AbstractSafeParcelable {
    public static final Parcelable.Creator<WebCredential> CREATOR = new Parcelable.Creator<WebCredential>() {
        public WebCredential createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new WebCredential();
        }

        public WebCredential[] newArray(int size) {
            return new WebCredential[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
