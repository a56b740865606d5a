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
    @Insert
    fun insert(item: Product): Long

    @Insert
    fun insert(item: ProductOrder): Long

    @Insert
    fun insert(item: ProductInfo): Long

    @Insert
    fun insert(item: Document): Long

    @Update
    fun update(item: Product): Int

    @Update
    fun update(item: Document): Int

    @Update
    fun update(item: ProductInfo): Int

    // Single emits an error rather than null when no row matches.
    @Query("SELECT * FROM product WHERE item_number = :itemNumber")
    fun findProductByItemNumber(itemNumber: String): Single<Product>

    // Matches on either scan code or item number. If several rows match, only the first is
    // emitted.
    @Query("SELECT * FROM product WHERE scan_code = :referenceNumber OR item_number = :referenceNumber")
    fun findProductByReferenceNumber(referenceNumber: String): Single<Product>

    @Query("SELECT * FROM product WHERE uid = :productUid")
    fun findProductByUid(productUid: String): Single<Product>

    // Returns null when no info row exists.
    @Query("SELECT * FROM product_info WHERE reference_number = :referenceNumber")
    fun getProductInfo(referenceNumber: String): ProductInfo?

    @Query("SELECT * FROM product_order WHERE reference_number = :referenceNumber")
    fun getProductOrder(referenceNumber: String): ProductOrder?

    @Query("DELETE FROM product")
    fun deleteAllProducts(): Completable

    // Removes only info rows that carry no search, order or purchase date.
    @Query("DELETE FROM product_info WHERE last_searched IS NULL AND last_ordered IS NULL AND last_purchased IS NULL")
    fun deleteAllProductInfos(): Int

    // Drops whole rows that were never searched. Rows that were searched keep their order and
    // purchase dates.
    @Query("DELETE FROM product_info WHERE last_searched IS NULL")
    fun deleteOrderAndPurchaseDates(): Int

    @Query("DELETE FROM document")
    fun deleteAllDocuments(): Completable

    @Query("DELETE FROM product_order")
    fun deleteAllProductOrders(): Int

    @Query("DELETE FROM product_order WHERE reference_number = :referenceNumber")
    fun deleteProductOrder(referenceNumber: String): Int

    @Query("DELETE FROM essence")
    fun deleteAllEssences(): Int

    // An empty list expands to NOT IN(), which matches every row, so all orders are deleted.
    @Query("DELETE FROM product_order WHERE reference_number NOT IN(:referenceNumbers)")
    fun removeOrphanedProductOrders(referenceNumbers: List<String>): Int

    @Query("DELETE FROM product_info WHERE reference_number NOT IN(:referenceNumbers) AND last_searched IS NULL AND last_ordered IS NULL AND last_purchased IS NULL")
    fun removeOrphanedProductInfos(referenceNumbers: List<String>): Int

    // Never moves last_ordered backwards. The update applies only when the new date is not earlier
    // than the stored one.
    @Query("UPDATE product_info SET last_ordered = :orderedAt WHERE reference_number = :referenceNumber AND NOT :orderedAt < last_ordered")
    fun updateProductOrderedAt(referenceNumber: String, orderedAt: Date) : Int

    // Products referenced by an info row with any activity date are kept even when stale. The
    // timestamp must use the same units as last_updated.
    @Query("DELETE FROM product WHERE last_updated < :timestamp AND uid NOT IN(SELECT product_uid FROM product_info WHERE last_searched IS NOT NULL OR last_ordered IS NOT NULL OR last_purchased IS NOT NULL)")
    fun removeOutDatedProducts(timestamp: Long) : Int

    // Keeps a product's documents under the same activity rule as removeOutDatedProducts.
    @Query("DELETE FROM document WHERE last_updated < :timestamp AND product_uid NOT IN(SELECT product_uid FROM product_info WHERE last_searched IS NOT NULL OR last_ordered IS NOT NULL OR last_purchased IS NOT NULL)")
    fun removeOutDatedDocuments(timestamp: Long) : Int

    @Query("UPDATE product_order SET ordered_amount = :amount WHERE reference_number = :referenceNumber")
    fun updateProductOrderAmount(referenceNumber: String, amount: Int) : Int

    // Rows come first when ordered_amount does not exceed minimum_stock. For example, minimum 5
    // and ordered 8 gives min(-3, 0) = -3, negated to 3, so the row sorts after rows scoring 0. A
    // missing purchase or search date counts as 0 in the second key.
    @Query("SELECT p.uid, p.scan_code as referenceNumber, p.item_number as itemNumber, p.search_tags as searchTags, p.description, p.secondary_description as secondaryDescription, p.image_url as imageUrl, p.scan_only as scanOnly, p.last_scanned as scannedAt, i.last_ordered as orderedAt, i.last_searched as searchedAt, i.last_purchased as purchasedAt, i.minimum_stock as minimumStock,  o.target_amount as targetAmount, o.ordered_amount as amount FROM product as p, product_info as i, product_order as o WHERE p.uid = i.product_uid AND o.product_uid = i.product_uid AND (i.last_searched IS NOT NULL OR i.last_ordered IS NOT NULL OR i.last_purchased IS NOT NULL) ORDER BY -(min(i.minimum_stock - o.ordered_amount, 0)), min(IFNULL(i.last_purchased, 0), IFNULL(i.last_searched, 0)) desc, IFNULL(i.last_searched, 0) desc, -IFNULL(i.last_searched, 0) desc")
    fun getHistoryList(): Observable<List<InfoOrderProduct>>

    // The caller must add LIKE wildcards to searchTerm itself. Matching is case-insensitive only
    // for ASCII.
    @Query("SELECT p.uid, p.scan_code as referenceNumber, p.item_number as itemNumber, p.search_tags as searchTags, p.description, p.secondary_description as secondaryDescription, p.image_url as imageUrl, p.scan_only as scanOnly, p.last_scanned as scannedAt, i.last_ordered as orderedAt, i.last_searched as searchedAt, i.last_purchased as purchasedAt, i.minimum_stock as minimumStock,  o.target_amount as targetAmount, o.ordered_amount as amount FROM product as p, product_info as i, product_order as o WHERE p.uid = i.product_uid AND o.product_uid = i.product_uid AND (p.description LIKE :searchTerm OR p.secondary_description LIKE :searchTerm OR p.search_tags LIKE :searchTerm OR p.item_number LIKE :searchTerm) AND (i.last_searched IS NOT NULL OR i.last_ordered IS NOT NULL OR i.last_purchased IS NOT NULL) ORDER BY -(min(i.minimum_stock - o.ordered_amount, 0)), min(IFNULL(i.last_purchased, 0), IFNULL(i.last_searched, 0)) desc, -IFNULL(i.last_searched, 0) desc")
    fun searchProducts(searchTerm: String): Observable<List<InfoOrderProduct>>

    // Inner joins mean only products that have both an info row and an order row can appear.
    @Query("SELECT p.uid, p.scan_code as referenceNumber, p.item_number as itemNumber, p.search_tags as searchTags, p.description, p.secondary_description as secondaryDescription, p.image_url as imageUrl, p.scan_only as scanOnly, p.last_scanned as scannedAt, i.last_ordered as orderedAt, i.last_searched as searchedAt, i.last_purchased as purchasedAt, i.minimum_stock as minimumStock,  o.target_amount as targetAmount, o.ordered_amount as amount FROM product as p, product_info as i, product_order as o WHERE p.uid = i.product_uid AND o.product_uid = i.product_uid AND o.ordered_amount > 0 ORDER BY p.description")
    fun getProductsInShoppingCart(): Observable<List<InfoOrderProduct>>

    // Counts order rows with a positive amount, whether or not the matching product row still
    // exists.
    @Query("SELECT COUNT(o.product_uid) FROM product_order as o WHERE o.ordered_amount > 0")
    fun getShoppingCartCount(): Observable<Int>

    // The transaction makes the documents relation load from the same snapshot as the joined row.
    @Transaction
    @Query("SELECT p.uid, p.scan_code as referenceNumber, p.item_number as itemNumber, p.search_tags as searchTags, p.description, p.secondary_description as secondaryDescription, p.image_url as imageUrl, p.scan_only as scanOnly, p.last_scanned as scannedAt, i.last_ordered as orderedAt, i.last_searched as searchedAt, i.last_purchased as purchasedAt, i.minimum_stock as minimumStock,  o.target_amount as targetAmount, o.ordered_amount as amount FROM product as p, product_info as i, product_order as o WHERE p.uid = i.product_uid AND o.product_uid = i.product_uid AND p.uid = :productUid LIMIT 1")
    fun getProductDetail(productUid: String): Observable<DetailProduct>

    // Emits true while at least one product exists.
    @Query("SELECT COUNT(uid) > 0 as result FROM product")
    fun hasProducts(): Observable<Boolean>

    // Both deletes commit together or not at all.
    @Transaction
    fun clearOrderAndPurchaseHistory()
    {
        deleteAllProductOrders()
        deleteOrderAndPurchaseDates()
    }

    @Transaction
    fun updateProductOrderedAt(productUids: List<InfoOrderProduct>)
    {
        // Every product in the batch gets the same order time.
        val now = Date()
        productUids.forEach {
            // When no info row was updated, a new one is inserted carrying only the order time.
            if (updateProductOrderedAt(it.referenceNumber, now) <= 0)
            {
                insert(ProductInfo(it.uid, it.referenceNumber, null, now, null, null, null, null))
            }
        }
    }

    @Transaction
    fun updateProductOrder(product: Product, amount: Int)
    {
        // Falls back to insert when the update matched no row.
        if (updateProductOrderAmount(product.uid, amount) <= 0)
        {
            insert(ProductOrder(product.uid, product.referenceNumber, amount))
        }
    }

    @Transaction
    fun updateProductInfo(info: ProductInfo)
    {
        if (update(info) <= 0)
        {
            insert(info)
        }
    }

    // Upserts run before pruning, so refreshed rows must carry a last_updated no earlier than
    // timestamp or they are deleted straight away. A failure rolls back the whole batch.
    @Transaction
    fun updateProducts(products: List<Product>, documents: List<Document>, timestamp: Long)
    {
        Log.d("ProductDAO", "update products - count: ${products.size} (${documents.size})")
        // TimingLogger writes only when verbose logging is enabled for its tag.
        val timingLogger = TimingLogger("ProductDao", "update products")
        products.forEach { upsert(it) }
        timingLogger.addSplit("products")
        documents.forEach { upsert(it) }
        timingLogger.addSplit("documents")
        val productsDeleted = removeOutDatedProducts(timestamp)
        timingLogger.addSplit("remove products")
        val documentsDeleted = removeOutDatedDocuments(timestamp)
        timingLogger.addSplit("remove documents")
        Log.d("ProductDao", "update ${products.size} products, ${documents.size} documents")
        Log.d("ProductDao", "Deleted $productsDeleted products, $documentsDeleted documents")
        timingLogger.dumpToLog()
    }

    private fun upsert(item: Product)
    {
        // Update matches by primary key. A count of zero means the row is absent.
        if (update(item) <= 0) insert(item)
    }

    private fun upsert(item: Document)
    {
        if (update(item) <= 0) insert(item)
    }
}
