/*
 * Registers CertificateActivity for Dagger Android injection. A PerActivity-scoped subcomponent is
 * declared, and its factory is bound into the injector map under the CertificateActivity class
 * key, so injecting that activity builds this subcomponent.
 */
package com.soltetor.scanner.di;

import com.soltetor.scanner.features.document.CertificateActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ProvideCertificateActivity.CertificateActivitySubcomponent.class)
public abstract class ActivityModule_ProvideCertificateActivity {
    /**
     * The private constructor keeps this declaration-only module from being instantiated.
     */
    private ActivityModule_ProvideCertificateActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(CertificateActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CertificateActivitySubcomponent.Factory builder);

    @PerActivity
    @Subcomponent
    public interface CertificateActivitySubcomponent extends AndroidInjector<CertificateActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CertificateActivity> {
        }
    }
}
