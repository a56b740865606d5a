/*
 * Runs ProductDao against an in-memory Room AppDatabase that is rebuilt before and closed after
 * each test. Main-thread queries are allowed, so the Rx results can be read with blockingFirst,
 * blockingGet and blockingAwait. Helpers build products, documents and ProductInfo rows keyed by
 * "uid-" plus a reference, so one reference ties a product to its document and info row. The tests
 * cover product loading with upsert and pruning, history, search, the shopping cart, placing an
 * order, and clearing history.
 */
package com.soltetor.storage

import android.app.Application
import androidx.room.Room
import com.soltetor.storage.dao.ProductDao
import com.soltetor.storage.entity.Document
import com.soltetor.storage.entity.Product
import com.soltetor.storage.entity.ProductInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date
import java.util.concurrent.TimeUnit

/** The DAO rules the history, search, cart, detail, order and product loading jobs rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDaoTest {
    private lateinit var db: AppDatabase
    private lateinit var dao: ProductDao

    @Before
    fun open() {
        // Room otherwise rejects queries on the main thread, which is the thread these tests call
        // the DAO from.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        dao = db.productDao()
    }

    @After
    fun close() = db.close()

    /**
     * Only description and updated vary. Every other field derives from ref; for example, "a"
     * gives uid-a, item-a, tag-a and second-a.
     */
    private fun product(ref: String, description: String = "Product $ref", updated: Long = 1) =
        Product("uid-$ref", ref, "item-$ref", "tag-$ref", description, "second-$ref", null, false, updated)

    private fun document(ref: String, updated: Long = 1) = Document("uid-$ref", "manual", "en", "https://d/$ref", updated, "d")

    private fun info(ref: String, searchedAt: Date? = null, purchasedAt: Date? = null, scannedAt: Date? = null) =
        ProductInfo("uid-$ref", ref, scannedAt, null, searchedAt, purchasedAt, null, null)

    /**
     * Sorting keeps the assertions independent of the order in which the query returns rows.
     */
    private fun refs(list: List<com.soltetor.storage.entity.InfoOrderProduct>) = list.map { it.referenceNumber }.sorted()

    @Test
    fun productLoadUpsertsAndPrunesStaleRowsButKeepsProductsWithHistory() {
        dao.updateProducts(listOf(product("a"), product("b"), product("c")), listOf(document("a"), document("c")), 1)
        dao.updateProductInfo(info("b", purchasedAt = Date(5)))

        // The second load lists only "a". The expectations below are that "a" is updated in place,
        // "b" survives because its info row holds a purchase, and "c" is removed along with its
        // document, leaving one product_document row.
        dao.updateProducts(listOf(product("a", "Renamed", 2)), listOf(document("a", 2)), 2)

        assertEquals("Renamed", dao.findProductByReferenceNumber("a").blockingGet().description)
        assertEquals("b", dao.findProductByUid("uid-b").blockingGet().referenceNumber)
        dao.findProductByItemNumber("item-c").test().assertNoValues()
        db.query("SELECT url FROM product_document", null).use { assertEquals(1, it.count) }
        assertEquals(listOf("https://d/a"), dao.getProductDetail("uid-a").blockingFirst().documents.map { it.url })
        assertEquals(true, dao.hasProducts().blockingFirst())
        dao.deleteAllDocuments().andThen(dao.deleteAllProducts()).blockingAwait()
        // hasProducts is expected to turn false once both tables are emptied.
        assertEquals(false, dao.hasProducts().blockingFirst())
    }

    @Test
    fun historyShowsProductsWithAnyActivityDateWithoutAnOrderRow() {
        // "d" never gets an info row and is expected to be absent from history. "a", "b" and "c"
        // each get exactly one activity date.
        dao.updateProducts(listOf(product("a"), product("b"), product("c"), product("d")), emptyList(), 1)
        dao.updateProductInfo(info("a", scannedAt = Date(1)))
        dao.updateProductInfo(info("b", searchedAt = Date(2)))
        dao.updateProductInfo(info("c", purchasedAt = Date(3)))

        val history = dao.getHistoryList().blockingFirst()

        assertEquals(listOf("a", "b", "c"), refs(history))
        // A null amount on every row means no order row was joined in.
        assertEquals(listOf(null, null, null), history.map { it.amount })
    }

    @Test
    fun searchFindsAnyProductByDescriptionSecondaryDescriptionTagsOrItemNumber() {
        dao.updateProducts(listOf(product("a", "Cordless drill"), product("b"), product("c")), emptyList(), 1)

        // The caller supplies the % wildcards. "%DRILL%" matches "Cordless drill" despite the
        // case, "second-b" without wildcards matches only the exact text, and "item-%" matches
        // every product.
        assertEquals(listOf("a"), refs(dao.searchProducts("%DRILL%").blockingFirst()))
        assertEquals(listOf("b"), refs(dao.searchProducts("second-b").blockingFirst()))
        assertEquals(listOf("c"), refs(dao.searchProducts("%tag-c%").blockingFirst()))
        assertEquals(listOf("a", "b", "c"), refs(dao.searchProducts("item-%").blockingFirst()))
    }

    @Test
    fun cartAmountIsUpdatedInPlaceAndCounted() {
        dao.updateProducts(listOf(product("a"), product("b")), emptyList(), 1)
        // Subscribed before the orders are written so it sees the count change. filter waits for
        // 2, and the 5-second timeout fails the test if that value never comes.
        val countReachesTwo = dao.getShoppingCartCount().filter { it == 2 }.firstOrError().timeout(5, TimeUnit.SECONDS).test()

        dao.updateProductOrder(product("a"), 2)
        // A second order for "a" replaces the amount in the same row: the cart then holds "a" with
        // 5, not 7 or a second row.
        dao.updateProductOrder(product("a"), 5)
        dao.updateProductOrder(product("b"), 1)

        val cart = dao.getProductsInShoppingCart().blockingFirst()
        assertEquals(listOf("a" to 5, "b" to 1), cart.map { it.referenceNumber to it.amount })
        countReachesTwo.await().assertValue(2)
        // Called with a reference number; it returns the number of rows removed, here 1.
        assertEquals(1, dao.deleteProductOrder("b"))
        assertEquals(1, dao.getShoppingCartCount().blockingFirst())
    }

    @Test
    fun placedOrderStampsOrderDateAlsoOnRowsWithoutOneAndStaysInHistory() {
        dao.updateProducts(listOf(product("a"), product("b")), emptyList(), 1)
        dao.updateProductInfo(info("a", searchedAt = Date(1)))
        dao.updateProductOrder(product("a"), 1)
        dao.updateProductOrder(product("b"), 3)
        // The cart is read before deleteAllProductOrders empties it, since that list is what
        // updateProductOrderedAt stamps.
        val order = dao.getProductsInShoppingCart().blockingFirst()

        dao.deleteAllProductOrders()
        dao.updateProductOrderedAt(order)

        val history = dao.getHistoryList().blockingFirst()
        // "b" had no info row before the order, yet both "a" and "b" are expected with an
        // orderedAt. "a" also keeps the searchedAt it had.
        assertEquals(listOf("a", "b"), refs(history.filter { it.orderedAt != null }))
        assertEquals(Date(1), dao.getProductInfo("a")!!.searchedAt)
        assertEquals(0, dao.getShoppingCartCount().blockingFirst())
    }

    @Test
    fun clearingHistoryDropsOrdersAndRowsNeverSearched() {
        dao.updateProducts(listOf(product("a"), product("b")), emptyList(), 1)
        dao.updateProductInfo(info("a", purchasedAt = Date(1)))
        dao.updateProductInfo(info("b", searchedAt = Date(2), purchasedAt = Date(3)))
        dao.updateProductOrder(product("a"), 1)

        // Before the call, "a" has a purchase and an order, and "b" has a search and a purchase.
        // Afterwards, "a" loses both its order and info rows, while "b" keeps its row and search
        // date but not its purchase, so "b" alone stays in history.
        dao.clearOrderAndPurchaseHistory()

        assertNull(dao.getProductOrder("a"))
        assertNull(dao.getProductInfo("a"))
        assertNull(dao.getProductInfo("b")!!.purchasedAt) // a searched product keeps its row, not its purchase
        assertEquals(listOf("b"), refs(dao.getHistoryList().blockingFirst()))
    }
}
