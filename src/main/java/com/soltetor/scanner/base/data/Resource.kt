/*
 * Sealed states of a loaded value: in progress, failed with a throwable, or succeeded.
 */
package com.soltetor.scanner.base.data

sealed class Resource<T> {
    class Loading<T> : Resource<T>()
    class Error<T>(val error: Throwable) : Resource<T>() {
        constructor(errorMessage: String) : this(Throwable(errorMessage))
    }
    class Success<T>(val data: T) : Resource<T>()
}
