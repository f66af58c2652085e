package d4;

/** Stand-in for the Facebook SDK's FacebookCallback (sign-in service, not rebuilt). */
public interface e_2<T> {
}
