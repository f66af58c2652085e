package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import writer.ParcelWriter;
import common.Checks;

/**
 * Credential carrying a single token under a fixed provider id.
 */
public class GithubAuthCredential extends AuthCredential {
  public static final Parcelable.Creator<GithubAuthCredential> CREATOR = new GithubAuthCredentialCreator();
  public final String token;

  public GithubAuthCredential(String token) {
    Checks.checkNotEmpty(token);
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
    int start = ParcelWriter.beginObject(parcel, 20293);
    // Field id 1 here must match the id the matching creator reads the token from.
    ParcelWriter.writeString(parcel, 1, this.token, false);
    ParcelWriter.endObject(parcel, start);
  }
}
