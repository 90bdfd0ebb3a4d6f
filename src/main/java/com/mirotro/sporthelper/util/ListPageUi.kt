/*
 * Switches a list page between its RecyclerView and an empty-state panel, and fills that panel's
 * art, texts and action button.
 */
package com.mirotro.sporthelper.util

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirotro.sporthelper.R

object ListPageUi {

    /**
     * Exactly one of the two views is visible; GONE rather than INVISIBLE means the hidden view
     * takes no space.
     */
    fun toggle(list: RecyclerView, emptyPanel: View, isEmpty: Boolean) {
        list.visibility = if (isEmpty) View.GONE else View.VISIBLE
        emptyPanel.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    fun bindEmpty(
        emptyPanel: View,
        title: CharSequence,
        body: CharSequence,
        actionLabel: CharSequence,
        onAction: () -> Unit
    ) {
        emptyPanel.findViewById<ImageView>(R.id.iv_empty_art)
            .setImageResource(R.drawable.img_empty_list)
        emptyPanel.findViewById<TextView>(R.id.tv_empty_title).text = title
        emptyPanel.findViewById<TextView>(R.id.tv_empty_body).text = body
        emptyPanel.findViewById<Button>(R.id.btn_empty_action).apply {
            text = actionLabel
            // Replaces any earlier click listener, so calling bindEmpty again does not stack
            // actions.
            setOnClickListener { onAction() }
        }
    }
}
