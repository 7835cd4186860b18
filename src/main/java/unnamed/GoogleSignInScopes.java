/*
 * Exposes one shared RxFunctions instance and creates the profile and email sign-in Scopes at
 * class load.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class GoogleSignInScopes {
    public static final RxFunctions signInClient = new RxFunctions(0);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
