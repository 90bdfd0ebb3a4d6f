/*
 * A vertical, clickable tab cell that stacks a square icon above a one-line label and tints both
 * to match its selection state. Callers fill it through bind, and each bind or setSelected call
 * runs applyState. applyState picks the selected or unselected color and switches between an
 * indicator drawable, with its own padding, and the theme's ripple background with 6dp vertical
 * padding. The init block sets up the unselected look directly, so a view that is never bound
 * still has the ripple and padding.
 */
package com.mirotro.sporthelper.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.mirotro.sporthelper.R

class BottomNavTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val iconView: ImageView
    private val textView: TextView

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        isClickable = true
        isFocusable = true

        // Resolves the theme's selectableItemBackground to a drawable resource id; if the theme
        // lacks the attribute, the view keeps no background.
        val outValue = TypedValue()
        if (context.theme.resolveAttribute(
                android.R.attr.selectableItemBackground,
                outValue,
                true
            )
        ) {
            background = ContextCompat.getDrawable(context, outValue.resourceId)
        }

        val iconSize = resources.getDimensionPixelSize(R.dimen.tab_icon_size)
        val verticalPadding = dp(6)
        val labelMarginTop = dp(2)

        iconView = ImageView(context).apply {
            layoutParams = LayoutParams(iconSize, iconSize)
        }
        textView = TextView(context).apply {
            textSize = 11f
            includeFontPadding = false
            isSingleLine = true
        }

        // Matches the 6dp top and bottom padding that applyState restores on deselection, so an
        // unselected tab has the same size before and after its first bind.
        setPadding(0, verticalPadding, 0, verticalPadding)
        addView(iconView)
        addView(
            textView,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = labelMarginTop
            }
        )
    }

    /**
     * Sets the icon and label, then applies the colors for the current selection state, so bind
     * can be called before or after setSelected.
     */
    fun bind(@DrawableRes iconRes: Int, label: CharSequence) {
        iconView.setImageResource(iconRes)
        textView.text = label
        applyState()
    }

    /**
     * Overridden so that any change of the selected state, including one made by a parent,
     * restyles the tab.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        applyState()
    }

    private fun applyState() {
        val color = ContextCompat.getColor(
            context,
            if (isSelected) R.color.tab_selected else R.color.tab_unselected
        )
        iconView.setColorFilter(color)
        textView.setTextColor(color)
        val indicatorDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.bg_home_nav_indicator
        )
        // The indicator look applies only if the drawable loads; otherwise a selected tab keeps
        // the ripple and 6dp padding, though its icon and label still take the selected color.
        if (isSelected && indicatorDrawable != null) {
            background = indicatorDrawable
            val hp = resources.getDimensionPixelSize(R.dimen.nav_indicator_padding_h)
            val vp = resources.getDimensionPixelSize(R.dimen.nav_indicator_padding_v)
            setPadding(hp, vp, hp, vp)
        } else {
            val outValue = TypedValue()
            if (context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackground,
                    outValue,
                    true
                )
            ) {
                background = ContextCompat.getDrawable(context, outValue.resourceId)
            }
            val verticalPadding = dp(6)
            setPadding(0, verticalPadding, 0, verticalPadding)
        }
    }

    /**
     * Converts dp to px and truncates toward zero, for example 6dp at density 2.75 gives 16.5 and
     * is stored as 16.
     */
    private fun dp(value: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value.toFloat(),
            resources.displayMetrics
        ).toInt()
    }
}
