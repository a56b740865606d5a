/*
 * Builds the SQLite layer for AppDatabase: an open helper whose callback creates, drops, opens and
 * validates four product tables and one joined view at schema version 5, an invalidation tracker
 * that maps the view to its base tables, a bulk wipe of all rows, and a lazily created ProductDao.
 * Room calls createOpenHelper and createInvalidationTracker during setup, and the callback's
 * onOpen then stores the opened database and starts the tracker. product_info and product_order
 * hang off product by referenceNumber with cascading deletes, while product_document has no
 * foreign key.
 */
package com.soltetor.storage;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.soltetor.storage.dao.ProductDao;
import com.soltetor.storage.dao.ProductDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("deprecation")
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unsynchronized first check in productDao sees a fully built DAO published by
     * another thread.
     */
    private volatile ProductDao _productDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 5 is the schema version. The two strings passed after the delegate are the identity
        // hashes compared with the value stored in room_master_table, which decides whether the
        // file on disk already matches this schema.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // referenceNumber, not uid, is the primary key: uid is NOT NULL but unkeyed, so
                // two rows may share a uid but never a reference number.
                db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`uid` TEXT NOT NULL, `referenceNumber` TEXT NOT NULL, `itemNumber` TEXT NOT NULL, `searchTags` TEXT NOT NULL, `description` TEXT NOT NULL, `secondaryDescription` TEXT, `imageUrl` TEXT, `scanOnly` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`referenceNumber`))");
                // The key spans productUid, documentType, languageCode and url together, so one
                // product may hold several documents of the same type and language as long as
                // their urls differ. There is no foreign key, so these rows stay when their
                // product row is deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `product_document` (`productUid` TEXT NOT NULL, `documentType` TEXT NOT NULL, `languageCode` TEXT NOT NULL, `url` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`productUid`, `documentType`, `languageCode`, `url`))");
                // Keyed and linked by referenceNumber. Deleting a product deletes its info row
                // too, but only while foreign keys are enabled, which onOpen turns on. The time
                // and stock columns are nullable.
                db.execSQL("CREATE TABLE IF NOT EXISTS `product_info` (`productUid` TEXT NOT NULL, `referenceNumber` TEXT NOT NULL, `scannedAt` INTEGER, `orderedAt` INTEGER, `searchedAt` INTEGER, `purchasedAt` INTEGER, `minimumStock` INTEGER, `targetAmount` INTEGER, PRIMARY KEY(`referenceNumber`), FOREIGN KEY(`referenceNumber`) REFERENCES `product`(`referenceNumber`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `product_order` (`productUid` TEXT NOT NULL, `referenceNumber` TEXT NOT NULL, `amount` INTEGER NOT NULL, PRIMARY KEY(`referenceNumber`), FOREIGN KEY(`referenceNumber`) REFERENCES `product`(`referenceNumber`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Both joins are LEFT, so a product with no info or order row still appears, with
                // those columns null. Each joined table is keyed on referenceNumber, so the view
                // never lists a product twice.
                db.execSQL("CREATE VIEW `info_order_product` AS SELECT product.uid, product.referenceNumber, product.itemNumber, product.searchTags, product.description, product.secondaryDescription, product.imageUrl, product.scanOnly, product_info.scannedAt, product_info.orderedAt, product_info.searchedAt, product_info.purchasedAt, product_info.minimumStock, product_info.targetAmount, product_order.amount FROM product LEFT JOIN product_info ON product.referenceNumber = product_info.referenceNumber LEFT JOIN product_order ON product.referenceNumber = product_order.referenceNumber");
                // Records the schema identity hash in a fixed row so the next open can compare it
                // with the hash passed to RoomOpenHelper.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4dcfd4d6a821c6a7cd86a98ae235feb7')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Used when a migration wipes the schema. room_master_table is not dropped here,
                // and registered callbacks hear of the wipe through onDestructiveMigration only
                // after all drops finish.
                db.execSQL("DROP TABLE IF EXISTS `product`");
                db.execSQL("DROP TABLE IF EXISTS `product_document`");
                db.execSQL("DROP TABLE IF EXISTS `product_info`");
                db.execSQL("DROP TABLE IF EXISTS `product_order`");
                db.execSQL("DROP VIEW IF EXISTS `info_order_product`");
                // The callback list is null-checked because it may be absent.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the handle first so the invalidation tracker and the callbacks that run
                // next can reach the database.
                mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                // Sets up change tracking before user callbacks run, so observers work from the
                // first query.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes full-text-search sync triggers before a migration alters tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Builds the expected layout of each table and compares it with what
                // TableInfo.read finds in the open file, in the order product, product_document,
                // product_info, product_order, then the view. It returns on the first mismatch
                // with both forms in the message, and the result is valid only if all five match.
                final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(9);
                _columnsProduct.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The 1 marks referenceNumber as the first and only primary-key column; 0 on the
                // others means they are not part of the key.
                _columnsProduct.put("referenceNumber", new TableInfo.Column("referenceNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProduct.put("itemNumber", new TableInfo.Column("itemNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProduct.put("searchTags", new TableInfo.Column("searchTags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProduct.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProduct.put("secondaryDescription", new TableInfo.Column("secondaryDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProduct.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProduct.put("scanOnly", new TableInfo.Column("scanOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProduct.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProduct = new TableInfo("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
                final TableInfo _existingProduct = TableInfo.read(db, "product");
                if (!_infoProduct.equals(_existingProduct)) {
                    return new RoomOpenHelper.ValidationResult(false, "product(com.soltetor.storage.entity.Product).\n"
                            + " Expected:\n" + _infoProduct + "\n"
                            + " Found:\n" + _existingProduct);
                }
                final HashMap<String, TableInfo.Column> _columnsProductDocument = new HashMap<String, TableInfo.Column>(6);
                // Positions 1 to 4 follow the order of the composite key declared in
                // createAllTables.
                _columnsProductDocument.put("productUid", new TableInfo.Column("productUid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductDocument.put("documentType", new TableInfo.Column("documentType", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductDocument.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductDocument.put("url", new TableInfo.Column("url", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductDocument.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductDocument.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductDocument = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductDocument = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductDocument = new TableInfo("product_document", _columnsProductDocument, _foreignKeysProductDocument, _indicesProductDocument);
                final TableInfo _existingProductDocument = TableInfo.read(db, "product_document");
                if (!_infoProductDocument.equals(_existingProductDocument)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_document(com.soltetor.storage.entity.Document).\n"
                            + " Expected:\n" + _infoProductDocument + "\n"
                            + " Found:\n" + _existingProductDocument);
                }
                final HashMap<String, TableInfo.Column> _columnsProductInfo = new HashMap<String, TableInfo.Column>(8);
                _columnsProductInfo.put("productUid", new TableInfo.Column("productUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductInfo.put("referenceNumber", new TableInfo.Column("referenceNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductInfo.put("scannedAt", new TableInfo.Column("scannedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductInfo.put("orderedAt", new TableInfo.Column("orderedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductInfo.put("searchedAt", new TableInfo.Column("searchedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductInfo.put("purchasedAt", new TableInfo.Column("purchasedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductInfo.put("minimumStock", new TableInfo.Column("minimumStock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductInfo.put("targetAmount", new TableInfo.Column("targetAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductInfo = new HashSet<TableInfo.ForeignKey>(1);
                // Arguments are the parent table, the ON DELETE action, the ON UPDATE action, then
                // the child and parent columns. They must match the clause in createAllTables,
                // where delete is CASCADE and update is NO ACTION.
                _foreignKeysProductInfo.add(new TableInfo.ForeignKey("product", "CASCADE", "NO ACTION", Arrays.asList("referenceNumber"), Arrays.asList("referenceNumber")));
                final HashSet<TableInfo.Index> _indicesProductInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductInfo = new TableInfo("product_info", _columnsProductInfo, _foreignKeysProductInfo, _indicesProductInfo);
                final TableInfo _existingProductInfo = TableInfo.read(db, "product_info");
                if (!_infoProductInfo.equals(_existingProductInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_info(com.soltetor.storage.entity.ProductInfo).\n"
                            + " Expected:\n" + _infoProductInfo + "\n"
                            + " Found:\n" + _existingProductInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsProductOrder = new HashMap<String, TableInfo.Column>(3);
                _columnsProductOrder.put("productUid", new TableInfo.Column("productUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductOrder.put("referenceNumber", new TableInfo.Column("referenceNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductOrder.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductOrder = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysProductOrder.add(new TableInfo.ForeignKey("product", "CASCADE", "NO ACTION", Arrays.asList("referenceNumber"), Arrays.asList("referenceNumber")));
                final HashSet<TableInfo.Index> _indicesProductOrder = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductOrder = new TableInfo("product_order", _columnsProductOrder, _foreignKeysProductOrder, _indicesProductOrder);
                final TableInfo _existingProductOrder = TableInfo.read(db, "product_order");
                if (!_infoProductOrder.equals(_existingProductOrder)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_order(com.soltetor.storage.entity.ProductOrder).\n"
                            + " Expected:\n" + _infoProductOrder + "\n"
                            + " Found:\n" + _existingProductOrder);
                }
                // Views are checked by their stored SQL text, so this string must match the CREATE
                // VIEW in createAllTables exactly.
                final ViewInfo _infoInfoOrderProduct = new ViewInfo("info_order_product", "CREATE VIEW `info_order_product` AS SELECT product.uid, product.referenceNumber, product.itemNumber, product.searchTags, product.description, product.secondaryDescription, product.imageUrl, product.scanOnly, product_info.scannedAt, product_info.orderedAt, product_info.searchedAt, product_info.purchasedAt, product_info.minimumStock, product_info.targetAmount, product_order.amount FROM product LEFT JOIN product_info ON product.referenceNumber = product_info.referenceNumber LEFT JOIN product_order ON product.referenceNumber = product_order.referenceNumber");
                final ViewInfo _existingInfoInfoOrderProduct = ViewInfo.read(db, "info_order_product");
                if (!_infoInfoOrderProduct.equals(_existingInfoInfoOrderProduct)) {
                    return new RoomOpenHelper.ValidationResult(false, "info_order_product(com.soltetor.storage.entity.InfoOrderProduct).\n"
                            + " Expected:\n" + _infoInfoOrderProduct + "\n"
                            + " Found:\n" + _existingInfoInfoOrderProduct);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4dcfd4d6a821c6a7cd86a98ae235feb7", "e4466cacd5680ae8e32a17ee52b2cfd4");
        // Passes the open callback and the database name from the caller's configuration to
        // whatever helper factory that configuration supplies.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No full-text tables are declared, so the shadow map is empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // A write to product, product_info or product_order also invalidates observers of
        // info_order_product, since the view reads those three. product_document is tracked but
        // feeds no view.
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
        HashSet<String> _set = new HashSet<String>(3);
        _set.add("product");
        _set.add("product_info");
        _set.add("product_order");
        _viewTables.put("info_order_product", _set);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "product","product_document","product_info","product_order");
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread unless main-thread queries were allowed on the builder.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        try {
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            super.beginTransaction();
            if (_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // With checks deferred or off, the order of these deletes cannot trip the foreign keys
            // that product_info and product_order hold on product.
            _db.execSQL("DELETE FROM `product`");
            _db.execSQL("DELETE FROM `product_document`");
            _db.execSQL("DELETE FROM `product_info`");
            _db.execSQL("DELETE FROM `product_order`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if a delete throws, rolling back unless setTransactionSuccessful was
            // reached.
            super.endTransaction();
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            // Forces a full WAL checkpoint so the deletions are written out of the log. The cursor
            // is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open, and the file then keeps its old size.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps ProductDao to the converter classes its implementation asks for, so Room can check
        // that each one was supplied.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ProductDao.class, ProductDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations are declared, so this set and the list returned below are both empty.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    @Override
    public ProductDao productDao() {
        // Double-checked creation: the fast path skips the lock once the DAO exists, and the
        // second check inside the lock stops two threads from each building one, so every caller
        // gets the same instance.
        if (_productDao != null) {
            return _productDao;
        } else {
            synchronized(this) {
                if(_productDao == null) {
                    _productDao = new ProductDao_Impl(this);
                }
                return _productDao;
            }
        }
    }
}
