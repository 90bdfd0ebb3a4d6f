package com.mirotro.sporthelper.net.http

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * HTTP 网络层初始化入口。
 *
 * 用法：
 * ```kotlin
 * // Application.onCreate
 * NetworkManager.init(applicationContext)
 *
 * // 业务侧：拿 Service 实例调用
 * val api: MyApi = NetworkManager.createService()        // reified 版本
 * val api = NetworkManager.createService(MyApi::class.java) // 显式版本
 * ```
 */
object NetworkManager {

    private lateinit var okHttpClient: OkHttpClient
    private lateinit var retrofit: Retrofit
    private lateinit var gson: Gson

    /**
     * Volatile because createService and gson() read this flag without taking the init lock.
     */
    @Volatile
    private var initialized: Boolean = false

    /**
     * 初始化网络层。**必须在 [Application.onCreate] 中调用**。
     *
     * @param context application context（当前未使用）
     * @param baseUrl API 根地址。**末尾必须带 `/`**
     *   （Retrofit 约定，否则抛 IllegalArgumentException）
     * @param enableLog 是否启用 [HttpLogger]，默认开启
     *
     * 注意：已初始化后再次调用会直接返回，不会重建 OkHttpClient / Retrofit 实例。
     */
    @Synchronized
    fun init(
        context: Context,
        baseUrl: String = DEFAULT_BASE_URL,
        enableLog: Boolean = true,
    ) {
        // A later call with a different baseUrl or enableLog is ignored, and the first settings
        // stay.
        if (initialized) return

        // 1. 自定义 Gson（lenient）
        gson = GsonBuilder()
            .setLenient()
            .create()

        // 2. 拦截器链（顺序重要）：
        //    HttpLogger（先记原始请求）→ CommonHeaderInterceptor（公共头）
        val interceptors = buildList<Interceptor> {
            if (enableLog) add(HttpLogger())
            add(CommonHeaderInterceptor())
        }

        // 3. OkHttpClient
        val clientBuilder = OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .writeTimeout(15L, TimeUnit.SECONDS)
            // callTimeout 是整个调用的总上限，独立于上面三个单次 timeout
            .callTimeout(30L, TimeUnit.SECONDS)
        interceptors.forEach { clientBuilder.addInterceptor(it) }
        okHttpClient = clientBuilder.build()

        // 4. Retrofit
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        // Keep this write last. The volatile flag turns true only after all three fields are
        // assigned, so a thread that reads true here also sees them built.
        initialized = true
    }

    /**
     * 拿到指定接口的 Retrofit Service 实例。
     *
     * @throws IllegalStateException 若尚未 [init]
     */
    fun <T> createService(serviceClass: Class<T>): T {
        // Without this check, an unset lateinit retrofit would fail with
        // UninitializedPropertyAccessException instead.
        check(initialized) {
            "NetworkManager 必须先在 Application.onCreate 中调用 init() 初始化"
        }
        return retrofit.create(serviceClass)
    }

    /**
     * reified 版本——更简洁，**业务侧首选**。
     *
     * ```kotlin
     * val api: MyApi = NetworkManager.createService()
     * ```
     */
    inline fun <reified T> createService(): T = createService(T::class.java)

    /** 测试用——重置内部状态，下次 init 会重新初始化。**业务侧不要调用**。 */
    @Synchronized
    fun resetForTest() {
        // Only the flag is cleared. The old client and Retrofit stay until the next init
        // overwrites them, and services created earlier keep using the old Retrofit.
        initialized = false
    }

    /** 测试 / debug 用——拿到 Gson 实例。**业务侧不要调用**。 */
    fun gson(): Gson {
        check(initialized) { "NetworkManager 必须先 init() 后才能使用 gson()" }
        return gson
    }

    private const val DEFAULT_BASE_URL = "https://app.sport-service.example/api/"
}
