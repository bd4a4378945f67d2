/*
 * Callbacks the socket classes fire to report connect, send and receive outcomes, passing along
 * the bytes involved where there are any.
 */
package com.pos.pax.Socket;

public interface ISocketEvent {
    void onDataSendSucceed(byte[] data);
    void onDataSendFailed(byte[] data);
    void onDataReceivedSucceed(byte[] receivedData);
    void onDataReceivedFailed();
    void onConnectSucceed();
    void onConnectFailed();
}
