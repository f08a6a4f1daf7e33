package com.meltefen.streetview.RoomDatabase;

import com.meltefen.streetview.extras.storage.orm.BaseDatabase;
import com.meltefen.streetview.extras.storage.orm.DatabaseConfig;
import com.meltefen.streetview.extras.storage.orm.SchemaOpenCallback;
import com.meltefen.streetview.extras.storage.orm.TableInvalidationTracker;
import com.meltefen.streetview.extras.storage.orm.schema.TableSchema;
import com.meltefen.streetview.extras.storage.sql.OpenHelper;
import com.meltefen.streetview.extras.storage.sql.SqlDatabase;

import java.util.HashMap;
import java.util.HashSet;

public class StreetViewDb_Impl extends StreetViewDb {
   /**
    * volatile, so the unlocked read in getUserLocationDao sees a fully constructed DAO.
    */
   private volatile UserLocationDao cachedUserLocationDao;

    @Override
   public OpenHelper createOpenHelper(DatabaseConfig config) {
      SchemaOpenCallback _openCallback=new SchemaOpenCallback(config, new SchemaOpenCallback.Delegate(1) {
         @Override
         public void createAllTables(SqlDatabase _db) {
            // AUTOINCREMENT stops ids of deleted rows from being reused. Any change here must be
            // mirrored in validateMigration below.
            _db.execSql("CREATE TABLE IF NOT EXISTS `userLocation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source_latitude` REAL, `source_longitude` REAL, `destination_latitude` REAL, `destination_longitude` REAL, `source` TEXT NOT NULL, `destination` TEXT NOT NULL, `dateFormatted` TEXT NOT NULL, `country` TEXT NOT NULL)");
            _db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Stores the same identity string passed to SchemaOpenCallback below. Both must change
            // together with the schema.
            _db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ebd183a914fda17c9cb642bf6e107f04\")");
         }

         @Override
         public void dropAllTables(SqlDatabase _db) {
            // Drops only userLocation. room_master_table is left in place.
            _db.execSql("DROP TABLE IF EXISTS `userLocation`");
         }

         @Override
         public void onOpen(SqlDatabase _db) {
            // The handle and change tracker are set before user callbacks run, so those callbacks
            // get an initialized database.
            StreetViewDb_Impl.this.database= _db;
            StreetViewDb_Impl.this.initChangeTracker(_db);
            if(StreetViewDb_Impl.this.callbacks!=null) {
               int _size=StreetViewDb_Impl.this.callbacks.size();

               for(int _i=0; _i < _size; ++_i) {
                  ((BaseDatabase.Callback)StreetViewDb_Impl.this.callbacks.get(_i)).onOpen(_db);
               }
            }

         }

         @Override
         public void onCreate(SqlDatabase _db) {
            if(StreetViewDb_Impl.this.callbacks!=null) {
               int _size=StreetViewDb_Impl.this.callbacks.size();

               for(int _i=0; _i < _size; ++_i) {
                  ((BaseDatabase.Callback)StreetViewDb_Impl.this.callbacks.get(_i)).onCreate(_db);
               }
            }

         }

         // Compares the table found on disk with the expected schema
         @Override
         public void validateMigration(SqlDatabase _db) {
            // Each Column gives name, type, NOT NULL flag and primary-key position (1 for id, 0
            // otherwise). These must match the CREATE TABLE above column for column.
            HashMap _columnsUserLocation=new HashMap(9);
            _columnsUserLocation.put("id", new TableSchema.Column("id", "INTEGER", true, 1));
            _columnsUserLocation.put("source_latitude", new TableSchema.Column("source_latitude", "REAL", false, 0));
            _columnsUserLocation.put("source_longitude", new TableSchema.Column("source_longitude", "REAL", false, 0));
            _columnsUserLocation.put("destination_latitude", new TableSchema.Column("destination_latitude", "REAL", false, 0));
            _columnsUserLocation.put("destination_longitude", new TableSchema.Column("destination_longitude", "REAL", false, 0));
            _columnsUserLocation.put("source", new TableSchema.Column("source", "TEXT", true, 0));
            _columnsUserLocation.put("destination", new TableSchema.Column("destination", "TEXT", true, 0));
            _columnsUserLocation.put("dateFormatted", new TableSchema.Column("dateFormatted", "TEXT", true, 0));
            _columnsUserLocation.put("country", new TableSchema.Column("country", "TEXT", true, 0));
            TableSchema _infoUserLocation=new TableSchema("userLocation", _columnsUserLocation, new HashSet(0), new HashSet(0));
            TableSchema _existingUserLocation= TableSchema.read(_db, "userLocation");
            // Any difference, such as a changed type or nullability, stops the open with both
            // schemas in the message.
            if(!_infoUserLocation.equals(_existingUserLocation)) {
               throw new IllegalStateException("Migration didn\'t properly handle userLocation(livestreetview.gpsnavigation.liveearthmap.RoomDatabase.SaveLocation).\n Expected:\n" + _infoUserLocation + "\n" + " Found:\n" + _existingUserLocation);
            }
         }
      }, "ebd183a914fda17c9cb642bf6e107f04", "2330619a68043950ed959ccf4fac2676");
      OpenHelper.Settings _sqliteConfig= OpenHelper.Settings.builder(config.context).name(config.name).callback(_openCallback).build();
      OpenHelper _helper=config.helperFactory.create(_sqliteConfig);
      return _helper;
   }

    @Override
   public TableInvalidationTracker createInvalidationTracker() {
      // Only userLocation is tracked for changes.
      return new TableInvalidationTracker(this, "userLocation");
   }

    @Override
   public UserLocationDao getUserLocationDao() {
      // One DAO per database, created on first request under a lock.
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
