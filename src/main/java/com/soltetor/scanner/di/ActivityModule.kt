/*
 * Declares a Dagger Android module that generates one subcomponent injector per listed activity,
 * so each activity can be injected with app-graph bindings plus bindings scoped to its own
 * instance. Every entry carries PerActivity, so bindings with that scope live as long as one
 * activity's subcomponent. AppComponent lists this module, which is how these injector factories
 * reach the dispatching injector.
 */
package com.soltetor.scanner.di

import com.soltetor.scanner.features.detail.ProductDetailActivity
import com.soltetor.scanner.features.document.CertificateActivity
import com.soltetor.scanner.features.document.LanguageActivity
import com.soltetor.scanner.features.login.LoginActivity
import com.soltetor.scanner.features.more.MoreActivity
import com.soltetor.scanner.features.profile.ProfileActivity
import com.soltetor.scanner.features.register.RegisterActivity
import com.soltetor.scanner.features.register.RegisterStatusPollingActivity
import com.soltetor.scanner.features.scan.ScanActivity
import com.soltetor.scanner.features.search.SearchActivity
import com.soltetor.scanner.features.shoppingcart.ProductOrderResultActivity
import com.soltetor.scanner.features.shoppingcart.ShoppingCartActivity
import com.soltetor.scanner.features.start.MainActivity
import com.soltetor.scanner.features.tutorial.TutorialActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface ActivityModule {

    /**
     * ContributesAndroidInjector makes Dagger generate a subcomponent and injector factory for the
     * return type; app code never calls these methods.
     */
    @PerActivity
    @ContributesAndroidInjector
    fun provideMainActivity(): MainActivity

    @PerActivity
    @ContributesAndroidInjector
    fun provideLoginActivity(): LoginActivity

    @PerActivity
    @ContributesAndroidInjector
    fun provideRegisterActivity(): RegisterActivity

    @PerActivity
    @ContributesAndroidInjector
    fun providePollingActivity(): RegisterStatusPollingActivity

    @PerActivity
    @ContributesAndroidInjector
    fun provideTutorialActivity(): TutorialActivity

    @PerActivity
    @ContributesAndroidInjector
    fun provideScanActivity(): ScanActivity

    @PerActivity
    @ContributesAndroidInjector
    fun provideProductDetailActivity(): ProductDetailActivity

    @PerActivity
    @ContributesAndroidInjector
    fun provideShoppingCartActivity(): ShoppingCartActivity

    @PerActivity
    @ContributesAndroidInjector
    fun provideMoreActivity(): MoreActivity

    @PerActivity
    @ContributesAndroidInjector
    fun provideProductOrderResultActivity(): ProductOrderResultActivity

    @PerActivity
    @ContributesAndroidInjector
    fun provideProfileActivity(): ProfileActivity

    @PerActivity
    @ContributesAndroidInjector
    fun provideSearchActivity(): SearchActivity

    @PerActivity
    @ContributesAndroidInjector
    fun provideCertificateActivity(): CertificateActivity

    /**
     * A new activity needs an entry like these, or injecting it fails at runtime because no
     * injector factory is bound for its class.
     */
    @PerActivity
    @ContributesAndroidInjector
    fun provideLanguageActivity(): LanguageActivity
}
