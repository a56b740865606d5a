/*
 * Registers LanguageActivity for Dagger Android injection. A PerActivity-scoped subcomponent is
 * declared, and its factory is put into the injector map under the LanguageActivity class key, so
 * injecting that activity builds this subcomponent.
 */
package com.soltetor.scanner.di;

import com.soltetor.scanner.features.document.LanguageActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ProvideLanguageActivity.LanguageActivitySubcomponent.class)
public abstract class ActivityModule_ProvideLanguageActivity {
    private ActivityModule_ProvideLanguageActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(LanguageActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LanguageActivitySubcomponent.Factory builder);

    @PerActivity
    @Subcomponent
    public interface LanguageActivitySubcomponent extends AndroidInjector<LanguageActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LanguageActivity> {
        }
    }
}
