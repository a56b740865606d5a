/*
 * DSL helpers that let an EpoxyController build block create, configure and add profile button and
 * item models in one call.
 */
package com.soltetor.scanner.features.profile

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.profileButton(modelInitializer: ProfileButtonModelBuilder.() -> Unit) {
  add(ProfileButtonModel_().apply(modelInitializer))
}

inline fun ModelCollector.profileItem(modelInitializer: ProfileItemModelBuilder.() -> Unit) {
  add(ProfileItemModel_().apply(modelInitializer))
}
