/*
 * String codes for split strategies and result verdicts, which PaceCalculator matches for its
 * labels and comparisons.
 */
package com.mirotro.sporthelper.pace.data

object PaceConstants {
    const val STRATEGY_UNIFORM = "UNIFORM"
    const val STRATEGY_NEGATIVE = "NEGATIVE"
    const val STRATEGY_CUSTOM = "CUSTOM"

    const val VERDICT_FAST = "FAST"
    const val VERDICT_ON_TARGET = "ON_TARGET"
    const val VERDICT_SLOW = "SLOW"
}
