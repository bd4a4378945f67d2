/*
 * Checks a TMS server for a newer build of this app and installs it. onCreate reads the server IP
 * from Stash, seeding defaults when it is empty, then builds a shared base URL and starts
 * SettingDownloadTask to fetch a JSON settings file. When that task finishes, parseSettings
 * validates the file. A non-negative result starts ApkDownloadTask, and a negative one is negated
 * and shown through getErrorMessage. The APK task drives the circular progress bar, then hands the
 * saved file to the system installer and closes the screen. The two tasks share settingLoaded,
 * appAddress and the file paths, while the back key and both buttons cancel whichever tasks exist.
 */
package com.pos.pax.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.fxn.stash.Stash;
import com.google.gson.Gson;
import com.pos.pax.MyApplication;
import com.pos.pax.R;
import com.pos.pax.config.AppLog;
import com.pos.pax.config.Constants;
import com.pos.pax.data.json.TMSSetting;
import com.pos.pax.utils.MsgUtils;
import com.pos.pax.utils.StringUtil;
import com.pos.pax.utils.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class UpdateActivity extends MyActivity {
    @BindView(R.id.btnCancel)
    public AppCompatButton btnCancel;
    @BindView(R.id.type)
    public AppCompatTextView type;
    @BindView(R.id.top_bar_icon)
    public ImageView top_bar_icon;
    /**
     * Static so the APK task can rebuild its URL through getBaseUrl without being handed it as an
     * argument.
     */
    public static String serverIp = "";
    public static String baseUrl = "";
    /**
     * Relative path of the APK taken from the settings file by parseSettings, and appended to
     * baseUrl by the APK task.
     */
    public String appAddress;
    public CircularProgressBar progressBar;
    public SettingDownloadTask settingTask;
    public ApkDownloadTask apkTask;
    /**
     * Set once the settings download returns, which tells onBackPressed whether the APK task may
     * also need cancelling.
     */
    public boolean settingLoaded = false;
    /**
     * Both files live in the app-specific external files directory, and each task deletes its own
     * file before downloading again.
     */
    public String settingFilePath = MyApplication.getAppContext().getExternalFilesDir(null).getAbsolutePath() + "/TMSSetting.json";
    public String apkFilePath = MyApplication.getAppContext().getExternalFilesDir(null).getAbsolutePath() + "/A930.apk";

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Static bridge so the inner tasks can turn a positive error code into a message for a given
     * activity.
     */
    public static String getErrorMessageFor(UpdateActivity activity, int errorCode) {
        return activity.getErrorMessage(errorCode);
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares dot-separated versions part by part and treats missing parts as "0", so "1.2"
     * equals "1.2.0". Numeric parts compare as numbers, so "1.2" is less than "1.10". A part that
     * is not a number falls back to string order, so "2a" is less than "2b". The sign of the first
     * difference is returned.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String sa = i < pa.length ? pa[i].trim() : "0";
            String sb = i < pb.length ? pb[i].trim() : "0";
            int c;
            try {
                c = Long.valueOf(sa).compareTo(Long.valueOf(sb));
            } catch (NumberFormatException e) {
                c = sa.compareTo(sb);
            }
            if (c != 0) return c;
        }
        return 0;
    }

    @Override
    public void after() {
        type.setText(getString(R.string.upgrade));
        top_bar_icon.setImageDrawable(getDrawable(R.drawable.ic_info_outline_white_24dp));
    }

    /**
     * Maps positive codes, the negated results of parseSettings, to messages. Codes 10 and 11
     * share one message, and any unknown code gets the same text as code 1.
     */
    public final String getErrorMessage(int errorCode) {
        switch (errorCode) {
            case 1:
                return getString(R.string.error_connect_to_server_please_try_again);

            case 2:
                return getString(R.string.error_app_is_update);

            case 3:
                return getString(R.string.error_incorrect_app_name);

            case 4:
                return getString(R.string.error_tms_setting);

            case 5:
                return getString(R.string.error_tms_app);

            case 6:
                return getString(R.string.error_tms_file_format);

            case 7:
                return getString(R.string.error_json_parser);

            case 8:
                return getString(R.string.error_tms_ip);

            case 9:
                return getString(R.string.error_apn_ip);

            case 10:
                return getString(R.string.error_mac);
            case 11:
                return getString(R.string.error_mac);
        }
        return getString(R.string.error_connect_to_server_please_try_again);
    }

    @Override
    public void onBackPressed() {
        // settingLoaded true means the settings phase ended, so an APK download may be running and
        // both tasks are cancelled. Otherwise only the settings task can exist.
        if (settingLoaded) {
            try {
                if (settingTask != null) {
                    AppLog.e("onBackPressed: ", "settingHandler.isCancelled");
                    if (!settingTask.isCancelled()) {
                        // Passing true interrupts the worker thread, and the onPostExecute checks
                        // of isCancelled stop later steps.
                        settingTask.cancel(true);
                    }
                }
                if (apkTask != null) {
                    AppLog.e("onBackPressed: ", "ApkHandler.isCancelled");
                    if (!apkTask.isCancelled()) {
                        apkTask.cancel(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();

        } else {
            if (settingTask != null) {
                settingTask.cancel(true);
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty IP seeds default IP and port values. The port is stored, but the URL below
        // always uses port 5000.
        serverIp = Stash.getString("TMSServerIP", "");
        if (StringUtil.StringEmpty(serverIp)) {
            Stash.put("TMSServerIP", "203.0.113.10");
            Stash.put("TMSServerPort", "5000");
            serverIp = Stash.getString("TMSServerIP", "");
        } else if (serverIp.equals("APN")) {
            MsgUtils.showErrorToast(this, getString(R.string.error_apn_ip));
            return;
        }
        baseUrl = "http://" + serverIp + ":5000/Android/PAX/A930/0080098104";
        // Both tasks are created here, which must happen before the settings task runs, because
        // its onPostExecute calls execute on apkTask.
        settingTask = new SettingDownloadTask();
        apkTask = new ApkDownloadTask();
        settingTask.execute(baseUrl + "/TMSSetting.json");
        progressBar = new CircularProgressBar(this);
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setProgress(0);
    }

    @Override
    public int getResId() {
        return R.layout.activity_update;
    }

    /**
     * Both the cancel and the details button route here and then take the back-key path, so either
     * one cancels running tasks and closes the screen.
     */
    @OnClick({R.id.btnCancel, R.id.btnDetails})
    public void onViewClicked(View view) {
        pos.beep(0, 400);
        onBackPressed();
    }

    /**
     * First stage: downloads the settings JSON, then decides in onPostExecute whether the APK
     * stage runs.
     */
    public class SettingDownloadTask extends AsyncTask<String, String, String> {
        @Override
        public String doInBackground(String... fileInput) {
            AppLog.e("settingHandler", "doInBackground");
            try {
                URL url = new URL(fileInput[0]);
                downloadFile(url, settingFilePath);
                // This runs even when the download failed, because downloadFile catches its own
                // errors. A missing or partial file is caught later by parseSettings.
                settingLoaded = true;
            } catch (MalformedURLException e) {
                if (!settingTask.isCancelled()) {
                    e.printStackTrace();
                    MsgUtils.showErrorToast(UpdateActivity.this, getString(R.string.error_connect_to_server_please_try_again));
                }
            }
            // Returns null, so onPostExecute receives null as fileInput. The APK task ignores that
            // argument and builds its URL from baseUrl and appAddress.
            return null;
        }

        @Override
        public void onPreExecute() {
            try {
                super.onPreExecute();
                // Deletes any earlier copy so a failed download cannot leave old settings to be
                // parsed. A missing file then makes parseSettings return -5.
                File file = new File(settingFilePath);
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public final void downloadFile(URL url, String outputFilePath) {
            InputStream input = null;
            OutputStream output = null;
            try {
                AppLog.e("settingHandler", "downloadFile");
                URLConnection connection = url.openConnection();
                connection.connect();
                // Content length drives the percentage: with a length of 2048, the first 1024-byte
                // chunk publishes "50".
                int length = connection.getContentLength();
                input = new BufferedInputStream(url.openStream(), 8192);
                File outputFile = new File(outputFilePath);
                AppLog.e("outputFile", outputFile.getAbsolutePath());
                output = new FileOutputStream(outputFile);
                byte[] data = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    publishProgress("" + (int) ((total * 100) / length));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                AppLog.e("settingHandler: ", e.getMessage());
            } finally {
                closeQuietly(output);
                closeQuietly(input);
            }
        }

        @Override
        public void onProgressUpdate(String... progress) {
        }

        @Override
        public void onPostExecute(String fileInput) {
            settingLoaded = true;
            try {
                AppLog.e("settingHandler", "onPostExecute");
                AppLog.e("isCancelled", String.valueOf(settingTask.isCancelled()));
                // Only the result 0 is non-negative, which means an update should be installed.
                if (!settingTask.isCancelled()) {
                    int errorCode = parseSettings(settingFilePath);
                    if (errorCode >= 0) {
                        apkTask.execute(fileInput + appAddress);
                    } else {
                        MsgUtils.showErrorToast(UpdateActivity.this, getErrorMessageFor(UpdateActivity.this, -errorCode));
                    }
                }

            } catch (Exception e) {
                AppLog.e("onPostExecute: ", "Exception");
                e.printStackTrace();
                MsgUtils.showErrorToast(UpdateActivity.this, getErrorMessageFor(UpdateActivity.this, 7));
            }
        }

        // Returns 0 when the update should be installed, otherwise a negative error code
        public int parseSettings(String settingFilePath) {
            TMSSetting setting;
            String jsonFileDate = "";
            File jsonFile = new File(settingFilePath);
            BufferedReader fileReader = null;
            try {
                fileReader = new BufferedReader(new FileReader(jsonFile));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = fileReader.readLine()) != null) {
                    stringBuilder.append(line).append('\n');
                }
                fileReader.close();
                jsonFileDate = stringBuilder.toString();
            } catch (IOException e) {
                // This includes FileNotFoundException when the download produced no file.
                return -5;
            } finally {
                closeQuietly(fileReader);
            }

            Gson gson = new Gson();
            // Gson yields null for empty input, for example when the file was empty, and that case
            // is reported as -7.
            setting = gson.fromJson(jsonFileDate, TMSSetting.class);
            if (setting == null) return -7;

            AppLog.e("TMSSetting:", setting.toString());

            // Check app name
            if (!setting.getApp().getAppName().equals(Constants.APP_Number)) {
                return -3;
            }
            // Check app file address
            if (setting.getApp().getAppAdress() == null) {
                return -7;
            }
            appAddress = setting.getApp().getAppAdress();
            AppLog.e("setting.getApp(): ", setting.getApp().getAppVersion());
            AppLog.e("Utils.getAppContext(): ", Utils.getAppVersion(MyApplication.getAppContext()));
            // Check app version
            if (compareVersions(setting.getApp().getAppVersion(), Utils.getAppVersion(MyApplication.getAppContext())) > 0) {
                AppLog.e("version", "> 0");
                return 0;
            }
            // Force Update
            if (setting.getApp().getForceUpdate() == 1) {
                return 0;
            }
            AppLog.e("version", "=< 0");
            return -2;
        }
    }

    /**
     * Second stage: downloads the APK and launches the installer when the byte count checks out.
     */
    public class ApkDownloadTask extends AsyncTask<String, String, String> {
        private boolean apkDownloaded = false;

        @Override
        public String doInBackground(String... fileInput) {
            try {
                // The execute argument is unused, and the URL is the shared base URL plus the
                // address from the settings file.
                URL url = new URL(getBaseUrl() + appAddress);
                downloadFile(url, apkFilePath);

            } catch (MalformedURLException e) {
                AppLog.e("doInBackground", "doInBackground: MalformedURLException");
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onProgressUpdate(String... progress) {
            // Receives the integer percentage strings made in downloadFile.
            progressBar.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPreExecute() {
            try {
                super.onPreExecute();
                File file = new File(apkFilePath);
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public final void downloadFile(URL url, String outputFilePath) {
            // Skips all network work if back was pressed between execute and the background run.
            if (!apkTask.isCancelled()) {
                InputStream input = null;
                OutputStream output = null;
                try {
                    URLConnection connection = url.openConnection();
                    connection.setConnectTimeout(30000);
                    connection.connect();
                    int length = connection.getContentLength();

                    input = new BufferedInputStream(url.openStream(), 8192);
                    File outputFile = new File(outputFilePath);
                    AppLog.e("outputFile", outputFile.getAbsolutePath());
                    output = new FileOutputStream(outputFile);
                    byte[] data = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        publishProgress("" + (int) ((total * 100) / length));
                        output.write(data, 0, count);
                    }
                    output.flush();
                    output.close();
                    input.close();
                    // Success requires an unknown length, reported as negative, or an exact byte
                    // match. For example, a length of 5000 with 4096 bytes read leaves this false,
                    // so onPostExecute shows the code 1 message.
                    apkDownloaded = length < 0 || total == length;
                } catch (Exception e) {
                    AppLog.e("Error: ", e.getMessage());
                } finally {
                    closeQuietly(output);
                    closeQuietly(input);
                }
            }
        }

        @Override
        public void onPostExecute(String fileInput) {
            if (!apkTask.isCancelled()) {
                if (!apkDownloaded) {
                    MsgUtils.showErrorToast(UpdateActivity.this, getErrorMessageFor(UpdateActivity.this, 1));
                    return;
                }

                File apkFile = new File(apkFilePath);
                try {
                    Intent installIntent;

                    // From Android N on, file URIs cannot be passed to other apps, so the APK is
                    // exposed through this app's FileProvider authority with a temporary read
                    // grant.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri uri = FileProvider.getUriForFile(
                                UpdateActivity.this,
                                MyApplication.getAppContext().getPackageName() + ".provider",
                                apkFile);
                        installIntent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                        installIntent.setData(uri);
                        installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        // Older releases accept a plain file URI with the APK MIME type, and
                        // NEW_TASK starts the installer in its own task.
                        Uri uri = Uri.fromFile(apkFile);
                        installIntent = new Intent(Intent.ACTION_VIEW);
                        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    startActivity(installIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLog.e("onPostExecute", "onPostExecute: Exception");
                }
                // The screen closes whether or not the installer could be started.
                finish();
            }
        }

    }
}
