/*
 * Implements the Room database for the single userLocation table. createOpenHelper builds a
 * RoomOpenHelper delegate that creates, drops, opens and validates the schema at version 1, then
 * passes it to the configured SQLite open helper factory. createInvalidationTracker watches
 * userLocation so that observers hear of writes to it, and clearAllTables deletes its rows.
 * getUserLocationDao lazily builds one UserLocationDaoImpl per database object, and that DAO runs
 * its queries through this database.
 */
package com.meltefen.streetview.RoomDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public class StreetViewDb_Impl extends StreetViewDb {
   /**
    * Written once under the lock in getUserLocationDao. Volatile so that the unlocked first read
    * sees a fully built DAO.
    */
   private volatile UserLocationDao cachedUserLocationDao;

    @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // The 1 is the schema version. On open, RoomOpenHelper compares the identity row stored in
      // room_master_table with the identity string passed as an argument below.
      RoomOpenHelper _openCallback=new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
         @Override
         public void createAllTables(SupportSQLiteDatabase _db) {
            // The four coordinate columns allow NULL and the four text columns do not.
            // validateMigration and the DAO's bindings assume exactly these types and
            // nullabilities.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `userLocation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source_latitude` REAL, `source_longitude` REAL, `destination_latitude` REAL, `destination_longitude` REAL, `source` TEXT NOT NULL, `destination` TEXT NOT NULL, `dateFormatted` TEXT NOT NULL, `country` TEXT NOT NULL)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Stores the same identity string passed to RoomOpenHelper below. Both must change
            // together with the schema.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ebd183a914fda17c9cb642bf6e107f04\")");
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase _db) {
            // Only userLocation is dropped. room_master_table stays, and createAllTables later
            // overwrites its row through INSERT OR REPLACE.
            _db.execSQL("DROP TABLE IF EXISTS `userLocation`");
         }

         @Override
         public void onOpen(SupportSQLiteDatabase _db) {
            // The connection is recorded and invalidation tracking is started before any user
            // callbacks run, so those callbacks see a database that is already set up.
            StreetViewDb_Impl.this.mDatabase= _db;
            StreetViewDb_Impl.this.internalInitInvalidationTracker(_db);
            // mCallbacks is null when no callbacks were registered, and then the loop is skipped.
            if(StreetViewDb_Impl.this.mCallbacks!=null) {
               int _size=StreetViewDb_Impl.this.mCallbacks.size();

               for(int _i=0; _i < _size; ++_i) {
                  StreetViewDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
               }
            }

         }

         @Override
         public void onCreate(SupportSQLiteDatabase _db) {
            if(StreetViewDb_Impl.this.mCallbacks!=null) {
               int _size=StreetViewDb_Impl.this.mCallbacks.size();

               for(int _i=0; _i < _size; ++_i) {
                  StreetViewDb_Impl.this.mCallbacks.get(_i).onCreate(_db);
               }
            }

         }

         // Compares the table found on disk with the expected schema
         @Override
         public void validateMigration(SupportSQLiteDatabase _db) {
            // The capacity is 9, one for each column of the table.
            HashMap _columnsUserLocation=new HashMap(9);
            // The last argument is the column's position in the primary key. id is 1, and every
            // other column uses 0, which means it is not part of the key.
            _columnsUserLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
            _columnsUserLocation.put("source_latitude", new TableInfo.Column("source_latitude", "REAL", false, 0));
            _columnsUserLocation.put("source_longitude", new TableInfo.Column("source_longitude", "REAL", false, 0));
            _columnsUserLocation.put("destination_latitude", new TableInfo.Column("destination_latitude", "REAL", false, 0));
            _columnsUserLocation.put("destination_longitude", new TableInfo.Column("destination_longitude", "REAL", false, 0));
            _columnsUserLocation.put("source", new TableInfo.Column("source", "TEXT", true, 0));
            _columnsUserLocation.put("destination", new TableInfo.Column("destination", "TEXT", true, 0));
            _columnsUserLocation.put("dateFormatted", new TableInfo.Column("dateFormatted", "TEXT", true, 0));
            _columnsUserLocation.put("country", new TableInfo.Column("country", "TEXT", true, 0));
            // The two empty sets say the table must have no foreign keys and no indices.
            TableInfo _infoUserLocation=new TableInfo("userLocation", _columnsUserLocation, new HashSet(0), new HashSet(0));
            TableInfo _existingUserLocation= TableInfo.read(_db, "userLocation");
            // Any difference in a column's name, type, nullability or key position, or an extra or
            // missing column, throws. A schema change must therefore update this map and the
            // CREATE statement together.
            if(!_infoUserLocation.equals(_existingUserLocation)) {
               throw new IllegalStateException("Migration didn\'t properly handle userLocation(livestreetview.gpsnavigation.liveearthmap.RoomDatabase.SaveLocation).\n Expected:\n" + _infoUserLocation + "\n" + " Found:\n" + _existingUserLocation);
            }
         }
      }, "ebd183a914fda17c9cb642bf6e107f04", "2330619a68043950ed959ccf4fac2676");
      SupportSQLiteOpenHelper.Configuration _sqliteConfig= SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
      return config.sqliteOpenHelperFactory.create(_sqliteConfig);
   }

    @Override
   public InvalidationTracker createInvalidationTracker() {
      // Only userLocation is observed, since it is the only entity table.
      return new InvalidationTracker(this, "userLocation");
   }

    @Override
   public void clearAllTables() {
      // Empties userLocation in one transaction. The schema and the identity row stay.
      super.assertNotMainThread();
      // The writable database is fetched before the transaction begins, and the DELETE runs on it.
      SupportSQLiteDatabase _db=super.getOpenHelper().getWritableDatabase();
      try {
         super.beginTransaction();
         _db.execSQL("DELETE FROM `userLocation`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
      }
   }

    @Override
   public UserLocationDao getUserLocationDao() {
      // The unlocked check serves every call after the first. The check is repeated under the
      // lock, so concurrent first callers still create only one DAO.
      if(this.cachedUserLocationDao!=null) {
         return this.cachedUserLocationDao;
      } else {
         synchronized(this) {
            if(this.cachedUserLocationDao==null) {
               this.cachedUserLocationDao=new UserLocationDaoImpl(this);
            }

            return this.cachedUserLocationDao;
         }
      }
   }
}
