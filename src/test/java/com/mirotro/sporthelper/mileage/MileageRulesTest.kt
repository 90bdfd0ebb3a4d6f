/*
 * Checks the repository's pace rules and the local store's month bounds and id assignment. It
 * calls them directly, with no screen involved.
 */
package com.mirotro.sporthelper.mileage

import com.mirotro.sporthelper.mileage.data.MileageEntryEntity
import com.mirotro.sporthelper.mileage.data.MileageLocalStore
import com.mirotro.sporthelper.mileage.data.MileageRepository
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MileageRulesTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val repo get() = MileageRepository.get(app)
    private val store get() = MileageLocalStore.get(app)

    /**
     * Builds an entry of 5 km in 30 minutes at the given timestamp; within these tests only
     * recordedAt varies.
     */
    private fun entry(at: Long) = MileageEntryEntity(
        routeId = "", routeName = "", distanceKm = 5.0, minutes = 30, note = "", recordedAt = at
    )

    @Test
    fun paceVerdictAtThe8PercentEdges() {
        // The reference is 100 minutes over 10 km, 10.0 min/km.
        val verdicts = listOf(91, 93, 107, 109).map { repo.paceVerdict(it, 10.0, 100, 10.0) }
        // 91 minutes is 9.1 min/km, 9% faster than the reference, and 109 minutes is 9% slower;
        // both fall outside the band. 93 and 107 are each 7% off, so they count as close.
        assertEquals(listOf("比参考快", "接近参考", "接近参考", "比参考慢"), verdicts)
        // Zero distance on either side yields the close verdict.
        assertEquals("接近参考", repo.paceVerdict(10, 0.0, 100, 10.0))
        assertEquals("接近参考", repo.paceVerdict(10, 2.0, 100, 0.0))
    }

    @Test
    fun formatPaceClampsAndRejectsInvalidInput() {
        // 30 min over 5 km is 6 min/km. 100 over 2 is 50 min/km, shown capped at 30'00". 1 over 10
        // is 0.1 min/km, raised to 02'00".
        assertEquals("06'00\"/km", repo.formatPace(30, 5.0))
        assertEquals("30'00\"/km", repo.formatPace(100, 2.0))
        assertEquals("02'00\"/km", repo.formatPace(1, 10.0))
        // Zero minutes or a negative distance gives the dashed placeholder.
        assertEquals("--'--\"/km", repo.formatPace(0, 5.0))
        assertEquals("--'--\"/km", repo.formatPace(30, -1.0))
    }

    @Test
    fun monthEntriesKeepToTheMonthsBounds() {
        // clear() zeroes every time field, so start is the first instant of the month; adding one
        // month also rolls over into the next year.
        val cal = Calendar.getInstance().apply { clear(); set(2025, Calendar.DECEMBER, 1) }
        val start = cal.timeInMillis
        cal.add(Calendar.MONTH, 1)
        val next = cal.timeInMillis
        listOf(start - 1, start, next - 1, next).forEach { store.insert(entry(it)) }
        val got = runBlocking { repo.monthEntries(2025, Calendar.DECEMBER) }
        // The month's first instant is included and the next month's first instant is excluded;
        // results come newest first.
        assertEquals(listOf(next - 1, start), got.map { it.recordedAt })
    }

    @Test
    fun storeAssignsIdsPastTheLargestAndDeletesById() {
        // Ids start at 1 on an empty store.
        assertEquals(listOf(1L, 2L, 3L), (1..3).map { store.insert(entry(it.toLong())) })
        store.delete(2)
        // Deleting an id that does not exist changes nothing.
        store.delete(42)
        assertEquals(listOf(3L, 1L), store.all().map { it.id })
        // A new id is one past the largest present (3 + 1), not a count of the rows.
        assertEquals(4L, store.insert(entry(4)))
        store.delete(4)
        store.delete(3)
        // With 3 and 4 gone, the largest id left is 1, so the freed id 2 is handed out again.
        assertEquals(2L, store.insert(entry(5)))
    }
}
