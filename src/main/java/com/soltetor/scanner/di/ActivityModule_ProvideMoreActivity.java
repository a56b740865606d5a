/*
 * Registers MoreActivity for Dagger Android injection. The module declares a PerActivity-scoped
 * subcomponent and binds its factory into the injector map under the MoreActivity class key, where
 * injection looks it up.
 */
package com.soltetor.scanner.di;

import com.soltetor.scanner.features.more.MoreActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ProvideMoreActivity.MoreActivitySubcomponent.class)
public abstract class ActivityModule_ProvideMoreActivity {
    /**
     * The private constructor keeps this abstract, declaration-only module from being
     * instantiated.
     */
    private ActivityModule_ProvideMoreActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(MoreActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MoreActivitySubcomponent.Factory builder);

    @PerActivity
    @Subcomponent
    public interface MoreActivitySubcomponent extends AndroidInjector<MoreActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MoreActivity> {
        }
    }
}
