/*
 * Pure functions that turn a race distance and a target finish time into display strings, training
 * pace zones and per-kilometre split plans, and that compare actual results with the target. Paces
 * are whole seconds per km, and durations are whole seconds. computeTargetPaceSec feeds both
 * computeZones and generateSplits. Split lists then flow into the duration, scaling and verdict
 * helpers. No state is kept between calls.
 */
package com.mirotro.sporthelper.pace.data

import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.roundToInt

object PaceCalculator {

    val PRESET_DISTANCES = listOf(3.0, 5.0, 10.0, 21.1)

    fun distanceLabel(distanceKm: Double): String {
        return when {
            // 21.1 is checked with a 0.05 tolerance before the whole-number test, so it gets its
            // own label instead of "21.1km".
            abs(distanceKm - 21.1) < 0.05 -> "半马 21.1km"
            abs(distanceKm - distanceKm.roundToInt()) < 0.01 -> "${distanceKm.roundToInt()}km"
            else -> "%.1fkm".format(distanceKm)
        }
    }

    fun formatPace(secPerKm: Int): String {
        // Clamps to 2:00–30:00 per km before splitting into minutes and seconds, so an input of 90
        // shows as 02'00"/km.
        val pace = secPerKm.coerceIn(120, 1800)
        val m = pace / 60
        val s = pace % 60
        return "%02d'%02d\"/km".format(m, s)
    }

    fun formatPaceCompact(secPerKm: Int): String {
        val pace = secPerKm.coerceIn(120, 1800)
        val m = pace / 60
        val s = pace % 60
        return "%02d'%02d\"".format(m, s)
    }

    fun formatDuration(totalSec: Int): String {
        // Negative totals show as 00:00. Hours appear only when nonzero: 3725 gives 1:02:05, while
        // 125 gives 02:05.
        val t = totalSec.coerceAtLeast(0)
        val h = t / 3600
        val m = (t % 3600) / 60
        val s = t % 60
        return if (h > 0) {
            "%d:%02d:%02d".format(h, m, s)
        } else {
            "%02d:%02d".format(m, s)
        }
    }

    fun formatDelta(deltaSec: Int): String {
        return when {
            // A negative delta means the runner was faster than the target.
            deltaSec < 0 -> "快 ${abs(deltaSec)} 秒"
            deltaSec > 0 -> "慢 $deltaSec 秒"
            else -> "与目标一致"
        }
    }

    fun formatSplitDeltaShort(deltaSec: Int): String {
        return when {
            deltaSec < 0 -> "快${abs(deltaSec)}\""
            deltaSec > 0 -> "慢${deltaSec}\""
            else -> "持平"
        }
    }

    /**
     * Any unrecognised mode falls back to the uniform label.
     */
    fun strategyLabel(mode: String): String = when (mode) {
        PaceConstants.STRATEGY_UNIFORM -> "匀速"
        PaceConstants.STRATEGY_NEGATIVE -> "负分段"
        PaceConstants.STRATEGY_CUSTOM -> "自定义"
        else -> "匀速"
    }

    /**
     * Every value other than fast or slow, including unknown ones, reads as on target.
     */
    fun verdictLabel(verdict: String): String = when (verdict) {
        PaceConstants.VERDICT_FAST -> "快于目标"
        PaceConstants.VERDICT_SLOW -> "偏慢"
        else -> "达标"
    }

    fun computeTargetPaceSec(distanceKm: Double, targetDurationSec: Int): Int {
        // Zero or negative input yields a 6:00/km default instead of dividing by zero.
        if (distanceKm <= 0 || targetDurationSec <= 0) return 360
        // Example: 10 km in 3000 s gives 300 s/km. The result is always kept within 150–1200.
        return (targetDurationSec / distanceKm).roundToInt().coerceIn(150, 1200)
    }

    fun defaultPlanTitle(distanceKm: Double, targetDurationSec: Int): String {
        return "${distanceLabel(distanceKm)} · ${formatDuration(targetDurationSec)} 配速计划"
    }

    /** 按目标配速与距离推算 E/M/T/I 配速区间 */
    fun computeZones(distanceKm: Double, targetDurationSec: Int): List<PaceZone> {
        val targetPace = computeTargetPaceSec(distanceKm, targetDurationSec)
        // Shorter race targets are scaled to a slower reference and longer ones to a faster
        // reference. For example, 5 km at 300 s/km gives 315.
        val reference = when {
            distanceKm <= 3.5 -> targetPace * 1.10
            distanceKm <= 6.5 -> targetPace * 1.05
            distanceKm <= 12.0 -> targetPace * 1.00
            else -> targetPace * 0.95
        }.coerceIn(170.0, 900.0)

        return listOf(
            PaceZone(
                code = "E",
                name = "E 轻松跑",
                minPaceSec = (reference * 1.18).roundToInt(),
                maxPaceSec = (reference * 1.30).roundToInt(),
                description = "有氧打底与恢复，全程可自然交谈"
            ),
            PaceZone(
                code = "M",
                name = "M 马拉松配速",
                minPaceSec = (reference * 1.05).roundToInt(),
                maxPaceSec = (reference * 1.12).roundToInt(),
                description = "稳态耐力巡航，锻炼经济性与糖脂供能"
            ),
            PaceZone(
                code = "T",
                name = "T 乳酸阈跑",
                minPaceSec = (reference * 0.97).roundToInt(),
                maxPaceSec = (reference * 1.02).roundToInt(),
                description = "临界耐力区间，体感舒适偏吃力，可维持 20~40 分钟"
            ),
            PaceZone(
                code = "I",
                name = "I 间歇冲刺",
                minPaceSec = (reference * 0.86).roundToInt(),
                maxPaceSec = (reference * 0.92).roundToInt(),
                description = "提升最大摄氧量，建议 400m~1000m 间歇组"
            ),
        )
    }

