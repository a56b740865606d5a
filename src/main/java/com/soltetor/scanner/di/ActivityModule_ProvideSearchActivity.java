/*
 * Registers SearchActivity for Dagger Android injection. The module declares a PerActivity-scoped
 * subcomponent and binds its factory into the injector map under the SearchActivity class key,
 * where injection looks it up.
 */
package com.soltetor.scanner.di;

import com.soltetor.scanner.features.search.SearchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ProvideSearchActivity.SearchActivitySubcomponent.class)
public abstract class ActivityModule_ProvideSearchActivity {
    private ActivityModule_ProvideSearchActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(SearchActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SearchActivitySubcomponent.Factory builder);

    /**
     * Bindings requested as PerActivity inside this subcomponent live as long as one injected
     * SearchActivity.
     */
    @PerActivity
    @Subcomponent
    public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchActivity> {
        }
    }
}
