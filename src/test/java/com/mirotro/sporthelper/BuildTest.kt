/*
 * Checks two build-level contracts under Robolectric. First, every listed layout inflates through
 * its generated view-binding class. Second, the network singleton, once initialised, sends each
 * request to its first base URL through its header and logging interceptors. The network test
 * resets the singleton before and after itself so that its one-time init cannot leak into other
 * tests.
 */
package com.mirotro.sporthelper

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.mirotro.sporthelper.databinding.*
import com.mirotro.sporthelper.net.http.NetworkManager
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import retrofit2.Call
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
class BuildTest {

    /**
     * A one-call Retrofit service. Its relative path has no leading slash, so Retrofit appends it
     * to the base URL's path rather than replacing that path, which is why the request lands on
     * /api/ping.
     */
    interface PingApi {
        @GET("ping")
        fun ping(): Call<ResponseBody>
    }

    @Test
    fun everyLayoutOfTheJobsInflatesThroughItsBindingClass() {
        // Material and AppCompat widgets in these layouts need the app theme, so inflating from
        // the bare application context could fail before any binding check runs.
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_SportHelper)
        )
        val bindings: List<(LayoutInflater) -> ViewBinding> = listOf(
            ActivityMainBinding::inflate, ActivitySplashBinding::inflate, ActivityOnboardingBinding::inflate,
            FragmentPaceHubBinding::inflate, ActivityPacePlanEditBinding::inflate,
            ActivityPacePlanDetailBinding::inflate, ActivityPaceBenchmarkEditBinding::inflate,
            FragmentMileRoutesBinding::inflate, ActivityRouteDetailBinding::inflate,
            ItemRouteWaypointStepBinding::inflate, ActivityReadLibraryBinding::inflate,
            FragmentMileReadBinding::inflate, FragmentMileLogBinding::inflate,
            ActivityMileLogEditBinding::inflate, ActivityMileEntryDetailBinding::inflate,
            FragmentMileSummaryBinding::inflate, ActivityMileMonthDetailBinding::inflate,
            FragmentMileMineBinding::inflate, ViewSettingsRowBinding::inflate,
            ActivityMileAllEntriesBinding::inflate, ActivityMileFavListBinding::inflate,
            ViewTabHeroArtBinding::inflate, ViewEmptyPromptCardBinding::inflate,
            ViewListEmptyPanelBinding::inflate, ViewMineHeroCardBinding::inflate,
            ViewMineSectionCardBinding::inflate, ViewMineStatCellBinding::inflate,
        )
        // bind() throws naming the first view whose id is missing or of another type.
        bindings.forEach { assertNotNull(it(inflater).root) }
    }

    @Test
    fun networkCallsReachTheServerThroughBothInterceptorsAndTheFirstBaseUrlStays() {
        val server = MockWebServer()
        server.start()
        try {
            server.enqueue(MockResponse().setBody("{}"))
            val context = RuntimeEnvironment.getApplication()
            // Clears any base URL that an earlier test set, so that the first init below is the
            // one that counts.
            NetworkManager.resetForTest()
            NetworkManager.init(context, server.url("/api/").toString())
            // A second init with another base URL; the request path asserted below shows that this
            // call is ignored.
            NetworkManager.init(context, "https://other.example/")
            val response = NetworkManager.createService<PingApi>().ping().execute()
            assertEquals(200, response.code())
            val request = server.takeRequest()
            assertEquals("/api/ping", request.path)
            // PingApi declares neither header, so both of these checks show the interceptors ran
            // on the way out.
            assertEquals("application/json", request.getHeader("Accept"))
            assertEquals("application/json; charset=UTF-8", request.getHeader("Content-Type"))
            // Exactly two lines under this tag show that the logging interceptor ran for this
            // single call.
            assertEquals(2, ShadowLog.getLogsForTag("HttpLogger").size)
        } finally {
            server.shutdown()
            // Reset again so later tests start with an uninitialised manager, even when an
            // assertion above failed.
            NetworkManager.resetForTest()
        }
    }
}
