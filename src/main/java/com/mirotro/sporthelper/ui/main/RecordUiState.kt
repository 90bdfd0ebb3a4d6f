/*
 * Holds everything needed to draw the record list: the active filters and sort, the summary and
 * review figures, and the matching records.
 */
package com.mirotro.sporthelper.ui.main

import com.mirotro.sporthelper.data.train.RecordSort
import com.mirotro.sporthelper.data.train.RecordTimeRange
import com.mirotro.sporthelper.data.train.TrainMode
import com.mirotro.sporthelper.data.train.TrainingCalculator
import com.mirotro.sporthelper.data.train.TrainingRecord

data class RecordUiState(
    val keyword: String,
    val timeRange: RecordTimeRange,
    val modeFilter: TrainMode?,
    val sort: RecordSort,
    val summary: TrainingCalculator.RecordSummary,
    val review: TrainingCalculator.ReviewStats,
    val records: List<TrainingRecord>,
    val hasAnyRecord: Boolean
) {
    /**
     * Depends only on records, so it is also true when nothing was ever recorded; hasAnyRecord
     * tells the two cases apart.
     */
    val isFilteredEmpty: Boolean get() = records.isEmpty()
}
