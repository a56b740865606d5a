/*
 * Base fragment that resolves view models from the injected factory, scoped either to this
 * fragment or to its host activity.
 */
package com.soltetor.scanner.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.soltetor.scanner.di.Injectable
import com.soltetor.scanner.di.viewmodel.ViewModelFactory
import javax.inject.Inject

abstract class BaseFragment : Fragment(), Injectable {

    @Inject lateinit var viewModelFactory: ViewModelFactory

    @Suppress("NOTHING_TO_INLINE")
    inline fun <reified T : ViewModel> viewModel(): T = ViewModelProvider(this, viewModelFactory).get(T::class.java)

    /**
     * requireActivity throws if the fragment is not attached, and fragments of one activity share
     * the instance.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun <reified T : ViewModel> activityViewModel(): T = ViewModelProvider(requireActivity(), viewModelFactory).get(T::class.java)
}
