// Stand-in for the PAX terminal SDK (device not available): barcode scanner.
package com.pax.dal;

public interface IScanner {

    void open();

    void close();

    void setContinuousTimes(int times);

    void setContinuousInterval(int intervalMs);

    void setTimeOut(int timeoutMs);

    void start(IScanListener listener);

    interface IScanListener {

        void onRead(String content);

        void onFinish();

        void onCancel();
    }
}
