package app.auth;

/**
 * Stand-in for a Firebase Authentication sign-in credential (sign-in service, not rebuilt) that
 * SignInCredentialCreator makes from a parcel; nothing reads it back.
 */
public class SignInCredential {
    public SignInCredential(String field1, String field2, String field3, String field4, boolean field5,
                            String field6, boolean field7, String field8, int field9, String field10) {
    }
}
