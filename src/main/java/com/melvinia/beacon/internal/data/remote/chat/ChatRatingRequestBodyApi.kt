/*
 * Rating payload pairing optional comments with an integer code; @Keep shields it from shrinking.
 */
package com.melvinia.beacon.internal.data.remote.chat

import androidx.annotation.Keep
import x9.o_2

@Keep
internal data class ChatRatingRequestBodyApi(
    @o_2(name = "comments") val comments: String?,
    @o_2(name = "code") val code: Int
)
