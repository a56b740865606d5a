/*
 * Registers MainActivity for Dagger Android injection. The module declares a PerActivity-scoped
 * subcomponent and binds its factory into the injector map under the MainActivity class key, where
 * injection looks it up.
 */
package com.soltetor.scanner.di;

import com.soltetor.scanner.features.start.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ProvideMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityModule_ProvideMainActivity {
    private ActivityModule_ProvideMainActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MainActivitySubcomponent.Factory builder);

    @PerActivity
    @Subcomponent
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {
        }
    }
}
