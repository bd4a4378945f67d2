/*
 * Implements the terminal contract on PAX hardware through the DAL obtained from MyApplication.
 * The internal PED stores a key hierarchy at fixed indices and produces PIN blocks, DES results,
 * MACs and key check values. The IC reader works on slot 0. Printing goes through AmpPrintUtils
 * and is reported as PrinterStatus values, and system keys and terminal info come from the DAL
 * system service. Device handles live in static fields shared by all instances, so preparePed must
 * run before any PED call, prepareICCard before any IC call, and prepare before the mag-card
 * service Intent is built.
 */
package com.pos.pax.factory.models.pax;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;

import com.pax.dal.IIcc;
import com.pax.dal.IKeyBoard;
import com.pax.dal.IMag;
import com.pax.dal.IPed;
import com.pax.dal.IPrinter;
import com.pax.dal.entity.ECheckMode;
import com.pax.dal.entity.EKeyCode;
import com.pax.dal.entity.ENavigationKey;
import com.pax.dal.entity.EPedDesMode;
import com.pax.dal.entity.EPedKeyType;
import com.pax.dal.entity.EPedMacMode;
import com.pax.dal.entity.EPedType;
import com.pax.dal.entity.EPinBlockMode;
import com.pax.dal.entity.ETermInfoKey;
import com.pax.dal.entity.TrackData;
import com.pax.dal.exceptions.IccDevException;
import com.pax.dal.exceptions.MagDevException;
import com.pax.dal.exceptions.PrinterDevException;
import com.pax.neptunelite.api.NeptuneLiteUser;
import com.pos.pax.MyApplication;
import com.pos.pax.factory.abstracts.Pos;
import com.pos.pax.factory.models.PrinterStatus;
import com.pos.pax.listeners.ICardReader;
import com.pos.pax.listeners.PrinterCallback;
import com.pos.pax.services.pax.MagCardReaderService;
import com.pos.pax.ui.activities.MyActivity;
import com.pos.pax.utils.HexUtils;
import com.pos.pax.utils.UtilHex;
import com.pos.pax.utils.amp.AmpPrintUtils;

import java.util.Map;

public class A930 extends Pos implements IPosMag, IPosDevice, IPed.IPedInputPinListener {

    /**
     * Device handles are static, so every A930 instance shares the same handles.
     */
    public static IMag mag;
    public static IPed ped;
    public static IPrinter prn;
    public static IIcc icc;
    public static IKeyBoard keyBoard;
    public static NeptuneLiteUser ppUser;
    /**
     * Receives PED key events from onKeyEvent. It must be assigned before keys are reported,
     * because onKeyEvent dereferences it.
     */
    public Handler handler;

    /**
     * Set by prepare and used as the Context of the mag-card service Intent.
     */
    public MyActivity activity;

    /**
     * Fixed PED slots: TMK at 1, TPK at 3, TDK at 4, TAK at 5. The inject methods write these
     * slots and getPinBlock, calcDes and getMac read them, so changing an index moves both the
     * writer and the reader.
     */
    public static byte TMK_INDX = 1;
    public static byte TPK_INDX = 3;
    public static byte TAK_INDX = 5;
    public static byte TDK_INDX = 4;
    public static byte TLK_INDX = 1;
    public static byte TIK_INDX = 2;

    /**
     * Passed unchanged to the PED as the accepted PIN-length argument of getPinBlock.
     */
    public static String ALLOWED_PIN = "4,4,4";

    /**
     * The IC reader slot used by every icc call in this class.
     */
    public static byte slot = 0x00;


    @Override
    public boolean init(Context context) {
        return false;
    }

    @Override
    public Intent startMagCardReaderService() {
        // Requires prepare to have run first, because activity supplies the Intent's context.
        return new Intent(activity, MagCardReaderService.class);
    }

    @Override
    public void resetMagCard() {
    }

    @Override
    public void magCardSwipeListener(int minLengthChars, final ICardReader callback) {
    }

    @Override
    public void stopMagCard() {
    }

    @Override
    public void cancelReadCard() {

    }

