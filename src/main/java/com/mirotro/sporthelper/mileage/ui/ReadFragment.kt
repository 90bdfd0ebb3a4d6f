/*
 * Shows a list of articles that can be filtered by category and opens ArticleDetailActivity when
 * one is tapped. The articles are fetched once when the view is created and kept in all, and the
 * chosen segment is kept in category. Both initial display and every segment tap go through bind,
 * which filters all by category and installs a new adapter. The forStandalone factory creates an
 * instance that hides the page title header.
 */
package com.mirotro.sporthelper.mileage.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.mileage.MileageCoverMapper
import com.mirotro.sporthelper.mileage.data.ArticleDto
import com.mirotro.sporthelper.mileage.data.MileageRepository
import com.mirotro.sporthelper.util.SegmentFilters

import kotlinx.coroutines.launch

class ReadFragment : Fragment(R.layout.fragment_mile_read) {

    private val repo by lazy { MileageRepository.get(requireContext()) }
    /**
     * Always keeps the full, unfiltered fetch result, so changing category refilters locally
     * without fetching again.
     */
    private var all: List<ArticleDto> = emptyList()
    /**
     * This starting value must equal the first segment label and the no-filter check in bind.
     * Otherwise the initial list would be empty or unfiltered in a way that doesn't match any
     * segment.
     */
    private var category = "全部"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindMileageTab(MileageTabArt.Read)
        // The header is hidden only when the argument is explicitly true; a fragment created
        // without arguments keeps it.
        if (arguments?.getBoolean(ARG_HIDE_HEADER) == true) {
            view.findViewById<View>(R.id.tv_read_title)?.visibility = View.GONE
        }
        val list = view.findViewById<RecyclerView>(R.id.list_articles)
        val segs = view.findViewById<LinearLayout>(R.id.filter_segments)
        list.layoutManager = LinearLayoutManager(requireContext())
        // Segments are set up only after the fetch returns, so no tap can call bind before all
        // holds the data.
        lifecycleScope.launch {
            all = repo.fetchArticles()
            val labels = listOf("全部", "热身", "配速", "补水", "恢复")
            SegmentFilters.bind(segs, labels, category) { label ->
                category = label
                bind(list)
            }
            // Shows the list once for the current category before any segment is tapped.
            bind(list)
        }
    }

    private fun bind(list: RecyclerView) {
        // The match is exact string equality. For example, with category "配速", only articles whose
        // category is exactly that string remain, and the no-filter label returns all unchanged.
        val filtered = if (category == "全部") all else all.filter { it.category == category }
        list.adapter = ArticleAdapter(filtered) { dto ->
            startActivity(ArticleDetailActivity.intent(requireContext(), dto))
        }
    }

    private class ArticleAdapter(
        private val items: List<ArticleDto>,
        private val onTap: (ArticleDto) -> Unit
    ) : RecyclerView.Adapter<ArticleAdapter.VH>() {

        class VH(view: View) : RecyclerView.ViewHolder(view) {
            val thumb: ImageView = view.findViewById(R.id.iv_thumb)
            val title: TextView = view.findViewById(R.id.tv_title)
            val summary: TextView = view.findViewById(R.id.tv_summary)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_mile_article_row, parent, false)
            return VH(v)
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: VH, position: Int) {
            val dto = items[position]
            // The thumbnail resource is chosen from the article's coverKey by MileageCoverMapper,
            // not loaded from a URL.
            holder.thumb.setImageResource(MileageCoverMapper.articleCover(dto.coverKey))
            holder.title.text = dto.title
            // Joins category and summary with a middle dot, so category A and summary B display as
            // "A · B".
            holder.summary.text = dto.category + " · " + dto.summary
            holder.itemView.setOnClickListener { onTap(dto) }
        }
    }

    companion object {
        private const val ARG_HIDE_HEADER = "hide_header"

        /**
         * Unlike a plain ReadFragment(), this sets the hide-header argument, so the tv_read_title
         * view is removed from the layout.
         */
        fun forStandalone(): ReadFragment = ReadFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_HIDE_HEADER, true) }
        }
    }
}
