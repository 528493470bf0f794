/*
 * Room data access for downloaded-effect rows: insert a row, delete one by its primary key, or
 * fetch the first row with a given download URL.
 */
package com.callalio.video.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.callalio.video.entitys.MusicDownEntity;

@Dao
public interface MusicDownDao {
    @Insert
    long insert(MusicDownEntity entity);

    @Delete
    void delete(MusicDownEntity entity);

    @Query("SELECT * FROM MusicDownEntity WHERE downUrl = :url LIMIT 1")
    MusicDownEntity query(String url);
}
