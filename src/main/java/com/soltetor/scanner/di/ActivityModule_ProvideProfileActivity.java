/*
 * Registers ProfileActivity for Dagger Android injection. The module declares a PerActivity-scoped
 * subcomponent and binds its factory into the injector map under the ProfileActivity class key,
 * where injection looks it up.
 */
package com.soltetor.scanner.di;

import com.soltetor.scanner.features.profile.ProfileActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ProvideProfileActivity.ProfileActivitySubcomponent.class)
public abstract class ActivityModule_ProvideProfileActivity {
    /**
     * The private constructor keeps this abstract, declaration-only module from being
     * instantiated.
     */
    private ActivityModule_ProvideProfileActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(ProfileActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ProfileActivitySubcomponent.Factory builder);

    @PerActivity
    @Subcomponent
    public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileActivity> {
        }
    }
}
