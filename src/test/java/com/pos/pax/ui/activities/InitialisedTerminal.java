package com.pos.pax.ui.activities;

import com.pax.dal.stub.Hardware;
import com.pos.pax.data.business.RequestBiz;
import com.pos.pax.data.database.PosDatabase;
import com.pos.pax.start.TerminalSession;
import com.pos.pax.switchstub.SwitchServer;
import com.pos.pax.switchstub.SwitchState;

import org.jpos.iso.ISOMsg;
import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the tests driven through the start: a factory-fresh device, the switch stand-in on
 * loopback, and the terminal initialised by the app's own first init (switch command bit 1).
 */
abstract class InitialisedTerminal {

    static final String CARD = "6037991234567890";

    SwitchServer server;
    TerminalSession terminal;

    @Before
    public void initialisedTerminal() throws Exception {
        Hardware.reset();
        RequestBiz.instance = null;
        PosDatabase.instance = null;
        SwitchServer.Options options = new SwitchServer.Options();
        options.log = null;
        server = new SwitchServer(0, options).start();
        terminal = new TerminalSession();
        terminal.boot();
        run("battery 90", "set mainServerIP 127.0.0.1", "set mainServerPort " + server.getPort(),
                "set TMSServerIP 127.0.0.1", "set WriteCommand 02", "start MenuGridViewActivity", "back", "wait 1");
    }

    @After
    public void close() {
        terminal.close();
        server.stop();
    }

    void run(String... lines) throws InterruptedException {
        terminal.exec(lines);
    }

    /** What reached the switch with this type, oldest first. */
    List<SwitchState.Exchange> requests(String type) {
        List<SwitchState.Exchange> found = new ArrayList<>();
        for (SwitchState.Exchange x : server.state().exchanges())
            if (type.equals(x.request.getString(0)))
                found.add(x);
        return found;
    }

    ISOMsg request(String type) {
        return first(type).request;
    }

    /** The trace number the switch gave the first request of this type. */
    String trace(String type) {
        return first(type).reply.getString(31);
    }

    private SwitchState.Exchange first(String type) {
        List<SwitchState.Exchange> found = requests(type);
        if (found.isEmpty())
            throw new AssertionError("no " + type + " reached the switch");
        return found.get(0);
    }
}
