package app.auth;

/**
 * Stand-in for a Firebase Authentication token holder (sign-in service, not rebuilt) that
 * TokenCredentialCreator makes from a parcel; nothing reads it back.
 */
public class TokenHolder {
    public TokenHolder(String token) {
    }
}
