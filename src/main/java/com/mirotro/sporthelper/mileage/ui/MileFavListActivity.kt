/*
 * Shows the full list of favourite routes or favourite articles, chosen by a boolean extra that
 * the two companion factories set. onCreate sets up edge-to-edge insets and the toolbar. It then
 * loads the matching favourites from MileageRepository inside a lifecycle coroutine and passes
 * them to showRoutes or showArticles. Each show method either fills the RecyclerView or fills the
 * empty panel, whose action leaves this screen and finishes it. Routes use a card adapter with
 * cover, name and meta. Articles use a text-only adapter whose click position indexes back into
 * the loaded list.
 */
package com.mirotro.sporthelper.mileage.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.mileage.MileageCoverMapper
import com.mirotro.sporthelper.mileage.data.ArticleDto
import com.mirotro.sporthelper.mileage.data.MileageRepository
import com.mirotro.sporthelper.mileage.data.RouteDto
import com.mirotro.sporthelper.ui.main.MainActivity
import com.mirotro.sporthelper.util.ListPageUi
import com.mirotro.sporthelper.util.SystemBars
import kotlinx.coroutines.launch

/** 收藏全量列表（路线或文章） */
class MileFavListActivity : AppCompatActivity() {

    /**
     * Both factories write the same key, and only its boolean value tells the two modes apart.
     */
    companion object {
        private const val EXTRA_ROUTES = "routes"
        fun intentRoutes(c: Context) = Intent(c, MileFavListActivity::class.java).putExtra(EXTRA_ROUTES, true)
        fun intentArticles(c: Context) = Intent(c, MileFavListActivity::class.java).putExtra(EXTRA_ROUTES, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.enableEdgeToEdge(this)
        // A missing extra reads as true, so an Intent built without a factory opens in routes
        // mode.
        val routesMode = intent.getBooleanExtra(EXTRA_ROUTES, true)
        setContentView(R.layout.activity_mile_fav_list)
        SystemBars.applySystemBarInsets(findViewById(R.id.fav_root), true, true)

        findViewById<Toolbar>(R.id.toolbar).apply {
            title = getString(if (routesMode) R.string.mile_mine_fav_routes else R.string.mile_mine_fav_articles)
            setNavigationOnClickListener { finish() }
        }

        val rv = findViewById<RecyclerView>(R.id.list_fav)
        val emptyPanel = findViewById<View>(R.id.empty_panel)
        rv.layoutManager = LinearLayoutManager(this)

        // The load runs in lifecycleScope, which is cancelled when the activity is destroyed, so a
        // late result is not bound to a finished screen.
        lifecycleScope.launch {
            val repo = MileageRepository.get(this@MileFavListActivity)
            if (routesMode) showRoutes(rv, emptyPanel, repo.favoriteRoutes())
            else showArticles(rv, emptyPanel, repo.favoriteArticles())
        }
    }

    private fun showRoutes(rv: RecyclerView, emptyPanel: View, list: List<RouteDto>) {
        val empty = list.isEmpty()
        // Visibility is switched first; in the empty case the method returns without setting an
        // adapter, so the list stays adapter-less.
        ListPageUi.toggle(rv, emptyPanel, empty)
        if (empty) {
            ListPageUi.bindEmpty(
                emptyPanel,
                getString(R.string.mile_empty_fav_routes_title),
                getString(R.string.mile_empty_fav_routes_body),
                getString(R.string.mile_empty_fav_routes_action),
            ) { goMainTab(MainActivity.TAB_ROUTES) }
            return
        }
        // The whole RouteDto is handed to RouteDetailActivity, not an index.
        rv.adapter = FavRouteAdapter(list) { r -> startActivity(RouteDetailActivity.intent(this, r)) }
    }

    private fun showArticles(rv: RecyclerView, emptyPanel: View, list: List<ArticleDto>) {
        val empty = list.isEmpty()
        ListPageUi.toggle(rv, emptyPanel, empty)
        if (empty) {
            ListPageUi.bindEmpty(
                emptyPanel,
                getString(R.string.mile_empty_fav_articles_title),
                getString(R.string.mile_empty_fav_articles_body),
                getString(R.string.mile_empty_fav_articles_action),
            ) {
                // Finishing after opening the read library takes this list off the back stack.
                startActivity(ReadLibraryActivity.intent(this))
                finish()
            }
            return
        }
        // Only titles reach the adapter, and the map keeps order one-to-one. So tapping row 2
        // opens list[2].
        rv.adapter = FavLabelAdapter(list.map { it.title }) { pos ->
            startActivity(ArticleDetailActivity.intent(this, list[pos]))
        }
    }

    /**
     * With CLEAR_TOP and SINGLE_TOP, an existing MainActivity is reused with the activities above
     * it cleared, and it receives the tab extra instead of a new instance being created; this
     * screen then finishes.
     */
    private fun goMainTab(tab: String) {
        startActivity(
            Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(MainActivity.EXTRA_OPEN_TAB, tab)
        )
        finish()
    }

    private class FavLabelAdapter(
        private val labels: List<String>,
        private val onClick: (Int) -> Unit,
    ) : RecyclerView.Adapter<FavLabelAdapter.VH>() {
        /**
         * The row root itself is the holder view, so item_mile_fav_row must have a TextView root
         * or the cast in onCreateViewHolder fails.
         */
        class VH(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_mile_fav_row, parent, false) as TextView
            return VH(v)
        }

        override fun getItemCount() = labels.size

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.text.text = labels[position]
            // The listener captures the position at bind time, which matches the list because
            // labels never change after construction.
            holder.text.setOnClickListener { onClick(position) }
        }
    }

    private class FavRouteAdapter(
        private val items: List<RouteDto>,
        private val onClick: (RouteDto) -> Unit,
    ) : RecyclerView.Adapter<FavRouteAdapter.VH>() {
        class VH(v: View) : RecyclerView.ViewHolder(v)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_mile_route, parent, false)
            return VH(v)
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: VH, position: Int) {
            val r = items[position]
            // Child views are looked up on every bind, since VH keeps no references.
            holder.itemView.findViewById<ImageView>(R.id.iv_cover)
                .setImageResource(MileageCoverMapper.routeCover(r.coverKey))
            holder.itemView.findViewById<TextView>(R.id.tv_name).text = r.name
            // The format receives distance, difficulty and surface in that order, matching the
            // format's argument positions.
            holder.itemView.findViewById<TextView>(R.id.tv_meta).text =
                holder.itemView.context.getString(R.string.mile_route_meta_format, r.distanceKm, r.difficulty, r.surface)
            holder.itemView.setOnClickListener { onClick(r) }
        }
    }
}
