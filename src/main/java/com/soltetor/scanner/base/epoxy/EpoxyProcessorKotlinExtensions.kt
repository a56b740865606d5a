package com.soltetor.scanner.base.epoxy

import com.airbnb.epoxy.ModelCollector

// It allows for the epoxy models to be nested in Kotlin using the lambda DSL.


fun ModelCollector.empty(modelInitializer: EmptyModelBuilder.() -> Unit) {
  // The initializer runs on a new EmptyModel_ before it is added, so the collector receives a
  // fully set model.
  add(
    EmptyModel_()
      .apply(modelInitializer)
  )
}

fun ModelCollector.error(modelInitializer: ErrorModelBuilder.() -> Unit) {
  add(
    ErrorModel_()
      .apply(modelInitializer)
  )
}

fun ModelCollector.header(modelInitializer: HeaderModelBuilder.() -> Unit) {
  add(
    HeaderModel_()
      .apply(modelInitializer)
  )
}

fun ModelCollector.loading(modelInitializer: LoadingModelBuilder.() -> Unit) {
  add(
    LoadingModel_()
      .apply(modelInitializer)
  )
}
