/*
 * Lets a ModelCollector add a ProductModel_ configured by a builder block.
 */
package com.soltetor.scanner.features.start

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.product(modelInitializer: ProductModelBuilder.() -> Unit) {
    add(ProductModel_().apply(modelInitializer))
}
