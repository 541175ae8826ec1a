/*
 * Holds a suggested article's id, url and title, each nullable and null by default.
 */
package com.melvinia.beacon.model

import x9.o_2

internal data class SerializableSuggestedArticle(
    @o_2(name = "id") val id: String? = null,
    @o_2(name = "url") val url: String? = null,
    @o_2(name = "title") val title: String? = null
)
