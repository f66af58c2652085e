package app.auth;

/**
 * Stand-in for Firebase Authentication's provider data (sign-in service, not rebuilt) that
 * ProviderDataCreator makes from a parcel; nothing reads it back.
 */
public class ProviderInfo {
    public ProviderInfo(String field1, String field2) {
    }
}
