/*
 * Serves a running-mileage feature: read-only route and article catalogs are parsed from bundled
 * JSON assets and kept in memory, the user's run log goes through MileageLocalStore, and favorites
 * plus a monthly distance target live in one multi-process MMKV instance. Suspend functions switch
 * to the IO dispatcher, and several wait a fixed delay before doing their work. A single
 * process-wide instance is built lazily by get with double-checked locking. The pace helpers are
 * pure arithmetic with no I/O.
 */
package com.mirotro.sporthelper.mileage.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.util.Calendar
import kotlin.math.round
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 数据访问层。目录(配速表/文章)是打包进 assets 的只读数据,经 Gson 解析成 DTO 并缓存在内存。
 * 用户本人的跑量日志由 [MileageLocalStore] 持久化,收藏与月目标放在 MMKV。
 */
class MileageRepository private constructor(context: Context) {

    /**
     * Null until the first successful load; nothing in this class resets either cache afterwards,
     * clearUserData included.
     */
    private var routesCache: List<RouteDto>? = null
    private var articlesCache: List<ArticleDto>? = null

    /**
     * The application context is kept rather than the caller's, so the long-lived singleton does
     * not hold on to an Activity.
     */
    private val app = context.applicationContext
    private val store = MileageLocalStore.get(app)
    private val gson = Gson()
    /**
     * Favorites and the monthly target share this MMKV ID; multi-process mode lets other processes
     * of the app open the same store.
     */
    private val favKv: MMKV = MMKV.mmkvWithID("mileage_fav", MMKV.MULTI_PROCESS_MODE)

    /** 拉取配速表,首次从 assets 解析后缓存在内存。 */
    suspend fun fetchRoutes(): List<RouteDto> =
        withContext(Dispatchers.IO) {
            delay(220) // 模拟网络时延
            // If loadRoutes throws, the cache stays null and the next call parses the asset again.
            routesCache ?: loadRoutes().also { routesCache = it }
        }

    /** 分页拉取文章,每页 20 篇;页码越界 → 空列表。 */
    suspend fun fetchArticles(page: Int = 0): List<ArticleDto> =
        withContext(Dispatchers.IO) {
            delay(280) // 模拟网络时延
            val all = articlesCache ?: loadArticles().also { articlesCache = it }
            // With 45 articles, page 1 gives indices 20..39, page 2 gives 40..44, and page 3
            // starts at 60 and returns an empty list.
            val from = page * 20
            if (from >= all.size) emptyList() else all.subList(from, minOf(from + 20, all.size))
        }

    /** 记录一条跑量日志,记录时间取当前时刻,插入并返回主键。 */
    suspend fun saveEntry(
        routeId: String?,
        routeName: String?,
        distanceKm: Double,
        minutes: Int,
        feeling: String?,
        note: String?,
    ): Long = withContext(Dispatchers.IO) {
        delay(200) // 模拟提交
        // Null text fields are stored as empty strings; the returned key comes straight from
        // store.insert.
        store.insert(
            MileageEntryEntity(
                routeId = routeId.orEmpty(),
                routeName = routeName.orEmpty(),
                distanceKm = distanceKm,
                minutes = minutes,
                feeling = feeling.orEmpty(),
                note = note.orEmpty(),
                recordedAt = System.currentTimeMillis(),
            )
        )
    }

    /** 单条详情;不存在 → null。 */
    suspend fun getEntry(id: Long): MileageEntryEntity? = withContext(Dispatchers.IO) { store.getById(id) }

    /** 编辑已存在的跑量日志。 */
    suspend fun updateEntry(entry: MileageEntryEntity) {
        withContext(Dispatchers.IO) { store.update(entry) }
    }

    /** 删除跑量日志。 */
    suspend fun deleteEntry(id: Long) {
        withContext(Dispatchers.IO) { store.delete(id) }
    }

    /**
     * 本次配速(分钟/公里)相对参考配速的判定:快 8% 以上为「比参考快」、慢 8% 以上为「比参考慢」,
     * 其余「接近参考」。本次或参考距离 <=0 → 「接近参考」。
     */
    fun paceVerdict(minutes: Int, distanceKm: Double, minutesHint: Int, refKm: Double): String {
        if (distanceKm <= 0.0 || refKm <= 0.0) return "接近参考"
        // Example: 27 min over 5 km is 5.4 min/km against a reference of 60 min over 10 km (6.0);
        // 5.4 is below 0.92 × 6.0 = 5.52, so the verdict is faster.
        val cur = minutes / distanceKm
        val ref = minutesHint / refKm
        return when {
            cur < 0.92 * ref -> "比参考快"
            cur > ref * 1.08 -> "比参考慢"
            else -> "接近参考"
        }
    }

    /**
     * 跑量配速「XX'XX"/km」;时长或公里数无效(<=0)→ "--'--\"/km"。
     * 配速 clamp 到 [120秒/km, 1800秒/km],避免手误极端值。
     */
    fun formatPace(minutes: Int, distanceKm: Double): String {
        if (minutes <= 0 || distanceKm <= 0.0) return "--'--\"/km"
        // Example: 25 min over 5 km gives 300 s, shown as 05'00"/km; 3 min over 10 km gives 18 s,
        // which is raised to 120 and shown as 02'00"/km.
        val raw = round(minutes * 60.0 / distanceKm).toInt()
        val sec = raw.coerceIn(120, 1800)
        return String.format("%02d'%02d\"/km", sec / 60, sec % 60)
    }

