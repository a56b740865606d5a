/*
 * Reads and writes products, product info rows, orders and product documents for ProductDao, all
 * through the one RoomDatabase held in __db. Writes go through insertion or update adapters or
 * shared compiled statements, each in its own transaction that commits only once
 * setTransactionSuccessful is reached. Reads either run at once on the calling thread or are
 * wrapped in RxJava types that query on subscription; the Observable ones run again whenever Room
 * reports a change to the tables they list. Dates pass through one DateTypeConverter as nullable
 * Longs, and getProductDetail fills the product's documents with a second, batched query.
 */
package com.soltetor.storage.dao;

import android.database.Cursor;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.soltetor.storage.converter.DateTypeConverter;
import com.soltetor.storage.entity.DetailProduct;
import com.soltetor.storage.entity.Document;
import com.soltetor.storage.entity.InfoOrderProduct;
import com.soltetor.storage.entity.Product;
import com.soltetor.storage.entity.ProductInfo;
import com.soltetor.storage.entity.ProductOrder;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.lang.Void;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {
  // Every adapter and statement below is bound to this database, and every transaction in this
  // class begins and ends on it.
  private final RoomDatabase __db;

  // Each adapter field serves the single insert overload for its entity type.
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  private final EntityInsertionAdapter<ProductOrder> __insertionAdapterOfProductOrder;

  private final EntityInsertionAdapter<ProductInfo> __insertionAdapterOfProductInfo;

  // One converter instance serves every date column for both reads and writes; whenever it yields
  // a null Long, the column is bound as SQL NULL.
  private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

  private final EntityInsertionAdapter<Document> __insertionAdapterOfDocument;

  // The product update adapter finds its row by referenceNumber, not by uid.
  private final EntityDeletionOrUpdateAdapter<Product> __updateAdapterOfProduct;

  private final EntityDeletionOrUpdateAdapter<Document> __updateAdapterOfDocument;

  private final EntityDeletionOrUpdateAdapter<ProductInfo> __updateAdapterOfProductInfo;

  // Each shared statement is compiled once and reused: a method acquires it, binds its arguments,
  // runs it and releases it in a finally block so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProducts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProductInfos;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderAndPurchaseDates;

  private final SharedSQLiteStatement __preparedStmtOfResetOrderAndPurchaseDates;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDocuments;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProductOrders;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProductOrder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEssences;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProductOrderedAt;

  private final SharedSQLiteStatement __preparedStmtOfRemoveOutDatedProducts;

  private final SharedSQLiteStatement __preparedStmtOfRemoveOutDatedDocuments;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProductOrderAmount;

  // No SQL runs here; each adapter and statement only supplies its query text through createQuery
  // when it is first used.
  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a conflict on a unique or primary key fails the statement, so
        // insertAndReturnId throws instead of returning a row id.
        return "INSERT OR ABORT INTO `product` (`uid`,`referenceNumber`,`itemNumber`,`searchTags`,`description`,`secondaryDescription`,`imageUrl`,`scanOnly`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getReferenceNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReferenceNumber());
        }
        if (value.getItemNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItemNumber());
        }
        if (value.getSearchTags() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSearchTags());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getSecondaryDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSecondaryDescription());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        // scanOnly is stored as 1 or 0; the read paths turn any non-zero value back into true.
        final int _tmp = value.getScanOnly() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // lastUpdated is a primitive long, so it is always bound and this column never receives
        // NULL from here.
        stmt.bindLong(9, value.getLastUpdated());
      }
    };
    this.__insertionAdapterOfProductOrder = new EntityInsertionAdapter<ProductOrder>(__db) {
      @Override
      public String createQuery() {
        // Only three columns are written; amount is a primitive and is always bound.
        return "INSERT OR ABORT INTO `product_order` (`productUid`,`referenceNumber`,`amount`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductOrder value) {
        if (value.getProductUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductUid());
        }
        if (value.getReferenceNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReferenceNumber());
        }
        stmt.bindLong(3, value.getAmount());
      }
    };
    this.__insertionAdapterOfProductInfo = new EntityInsertionAdapter<ProductInfo>(__db) {
      @Override
      public String createQuery() {
        // The four date columns go in as Longs from the converter, and the two integer columns may
        // be NULL.
        return "INSERT OR ABORT INTO `product_info` (`productUid`,`referenceNumber`,`scannedAt`,`orderedAt`,`searchedAt`,`purchasedAt`,`minimumStock`,`targetAmount`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductInfo value) {
        if (value.getProductUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductUid());
        }
        if (value.getReferenceNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReferenceNumber());
        }
        // Each Date is converted first; a null result binds NULL instead of calling bindLong.
        final Long _tmp = __dateTypeConverter.dateToTimestamp(value.getScannedAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1 = __dateTypeConverter.dateToTimestamp(value.getOrderedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Long _tmp_2 = __dateTypeConverter.dateToTimestamp(value.getSearchedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Long _tmp_3 = __dateTypeConverter.dateToTimestamp(value.getPurchasedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        // minimumStock and targetAmount are nullable Integers, so a missing value stores NULL
        // rather than 0.
        if (value.getMinimumStock() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getMinimumStock());
        }
        if (value.getTargetAmount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTargetAmount());
        }
      }
    };
    this.__insertionAdapterOfDocument = new EntityInsertionAdapter<Document>(__db) {
      @Override
      public String createQuery() {
        // lastUpdated at placeholder 5 is the only column always bound with a value; the string
        // columns may be NULL.
        return "INSERT OR ABORT INTO `product_document` (`productUid`,`documentType`,`languageCode`,`url`,`lastUpdated`,`description`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Document value) {
        if (value.getProductUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductUid());
        }
        if (value.getDocumentType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDocumentType());
        }
        if (value.getLanguageCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLanguageCode());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        stmt.bindLong(5, value.getLastUpdated());
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
      }
    };
    this.__updateAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites every column, referenceNumber included, and the WHERE clause finds the row
        // by referenceNumber. A Product whose referenceNumber is null matches no row, because =
        // NULL is never true in SQL, and handle then returns 0.
        return "UPDATE OR ABORT `product` SET `uid` = ?,`referenceNumber` = ?,`itemNumber` = ?,`searchTags` = ?,`description` = ?,`secondaryDescription` = ?,`imageUrl` = ?,`scanOnly` = ?,`lastUpdated` = ? WHERE `referenceNumber` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getReferenceNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReferenceNumber());
        }
        if (value.getItemNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItemNumber());
        }
        if (value.getSearchTags() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSearchTags());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getSecondaryDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSecondaryDescription());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        final int _tmp = value.getScanOnly() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getLastUpdated());
        // Placeholder 10 repeats referenceNumber for the WHERE clause, so the new value and the
        // lookup key are always the same.
        if (value.getReferenceNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReferenceNumber());
        }
      }
    };
    this.__updateAdapterOfDocument = new EntityDeletionOrUpdateAdapter<Document>(__db) {
      @Override
      public String createQuery() {
        // The row is found by four columns together; if any of productUid, documentType,
        // languageCode or url is null, that comparison is never true and nothing is updated.
        return "UPDATE OR ABORT `product_document` SET `productUid` = ?,`documentType` = ?,`languageCode` = ?,`url` = ?,`lastUpdated` = ?,`description` = ? WHERE `productUid` = ? AND `documentType` = ? AND `languageCode` = ? AND `url` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Document value) {
        if (value.getProductUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductUid());
        }
        if (value.getDocumentType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDocumentType());
        }
        if (value.getLanguageCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLanguageCode());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        stmt.bindLong(5, value.getLastUpdated());
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        // Placeholders 7 to 10 repeat the four key fields for the WHERE clause in the same order
        // as the SET list.
        if (value.getProductUid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProductUid());
        }
        if (value.getDocumentType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDocumentType());
        }
        if (value.getLanguageCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLanguageCode());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUrl());
        }
      }
    };
    this.__updateAdapterOfProductInfo = new EntityDeletionOrUpdateAdapter<ProductInfo>(__db) {
      @Override
      public String createQuery() {
        // As with products, the info row is found by referenceNumber, and a null referenceNumber
        // updates nothing.
        return "UPDATE OR ABORT `product_info` SET `productUid` = ?,`referenceNumber` = ?,`scannedAt` = ?,`orderedAt` = ?,`searchedAt` = ?,`purchasedAt` = ?,`minimumStock` = ?,`targetAmount` = ? WHERE `referenceNumber` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductInfo value) {
        if (value.getProductUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductUid());
        }
        if (value.getReferenceNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReferenceNumber());
        }
        final Long _tmp = __dateTypeConverter.dateToTimestamp(value.getScannedAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1 = __dateTypeConverter.dateToTimestamp(value.getOrderedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Long _tmp_2 = __dateTypeConverter.dateToTimestamp(value.getSearchedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Long _tmp_3 = __dateTypeConverter.dateToTimestamp(value.getPurchasedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        if (value.getMinimumStock() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getMinimumStock());
        }
        if (value.getTargetAmount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTargetAmount());
        }
        // The last placeholder repeats referenceNumber as the row key.
        if (value.getReferenceNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReferenceNumber());
        }
      }
    };
    this.__preparedStmtOfDeleteAllProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the whole product table, with no condition.
        final String _query = "DELETE FROM product";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllProductInfos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps an info row only if it has a searched, ordered or purchased date; scannedAt is not
        // checked, so rows that were only scanned are removed.
        final String _query = "DELETE FROM product_info WHERE searchedAt IS NULL AND orderedAt IS NULL AND purchasedAt IS NULL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrderAndPurchaseDates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every info row without a searchedAt, whatever order or purchase dates it holds.
        final String _query = "DELETE FROM product_info WHERE searchedAt IS NULL";
        return _query;
      }
    };
    this.__preparedStmtOfResetOrderAndPurchaseDates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so both dates are cleared on every info row while the rows
        // themselves stay.
        final String _query = "UPDATE product_info SET orderedAt = NULL, purchasedAt = NULL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDocuments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_document";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllProductOrders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_order";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProductOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null reference number binds NULL, which matches no row.
        final String _query = "DELETE FROM product_order WHERE referenceNumber = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllEssences = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties product_info with no condition, unlike the filtered deletes above.
        final String _query = "DELETE FROM product_info";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProductOrderedAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves orderedAt forward only. Example: stored 1000, new 900 gives 900 < 1000 true, NOT
        // makes it false, and the row is kept; new 1000 or 1200 updates it. A NULL stored date
        // counts as 0, so any new value sets it. A NULL new value makes the comparison NULL and
        // updates nothing.
        final String _query = "UPDATE product_info SET orderedAt = ? WHERE referenceNumber = ? AND NOT ? < IFNULL(orderedAt, 0)";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveOutDatedProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes products last updated before the given timestamp unless some info row for the
        // same uid has a searched, ordered or purchased date; a scannedAt date alone does not keep
        // a product.
        final String _query = "DELETE FROM product WHERE lastUpdated < ? AND uid NOT IN(SELECT productUid FROM product_info WHERE searchedAt IS NOT NULL OR orderedAt IS NOT NULL OR purchasedAt IS NOT NULL)";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveOutDatedDocuments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same rule for documents, keyed by productUid, so documents of products in use are kept
        // however old they are.
        final String _query = "DELETE FROM product_document WHERE lastUpdated < ? AND productUid NOT IN(SELECT productUid FROM product_info WHERE searchedAt IS NOT NULL OR orderedAt IS NOT NULL OR purchasedAt IS NOT NULL)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProductOrderAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets amount on every order row with that reference number; a null reference matches
        // nothing.
        final String _query = "UPDATE product_order SET amount = ? WHERE referenceNumber = ?";
        return _query;
      }
    };
  }

  // Returns the SQLite row id of the new product row; a failed insert throws and endTransaction
  // then rolls back.
  @Override
  public long insert(final Product item) {
    // Room's guard against running this blocking write inside a suspending transaction on the
    // wrong thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProduct.insertAndReturnId(item);
      // Without this mark, endTransaction in finally rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every exit path, so the transaction never stays open after an exception.
      __db.endTransaction();
    }
  }

  // Same flow as the product insert, through the order adapter.
  @Override
  public long insert(final ProductOrder item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProductOrder.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same flow through the info adapter, with dates converted during binding.
  @Override
  public long insert(final ProductInfo item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProductInfo.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same flow through the document adapter.
  @Override
  public long insert(final Document item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDocument.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed: 0 when no product has this referenceNumber, and never an
  // exception for a miss.
  @Override
  public int update(final Product item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // _total starts at 0 and receives one handle result, since a single item is passed.
      _total +=__updateAdapterOfProduct.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns 0 unless a row matches all four key fields of the document.
  @Override
  public int update(final Document item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfDocument.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns 0 when no info row carries this referenceNumber.
  @Override
  public int update(final ProductInfo item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfProductInfo.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // The body defined on ProductDao runs inside this one transaction, so its updates for the whole
  // list commit together or not at all. Every write method of this class opens its own
  // transaction, which nests inside this outer one.
  @Override
  public void updateProductOrderedAt(final List<InfoOrderProduct> products) {
    __db.beginTransaction();
    try {
      ProductDao.DefaultImpls.updateProductOrderedAt(ProductDao_Impl.this, products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs ProductDao's own body for clearing history in one transaction, so its deletes and resets
  // land together.
  @Override
  public void clearOrderAndPurchaseHistory() {
    __db.beginTransaction();
    try {
      ProductDao.DefaultImpls.clearOrderAndPurchaseHistory(ProductDao_Impl.this);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps ProductDao's body for changing an order amount, so any read and write it does on the
  // order row stay consistent.
  @Override
  public void updateProductOrder(final Product product, final int amount) {
    __db.beginTransaction();
    try {
      ProductDao.DefaultImpls.updateProductOrder(ProductDao_Impl.this, product, amount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps ProductDao's body for storing an info row in one transaction.
  @Override
  public void updateProductInfo(final ProductInfo info) {
    __db.beginTransaction();
    try {
      ProductDao.DefaultImpls.updateProductInfo(ProductDao_Impl.this, info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps ProductDao's bulk refresh of products and documents with the given timestamp in one
  // transaction; an exception anywhere rolls the whole refresh back.
  @Override
  public void updateProducts(final List<Product> products, final List<Document> documents,
      final long timestamp) {
    __db.beginTransaction();
    try {
      ProductDao.DefaultImpls.updateProducts(ProductDao_Impl.this, products, documents, timestamp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Nothing runs until subscription, and each subscription deletes again on the thread that
  // subscribes.
  @Override
  public Completable deleteAllProducts() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is taken inside call(), so it is held only while the delete runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProducts.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // A Void callable must return null; Completable only reports completion or the error.
          return null;
        } finally {
          __db.endTransaction();
          // The statement is released after the transaction ends, on success or failure.
          __preparedStmtOfDeleteAllProducts.release(_stmt);
        }
      }
    });
  }

  // Runs at once on the calling thread and returns the number of info rows deleted.
  @Override
  public int deleteAllProductInfos() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProductInfos.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProductInfos.release(_stmt);
    }
  }

  // Returns the number of info rows removed for lacking a searchedAt.
  @Override
  public int deleteOrderAndPurchaseDates() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderAndPurchaseDates.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrderAndPurchaseDates.release(_stmt);
    }
  }

  // Returns the number of rows updated, which is every row in product_info.
  @Override
  public int resetOrderAndPurchaseDates() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetOrderAndPurchaseDates.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetOrderAndPurchaseDates.release(_stmt);
    }
  }

  // Deferred like deleteAllProducts: the delete runs on each subscription.
  @Override
  public Completable deleteAllDocuments() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDocuments.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllDocuments.release(_stmt);
        }
      }
    });
  }

  // Returns the number of order rows removed, 0 on an empty table.
  @Override
  public int deleteAllProductOrders() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProductOrders.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProductOrders.release(_stmt);
    }
  }

  // Arguments are bound before the transaction starts; the statement is still released in finally.
  @Override
  public int deleteProductOrder(final String referenceNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductOrder.acquire();
    int _argIndex = 1;
    if (referenceNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, referenceNumber);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProductOrder.release(_stmt);
    }
  }

  // Returns the number of info rows removed.
  @Override
  public int deleteAllEssences() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEssences.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllEssences.release(_stmt);
    }
  }

  // The same date goes in twice: slot 1 is the new value and slot 3 is the one compared against
  // the stored date.
  @Override
  public int updateProductOrderedAt(final String referenceNumber, final Date orderedAt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProductOrderedAt.acquire();
    int _argIndex = 1;
    // A null date binds NULL, and the WHERE comparison then matches no row.
    final Long _tmp = __dateTypeConverter.dateToTimestamp(orderedAt);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (referenceNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, referenceNumber);
    }
    _argIndex = 3;
    // Converted again from the same Date, so slots 1 and 3 always hold the same value.
    final Long _tmp_1 = __dateTypeConverter.dateToTimestamp(orderedAt);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProductOrderedAt.release(_stmt);
    }
  }

  // Returns the number of products removed.
  @Override
  public int removeOutDatedProducts(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveOutDatedProducts.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveOutDatedProducts.release(_stmt);
    }
  }

  // Returns the number of documents removed.
  @Override
  public int removeOutDatedDocuments(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveOutDatedDocuments.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveOutDatedDocuments.release(_stmt);
    }
  }

  // The amount is bound first, matching the SET placeholder before the WHERE one.
  @Override
  public int updateProductOrderAmount(final String referenceNumber, final int amount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProductOrderAmount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, amount);
    _argIndex = 2;
    if (referenceNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, referenceNumber);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProductOrderAmount.release(_stmt);
    }
  }

  // The item number is bound now, at call time; the query runs only when the Single is subscribed.
  @Override
  public Single<Product> findProductByItemNumber(final String itemNumber) {
    final String _sql = "SELECT * FROM product WHERE itemNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemNumber);
    }
    // createSingle runs this callable on each subscription, reusing the same bound statement each
    // time.
    return RxRoom.createSingle(new Callable<Product>() {
      @Override
      public Product call() throws Exception {
        // The last two arguments turn off cursor copying and pass no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the column is absent, so a column renamed in the table fails
          // here instead of reading wrong data.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceNumber");
          final int _cursorIndexOfItemNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "itemNumber");
          final int _cursorIndexOfSearchTags = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTags");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSecondaryDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryDescription");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfScanOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "scanOnly");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final Product _result;
          // Only the first row is read; any further matches are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpReferenceNumber;
            if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
              _tmpReferenceNumber = null;
            } else {
              _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
            }
            final String _tmpItemNumber;
            if (_cursor.isNull(_cursorIndexOfItemNumber)) {
              _tmpItemNumber = null;
            } else {
              _tmpItemNumber = _cursor.getString(_cursorIndexOfItemNumber);
            }
            final String _tmpSearchTags;
            if (_cursor.isNull(_cursorIndexOfSearchTags)) {
              _tmpSearchTags = null;
            } else {
              _tmpSearchTags = _cursor.getString(_cursorIndexOfSearchTags);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpSecondaryDescription;
            if (_cursor.isNull(_cursorIndexOfSecondaryDescription)) {
              _tmpSecondaryDescription = null;
            } else {
              _tmpSecondaryDescription = _cursor.getString(_cursorIndexOfSecondaryDescription);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpScanOnly;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfScanOnly);
            // Any non-zero stored value reads as true.
            _tmpScanOnly = _tmp != 0;
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _result = new Product(_tmpUid,_tmpReferenceNumber,_tmpItemNumber,_tmpSearchTags,_tmpDescription,_tmpSecondaryDescription,_tmpImageUrl,_tmpScanOnly,_tmpLastUpdated);
          } else {
            _result = null;
          }
          // RxJava forbids null items, so a miss makes the Single fail with
          // EmptyResultSetException.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including the exception above.
          _cursor.close();
        }
      }

      // The statement serves every subscription, so it goes back to Room's pool only when the
      // garbage collector finalizes this callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One value is compared against both referenceNumber and itemNumber, so scanning either code
  // finds the product.
  @Override
  public Single<Product> findProductByReferenceNumber(final String referenceNumber) {
    final String _sql = "SELECT * FROM product WHERE referenceNumber = ? OR itemNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (referenceNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceNumber);
    }
    _argIndex = 2;
    // Slot 2 repeats the same value for the itemNumber comparison.
    if (referenceNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceNumber);
    }
    return RxRoom.createSingle(new Callable<Product>() {
      @Override
      public Product call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceNumber");
          final int _cursorIndexOfItemNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "itemNumber");
          final int _cursorIndexOfSearchTags = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTags");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSecondaryDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryDescription");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfScanOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "scanOnly");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final Product _result;
          // With more than one match there is no ORDER BY, so which row comes first is up to
          // SQLite.
          if(_cursor.moveToFirst()) {
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpReferenceNumber;
            if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
              _tmpReferenceNumber = null;
            } else {
              _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
            }
            final String _tmpItemNumber;
            if (_cursor.isNull(_cursorIndexOfItemNumber)) {
              _tmpItemNumber = null;
            } else {
              _tmpItemNumber = _cursor.getString(_cursorIndexOfItemNumber);
            }
            final String _tmpSearchTags;
            if (_cursor.isNull(_cursorIndexOfSearchTags)) {
              _tmpSearchTags = null;
            } else {
              _tmpSearchTags = _cursor.getString(_cursorIndexOfSearchTags);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpSecondaryDescription;
            if (_cursor.isNull(_cursorIndexOfSecondaryDescription)) {
              _tmpSecondaryDescription = null;
            } else {
              _tmpSecondaryDescription = _cursor.getString(_cursorIndexOfSecondaryDescription);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpScanOnly;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfScanOnly);
            _tmpScanOnly = _tmp != 0;
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _result = new Product(_tmpUid,_tmpReferenceNumber,_tmpItemNumber,_tmpSearchTags,_tmpDescription,_tmpSecondaryDescription,_tmpImageUrl,_tmpScanOnly,_tmpLastUpdated);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The lookup by uid follows the same flow, failing with EmptyResultSetException when no product
  // has that uid.
  @Override
  public Single<Product> findProductByUid(final String productUid) {
    final String _sql = "SELECT * FROM product WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productUid);
    }
    return RxRoom.createSingle(new Callable<Product>() {
      @Override
      public Product call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceNumber");
          final int _cursorIndexOfItemNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "itemNumber");
          final int _cursorIndexOfSearchTags = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTags");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSecondaryDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryDescription");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfScanOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "scanOnly");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final Product _result;
          if(_cursor.moveToFirst()) {
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpReferenceNumber;
            if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
              _tmpReferenceNumber = null;
            } else {
              _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
            }
            final String _tmpItemNumber;
            if (_cursor.isNull(_cursorIndexOfItemNumber)) {
              _tmpItemNumber = null;
            } else {
              _tmpItemNumber = _cursor.getString(_cursorIndexOfItemNumber);
            }
            final String _tmpSearchTags;
            if (_cursor.isNull(_cursorIndexOfSearchTags)) {
              _tmpSearchTags = null;
            } else {
              _tmpSearchTags = _cursor.getString(_cursorIndexOfSearchTags);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpSecondaryDescription;
            if (_cursor.isNull(_cursorIndexOfSecondaryDescription)) {
              _tmpSecondaryDescription = null;
            } else {
              _tmpSecondaryDescription = _cursor.getString(_cursorIndexOfSecondaryDescription);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpScanOnly;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfScanOnly);
            _tmpScanOnly = _tmp != 0;
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _result = new Product(_tmpUid,_tmpReferenceNumber,_tmpItemNumber,_tmpSearchTags,_tmpDescription,_tmpSecondaryDescription,_tmpImageUrl,_tmpScanOnly,_tmpLastUpdated);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs at once on the calling thread and returns null when no info row has this reference
  // number.
  @Override
  public ProductInfo getProductInfo(final String referenceNumber) {
    final String _sql = "SELECT * FROM product_info WHERE referenceNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (referenceNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceNumber);
    }
    // The guard runs after binding and before the query, since no statement has run yet.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProductUid = CursorUtil.getColumnIndexOrThrow(_cursor, "productUid");
      final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceNumber");
      final int _cursorIndexOfScannedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedAt");
      final int _cursorIndexOfOrderedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "orderedAt");
      final int _cursorIndexOfSearchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "searchedAt");
      final int _cursorIndexOfPurchasedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedAt");
      final int _cursorIndexOfMinimumStock = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumStock");
      final int _cursorIndexOfTargetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "targetAmount");
      final ProductInfo _result;
      if(_cursor.moveToFirst()) {
        final String _tmpProductUid;
        if (_cursor.isNull(_cursorIndexOfProductUid)) {
          _tmpProductUid = null;
        } else {
          _tmpProductUid = _cursor.getString(_cursorIndexOfProductUid);
        }
        final String _tmpReferenceNumber;
        if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
          _tmpReferenceNumber = null;
        } else {
          _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
        }
        final Date _tmpScannedAt;
        final Long _tmp;
        // NULL is checked first because getLong cannot express it; the converter then receives
        // null instead of 0.
        if (_cursor.isNull(_cursorIndexOfScannedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfScannedAt);
        }
        // The converter turns the stored Long back into a Date, and the null case goes through it
        // as well.
        _tmpScannedAt = __dateTypeConverter.fromTimestamp(_tmp);
        final Date _tmpOrderedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOrderedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfOrderedAt);
        }
        _tmpOrderedAt = __dateTypeConverter.fromTimestamp(_tmp_1);
        final Date _tmpSearchedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSearchedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfSearchedAt);
        }
        _tmpSearchedAt = __dateTypeConverter.fromTimestamp(_tmp_2);
        final Date _tmpPurchasedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPurchasedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfPurchasedAt);
        }
        _tmpPurchasedAt = __dateTypeConverter.fromTimestamp(_tmp_3);
        final Integer _tmpMinimumStock;
        if (_cursor.isNull(_cursorIndexOfMinimumStock)) {
          _tmpMinimumStock = null;
        } else {
          _tmpMinimumStock = _cursor.getInt(_cursorIndexOfMinimumStock);
        }
        final Integer _tmpTargetAmount;
        if (_cursor.isNull(_cursorIndexOfTargetAmount)) {
          _tmpTargetAmount = null;
        } else {
          _tmpTargetAmount = _cursor.getInt(_cursorIndexOfTargetAmount);
        }
        _result = new ProductInfo(_tmpProductUid,_tmpReferenceNumber,_tmpScannedAt,_tmpOrderedAt,_tmpSearchedAt,_tmpPurchasedAt,_tmpMinimumStock,_tmpTargetAmount);
      } else {
        // A miss yields null here, unlike the Single lookups, which fail instead.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is used once, so it goes back to the pool at once instead of waiting for
      // finalize.
      _statement.release();
    }
  }

  // Runs at once and returns null when no order row has this reference number.
  @Override
  public ProductOrder getProductOrder(final String referenceNumber) {
    final String _sql = "SELECT * FROM product_order WHERE referenceNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (referenceNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProductUid = CursorUtil.getColumnIndexOrThrow(_cursor, "productUid");
      final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceNumber");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final ProductOrder _result;
      if(_cursor.moveToFirst()) {
        final String _tmpProductUid;
        if (_cursor.isNull(_cursorIndexOfProductUid)) {
          _tmpProductUid = null;
        } else {
          _tmpProductUid = _cursor.getString(_cursorIndexOfProductUid);
        }
        final String _tmpReferenceNumber;
        if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
          _tmpReferenceNumber = null;
        } else {
          _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
        }
        final int _tmpAmount;
        // amount is read without a null check because ProductOrder takes a primitive int.
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _result = new ProductOrder(_tmpProductUid,_tmpReferenceNumber,_tmpAmount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the full history list now and again after every change to product, product_info or
  // product_order.
  @Override
  public Observable<List<InfoOrderProduct>> getHistoryList() {
    // Only products with at least one info date are listed; the LEFT JOINs leave those without an
    // info row all NULL, so the WHERE drops them. Sort first by the negated min(minimumStock -
    // amount, 0): stock 5 and amount 2 gives 0 and comes before stock 2 and amount 5, which gives
    // 3. If either value is NULL the key is NULL and sorts first. Then by the earlier of purchase
    // and search dates, newest first, with NULL read as 0.
    final String _sql = "SELECT p.uid, p.referenceNumber as referenceNumber, p.itemNumber as itemNumber, p.searchTags as searchTags, p.description, p.secondaryDescription as secondaryDescription, p.imageUrl as imageUrl, p.scanOnly as scanOnly, i.scannedAt as scannedAt, i.orderedAt as orderedAt, i.searchedAt as searchedAt, i.purchasedAt as purchasedAt, i.minimumStock as minimumStock,  i.targetAmount as targetAmount, o.amount as amount FROM product as p LEFT JOIN product_info as i ON p.uid = i.productUid LEFT JOIN product_order as o ON p.uid = o.productUid WHERE (i.scannedAt IS NOT NULL OR i.searchedAt IS NOT NULL OR i.orderedAt IS NOT NULL OR i.purchasedAt IS NOT NULL) ORDER BY -(min(i.minimumStock - o.amount, 0)), min(IFNULL(i.purchasedAt, 0), IFNULL(i.searchedAt, 0)) desc, IFNULL(i.searchedAt, 0) desc, -IFNULL(i.searchedAt, 0) desc";
    // The query has no placeholders, so it is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The listed tables are the ones Room watches; a change to any of them runs the query again.
    return RxRoom.createObservable(__db, false, new String[]{"product","product_info","product_order"}, new Callable<List<InfoOrderProduct>>() {
      @Override
      public List<InfoOrderProduct> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are fixed to the SELECT order, so reordering the selected columns without
          // these lines reads wrong values.
          final int _cursorIndexOfUid = 0;
          final int _cursorIndexOfReferenceNumber = 1;
          final int _cursorIndexOfItemNumber = 2;
          final int _cursorIndexOfSearchTags = 3;
          final int _cursorIndexOfDescription = 4;
          final int _cursorIndexOfSecondaryDescription = 5;
          final int _cursorIndexOfImageUrl = 6;
          final int _cursorIndexOfScanOnly = 7;
          final int _cursorIndexOfScannedAt = 8;
          final int _cursorIndexOfOrderedAt = 9;
          final int _cursorIndexOfSearchedAt = 10;
          final int _cursorIndexOfPurchasedAt = 11;
          final int _cursorIndexOfMinimumStock = 12;
          final int _cursorIndexOfTargetAmount = 13;
          final int _cursorIndexOfAmount = 14;
          // The list is sized from the row count before any row is read.
          final List<InfoOrderProduct> _result = new ArrayList<InfoOrderProduct>(_cursor.getCount());
          // moveToNext starts before the first row, so an empty result leaves the list empty and
          // the loop is skipped.
          while(_cursor.moveToNext()) {
            final InfoOrderProduct _item;
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpReferenceNumber;
            if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
              _tmpReferenceNumber = null;
            } else {
              _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
            }
            final String _tmpItemNumber;
            if (_cursor.isNull(_cursorIndexOfItemNumber)) {
              _tmpItemNumber = null;
            } else {
              _tmpItemNumber = _cursor.getString(_cursorIndexOfItemNumber);
            }
            final String _tmpSearchTags;
            if (_cursor.isNull(_cursorIndexOfSearchTags)) {
              _tmpSearchTags = null;
            } else {
              _tmpSearchTags = _cursor.getString(_cursorIndexOfSearchTags);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpSecondaryDescription;
            if (_cursor.isNull(_cursorIndexOfSecondaryDescription)) {
              _tmpSecondaryDescription = null;
            } else {
              _tmpSecondaryDescription = _cursor.getString(_cursorIndexOfSecondaryDescription);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpScanOnly;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfScanOnly);
            _tmpScanOnly = _tmp != 0;
            final Date _tmpScannedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfScannedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfScannedAt);
            }
            _tmpScannedAt = __dateTypeConverter.fromTimestamp(_tmp_1);
            final Date _tmpOrderedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOrderedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfOrderedAt);
            }
            _tmpOrderedAt = __dateTypeConverter.fromTimestamp(_tmp_2);
            final Date _tmpSearchedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSearchedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfSearchedAt);
            }
            _tmpSearchedAt = __dateTypeConverter.fromTimestamp(_tmp_3);
            final Date _tmpPurchasedAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPurchasedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfPurchasedAt);
            }
            _tmpPurchasedAt = __dateTypeConverter.fromTimestamp(_tmp_4);
            final Integer _tmpMinimumStock;
            if (_cursor.isNull(_cursorIndexOfMinimumStock)) {
              _tmpMinimumStock = null;
            } else {
              _tmpMinimumStock = _cursor.getInt(_cursorIndexOfMinimumStock);
            }
            final Integer _tmpTargetAmount;
            if (_cursor.isNull(_cursorIndexOfTargetAmount)) {
              _tmpTargetAmount = null;
            } else {
              _tmpTargetAmount = _cursor.getInt(_cursorIndexOfTargetAmount);
            }
            // amount is a nullable Integer here, and it is null when the product has no order row.
            final Integer _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            }
            // Each product yields one row per matching pair of info and order rows.
            _item = new InfoOrderProduct(_tmpUid,_tmpReferenceNumber,_tmpItemNumber,_tmpSearchTags,_tmpDescription,_tmpSecondaryDescription,_tmpImageUrl,_tmpScanOnly,_tmpScannedAt,_tmpOrderedAt,_tmpSearchedAt,_tmpPurchasedAt,_tmpMinimumStock,_tmpTargetAmount,_tmpAmount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits matching products and runs the search again on changes to the three joined tables.
  @Override
  public Observable<List<InfoOrderProduct>> searchProducts(final String searchTerm) {
    // The term is bound as it is, so any % or _ wildcards must already be in it; without them,
    // LIKE matches only the whole column value, ignoring ASCII case. Unlike the history list,
    // products with no info row can appear.
    final String _sql = "SELECT p.uid, p.referenceNumber as referenceNumber, p.itemNumber as itemNumber, p.searchTags as searchTags, p.description, p.secondaryDescription as secondaryDescription, p.imageUrl as imageUrl, p.scanOnly as scanOnly, i.scannedAt as scannedAt, i.orderedAt as orderedAt, i.searchedAt as searchedAt, i.purchasedAt as purchasedAt, i.minimumStock as minimumStock,  i.targetAmount as targetAmount, o.amount as amount FROM product as p LEFT JOIN product_info as i ON p.uid = i.productUid LEFT JOIN product_order as o ON p.uid = o.productUid WHERE (p.description LIKE ? OR p.secondaryDescription LIKE ? OR p.searchTags LIKE ? OR p.itemNumber LIKE ?) ORDER BY -(min(i.minimumStock - o.amount, 0)), min(IFNULL(i.purchasedAt, 0), IFNULL(i.searchedAt, 0)) desc, -IFNULL(i.searchedAt, 0) desc";
    // Four placeholders, one for each column searched.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The same term fills all four slots; a null term binds NULL, and LIKE NULL matches nothing.
    if (searchTerm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTerm);
    }
    _argIndex = 2;
    if (searchTerm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTerm);
    }
    _argIndex = 3;
    if (searchTerm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTerm);
    }
    _argIndex = 4;
    if (searchTerm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTerm);
    }
    // Same watched tables as the history list, so an order change re-sorts results that are on
    // screen.
    return RxRoom.createObservable(__db, false, new String[]{"product","product_info","product_order"}, new Callable<List<InfoOrderProduct>>() {
      @Override
      public List<InfoOrderProduct> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = 0;
          final int _cursorIndexOfReferenceNumber = 1;
          final int _cursorIndexOfItemNumber = 2;
          final int _cursorIndexOfSearchTags = 3;
          final int _cursorIndexOfDescription = 4;
          final int _cursorIndexOfSecondaryDescription = 5;
          final int _cursorIndexOfImageUrl = 6;
          final int _cursorIndexOfScanOnly = 7;
          final int _cursorIndexOfScannedAt = 8;
          final int _cursorIndexOfOrderedAt = 9;
          final int _cursorIndexOfSearchedAt = 10;
          final int _cursorIndexOfPurchasedAt = 11;
          final int _cursorIndexOfMinimumStock = 12;
          final int _cursorIndexOfTargetAmount = 13;
          final int _cursorIndexOfAmount = 14;
          final List<InfoOrderProduct> _result = new ArrayList<InfoOrderProduct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InfoOrderProduct _item;
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpReferenceNumber;
            if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
              _tmpReferenceNumber = null;
            } else {
              _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
            }
            final String _tmpItemNumber;
            if (_cursor.isNull(_cursorIndexOfItemNumber)) {
              _tmpItemNumber = null;
            } else {
              _tmpItemNumber = _cursor.getString(_cursorIndexOfItemNumber);
            }
            final String _tmpSearchTags;
            if (_cursor.isNull(_cursorIndexOfSearchTags)) {
              _tmpSearchTags = null;
            } else {
              _tmpSearchTags = _cursor.getString(_cursorIndexOfSearchTags);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpSecondaryDescription;
            if (_cursor.isNull(_cursorIndexOfSecondaryDescription)) {
              _tmpSecondaryDescription = null;
            } else {
              _tmpSecondaryDescription = _cursor.getString(_cursorIndexOfSecondaryDescription);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpScanOnly;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfScanOnly);
            _tmpScanOnly = _tmp != 0;
            final Date _tmpScannedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfScannedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfScannedAt);
            }
            _tmpScannedAt = __dateTypeConverter.fromTimestamp(_tmp_1);
            final Date _tmpOrderedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOrderedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfOrderedAt);
            }
            _tmpOrderedAt = __dateTypeConverter.fromTimestamp(_tmp_2);
            final Date _tmpSearchedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSearchedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfSearchedAt);
            }
            _tmpSearchedAt = __dateTypeConverter.fromTimestamp(_tmp_3);
            final Date _tmpPurchasedAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPurchasedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfPurchasedAt);
            }
            _tmpPurchasedAt = __dateTypeConverter.fromTimestamp(_tmp_4);
            final Integer _tmpMinimumStock;
            if (_cursor.isNull(_cursorIndexOfMinimumStock)) {
              _tmpMinimumStock = null;
            } else {
              _tmpMinimumStock = _cursor.getInt(_cursorIndexOfMinimumStock);
            }
            final Integer _tmpTargetAmount;
            if (_cursor.isNull(_cursorIndexOfTargetAmount)) {
              _tmpTargetAmount = null;
            } else {
              _tmpTargetAmount = _cursor.getInt(_cursorIndexOfTargetAmount);
            }
            final Integer _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            }
            _item = new InfoOrderProduct(_tmpUid,_tmpReferenceNumber,_tmpItemNumber,_tmpSearchTags,_tmpDescription,_tmpSecondaryDescription,_tmpImageUrl,_tmpScanOnly,_tmpScannedAt,_tmpOrderedAt,_tmpSearchedAt,_tmpPurchasedAt,_tmpMinimumStock,_tmpTargetAmount,_tmpAmount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the products in the cart, sorted by description, and runs again on changes to the three
  // tables.
  @Override
  public Observable<List<InfoOrderProduct>> getProductsInShoppingCart() {
    // amount > 0 also drops products with no order row, because a NULL amount fails the
    // comparison.
    final String _sql = "SELECT p.uid, p.referenceNumber as referenceNumber, p.itemNumber as itemNumber, p.searchTags as searchTags, p.description, p.secondaryDescription as secondaryDescription, p.imageUrl as imageUrl, p.scanOnly as scanOnly, i.scannedAt as scannedAt, i.orderedAt as orderedAt, i.searchedAt as searchedAt, i.purchasedAt as purchasedAt, i.minimumStock as minimumStock,  i.targetAmount as targetAmount, o.amount as amount FROM product as p LEFT JOIN product_info as i ON p.uid = i.productUid LEFT JOIN product_order as o ON p.uid = o.productUid WHERE o.amount > 0 ORDER BY p.description";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"product","product_info","product_order"}, new Callable<List<InfoOrderProduct>>() {
      @Override
      public List<InfoOrderProduct> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = 0;
          final int _cursorIndexOfReferenceNumber = 1;
          final int _cursorIndexOfItemNumber = 2;
          final int _cursorIndexOfSearchTags = 3;
          final int _cursorIndexOfDescription = 4;
          final int _cursorIndexOfSecondaryDescription = 5;
          final int _cursorIndexOfImageUrl = 6;
          final int _cursorIndexOfScanOnly = 7;
          final int _cursorIndexOfScannedAt = 8;
          final int _cursorIndexOfOrderedAt = 9;
          final int _cursorIndexOfSearchedAt = 10;
          final int _cursorIndexOfPurchasedAt = 11;
          final int _cursorIndexOfMinimumStock = 12;
          final int _cursorIndexOfTargetAmount = 13;
          final int _cursorIndexOfAmount = 14;
          final List<InfoOrderProduct> _result = new ArrayList<InfoOrderProduct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InfoOrderProduct _item;
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpReferenceNumber;
            if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
              _tmpReferenceNumber = null;
            } else {
              _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
            }
            final String _tmpItemNumber;
            if (_cursor.isNull(_cursorIndexOfItemNumber)) {
              _tmpItemNumber = null;
            } else {
              _tmpItemNumber = _cursor.getString(_cursorIndexOfItemNumber);
            }
            final String _tmpSearchTags;
            if (_cursor.isNull(_cursorIndexOfSearchTags)) {
              _tmpSearchTags = null;
            } else {
              _tmpSearchTags = _cursor.getString(_cursorIndexOfSearchTags);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpSecondaryDescription;
            if (_cursor.isNull(_cursorIndexOfSecondaryDescription)) {
              _tmpSecondaryDescription = null;
            } else {
              _tmpSecondaryDescription = _cursor.getString(_cursorIndexOfSecondaryDescription);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpScanOnly;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfScanOnly);
            _tmpScanOnly = _tmp != 0;
            final Date _tmpScannedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfScannedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfScannedAt);
            }
            _tmpScannedAt = __dateTypeConverter.fromTimestamp(_tmp_1);
            final Date _tmpOrderedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOrderedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfOrderedAt);
            }
            _tmpOrderedAt = __dateTypeConverter.fromTimestamp(_tmp_2);
            final Date _tmpSearchedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSearchedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfSearchedAt);
            }
            _tmpSearchedAt = __dateTypeConverter.fromTimestamp(_tmp_3);
            final Date _tmpPurchasedAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPurchasedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfPurchasedAt);
            }
            _tmpPurchasedAt = __dateTypeConverter.fromTimestamp(_tmp_4);
            final Integer _tmpMinimumStock;
            if (_cursor.isNull(_cursorIndexOfMinimumStock)) {
              _tmpMinimumStock = null;
            } else {
              _tmpMinimumStock = _cursor.getInt(_cursorIndexOfMinimumStock);
            }
            final Integer _tmpTargetAmount;
            if (_cursor.isNull(_cursorIndexOfTargetAmount)) {
              _tmpTargetAmount = null;
            } else {
              _tmpTargetAmount = _cursor.getInt(_cursorIndexOfTargetAmount);
            }
            final Integer _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            }
            _item = new InfoOrderProduct(_tmpUid,_tmpReferenceNumber,_tmpItemNumber,_tmpSearchTags,_tmpDescription,_tmpSecondaryDescription,_tmpImageUrl,_tmpScanOnly,_tmpScannedAt,_tmpOrderedAt,_tmpSearchedAt,_tmpPurchasedAt,_tmpMinimumStock,_tmpTargetAmount,_tmpAmount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Watches only product_order, since the count reads nothing else.
  @Override
  public Observable<Integer> getShoppingCartCount() {
    // COUNT returns exactly one row, 0 for an empty cart, and it skips rows whose productUid is
    // NULL.
    final String _sql = "SELECT COUNT(o.productUid) FROM product_order as o WHERE o.amount > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"product_order"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // With COUNT the first row always exists, so the value is the count itself.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the product with its documents and runs again on changes to any of the four tables
  // involved.
  @Override
  public Observable<DetailProduct> getProductDetail(final String productUid) {
    // LIMIT 1 means at most one row is read, even when several info or order rows join.
    final String _sql = "SELECT p.uid, p.referenceNumber as referenceNumber, p.itemNumber as itemNumber, p.searchTags as searchTags, p.description, p.secondaryDescription as secondaryDescription, p.imageUrl as imageUrl, p.scanOnly as scanOnly, i.scannedAt as scannedAt, i.orderedAt as orderedAt, i.searchedAt as searchedAt, i.purchasedAt as purchasedAt, i.minimumStock as minimumStock,  i.targetAmount as targetAmount, o.amount as amount FROM product as p LEFT JOIN product_info as i ON p.uid = i.productUid LEFT JOIN product_order as o ON p.uid = o.productUid WHERE p.uid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productUid);
    }
    // The true flag runs each query inside a transaction, and product_document is watched too, so
    // a document change re-emits.
    return RxRoom.createObservable(__db, true, new String[]{"product_document","product","product_info","product_order"}, new Callable<DetailProduct>() {
      @Override
      public DetailProduct call() throws Exception {
        // Holds a transaction so the product row and its documents are read from the same state of
        // the database.
        __db.beginTransaction();
        try {
          // This query passes true for the copy flag, unlike the other reads.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfReferenceNumber = 1;
            final int _cursorIndexOfItemNumber = 2;
            final int _cursorIndexOfSearchTags = 3;
            final int _cursorIndexOfDescription = 4;
            final int _cursorIndexOfSecondaryDescription = 5;
            final int _cursorIndexOfImageUrl = 6;
            final int _cursorIndexOfScanOnly = 7;
            final int _cursorIndexOfScannedAt = 8;
            final int _cursorIndexOfOrderedAt = 9;
            final int _cursorIndexOfSearchedAt = 10;
            final int _cursorIndexOfPurchasedAt = 11;
            final int _cursorIndexOfMinimumStock = 12;
            final int _cursorIndexOfTargetAmount = 13;
            final int _cursorIndexOfAmount = 14;
            // Maps each uid to the list its documents will be added to; the first pass only
            // collects keys.
            final HashMap<String, ArrayList<Document>> _collectionDocuments = new HashMap<String, ArrayList<Document>>();
            while (_cursor.moveToNext()) {
              // With LIMIT 1 this loop sees at most one row, so the map gets at most one key.
              final String _tmpKey = _cursor.getString(_cursorIndexOfUid);
              ArrayList<Document> _tmpDocumentsCollection = _collectionDocuments.get(_tmpKey);
              if (_tmpDocumentsCollection == null) {
                _tmpDocumentsCollection = new ArrayList<Document>();
                _collectionDocuments.put(_tmpKey, _tmpDocumentsCollection);
              }
            }
            // Rewinds to before the first row so moveToFirst below reads the same row again.
            _cursor.moveToPosition(-1);
            // Fills the lists in the map with a second query before the product is built.
            __fetchRelationshipproductDocumentAscomSoltetorStorageEntityDocument(_collectionDocuments);
            final DetailProduct _result;
            if(_cursor.moveToFirst()) {
              final InfoOrderProduct _tmpProduct;
              // If every selected column is NULL the product part is null, but a DetailProduct is
              // still built with it.
              if (! (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfReferenceNumber) && _cursor.isNull(_cursorIndexOfItemNumber) && _cursor.isNull(_cursorIndexOfSearchTags) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfSecondaryDescription) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfScanOnly) && _cursor.isNull(_cursorIndexOfScannedAt) && _cursor.isNull(_cursorIndexOfOrderedAt) && _cursor.isNull(_cursorIndexOfSearchedAt) && _cursor.isNull(_cursorIndexOfPurchasedAt) && _cursor.isNull(_cursorIndexOfMinimumStock) && _cursor.isNull(_cursorIndexOfTargetAmount) && _cursor.isNull(_cursorIndexOfAmount))) {
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                  _tmpUid = null;
                } else {
                  _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmpReferenceNumber;
                if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
                  _tmpReferenceNumber = null;
                } else {
                  _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
                }
                final String _tmpItemNumber;
                if (_cursor.isNull(_cursorIndexOfItemNumber)) {
                  _tmpItemNumber = null;
                } else {
                  _tmpItemNumber = _cursor.getString(_cursorIndexOfItemNumber);
                }
                final String _tmpSearchTags;
                if (_cursor.isNull(_cursorIndexOfSearchTags)) {
                  _tmpSearchTags = null;
                } else {
                  _tmpSearchTags = _cursor.getString(_cursorIndexOfSearchTags);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpSecondaryDescription;
                if (_cursor.isNull(_cursorIndexOfSecondaryDescription)) {
                  _tmpSecondaryDescription = null;
                } else {
                  _tmpSecondaryDescription = _cursor.getString(_cursorIndexOfSecondaryDescription);
                }
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                  _tmpImageUrl = null;
                } else {
                  _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                final boolean _tmpScanOnly;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfScanOnly);
                _tmpScanOnly = _tmp != 0;
                final Date _tmpScannedAt;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfScannedAt)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfScannedAt);
                }
                _tmpScannedAt = __dateTypeConverter.fromTimestamp(_tmp_1);
                final Date _tmpOrderedAt;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfOrderedAt)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getLong(_cursorIndexOfOrderedAt);
                }
                _tmpOrderedAt = __dateTypeConverter.fromTimestamp(_tmp_2);
                final Date _tmpSearchedAt;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfSearchedAt)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getLong(_cursorIndexOfSearchedAt);
                }
                _tmpSearchedAt = __dateTypeConverter.fromTimestamp(_tmp_3);
                final Date _tmpPurchasedAt;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfPurchasedAt)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getLong(_cursorIndexOfPurchasedAt);
                }
                _tmpPurchasedAt = __dateTypeConverter.fromTimestamp(_tmp_4);
                final Integer _tmpMinimumStock;
                if (_cursor.isNull(_cursorIndexOfMinimumStock)) {
                  _tmpMinimumStock = null;
                } else {
                  _tmpMinimumStock = _cursor.getInt(_cursorIndexOfMinimumStock);
                }
                final Integer _tmpTargetAmount;
                if (_cursor.isNull(_cursorIndexOfTargetAmount)) {
                  _tmpTargetAmount = null;
                } else {
                  _tmpTargetAmount = _cursor.getInt(_cursorIndexOfTargetAmount);
                }
                final Integer _tmpAmount;
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                  _tmpAmount = null;
                } else {
                  _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
                }
                _tmpProduct = new InfoOrderProduct(_tmpUid,_tmpReferenceNumber,_tmpItemNumber,_tmpSearchTags,_tmpDescription,_tmpSecondaryDescription,_tmpImageUrl,_tmpScanOnly,_tmpScannedAt,_tmpOrderedAt,_tmpSearchedAt,_tmpPurchasedAt,_tmpMinimumStock,_tmpTargetAmount,_tmpAmount);
              }  else  {
                _tmpProduct = null;
              }
              ArrayList<Document> _tmpDocumentsCollection_1 = null;
              // The uid is read again to find the document list filled above.
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUid);
              _tmpDocumentsCollection_1 = _collectionDocuments.get(_tmpKey_1);
              if (_tmpDocumentsCollection_1 == null) {
                // Falls back to an empty list, so DetailProduct never gets a null list.
                _tmpDocumentsCollection_1 = new ArrayList<Document>();
              }
              _result = new DetailProduct(_tmpProduct,_tmpDocumentsCollection_1);
            } else {
              _result = null;
            }
            // Marked successful only after both reads have finished; the transaction only reads,
            // so this just ends it cleanly.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Ends the transaction after the cursor is closed, on every path.
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits whether any product exists and runs again on each change to product.
  @Override
  public Observable<Boolean> hasProducts() {
    // COUNT(uid) > 0 yields 1 or 0, even for an empty table.
    final String _sql = "SELECT COUNT(uid) > 0 as result FROM product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"product"}, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // 1 maps to true and 0 to false; only a NULL value would give null.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes every order whose reference number is not in the list and returns how many were
  // removed.
  @Override
  public int removeOrphanedProductOrders(final List<String> referenceNumbers) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per input item.
    _stringBuilder.append("DELETE FROM product_order WHERE referenceNumber NOT IN(");
    final int _inputSize = referenceNumbers.size();
    // Appends comma-separated placeholders; three items give ?,?,?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL depends on the list size, so it is compiled fresh for each call instead of using a
    // shared statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds in list order, starting at 1, matching the placeholders; a null item binds NULL.
    for (String _item : referenceNumbers) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes info rows not in the list only if they also lack searched, ordered and purchased
  // dates.
  @Override
  public int removeOrphanedProductInfos(final List<String> referenceNumbers) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM product_info WHERE referenceNumber NOT IN(");
    final int _inputSize = referenceNumbers.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The date conditions follow the list, so rows in use are kept even when their reference
    // number is missing from the list.
    _stringBuilder.append(") AND searchedAt IS NULL AND orderedAt IS NULL AND purchasedAt IS NULL");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : referenceNumbers) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because __dateTypeConverter is created here directly rather than
  // supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Adds to each list in the map every document whose productUid matches the list's key.
  private void __fetchRelationshipproductDocumentAscomSoltetorStorageEntityDocument(
      final HashMap<String, ArrayList<Document>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map means nothing to fetch, and no query runs.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Over the bind limit, keys are handled in batches of MAX_BIND_PARAMETER_CNT through
      // recursive calls.
      HashMap<String, ArrayList<Document>> _tmpInnerMap = new HashMap<String, ArrayList<Document>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      for(String _mapKey : __mapKeySet) {
        // The inner map holds the same list objects as the outer map, so documents added in a
        // batch land in the caller's lists.
        _tmpInnerMap.put(_mapKey, _map.get(_mapKey));
        _tmpIndex++;
        // Example, with a limit of 999 and 2000 keys: batches of 999 and 999 run in the loop, then
        // 2 remain for the call below.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproductDocumentAscomSoltetorStorageEntityDocument(_tmpInnerMap);
          _tmpInnerMap = new HashMap<String, ArrayList<Document>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // The last, partial batch runs only if keys are left over.
      if(_tmpIndex > 0) {
        __fetchRelationshipproductDocumentAscomSoltetorStorageEntityDocument(_tmpInnerMap);
      }
      // The batched calls have already filled the lists, so this call makes no query of its own.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects every document column by name, so the fixed indices below line up with this order.
    _stringBuilder.append("SELECT `productUid`,`documentType`,`languageCode`,`url`,`lastUpdated`,`description` FROM `product_document` WHERE `productUid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The argument count is just the number of keys, since the query has no other placeholders.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // This runs inside the caller's transaction when called from getProductDetail.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is missing, the method returns and leaves every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "productUid");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indices follow the column order of the SELECT built above.
      final int _cursorIndexOfProductUid = 0;
      final int _cursorIndexOfDocumentType = 1;
      final int _cursorIndexOfLanguageCode = 2;
      final int _cursorIndexOfUrl = 3;
      final int _cursorIndexOfLastUpdated = 4;
      final int _cursorIndexOfDescription = 5;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose key is not in the map are skipped, since there is no list to add them to.
        ArrayList<Document> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Document _item_1;
          final String _tmpProductUid;
          if (_cursor.isNull(_cursorIndexOfProductUid)) {
            _tmpProductUid = null;
          } else {
            _tmpProductUid = _cursor.getString(_cursorIndexOfProductUid);
          }
          final String _tmpDocumentType;
          if (_cursor.isNull(_cursorIndexOfDocumentType)) {
            _tmpDocumentType = null;
          } else {
            _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
          }
          final String _tmpLanguageCode;
          if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
            _tmpLanguageCode = null;
          } else {
            _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final long _tmpLastUpdated;
          _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          _item_1 = new Document(_tmpProductUid,_tmpDocumentType,_tmpLanguageCode,_tmpUrl,_tmpLastUpdated,_tmpDescription);
          // Documents are appended in cursor order, and SQLite does not promise that order without
          // an ORDER BY.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even after the early return for a missing key column.
      _cursor.close();
    }
  }
}
