/*
 * Registers ShoppingCartActivity for Dagger Android injection. The module declares a
 * PerActivity-scoped subcomponent and binds its factory into the injector map under the
 * ShoppingCartActivity class key, where injection looks it up.
 */
package com.soltetor.scanner.di;

import com.soltetor.scanner.features.shoppingcart.ShoppingCartActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ProvideShoppingCartActivity.ShoppingCartActivitySubcomponent.class)
public abstract class ActivityModule_ProvideShoppingCartActivity {
    private ActivityModule_ProvideShoppingCartActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(ShoppingCartActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ShoppingCartActivitySubcomponent.Factory builder);

    @PerActivity
    @Subcomponent
    public interface ShoppingCartActivitySubcomponent extends AndroidInjector<ShoppingCartActivity> {
        /**
         * The empty Factory inherits create from AndroidInjector.Factory, which builds the
         * subcomponent for one ShoppingCartActivity instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ShoppingCartActivity> {
        }
    }
}
