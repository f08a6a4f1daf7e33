package com.meltefen.streetview.RoomDatabase;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Database stored in streetView.db. The concrete subclass supplies the DAO.
 */
public abstract class StreetViewDb extends RoomDatabase {
   public static volatile StreetViewDb instance;

    public abstract UserLocationDao getUserLocationDao();

   public static final StreetViewDb.Companion Companion = new StreetViewDb.Companion(null);

   public static final class Companion {

      private Companion() {
      }

      // Creates the shared database on first use
      public final StreetViewDb getInstance(Context context) {
         Intrinsics.checkNotNullParameter(context, "context");
         // Only a call that finds no instance builds one. Later calls return the stored instance
         // and ignore their context. The check is made again under the lock, so that of callers
         // racing on first use only the first builds.
         if(StreetViewDb.instance==null) {
            synchronized(StreetViewDb.class) {
               if(StreetViewDb.instance==null) {
                  StreetViewDb.instance = Room.databaseBuilder(context, StreetViewDb.class, "streetView.db").allowMainThreadQueries().fallbackToDestructiveMigration().build();
               }
            }
         }
          return StreetViewDb.instance;
      }

       /**
        * The marker argument is ignored. This only delegates to the private constructor.
        */
       public Companion(DefaultConstructorMarker marker) {
           this();
       }
   }
}
