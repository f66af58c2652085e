package app.auth;

/**
 * Stand-in for a Firebase Authentication credential (sign-in service, not rebuilt) that
 * EmailAuthCredentialCreator makes from a parcel; nothing reads it back.
 */
public class EmailAuthCredential {
    public EmailAuthCredential(String field1, String field2, String field3, String field4, boolean field5) {
    }
}
