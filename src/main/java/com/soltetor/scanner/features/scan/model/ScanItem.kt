/*
 * Common base type for rows in the scan list: links and products.
 */
package com.soltetor.scanner.features.scan.model

open class ScanItem
