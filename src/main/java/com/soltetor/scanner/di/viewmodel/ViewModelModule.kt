/*
 * Binds ViewModelFactory as the ViewModelProvider.Factory and fills the class-keyed map it reads
 * with nine feature ViewModels. Each @Binds/@IntoMap/@ViewModelKey method adds one entry whose key
 * is the ViewModel class and whose value is a Provider built from Dagger's binding for that
 * concrete type. A new ViewModel needs its own method of this form; without one,
 * ViewModelFactory.create throws IllegalArgumentException unless a registered subclass of the
 * requested class is found.
 */
package com.soltetor.scanner.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.soltetor.scanner.features.detail.ProductDetailViewModel
import com.soltetor.scanner.features.document.DocumentViewModel
import com.soltetor.scanner.features.login.LoginActivityViewModel
import com.soltetor.scanner.features.profile.ProfileViewModel
import com.soltetor.scanner.features.register.RegisterActivityViewModel
import com.soltetor.scanner.features.scan.ScanViewModel
import com.soltetor.scanner.features.search.SearchViewModel
import com.soltetor.scanner.features.shoppingcart.ShoppingCartViewModel
import com.soltetor.scanner.features.start.MainViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * Dagger rejects duplicate map keys when it builds the component, so each class can be bound
     * only once across these methods.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DocumentViewModel::class)
    abstract fun bindDocumentViewModel(viewModel: DocumentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginActivityViewModel::class)
    abstract fun bindLoginViewModel(viewModel: LoginActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun bindMainViewModel(viewModel: MainViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProductDetailViewModel::class)
    abstract fun bindProductDetailViewModel(viewModel: ProductDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    abstract fun bindProfileViewModel(viewModel: ProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RegisterActivityViewModel::class)
    abstract fun bindRegisterViewModel(viewModel: RegisterActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ScanViewModel::class)
    abstract fun bindScanViewModel(viewModel: ScanViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SearchViewModel::class)
    abstract fun bindSearchViewModel(viewModel: SearchViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ShoppingCartViewModel::class)
    abstract fun bindShoppingCartViewModel(viewModel: ShoppingCartViewModel): ViewModel
}
