// Stand-in for the PAX terminal SDK (device not available): PIN entry device (key store, PIN block, MAC, DES).
package com.pax.dal;

import android.view.View;

import com.pax.dal.entity.ECheckMode;
import com.pax.dal.entity.EKeyCode;
import com.pax.dal.entity.EPedDesMode;
import com.pax.dal.entity.EPedKeyType;
import com.pax.dal.entity.EPedMacMode;
import com.pax.dal.entity.EPinBlockMode;

import java.util.Map;

public interface IPed {

    /**
     * Writes a key into dstType/dstIndex; keyValue is encrypted under srcType/srcIndex.
     */
    void writeKey(EPedKeyType srcType, byte srcIndex, EPedKeyType dstType, byte dstIndex, byte[] keyValue,
                  ECheckMode checkMode, byte[] checkValue);

    void setIntervalTime(int firstMs, int secondMs);

    /**
     * Waits for the PIN on the key pad and returns the PIN block encrypted with the TPK at keyIndex.
     */
    byte[] getPinBlock(byte keyIndex, String allowedLengths, byte[] panBlock, EPinBlockMode mode, int timeoutMs);

    byte[] calcDes(byte keyIndex, byte[] data, EPedDesMode mode);

    byte[] getKCV(EPedKeyType type, byte keyIndex, byte kcvMode, byte[] kcvData);

    byte[] getMac(byte keyIndex, byte[] data, EPedMacMode mode);

    void setInputPinListener(IPedInputPinListener listener);

    void setKeyboardRandom(boolean random);

    /**
     * Takes over the given views as the PIN pad and returns the labels of its digit keys (ASCII).
     */
    byte[] setKeyBoardLayout(boolean landscape, Map<View, String> keys);

    interface IPedInputPinListener {

        void onKeyEvent(EKeyCode keyCode);
    }
}
