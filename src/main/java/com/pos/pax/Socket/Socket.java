/*
 * Shared base for the plain and TLS connections. Each instance holds one socket and its streams;
 * host and port are read from Stash when the instance is created, and subclasses create and
 * connect the socket. sendData and receiveData each call connect first. sendData writes the whole
 * buffer; receiveData reads one length-prefixed reply on a new thread. Both report through
 * ISocketEvent, and any failure closes the socket and nulls it so the next call starts over.
 */
package com.pos.pax.Socket;

import android.content.Context;

import com.fxn.stash.Stash;
import com.pos.pax.config.AppLog;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;

public abstract class Socket {
    /**
     * Connect timeout in milliseconds, passed to the plain variant's connect; reads use a separate
     * 30-second timeout set in receiveData.
     */
    public int timeout = 5000;
    public java.net.Socket socket;
    public OutputStream output = null;
    public InputStream input = null;
    /**
     * Read once per instance at construction, so changes to the stored server settings reach only
     * sockets created afterwards.
     */
    public String host = Stash.getString("mainServerIP");
    public String port = Stash.getString("mainServerPort");
    public Context context;

    public abstract boolean connect(ISocketEvent event);

    public abstract java.net.Socket getInstance();

    public void close() {
        try {
            if (socket != null) {
                // Streams are closed only when output was opened; an input opened without a prior
                // send is left to socket.close below, which also closes the socket's own streams.
                if (output != null) {
                    try {
                        if (input != null)
                            input.close();
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                socket.close();
                // A closed java.net.Socket cannot be reconnected, so nulling the field makes the
                // next getInstance build a new one.
                socket = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads one reply: the 2-byte length of the rest, then the rest, which can pass 1024 bytes or
     * come in several reads. A connection closed before the end throws EOFException.
     */
    public static byte[] readFrame(InputStream input) throws IOException {
        DataInputStream in = new DataInputStream(input);
        int length = in.readUnsignedShort();
        byte[] frame = new byte[2 + length];
        // The two length bytes are put back at the front so callers receive the frame as sent; for
        // a length of 300 they are 0x01 and 0x2C, and the array holds 302 bytes.
        frame[0] = (byte) (length >> 8);
        frame[1] = (byte) length;
        in.readFully(frame, 2, length);
        return frame;
    }

    public void receiveData(ISocketEvent event) {
        connect(event);
        Thread read = new Thread(new Runnable() {
            @Override
            public void run() {
                if (socket != null) {
                    try {
                        // A reply that does not arrive within 30 seconds throws
                        // SocketTimeoutException, which ends in the same failure callback and
                        // close as other read errors.
                        socket.setSoTimeout(30000);
                        input = socket.getInputStream();
                        if (input != null) {
                            event.onDataReceivedSucceed(readFrame(input));

                        }
                    } catch (SocketException | SocketTimeoutException e) {
                        event.onDataReceivedFailed();
                        close();
                    } catch (Exception e) {
                        event.onDataReceivedFailed();
                        close();

                    }
                }
            }
        });
        read.start();
    }

    public boolean sendData(final byte[] data, ISocketEvent event) {
        try {
            // connect reports its own success or failure through the event, so a failed connect
            // returns false here without firing any send callback.
            if (!connect(event))
                return false;
            else {
                if (socket != null) {
                    try {
                        output = socket.getOutputStream();
                        output.write(data, 0, data.length);
                        event.onDataSendSucceed(data);
                        output.flush();
                    } catch (IOException e) {
                        close();
                        event.onDataSendFailed(data);
                        return false;
                    }
                }

            }
        } catch (Exception e) {
            AppLog.e("sendData", "exception....");
            close();
            event.onDataSendFailed(data);
            return false;
        }

        return true;
    }
}
