/*
 * Abstract safe-parcelable provider whose subclasses supply a provider id and a JSON form.
 */
package app.auth;

import org.json.JSONObject;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class OAuthProvider extends AbstractSafeParcelable {


  public abstract JSONObject toJson();

  public abstract String getProviderId();

}
