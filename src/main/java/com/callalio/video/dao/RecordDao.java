/*
 * Room data access for saved records: insert one row, or list the rows whose function column
 * equals a key.
 */
package com.callalio.video.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.callalio.video.entitys.RecordEntity;

import java.util.List;

@Dao
public interface RecordDao {
    @Insert
    long insert(RecordEntity entity);

    /**
     * The newest first.
     */
    @Query("SELECT * FROM RecordEntity WHERE function = :key ORDER BY createTime DESC")
    List<RecordEntity> queryFunction(String key);
}
