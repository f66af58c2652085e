package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelHelper;
import api.WebCredential;

public final class WebSignInCredentialCreator implements Parcelable.Creator {
  /**
   * Reads fields by id until the end offset. Ids outside 1 to 7 are skipped, and missing fields
   * stay null.
   */
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelHelper.readHeader(parcel);
    String idToken = null;
    String displayName = null;
    String nonce = null;
    WebCredential webCredential = null;
    String email = null;
    String photoUrl = null;
    String tenantId = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch ((char) header) {
        case 1:
          idToken = ParcelHelper.readString(parcel, header);
          break;
        case 2:
          displayName = ParcelHelper.readString(parcel, header);
          break;
        case 3:
          nonce = ParcelHelper.readString(parcel, header);
          break;
        case 4:
          // The nested credential is rebuilt through WebCredential.CREATOR, so its layout must
          // match what writeParcelable wrote.
          webCredential = ParcelHelper.readParcelable(parcel, header, WebCredential.CREATOR);
          break;
        case 5:
          email = ParcelHelper.readString(parcel, header);
          break;
        case 6:
          photoUrl = ParcelHelper.readString(parcel, header);
          break;
        case 7:
          tenantId = ParcelHelper.readString(parcel, header);
          break;
        default:
          ParcelHelper.skipField(parcel, header);
          break;
      }
    }
    ParcelHelper.checkEnd(parcel, end);
    // A missing idToken arrives here as null, and the constructor turns it into an empty string.
    return new WebSignInCredential(idToken, displayName, nonce, webCredential, email, photoUrl, tenantId);
  }

  public final Object[] newArray(int size) {
    return new WebSignInCredential[size];
  }
}
