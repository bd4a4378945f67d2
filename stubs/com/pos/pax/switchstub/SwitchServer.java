// Stand-in for the payment switch (no switch can be had here): the TCP listener on 127.0.0.1, its framing and its console.
package com.pos.pax.switchstub;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Listens on 127.0.0.1. Each message is a 2-byte big-endian length (of what follows), a 5-byte
 * header and the BPISO87APackager body; each reply is framed the same way (header 00 x5) and
 * written in one write. A connection stays open for further requests until the client closes it.
 * <pre>
 * new SwitchServer(0, new SwitchServer.Options()).start();  ... getPort(), state(), stop()
 * java ... com.pos.pax.switchstub.SwitchServer --port 15230 [--discount 20000|10%] [--balance 10000000]
 *      [--payer-id 0|1] [--services 1,4,5] [--no-mac-check]
 * </pre>
 */
public class SwitchServer {

    public static class Options {
        public long startBalance = 10_000_000L;
        public String discount;
        public boolean checkMac = true;
        public int payerIdFlag;
        public Set<Integer> services;
        /** One line per message; null for none. */
        public PrintStream log = System.out;
    }

    private final int requestedPort;
    private final Options options;
    private final SwitchState state = new SwitchState();
    private final Set<Socket> clients = ConcurrentHashMap.newKeySet();
    private ServerSocket server;

    public SwitchServer(int port, Options options) {
        this.requestedPort = port;
        this.options = options == null ? new Options() : options;
        state.startBalance = this.options.startBalance;
        state.discount(this.options.discount);
        state.checkMac = this.options.checkMac;
        state.payerIdFlag = this.options.payerIdFlag;
        state.services = this.options.services;
    }

    public synchronized SwitchServer start() throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        // Binds to the loopback address only, so only programs on the same machine can connect,
        // whereas a terminal reaches a real switch over the network.
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort));
        Thread accept = new Thread(this::acceptLoop, "switch-accept");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public SwitchState state() {
        return state;
    }

    public synchronized void stop() {
        try {
            if (server != null)
                server.close();
        } catch (IOException ignored) {
        }
        for (Socket s : clients)
            close(s);
    }

    private void acceptLoop() {
        ServerSocket ss = server;
        while (!ss.isClosed()) {
            try {
                Socket s = ss.accept();
                clients.add(s);
                Thread t = new Thread(() -> serve(s), "switch-conn-" + s.getPort());
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try {
            s.setTcpNoDelay(true);
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                int len;
                try {
                    len = in.readUnsignedShort();
                } catch (EOFException e) {
                    return;
                }
                byte[] msg = new byte[len];
                in.readFully(msg);
                SwitchState.Exchange x = state.answer(Arrays.copyOfRange(msg, Math.min(5, len), len));
                log(x.line);
                if (x.packedReply != null) {
                    byte[] frame = new byte[x.packedReply.length + 7];
                    frame[0] = (byte) ((x.packedReply.length + 5) >> 8);
                    frame[1] = (byte) (x.packedReply.length + 5);
                    System.arraycopy(x.packedReply, 0, frame, 7, x.packedReply.length);
                    out.write(frame);
                    out.flush();
                }
            }
        } catch (IOException e) {
            // client gone
        } finally {
            close(s);
            clients.remove(s);
        }
    }

    private void log(String line) {
        if (options.log != null)
            options.log.println(line);
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    /** A console line: command HEX | fault noreply|badrrn|unreadable | discount RULE|off | balance PAN [RIALS] | quit. */
    public String console(String line) {
        String[] w = line.trim().split("\\s+");
        try {
            switch (w[0]) {
                case "command":
                    state.command(w[1]);
                    return "field 63 of the next reply: " + w[1].toUpperCase();
                case "fault":
                    state.fault(w[1]);
                    return "next reply: " + w[1];
                case "discount":
                    state.discount("off".equals(w[1]) ? null : w[1]);
                    return "discount rule: " + w[1];
                case "balance":
                    if (w.length > 2)
                        state.setBalance(w[1], Long.parseLong(w[2]));
                    return w[1] + " balance " + state.balance(w[1]);
                default:
                    return "commands: command <hex> | fault noreply|badrrn|unreadable | discount <rials|n%|off> | balance <pan> [rials] | quit";
            }
        } catch (RuntimeException e) {
            return "? " + line + " (" + e + ")";
        }
    }

    public static void main(String[] args) throws IOException {
        Options o = new Options();
        int port = 15230;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[++i]); break;
                case "--discount": o.discount = args[++i]; break;
                case "--balance": o.startBalance = Long.parseLong(args[++i]); break;
                case "--payer-id": o.payerIdFlag = Integer.parseInt(args[++i]); break;
                case "--no-mac-check": o.checkMac = false; break;
                case "--services":
                    o.services = new HashSet<>();
                    for (String m : args[++i].split(","))
                        o.services.add(Integer.parseInt(m.trim()));
                    break;
                default:
                    System.err.println("usage: --port N [--discount RIALS|N%] [--balance RIALS] [--payer-id 0|1] [--services MTI,..] [--no-mac-check]");
                    System.exit(2);
            }
        }
        SwitchServer s = new SwitchServer(port, o).start();
        System.out.println("switch stand-in on 127.0.0.1:" + s.getPort() + (o.discount != null ? " discount " + o.discount : ""));
        BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = stdin.readLine()) != null; ) {
            if (line.trim().equals("quit")) {
                s.stop();
                return;
            }
            if (!line.trim().isEmpty())
                System.out.println(s.console(line));
        }
        // stdin closed (started in the background): serve until killed
        while (true) {
            try {
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
