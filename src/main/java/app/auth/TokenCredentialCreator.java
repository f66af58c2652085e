/*
 * Rebuilds a TokenHolder from a safe-parcel whose only known field, id 1, is the token string.
 * Every other field is skipped.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TokenCredentialCreator implements Parcelable.Creator {
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Stays null when the parcel has no field 1.
    String token = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      if ((char) header != 1) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        token = SafeParcelReader.createString(parcel, header);
      }
    }
    // Throws unless reading stopped exactly at the object's end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new TokenHolder(token);
  }

  public final Object[] newArray(int size) {
    return new TokenHolder[size];
  }
}
