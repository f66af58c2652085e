package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelHelper;

public final class TokenCredentialCreator implements Parcelable.Creator {
  /**
   * Only field id 1 is read and every other id is skipped. A parcel without it yields a
   * TokenHolder with a null token.
   */
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelHelper.readHeader(parcel);
    String token = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      if ((char) header != 1) {
        ParcelHelper.skipField(parcel, header);
      } else {
        token = ParcelHelper.readString(parcel, header);
      }
    }
    ParcelHelper.checkEnd(parcel, end);
    return new TokenHolder(token);
  }

  public final Object[] newArray(int size) {
    return new TokenHolder[size];
  }
}
