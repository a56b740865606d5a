/*
 * Property delegate for an EpoxyController. Assigning a value that differs by equals stores it,
 * calls onNewValue, then requests a model rebuild, while an equal assignment does nothing.
 */
package com.soltetor.scanner.base.epoxy

import com.airbnb.epoxy.EpoxyController

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class EpoxyField<T>(
    private var value: T,
    private val onNewValue: (T) -> Unit = { }
) : ReadWriteProperty<EpoxyController, T> {
    override fun getValue(thisRef: EpoxyController, property: KProperty<*>): T = value

    override fun setValue(thisRef: EpoxyController, property: KProperty<*>, value: T) {
        if (this.value != value) {
            this.value = value
            onNewValue(value)
            thisRef.requestModelBuild()
        }
    }
}