    /**
     * 本月目标公里(默认 50,有效范围 5..500,越界读出按默认值)。存于 MMKV,
     * 不经 [clearUserData] 清除。
     */
    var monthlyTargetKm: Double
        get() {
            // A stored value outside 5..500 reads as 50; the setter clamps, so assigning 600
            // stores 500.
            val km = favKv.decodeDouble("monthly_target_km", 50.0)
            return if (km in 5.0..500.0) km else 50.0
        }
        set(km) {
            favKv.encode("monthly_target_km", km.coerceIn(5.0, 500.0))
        }

    /** 全部日志,按记录时间倒序。 */
    suspend fun allEntries(): List<MileageEntryEntity> =
        withContext(Dispatchers.IO) {
            delay(180)
            store.all().sortedByDescending { it.recordedAt }
        }

    /**
     * Reads the whole store on every call, with no delay and no caching.
     */
    suspend fun totalKm(): Double = withContext(Dispatchers.IO) { store.all().sumOf { it.distanceKm } }

    suspend fun totalCount(): Int = withContext(Dispatchers.IO) { store.all().size }

    fun isRouteFavorite(id: String): Boolean =
        (favKv.decodeStringSet("routes") ?: emptySet()).contains(id)

    fun toggleRouteFavorite(id: String) {
        val ids = (favKv.decodeStringSet("routes") ?: emptySet()).toMutableSet()
        // Adds the id when absent and removes it when present, then writes the whole set back.
        if (ids.contains(id)) ids.remove(id) else ids.add(id)
        favKv.encode("routes", ids)
    }

    fun isArticleFavorite(id: String): Boolean =
        (favKv.decodeStringSet("articles") ?: emptySet()).contains(id)

    fun toggleArticleFavorite(id: String) {
        val ids = (favKv.decodeStringSet("articles") ?: emptySet()).toMutableSet()
        if (ids.contains(id)) ids.remove(id) else ids.add(id)
        favKv.encode("articles", ids)
    }

    suspend fun favoriteRoutes(): List<RouteDto> =
        withContext(Dispatchers.IO) {
            // Ids with no matching catalog entry are dropped, and results follow catalog order,
            // not the order in which items were favorited.
            val ids = favKv.decodeStringSet("routes") ?: emptySet()
            // This also waits through fetchRoutes' own delay.
            fetchRoutes().filter { ids.contains(it.id) }
        }

    suspend fun favoriteArticles(): List<ArticleDto> =
        withContext(Dispatchers.IO) {
            val ids = favKv.decodeStringSet("articles") ?: emptySet()
            // Every page of the catalog is searched, not only the first twenty articles.
            (articlesCache ?: loadArticles().also { articlesCache = it }).filter { ids.contains(it.id) }
        }

    /** 指定年月([month] 为 Calendar 月份,0 起)内记录的日志。 */
    suspend fun monthEntries(year: Int, month: Int): List<MileageEntryEntity> =
        withContext(Dispatchers.IO) {
            delay(180)
            val cal = Calendar.getInstance()
            // The month is zero-based and the device's default time zone applies; for month 11,
            // adding one month rolls into January of the next year, so the half-open range covers
            // December exactly.
            cal.set(year, month, 1, 0, 0, 0)
            cal.set(Calendar.MILLISECOND, 0)
            val start = cal.timeInMillis
            cal.add(Calendar.MONTH, 1)
            store.all().filter { it.recordedAt in start until cal.timeInMillis }
        }

    /** 清空日志与收藏(月目标保留)。 */
    suspend fun clearUserData() {
        withContext(Dispatchers.IO) {
            // Only the two favorite keys are removed from MMKV; monthly_target_km stays.
            store.clear()
            favKv.removeValueForKey("routes")
            favKv.removeValueForKey("articles")
        }
    }

    private fun loadRoutes(): List<RouteDto> {
        // The whole asset is read into memory; a missing file makes open throw, and the exception
        // reaches the caller.
        val json = app.assets.open("catalog/routes.json").bufferedReader().use { it.readText() }
        val type = object : TypeToken<Map<String, List<RouteDto>>>() {}.type
        val payload: Map<String, List<RouteDto>> = gson.fromJson(json, type)
        // The JSON must be an object holding a "routes" array; if that key is absent, an empty
        // list is returned.
        return payload["routes"] ?: emptyList()
    }

    private fun loadArticles(): List<ArticleDto> {
        val json = app.assets.open("catalog/articles.json").bufferedReader().use { it.readText() }
        val type = object : TypeToken<Map<String, List<ArticleDto>>>() {}.type
        val payload: Map<String, List<ArticleDto>> = gson.fromJson(json, type)
        return payload["articles"] ?: emptyList()
    }

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads that read it
         * without locking.
         */
        @Volatile private var repo: MileageRepository? = null

        fun get(context: Context): MileageRepository =
            repo ?: synchronized(this) {
                // The second null check means only the first caller constructs the instance;
                // context arguments passed in later calls are ignored.
                repo ?: MileageRepository(context).also { repo = it }
            }
    }
}
