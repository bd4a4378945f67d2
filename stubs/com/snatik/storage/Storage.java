// Stand-in for com.snatik.storage.Storage (not served): small file helpers on java.io over the app's storage.
package com.snatik.storage;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class Storage {

    private static final String TAG = "Storage";
    private final Context context;

    public Storage(Context context) {
        this.context = context;
    }

    /** Absolute path of the app's internal files directory (Context.getFilesDir()). */
    public String getInternalFilesDirectory() {
        return context.getFilesDir().getAbsolutePath();
    }

    public boolean isDirectoryExists(String path) {
        return new File(path).isDirectory();
    }

    /** Creates the directory and any missing parents; true if it exists afterwards. */
    public boolean createDirectory(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Writes content as UTF-8, replacing the file if it exists; false on an I/O error. */
    public boolean createFile(String path, String content) {
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            Log.e(TAG, "createFile " + path, e);
            return false;
        }
    }

    /** The file's bytes; an empty array if it is missing or cannot be read. */
    public byte[] readFile(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1)
                out.write(buffer, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            Log.e(TAG, "readFile " + path, e);
            return new byte[0];
        }
    }
}
