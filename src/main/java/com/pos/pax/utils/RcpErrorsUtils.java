/*
 * Turns a transaction error code, given as a decimal string, into a localized message for display.
 * The single static method switches on the exact text of the code and reads the matching string
 * resource through the supplied Android Context, so the wording comes from the app's resource
 * files and follows the device locale. Codes without a case, and codes written differently from
 * the case labels, all yield the Rcp_Not_Approved text. The class keeps no fields, so one call
 * never affects another and calls need no particular order.
 */
package com.pos.pax.utils;

import android.content.Context;

import com.pos.pax.R;

/**
 * Holds only the static lookup; it has no fields and nothing to initialize, so callers use the
 * method directly without creating an instance.
 */
public class RcpErrorsUtils {

    /**
     * Returns the message for txnError by exact string match. Both arguments must be non-null: a
     * null txnError makes the switch throw NullPointerException before any case is tried, and a
     * null context throws on whichever getString call is reached, the default included. For
     * example "105" returns the text of MSG_ID_SWITCH_105, while "0105", "105 " or "abc" return
     * the Rcp_Not_Approved text, because nothing trims, pads or parses the input.
     */
    public static String PrintErrorTypeMessage(String txnError, Context context){
        // A switch on a String compares with equals after a hash check, so matching is
        // character-exact; every label here is all digits, so whitespace and leading zeros in the
        // input decide whether a case matches. Each case returns at once, so there is no
        // fall-through between labels, and Java rejects a label that appears twice, which means a
        // new code added with an existing value will not compile.
        switch (txnError){

            // The only one-digit code; it must arrive as "7" exactly, so "07" or "007" goes to the
            // default message instead. Its resource, Service_Disabled_For_Merchant, does not
            // follow the MSG_ID_SWITCH_ naming used by most other cases.
            case "7":
                return context.getString(R.string.Service_Disabled_For_Merchant);
            // From here the usual pattern is that code N reads resource MSG_ID_SWITCH_N; this
            // first run covers every value from 100 through 126 without a break, spread over three
            // groups separated by blank lines, and 127 to 179 have no case.
            case "100":return context.getString(R.string.MSG_ID_SWITCH_100);
            case "101":return context.getString(R.string.MSG_ID_SWITCH_101);
            case "102":return context.getString(R.string.MSG_ID_SWITCH_102);
            case "103":return context.getString(R.string.MSG_ID_SWITCH_103);
            case "104":return context.getString(R.string.MSG_ID_SWITCH_104);
            case "105":return context.getString(R.string.MSG_ID_SWITCH_105);
            case "106":return context.getString(R.string.MSG_ID_SWITCH_106);
            case "107":return context.getString(R.string.MSG_ID_SWITCH_107);
            case "108":return context.getString(R.string.MSG_ID_SWITCH_108);
            case "109":return context.getString(R.string.MSG_ID_SWITCH_109);

            case  "110":return context.getString(R.string.MSG_ID_SWITCH_110);
            case  "111":return context.getString(R.string.MSG_ID_SWITCH_111);
            case  "112":return context.getString(R.string.MSG_ID_SWITCH_112);
            case  "113":return context.getString(R.string.MSG_ID_SWITCH_113);
            case  "114":return context.getString(R.string.MSG_ID_SWITCH_114);
            case  "115":return context.getString(R.string.MSG_ID_SWITCH_115);
            case  "116":return context.getString(R.string.MSG_ID_SWITCH_116);
            case  "117":return context.getString(R.string.MSG_ID_SWITCH_117);
            case  "118":return context.getString(R.string.MSG_ID_SWITCH_118);
            case  "119":return context.getString(R.string.MSG_ID_SWITCH_119);

            case  "120":return context.getString(R.string.MSG_ID_SWITCH_120);
            case  "121":return context.getString(R.string.MSG_ID_SWITCH_121);
            case  "122":return context.getString(R.string.MSG_ID_SWITCH_122);
            case  "123":return context.getString(R.string.MSG_ID_SWITCH_123);
            case  "124":return context.getString(R.string.MSG_ID_SWITCH_124);
            case  "125":return context.getString(R.string.MSG_ID_SWITCH_125);
            case  "126":return context.getString(R.string.MSG_ID_SWITCH_126);

            // 180 to 183 and 185 to 188 have cases, but 184 has none, so "184" returns the
            // Rcp_Not_Approved text rather than a MSG_ID_SWITCH_ resource.
            case "180":return context.getString(R.string.MSG_ID_SWITCH_180);
            case "181":return context.getString(R.string.MSG_ID_SWITCH_181);
            case "182":return context.getString(R.string.MSG_ID_SWITCH_182);
            case "183":return context.getString(R.string.MSG_ID_SWITCH_183);

            case "185":return context.getString(R.string.MSG_ID_SWITCH_185);
            case "186":return context.getString(R.string.MSG_ID_SWITCH_186);
            case "187":return context.getString(R.string.MSG_ID_SWITCH_187);
            case "188":return context.getString(R.string.MSG_ID_SWITCH_188);

            // The 190 group ends at 196, and 189 has no case either, so it also reaches the
            // default; 197 to 199 do the same.
            case "190":return context.getString(R.string.MSG_ID_SWITCH_190);
            case "191":return context.getString(R.string.MSG_ID_SWITCH_191);
            case "192":return context.getString(R.string.MSG_ID_SWITCH_192);
            case "193":return context.getString(R.string.MSG_ID_SWITCH_193);
            case "194":return context.getString(R.string.MSG_ID_SWITCH_194);
            case "195":return context.getString(R.string.MSG_ID_SWITCH_195);
            case "196":return context.getString(R.string.MSG_ID_SWITCH_196);

            // 200 and 202 through 210 have cases; 201 does not. After 210 the next label is 221,
            // so 211 to 220 go to the default.
            case "200":return context.getString(R.string.MSG_ID_SWITCH_200);
            case "202":return context.getString(R.string.MSG_ID_SWITCH_202);
            case "203":return context.getString(R.string.MSG_ID_SWITCH_203);
            case "204":return context.getString(R.string.MSG_ID_SWITCH_204);
            case "205":return context.getString(R.string.MSG_ID_SWITCH_205);
            case "206":return context.getString(R.string.MSG_ID_SWITCH_206);
            case "207":return context.getString(R.string.MSG_ID_SWITCH_207);
            case "208":return context.getString(R.string.MSG_ID_SWITCH_208);
            case "209":return context.getString(R.string.MSG_ID_SWITCH_209);
            case "210":return context.getString(R.string.MSG_ID_SWITCH_210);
            case "221":return context.getString(R.string.MSG_ID_SWITCH_221);
            // Breaks the naming pattern: code 226 reads MSG_ID_MEMBERSHIP_ALREADY_REGISTERED, not
            // a MSG_ID_SWITCH_226 resource, so a search for the numbered name will not find it.
            // Codes 222 to 225 and 227 to 300 have no case.
            case "226":return context.getString(R.string.MSG_ID_MEMBERSHIP_ALREADY_REGISTERED);

            // Covers 301 to 307 with no gaps; 308 up to 499 fall to the default.
            case "301":return context.getString(R.string.MSG_ID_SWITCH_301);
            case "302":return context.getString(R.string.MSG_ID_SWITCH_302);
            case "303":return context.getString(R.string.MSG_ID_SWITCH_303);
            case "304":return context.getString(R.string.MSG_ID_SWITCH_304);
            case "305":return context.getString(R.string.MSG_ID_SWITCH_305);
            case "306":return context.getString(R.string.MSG_ID_SWITCH_306);
            case "307":return context.getString(R.string.MSG_ID_SWITCH_307);

            // Covers 500 to 511 with no gaps; 512 up to 699 fall to the default.
            case "500":return context.getString(R.string.MSG_ID_SWITCH_500);
            case "501":return context.getString(R.string.MSG_ID_SWITCH_501);
            case "502":return context.getString(R.string.MSG_ID_SWITCH_502);
            case "503":return context.getString(R.string.MSG_ID_SWITCH_503);
            case "504":return context.getString(R.string.MSG_ID_SWITCH_504);
            case "505":return context.getString(R.string.MSG_ID_SWITCH_505);
            case "506":return context.getString(R.string.MSG_ID_SWITCH_506);
            case "507":return context.getString(R.string.MSG_ID_SWITCH_507);
            case "508":return context.getString(R.string.MSG_ID_SWITCH_508);
            case "509":return context.getString(R.string.MSG_ID_SWITCH_509);
            case "510":return context.getString(R.string.MSG_ID_SWITCH_510);
            case "511":return context.getString(R.string.MSG_ID_SWITCH_511);

            // 700 has a case, 701 to 704 do not, and the run then continues unbroken from 705
            // through 739 and on through 768 in the groups below.
            case "700":return context.getString(R.string.MSG_ID_SWITCH_700);
            case "705":return context.getString(R.string.MSG_ID_SWITCH_705);
            case "706":return context.getString(R.string.MSG_ID_SWITCH_706);
            case "707":return context.getString(R.string.MSG_ID_SWITCH_707);
            case "708":return context.getString(R.string.MSG_ID_SWITCH_708);
            case "709":return context.getString(R.string.MSG_ID_SWITCH_709);
            case "710":return context.getString(R.string.MSG_ID_SWITCH_710);
            case "711":return context.getString(R.string.MSG_ID_SWITCH_711);
            case "712":return context.getString(R.string.MSG_ID_SWITCH_712);
            case "713":return context.getString(R.string.MSG_ID_SWITCH_713);
            case "714":return context.getString(R.string.MSG_ID_SWITCH_714);
            case "715":return context.getString(R.string.MSG_ID_SWITCH_715);
            case "716":return context.getString(R.string.MSG_ID_SWITCH_716);
            case "717":return context.getString(R.string.MSG_ID_SWITCH_717);
            case "718":return context.getString(R.string.MSG_ID_SWITCH_718);
            case "719":return context.getString(R.string.MSG_ID_SWITCH_719);
            case "720":return context.getString(R.string.MSG_ID_SWITCH_720);
            case "721":return context.getString(R.string.MSG_ID_SWITCH_721);
            case "722":return context.getString(R.string.MSG_ID_SWITCH_722);
            case "723":return context.getString(R.string.MSG_ID_SWITCH_723);
            case "724":return context.getString(R.string.MSG_ID_SWITCH_724);
            case "725":return context.getString(R.string.MSG_ID_SWITCH_725);
            case "726":return context.getString(R.string.MSG_ID_SWITCH_726);
            case "727":return context.getString(R.string.MSG_ID_SWITCH_727);
            case "728":return context.getString(R.string.MSG_ID_SWITCH_728);
            case "729":return context.getString(R.string.MSG_ID_SWITCH_729);
            case "730":return context.getString(R.string.MSG_ID_SWITCH_730);
            case "731":return context.getString(R.string.MSG_ID_SWITCH_731);
            case "732":return context.getString(R.string.MSG_ID_SWITCH_732);
            case "733":return context.getString(R.string.MSG_ID_SWITCH_733);
            case "734":return context.getString(R.string.MSG_ID_SWITCH_734);
            case "735":return context.getString(R.string.MSG_ID_SWITCH_735);
            case "736":return context.getString(R.string.MSG_ID_SWITCH_736);
            case "737":return context.getString(R.string.MSG_ID_SWITCH_737);
            case "738":return context.getString(R.string.MSG_ID_SWITCH_738);
            case "739":return context.getString(R.string.MSG_ID_SWITCH_739);


            // Each label here maps to the resource with the same number; keeping label and
            // resource number in step is the only link between them, since nothing in the method
            // checks it.
            case "740": return context.getString(R.string.MSG_ID_SWITCH_740);
            case "741": return context.getString(R.string.MSG_ID_SWITCH_741);
            case "742": return context.getString(R.string.MSG_ID_SWITCH_742);
            case "743": return context.getString(R.string.MSG_ID_SWITCH_743);
            case "744": return context.getString(R.string.MSG_ID_SWITCH_744);
            case "745": return context.getString(R.string.MSG_ID_SWITCH_745);
            case "746": return context.getString(R.string.MSG_ID_SWITCH_746);
            case "747": return context.getString(R.string.MSG_ID_SWITCH_747);
            case "748": return context.getString(R.string.MSG_ID_SWITCH_748);
            case "749": return context.getString(R.string.MSG_ID_SWITCH_749);

            case "750": return context.getString(R.string.MSG_ID_SWITCH_750);
            case "751": return context.getString(R.string.MSG_ID_SWITCH_751);
            case "752": return context.getString(R.string.MSG_ID_SWITCH_752);
            case "753": return context.getString(R.string.MSG_ID_SWITCH_753);
            case "754": return context.getString(R.string.MSG_ID_SWITCH_754);
            case "755": return context.getString(R.string.MSG_ID_SWITCH_755);
            case "756": return context.getString(R.string.MSG_ID_SWITCH_756);
            case "757": return context.getString(R.string.MSG_ID_SWITCH_757);
            case "758": return context.getString(R.string.MSG_ID_SWITCH_758);
            case "759": return context.getString(R.string.MSG_ID_SWITCH_759);


            // This group stops at 768; "769" has no case and returns the default text.
            case "760": return context.getString(R.string.MSG_ID_SWITCH_760);
            case "761": return context.getString(R.string.MSG_ID_SWITCH_761);
            case "762": return context.getString(R.string.MSG_ID_SWITCH_762);
            case "763": return context.getString(R.string.MSG_ID_SWITCH_763);
            case "764": return context.getString(R.string.MSG_ID_SWITCH_764);
            case "765": return context.getString(R.string.MSG_ID_SWITCH_765);
            case "766": return context.getString(R.string.MSG_ID_SWITCH_766);
            case "767": return context.getString(R.string.MSG_ID_SWITCH_767);
            case "768": return context.getString(R.string.MSG_ID_SWITCH_768);

            // 770 to 773 and 777 to 779 have cases; 774, 775 and 776 fall to the default. The 780
            // group below stops at 783, and 784 to 799 also fall to the default.
            case "770": return context.getString(R.string.MSG_ID_SWITCH_770);
            case "771": return context.getString(R.string.MSG_ID_SWITCH_771);
            case "772": return context.getString(R.string.MSG_ID_SWITCH_772);
            case "773": return context.getString(R.string.MSG_ID_SWITCH_773);
            case "777": return context.getString(R.string.MSG_ID_SWITCH_777);
            case "778": return context.getString(R.string.MSG_ID_SWITCH_778);
            case "779": return context.getString(R.string.MSG_ID_SWITCH_779);


            case "780": return context.getString(R.string.MSG_ID_SWITCH_780);
            case "781": return context.getString(R.string.MSG_ID_SWITCH_781);
            case "782": return context.getString(R.string.MSG_ID_SWITCH_782);
            case "783": return context.getString(R.string.MSG_ID_SWITCH_783);

            // Covers 800 to 809; the next label is 901, so 810 to 900 reach the default.
            case "800": return context.getString(R.string.MSG_ID_SWITCH_800);
            case "801": return context.getString(R.string.MSG_ID_SWITCH_801);
            case "802": return context.getString(R.string.MSG_ID_SWITCH_802);
            case "803": return context.getString(R.string.MSG_ID_SWITCH_803);
            case "804": return context.getString(R.string.MSG_ID_SWITCH_804);
            case "805": return context.getString(R.string.MSG_ID_SWITCH_805);
            case "806": return context.getString(R.string.MSG_ID_SWITCH_806);
            case "807": return context.getString(R.string.MSG_ID_SWITCH_807);
            case "808": return context.getString(R.string.MSG_ID_SWITCH_808);
            case "809": return context.getString(R.string.MSG_ID_SWITCH_809);


            // 901 through 923 run without a break across three groups; 924 to 939 then have no
            // case.
            case "901": return context.getString(R.string.MSG_ID_SWITCH_901);
            case "902": return context.getString(R.string.MSG_ID_SWITCH_902);
            case "903": return context.getString(R.string.MSG_ID_SWITCH_903);
            case "904": return context.getString(R.string.MSG_ID_SWITCH_904);
            case "905": return context.getString(R.string.MSG_ID_SWITCH_905);
            case "906": return context.getString(R.string.MSG_ID_SWITCH_906);
            case "907": return context.getString(R.string.MSG_ID_SWITCH_907);
            case "908": return context.getString(R.string.MSG_ID_SWITCH_908);
            case "909": return context.getString(R.string.MSG_ID_SWITCH_909);

            case "910": return context.getString(R.string.MSG_ID_SWITCH_910);
            case "911": return context.getString(R.string.MSG_ID_SWITCH_911);
            case "912": return context.getString(R.string.MSG_ID_SWITCH_912);
            case "913": return context.getString(R.string.MSG_ID_SWITCH_913);
            case "914": return context.getString(R.string.MSG_ID_SWITCH_914);
            case "915": return context.getString(R.string.MSG_ID_SWITCH_915);
            case "916": return context.getString(R.string.MSG_ID_SWITCH_916);
            case "917": return context.getString(R.string.MSG_ID_SWITCH_917);
            case "918": return context.getString(R.string.MSG_ID_SWITCH_918);
            case "919": return context.getString(R.string.MSG_ID_SWITCH_919);

            case "920": return context.getString(R.string.MSG_ID_SWITCH_920);
            case "921": return context.getString(R.string.MSG_ID_SWITCH_921);
            case "922": return context.getString(R.string.MSG_ID_SWITCH_922);
            case "923": return context.getString(R.string.MSG_ID_SWITCH_923);


            // Covers 940 through 949, and the next group carries on with 950 and 951.
            case "940": return context.getString(R.string.MSG_ID_SWITCH_940);
            case "941": return context.getString(R.string.MSG_ID_SWITCH_941);
            case "942": return context.getString(R.string.MSG_ID_SWITCH_942);
            case "943": return context.getString(R.string.MSG_ID_SWITCH_943);
            case "944": return context.getString(R.string.MSG_ID_SWITCH_944);
            case "945": return context.getString(R.string.MSG_ID_SWITCH_945);
            case "946": return context.getString(R.string.MSG_ID_SWITCH_946);
            case "947": return context.getString(R.string.MSG_ID_SWITCH_947);
            case "948": return context.getString(R.string.MSG_ID_SWITCH_948);
            case "949": return context.getString(R.string.MSG_ID_SWITCH_949);

            case "950": return context.getString(R.string.MSG_ID_SWITCH_950);
            case "951": return context.getString(R.string.MSG_ID_SWITCH_951);
            // After 951 only 954 and 958 have cases, so 952, 953 and 955 to 957 go to the default.
            case "954": return context.getString(R.string.MSG_ID_SWITCH_954);
            // Like 226, this code reads a resource with its own name,
            // MSG_ID_INSUFFICIENT_MERCHANT_WALLET_BALANCE, instead of a numbered MSG_ID_SWITCH_
            // one.
            case "958": return context.getString(R.string.MSG_ID_INSUFFICIENT_MERCHANT_WALLET_BALANCE);

            // The last labelled codes; 959 to 996 have no case and reach the default below.
            case "997": return context.getString(R.string.MSG_ID_SWITCH_997);
            case "998": return context.getString(R.string.MSG_ID_SWITCH_998);
            case "999": return context.getString(R.string.MSG_ID_SWITCH_999);
            // Reached for any non-null code not listed above, including text with spaces or
            // leading zeros, non-digit text and numbers above 999, so an unknown code yields this
            // generic text rather than an exception; a caller cannot tell from the result alone
            // whether the code was recognized.
            default: return context.getString(R.string.Rcp_Not_Approved) ;
        }
    }

}
