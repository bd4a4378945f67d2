// Stand-in for the payment switch (no switch can be had here): the terminals, card accounts and transactions it keeps, and its answer to each request type.
package com.pos.pax.switchstub;

import com.pax.dal.stub.Hardware;
import com.pos.pax.config.jpos.BPISO87APackager;
import com.pos.pax.model.ServiceEnum;
import com.pos.pax.utils.BillUtils;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every method is synchronized: the connections of the server share one state.
 * Response codes are the ISO 8583 action codes that RcpErrorsUtils lists.
 */
public class SwitchState {

    public static final String OK = "000", DISCOUNT = "999", NO_FUNDS = "116", BAD_AMOUNT = "110",
            NO_ACCOUNT = "114", NOT_PERMITTED = "120", INVALID = "902", FORMAT = "904", DUPLICATE = "913",
            NO_ORIGINAL = "914", BAD_MAC = "916";

    private static final String[] NAMES = {"Alborz Market", "Zagros Store", "Caspian Shop", "Damavand Bazaar",
            "Karun Boutique", "Sahand Mart"};
    private static final String[] BANKS = {"012", "017", "054"};
    /** Internet packages on sale (63): profile id, price without tax. */
    private static final Map<String, Long> PACKAGES = new HashMap<>();

    static {
        String[] p = {"150", "50000", "151", "128000", "152", "187000", "160", "80000", "161", "160000", "162", "206000"};
        for (int i = 0; i < p.length; i += 2)
            PACKAGES.put(p[i], Long.parseLong(p[i + 1]));
    }

    public static final class Terminal {
        public String tid, mid, name, serial, account, merchantTel, supportTel;
        public final List<String> accounts = new ArrayList<>();
        public byte[] tpk, tak; // clear; the TDK is the TPK (SupervisorActivity.injectKeys)
    }

    public static final class Txn {
        public String trace, tid, type, pan, state, note; // state: approved, offered, used, settled, reversed
        public int rrn;
        public long amount, discount;
    }

    /** What a request got: the request, the reply (null if unreadable or withheld) and the log line. */
    public static final class Exchange {
        public ISOMsg request, reply;
        public byte[] packedReply;
        public String line;
    }

    public long startBalance = 10_000_000L;
    private String discountRule;
    public boolean checkMac = true;
    public int payerIdFlag;
    public Set<Integer> services; // mtis of field 24; null = every ServiceEnum mti
    private String pendingCommand, pendingFault;

    private final Map<String, Terminal> bySerial = new HashMap<>(), byTid = new HashMap<>();
    private final Map<String, Long> balances = new HashMap<>();
    private final Set<String> paidBills = new LinkedHashSet<>();
    private final List<Txn> txns = new ArrayList<>();
    private final List<String> supportRequests = new ArrayList<>();
    private final List<Exchange> exchanges = new ArrayList<>();
    private long nextTid = 21000001, nextMid = 100001, nextSerial = 1000000001L;
    private long trace = 100000000000L + (System.currentTimeMillis() / 100) % 100000000000L;

    // ---- state access (tests, console) ----

    public synchronized long balance(String pan) {
        // A card number not seen before is given startBalance on its first lookup, so no card is
        // ever unknown here, unlike a real switch, which answers only for accounts that exist.
        return balances.computeIfAbsent(pan, p -> startBalance);
    }

    public synchronized void setBalance(String pan, long rials) {
        balances.put(pan, rials);
    }

    public synchronized Terminal terminal(String tid) {
        return byTid.get(tid);
    }

    public synchronized List<Txn> transactions() {
        return new ArrayList<>(txns);
    }

    public synchronized List<String> supportRequests() {
        return new ArrayList<>(supportRequests);
    }

    public synchronized List<Exchange> exchanges() {
        return new ArrayList<>(exchanges);
    }

    /** Field 63 (hex, e.g. "04") of the next reply that ProgressActivity reads (not 38, 02, 03). */
    public synchronized void command(String hex) {
        if (!hex.matches("([0-9A-Fa-f]{2}){1,4}"))
            throw new IllegalArgumentException("1 to 4 bytes of hex");
        pendingCommand = hex.toUpperCase();
    }

