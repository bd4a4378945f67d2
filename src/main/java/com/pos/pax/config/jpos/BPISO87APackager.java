/*
 * Defines how jPOS encodes each of the 65 ISO 8583 positions when packing or unpacking a message:
 * the message type, the bitmap, and fields 2 to 64. Each array slot's index is its field number.
 * IFB_ classes write BCD or raw binary, while IFA_ and IF_CHAR classes write ASCII. LL and LLL
 * mark variable-length fields with a two- or three-digit length prefix. The constructor hands the
 * array to ISOBasePackager, which uses it for every pack and unpack call.
 */
package com.pos.pax.config.jpos;

import org.jpos.iso.IFA_AMOUNT;
import org.jpos.iso.IFA_LLBINARY;
import org.jpos.iso.IFA_LLCHAR;
import org.jpos.iso.IFA_LLLBINARY;
import org.jpos.iso.IFA_LLLCHAR;
import org.jpos.iso.IFA_LLNUM;
import org.jpos.iso.IFA_NUMERIC;
import org.jpos.iso.IFB_AMOUNT;
import org.jpos.iso.IFB_BINARY;
import org.jpos.iso.IFB_BITMAP;
import org.jpos.iso.IFB_LLNUM;
import org.jpos.iso.IFB_NUMERIC;
import org.jpos.iso.IF_CHAR;
import org.jpos.iso.ISOBasePackager;
import org.jpos.iso.ISOFieldPackager;

