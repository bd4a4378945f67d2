/*
 * Room data-access interface for the ParameterSetting table; Room builds the implementation, so
 * each method's behaviour comes from its annotation.
 */
package com.pos.pax.data.models.DAO;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.pos.pax.data.models.entity.ParameterSetting;

import java.util.List;

@Dao
public interface ParameterSettingDAO {
    @Query("SELECT * FROM ParameterSetting_table ORDER BY id desc")
    List<ParameterSetting> fetchAllTasks();

    /**
     * Returns the row ID that Room assigns to the newly inserted setting.
     */
    @Insert
    Long insertTask(ParameterSetting parameterSetting);

    @Delete
    void deleteTask(ParameterSetting parameterSetting);

    @Update
    void updateTask(ParameterSetting parameterSetting);

    /**
     * Returns the row with the highest id, so the most recently inserted setting acts as the
     * current configuration; null when the table is empty.
     */
    @Query("SELECT * FROM ParameterSetting_table ORDER BY id desc LIMIT 1")
    ParameterSetting getConfig();

}
