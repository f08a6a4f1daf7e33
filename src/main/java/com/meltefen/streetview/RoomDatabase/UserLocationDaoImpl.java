/*
 * Runs the userLocation SQL behind UserLocationDao on a given Room database. The constructor
 * prepares an insertion adapter, which binds the nine fields of a UserLocation in column order,
 * and a reusable delete statement. insert and deleteById each run inside a database transaction.
 * getAll reads every row, highest id first, into a new list. The delete statement is acquired
 * before each use and released afterwards.
 */
package com.meltefen.streetview.RoomDatabase;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public class UserLocationDaoImpl implements UserLocationDao {
   /**
    * The database that owns this DAO. StreetViewDb_Impl passes itself here.
    */
   private final RoomDatabase db;
   /**
    * Compiles the INSERT once and reuses it. Each call binds one UserLocation.
    */
   private final EntityInsertionAdapter insertionAdapter;
   /**
    * Shared compiled DELETE. Only one caller holds it at a time, between acquire and release.
    */
   private final SharedSQLiteStatement deletionAdapter;


   public UserLocationDaoImpl(RoomDatabase db) {
      this.db=db;
      this.insertionAdapter=new EntityInsertionAdapter<UserLocation>(db) {
         // An id of 0 becomes NULL so that the database assigns one
         @Override
         public String createQuery() {
            // A nonzero id is inserted as given. If a row with that id already exists, OR ABORT
            // fails the statement with a constraint error, and insert's transaction is not
            // committed.
            return "INSERT OR ABORT INTO `userLocation`(`id`,`source_latitude`,`source_longitude`,`destination_latitude`,`destination_longitude`,`source`,`destination`,`dateFormatted`,`country`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, UserLocation value) {
            // Parameter indices 1 to 9 follow the column order of the INSERT. Reordering either
            // the columns or the bindings would store values in the wrong columns.
            stmt.bindLong(1, value.getId());
            if(value.getSourceLatitude()==null) {
               stmt.bindNull(2);
            } else {
               stmt.bindDouble(2, value.getSourceLatitude());
            }

            if(value.getSourceLongitude()==null) {
               stmt.bindNull(3);
            } else {
               stmt.bindDouble(3, value.getSourceLongitude());
            }

            if(value.getDestinationLatitude()==null) {
               stmt.bindNull(4);
            } else {
               stmt.bindDouble(4, value.getDestinationLatitude());
            }

            if(value.getDestinationLongitude()==null) {
               stmt.bindNull(5);
            } else {
               stmt.bindDouble(5, value.getDestinationLongitude());
            }

            // The String fields start empty and their setters refuse null, so normally the string
            // is bound here. NULL would be rejected by the NOT NULL column.
            if(value.getSource()==null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, value.getSource());
            }

            if(value.getDestination()==null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, value.getDestination());
            }

            if(value.getDateFormatted()==null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, value.getDateFormatted());
            }

            if(value.getCountry()==null) {
               stmt.bindNull(9);
            } else {
               stmt.bindString(9, value.getCountry());
            }

         }
      };
      this.deletionAdapter=new SharedSQLiteStatement(db) {
         @Override
         public String createQuery() {
            return "Delete from userLocation where id=?";
         }
      };
   }

   @Override
   public List<UserLocation> getAll() {
      // Rows come back newest first. For example, with ids 1, 2 and 5 the list order is 5, 2, 1.
      String _sql="SELECT * FROM userLocation order by id DESC";
      // The query has no bind arguments, so 0 is passed as the argument count.
      RoomSQLiteQuery _statement=RoomSQLiteQuery.acquire(_sql, 0);
      Cursor _cursor=this.db.query(_statement);

      List<UserLocation> _list;
      try {
         // Each column index is looked up once, before the loop. A missing column throws here
         // instead of giving wrong data later.
         int _cursorIndexOfId=_cursor.getColumnIndexOrThrow("id");
         int _cursorIndexOfSourceLatitude=_cursor.getColumnIndexOrThrow("source_latitude");
         int _cursorIndexOfSourceLongitude=_cursor.getColumnIndexOrThrow("source_longitude");
         int _cursorIndexOfDestinationLatitude=_cursor.getColumnIndexOrThrow("destination_latitude");
         int _cursorIndexOfDestinationLongitude=_cursor.getColumnIndexOrThrow("destination_longitude");
         int _cursorIndexOfSource=_cursor.getColumnIndexOrThrow("source");
         int _cursorIndexOfDestination=_cursor.getColumnIndexOrThrow("destination");
         int _cursorIndexOfDateFormatted=_cursor.getColumnIndexOrThrow("dateFormatted");
         int _cursorIndexOfCountry=_cursor.getColumnIndexOrThrow("country");
         // Sized to the row count. An empty table gives an empty list, not null.
         List<UserLocation> _result=new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            UserLocation _item;
            _item=new UserLocation();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            Double _tmpSourceLatitude;
            // getDouble cannot report NULL, so isNull is checked first to keep null distinct from
            // 0.0.
            if(_cursor.isNull(_cursorIndexOfSourceLatitude)) {
               _tmpSourceLatitude=null;
            } else {
               _tmpSourceLatitude=Double.valueOf(_cursor.getDouble(_cursorIndexOfSourceLatitude));
            }

            _item.setSourceLatitude(_tmpSourceLatitude);
            Double _tmpSourceLongitude;
            if(_cursor.isNull(_cursorIndexOfSourceLongitude)) {
               _tmpSourceLongitude=null;
            } else {
               _tmpSourceLongitude=Double.valueOf(_cursor.getDouble(_cursorIndexOfSourceLongitude));
            }

            _item.setSourceLongitude(_tmpSourceLongitude);
            Double _tmpDestinationLatitude;
            if(_cursor.isNull(_cursorIndexOfDestinationLatitude)) {
               _tmpDestinationLatitude=null;
            } else {
               _tmpDestinationLatitude=Double.valueOf(_cursor.getDouble(_cursorIndexOfDestinationLatitude));
            }

            _item.setDestinationLatitude(_tmpDestinationLatitude);
            Double _tmpDestinationLongitude;
            if(_cursor.isNull(_cursorIndexOfDestinationLongitude)) {
               _tmpDestinationLongitude=null;
            } else {
               _tmpDestinationLongitude=Double.valueOf(_cursor.getDouble(_cursorIndexOfDestinationLongitude));
            }

            _item.setDestinationLongitude(_tmpDestinationLongitude);
            String _tmpSource;
            // The text columns are NOT NULL, so getString returns a value and setSource's null
            // check passes.
            _tmpSource=_cursor.getString(_cursorIndexOfSource);
            _item.setSource(_tmpSource);
            String _tmpDestination;
            _tmpDestination=_cursor.getString(_cursorIndexOfDestination);
            _item.setDestination(_tmpDestination);
            String _tmpDateFormatted;
            _tmpDateFormatted=_cursor.getString(_cursorIndexOfDateFormatted);
            _item.setDateFormatted(_tmpDateFormatted);
            String _tmpCountry;
            _tmpCountry=_cursor.getString(_cursorIndexOfCountry);
            _item.setCountry(_tmpCountry);
            _result.add(_item);
         }

         _list=_result;
      } finally {
         // Runs even if a read throws, so the cursor is closed and the pooled query is returned to
         // its pool in every case.
         _cursor.close();
         _statement.release();
      }

      return _list;
   }

   @Override
   public void deleteById(String id) {
      // Reuses the compiled statement. The release in finally must follow on every path, or later
      // deletes compile a new one.
      SupportSQLiteStatement _stmt=this.deletionAdapter.acquire();
      this.db.beginTransaction();

      try {
         // A null id binds NULL, and "id=NULL" matches no row, so nothing is deleted. A text id
         // such as "3" is compared using the column's INTEGER affinity, so it deletes row 3.
         if(id==null) {
            _stmt.bindNull(1);
         } else {
            _stmt.bindString(1, id);
         }

         // The count of deleted rows is not used. An id that matches nothing is not an error.
         _stmt.executeUpdateDelete();
         // Reached only if the delete did not throw. Otherwise endTransaction rolls the change
         // back.
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
         this.deletionAdapter.release(_stmt);
      }

   }

   @Override
   public void insert(UserLocation mUserLocation) {
      // The transaction makes the insert all-or-nothing. It commits only if
      // setTransactionSuccessful is reached before endTransaction.
      this.db.beginTransaction();

      try {
         this.insertionAdapter.insert(mUserLocation);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }

   }
}
