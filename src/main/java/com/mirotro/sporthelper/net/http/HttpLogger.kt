/*
 * OkHttp interceptor that logs one debug line as each request goes down the chain and another when
 * its response returns.
 */
package com.mirotro.sporthelper.net.http

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** 记录每个请求及其响应（方法、地址、状态码、耗时）。 */
class HttpLogger : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d(TAG, "--> ${request.method} ${request.url}")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // Nanoseconds divided by 1,000,000 give whole milliseconds, truncated, so 2,700,000 ns
        // logs as 2ms.
        val tookMs = (System.nanoTime() - start) / 1_000_000
        Log.d(TAG, "<-- ${response.code} ${response.message} ${request.url} (${tookMs}ms)")
        return response
    }

    private companion object {
        const val TAG = "HttpLogger"
    }
}
