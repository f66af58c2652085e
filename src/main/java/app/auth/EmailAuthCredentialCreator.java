package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelHelper;

public final class EmailAuthCredentialCreator implements Parcelable.Creator {
  /**
   * Reads fields 1 to 5 until the end offset and skips other ids. A missing field 5 leaves the
   * flag false, and missing strings stay null.
   */
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelHelper.readHeader(parcel);
    String field1 = null;
    String field2 = null;
    String field3 = null;
    String field4 = null;
    boolean field5 = false;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      char fieldId = (char) header;
      if (fieldId == 1) {
        field1 = ParcelHelper.readString(parcel, header);
      } else if (fieldId == 2) {
        field2 = ParcelHelper.readString(parcel, header);
      } else if (fieldId == 3) {
        field3 = ParcelHelper.readString(parcel, header);
      } else if (fieldId == 4) {
        field4 = ParcelHelper.readString(parcel, header);
      } else if (fieldId != 5) {
        ParcelHelper.skipField(parcel, header);
      } else {
        field5 = ParcelHelper.readBoolean(parcel, header);
      }
    }
    ParcelHelper.checkEnd(parcel, end);
    return new EmailAuthCredential(field1, field2, field3, field4, field5);
  }

  public final Object[] newArray(int size) {
    return new EmailAuthCredential[size];
  }
}
