package com.soltetor.scanner.features.document

import com.airbnb.epoxy.ModelCollector

// Generated code from Epoxy Model Processor

inline fun ModelCollector.document(modelInitializer: DocumentModelBuilder.() -> Unit) {
    // Applies the initializer to a fresh model, then adds it to the collector.
    add(DocumentModel_().apply(modelInitializer))
}
