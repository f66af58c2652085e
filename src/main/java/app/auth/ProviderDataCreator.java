package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ProviderDataCreator implements Parcelable.Creator {
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String field1 = null;
    String field2 = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      char fieldId = (char) header;
      if (fieldId == '\u0001') {
        field1 = SafeParcelReader.createString(parcel, header);
      } else if (fieldId != '\u0002') {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        field2 = SafeParcelReader.createString(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ProviderInfo(field1, field2);
  }

  public final Object[] newArray(int size) {
    return new ProviderInfo[size];
  }
}
