// Stand-in for the PAX terminal SDK (device not available): thermal printer.
package com.pax.dal;

import android.graphics.Bitmap;

public interface IPrinter {

    void init();

    void setGray(int level);

    /**
     * 0 OK, 1 busy, 2 and 3 out of paper, 4 data error, 5 overheat, 6 voltage, 7 font, 8 too long.
     */
    int getStatus();

    void printBitmap(Bitmap bitmap);

    /**
     * Prints what was queued; returns a status code as getStatus does.
     */
    int start();
}
