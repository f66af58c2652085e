package app.auth;

import org.json.JSONObject;

import parcel.AbstractParcelable;

/**
 * Abstract provider whose subclasses supply its JSON form and provider id.
 */
public abstract class OAuthProvider extends AbstractParcelable {


  public abstract JSONObject toJson();

  public abstract String getProviderId();

}
