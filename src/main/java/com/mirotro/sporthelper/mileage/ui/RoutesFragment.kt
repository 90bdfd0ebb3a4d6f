/*
 * Shows the routes screen of the mileage section. Once the view exists, the routes are fetched
 * into the fragment, a horizontal carousel shows up to four of them, and a vertical list shows the
 * routes that match the selected segment label. The labels are the fixed difficulty labels plus
 * each distinct route scene. Picking a label stores it in filter and rebuilds the list through
 * bindList. Both adapters send a tapped route to RouteDetailActivity, and bindList reads all, so
 * it only gives a full list after the fetch has filled it.
 */
package com.mirotro.sporthelper.mileage.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.mileage.MileageCoverMapper
import com.mirotro.sporthelper.mileage.data.MileageRepository
import com.mirotro.sporthelper.mileage.data.RouteDto
import com.mirotro.sporthelper.util.SegmentFilters
import kotlinx.coroutines.launch

class RoutesFragment : Fragment(R.layout.fragment_mile_routes) {

    /**
     * Lazy so that requireContext is only called once the fragment is attached; its first use is
     * inside the view's coroutine.
     */
    private val repo by lazy { MileageRepository.get(requireContext()) }
    private var all: List<RouteDto> = emptyList()
    /**
     * The selected segment label, where the leading all label turns filtering off. It lives on the
     * fragment and is passed to SegmentFilters.bind as the current choice.
     */
    private var filter: String = "全部"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindMileageTab(MileageTabArt.Routes)
        val progress = view.findViewById<ProgressBar>(R.id.progress)
        val carousel = view.findViewById<RecyclerView>(R.id.list_featured_carousel)
        val rv = view.findViewById<RecyclerView>(R.id.list_routes)
        val filters = view.findViewById<LinearLayout>(R.id.filter_segments)
        carousel.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Makes the carousel settle on one card at a time after a scroll or fling.
        PagerSnapHelper().attachToRecyclerView(carousel)
        rv.layoutManager = LinearLayoutManager(requireContext())
        progress.visibility = View.VISIBLE
        // Runs in the view lifecycle scope, so the work is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            all = repo.fetchRoutes()
            progress.visibility = View.GONE
            // Recommended routes first, at most four in the carousel
            val featured = all.sortedByDescending { it.recommended }.take(4)
            carousel.adapter = FeaturedCarouselAdapter(featured) { dto ->
                startActivity(RouteDetailActivity.intent(requireContext(), dto))
            }
            val labels = mutableListOf("全部").apply {
                addAll(listOf("轻松", "中等", "挑战"))
                // Appends each non-blank scene once and skips any label already present. For
                // example, the scenes A, blank, A and one equal to a difficulty label append only
                // A.
                all.mapNotNull { it.scene.takeIf { s -> s.isNotBlank() } }.distinct().forEach { s ->
                    if (s !in this) add(s)
                }
            }
            SegmentFilters.bind(filters, labels, filter) { label ->
                filter = label
                bindList(rv)
            }
            // The first fill of the list; later fills come from the segment callback.
            bindList(rv)
        }
    }

    private fun bindList(rv: RecyclerView) {
        // A route matches when its difficulty or its scene equals the label, so a scene that
        // shares a difficulty's name matches under both; if nothing matches, the list is empty.
        val filtered = when (filter) {
            "全部" -> all
            else -> all.filter { it.difficulty == filter || it.scene == filter }
        }
        // A new adapter is built on every call instead of updating the existing one.
        rv.adapter = RouteAdapter(filtered) { dto ->
            startActivity(RouteDetailActivity.intent(requireContext(), dto))
        }
    }

    private class FeaturedCarouselAdapter(
        private val items: List<RouteDto>,
        private val onClick: (RouteDto) -> Unit
    ) : RecyclerView.Adapter<FeaturedCarouselAdapter.VH>() {
        class VH(view: View) : RecyclerView.ViewHolder(view) {
            val cover: ImageView = view.findViewById(R.id.iv_featured_cover)
            val badge: TextView = view.findViewById(R.id.tv_featured_badge)
            val name: TextView = view.findViewById(R.id.tv_featured_name)
            val meta: TextView = view.findViewById(R.id.tv_featured_meta)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_mile_route_featured, parent, false)
            return VH(v)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val dto = items[position]
            holder.cover.setImageResource(MileageCoverMapper.routeCover(dto.coverKey))
            // Recommended routes show the featured string; others show the scene, or the
            // difficulty only when the scene is empty, so a scene made only of spaces is shown as
            // it is.
            holder.badge.text = if (dto.recommended) {
                holder.itemView.context.getString(R.string.mile_route_featured)
            } else {
                dto.scene.ifEmpty { dto.difficulty }
            }
            holder.name.text = dto.name
            // Uses the same format as the list row, but the third argument is the minutes hint
            // instead of the surface.
            holder.meta.text = holder.itemView.context.getString(
                R.string.mile_route_meta_format,
                dto.distanceKm,
                dto.difficulty,
                "${dto.minutesHint} 分钟"
            )
            // Set on every bind, so a recycled holder opens the route it now shows.
            holder.itemView.setOnClickListener { onClick(dto) }
        }

        override fun getItemCount(): Int = items.size
    }

    private class RouteAdapter(
        private val items: List<RouteDto>,
        private val onClick: (RouteDto) -> Unit
    ) : RecyclerView.Adapter<RouteAdapter.VH>() {
        class VH(view: View) : RecyclerView.ViewHolder(view) {
            val cover: ImageView = view.findViewById(R.id.iv_cover)
            val name: TextView = view.findViewById(R.id.tv_name)
            val meta: TextView = view.findViewById(R.id.tv_meta)
            val sub: TextView = view.findViewById(R.id.tv_sub)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_mile_route, parent, false)
            return VH(v)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val dto = items[position]
            val ctx = holder.itemView.context
            holder.cover.setImageResource(MileageCoverMapper.routeCover(dto.coverKey))
            holder.name.text = dto.name
            holder.meta.text = ctx.getString(
                R.string.mile_route_meta_format,
                dto.distanceKm,
                dto.difficulty,
                dto.surface
            )
            // The second line of the row shows the minutes hint and the audience.
            holder.sub.text = ctx.getString(R.string.mile_route_row_sub_format, dto.minutesHint, dto.audience)
            holder.itemView.setOnClickListener { onClick(dto) }
        }

        override fun getItemCount(): Int = items.size
    }
}
