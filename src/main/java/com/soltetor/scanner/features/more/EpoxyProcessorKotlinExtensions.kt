/*
 * Adds a SimpleTextViewModel_, set up by the builder lambda, to the collector.
 */
package com.soltetor.scanner.features.more

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.simpleTextView(modelInitializer: SimpleTextViewModelBuilder.() -> Unit) {
    add(SimpleTextViewModel_().apply(modelInitializer))
}
