/*
 * OkHttp interceptor that adds JSON Accept and Content-Type headers to each request before passing
 * it down the chain.
 */
package com.mirotro.sporthelper.net.http

import okhttp3.Interceptor
import okhttp3.Response

/** 为每个请求补上该 JSON 接口共用的请求头；请求里已有的同名头保持不变。 */
class CommonHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        COMMON_HEADERS.forEach { (name, value) ->
            if (request.header(name) == null) builder.header(name, value)
        }
        return chain.proceed(builder.build())
    }

    private companion object {
        val COMMON_HEADERS = listOf(
            "Accept" to "application/json",
            "Content-Type" to "application/json; charset=UTF-8"
        )
    }
}
