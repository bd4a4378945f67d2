/*
 * Gives callers insert and read access to parameter settings through the DAO from the shared
 * PosDatabase, running each database call in an AsyncTask. Inserts do not wait for their result,
 * while fetchAllTasks blocks its caller until the background read finishes.
 */
package com.pos.pax.data.models.repository;

import android.content.Context;
import android.os.AsyncTask;

import com.pos.pax.data.database.PosDatabase;
import com.pos.pax.data.models.DAO.ParameterSettingDAO;
import com.pos.pax.data.models.entity.ParameterSetting;

import java.util.List;

public class ParameterSettingRepo {

    public ParameterSettingDAO settingDao;

    public ParameterSettingRepo(Context context) {
        PosDatabase posDatabase = PosDatabase.getDatabase(context);
        settingDao = posDatabase.paramDAO();
    }

    public void insert(ParameterSetting parameterSetting) {
        // Returns at once without waiting. execute() queues tasks on AsyncTask's serial executor,
        // so a later fetchAllTasks runs after this insert.
        new InsertSettingTask(settingDao).execute(parameterSetting);
    }

    public List<ParameterSetting> fetchAllTasks() {

        try {
            FetchAllSettingsTask fetchAllSettingsTask = new FetchAllSettingsTask(settingDao);
            fetchAllSettingsTask.execute();
            // get() waits for doInBackground and returns its list. Any failure is printed and
            // turns into null, so callers must handle null as well as an empty list.
            return fetchAllSettingsTask.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static class InsertSettingTask extends AsyncTask<ParameterSetting, Void, Void> {

        public ParameterSettingDAO settingDao;

        public InsertSettingTask(ParameterSettingDAO settingDao) {
            this.settingDao = settingDao;
        }

        @Override
        public Void doInBackground(ParameterSetting... transactions) {
            // Only the first argument is inserted; any further ones are ignored.
            settingDao.insertTask(transactions[0]);
            return null;
        }
    }

    public static class FetchAllSettingsTask extends AsyncTask<Void, Void, List<ParameterSetting>> {

        public ParameterSettingDAO settingDao;

        public FetchAllSettingsTask(ParameterSettingDAO settingDao) {
            this.settingDao = settingDao;
        }

        @Override
        public List<ParameterSetting> doInBackground(Void... voids) {
            return settingDao.fetchAllTasks();
        }
    }
}
