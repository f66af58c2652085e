/*
 * Empty abstract layer between AuthCredential and subclasses such as WebSignInCredential.
 */
package app.auth;

public abstract class AuthCredentialBase extends AuthCredential {
}
