package io.selvimex.android.userinfo.data.api

import ei.a_2
import ei.o_2
import io.selvimex.android.userinfo.data.entities.UserInfoRequest

internal interface UserInfoApi {

    /**
     * Returns no data, so callers learn only whether the call completed.
     */
    @o_2("user/info")
    suspend fun userInfo(@a_2 body: UserInfoRequest)
}
