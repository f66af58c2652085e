package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelHelper;

public final class AuthCredentialCreator implements Parcelable.Creator {
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelHelper.readHeader(parcel);
    String field2 = null;
    String field3 = null;
    boolean field4 = false;
    boolean field5 = false;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      char fieldId = (char) header;
      if (fieldId == '\u0002') {
        field2 = ParcelHelper.readString(parcel, header);
      } else if (fieldId == '\u0003') {
        field3 = ParcelHelper.readString(parcel, header);
      } else if (fieldId == '\u0004') {
        field4 = ParcelHelper.readBoolean(parcel, header);
      } else if (fieldId != '\u0005') {
        ParcelHelper.skipField(parcel, header);
      } else {
        field5 = ParcelHelper.readBoolean(parcel, header);
      }
    }
    ParcelHelper.checkEnd(parcel, end);
    return new EmailCredential(field2, field3, field4, field5);
  }

  public final Object[] newArray(int size) {
    return new EmailCredential[size];
  }
}
