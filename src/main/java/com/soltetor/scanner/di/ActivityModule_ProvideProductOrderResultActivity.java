/*
 * Registers ProductOrderResultActivity, from the shopping cart package, for Dagger Android
 * injection. The module declares a PerActivity-scoped subcomponent and binds its factory into the
 * injector map under that activity's class key, where injection looks it up.
 */
package com.soltetor.scanner.di;

import com.soltetor.scanner.features.shoppingcart.ProductOrderResultActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ProvideProductOrderResultActivity.ProductOrderResultActivitySubcomponent.class)
public abstract class ActivityModule_ProvideProductOrderResultActivity {
    private ActivityModule_ProvideProductOrderResultActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(ProductOrderResultActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ProductOrderResultActivitySubcomponent.Factory builder);

    /**
     * Objects scoped PerActivity here are shared within one injected ProductOrderResultActivity,
     * not across activities.
     */
    @PerActivity
    @Subcomponent
    public interface ProductOrderResultActivitySubcomponent extends AndroidInjector<ProductOrderResultActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProductOrderResultActivity> {
        }
    }
}
