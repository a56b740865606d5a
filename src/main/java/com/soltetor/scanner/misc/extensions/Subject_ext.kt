/*
 * Lets `subject += value` push the value to subscribers through onNext.
 */
package com.soltetor.scanner.misc.extensions

import io.reactivex.subjects.Subject

operator fun <T> Subject<T>.plusAssign(value: T) {
    onNext(value)
}
