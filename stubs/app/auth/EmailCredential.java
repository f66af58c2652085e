package app.auth;

/**
 * Stand-in for a Firebase Authentication credential (sign-in service, not rebuilt) that
 * AuthCredentialCreator makes from a parcel; nothing reads it back.
 */
public class EmailCredential {
    public EmailCredential(String field2, String field3, boolean field4, boolean field5) {
    }
}
