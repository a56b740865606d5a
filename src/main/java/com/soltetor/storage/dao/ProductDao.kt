/*
 * Room data access for products, their documents, per-product info rows holding scan, search,
 * order and purchase dates and stock levels, and order rows holding cart amounts. The list queries
 * join product with info and order and return RxJava Observables, which Room re-emits whenever the
 * queried tables change, while single lookups return Singles or plain nullable values. The write
 * helpers follow one pattern: run an UPDATE, and insert only when it changed no rows, inside a
 * @Transaction so the two steps commit together. updateProducts is the bulk refresh path: it
 * upserts products and documents, then prunes rows older than the given timestamp unless an info
 * row records activity for that product.
 */
package com.soltetor.storage.dao

import android.util.Log
import android.util.TimingLogger

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.soltetor.storage.entity.DetailProduct
import com.soltetor.storage.entity.Document
import com.soltetor.storage.entity.InfoOrderProduct
import com.soltetor.storage.entity.Product
import com.soltetor.storage.entity.ProductInfo
import com.soltetor.storage.entity.ProductOrder

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date

/**
 * Data access interface to create, read, update and delete products from the local database.
 */
@Dao
interface ProductDao
{
    // Returns the new SQLite row id. The default conflict strategy aborts on a duplicate primary
    // key, which is why the upsert helpers try an update first.
    @Insert
    fun insert(item: Product): Long

    @Insert
    fun insert(item: ProductOrder): Long

    @Insert
    fun insert(item: ProductInfo): Long

    @Insert
    fun insert(item: Document): Long

    // Returns how many rows matched the entity's primary key. A result of 0 means no such row
    // exists, and the upsert helpers use that to decide to insert.
    @Update
    fun update(item: Product): Int

    @Update
    fun update(item: Document): Int

    @Update
    fun update(item: ProductInfo): Int

    // Room's Single fails with EmptyResultSetException when no row matches, rather than emitting
    // null.
    @Query("SELECT * FROM product WHERE itemNumber = :itemNumber")
    fun findProductByItemNumber(itemNumber: String): Single<Product>

    // Matches on either reference number or item number. If several rows match, only the first is
    // emitted.
    @Query("SELECT * FROM product WHERE referenceNumber = :referenceNumber OR itemNumber = :referenceNumber")
    fun findProductByReferenceNumber(referenceNumber: String): Single<Product>

    @Query("SELECT * FROM product WHERE uid = :productUid")
    fun findProductByUid(productUid: String): Single<Product>

    // Runs synchronously on the calling thread and returns null when no row matches.
    @Query("SELECT * FROM product_info WHERE referenceNumber = :referenceNumber")
    fun getProductInfo(referenceNumber: String): ProductInfo?

    @Query("SELECT * FROM product_order WHERE referenceNumber = :referenceNumber")
    fun getProductOrder(referenceNumber: String): ProductOrder?

    @Query("DELETE FROM product")
    fun deleteAllProducts(): Completable

    // Only the three activity dates are checked, so a row whose only date is scannedAt is still
    // deleted.
    @Query("DELETE FROM product_info WHERE searchedAt IS NULL AND orderedAt IS NULL AND purchasedAt IS NULL")
    fun deleteAllProductInfos(): Int

    // Drops whole rows that were never searched.
    @Query("DELETE FROM product_info WHERE searchedAt IS NULL")
    fun deleteOrderAndPurchaseDates(): Int

    // Rows that were searched stay, without their order and purchase dates.
    @Query("UPDATE product_info SET orderedAt = NULL, purchasedAt = NULL")
    fun resetOrderAndPurchaseDates(): Int

    @Query("DELETE FROM product_document")
    fun deleteAllDocuments(): Completable

    @Query("DELETE FROM product_order")
    fun deleteAllProductOrders(): Int

    @Query("DELETE FROM product_order WHERE referenceNumber = :referenceNumber")
    fun deleteProductOrder(referenceNumber: String): Int

    // Clears product_info with no conditions, unlike deleteAllProductInfos, which keeps rows that
    // have activity dates.
    @Query("DELETE FROM product_info")
    fun deleteAllEssences(): Int

    // An empty list expands to NOT IN (), which SQLite treats as true, so every order row is
    // deleted.
    @Query("DELETE FROM product_order WHERE referenceNumber NOT IN(:referenceNumbers)")
    fun removeOrphanedProductOrders(referenceNumbers: List<String>): Int

    // Also keeps any unlisted row that carries a search, order or purchase date.
    @Query("DELETE FROM product_info WHERE referenceNumber NOT IN(:referenceNumbers) AND searchedAt IS NULL AND orderedAt IS NULL AND purchasedAt IS NULL")
    fun removeOrphanedProductInfos(referenceNumbers: List<String>): Int

