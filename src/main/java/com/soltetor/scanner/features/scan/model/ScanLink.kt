/*
 * Scan row for a matching URL; data class equality compares webUrl.
 */
package com.soltetor.scanner.features.scan.model

data class ScanLink(val webUrl: String) : ScanItem()
