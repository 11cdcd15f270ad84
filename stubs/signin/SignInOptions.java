// Stand-in for Google Play services' SignInOptions: the options of a sign-in client.
package signin;

public final class SignInOptions {
    public static final SignInOptions DEFAULT = new SignInOptions();
}
