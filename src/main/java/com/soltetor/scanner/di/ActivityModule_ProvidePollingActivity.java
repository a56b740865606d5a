/*
 * Registers RegisterStatusPollingActivity for Dagger Android injection, even though the module's
 * name mentions only polling. A PerActivity-scoped subcomponent is declared, and its factory is
 * put into the injector map under that activity's class key, where injection looks it up.
 */
package com.soltetor.scanner.di;

import com.soltetor.scanner.features.register.RegisterStatusPollingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ProvidePollingActivity.RegisterStatusPollingActivitySubcomponent.class)
public abstract class ActivityModule_ProvidePollingActivity {
    private ActivityModule_ProvidePollingActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(RegisterStatusPollingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RegisterStatusPollingActivitySubcomponent.Factory builder);

    @PerActivity
    @Subcomponent
    public interface RegisterStatusPollingActivitySubcomponent extends AndroidInjector<RegisterStatusPollingActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RegisterStatusPollingActivity> {
        }
    }
}
