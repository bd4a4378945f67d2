/*
 * Base for TCP client sockets that send a request frame and read one reply, reporting each failure
 * as a ConnectionState through an ISocketEvent listener. sendData checks network availability,
 * connects through the subclass's connect with connectTimeout, writes the bytes and records the
 * endpoint in the static selectedIP and selectedPort. receiveData then reconnects to that same
 * endpoint, normally reusing the open socket, and passes one frame to listener.dataReceived.
 * Server addresses are read from Stash into static fields shared by all instances. Send or connect
 * must succeed before receive, since receive only knows the endpoint from them.
 */
package com.pos.pax.connections;

import android.content.Context;

import com.fxn.stash.Stash;
import com.pos.pax.config.AppLog;
import com.pos.pax.connections.enums.ConnectionState;
import com.pos.pax.listeners.ISocketEvent;
import com.pos.pax.utils.ConnectivityUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * This class contain Socket
 */
public abstract class MySocket {

    public static final String LOG_TAG = "MySocket";
    /**
     * Shared by every instance and refreshed by updateServerProps each time a socket is
     * constructed.
     */
    public static String
            mainServerProtocol,
            mainServerIP,
            mainServerPort,
            secondaryServerProtocol,
            secondaryServerIP,
            secondaryServerPort;

    /**
     * Endpoint of the last successful connect or send; receiveData connects to it, so it must be
     * set first.
     */
    public static String
            selectedIP,
            selectedPort;

    public Socket socket;
    public OutputStream outputStream = null;
    public InputStream inputStream = null;
    /**
     * Milliseconds; passed to connect by sendData, while receiveData passes receiveTimeout
     * instead.
     */
    public int connectTimeout = 10000;
    public int receiveTimeout = 45000;
    public ConnectionState connectionState = ConnectionState.disconnect;
    public Context context;

    public MySocket(Context context) {
        this.context = context;
        updateServerProps();
    }

    /**
     * this method is update server props
     */
    public static void updateServerProps() {

        mainServerProtocol = Stash.getString("mainServerProtocol", "http://");
        mainServerIP = Stash.getString("mainServerIP");
        mainServerPort = Stash.getString("mainServerPort");

        secondaryServerProtocol = Stash.getString("secondServerProtocol", "http://");
        secondaryServerIP = Stash.getString("secondServerIP");
        secondaryServerPort = Stash.getString("secondServerPort");

        AppLog.e(LOG_TAG, "mainServerProtocol = " + mainServerProtocol);
        AppLog.e(LOG_TAG, "mainServerIP = " + mainServerIP);
        AppLog.e(LOG_TAG, "mainServerPort = " + mainServerPort);
        AppLog.e(LOG_TAG, "secondServerIP = " + secondaryServerIP);
        AppLog.e(LOG_TAG, "secondServerPort = " + secondaryServerPort);
    }


    /**
     * close current Socket
     */
    public final void closeSocket(ISocketEvent listener) {
        try {
            if (socket != null) {

                // Streams are closed only when an output stream was obtained; socket.close below
                // closes the socket's streams either way, and nulling the field lets getInstance
                // build a fresh socket.
                if (outputStream != null) {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                socket.close();
                socket = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public abstract Socket getInstance();


    /**
     * close current Socket
     */
    public void disconnect() {

        try {
            if (socket != null) {

                if (outputStream != null) {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (socket != null) {
                    socket.close();
                }
                socket = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Boolean isConnected() {

        if (socket != null) {
            return socket.isConnected();
        } else {
            return false;
        }

    }

    /**
     * This method is receive data from server
     */
    public Boolean receiveData(ISocketEvent listener) {
        AppLog.e("mySocket", "receive Data....");

        // With RegularSocket an already connected socket returns true at once, so the socket
        // opened by sendData is reused and the timeout is not applied.
        if (connect(listener, selectedIP, selectedPort, receiveTimeout)) {
            if (socket != null) {
                try {
                    inputStream = socket.getInputStream();
                    if (inputStream != null) {
                        // Returns true only after the listener has been given the frame.
                        listener.dataReceived(com.pos.pax.Socket.Socket.readFrame(inputStream));
                        return true;
                    }
                } catch (SocketException | SocketTimeoutException e) {
                    e.printStackTrace();
                    closeSocket(listener);
                    connectionState = ConnectionState.fail_to_receive;
                    listener.connectionStateChanged(connectionState);
                } catch (IOException e) {
                    e.printStackTrace();
                    closeSocket(listener);
                    connectionState = ConnectionState.fail_to_receive;
                    listener.connectionStateChanged(connectionState);
                }
            }
        } else {
            // Connect failed; with RegularSocket the listener has already heard fail_to_connect
            // and now hears fail_to_receive as well.
            closeSocket(listener);
            AppLog.e("mySocket", "failed closing!....");
            connectionState = ConnectionState.fail_to_receive;
            listener.connectionStateChanged(connectionState);
        }

        return false;
    }

    /**
     * this method is send data
     * @return true if the data was written
     */
    public boolean sendData(final byte[] data, final ISocketEvent listener, String ip, String port) {
        try {
            // Without a network nothing is opened and only no_internet_connection is reported.
            if (ConnectivityUtils.isConnect(context)) {
                if (connect(listener, ip, port, connectTimeout) && socket != null) {

                    MySocket.selectedIP = ip;
                    MySocket.selectedPort = port;

                    try {
                        // Returns true only after write and flush both complete.
                        outputStream = socket.getOutputStream();
                        outputStream.write(data, 0, data.length);
                        outputStream.flush();
                        return true;
                    } catch (SocketException | SocketTimeoutException e) {
                        e.printStackTrace();
                        AppLog.e("mySocket111", "closing!....");
                        e.printStackTrace();
                        closeSocket(listener);
                        connectionState = ConnectionState.disconnect;
                        listener.connectionStateChanged(connectionState);

                    }
                } else {
                    closeSocket(listener);
                    AppLog.e("mySocket", "failed closing!....");
                    connectionState = ConnectionState.fail_to_connect;
                    listener.connectionStateChanged(connectionState);
                }
            } else {
                AppLog.e("mySocket", "no network closing!....");
                connectionState = ConnectionState.no_internet_connection;
                listener.connectionStateChanged(connectionState);
            }

        } catch (Exception e) {
            connectionState = ConnectionState.fail_to_connect;
            listener.connectionStateChanged(connectionState);
            closeSocket(listener);
        }
        return false;
    }

    public void setRecTimeout(int milisecond) {

        try {
            // getInstance may create a new unconnected socket; the value becomes SO_TIMEOUT, the
            // blocking-read limit in milliseconds.
            getInstance().setSoTimeout(milisecond);
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    public void setSendTimeout(int milisecond) {
        try {
            // Sets the same SO_TIMEOUT as setRecTimeout.
            getInstance().setSoTimeout(milisecond);
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return connection
     */
    public abstract boolean connect(ISocketEvent listener, String ip, String port, int timeout);


}
