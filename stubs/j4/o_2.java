package j4;

/** Stand-in for the Facebook SDK's Validate (sign-in service, not rebuilt): d checks the SDK was set up. */
public final class o_2 {
    public static void d() {
        if (com.facebook.e_2.i == null) {
            throw new d4.g_2("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
    }
}
