// Stand-in for Google Play services' ClientSettings: the account, scopes and sign-in options of a client.
package client;

import android.accounts.Account;
import collection.ScopeSet;
import signin.SignInOptions;

public final class ShareParams {
    public final Account account;
    public final ScopeSet scopes;
    public final String packageName;
    public final String className;
    public final SignInOptions signInOptions;

    public ShareParams(Account account, ScopeSet scopes, String packageName, String className,
            SignInOptions signInOptions) {
        this.account = account;
        this.scopes = scopes;
        this.packageName = packageName;
        this.className = className;
        this.signInOptions = signInOptions;
    }
}
