/*
 * Creates ViewModels for Android's ViewModelProvider from a Dagger-injected map of ViewModel class
 * to Provider. The exact requested class is looked up first, then a registered subclass of it, and
 * the chosen provider's get supplies the returned instance.
 */
package com.soltetor.scanner.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Reusable

import javax.inject.Inject
import javax.inject.Provider

@Reusable
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // falls back to a binding registered for a subclass of the requested class
        val creator = creators[modelClass] ?: creators.entries.firstOrNull {
            // When several entries match, the first one in the map's iteration order wins.
            modelClass.isAssignableFrom(it.key)
        }?.value ?: throw IllegalArgumentException("unknown model class $modelClass")
        return try {
            @Suppress("UNCHECKED_CAST")
            creator.get() as T
        } catch (e: Exception) {
            throw IllegalStateException("Dagger Component could not be cast", e)
        }
    }
}