    // Never moves orderedAt backwards. The update applies only when the new date is not earlier
    // than the stored one, or none is stored.
    @Query("UPDATE product_info SET orderedAt = :orderedAt WHERE referenceNumber = :referenceNumber AND NOT :orderedAt < IFNULL(orderedAt, 0)")
    fun updateProductOrderedAt(referenceNumber: String, orderedAt: Date) : Int

    // Products referenced by an info row with any activity date are kept even when stale. The
    // timestamp must use the same units as lastUpdated.
    @Query("DELETE FROM product WHERE lastUpdated < :timestamp AND uid NOT IN(SELECT productUid FROM product_info WHERE searchedAt IS NOT NULL OR orderedAt IS NOT NULL OR purchasedAt IS NOT NULL)")
    fun removeOutDatedProducts(timestamp: Long) : Int

    // Uses the same rule as removeOutDatedProducts, keyed on each document's productUid.
    @Query("DELETE FROM product_document WHERE lastUpdated < :timestamp AND productUid NOT IN(SELECT productUid FROM product_info WHERE searchedAt IS NOT NULL OR orderedAt IS NOT NULL OR purchasedAt IS NOT NULL)")
    fun removeOutDatedDocuments(timestamp: Long) : Int

    // Returns 0 when no order row exists for the reference number, and updateProductOrder then
    // inserts one.
    @Query("UPDATE product_order SET amount = :amount WHERE referenceNumber = :referenceNumber")
    fun updateProductOrderAmount(referenceNumber: String, amount: Int) : Int

    // Rows come first when amount does not exceed minimumStock. For example, minimum 5
    // and ordered 8 gives min(-3, 0) = -3, negated to 3, so the row sorts after rows scoring 0. A
    // missing purchase or search date counts as 0 in the second key.
    @Query("SELECT p.uid, p.referenceNumber as referenceNumber, p.itemNumber as itemNumber, p.searchTags as searchTags, p.description, p.secondaryDescription as secondaryDescription, p.imageUrl as imageUrl, p.scanOnly as scanOnly, i.scannedAt as scannedAt, i.orderedAt as orderedAt, i.searchedAt as searchedAt, i.purchasedAt as purchasedAt, i.minimumStock as minimumStock,  i.targetAmount as targetAmount, o.amount as amount FROM product as p LEFT JOIN product_info as i ON p.uid = i.productUid LEFT JOIN product_order as o ON p.uid = o.productUid WHERE (i.scannedAt IS NOT NULL OR i.searchedAt IS NOT NULL OR i.orderedAt IS NOT NULL OR i.purchasedAt IS NOT NULL) ORDER BY -(min(i.minimumStock - o.amount, 0)), min(IFNULL(i.purchasedAt, 0), IFNULL(i.searchedAt, 0)) desc, IFNULL(i.searchedAt, 0) desc, -IFNULL(i.searchedAt, 0) desc")
    fun getHistoryList(): Observable<List<InfoOrderProduct>>

    // The term is used as a LIKE pattern exactly as passed, so callers must add % for substring
    // matches, for example "%drill%". Unlike the history list, products with no info or order row
    // are included.
    @Query("SELECT p.uid, p.referenceNumber as referenceNumber, p.itemNumber as itemNumber, p.searchTags as searchTags, p.description, p.secondaryDescription as secondaryDescription, p.imageUrl as imageUrl, p.scanOnly as scanOnly, i.scannedAt as scannedAt, i.orderedAt as orderedAt, i.searchedAt as searchedAt, i.purchasedAt as purchasedAt, i.minimumStock as minimumStock,  i.targetAmount as targetAmount, o.amount as amount FROM product as p LEFT JOIN product_info as i ON p.uid = i.productUid LEFT JOIN product_order as o ON p.uid = o.productUid WHERE (p.description LIKE :searchTerm OR p.secondaryDescription LIKE :searchTerm OR p.searchTags LIKE :searchTerm OR p.itemNumber LIKE :searchTerm) ORDER BY -(min(i.minimumStock - o.amount, 0)), min(IFNULL(i.purchasedAt, 0), IFNULL(i.searchedAt, 0)) desc, -IFNULL(i.searchedAt, 0) desc")
    fun searchProducts(searchTerm: String): Observable<List<InfoOrderProduct>>

    // Left joins: a product in the cart needs no info row.
    @Query("SELECT p.uid, p.referenceNumber as referenceNumber, p.itemNumber as itemNumber, p.searchTags as searchTags, p.description, p.secondaryDescription as secondaryDescription, p.imageUrl as imageUrl, p.scanOnly as scanOnly, i.scannedAt as scannedAt, i.orderedAt as orderedAt, i.searchedAt as searchedAt, i.purchasedAt as purchasedAt, i.minimumStock as minimumStock,  i.targetAmount as targetAmount, o.amount as amount FROM product as p LEFT JOIN product_info as i ON p.uid = i.productUid LEFT JOIN product_order as o ON p.uid = o.productUid WHERE o.amount > 0 ORDER BY p.description")
    fun getProductsInShoppingCart(): Observable<List<InfoOrderProduct>>

