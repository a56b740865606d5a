/*
 * Registers RegisterActivity for Dagger Android injection. The module declares a
 * PerActivity-scoped subcomponent and binds its factory into the injector map under the
 * RegisterActivity class key, where injection looks it up.
 */
package com.soltetor.scanner.di;

import com.soltetor.scanner.features.register.RegisterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ProvideRegisterActivity.RegisterActivitySubcomponent.class)
public abstract class ActivityModule_ProvideRegisterActivity {
    private ActivityModule_ProvideRegisterActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(RegisterActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RegisterActivitySubcomponent.Factory builder);

    @PerActivity
    @Subcomponent
    public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RegisterActivity> {
        }
    }
}
