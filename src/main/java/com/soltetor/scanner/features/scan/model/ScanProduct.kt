/*
 * Scan row holding a Product fetched for a scanned code.
 */
package com.soltetor.scanner.features.scan.model

import com.soltetor.storage.entity.Product

data class ScanProduct(val product: Product) : ScanItem()
