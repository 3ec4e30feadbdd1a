/*
 * Defines two sign-in Api entries, one public and one internal, each pairing a name with its own
 * client builder and client key, plus the profile and email scopes.
 */
package app.core;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class SignInConstants {
  public static final Api.ClientKey signInClientKey = 
    new Api.ClientKey();

  public static final Api.ClientKey internalSignInClientKey = 
    new Api.ClientKey();

  public static final Api.AbstractClientBuilder signInClientBuilder = new SignInClientBuilder();

  static final Api.AbstractClientBuilder internalSignInClientBuilder = new InternalSignInClientBuilder();

  public static final Scope profileScope = new Scope("profile");

  public static final Scope emailScope = new Scope("email");

  /**
   * The builder and key must be declared above this line, because static fields initialise in
   * textual order and would otherwise still be null here.
   */
  public static final Api signInApi = new Api("SignIn.API", signInClientBuilder, signInClientKey);

  public static final Api signInInternalApi = new Api("SignIn.INTERNAL_API", internalSignInClientBuilder, internalSignInClientKey);
}