    /** "20000" (rials off each purchase), "10%" or null (none). */
    public synchronized void discount(String rule) {
        if (rule != null && !rule.matches("\\d+%?"))
            throw new IllegalArgumentException("rials or a percentage");
        discountRule = rule;
    }

    /**
     * "noreply" (the next request is processed but not answered), "badrrn" (its f37 is off by one)
     * or "unreadable" (it is answered with a frame that holds no message).
     */
    public synchronized void fault(String fault) {
        if (!"noreply".equals(fault) && !"badrrn".equals(fault) && !"unreadable".equals(fault))
            throw new IllegalArgumentException("noreply, badrrn or unreadable");
        pendingFault = fault;
    }

    // ---- answering ----

    public synchronized Exchange answer(byte[] body) {
        Exchange x = new Exchange();
        ISOMsg req = new ISOMsg();
        req.setPackager(new BPISO87APackager());
        x.request = req;
        String type = body.length > 0 ? SwitchMath.hex(new byte[]{body[0]}) : "00";
        StringBuilder log = new StringBuilder();
        String code;
        ISOMsg rep = newMsg(type);
        Terminal t = null;
        try {
            req.unpack(body);
            String tid = req.getString(41);
            log.append(type).append(" from ").append(tid);
            t = "38".equals(type) ? null : byTid.get(tid);
            if (!"38".equals(type) && t == null) {
                code = NOT_PERMITTED;
                log.append(" unknown terminal");
            } else if (t != null && checkMac && !macOk(t, req, body)) {
                code = BAD_MAC;
                log.append(" bad MAC");
            } else {
                code = handle(type, req, rep, t, log);
            }
            if ("38".equals(type) && OK.equals(code))
                t = byTid.get(rep.getString(41));
            String ack = req.getString(63);
            if (ack != null && !ack.equals("FF"))
                log.append(" f63=").append(ack);
        } catch (Exception e) {
            log.setLength(0);
            log.append(type).append(" unreadable (").append(e.getMessage()).append(")");
            code = FORMAT;
        }
        exchanges.add(x);
        try {
            rep.set(12, SwitchMath.now());
            rep.set(31, String.valueOf(++trace));
            rep.set(37, req.getString(37));
            if (!rep.hasField(41))
                rep.set(41, req.getString(41));
            rep.set(39, code);
            log.append(" -> ").append(code).append(" trace=").append(trace);
            if (pendingCommand != null && !Arrays.asList("38", "02", "03").contains(type)) {
                rep.set(63, pendingCommand);
                log.append(" command=").append(pendingCommand);
                pendingCommand = null;
            }
            if ("badrrn".equals(pendingFault) && req.hasField(37)) {
                rep.set(37, String.format("%04d", (Integer.parseInt(req.getString(37)) + 1) % 10000));
                log.append(" fault=badrrn");
            }
            if (t != null && !"38".equals(type)) {
                rep.set(64, "00000000");
                rep.set(64, SwitchMath.hex(SwitchMath.terminalMac(t.tak, rep.pack())));
            }
            x.reply = rep;
            if ("noreply".equals(pendingFault))
                log.append(" fault=noreply (not sent)");
            else if ("unreadable".equals(pendingFault))
                x.packedReply = new byte[]{1};
            else
                x.packedReply = rep.pack();
            pendingFault = null;
        } catch (ISOException e) {
            log.append(" -> reply not packed: ").append(e.getMessage());
        }
        x.line = log.toString();
        return x;
    }

    private static ISOMsg newMsg(String type) {
        ISOMsg m = new ISOMsg();
        m.setPackager(new BPISO87APackager());
        try {
            m.set(0, type);
        } catch (ISOException e) {
            throw new IllegalStateException(e);
        }
        return m;
    }

    private boolean macOk(Terminal t, ISOMsg req, byte[] body) {
        return req.hasField(64) && req.getString(64).equals(SwitchMath.hex(SwitchMath.terminalMac(t.tak, body)));
    }

