/*
 * Takes the first line of the QR text, splits it on hyphens and returns the fourth field cut to 12
 * characters. For example, "A-B-C-1234567890ABCD-E" gives "1234567890AB", and fewer than four
 * fields give null.
 */
package com.soltetor.scanner.misc.classes

import kotlin.math.min

object SoltetorQrMatcher {
    private const val MAX_ARTICLE_NO_LENGTH = 12
    private const val DIVIDER = "-"

    fun extractMatchingArticleNumber(
        qrData: String
    ): String? {
        val splitLines = qrData.split("\\r\\n|\\n|\\r".toRegex())
        return splitLines.takeIf { it.isNotEmpty() }?.firstOrNull()?.split(DIVIDER)?.takeIf {
            it.size >= 4
        }?.get(3)?.let { articleNo ->
            articleNo.substring(
                0, min(MAX_ARTICLE_NO_LENGTH, articleNo.length)
            )
        }
    }
}
