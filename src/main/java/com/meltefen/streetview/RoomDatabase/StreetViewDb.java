package com.meltefen.streetview.RoomDatabase;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.meltefen.streetview.extras.ExtrasMarker;
import com.meltefen.streetview.extras.NullChecks;
import com.meltefen.streetview.extras.ReflectionGateway;
import com.meltefen.streetview.extras.UnitValue;

/**
 * Database stored in streetView.db. The concrete subclass supplies the DAO.
 */
public abstract class StreetViewDb extends RoomDatabase {
   public static volatile StreetViewDb instance;

    public abstract UserLocationDao getUserLocationDao();

   public static final StreetViewDb.Companion Companion = new StreetViewDb.Companion((ExtrasMarker) null);

   public static final class Companion {

      private Companion() {
      }

      // Creates the shared database on first use
      public final StreetViewDb getInstance(Context context) {
         NullChecks.checkNotNullParameter(context, "context");
         // Only a call that finds no instance builds one. Later calls return the stored instance
         // and ignore their context. The check is made again under the lock, so that of callers
         // racing on first use only the first builds.
         if(StreetViewDb.instance==null) {
            synchronized(ReflectionGateway.getOrCreateKotlinClass(StreetViewDb.class)) {
               if(StreetViewDb.instance==null) {
                  StreetViewDb.instance = Room.databaseBuilder(context, StreetViewDb.class, "streetView.db").allowMainThreadQueries().fallbackToDestructiveMigration().build();
               }

               UnitValue unitValue = UnitValue.INSTANCE;
            }
         }
          return StreetViewDb.instance;
      }

       /**
        * The marker argument is ignored. This only delegates to the private constructor.
        */
       public Companion(ExtrasMarker unnamedTag) {
           this();
       }
   }
}