    private String handle(String type, ISOMsg req, ISOMsg rep, Terminal t, StringBuilder log) throws ISOException {
        String pan = pan(req);
        long amount = req.hasField(4) ? Long.parseLong(req.getString(4)) : 0;
        if (pan != null)
            log.append(" pan=").append(pan.length() > 10 ? pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4) : pan);
        if (req.hasField(4))
            log.append(" amount=").append(amount);
        switch (type) {
            case "38":
                return firstInit(req, rep, log);
            case "01": {
                long d = discount(amount);
                if (d > 0) {
                    Txn o = record(req, t, pan, amount, "offered");
                    o.discount = d;
                    rep.set(4, String.format("%012d", amount - d));
                    rep.set(60, t.account + ":" + (amount - d) + "|DISCOUNT:" + d);
                    log.append(" discount=").append(d);
                    return DISCOUNT;
                }
                return debit(req, t, pan, amount, log);
            }
            case "3B": {
                if (!req.hasField(31))
                    return debit(req, t, pan, amount, log.append(" details=").append(req.getString(60)));
                Txn o = find(t.tid, req.getString(31), "offered");
                if (o == null)
                    return NO_ORIGINAL;
                long net = o.amount - o.discount;
                if (req.hasField(4) && amount != net)
                    return BAD_AMOUNT;
                String c = debit(req, t, pan, net, log.append(" follows ").append(o.trace));
                if (OK.equals(c))
                    o.state = "used";
                return c;
            }
            case "13":
                return debit(req, t, pan, amount, log.append(" to=").append(req.getString(40))
                        .append(req.hasField(47) ? " payer=" + req.getString(47) : ""));
            case "05":
                return bill(req, rep, t, pan, amount, log);
            case "0F": {
                String op = req.getString(60).split(",", -1)[0];
                String c = debit(req, t, pan, amount, log.append(" charge=").append(req.getString(60)));
                if (OK.equals(c))
                    rep.set(60, voucher(t, op, log));
                return c;
            }
            case "4E":
            case "62":
                return debit(req, t, pan, amount, log.append(" topup=").append(req.getString(60)));
            case "63": {
                String[] f = req.getString(60).split(",", -1);
                long tax = f.length > 5 && !f[5].isEmpty() ? Long.parseLong(f[5]) : 0;
                long price = Math.round(amount * 10000.0 / (10000 + tax));
                Long listed = f.length > 6 ? PACKAGES.get(f[6]) : null;
                log.append(" package=").append(f.length > 6 ? f[6] : "?").append(" mobile=").append(f[0]);
                if (listed != null && Math.abs(listed - price) > 1)
                    return BAD_AMOUNT;
                String c = debit(req, t, pan, amount, log);
                rep.set(4, String.format("%012d", listed != null ? listed : price));
                return c;
            }
            case "04": {
                long available = balance(pan), held = 0;
                for (Txn x : txns)
                    if (pan.equals(x.pan) && "approved".equals(x.state))
                        held += x.amount;
                rep.set(30, String.format("C%012d", available + held));
                rep.set(54, String.format("C%012d", available));
                log.append(" balance=").append(available + held).append(" available=").append(available);
                return OK;
            }
            case "24":
            case "25": {
                String r = (trace + 1) + " " + type + " " + t.tid + " code=" + req.getString(25)
                        + (req.hasField(40) ? " data=" + req.getString(40) : "") + (req.hasField(2) ? " card=" + req.getString(2) : "");
                supportRequests.add(r);
                log.append(" code=").append(req.getString(25)).append(req.hasField(40) ? " data=" + req.getString(40) : "");
                return OK;
            }
            case "09":
                if ("01".equals(req.getString(53))) {
                    rep.set(59, String.join(";", t.accounts));
                    log.append(" list of ").append(t.accounts.size());
                    return OK;
                }
                for (String a : t.accounts)
                    if (a.endsWith(req.getString(59)) && "02".equals(req.getString(53))) {
                        t.account = a.substring(0, a.length() - 5);
                        log.append(" account=").append(t.account);
                        return OK;
                    }
                return NO_ACCOUNT;
            case "03": {
                Txn o = find(t.tid, req.getString(31), "approved");
                if (o == null)
                    o = find(t.tid, req.getString(31), "settled");
                log.append(" settles ").append(req.getString(31));
                if (o == null)
                    return NO_ORIGINAL;
                o.state = "settled";
                return OK;
            }
            case "02": {
                int rrn = Integer.parseInt(req.getString(37));
                log.append(" rrn=").append(rrn).append(" reason=").append(req.getString(25));
                for (int i = txns.size() - 1; i >= 0; i--) {
                    Txn o = txns.get(i);
                    if (o.tid.equals(t.tid) && o.rrn == rrn && o.pan.equals(pan)
                            && Arrays.asList("approved", "settled", "offered").contains(o.state)) {
                        if (!"offered".equals(o.state))
                            balances.put(o.pan, balance(o.pan) + o.amount);
                        if ("05".equals(o.type))
                            paidBills.remove(o.note);
                        o.state = "reversed";
                        log.append(" reverses ").append(o.trace).append(" balance=").append(balance(o.pan));
                        return OK;
                    }
                }
                log.append(" nothing to reverse");
                return OK;
            }
            default:
                return INVALID;
        }
    }

    private String firstInit(ISOMsg req, ISOMsg rep, StringBuilder log) throws ISOException {
        String serial = req.getString(60);
        String key = serial == null || serial.isEmpty() ? "card " + req.getString(2) : serial;
        Terminal t = bySerial.get(key);
        // Any serial number or card not seen before gets a new terminal, with a new tid and mid,
        // instead of being refused as an unregistered terminal would be by a real switch.
        if (t == null) {
            t = new Terminal();
            int n = bySerial.size();
            t.serial = key;
            t.tid = String.valueOf(nextTid++);
            t.mid = String.valueOf(nextMid++);
            t.name = NAMES[n % NAMES.length];
            t.merchantTel = "021" + t.tid;
            t.supportTel = "02184000000";
            for (int i = 0; i < 2; i++) {
                String bank = BANKS[(n + i) % BANKS.length];
                String acct = bank + String.format("%019d", Long.parseLong(t.mid) * 100 + i + 1);
                t.accounts.add(SwitchMath.iban(acct) + (i == 0 ? "100" : "000") + String.format("%02d", i + 1)); // one active: the app lets a choice through only then
            }
            t.account = t.accounts.get(0).substring(0, t.accounts.get(0).length() - 5);
            bySerial.put(key, t);
            byTid.put(t.tid, t);
        }
        t.tpk = SwitchMath.newKey();
        t.tak = SwitchMath.newKey();
        byte[] tmk = Hardware.FACTORY_TMK.clone();
        byte[] bitmap = new byte[16];
        for (ServiceEnum s : ServiceEnum.values()) {
            int mti = s.getMTI();
            if (mti >= 1 && mti <= 128 && (services == null || services.contains(mti)))
                bitmap[(mti - 1) / 8] |= (byte) (0x80 >> ((mti - 1) % 8));
        }
        String terminalName = t.name + " Till";
        rep.set(24, SwitchMath.hex(bitmap));
        rep.set(41, t.tid);
        rep.set(42, String.format("%015d", Long.parseLong(t.mid)));
        rep.set(43, t.name);
        rep.set(44, "Welcome to " + t.name);
        rep.set(53, SwitchMath.hex(SwitchMath.tdes(tmk, t.tpk, true)) + SwitchMath.hex(SwitchMath.tdes(tmk, t.tak, true)));
        rep.set(60, String.format("%02d%s%02d%s%02d%s%02d%s%d", t.account.length(), t.account, terminalName.length(),
                terminalName, t.merchantTel.length(), t.merchantTel, t.supportTel.length(), t.supportTel, payerIdFlag));
        log.append(" serial=").append(key);
        log.append(" tid=").append(t.tid).append(" mid=").append(t.mid);
        return OK;
    }

    private String bill(ISOMsg req, ISOMsg rep, Terminal t, String pan, long amount, StringBuilder log) throws ISOException {
        String f48 = req.getString(48);
        String billId = f48.substring(0, 13).replaceFirst("^0+", "");
        String payId = f48.substring(13).replaceFirst("^0+", "");
        log.append(" bill=").append(billId).append(" pay=").append(payId);
        if (billId.length() < 6 || payId.length() < 6
                || BillUtils.calculateCheckDigit(billId.substring(0, billId.length() - 1)) != billId.charAt(billId.length() - 1)
                || BillUtils.calculateCheckDigit(payId.substring(0, payId.length() - 2)) != payId.charAt(payId.length() - 2)
                || BillUtils.calculateCheckDigit(billId + payId.substring(0, payId.length() - 1)) != payId.charAt(payId.length() - 1))
            return INVALID;
        long due = Long.parseLong("0" + payId.substring(0, payId.length() - 5)) * 1000;
        rep.set(4, String.format("%012d", due));
        log.append(" due=").append(due);
        if (req.hasField(4) && amount != due)
            return BAD_AMOUNT;
        if (paidBills.contains(billId + "/" + payId))
            return DUPLICATE;
        String c = debit(req, t, pan, due, log);
        if (OK.equals(c)) {
            paidBills.add(billId + "/" + payId);
            txns.get(txns.size() - 1).note = billId + "/" + payId;
        }
        return c;
    }

    /** f60 of a 0F reply: activation, help line, serial, the PIN (left-padded with F) under the TDK. */
    private String voucher(Terminal t, String op, StringBuilder log) {
        StringBuilder pin = new StringBuilder();
        // The voucher PIN is made up from random digits here; no operator supplies it.
        for (int i = 0; i < 14; i++)
            pin.append(SwitchMath.RANDOM.nextInt(10));
        String serial = String.valueOf(nextSerial++);
        String activation = "2".equals(op) || "5".equals(op) ? "*140*#" : "*141*";
        String help = "1".equals(op) ? "700" : "2".equals(op) ? "9990" : "6".equals(op) ? "2000" : "9935";
        byte[] enc = SwitchMath.tdes(t.tpk, SwitchMath.unhex("FF" + pin), true);
        log.append(" voucher serial=").append(serial);
        txns.get(txns.size() - 1).note = serial + " " + pin;
        return activation + "," + help + "," + serial + "," + SwitchMath.hex(enc);
    }

    /**
     * No PIN is checked: only the card number, the amount and the balance decide the outcome,
     * whereas a real switch verifies the cardholder's PIN before a debit.
     */
    private String debit(ISOMsg req, Terminal t, String pan, long amount, StringBuilder log) {
        if (pan == null || amount <= 0)
            return pan == null ? FORMAT : BAD_AMOUNT;
        long b = balance(pan);
        if (b < amount) {
            log.append(" balance=").append(b);
            return NO_FUNDS;
        }
        balances.put(pan, b - amount);
        // settled at once: the types the terminal never settles nor reverses (4E, 62, 63)
        record(req, t, pan, amount, Arrays.asList("01", "0F", "13", "3B", "05").contains(req.getString(0)) ? "approved" : "settled");
        log.append(" balance=").append(b - amount);
        return OK;
    }

    private Txn record(ISOMsg req, Terminal t, String pan, long amount, String state) {
        Txn x = new Txn();
        x.trace = String.valueOf(trace + 1); // the trace this reply will carry
        x.tid = t.tid;
        x.type = req.getString(0);
        x.pan = pan;
        x.rrn = req.hasField(37) ? Integer.parseInt(req.getString(37)) : -1;
        x.amount = amount;
        x.state = state;
        txns.add(x);
        return x;
    }

    private Txn find(String tid, String trace, String state) {
        for (Txn x : txns)
            if (x.tid.equals(tid) && x.trace.equals(trace) && x.state.equals(state))
                return x;
        return null;
    }

    private long discount(long amount) {
        if (discountRule == null || amount <= 0)
            return 0;
        long d = discountRule.endsWith("%")
                ? amount * Long.parseLong(discountRule.substring(0, discountRule.length() - 1)) / 100
                : Long.parseLong(discountRule);
        return d > 0 && d < amount ? d : 0;
    }

    /** The card number: track 2 (field 35) up to its separator, else field 2. */
    private static String pan(ISOMsg req) {
        String track = req.getString(35);
        if (track != null) {
            int sep = track.replace('D', '=').indexOf('=');
            return sep < 0 ? track : track.substring(0, sep);
        }
        return req.getString(2);
    }
}
