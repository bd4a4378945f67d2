/*
 * TLS variant of the socket base, constructed with a Context so it can read a BKS key store from
 * the app's raw resources. getInstance opens a TCP connection to the stored host and port, then
 * layers a TLS socket over it using a factory built from that key store. connect then starts the
 * handshake on that socket. Creation errors are only printed, leaving socket null.
 */
package com.pos.pax.Socket;

import android.content.Context;

import com.pos.pax.R;

import java.security.KeyStore;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class SSLSocket extends com.pos.pax.Socket.Socket {

    public SSLSocket(Context context) {
        this.context = context;
    }


    @Override
    public boolean connect(ISocketEvent event) {
        try {
            socket = getInstance();
            // If getInstance could not build the socket it returns null, and the resulting
            // NullPointerException falls into the catch and is reported as a connect failure.
            if (!socket.isConnected())
                ((javax.net.ssl.SSLSocket) socket).startHandshake();
            event.onConnectSucceed();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            event.onConnectFailed();
            return false;
        }
    }

    @Override
    public java.net.Socket getInstance() {
        if (socket == null) {
            SSLSocketFactory factory = null;
            java.net.Socket plain = null;
            try {
                // The bundled BKS key store is used to build the TLS socket factory
                KeyStore keyStore = KeyStore.getInstance("BKS");
                java.io.InputStream in = context.getResources().openRawResource(R.raw.ssl);
                try {
                    keyStore.load(in, "KEYSTORE_PASSWORD".toCharArray());
                } finally {
                    in.close();
                }
                factory = new SSLSocketFactory(keyStore);
                factory.setHostnameVerifier(SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER);
                // This constructor connects at once and takes no timeout, so unlike the plain
                // variant it blocks until the connect succeeds or fails.
                plain = new java.net.Socket(host, Integer.valueOf(port));
                socket = (javax.net.ssl.SSLSocket) factory.createSocket(plain, host, Integer.valueOf(port), false);
            } catch (Exception e) {
                e.printStackTrace();
                // The plain connection is closed here only when the TLS socket was never created,
                // so a failure after the TCP connect does not leave it open.
                if (socket == null && plain != null) {
                    try {
                        plain.close();
                    } catch (java.io.IOException ignored) {
                    }
                }
            }

        }
        return socket;
    }
}
