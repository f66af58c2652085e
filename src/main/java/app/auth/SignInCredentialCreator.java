/*
 * Rebuilds a SignInCredential from a safe-parcel. It validates the object header, then reads field
 * headers until the object's end and dispatches on each field id. Ids 1 to 4, 6, 8 and 10 are
 * strings, 5 and 7 are booleans and 9 is an int. All ten values reach the constructor in id order.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInCredentialCreator implements Parcelable.Creator {
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String field1 = null;
    String field2 = null;
    String field3 = null;
    String field4 = null;
    String field6 = null;
    String field8 = null;
    String field10 = null;
    boolean field5 = false;
    boolean field7 = false;
    // Fields absent from the parcel keep these defaults: null strings, false and 0.
    int field9 = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // Casting to char keeps the low 16 bits, which hold the field id. A header whose low half is
      // 9 therefore routes to readInt.
      switch ((char) header) {
        case 1:
          field1 = SafeParcelReader.createString(parcel, header);
          break;
        case 2:
          field2 = SafeParcelReader.createString(parcel, header);
          break;
        case 3:
          field3 = SafeParcelReader.createString(parcel, header);
          break;
        case 4:
          field4 = SafeParcelReader.createString(parcel, header);
          break;
        case 5:
          field5 = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 6:
          field6 = SafeParcelReader.createString(parcel, header);
          break;
        case 7:
          field7 = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 8:
          field8 = SafeParcelReader.createString(parcel, header);
          break;
        case 9:
          field9 = SafeParcelReader.readInt(parcel, header);
          break;
        case 10:
          field10 = SafeParcelReader.createString(parcel, header);
          break;
        default:
          // Ids outside 1 to 10 are skipped by their encoded size, so extra fields from a newer
          // writer do not break reading.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new SignInCredential(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10);
  }

  public final Object[] newArray(int size) {
    return new SignInCredential[size];
  }
}
