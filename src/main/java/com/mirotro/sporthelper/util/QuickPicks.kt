package com.mirotro.sporthelper.util

import android.widget.LinearLayout
import com.google.android.material.chip.Chip
import com.mirotro.sporthelper.R

/** 快捷单选：至多选中一项，再点已选项即取消。 */
object QuickPicks {

    /**
     * Fills the row with one chip per label, selectedLabel picked. A tap on another chip picks it;
     * a tap on the picked chip clears the pick. Either way onPick receives the new pick or null.
     */
    fun bindExclusive(
        container: LinearLayout,
        labels: List<String>,
        selectedLabel: String?,
        onPick: (String?) -> Unit
    ) {
        container.removeAllViews()
        val gap = container.resources.getDimensionPixelSize(R.dimen.spacing_sm)
        labels.forEach { label ->
            val chip = ChoiceChips.create(container.context)
            chip.text = label
            chip.isCheckable = true
            // The chip toggles itself before the click listener runs, so its new state is the pick.
            chip.setOnClickListener {
                val picked = if (chip.isChecked) label else null
                select(container, picked)
                onPick(picked)
            }
            container.addView(
                chip,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { marginEnd = gap }
            )
        }
        select(container, selectedLabel)
    }

    /** Moves the pick to the chip showing label, or clears it for null, without calling onPick. */
    fun select(container: LinearLayout, label: String?) {
        for (i in 0 until container.childCount) {
            val chip = container.getChildAt(i) as Chip
            chip.isChecked = chip.text.toString() == label
        }
    }
}
