package com.mirotro.sporthelper.util

import android.widget.Button
import android.widget.LinearLayout
import com.mirotro.sporthelper.R

/** 分段筛选按钮行：每个标签一个按钮，始终恰好选中一个。 */
object SegmentFilters {

    /**
     * Replaces the row's children with one segment button per label. A selectedLabel that is not
     * among the labels selects the first one. A tap selects that button and calls onSelect.
     */
    fun bind(
        container: LinearLayout,
        labels: List<String>,
        selectedLabel: String,
        onSelect: (String) -> Unit
    ) {
        container.removeAllViews()
        val res = container.resources
        val padH = res.getDimensionPixelSize(R.dimen.segment_padding_h)
        val padV = res.getDimensionPixelSize(R.dimen.segment_padding_v)
        val gap = res.getDimensionPixelSize(R.dimen.spacing_sm)
        labels.forEach { label ->
            val button = Button(container.context, null, 0, R.style.Widget_SportHelper_Button_Segment)
            button.text = label
            button.minWidth = res.getDimensionPixelSize(R.dimen.segment_min_width)
            button.minimumWidth = button.minWidth
            button.setPadding(padH, padV, padH, padV)
            button.setOnClickListener {
                select(container, label)
                onSelect(label)
            }
            container.addView(
                button,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { marginEnd = gap }
            )
        }
        select(container, if (selectedLabel in labels) selectedLabel else labels.firstOrNull().orEmpty())
    }

    /** Moves the selection to the button showing label, without calling onSelect. */
    fun select(container: LinearLayout, label: String) {
        for (i in 0 until container.childCount) {
            val button = container.getChildAt(i) as Button
            button.isSelected = button.text.toString() == label
        }
    }
}