public class BPISO87APackager extends ISOBasePackager {
    public ISOFieldPackager[] fieldPackagers =
            {
                    /*000*/ new IFB_BINARY(1, "MESSAGE TYPE INDICATOR"),
                    /*001*/ new IFB_BITMAP(8, "BIT MAP"),
                    /*002*/ new IFB_LLNUM(19, "PAN - PRIMARY ACCOUNT NUMBER", true),
                    /*003*/ new IFB_NUMERIC(6, "PROCESSING CODE", false),
                    /*004*/ new IFB_NUMERIC(12, "AMOUNT, TRANSACTION", false),
                    /*005*/ new IFA_NUMERIC(12, "AMOUNT, SETTLEMENT"),
                    /*006*/ new IFA_NUMERIC(12, "AMOUNT, CARDHOLDER BILLING"),
                    /*007*/ new IFB_NUMERIC(14, "TRANSMISSION DATE AND TIME", false),
                    /*008*/ new IFA_NUMERIC(8, "AMOUNT, CARDHOLDER BILLING FEE"),
                    /*009*/ new IFA_NUMERIC(8, "CONVERSION RATE, SETTLEMENT"),
                    /*010*/ new IFA_NUMERIC(8, "CONVERSION RATE, CARDHOLDER BILLING"),
                    /*011*/ new IFB_NUMERIC(6, "SYSTEM TRACE AUDIT NUMBER", true),
                    /*012*/ new IFB_NUMERIC(12, "TIME, LOCAL TRANSACTION", true),
                    /*013*/ new IFA_NUMERIC(4, "DATE, LOCAL TRANSACTION"),
                    /*014*/ new IFB_NUMERIC(4, "DATE, EXPIRATION", true),
                    /*015*/ new IFA_NUMERIC(4, "DATE, SETTLEMENT"),
                    /*016*/ new IFA_NUMERIC(4, "DATE, CONVERSION"),
                    /*017*/ new IFA_NUMERIC(4, "DATE, CAPTURE"),
                    /*018*/ new IFB_NUMERIC(2, "POINT OF SERVICE CONDITION CODE", true),
                    /*019*/ new IFA_NUMERIC(3, "ACQUIRING INSTITUTION COUNTRY CODE"),
                    /*020*/ new IFA_NUMERIC(3, "PAN EXTENDED COUNTRY CODE"),
                    /*021*/ new IFA_NUMERIC(3, "FORWARDING INSTITUTION COUNTRY CODE"),
                    /*022*/ new IF_CHAR(8, "POINT OF SERVICE ENTRY MODE"),
                    /*023*/ new IFA_LLBINARY(16, "CARD SEQUENCE NUMBER"),
                    /*024*/ new IFB_BINARY(16, "EXTENDED POINT OF SERVICE ENTRY MODE"),
                    /*025*/ new IFB_NUMERIC(4, "MESSAGE REASON CODE", true),
                    /*026*/ new IFA_NUMERIC(2, "POINT OF SERVICE PIN CAPTURE CODE"),
                    /*027*/ new IFA_NUMERIC(1, "AUTHORIZATION IDENTIFICATION RESP LEN"),
                    /*028*/ new IFA_AMOUNT(9, "AMOUNT, TRANSACTION FEE"),
                    /*029*/ new IFA_AMOUNT(9, "AMOUNT, SETTLEMENT FEE"),
                    /*030*/ new IFB_AMOUNT(13, "AMOUNT, Original Amounr(Actual Amount)", true),
                    /*031*/ new IFB_LLNUM(25,"Acquirer Refrence Data", true),
                    /*032*/ new IFA_LLNUM(11, "ACQUIRING INSTITUTION IDENT CODE"),
                    /*033*/ new IFA_LLNUM(11, "FORWARDING INSTITUTION IDENT CODE"),
                    /*034*/ new IFB_LLNUM(37,"PAN EXTENDED", true),
                    /*035*/ new IFA_LLCHAR(40, "TRACK 2 DATA"),
                    /*036*/ new IFA_LLLCHAR(104,"TRACK 3 DATA"),
                    /*037*/ new IFB_NUMERIC(4,"RETRIEVAL REFERENCE NUMBER", true),
                    /*038*/ new IF_CHAR(6, "AUTHORIZATION IDENTIFICATION RESPONSE"),
                    /*039*/ new IFB_NUMERIC(3,"RESPONSE CODE", true),
                    /*040*/ new IFB_LLNUM(20,"SERVICE RESTRICTION CODE", true),
                    /*041*/ new IFB_NUMERIC(8,"CARD ACCEPTOR TERMINAL IDENTIFICACION",false),
                    /*042*/ new IF_CHAR(15,"CARD ACCEPTOR IDENTIFICATION CODE"),
                    /*043*/ new IFA_LLCHAR(99,"CARD ACCEPTOR NAME/LOCATION"),
                    /*044*/ new IFA_LLCHAR(99,"ADITIONAL RESPONSE DATA"),
                    /*045*/ new IFA_LLCHAR(76,"TRACK 1 DATA"),
                    /*046*/ new IFA_LLLCHAR(999,"ADITIONAL DATA - ISO"),
                    /*047*/ new IFB_LLNUM(30,"ADITIONAL DATA - NATIONAL",true),
                    /*048*/ new IFB_LLNUM(26,"ADITIONAL DATA - PRIVATE",false),
                    /*049*/ new IFB_NUMERIC(4,"CURRENCY CODE, TRANSACTION",false),
                    /*050*/ new IFA_NUMERIC(3,"CURRENCY CODE, SETTLEMENT"),
                    /*051*/ new IF_CHAR(3, "CURRENCY CODE, CARDHOLDER BILLING"),
                    /*052*/ new IFB_BINARY(8, "ADDITIONAL AMOUNTS(Available Amount)"),
                    /*053*/ new IFA_LLLCHAR(128,"MESSAGE SECURITY CODE"),
                    /*054*/ new IFB_AMOUNT(13,"ADDITIONAL AMOUNTS(Available Amount)",true),
                    /*055*/ new IFA_LLLBINARY(999,"RESERVED ISO"),
                    /*056*/ new IFA_LLLCHAR(999,"RESERVED ISO"),
                    /*057*/ new IFA_LLLCHAR(999,"RESERVED NATIONAL"),
                    /*058*/ new IFA_LLLBINARY(999,"RESERVED NATIONAL"),
                    /*059*/ new IFA_LLLCHAR(999,"STATEMENT DATA(TRANSPORT DATA)"),
                    /*060*/ new IFA_LLLCHAR(999,"ADDITIONAL DATA"),
                    /*061*/ new IFA_LLLBINARY(999, "TMS Identifier"),
                    /*062*/ new IFB_NUMERIC(10,"CARD ACCEPTOR TERMINAL IDENTIFICACION",true),
                    /*063*/ new IFA_LLBINARY(4, "WRITE COMMAND"),
                    /*064*/ new IFB_BINARY(4, "ADDITIONAL AMOUNTS(Available Amount)")
            };

    public BPISO87APackager() {
        super();
        // The array is an instance field, filled after super() returns and before this line, so it
        // is complete when handed over; without this call the base packager has no field
        // definitions to use.
        setFieldPackager(fieldPackagers);
    }
}
