package com.mirotro.sporthelper.data.train

/** Named by ui.main.RecordUiState; no screen uses it yet. */
object TrainingCalculator {
    class RecordSummary

    class ReviewStats
}
