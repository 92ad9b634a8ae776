/*
 * Round-trips quick-response rows through the Room DAO. Two rows are inserted, the second is
 * edited and the first is deleted, and the rows are read back through the DAO's LiveData after
 * each change.
 */
package com.belbezo.callscreen.dialer.database

import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class QuickResponseStoreTest {
    /**
     * Reads the DAO's LiveData synchronously: it observes forever, then idles the main looper up
     * to 50 times with 20 ms sleeps, about one second, until the first emission arrives. If
     * nothing arrives, seen!! throws. The observer is never removed.
     */
    private fun rows(dao: QuickResponseDao): List<QuickResponseEntity> {
        var seen: List<QuickResponseEntity>? = null
        val live = dao.getAllQuickResponses()
        live.observeForever { seen = it }
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (seen != null) break
            Thread.sleep(20)
        }
        return seen!!
    }

    @Test
    fun insertUpdateDeleteRoundTrip() = runBlocking {
        val dao = DatabaseClient.getInstance(RuntimeEnvironment.getApplication())!!.appDatabase!!.quickResponseDao()
        dao.insert(QuickResponseEntity().apply { messageText = "Can't talk now"; valueIsStatic = true })
        dao.insert(QuickResponseEntity().apply { messageText = "Call you later"; valueIsStatic = false })
        val stored = rows(dao)
        assertEquals(listOf("Can't talk now", "Call you later"), stored.map { it.messageText })
        assertEquals(listOf(true, false), stored.map { it.valueIsStatic })

        // The entity read back keeps its generated id, so update can match the stored row.
        val second = stored[1].apply { messageText = "On my way" }
        dao.update(second)
        // Deletes by id alone; after this only the edited second row should remain.
        dao.deleteQuickResponseItem(stored[0].id)
        assertEquals(listOf("On my way"), rows(dao).map { it.messageText })
    }
}
