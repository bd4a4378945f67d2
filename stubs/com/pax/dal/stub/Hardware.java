// Stand-in for the PAX terminal SDK (device not available): control surface of the simulated A930, for the start's driver (the person and the hardware) and for tests.
package com.pax.dal.stub;

import com.pax.dal.IDAL;
import com.pax.dal.entity.ENavigationKey;
import com.pax.dal.entity.EPedKeyType;

import java.io.File;
import java.util.Collections;
import java.util.List;

public final class Hardware {

    /**
     * The TMK at PED index 1 from the factory (double-length DES key, used as K1K2K1). The switch
     * stand-in encrypts working keys under it (3DES ECB).
     */
    public static final byte[] FACTORY_TMK = factoryTmk();

    private static final StubDal DAL = new StubDal();

    private Hardware() {
    }

    static byte[] factoryTmk() {
        return new byte[]{
                (byte) 0x01, (byte) 0x23, (byte) 0x45, (byte) 0x67, (byte) 0x89, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF,
                (byte) 0xFE, (byte) 0xDC, (byte) 0xBA, (byte) 0x98, (byte) 0x76, (byte) 0x54, (byte) 0x32, (byte) 0x10};
    }

    /**
     * The DAL singleton, the same one NeptuneLiteUser.getInstance().getDal(ctx) returns.
     */
    public static IDAL dal() {
        return DAL;
    }

    /**
     * Back to the factory state: only the factory TMK in the PED, no card in the reader and the
     * supervisor card's PIN "1234" with 3 tries, nothing swiped, printer status 0 with no prints and
     * the default print folder, no scan listener, keys unlocked, no date set.
     */
    public static void reset() {
        DAL.factoryReset();
    }

    /**
     * Swipes a card whose stripe holds this track 2; the open reader reports it once.
     */
    public static void swipe(String track2) {
        if (track2 == null) {
            throw new IllegalArgumentException("track2");
        }
        DAL.mag.swipe(track2);
    }

    /**
     * Inserts the supervisor card into the IC slot (slot 0).
     */
    public static void insertCard() {
        DAL.icc.setInserted(true);
    }

    public static void removeCard() {
        DAL.icc.setInserted(false);
    }

    public static boolean isCardInserted() {
        return DAL.icc.inserted();
    }

    /**
     * The PIN the supervisor card holds now (digits).
     */
    public static String cardPin() {
        return DAL.icc.pin();
    }

    /**
     * Scans a barcode: the started scanner listener gets onRead(code) then onFinish() on the main
     * thread (posted). False when no scan is started on an open scanner.
     */
    public static boolean scan(String code) {
        return DAL.scanner.scan(code);
    }

    /**
     * The folder receipts are written to, default java.io.tmpdir/pax-prints.
     */
    public static File printDir() {
        return DAL.printer.dir();
    }

    public static void setPrintDir(File dir) {
        DAL.printer.setDir(dir);
    }

    /**
     * The receipt PNG files printed since the last reset, oldest first.
     */
    public static List<File> printed() {
        return Collections.unmodifiableList(DAL.printer.printed());
    }

    /**
     * The code getStatus() and start() return (0 OK; see IPrinter.getStatus).
     */
    public static void setPrinterStatus(int status) {
        DAL.printer.setStatus(status);
    }

    /**
     * The last value given to ISys.setDate, or null.
     */
    public static String lastDateSet() {
        return DAL.sys.lastDate();
    }

    public static boolean powerKeyEnabled() {
        return DAL.sys.powerKeyEnabled();
    }

    /**
     * @param name an ENavigationKey name, "HOME" or "RECENT"
     */
    public static boolean navigationKeyEnabled(String name) {
        return DAL.sys.navigationKeyEnabled(ENavigationKey.valueOf(name));
    }

    /**
     * True once ISys.disableKeyEvent() was called.
     */
    public static boolean keyEventDisabled() {
        return DAL.sys.keyEventDisabled();
    }

    public static boolean navigationBarShown() {
        return DAL.sys.navigationBarShown();
    }

    /**
     * The clear key the PED holds for type and index, or null.
     */
    public static byte[] key(EPedKeyType type, int index) {
        return DAL.ped.key(type, index);
    }
}
