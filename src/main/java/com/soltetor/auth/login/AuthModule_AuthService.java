/*
 * Registers a Dagger subcomponent for AppAuthenticatorService and binds its factory into a map
 * keyed by class, so Dagger's Android injection can find an injector for that service.
 */
package com.soltetor.auth.login;

import com.soltetor.auth.login.auth.AppAuthenticatorService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AuthModule_AuthService.AppAuthenticatorServiceSubcomponent.class)
public abstract class AuthModule_AuthService {
  private AuthModule_AuthService() {}

  /**
   * The class key must equal the service's runtime class, or the lookup will not find this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(AppAuthenticatorService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AppAuthenticatorServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface AppAuthenticatorServiceSubcomponent
      extends AndroidInjector<AppAuthenticatorService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppAuthenticatorService> {}
  }
}
