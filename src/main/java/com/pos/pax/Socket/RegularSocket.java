/*
 * Plain TCP variant of the socket base: it lazily creates an unconnected java.net.Socket and
 * connects it to the stored host and port within the base timeout. Sending and receiving both call
 * connect first, so callers never connect explicitly. Each outcome is reported through
 * ISocketEvent. A failure closes the socket, which nulls the shared field so the next call builds
 * a fresh one.
 */
package com.pos.pax.Socket;

import com.pos.pax.config.AppLog;

import java.io.IOException;
import java.net.InetSocketAddress;

public class RegularSocket extends Socket {

    @Override
    public java.net.Socket getInstance() {
        if (socket == null)
            socket = new java.net.Socket();
        return socket;
    }

    @Override
    public boolean connect(ISocketEvent event) {
        try {
                    socket = this.getInstance();
                    // A socket that already connected reports true here, so repeated send and
                    // receive calls reuse the open connection instead of connecting again.
                    if (!socket.isConnected())
                        socket.connect(new InetSocketAddress(host, Integer.valueOf(port)), timeout);
                    event.onConnectSucceed();
                    return true;

        } catch (Exception e) {
            e.printStackTrace();
            event.onConnectFailed();
            try {
                close();
            } catch (Exception ex) {
            }

        }
        return false;
    }

    @Override
    public void receiveData(ISocketEvent event) {
        // The result is ignored: if connect failed, close has already set socket to null, so the
        // thread skips its body and no receive callback fires.
        connect(event);
        Thread read = new Thread(new Runnable() {
            @Override
            public void run() {
                if (socket != null) {
                    try {
                        socket.setSoTimeout(30000);
                        input = socket.getInputStream();
                        if (input != null) {
                            event.onDataReceivedSucceed(readFrame(input));

                        }
                    } catch (Exception e) {
                        AppLog.e("PPPPPPPPP", "PPPPPPPPP");
                        e.printStackTrace();
                        close();
                        event.onDataReceivedFailed();
                    }
                }
            }
        });
        read.start();
    }

    @Override
    public boolean sendData(final byte[] data, ISocketEvent event) {

        if (!connect(event))
            return false;
        else {
            if (socket != null) {
                try {
                    output = socket.getOutputStream();
                    output.write(data, 0, data.length);
                    output.flush();
                    event.onDataSendSucceed(data);
                } catch (IOException e) {
                    close();
                    event.onDataSendFailed(data);
                    return false;
                }
            }

        }
        return true;
    }
}
