package k4;

/** Stand-in for the Facebook SDK's LoginResult (sign-in service, not rebuilt). */
public class e_2 {
}
