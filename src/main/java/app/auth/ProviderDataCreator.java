package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelHelper;

public final class ProviderDataCreator implements Parcelable.Creator {
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelHelper.readHeader(parcel);
    String field1 = null;
    String field2 = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      char fieldId = (char) header;
      if (fieldId == '\u0001') {
        field1 = ParcelHelper.readString(parcel, header);
      } else if (fieldId != '\u0002') {
        ParcelHelper.skipField(parcel, header);
      } else {
        field2 = ParcelHelper.readString(parcel, header);
      }
    }
    ParcelHelper.checkEnd(parcel, end);
    return new ProviderInfo(field1, field2);
  }

  public final Object[] newArray(int size) {
    return new ProviderInfo[size];
  }
}
