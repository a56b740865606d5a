/*
 * Registers ScanActivity for Dagger Android injection. The module declares a PerActivity-scoped
 * subcomponent and binds its factory into the injector map under the ScanActivity class key, where
 * injection looks it up.
 */
package com.soltetor.scanner.di;

import com.soltetor.scanner.features.scan.ScanActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ProvideScanActivity.ScanActivitySubcomponent.class)
public abstract class ActivityModule_ProvideScanActivity {
    private ActivityModule_ProvideScanActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(ScanActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ScanActivitySubcomponent.Factory builder);

    @PerActivity
    @Subcomponent
    public interface ScanActivitySubcomponent extends AndroidInjector<ScanActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ScanActivity> {
        }
    }
}