    @Override
    public void navigationKeyStatus(boolean enabled) {
        // HOME and RECENT are toggled together. Any DAL failure is printed and swallowed, so
        // callers get no signal.
        try {
            MyApplication.getDal().getSys().enableNavigationKey(ENavigationKey.HOME, enabled);
            MyApplication.getDal().getSys().enableNavigationKey(ENavigationKey.RECENT, enabled);
            MyApplication.getDal().getSys().enablePowerKey(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void powerKeyStatus(boolean powerKey) {
        try {
            MyApplication.getDal().getSys().enablePowerKey(powerKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void prepare(final MyActivity myActivity) {
        activity = myActivity;
    }

    @Override
    @Nullable
    public void preparePed() {
        // Must run before injectTMK, injectTPK, injectTAK, injectTDK, getPinBlock, calcDes,
        // checkKCV or getMac, because each of them uses this static handle.
        ped = MyApplication.getDal().getPed(EPedType.INTERNAL);
        MyApplication.getDal().getSys().disableKeyEvent();
    }

    @Override
    public void injectTMK(String mainKey, String kvc) {
        // Decodes mainKey from hex and stores it at TMK_INDX with check-value verification turned
        // off (KCV_NONE).
        ped.writeKey(EPedKeyType.TMK, (byte) 0x00, EPedKeyType.TMK, TMK_INDX, UtilHex.hex2byte(mainKey), ECheckMode.KCV_NONE, null);
    }

    @Override
    public void injectTPK(String pinKey, String pinKcv, boolean useTlk) {
        // useTlk chooses which stored key, the TLK or the TMK (both looked up at index TMK_INDX),
        // unwraps the incoming TPK. The result lands at TPK_INDX, where getPinBlock reads it.
        if (useTlk) {
            ped.writeKey(EPedKeyType.TLK, TMK_INDX, EPedKeyType.TPK, TPK_INDX, UtilHex.hex2byte(pinKey), ECheckMode.KCV_NONE, null);
        } else {
            ped.writeKey(EPedKeyType.TMK, TMK_INDX, EPedKeyType.TPK, TPK_INDX, UtilHex.hex2byte(pinKey), ECheckMode.KCV_NONE, null);
        }
    }

    @Override
    public void injectTAK(String macKey, String macKcv, boolean useTlk) {
        // Makes the same TLK-or-TMK choice as injectTPK. The TAK lands at TAK_INDX, which getMac
        // reads.
        if (useTlk) {
            ped.writeKey(EPedKeyType.TLK, TMK_INDX, EPedKeyType.TAK, TAK_INDX, UtilHex.hex2byte(macKey), ECheckMode.KCV_NONE, null);
        } else {
            ped.writeKey(EPedKeyType.TMK, TMK_INDX, EPedKeyType.TAK, TAK_INDX, UtilHex.hex2byte(macKey), ECheckMode.KCV_NONE, null);
        }
    }

    @Override
    public void injectTDK(String dataKey, String dataKcv) {
        // The TDK is always unwrapped under the TMK and stored at TDK_INDX for calcDes.
        ped.writeKey(EPedKeyType.TMK, TMK_INDX, EPedKeyType.TDK, TDK_INDX, UtilHex.hex2byte(dataKey), ECheckMode.KCV_NONE, null);
    }

    @Override
    public void prepareMagCard() {

    }

    @Override
    @Nullable
    public ETrackData readMagCard(int waitingTime) {
        // This object is returned as-is after an interrupt or device error, so a result without
        // track 2, rather than null, means no card was read.
        ETrackData posPOSTCardInformation = new ETrackData();
        try {
            mag.open();
            // Polls until one of three things happens: the thread is interrupted, a device or
            // sleep exception ends the loop, or a swipe yields track 2. Thread.interrupted also
            // clears the interrupt flag.
            while (true) {
                if (Thread.interrupted()) {
                    //not found
                    break;
                }
                //read magh card info
                if (mag.isSwiped()) {
                    TrackData trackData = null;
                    try {
                        trackData = mag.read();
                    } catch (Exception ignored) {
                        continue; //Error on reading card check if swiped
                    }
                    // A null read or a zero result code counts as no usable read, and the loop
                    // polls again at once.
                    if (trackData != null && trackData.getResultCode() != 0) {
                        if ((trackData.getResultCode() & 0x01) == 0x01) {   //if track1 present
                            posPOSTCardInformation.setTrack1(trackData.getTrack1());
                        }

                        if ((trackData.getResultCode() & 0x02) == 0x02) {   //if track2 present
                            posPOSTCardInformation.setTrack2(trackData.getTrack2());
                            // The PAN is the part of track 2 before the first '='. For example,
                            // "1234567890123456=XYZ" gives "1234567890123456"; a track 2 without
                            // '=' yields the whole string.
                            posPOSTCardInformation.setPAN(posPOSTCardInformation.getTrack2().split("=")[0]);
                        }

                        if ((trackData.getResultCode() & 0x04) == 0x04) {   //if track3 present
                            posPOSTCardInformation.setTrack3(trackData.getTrack3());
                        }


                        // Only track 2 ends the wait. A swipe that gives just track 1 or track 3
                        // resets the reader and keeps polling; the tracks already stored stay in
                        // the result until a later swipe overwrites them.
                        if (posPOSTCardInformation.getTrack2() != null) {
                            break;
                        } else {
                            mag.reset();
                        }
                    }
                    // after a swipe, poll again straight away without sleeping
                    continue;
                }

                // Sleeps only when nothing was swiped, which gives a 250 ms polling interval. An
                // interrupt during the sleep reaches the InterruptedException handler and ends the
                // loop.
                Thread.sleep(250);
            }

        } catch (MagDevException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            //Sleep Error
            e.printStackTrace();
        }
        // The reader is closed on every way out of the loop. If close fails, the error is printed
        // and the same result is still returned.
        try {
            //stoping the mag
            mag.close();
            return posPOSTCardInformation;
        } catch (MagDevException e) {
            e.printStackTrace();
        }
        return posPOSTCardInformation;

    }

    @Override
    public void prepareICCard() {
        try {
            // Must run before ICCardIsReady, transmitAPDU or checkICCardInserted, because each of
            // them uses this static handle.
            icc = MyApplication.getDal().getIcc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean ICCardIsReady() {
        try {
            // Initialises slot 0 and turns on automatic responses and the reader light. A failure
            // here is only printed, and the answer still comes from detect, so a true result means
            // only that a card is present.
            icc.init(slot);
            icc.autoResp(slot, true);
            icc.light(true);
        } catch (IccDevException e) {
            e.printStackTrace();
        }
        return checkICCardInserted();
    }

    @Override
    public byte[] transmitAPDU(byte[] apdu) {
        try {
            // Returns the card's raw response. A reader exception yields null, so callers must
            // check for null before reading status words.
            return icc.isoCommand(slot, apdu);
        } catch (IccDevException e) {
            e.printStackTrace();
            return null;
        }
    }


    @Override
    public void releaseICCard() {

    }

    @Override
    @Nullable
    public byte[] getPinBlock(String pan, int waitingTime) {
        // Takes the twelve PAN characters that precede the last one. For "1234567890123456",
        // substring(3, 15) gives "456789012345". A PAN shorter than 13 characters makes substring
        // throw.
        String panPin = pan.substring(pan.length() - 13, pan.length() - 1);

        byte[] b = panPin.getBytes();
        // Builds sixteen bytes: four zero bytes followed by the twelve PAN characters as
        // default-charset character bytes (not packed digits), which exactly fills the array.
        byte[] panBlock = new byte[16];
        panBlock[0] = (byte) 0x00;
        panBlock[1] = (byte) 0x00;
        panBlock[2] = (byte) 0x00;
        panBlock[3] = (byte) 0x00;


        ped.setIntervalTime(3000, 0);

        System.arraycopy(b, 0, panBlock, 4, b.length);
        // The PIN is encrypted under the TPK at TPK_INDX in ISO 9564 format 0, with waitingTime as
        // the PED timeout.
        return ped.getPinBlock(TPK_INDX, ALLOWED_PIN, panBlock, EPinBlockMode.ISO9564_0, waitingTime);
    }

    @Override
    @Nullable
    public byte[] calcDes(byte[] aPinBlock,EPedDesMode desMode) {
        // DECRYPT is kept, and every other mode becomes ENCRYPT. The key used is the TDK at
        // TDK_INDX, so injectTDK must have run first.
        return ped.calcDes(TDK_INDX, aPinBlock, desMode
                        .equals(EPedDesMode.DECRYPT) ? EPedDesMode.DECRYPT : EPedDesMode.ENCRYPT);
    }

    @Override
    public byte[] checkKCV(EPedKeyType keyType, byte keyIndex) {
        // The check value is computed over eight zero bytes (sixteen hex zeros) with the key
        // selected by keyType and keyIndex.
        String testData = "0000000000000000";
        byte[] zero_text = HexUtils.hexStringToByteArray(testData);
        return ped
                .getKCV(keyType, keyIndex, (byte) 0x00, zero_text);
    }

    @Override
    @Nullable
    public byte[] getMac(byte[] data) {
        // Uses the TAK at TAK_INDX, so injectTAK must have stored a key there first.
        return ped.getMac(TAK_INDX, data, EPedMacMode.MODE_02);

    }

    @Override
    public Intent startICCardReaderService() {
        return null;
    }

    @Override
    public byte[] getCardATR() {
        return new byte[0];
    }

    @Override
    public boolean checkICCardInserted() {
        try {
            // A reader exception is treated as no card inserted.
            return icc.detect(slot);
        } catch (IccDevException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    @Nullable
    public String getPAVersion() {
        return null;
    }

    @Override
    public String getSerial() {
        try {
            // The serial is the SN entry of the terminal info map, trimmed. Any exception,
            // including one caused by a missing SN entry, yields null.
            Map<ETermInfoKey, String> termInfo = MyApplication.getDal().getSys().getTermInfo();
           return termInfo.get(ETermInfoKey.SN).trim();

        }catch (Exception e){
            e.printStackTrace();
            return null;
        }


    }

    public String getDeviceModel() {
        String model = "";
        try {
            model = MyApplication.getDal().getSys().getTermInfo().get(ETermInfoKey.MODEL);
        } catch (Exception e) {

        }
        // Only A910 and A930 are reported. Any other model, or an exception that leaves model
        // empty, gives null.
        return model.equals("A910") || model.equals("A930") ? model : null;
    }

    public String getFW() {
        String fw = null;
        try {
            fw = MyApplication.getDal().getSys().getTermInfo().get(ETermInfoKey.MON_VER);
        } catch (Exception e) {

        }

        return null;
    }

    @Override
    public boolean checkAPDUResponse() {
        return false;
    }

    @Override
    public boolean checkAPDUResponseSW0() {
        return false;
    }

    @Override
    public byte[] getAPDUResponse() {
        return new byte[0];
    }

    @Override
    public byte[] getAPDUResponseData() {
        return new byte[0];
    }

    @Override
    public void checkPrinter(PrinterCallback printerCallback) {
        try {
            // Exactly one callback fires: onFinish for success, onError with the status otherwise,
            // and PRINTER_PRINTER_ERROR for a device exception.
            PrinterStatus status = AmpPrintUtils.checkPrinter();
            if (status == PrinterStatus.PRINTER_SUCCESS) {
                printerCallback.onFinish();
                return;
            }

            printerCallback.onError(status);
        } catch (PrinterDevException e) {
            printerCallback.onError(PrinterStatus.PRINTER_PRINTER_ERROR);
        }
    }

    @Override
    public void print(Bitmap bitmap, PrinterCallback printerCallback) {
        try {
            // Any exception, not only PrinterDevException, is mapped to PRINTER_PRINTER_ERROR, so
            // exactly one callback fires per call.
            PrinterStatus status = AmpPrintUtils.printBitmap(bitmap);
            if( status != PrinterStatus.PRINTER_SUCCESS){
                printerCallback.onError(status);
                return;
            }
            printerCallback.onFinish();
        } catch (Exception e) {
            e.printStackTrace();
            printerCallback.onError(PrinterStatus.PRINTER_PRINTER_ERROR);
        }
    }

    @Override
    public void setDateTime(String mDate) {
        // The string is passed unchanged to the DAL, so it must be in a format that setDate
        // accepts.
        MyApplication.getDal().getSys().setDate(mDate);
    }

    @Override
    public void beepMultiple(int howlong, final int freq, int pausetime, final int numberOfTimes) {

    }

    @Override
    public void beep(int soundFreq, int beepDuration) {
        //not supported here
    }



    @Override
    public boolean checkPrinter() {
        try {
            // A device exception falls through to false, so the printer is treated as not ready.
            PrinterStatus status = AmpPrintUtils.checkPrinter();
            return status == PrinterStatus.PRINTER_SUCCESS;
        } catch (PrinterDevException e) {
        }
        return false;
    }

    @Override
    public int print(View view) {
        try {
            // Returns 0 on success, -10 for any non-success status and -20 when printing throws;
            // the PrinterStatus detail is lost.
            if (AmpPrintUtils.printBitmap(view) != PrinterStatus.PRINTER_SUCCESS) {
                return -10;
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -20;
        }
    }

    @Override
    public void print(View view, PrinterCallback printerCallback) {
        try {
            // Only PrinterDevException is mapped here; other exceptions propagate to the caller,
            // unlike in print(Bitmap).
            PrinterStatus status = AmpPrintUtils.printBitmap(view);
            if (status == PrinterStatus.PRINTER_SUCCESS) {
                printerCallback.onFinish();
            } else {
                printerCallback.onError(status);
            }
        } catch (PrinterDevException e) {
            printerCallback.onError(PrinterStatus.PRINTER_PRINTER_ERROR);
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {
        try {
            // The null check covers a reader handle that was never obtained.
            if (mag != null)
                mag.close();
        } catch (MagDevException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void restart() {

    }
    @Override
    public void onKeyEvent(EKeyCode keyCode) {
        // what carries the key's enum ordinal and obj carries the key itself, so the handler can
        // switch on either.
        Message msg = new Message();
        msg.what = keyCode.ordinal();
        msg.obj = keyCode;
        handler.sendMessage(msg);
    }
}
