package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthCredentialCreator implements Parcelable.Creator {
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String field2 = null;
    String field3 = null;
    boolean field4 = false;
    boolean field5 = false;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      char fieldId = (char) header;
      if (fieldId == '\u0002') {
        field2 = SafeParcelReader.createString(parcel, header);
      } else if (fieldId == '\u0003') {
        field3 = SafeParcelReader.createString(parcel, header);
      } else if (fieldId == '\u0004') {
        field4 = SafeParcelReader.readBoolean(parcel, header);
      } else if (fieldId != '\u0005') {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        field5 = SafeParcelReader.readBoolean(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new EmailCredential(field2, field3, field4, field5);
  }

  public final Object[] newArray(int size) {
    return new EmailCredential[size];
  }
}
