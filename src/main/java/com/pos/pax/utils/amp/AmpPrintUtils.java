/*
 * Prints views or bitmaps on the terminal's printer from the device abstraction layer and turns
 * the printer's integer result codes into PrinterStatus values. Status checks and print jobs share
 * the static printer field, which each entry point reloads. Printing a view renders it to a bitmap
 * first. The printer is then initialized, its status is checked, and only then is the bitmap
 * queued and started.
 */
package com.pos.pax.utils.amp;

import android.graphics.Bitmap;
import android.view.View;

import com.pax.dal.IPrinter;
import com.pos.pax.MyApplication;
import com.pos.pax.config.AppLog;
import com.pos.pax.factory.models.PrinterStatus;
import com.pos.pax.utils.PrintUtils;

public class AmpPrintUtils
{
    /**
     * Shared by every method; each call replaces it with a fresh handle, so it holds the last
     * printer used.
     */
    public static IPrinter printer;

    public static PrinterStatus checkPrinter()
    {
        PrinterStatus printerStatus = null;
        printer = MyApplication.getDal().getPrinter();
        int ret = printer.getStatus();
        AppLog.e("AmpPrintUtils","getStatus = "+ ret);

        if (ret != 0)
        {
            printerStatus = printerStatus(ret);
        }
        else
        {
            printerStatus = PrinterStatus.PRINTER_SUCCESS;
        }
        return printerStatus;

    }

    public static PrinterStatus printBitmap(View view) {
        AppLog.e("PrinterStatus","printBitmapH: "+ view.getHeight());
        AppLog.e("PrinterStatus","printBitmapW: "+ view.getWidth());
        // A view that has not been laid out yet has zero width or height, which the check below
        // reports as a data error instead of printing.
        Bitmap bitmap = PrintUtils.createBitmapFromView(view,0,0);

        AppLog.e("printBitmap: ","printBitmap2: "+ (bitmap != null ? bitmap.getHeight() : "null"));
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {

            return PrinterStatus.PRINTER_DATA_ERROR;
        }
        return printBitmap(bitmap);

    }

    /**
     * A zero code means success and codes 1 to 8 map to specific states, with 2 and 3 both meaning
     * out of paper. Any other code, including negatives, falls to the default; for example 5 gives
     * PRINTER_OVER_HEAD and 42 gives PRINTER_PRINTER_ERROR.
     */
    public static PrinterStatus printerStatus(int ret)
    {
        PrinterStatus printerStatus = null;
        switch (ret)
        {
            case 0:
                printerStatus = PrinterStatus.PRINTER_SUCCESS;
                break;
            case 1:
                printerStatus = PrinterStatus.PRINTER_BUSY;
                break;
            case 2:
                printerStatus = PrinterStatus.PRINTER_OUT_OF_PAPER;
                break;
            case 3:
                printerStatus = PrinterStatus.PRINTER_OUT_OF_PAPER;
                break;
            case 4:
                printerStatus = PrinterStatus.PRINTER_DATA_ERROR;
                break;
            case 5:
                printerStatus = PrinterStatus.PRINTER_OVER_HEAD;
                break;
            case 6:
                printerStatus = PrinterStatus.PRINTER_VOLTAGE;
                break;
            case 7:
                printerStatus = PrinterStatus.PRINTER_FONT_NOT_EXIST;
                break;
            case 8:
                printerStatus = PrinterStatus.PRINTER_PACKAGE_LONG;
                break;
            default:
                printerStatus = PrinterStatus.PRINTER_PRINTER_ERROR;
                break;

        }
        return printerStatus;
    }

    public static PrinterStatus printBitmap(Bitmap bitmap)
    {
        PrinterStatus printerStatus = null;
        if (bitmap != null)
        {


            printer = MyApplication.getDal().getPrinter();
            // init comes before setGray and the status check, so those act on a freshly
            // initialized printer.
            printer.init();
            printer.setGray(300);

            int ret = printer.getStatus();
            AppLog.e("AmpPrintUtils","getStatus = "+ ret);

            // A non-zero status stops the job before anything is queued.
            if(ret!=0) {
               return printerStatus(ret);
            }
            else
            {
                printer.printBitmap(bitmap);
                // start runs the queued bitmap, and its result code goes through the same mapping
                // as getStatus.
                ret = printer.start();

                AppLog.e("AmpPrintUtils","ret = "+ ret);
                if(ret!=0)
                {
                    printerStatus = printerStatus(ret);
                    return printerStatus;

                }
                else
                    return PrinterStatus.PRINTER_SUCCESS;

            }
        }
        else
        {
            return PrinterStatus.PRINTER_DATA_ERROR;
        }

    }
}
