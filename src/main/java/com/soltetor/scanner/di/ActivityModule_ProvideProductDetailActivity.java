/*
 * Registers ProductDetailActivity for Dagger Android injection. The module declares a
 * PerActivity-scoped subcomponent and binds its factory into the injector map under the
 * ProductDetailActivity class key, where injection looks it up.
 */
package com.soltetor.scanner.di;

import com.soltetor.scanner.features.detail.ProductDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ProvideProductDetailActivity.ProductDetailActivitySubcomponent.class)
public abstract class ActivityModule_ProvideProductDetailActivity {
    private ActivityModule_ProvideProductDetailActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(ProductDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ProductDetailActivitySubcomponent.Factory builder);

    @PerActivity
    @Subcomponent
    public interface ProductDetailActivitySubcomponent extends AndroidInjector<ProductDetailActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProductDetailActivity> {
        }
    }
}
