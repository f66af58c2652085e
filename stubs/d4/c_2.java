package d4;

/** Stand-in for the Facebook SDK's CallbackManager (sign-in service, not rebuilt). */
public interface c_2 {
}
