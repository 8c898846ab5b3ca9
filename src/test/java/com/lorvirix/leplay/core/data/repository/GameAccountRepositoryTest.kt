/*
 * Checks the Room-backed storage. It covers the game account repository's bind, lookup, list and
 * removal, and the connect config DAO's save and read-back. The network repository given to
 * GameAccountRepositoryImpl points at a MockWebServer with nothing enqueued, so these calls are
 * expected to stay in the database.
 */
package com.lorvirix.leplay.core.data.repository

import app.cloud.CloudType
import app.core.entity.CurrentConnectConfigEntity
import app.core.entity.DispatchAddressEntity
import com.lorvirix.leplay.core.database.entity.KaoPuCloudExtra
import com.lorvirix.leplay.core.model.Game
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Room database (LePlayDatabase_Impl and its DAOs): game accounts (J15) and the connect config. */
@RunWith(RobolectricTestRunner::class)
class GameAccountRepositoryTest {
    /**
     * JUnit creates a new test class instance for each test, so each test starts with its own
     * empty database.
     */
    private val db = inMemoryDatabase()

    @Test
    fun bindListAndDeleteGameAccounts() = runBlocking {
        val repository = GameAccountRepositoryImpl(lePlayRepository(MockWebServer()), db.gameAccountDao(), Dispatchers.IO)
        // The returned 7 equals the game's id here. The account is stored for game 7, which is why
        // game 8 reports no binding.
        assertEquals(7L, repository.bindGameAccount(Game(id = 7, name = "g", logo = "icon"), "acc", "pw"))
        assertTrue(repository.isGameAccountBound(7))
        assertFalse(repository.isGameAccountBound(8))
        val account = repository.getGameAccount(7)!!
        assertEquals(listOf("acc"), repository.getGameAccountList().map { it.account })
        // saveGameAccount is the repository's delete
        assertEquals(1, repository.saveGameAccount(account))
        assertTrue(repository.getGameAccountList().isEmpty())
    }

    @Test
    fun connectConfigRoundTrip() {
        val dao = db.connectConfigDao()
        // A fresh database holds no config, so the read gives null rather than a default.
        assertNull(dao.getCurrentConfig())
        // Saves nested values, the dispatch address and the extra data, and the read-back checks
        // that each survived the round trip.
        dao.saveConfig(CurrentConnectConfigEntity().apply {
            queueIndex = 1
            platformType = CloudType.KAO_PU_PLAYER_CLOUD_GAME
            dispatchAddress = DispatchAddressEntity("east", "127.0.0.1:9001", "b")
            kaoPuExtra = KaoPuCloudExtra().apply { kaoPuToken = "kt" }
        })
        val read = dao.getCurrentConfig()!!
        assertEquals(1, read.queueIndex)
        assertEquals(CloudType.KAO_PU_PLAYER_CLOUD_GAME, read.platformType)
        assertEquals("127.0.0.1:9001", read.dispatchAddress!!.dispatchAddress)
        assertEquals("kt", read.kaoPuExtra!!.kaoPuToken)
    }
}
