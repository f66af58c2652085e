/*
 * Abstract user model that the auth layer works against. Subclasses supply identity, provider
 * data, token response, metadata and the owning app. The setters, attachProviders and copyUser let
 * callers replace that data, and only linkCredential has a body here.
 */
package app.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import parcel.AbstractParcelable;

import java.util.List;
import java.util.Objects;

public abstract class FirebaseUser extends AbstractParcelable implements UserInfo {
  public abstract FirebaseUser attachProviders(List list);

  public abstract FirebaseUser copyUser();

  public abstract String getAccessToken();

  public abstract firebase.FirebaseApp getApp();

  public abstract String getDisplayName();

  public abstract String getEmail();

  public abstract List getMfaInfo();

  public abstract List<? extends UserInfo> getProviderData();

  public abstract String getProviderId();

  public abstract String getRefreshToken();

  public abstract Uri getPhotoUrl();

  public abstract String getTenantId();

  public abstract String getUid();

  public abstract api.TokenResponse getTokenResponse();

  public abstract boolean isAnonymous();

  public abstract metadata.UserMetadata getMetadata();

  public abstract void setProviderData(List list);

  public abstract void setTokenResponse(api.TokenResponse tokenResponse);

  /**
   * Rejects a null credential first. It then passes this user and the credential to the auth
   * instance for getApp() and returns that call's task unchanged.
   */
  public Task<AuthResult> linkCredential(AuthCredential authCredential) {
    Objects.requireNonNull(authCredential, "null reference");
    return FirebaseAuth.getInstance(getApp()).o(this, authCredential);
  }
}