    // Counts cart lines, not units. For example, two order rows with amounts 3 and 1 give 2.
    @Query("SELECT COUNT(o.productUid) FROM product_order as o WHERE o.amount > 0")
    fun getShoppingCartCount(): Observable<Int>

    // @Transaction keeps the view row and the documents that @Relation loads in a second query
    // consistent. LIMIT 1 keeps to a single row if the joins match more than one.
    @Transaction
    @Query("SELECT p.uid, p.referenceNumber as referenceNumber, p.itemNumber as itemNumber, p.searchTags as searchTags, p.description, p.secondaryDescription as secondaryDescription, p.imageUrl as imageUrl, p.scanOnly as scanOnly, i.scannedAt as scannedAt, i.orderedAt as orderedAt, i.searchedAt as searchedAt, i.purchasedAt as purchasedAt, i.minimumStock as minimumStock,  i.targetAmount as targetAmount, o.amount as amount FROM product as p LEFT JOIN product_info as i ON p.uid = i.productUid LEFT JOIN product_order as o ON p.uid = o.productUid WHERE p.uid = :productUid LIMIT 1")
    fun getProductDetail(productUid: String): Observable<DetailProduct>

    // Emits true once the product table has any row, and emits again when the table changes.
    @Query("SELECT COUNT(uid) > 0 as result FROM product")
    fun hasProducts(): Observable<Boolean>

    // The deletes and the reset commit together or not at all.
    @Transaction
    fun clearOrderAndPurchaseHistory()
    {
        deleteAllProductOrders()
        deleteOrderAndPurchaseDates()
        resetOrderAndPurchaseDates()
    }

    @Transaction
    fun updateProductOrderedAt(products: List<InfoOrderProduct>)
    {
        // One timestamp is shared by the whole batch, so every product listed gets the same
        // orderedAt.
        val now = Date()
        products.forEach {
            // A result of 0 is taken to mean there is no info row for this reference number, so a
            // new row carrying now is inserted.
            if (updateProductOrderedAt(it.referenceNumber, now) <= 0)
            {
                insert(ProductInfo(it.uid, it.referenceNumber, null, now, null, null, null, null))
            }
        }
    }

    @Transaction
    fun updateProductOrder(product: Product, amount: Int)
    {
        // An amount of 0 still updates or creates the row. The cart queries filter on amount > 0,
        // so the product leaves the cart while its order row stays.
        if (updateProductOrderAmount(product.referenceNumber, amount) <= 0)
        {
            insert(ProductOrder(product.uid, product.referenceNumber, amount))
        }
    }

    @Transaction
    fun updateProductInfo(info: ProductInfo)
    {
        // The update matches on ProductInfo's primary key. When nothing matched, the same object
        // is inserted as a new row.
        if (update(info) <= 0)
        {
            insert(info)
        }
    }

    // Upserts run before pruning, so refreshed rows must carry a lastUpdated no earlier than
    // timestamp or they are deleted straight away. A failure rolls back the whole batch.
    @Transaction
    fun updateProducts(products: List<Product>, documents: List<Document>, timestamp: Long)
    {
        Log.d("ProductDAO", "update products - count: ${products.size} (${documents.size})")
        // TimingLogger records and dumps nothing unless its tag is loggable at VERBOSE, so the
        // splits below cost little in normal runs.
        val timingLogger = TimingLogger("ProductDao", "update products")
        products.forEach { upsert(it) }
        timingLogger.addSplit("products")
        documents.forEach { upsert(it) }
        timingLogger.addSplit("documents")
        // For example, with timestamp 1000 a product whose lastUpdated is 999 and that has no
        // active info row is deleted, while one with lastUpdated 1000 is kept.
        val productsDeleted = removeOutDatedProducts(timestamp)
        timingLogger.addSplit("remove products")
        val documentsDeleted = removeOutDatedDocuments(timestamp)
        timingLogger.addSplit("remove documents")
        Log.d("ProductDao", "update ${products.size} products, ${documents.size} documents")
        Log.d("ProductDao", "Deleted $productsDeleted products, $documentsDeleted documents")
        timingLogger.dumpToLog()
    }

    // Each row costs one UPDATE, plus one INSERT when it is new, and all of them run inside the
    // caller's transaction.
    private fun upsert(item: Product)
    {
        if (update(item) <= 0) insert(item)
    }

    private fun upsert(item: Document)
    {
        if (update(item) <= 0) insert(item)
    }
}
