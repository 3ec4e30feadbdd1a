package app.core;

import com.google.android.gms.common.api.Scope;

/**
 * Client keys, builders and scopes for the two sign-in APIs. Each API is paired with its own key,
 * so the two must not share a key instance.
 */
public final class SignInConstants {
  public static final ClientApi.ClientKey profileSignInListener = 
    new ClientApi.ClientKey();

  public static final ClientApi.ClientKey identitySignInListener = 
    new ClientApi.ClientKey();

  public static final ClientApi.ClientBuilder signInCallbacks = new SignInClientBuilder();

  static final ClientApi.ClientBuilder internalCallbacks = new InternalSignInClientBuilder();

  public static final Scope profileScope = new Scope("profile");

  public static final Scope emailScope = new Scope("email");

  /**
   * Key and builder are declared above this line so they are already initialised when the API is
   * constructed during class setup.
   */
  public static final ClientApi signInApi = new ClientApi("SignIn.API", signInCallbacks, profileSignInListener);

  public static final ClientApi signInInternalApi = new ClientApi("SignIn.INTERNAL_API", internalCallbacks, identitySignInListener);
}
