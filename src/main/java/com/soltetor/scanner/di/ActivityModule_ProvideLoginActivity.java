/*
 * Registers LoginActivity for Dagger Android injection. The module declares a PerActivity-scoped
 * subcomponent and binds its factory into the injector map under the LoginActivity class key,
 * where injection looks it up.
 */
package com.soltetor.scanner.di;

import com.soltetor.scanner.features.login.LoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ProvideLoginActivity.LoginActivitySubcomponent.class)
public abstract class ActivityModule_ProvideLoginActivity {
    private ActivityModule_ProvideLoginActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(LoginActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LoginActivitySubcomponent.Factory builder);

    /**
     * Bindings requested as PerActivity inside this subcomponent live as long as one injected
     * LoginActivity.
     */
    @PerActivity
    @Subcomponent
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginActivity> {
        }
    }
}
