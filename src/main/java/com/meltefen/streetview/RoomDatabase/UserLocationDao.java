/*
 * Declares reading, adding and id-based deleting of saved userLocation rows.
 */
package com.meltefen.streetview.RoomDatabase;

import java.util.List;

public interface UserLocationDao {

    List<UserLocation> getAll();

    void insert(UserLocation mUserLocation);

    void deleteById(String id);

}
