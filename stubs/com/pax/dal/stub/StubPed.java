// Stand-in for the PAX terminal SDK (device not available): PED of the simulated A930: key store, 3DES, X9.19 MAC and ISO 9564-0 PIN entry on the screen's keys.
package com.pax.dal.stub;

import android.view.View;

import com.pax.dal.IPed;
import com.pax.dal.entity.ECheckMode;
import com.pax.dal.entity.EKeyCode;
import com.pax.dal.entity.EPedDesMode;
import com.pax.dal.entity.EPedKeyType;
import com.pax.dal.entity.EPedMacMode;
import com.pax.dal.entity.EPinBlockMode;
import com.pax.dal.exceptions.PedDevException;

import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class StubPed implements IPed {

    /**
     * A key press or a session event, queued from the main thread (clicks) to the PIN thread.
     */
    private static final class Event {
        static final int DIGIT = 0;
        static final int CLEAR = 1;
        static final int ENTER = 2;
        static final int CANCEL = 3;
        static final int TIMEOUT = 4;
        static final int ABORT = 5;

        final int kind;
        final char digit;
        final long session;

        Event(int kind, char digit, long session) {
            this.kind = kind;
            this.digit = digit;
            this.session = session;
        }
    }

    private static final String DIGIT_ORDER = "1234567890";
    private static final int DEFAULT_TIMEOUT_MS = 300000;

    private final Map<String, byte[]> keys = new ConcurrentHashMap<>();
    private final BlockingQueue<Event> keyPresses = new LinkedBlockingQueue<>();
    private final Object pinLock = new Object();
    private volatile IPedInputPinListener listener;
    private volatile boolean keyboardRandom;
    private volatile int intervalFirst;
    private volatile int intervalSecond;
    private long session;
    private ScheduledExecutorService timer;

    StubPed() {
        factoryReset();
    }

    synchronized void factoryReset() {
        keys.clear();
        keys.put(slot(EPedKeyType.TMK, 1), Hardware.factoryTmk());
        listener = null;
        keyboardRandom = false;
        intervalFirst = 0;
        intervalSecond = 0;
        keyPresses.clear();
        // Ends a PIN entry that is waiting; a later entry ignores it (other session).
        keyPresses.offer(new Event(Event.ABORT, ' ', session));
    }

    byte[] key(EPedKeyType type, int index) {
        byte[] key = keys.get(slot(type, index));
        return key == null ? null : key.clone();
    }

    /**
     * Working keys (TPK, TAK, TDK) arrive 3DES-ECB encrypted under the source TMK or TLK; TMK and
     * TLK writes, and writes from source index 0, are stored as given. KCV checking is not done
     * (the app only uses KCV_NONE).
     */
    @Override
    public void writeKey(EPedKeyType srcType, byte srcIndex, EPedKeyType dstType, byte dstIndex, byte[] keyValue,
                         ECheckMode checkMode, byte[] checkValue) {
        if (dstType == null || !Des.validKeyLength(keyValue)) {
            throw new PedDevException("key must be 8, 16 or 24 bytes");
        }
        byte[] plain;
        if (dstType == EPedKeyType.TMK || dstType == EPedKeyType.TLK || srcIndex == 0) {
            plain = keyValue.clone();
        } else {
            if (srcType != EPedKeyType.TMK && srcType != EPedKeyType.TLK) {
                throw new PedDevException("a " + srcType + " cannot protect a key");
            }
            plain = Des.tdesEcb(requireKey(srcType, srcIndex), keyValue, false);
        }
        keys.put(slot(dstType, dstIndex), plain);
    }

    @Override
    public void setIntervalTime(int firstMs, int secondMs) {
        intervalFirst = firstMs;
        intervalSecond = secondMs;
    }

    @Override
    public byte[] calcDes(byte keyIndex, byte[] data, EPedDesMode mode) {
        byte[] key = requireKey(EPedKeyType.TDK, keyIndex);
        requireBlocks(data);
        return Des.tdesEcb(key, data, mode != EPedDesMode.DECRYPT);
    }

    /**
     * The key check value: the first 4 bytes of the 3DES encryption of kcvData (8 zero bytes when
     * none is given).
     */
    @Override
    public byte[] getKCV(EPedKeyType type, byte keyIndex, byte kcvMode, byte[] kcvData) {
        byte[] key = requireKey(type, keyIndex);
        byte[] data = kcvData == null || kcvData.length == 0 ? new byte[8] : kcvData;
        requireBlocks(data);
        byte[] enc = Des.tdesEcb(key, data, true);
        byte[] kcv = new byte[4];
        System.arraycopy(enc, 0, kcv, 0, 4);
        return kcv;
    }

    /**
     * MODE_02 = ANSI X9.19 retail MAC with the TAK, 8 bytes (see Des.x919Mac).
     */
    @Override
    public byte[] getMac(byte keyIndex, byte[] data, EPedMacMode mode) {
        byte[] key = requireKey(EPedKeyType.TAK, keyIndex);
        if (data == null) {
            throw new PedDevException("no MAC data");
        }
        return Des.x919Mac(key, data);
    }

    @Override
    public void setInputPinListener(IPedInputPinListener listener) {
        this.listener = listener;
    }

    /**
     * Only recorded: the digit keys keep the order 1..9, 0.
     */
    @Override
    public void setKeyboardRandom(boolean random) {
        keyboardRandom = random;
    }

    /**
     * Puts a click listener on each view: "NUM" keys (or a single digit label) type a digit, in map
     * order 1..9 then 0; "ENTER" or "OK" ends the entry, "CLEAR" deletes the last digit, "CANCEL"
     * cancels. Returns the digits of the NUM keys in map order as ASCII bytes. Presses made
     * before this call are dropped.
     */
    @Override
    public byte[] setKeyBoardLayout(boolean landscape, Map<View, String> keyMap) {
        if (keyMap == null || keyMap.isEmpty()) {
            throw new PedDevException("no keys");
        }
        keyPresses.clear();
        StringBuilder labels = new StringBuilder();
        for (Map.Entry<View, String> entry : keyMap.entrySet()) {
            View view = entry.getKey();
            String label = entry.getValue() == null ? "" : entry.getValue().trim().toUpperCase();
            final Event press;
            if (label.equals("NUM")) {
                char digit = DIGIT_ORDER.charAt(labels.length() % DIGIT_ORDER.length());
                labels.append(digit);
                press = new Event(Event.DIGIT, digit, 0);
            } else if (label.length() == 1 && Character.isDigit(label.charAt(0))) {
                press = new Event(Event.DIGIT, label.charAt(0), 0);
            } else if (label.equals("ENTER") || label.equals("OK")) {
                press = new Event(Event.ENTER, ' ', 0);
            } else if (label.equals("CLEAR")) {
                press = new Event(Event.CLEAR, ' ', 0);
            } else if (label.equals("CANCEL")) {
                press = new Event(Event.CANCEL, ' ', 0);
            } else {
                continue;
            }
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        keyPresses.offer(press);
                    }
                });
            }
        }
        return labels.toString().getBytes();
    }

    /**
     * Waits for the PIN typed on the keys of setKeyBoardLayout, reporting KEY_STAR per digit,
     * KEY_CLEAR and KEY_CANCEL to the listener on the main thread. ENTER is taken only when the
     * length is in allowedLengths ("4,4,4"). The clear ISO 9564 format-0 block (0, length, digits,
     * F padding) is XORed with the PAN block, given as 8 bytes or as 16 digits one per byte (ASCII
     * or 0x00-0x09), and encrypted with the TPK (3DES ECB). Cancel, timeout or reset() throw
     * PedDevException. On the main thread (tests) only presses already made are used, since a wait
     * there would block the clicks.
     */
    @Override
    public byte[] getPinBlock(byte keyIndex, String allowedLengths, byte[] panBlock, EPinBlockMode mode, int timeoutMs) {
        byte[] tpk = requireKey(EPedKeyType.TPK, keyIndex);
        TreeSet<Integer> lengths = parseLengths(allowedLengths);
        byte[] pan = panField(panBlock);
        int maxLength = lengths.last();
        synchronized (pinLock) {
            long id;
            synchronized (this) {
                id = ++session;
            }
            boolean onMain = MainThread.isCurrent();
            ScheduledFuture<?> deadline = onMain ? null : schedule(id, timeoutMs > 0 ? timeoutMs : DEFAULT_TIMEOUT_MS);
            StringBuilder pin = new StringBuilder();
            try {
                while (true) {
                    Event event = onMain ? keyPresses.poll() : keyPresses.take();
                    if (event == null || event.kind == Event.TIMEOUT && event.session == id) {
                        throw new PedDevException("PIN entry timed out");
                    }
                    switch (event.kind) {
                        case Event.DIGIT:
                            if (pin.length() < maxLength) {
                                pin.append(event.digit);
                                report(EKeyCode.KEY_STAR);
                            }
                            break;
                        case Event.CLEAR:
                            if (pin.length() > 0) {
                                pin.setLength(pin.length() - 1);
                            }
                            report(EKeyCode.KEY_CLEAR);
                            break;
                        case Event.CANCEL:
                            report(EKeyCode.KEY_CANCEL);
                            throw new PedDevException("PIN entry cancelled");
                        case Event.ABORT:
                            if (event.session == id) {
                                throw new PedDevException("PED reset");
                            }
                            break;
                        case Event.ENTER:
                            if (lengths.contains(pin.length())) {
                                return pin.length() == 0 ? null : encryptPinBlock(tpk, pin.toString(), pan);
                            }
                            break;
                        default:
                            // A timeout left over from an earlier entry.
                            break;
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new PedDevException("PIN entry interrupted");
            } finally {
                if (deadline != null) {
                    deadline.cancel(false);
                }
                keyPresses.clear();
            }
        }
    }

    private void report(final EKeyCode code) {
        final IPedInputPinListener target = listener;
        if (target == null) {
            return;
        }
        if (MainThread.isCurrent()) {
            target.onKeyEvent(code);
        } else {
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    target.onKeyEvent(code);
                }
            });
        }
    }

    private synchronized ScheduledFuture<?> schedule(final long id, int timeoutMs) {
        if (timer == null) {
            timer = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "pax-ped-timer");
                t.setDaemon(true);
                return t;
            });
        }
        return timer.schedule(new Runnable() {
            @Override
            public void run() {
                keyPresses.offer(new Event(Event.TIMEOUT, ' ', id));
            }
        }, timeoutMs, TimeUnit.MILLISECONDS);
    }

    private static byte[] encryptPinBlock(byte[] tpk, String pin, byte[] pan) {
        StringBuilder hex = new StringBuilder("0").append(Integer.toHexString(pin.length())).append(pin);
        while (hex.length() < 16) {
            hex.append('F');
        }
        byte[] block = new byte[8];
        for (int i = 0; i < 8; i++) {
            block[i] = (byte) (Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16) ^ pan[i]);
        }
        return Des.tdesEcb(tpk, block, true);
    }

    private static byte[] panField(byte[] panBlock) {
        if (panBlock != null && panBlock.length == 8) {
            return panBlock.clone();
        }
        if (panBlock == null || panBlock.length != 16) {
            throw new PedDevException("PAN block must be 8 bytes or 16 digits");
        }
        byte[] field = new byte[8];
        for (int i = 0; i < 16; i++) {
            int b = panBlock[i] & 0xFF;
            int nibble = b <= 9 ? b : Character.digit((char) b, 16);
            if (nibble < 0) {
                throw new PedDevException("PAN block holds a non-digit");
            }
            field[i / 2] |= (byte) (i % 2 == 0 ? nibble << 4 : nibble);
        }
        return field;
    }

    private static TreeSet<Integer> parseLengths(String allowedLengths) {
        TreeSet<Integer> lengths = new TreeSet<>();
        try {
            for (String part : allowedLengths.split(",")) {
                int n = Integer.parseInt(part.trim());
                if (n < 0 || n > 12) {
                    throw new NumberFormatException(part);
                }
                lengths.add(n);
            }
        } catch (RuntimeException e) {
            throw new PedDevException("bad PIN length list: " + allowedLengths);
        }
        return lengths;
    }

    private byte[] requireKey(EPedKeyType type, int index) {
        byte[] key = keys.get(slot(type, index));
        if (key == null) {
            throw new PedDevException("no " + type + " at index " + index);
        }
        return key;
    }

    private static void requireBlocks(byte[] data) {
        if (data == null || data.length == 0 || data.length % 8 != 0) {
            throw new PedDevException("data must be a non-empty multiple of 8 bytes");
        }
    }

    private static String slot(EPedKeyType type, int index) {
        return type + ":" + (index & 0xFF);
    }
}
