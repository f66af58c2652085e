/*
 * Credential holding one non-empty token for the github.com provider. It copies itself from that
 * token and writes the token as safe-parcel field 1.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.Preconditions;

public class GithubAuthCredential extends AuthCredential {
  public static final Parcelable.Creator<GithubAuthCredential> CREATOR = new GithubAuthCredentialCreator();
  public final String token;

  public GithubAuthCredential(String token) {
    // Throws on a null or empty token, so every instance holds a usable string.
    Preconditions.checkNotEmpty(token);
    this.token = token;
  }

  @Override
  public final AuthCredential copyCredential() {
    return new GithubAuthCredential(this.token);
  }

  @Override
  public String getProviderId() {
    return "github.com";
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeString(parcel, 1, this.token, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
