/*
 * Defines the abstract terminal contract that the app codes against. It covers magnetic and IC
 * card reading, PED key injection and cryptography (PIN block, DES, MAC, key check values),
 * printing with callbacks or return codes, beeps, system key control, date setting and serial
 * lookup. Concrete devices such as A930 implement it, and PosFactory subclasses choose which one
 * to build. In A930, prepare, preparePed and prepareICCard obtain the handles that the later
 * hardware calls use, so they come first.
 */
package com.pos.pax.factory.abstracts;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.pax.dal.entity.EPedDesMode;
import com.pax.dal.entity.EPedKeyType;
import com.pos.pax.listeners.ICardReader;
import com.pos.pax.listeners.PrinterCallback;
import com.pos.pax.ui.activities.MyActivity;

public abstract class Pos {

    /**
     * These fields are static, so a single reader, card and SW_2 value is shared by every Pos
     * instance. reader and card are typed as Object, so users must cast them.
     */
    public static Object reader ;
    public static Object card ;
    public static int SW_2;

    public abstract Intent startMagCardReaderService();

    public abstract Intent startICCardReaderService();

    public abstract void preparePed();

    public abstract void prepareMagCard();

    public abstract void magCardSwipeListener(int timeout, ICardReader listener);

    public abstract void stopMagCard();

    public abstract void navigationKeyStatus(boolean enabled);

    public abstract void powerKeyStatus(boolean powerKey);

    public abstract void prepare(MyActivity myActivity);

    public abstract void checkPrinter(PrinterCallback printerCallback);

    public abstract void print(Bitmap bitmap, PrinterCallback printerCallback);

    /**
     * Keys arrive as hex strings. In A930, useTlk picks the TLK instead of the TMK as the key that
     * unwraps the incoming TPK or TAK.
     */
    public abstract void injectTMK(String mainKey, String kvc);

    public abstract void injectTPK(String pinKey, String pinKcv, boolean useTlk);

    public abstract void injectTAK(String macKey, String macKcv, boolean useTlk);

    public abstract void injectTDK(String dataKey, String dataKcv);

    public abstract void setDateTime(String response);

    /**
     * checkKCV and calcDes take PAX DAL enums, so every implementation is tied to that library's
     * types.
     */
    public abstract byte[] checkKCV(EPedKeyType keyType, byte keyIndex);

    public abstract byte[] calcDes(byte[] data, EPedDesMode desMode);

    public abstract void beepMultiple(int howlong, final int freq, int pausetime, final int numberOfTimes);

    public abstract byte[] getAPDUResponse();

    public abstract boolean checkAPDUResponse();

    public abstract boolean checkAPDUResponseSW0() ;

    public abstract byte[] getAPDUResponseData();

    public abstract boolean checkICCardInserted();

    /**
     * Returns a PIN block for accNo. waitingTime is passed to the PED as the entry timeout.
     */
    public abstract byte[] getPinBlock(String accNo, int waitingTime);

    public abstract void prepareICCard();

    public abstract byte[] transmitAPDU(byte[] apdu);

    public abstract void releaseICCard();

    public abstract byte[] getCardATR();

    public abstract boolean ICCardIsReady();

    public abstract byte[] getMac(byte[] aData);

    public abstract void beep(int soundFreq, int beepDuration);

    public abstract boolean checkPrinter();

    /**
     * There are two print(View) forms. One reports through a return code (A930 uses 0, -10 and
     * -20); the other reports through PrinterCallback.
     */
    public abstract int print(View view);

    public abstract void print(View view, PrinterCallback printerCallback);

    public abstract String getSerial();

}