    /** 按 1km 切分生成分段目标配速 */
    fun generateSplits(
        distanceKm: Double,
        targetDurationSec: Int,
        strategyMode: String,
    ): List<SplitStrategyItem> {
        if (distanceKm <= 0 || targetDurationSec <= 0) return emptyList()

        // The small epsilon stops a value just under a whole number from flooring one kilometre
        // short.
        val wholeKm = floor(distanceKm + 1e-6).toInt()
        val remainder = distanceKm - wholeKm
        val segments = mutableListOf<Double>()
        repeat(wholeKm) { segments.add(1.0) }
        // Remainders under 0.05 km are dropped, and larger ones are rounded to 0.1 km. For
        // example, 21.1 yields twenty-one 1 km segments plus one 0.1 km segment.
        if (remainder >= 0.05) {
            segments.add(((remainder * 10).roundToInt()) / 10.0)
        }
        // Distances below 0.05 km become a single segment covering the whole distance.
        if (segments.isEmpty()) segments.add(distanceKm)

        val targetPace = computeTargetPaceSec(distanceKm, targetDurationSec)
        val size = segments.size

        // The negative split is used only with more than one segment. Every other case gives all
        // segments the same target pace.
        return if (strategyMode == PaceConstants.STRATEGY_NEGATIVE && size > 1) {
            val amp = when {
                size <= 4 -> 6
                size <= 8 -> 8
                else -> 10
            }
            val paces = segments.indices.map { i ->
                val ratio = if (size > 1) i.toDouble() / (size - 1) else 0.5
                // The offset runs linearly from +amp on the first segment to −amp on the last.
                // With three segments and amp 6, the offsets are +6, 0 and −6 seconds.
                val delta = ((0.5 - ratio) * 2 * amp).roundToInt()
                (targetPace + delta).coerceIn(150, 1200)
            }.toMutableList()

            // Each segment is rounded on its own, so this total can differ from the target time.
            val plannedTotalSec = segments.indices.sumOf { i ->
                (paces[i] * segments[i]).roundToInt()
            }
            // Nudges paces by one second at a time, walking back from the last segment and
            // wrapping around. The loop stops when the rounded total matches the target or when
            // the gap exceeds 200.
            var diff = targetDurationSec - plannedTotalSec
            var tail = size - 1
            while (diff != 0 && size > 0) {
                val step = if (diff > 0) 1 else -1
                // A partial final segment is skipped, and the nudge goes to the second-to-last
                // segment instead.
                if (segments[tail] >= 0.99) {
                    paces[tail] = (paces[tail] + step).coerceIn(150, 1200)
                    diff -= step
                } else {
                    val idx = (size - 2).coerceAtLeast(0)
                    paces[idx] = (paces[idx] + step).coerceIn(150, 1200)
                    diff -= step
                }
                tail = if (tail > 0) tail - 1 else size - 1
                if (abs(diff) > 200) break
            }

            segments.mapIndexed { index, segKm ->
                SplitStrategyItem(index + 1, segKm, paces[index])
            }
        } else {
            segments.mapIndexed { index, segKm ->
                SplitStrategyItem(index + 1, segKm, targetPace)
            }
        }
    }

    fun computeSplitsDurationSec(splits: List<SplitStrategyItem>): Int {
        // Rounds each segment separately, matching the summing used in generateSplits.
        return splits.sumOf { (it.targetPaceSec * it.segmentKm).roundToInt() }
    }

    fun computeActualSplitsDurationSec(
        splits: List<SplitStrategyItem>,
        actualSplitsSec: List<Int>,
    ): Int {
        if (splits.isEmpty()) return 0
        return splits.indices.sumOf { index ->
            val segKm = splits[index].segmentKm
            // Entries are treated as paces per km. Any missing entry falls back to that segment's
            // target pace.
            val paceSec = actualSplitsSec.getOrNull(index) ?: splits[index].targetPaceSec
            (paceSec * segKm).roundToInt()
        }
    }

    fun scaleSplitsToTotal(targetSplits: List<SplitStrategyItem>, actualTotalSec: Int): List<Int> {
        if (targetSplits.isEmpty()) return emptyList()
        // The floor of 1 keeps the division below from dividing by zero.
        val base = computeSplitsDurationSec(targetSplits).coerceAtLeast(1)
        // Every target pace is scaled by the same ratio. For example, with base 3000 and actual
        // 3150, 300 s/km becomes 315.
        val factor = actualTotalSec.toDouble() / base
        return targetSplits.map { (it.targetPaceSec * factor).roundToInt().coerceIn(150, 1200) }
    }

    fun computeVerdict(actualTotalSec: Int, targetDurationSec: Int): Pair<String, Int> {
        val delta = actualTotalSec - targetDurationSec
        // The tolerance is 2% of the target, with a minimum of 10 s. A 3000 s target allows ±60 s,
        // and a 300 s target allows ±10 s.
        val tolerance = maxOf(10, (targetDurationSec * 0.02).roundToInt())
        val verdict = when {
            delta < -tolerance -> PaceConstants.VERDICT_FAST
            delta > tolerance -> PaceConstants.VERDICT_SLOW
            else -> PaceConstants.VERDICT_ON_TARGET
        }
        // The delta is negative when the runner finished faster than the target.
        return verdict to delta
    }
}
