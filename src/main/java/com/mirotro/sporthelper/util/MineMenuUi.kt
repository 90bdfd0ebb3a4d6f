/*
 * Builds settings-style menus: it finds a section's item container and title, fills stat cells,
 * and appends inflated rows. Rows go in through addRow, which puts an inset hairline before every
 * row except the first. Rows therefore appear in call order, and the container should start empty
 * so that no stray divider comes first.
 */
package com.mirotro.sporthelper.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.mirotro.sporthelper.R

/** 设置风格菜单行（view_settings_row） */
object MineMenuUi {

    /**
     * Finds the section by its id first, so section_menu_items resolves inside that section even
     * when several sections reuse the same layout.
     */
    fun sectionItems(root: View, sectionRootId: Int): LinearLayout =
        root.findViewById<View>(sectionRootId).findViewById(R.id.section_menu_items)

    fun setSectionTitle(root: View, sectionRootId: Int, @StringRes titleRes: Int) {
        root.findViewById<View>(sectionRootId)
            .findViewById<TextView>(R.id.tv_section_title)
            .setText(titleRes)
    }

    fun bindStatCell(root: View, cellId: Int, value: CharSequence, @StringRes labelRes: Int) {
        val cell = root.findViewById<View>(cellId)
        cell.findViewById<TextView>(R.id.tv_mine_stat_value).text = value
        cell.findViewById<TextView>(R.id.tv_mine_stat_label).setText(labelRes)
    }

    fun addRow(
        parent: LinearLayout,
        @DrawableRes iconRes: Int,
        title: CharSequence,
        value: CharSequence? = null,
        danger: Boolean = false,
        onClick: () -> Unit
    ) {
        // Any child already present, row or not, gets a divider before the new row; an empty
        // container gets none.
        if (parent.childCount > 0) {
            parent.addView(hairline(parent))
        }
        val row = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_settings_row, parent, false)
        row.findViewById<ImageView>(R.id.iv_row_icon).setImageResource(iconRes)
        val titleView = row.findViewById<TextView>(R.id.tv_row_title)
        titleView.text = title
        // Danger rows take the error color on the title only; the icon and value keep their layout
        // colors.
        if (danger) {
            titleView.setTextColor(ContextCompat.getColor(titleView.context, R.color.error))
        }
        val valueView = row.findViewById<TextView>(R.id.tv_row_value)
        // Hidden for null or empty values, and the text is set to an empty string in that case so
        // the view never holds null.
        valueView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        valueView.text = value?.toString() ?: ""
        row.setOnClickListener { onClick() }
        parent.addView(row)
    }

    /**
     * A full-width divider of divider_height thickness, inset by spacing_md at both the start and
     * the end.
     */
    private fun hairline(parent: LinearLayout): View = View(parent.context).apply {
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            parent.resources.getDimensionPixelSize(R.dimen.divider_height)
        ).apply {
            val inset = parent.resources.getDimensionPixelSize(R.dimen.spacing_md)
            marginStart = inset
            marginEnd = inset
        }
        setBackgroundColor(ContextCompat.getColor(context, R.color.hairline_divider))
    }
}
