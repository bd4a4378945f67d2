/*
 * Writes and reads one config file, "config.cfg" in a "config" folder under the app's internal
 * files directory, through the Storage library. Each call replaces the shared static storage and
 * configFilePath fields, and readCFG builds the path itself, so it does not depend on createCFG
 * having run first.
 */
package com.pos.pax.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.snatik.storage.Storage;

import java.io.File;

public class FileUtil {

    public static String configFilePath;
    @SuppressLint("StaticFieldLeak")
    public static Storage storage;

    public static void createCFG(Context context, String cfgText) {

        storage = new Storage(context);
        String directoryName = storage.getInternalFilesDirectory() + File.separator + "config";
        // The folder is created only when absent, so repeated calls reuse it before the file is
        // written into it.
        if (!storage.isDirectoryExists(directoryName))
            storage.createDirectory(directoryName);
        configFilePath = directoryName + File.separator + "config.cfg";
        storage.createFile(configFilePath, cfgText);
    }

    public static String readCFG(Context context) {

        storage = new Storage(context);
        configFilePath = storage.getInternalFilesDirectory() + File.separator + "config" + File.separator + "config.cfg";
        byte[] cfgData = storage.readFile(configFilePath);
        // Bytes are decoded with the platform default charset.
        return new String(cfgData);
    }

}
