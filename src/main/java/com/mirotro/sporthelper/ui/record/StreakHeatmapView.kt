package com.mirotro.sporthelper.ui.record

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** Named by databinding.ActivityRecordBinding; no screen shows it yet. */
class StreakHeatmapView(context: Context, attrs: AttributeSet?) : View(context, attrs)
