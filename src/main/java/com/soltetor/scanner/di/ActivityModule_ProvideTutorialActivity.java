/*
 * Registers TutorialActivity for Dagger Android injection. The module declares a
 * PerActivity-scoped subcomponent and binds its factory into the injector map under the
 * TutorialActivity class key, where injection looks it up.
 */
package com.soltetor.scanner.di;

import com.soltetor.scanner.features.tutorial.TutorialActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ProvideTutorialActivity.TutorialActivitySubcomponent.class)
public abstract class ActivityModule_ProvideTutorialActivity {
    /**
     * The private constructor keeps this abstract, declaration-only module from being
     * instantiated.
     */
    private ActivityModule_ProvideTutorialActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(TutorialActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            TutorialActivitySubcomponent.Factory builder);

    @PerActivity
    @Subcomponent
    public interface TutorialActivitySubcomponent extends AndroidInjector<TutorialActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TutorialActivity> {
        }
    }
}
