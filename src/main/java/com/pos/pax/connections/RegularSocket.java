/*
 * Plain TCP implementation of MySocket: getInstance keeps one Socket per instance and replaces it
 * once closed, and connect opens it with a timeout or reports fail_to_connect to the listener.
 */
package com.pos.pax.connections;

import android.content.Context;

import com.pos.pax.config.AppLog;
import com.pos.pax.connections.enums.ConnectionState;
import com.pos.pax.listeners.ISocketEvent;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;

public class RegularSocket  extends MySocket {

    public RegularSocket(Context context) {
        super(context);
    }

    @Override
    public boolean connect(ISocketEvent listener, String ip, String port, int timeout) {
        AppLog.e("regular socket","connecting....");
        AppLog.e("IP",ip);
        AppLog.e("Port",port);
        try {
            socket = getInstance();
            // An already connected socket is reused as is, which lets receiveData follow sendData
            // on the same connection.
            if (!socket.isConnected()) {
                try {
                    // Integer.valueOf throws on a null or non-numeric port, which reaches the
                    // outer catch and reports fail_to_connect.
                    socket.connect(new InetSocketAddress(ip, Integer.valueOf(port)),timeout);
                    selectedIP = ip;
                    selectedPort = port;
                    return true;
                }catch (SocketTimeoutException | SocketException e) {
                    e.printStackTrace();
                    AppLog.e("exception1","failed!");
                    connectionState=ConnectionState.fail_to_connect;
                    // Closing here makes the next getInstance call build a new socket.
                    socket.close();
                    listener.connectionStateChanged(connectionState);
                    return false;
                }

            } else {
                AppLog.e("regularSocket","already connected....");
                return  true;
            }
        } catch (Exception e) {
            AppLog.e("regularSocketexception2","failed!");
            e.printStackTrace();
            connectionState=ConnectionState.fail_to_connect;
            listener.connectionStateChanged(connectionState);
        }
        return false;
    }


    @Override
    public Socket getInstance() {

        // A closed Socket cannot be reconnected, so a new unconnected one replaces it.
        if (socket == null || socket.isClosed()) {
            socket = new Socket();
        }
        return socket;
    }
}
