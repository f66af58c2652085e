package a7;

/** Stand-in for play-services-auth's CredentialRequestResult (sign-in service, not rebuilt): b() is its credential. */
public class c_2 {
    private Object credential;

    public Object b() {
        return credential;
    }
}
