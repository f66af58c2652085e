/*
 * Reverses WebSignInCredential.writeToParcel. It reads field headers until the validated object
 * end, maps ids 1 to 7 onto the seven constructor arguments and skips any other id.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import api.WebCredential;

public final class WebSignInCredentialCreator implements Parcelable.Creator {
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String idToken = null;
    String displayName = null;
    String nonce = null;
    WebCredential webCredential = null;
    String email = null;
    String photoUrl = null;
    // A field missing from the parcel stays null, and the constructor then turns a null idToken
    // into an empty string.
    String tenantId = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch ((char) header) {
        case 1:
          idToken = SafeParcelReader.createString(parcel, header);
          break;
        case 2:
          displayName = SafeParcelReader.createString(parcel, header);
          break;
        case 3:
          nonce = SafeParcelReader.createString(parcel, header);
          break;
        case 4:
          // Field 4 is a nested object decoded through WebCredential.CREATOR rather than a string.
          webCredential = SafeParcelReader.createParcelable(parcel, header, WebCredential.CREATOR);
          break;
        case 5:
          email = SafeParcelReader.createString(parcel, header);
          break;
        case 6:
          photoUrl = SafeParcelReader.createString(parcel, header);
          break;
        case 7:
          tenantId = SafeParcelReader.createString(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Throws if the last field read did not end exactly at the object's end, which catches a
    // mis-sized field.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new WebSignInCredential(idToken, displayName, nonce, webCredential, email, photoUrl, tenantId);
  }

  public final Object[] newArray(int size) {
    return new WebSignInCredential[size];
  }
}
