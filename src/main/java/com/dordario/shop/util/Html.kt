package com.dordario.shop.util

import android.text.Spanned

object Html {
    /**
     * Decodes HTML entities and tags as the platform does in its legacy mode.
     */
    fun fromHtml(source: String): Spanned {
        return android.text.Html.fromHtml(source, android.text.Html.FROM_HTML_MODE_LEGACY)
    }
}
