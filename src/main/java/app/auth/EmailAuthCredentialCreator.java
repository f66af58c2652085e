/*
 * Rebuilds an EmailAuthCredential from a safe-parcel. After validating the object header, it reads
 * field headers until the object's end. Ids 1 to 4 go into strings, id 5 into a boolean and other
 * ids are skipped. All five values then go to the constructor in id order.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EmailAuthCredentialCreator implements Parcelable.Creator {
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String field1 = null;
    String field2 = null;
    String field3 = null;
    String field4 = null;
    boolean field5 = false;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The low 16 bits of the header hold the field id, so a header whose low half is 3 fills
      // field3.
      char fieldId = (char) header;
      if (fieldId == 1) {
        field1 = SafeParcelReader.createString(parcel, header);
      } else if (fieldId == 2) {
        field2 = SafeParcelReader.createString(parcel, header);
      } else if (fieldId == 3) {
        field3 = SafeParcelReader.createString(parcel, header);
      } else if (fieldId == 4) {
        field4 = SafeParcelReader.createString(parcel, header);
      } else if (fieldId != 5) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        field5 = SafeParcelReader.readBoolean(parcel, header);
      }
    }
    // Throws if the read position did not land exactly on the object's end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new EmailAuthCredential(field1, field2, field3, field4, field5);
  }

  public final Object[] newArray(int size) {
    return new EmailAuthCredential[size];
  }
}
