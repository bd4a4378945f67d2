// Stand-in for the PAX terminal SDK (device not available): rear barcode scanner of the simulated A930, fed by Hardware.scan.
package com.pax.dal.stub;

import com.pax.dal.IScanner;

final class StubScanner implements IScanner {

    private IScanListener listener;
    private boolean open;
    private int continuousTimes;
    private int continuousInterval;
    private int timeout;
    private int reads;

    StubScanner() {
        factoryReset();
    }

    synchronized void factoryReset() {
        listener = null;
        open = false;
        continuousTimes = 1;
        continuousInterval = 0;
        timeout = 0;
        reads = 0;
    }

    @Override
    public synchronized void open() {
        open = true;
    }

    @Override
    public synchronized void close() {
        open = false;
        listener = null;
    }

    @Override
    public synchronized void setContinuousTimes(int times) {
        continuousTimes = times;
    }

    @Override
    public synchronized void setContinuousInterval(int intervalMs) {
        continuousInterval = intervalMs;
    }

    @Override
    public synchronized void setTimeOut(int timeoutMs) {
        timeout = timeoutMs;
    }

    @Override
    public synchronized void start(IScanListener listener) {
        this.listener = listener;
        reads = 0;
    }

    /**
     * Delivers a scanned code to the started listener on the main thread: onRead, then onFinish
     * once the continuous count (at least 1) is reached, which ends the scan.
     */
    synchronized boolean scan(final String code) {
        final IScanListener target = listener;
        if (!open || target == null) {
            return false;
        }
        reads++;
        final boolean last = reads >= Math.max(1, continuousTimes);
        if (last) {
            listener = null;
        }
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                target.onRead(code);
                if (last) {
                    target.onFinish();
                }
            }
        });
        return true;
    }
}
