// Stand-in for the Kotlin Ref.BooleanRef that tells whether a prompt's outcome was already sent.
package auth;

public final class AuthState {
    public boolean handled;
}
