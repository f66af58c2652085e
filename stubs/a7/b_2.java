package a7;

/** Stand-in for play-services-auth's CredentialRequestResponse (sign-in service, not rebuilt): a is its result. */
public class b_2 {
    public Object a;
}
