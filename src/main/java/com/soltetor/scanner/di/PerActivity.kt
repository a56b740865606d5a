/*
 * Runtime-retained Dagger scope; a binding marked with it is cached once per component carrying
 * this scope.
 */
package com.soltetor.scanner.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
