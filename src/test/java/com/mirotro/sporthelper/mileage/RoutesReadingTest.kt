/*
 * Checks the route catalogue and the reading library. It covers the routes tab and its filters, a
 * route's detail page with its favourite and record buttons, the library's category filters, an
 * article's favourite, and article paging. Routes and articles come from the repository's fetch
 * calls and are handed to each detail page's intent builder. Lists are read through their
 * adapters' item counts once loading finishes.
 */
package com.mirotro.sporthelper.mileage

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.clickText
import com.mirotro.sporthelper.find
import com.mirotro.sporthelper.itemCount
import com.mirotro.sporthelper.launch
import com.mirotro.sporthelper.launchNext
import com.mirotro.sporthelper.mileage.data.MileageRepository
import com.mirotro.sporthelper.mileage.ui.ArticleDetailActivity
import com.mirotro.sporthelper.mileage.ui.ReadLibraryActivity
import com.mirotro.sporthelper.mileage.ui.RouteDetailActivity
import com.mirotro.sporthelper.settle
import com.mirotro.sporthelper.str
import com.mirotro.sporthelper.texts
import com.mirotro.sporthelper.ui.main.MainActivity
import com.mirotro.sporthelper.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RoutesReadingTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val repo get() = MileageRepository.get(app)
    /**
     * Fetches the whole catalogue and picks one route by id; single throws if that id is missing
     * or repeated.
     */
    private fun route(id: String) = runBlocking { repo.fetchRoutes() }.single { it.id == id }
    private fun openRoute(id: String) =
        launch(RouteDetailActivity::class.java, RouteDetailActivity.intent(app, route(id))).get()

    @Test
    fun theRoutesTabListsTheCatalogueAndADifficultyFilterNarrowsIt() {
        val main = launch(MainActivity::class.java).get()
        // The training tab holds the routes list.
        main.find<View>(R.id.tab_training).performClick()
        settle(0)
        val list = main.find<RecyclerView>(R.id.list_routes)
        // The catalogue has six routes, four of them in the featured carousel.
        waitUntil(what = "routes") { itemCount(list) == 6 }
        val carousel = main.find<RecyclerView>(R.id.list_featured_carousel)
        assertEquals(4, itemCount(carousel))
        // clickText climbs from the label to the segment that owns the click listener. Each filter
        // replaces the previous one, and each leaves 2 routes.
        clickText(main.find<LinearLayout>(R.id.filter_segments), "挑战")
        assertEquals(2, itemCount(list))
        clickText(main.find<LinearLayout>(R.id.filter_segments), "公园")
        assertEquals(2, itemCount(list))
    }

    @Test
    fun routeDetailShowsTheRouteAndItsFavouriteSurvivesReopening() {
        val detail = openRoute("r04")
        assertEquals("北山爬坡挑战", detail.find<TextView>(R.id.tv_name).str())
        assertEquals("12.0 km", detail.find<TextView>(R.id.tv_param_distance).str())
        // One stepper row for each of r04's five waypoints.
        assertEquals(5, detail.find<LinearLayout>(R.id.container_waypoints_stepper).childCount)
        val guide = detail.find<View>(R.id.panel_guide_content)
        // The guide starts collapsed and opens when its header is tapped.
        assertEquals(View.GONE, guide.visibility)
        detail.find<View>(R.id.header_guide_toggle).performClick()
        assertEquals(View.VISIBLE, guide.visibility)
        val fav = detail.find<Button>(R.id.btn_favorite)
        assertEquals("收藏", fav.str())
        fav.performClick()
        assertEquals("已收藏", fav.str())
        // A freshly opened detail page still shows the favourite, so it was stored rather than
        // kept only in the first page.
        assertEquals("已收藏", openRoute("r04").find<Button>(R.id.btn_favorite).str())
    }

    @Test
    fun theRecordButtonOpensTheLogTabWithThisRouteChosen() {
        val detail = openRoute("r02")
        detail.find<View>(R.id.btn_record).performClick()
        // Recording finishes the detail page and starts MainActivity, which opens the log tab with
        // this route chosen.
        assertTrue(detail.isFinishing)
        val main = launchNext(detail, MainActivity::class.java).get()
        assertTrue(main.find<View>(R.id.tab_record).isSelected)
        val route = main.find<MaterialAutoCompleteTextView>(R.id.act_route)
        waitUntil(what = "chosen route") { route.str() == "森林公园绿道" }
        // Once a route is chosen, the comparison card shows.
        assertEquals(View.VISIBLE, main.find<View>(R.id.card_compare).visibility)
    }

    @Test
    fun theLibraryCategoryFilterNarrowsTheList() {
        val library = launch(ReadLibraryActivity::class.java).get()
        val list = library.find<RecyclerView>(R.id.list_articles)
        // Seven articles load, and the page title view stays hidden on the library screen.
        waitUntil(what = "articles") { itemCount(list) == 7 }
        assertEquals(View.GONE, library.find<View>(R.id.tv_read_title).visibility)
        // Each category filter narrows the same list: one article for the first category, two for
        // the second.
        clickText(library.find<LinearLayout>(R.id.filter_segments), "补水")
        assertEquals(1, itemCount(list))
        clickText(library.find<LinearLayout>(R.id.filter_segments), "恢复")
        assertEquals(2, itemCount(list))
    }

    @Test
    fun anArticlesFavouriteToggles() {
        val article = runBlocking { repo.fetchArticles() }.first()
        val page = launch(ArticleDetailActivity::class.java, ArticleDetailActivity.intent(app, article)).get()
        // The article's title, category and body each appear among the page's visible texts.
        assertTrue(texts(page.window.decorView).containsAll(listOf(article.title, article.category, article.body)))
        val fav = page.find<Button>(R.id.btn_favorite)
        fav.performClick()
        assertEquals("已收藏", fav.str())
        // The repository agrees with the button, and a second tap restores the original label.
        assertTrue(repo.isArticleFavorite(article.id))
        fav.performClick()
        assertEquals("收藏文章", fav.str())
    }

    @Test
    fun articlePagesPastTheEndAreEmpty() = runBlocking {
        // Page 0 holds all seven articles and page 1 is empty.
        assertEquals(7, repo.fetchArticles(0).size)
        assertTrue(repo.fetchArticles(1).isEmpty())
    }
}
