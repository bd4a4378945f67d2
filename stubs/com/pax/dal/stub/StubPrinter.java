// Stand-in for the PAX terminal SDK (device not available): printer of the simulated A930; each printed bitmap becomes a PNG file in the print folder.
package com.pax.dal.stub;

import android.graphics.Bitmap;

import com.pax.dal.IPrinter;
import com.pax.dal.exceptions.PrinterDevException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

final class StubPrinter implements IPrinter {

    static File defaultDir() {
        return new File(System.getProperty("java.io.tmpdir"), "pax-prints");
    }

    private final List<Bitmap> queued = new ArrayList<>();
    private final List<File> printed = new ArrayList<>();
    private File dir;
    private int status;
    private int gray;
    private int counter;

    StubPrinter() {
        factoryReset();
    }

    synchronized void factoryReset() {
        queued.clear();
        printed.clear();
        dir = defaultDir();
        status = 0;
        gray = 0;
        counter = 0;
    }

    synchronized File dir() {
        return dir;
    }

    synchronized void setDir(File dir) {
        this.dir = dir;
    }

    synchronized void setStatus(int status) {
        this.status = status;
    }

    synchronized List<File> printed() {
        return new ArrayList<>(printed);
    }

    /**
     * Clears what was queued since the last start().
     */
    @Override
    public synchronized void init() {
        queued.clear();
    }

    @Override
    public synchronized void setGray(int level) {
        // The level is only stored: start() never reads it, so the PNG files look the same at any
        // level, while the PAX printer changes print darkness with it.
        gray = level;
    }

    @Override
    public synchronized int getStatus() {
        // Returns only the value last given to setStatus (0 after factoryReset), whereas the PAX
        // printer reports the state of the device, such as paper out.
        return status;
    }

    @Override
    public synchronized void printBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw new PrinterDevException("no bitmap");
        }
        queued.add(bitmap);
    }

    /**
     * Writes each queued bitmap to receipt-<n>.png; a non-zero status is returned without printing.
     */
    @Override
    public synchronized int start() {
        if (status != 0) {
            return status;
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new PrinterDevException("cannot create " + dir);
        }
        for (Bitmap bitmap : queued) {
            File file;
            do {
                counter++;
                file = new File(dir, "receipt-" + counter + ".png");
            } while (file.exists());
            try (OutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new PrinterDevException("cannot encode " + file);
                }
            } catch (IOException e) {
                throw new PrinterDevException("cannot write " + file + ": " + e.getMessage());
            }
            printed.add(file);
            System.out.println("printed: " + file.getPath());
        }
        queued.clear();
        return 0;
    }
}
