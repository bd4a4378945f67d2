/*
 * Converts Arabic-script text between Unicode strings and single-byte glyph codes, in which each
 * letter gets one of up to four codes chosen from its neighbours, in two variants. For encoding,
 * windows1256ToIranSystemCode or windows1256ToShaparakCode first folds a char to an intermediate
 * code. encodeCharAt or encodeCharAtShaparak then looks that code up in iranSystemTable or
 * shaparakTable and picks a mod field from the previous and next codes with isNeutralCode. The two
 * convertWindows1256… methods reverse the order of the glyphs but use insertAt to keep runs of low
 * codes in their left-to-right order. convertIranSystemToWindows1256 works the other way: it scans
 * a glyph string from its end, splits it into runs and maps glyphs back to Unicode letters. The
 * tables are shared static state that the static initializer fills once.
 */
package com.pos.pax.utils;

import org.apache.commons.lang3.StringUtils;

/**
 * Every member is static and the class keeps no instance state; calling either iniate method again
 * replaces the matching public table with a newly built one.
 */
public class ConvertUtils {

    /**
     * Indexed by the intermediate code from windows1256ToIranSystemCode, from 0 to 254. Each entry
     * lists the glyph codes for one letter or symbol, and any entry the builder never sets encodes
     * as 32.
     */
    public static IranSystem iranSystemTable[];
    /**
     * Same layout as iranSystemTable, but indexed by results of windows1256ToShaparakCode, which
     * are always below 255. Its fill glyph is 255 instead of 32.
     */
    public static IranSystem shaparakTable[];


    static {
        // Runs once at class initialization, before any static method here can execute, so the
        // encode methods can index both tables without a null check.
        iniateIranSystemArray();
        iniateShaparakIranSystemArray();
    }

    /**
     * Returns the glyph code for the char at pos, chosen from its own intermediate code and the
     * codes of its two neighbours; pos must be a valid index of str. For example, the U+0628 in
     * "با" folds to 200, whose entry has number 2. The next char is neither a space nor the end,
     * so the result is mod2, 147. Results of 138 and above are letter glyphs that the callers
     * place in reverse order.
     */
    public static int encodeCharAt(String str, int pos) {
        // The char's UTF-16 value passes through the folding switch, and a value with no case
        // there comes back unchanged, so it can be 255 or larger.
        int code = windows1256ToIranSystemCode(str.charAt(pos));
        // A-Z and a-z keep their own codes and skip the table, so no shaping is applied to Latin
        // letters.
        if ((code > 64 && code < 91) || (code > 96 && code < 123)) {
            return code;
        }
        // Codes past the end of the table print as spaces, like unlisted codes inside it.
        if (code >= iranSystemTable.length) {
            return 32;
        }

        // code1 and code2 stay 0 at the start and end of str. Every branch below treats 0 like a
        // space (32): isNeutralCode accepts both, and the next-char tests check for both.
        int code1 = 0;
        if (pos > 0) {
            code1 = windows1256ToIranSystemCode(str.charAt(pos - 1));
        }
        int code2 = 0;
        if (pos < str.length() - 1) {
            code2 = windows1256ToIranSystemCode(str.charAt(pos + 1));
        }

        // number chooses the rule. With 1 there is a single form, 2 looks only at the next char, 3
        // has separate rules per code, and 4 looks at both neighbours.
        switch (iranSystemTable[code].number) {
            case 1: {
                return iranSystemTable[code].mod1;
            }
            case 2: {
                // Before a space or at the end of str the mod1 form is used; before anything else,
                // mod2.
                if (code2 == 0 || code2 == 32) {
                    return iranSystemTable[code].mod1;
                }
                return iranSystemTable[code].mod2;
            }
            case 3: {
                // For 199 only the previous char matters. After a neutral code or at the start it
                // is mod1 (144), otherwise mod2 (145); this branch never reads mod3.
                if (code == 199) {
                    if (isNeutralCode(code1))
                        return iranSystemTable[code].mod1;
                    return iranSystemTable[code].mod2;
                } else if (code == 229) {
                    if (isNeutralCode(code1)) {
                        if (code2 == 32 || code2 == 0) {
                            return iranSystemTable[code].mod1;
                        }
                        return iranSystemTable[code].mod2;
                    } else {
                        if (code2 == 32 || code2 == 0) {
                            return iranSystemTable[code].mod1;
                        }
                        return iranSystemTable[code].mod3;
                    }
                } else if (code == 236 || code == 237) {
                    if (isNeutralCode(code1)) {
                        if (code2 == 32 || code2 == 0) {
                            return iranSystemTable[code].mod1;
                        }
                        return iranSystemTable[code].mod3;
                    } else {
                        if (code2 == 32 || code2 == 0) {
                            return iranSystemTable[code].mod2;
                        }
                        return iranSystemTable[code].mod3;
                    }
                }
                // Any other code whose number is 3 leaves the switch and gets its own intermediate
                // code back below.
                break;
            }
            case 4: {
                // Four forms picked by both neighbours. For 218 (U+0639) the result is 225 after a
                // neutral code before a space or end, and 228 after a neutral code before another
                // char. After a non-neutral code it is 226 before a space or end, and 227 before
                // another char.
                if (isNeutralCode(code1)) {
                    if (code2 == 32 || code2 == 0) {
                        return iranSystemTable[code].mod1;
                    }
                    return iranSystemTable[code].mod2;
                } else {
                    if (code2 == 32 || code2 == 0) {
                        return iranSystemTable[code].mod3;
                    }
                    return iranSystemTable[code].mod4;
                }
            }
        }
        // Reached only through the break in case 3, because the tables set number only to values
        // from 1 to 4 and cases 1, 2 and 4 return on every path. The value returned equals code.
        return windows1256ToIranSystemCode(str.charAt(pos));
    }

    /**
     * Same form selection as encodeCharAt, but using windows1256ToShaparakCode and shaparakTable.
     * Every intermediate code here is one of the listed values or 191, all below 255, so no range
     * check is needed. Any char without its own case, Latin letters and punctuation included,
     * folds to 191 and comes out as glyph 140.
     */
    public static int encodeCharAtShaparak(String str, int pos) {
        int code = windows1256ToShaparakCode(str.charAt(pos));
        if ((code > 64 && code < 91) || (code > 96 && code < 123)) {
            return code;
        }

        // A space folds to 32 here too, so the neighbour tests below behave as in encodeCharAt. 0
        // still marks a string edge, because no char folds to 0.
        int code1 = 0;
        if (pos > 0) {
            code1 = windows1256ToShaparakCode(str.charAt(pos - 1));
        }
        int code2 = 0;
        if (pos < str.length() - 1) {
            code2 = windows1256ToShaparakCode(str.charAt(pos + 1));
        }

        switch (shaparakTable[code].number) {
            case 1: {
                return shaparakTable[code].mod1;
            }
            case 2: {
                if (code2 == 0 || code2 == 32) {
                    return shaparakTable[code].mod1;
                }
                return shaparakTable[code].mod2;
            }
            case 3: {
                // The rules for 199, 229, 236 and 237 match encodeCharAt, and shaparakTable holds
                // the same glyph values for those codes.
                if (code == 199) {
                    if (isNeutralCode(code1))
                        return shaparakTable[code].mod1;
                    return shaparakTable[code].mod2;
                } else if (code == 229) {
                    if (isNeutralCode(code1)) {
                        if (code2 == 32 || code2 == 0) {
                            return shaparakTable[code].mod1;
                        }
                        return shaparakTable[code].mod2;
                    } else {
                        if (code2 == 32 || code2 == 0) {
                            return shaparakTable[code].mod1;
                        }
                        return shaparakTable[code].mod3;
                    }
                } else if (code == 236 || code == 237) {
                    if (isNeutralCode(code1)) {
                        if (code2 == 32 || code2 == 0) {
                            return shaparakTable[code].mod1;
                        }
                        return shaparakTable[code].mod3;
                    } else {
                        if (code2 == 32 || code2 == 0) {
                            return shaparakTable[code].mod2;
                        }
                        return shaparakTable[code].mod3;
                    }
                }
                break;
            }
            case 4: {
                // For 218 and 219 this picks among the same four glyphs as in iranSystemTable, by
                // the same neighbour tests.
                if (isNeutralCode(code1)) {
                    if (code2 == 32 || code2 == 0) {
                        return shaparakTable[code].mod1;
                    }
                    return shaparakTable[code].mod2;
                } else {
                    if (code2 == 32 || code2 == 0) {
                        return shaparakTable[code].mod3;
                    }
                    return shaparakTable[code].mod4;
                }
            }
        }
        // As in encodeCharAt, this is reached only through the break in case 3.
        return windows1256ToShaparakCode(str.charAt(pos));
    }


    /**
     * Turns a string of glyph codes back into Unicode text by scanning from the last char towards
     * the first. Consecutive chars are grouped into runs and each run is stored in one partString
     * slot. A Persian run is made of glyphs, the digit glyphs 128 to 137, ASCII digits, or any
     * value of 199 and above, plus the spaces and punctuation inside it. A Latin run is made of
     * letters and ASCII punctuation. At the end the runs are joined in the order they sit in str.
     */
    public static String convertIranSystemToWindows1256(String str) {

        int i;
        // counter is the next free slot in partString; it starts at 1 and slot 0 is never written.
        int counter = 1, charCounter;
        int ch;
        String farsi = "";
        String part = "";
        String partString[];
        // Holds at most 999 runs, in slots 1 to 999; a string with more runs throws
        // ArrayIndexOutOfBoundsException.
        partString = new String[1000];

        // After padding, index 0 is a space that the loops never read, because they stop once
        // charCounter reaches 0. The trailing pad space is handled on the first pass: it falls
        // into the final else branch, goes onto farsi and is trimmed at the end.
        str = " " + str + " ";

        charCounter = str.length() - 1;
        // Each pass takes one whole run or one stray char and moves charCounter down. ch is
        // reloaded from charCounter at the top of every pass.
        while (charCounter > 0) {
            ch = (int) str.charAt(charCounter);
            //اگر کاراکتر فارسی بود
            if ((ch >= 141 && ch <= 175) || (ch >= 224 && ch <= 254) || (ch >= 128 && ch <= 137) || (ch >= 48 && ch <= 57) || ch >= 199) {
                //تا زمانی که به کاراکتر غیر فارسی برسیم فارسی جمع میکنیم
                while (charCounter > 0 && ((ch >= 141 && ch <= 175) || (ch >= 224 && ch <= 254) || (ch >= 128 && ch <= 137) || (ch >= 48 && ch <= 57) || ch == 32 || (ch >= 33 && ch <= 47) || (ch >= 58 && ch <= 64) || (ch >= 91 && ch <= 96) || (ch >= 123 && ch <= 126) || ch == 139 || ch >= 199)) {
                    //اگر کاراکتر عددی فارسی بود
                    if ((ch >= 128 && ch <= 137) || (ch >= 48 && ch <= 57)) {
                        // Digits are gathered on their own and prepended, so although the scan
                        // runs backward they come out in left-to-right order. For example, glyphs
                        // 129 then 130 are met as 130 then 129 and give "12".
                        String digits = "";
                        // This loop also consumes '-', '.', '/', spaces and Latin letters that sit
                        // next to digits, and keeps them in their order.
                        while (charCounter > 0 && ((ch >= 128 && ch <= 137) || (ch >= 45 && ch <= 57) || ch == 32 || (ch >= 97 && ch <= 122) || (ch >= 65 && ch <= 90))) {
                            // ASCII digits and the glyphs 128 to 137 both become ASCII '0' to '9'.
                            // A space or Latin letter admitted by the loop is kept as it is by the
                            // default case.
                            switch (ch) {
                                case 48:
                                case 128:
                                    digits = "0" + digits;
                                    break;
                                case 49:
                                case 129:
                                    digits = "1" + digits;
                                    break;
                                case 50:
                                case 130:
                                    digits = "2" + digits;
                                    break;
                                case 51:
                                case 131:
                                    digits = "3" + digits;
                                    break;
                                case 52:
                                case 132:
                                    digits = "4" + digits;
                                    break;
                                case 53:
                                case 133:
                                    digits = "5" + digits;
                                    break;
                                case 54:
                                case 134:
                                    digits = "6" + digits;
                                    break;
                                case 55:
                                case 135:
                                    digits = "7" + digits;
                                    break;
                                case 56:
                                case 136:
                                    digits = "8" + digits;
                                    break;
                                case 57:
                                case 137:
                                    digits = "9" + digits;
                                    break;
                                case 46:
                                    digits = "." + digits;
                                    break;
                                case 45:
                                    digits = "-" + digits;
                                    break;
                                case 47:
                                    digits = "/" + digits;
                                    break;
                                default:
                                    digits = (char) ch + digits;
                                    break;
                            }
                            charCounter--;
                            // This guard keeps charAt away from index 0. When charCounter reaches
                            // 0, ch keeps its old value, but every loop test fails on charCounter
                            // > 0.
                            if (charCounter > 0) {
                                ch = (int) str.charAt(charCounter);
                            }
                        }
                        part = part.trim() + digits.trim();
                    }
                    // After a digit group, ch is the char that ended the group, and it is mapped
                    // in this same pass. Codes with no case, such as 138 or 176, add nothing to
                    // part.
                    if (charCounter > 0) {
                        // map the Iran System glyph to its Unicode letter; parentheses are mirrored
                        switch (ch) {
                            case 32:
                                // Inside a Persian run a space is copied through unchanged.
                                part = part.concat(" ");
                                break;
                            case 47:
                                part = part.concat("/");
                                break;
                            case 40:
                                part = part.concat(")");
                                break;
                            case 41:
                                part = part.concat("(");
                                break;
                            case 139:
                                // 139 is the glyph that iranSystemTable gives for '_' (95), so it
                                // decodes back to '_'.
                                part = part.concat("_");
                                break;
                            case 140:
                            case 141:
                                part = part.concat("\u0622");
                                break;
                            case 142:
                            case 143:
                                part = part.concat("\u0626");
                                break;
                            case 144:
                            case 145:
                            // Besides glyph codes, the values 199 to 214 and 216 are accepted.
                            // These are intermediate codes from windows1256ToIranSystemCode, and
                            // each decodes to the letter it was folded from.
                            case 199:
                                part = part.concat("\u0627");
                                break;
                            case 146:
                                // 146, 148, 150 and the similar codes below are the mod1 forms
                                // that the encoder picks before a space or end. They decode to the
                                // letter followed by a space.
                                part = part.concat("\u0628 ");
                                break;
                            case 147:
                            case 200:
                                part = part.concat("\u0628");
                                break;
                            case 148:
                                part = part.concat("\u067e ");
                                break;
                            case 149:
                                part = part.concat("\u067e");
                                break;
                            case 150:
                                part = part.concat("\u062a ");
                                break;
                            case 151:
                            case 202:
                                part = part.concat("\u062a");
                                break;
                            case 152:
                                part = part.concat("\u062b ");
                                break;
                            case 153:
                            case 203:
                                part = part.concat("\u062b");
                                break;
                            case 154:
                                part = part.concat("\u062c ");
                                break;
                            case 155:
                            case 204:
                                part = part.concat("\u062c");
                                break;
                            case 156:
                                part = part.concat("\u0686 ");
                                break;
                            case 157:
                                part = part.concat("\u0686");
                                break;
                            case 158:
                                part = part.concat("\u062d ");
                                break;
                            case 159:
                            case 205:
                                part = part.concat("\u062d");
                                break;
                            case 160:
                                part = part.concat("\u062e ");
                                break;
                            case 161:
                            case 206:
                                part = part.concat("\u062e");
                                break;
                            case 162:
                            case 207:
                                part = part.concat("\u062f");
                                break;
                            case 163:
                            case 208:
                                part = part.concat("\u0630");
                                break;
                            case 164:
                            case 209:
                                part = part.concat("\u0631");
                                break;
                            case 165:
                            case 210:
                                part = part.concat("\u0632");
                                break;
                            case 166:
                                part = part.concat("\u0698");
                                break;
                            case 167:
                                part = part.concat("\u0633 ");
                                break;
                            case 168:
                            case 211:
                                part = part.concat("\u0633");
                                break;
                            case 169:
                                part = part.concat("\u0634 ");
                                break;
                            case 170:
                            case 212:
                                part = part.concat("\u0634");
                                break;
                            case 171:
                                part = part.concat("\u0635 ");
                                break;
                            case 172:
                            case 213:
                                part = part.concat("\u0635");
                                break;
                            case 173:
                                part = part.concat("\u0636 ");
                                break;
                            case 174:
                            case 214:
                                part = part.concat("\u0636");
                                break;
                            case 175:
                            case 216:
                                part = part.concat("\u0637");
                                break;
                            case 224:
                                part = part.concat("\u0638");
                                break;
                            case 225:
                            case 226:
                                // 225/226 and 229/230 decode to the letter plus a space, while
                                // 227/228 and 231/232 decode to the letter alone. These are the
                                // four forms the tables give to 218 and 219, with the first pair
                                // used before a space or end.
                                part = part.concat("\u0639 ");
                                break;
                            case 227:
                            case 228:
                                part = part.concat("\u0639");
                                break;
                            case 229:
                            case 230:
                                part = part.concat("\u063a ");
                                break;
                            case 231:
                            case 232:
                                part = part.concat("\u063a");
                                break;
                            case 233:
                                part = part.concat("\u0641 ");
                                break;
                            case 234:
                                part = part.concat("\u0641");
                                break;
                            case 235:
                                part = part.concat("\u0642 ");
                                break;
                            case 236:
                                part = part.concat("\u0642");
                                break;
                            case 237:
                                part = part.concat("\u06a9 ");
                                break;
                            case 238:
                                part = part.concat("\u06a9");
                                break;
                            case 239:
                                part = part.concat("\u06af ");
                                break;
                            case 240:
                                part = part.concat("\u06af");
                                break;
                            case 241:
                                part = part.concat("\u0644 ");
                                break;
                            case 242:
                                // Glyph 242 decodes to two chars, U+0644 followed by U+0627.
                                part = part.concat("\u0644".concat("\u0627"));
                                break;
                            case 243:
                                part = part.concat("\u0644");
                                break;
                            case 244:
                                part = part.concat("\u0645 ");
                                break;
                            case 245:
                                part = part.concat("\u0645");
                                break;
                            case 246:
                                part = part.concat("\u0646 ");
                                break;
                            case 247:
                                part = part.concat("\u0646");
                                break;
                            case 248:
                                // 248 is the single form the tables give to 230, the code for
                                // U+0648.
                                part = part.concat("\u0648");
                                break;
                            case 249:
                                // 249 is the form that 229 takes before a space or end, so the
                                // space is restored here; 250 and 251 are its forms before another
                                // char.
                                part = part.concat("\u0647 ");
                                break;
                            case 250:
                            case 251:
                                part = part.concat("\u0647");
                                break;
                            case 252:
                            case 253:
                                // 252 and 253 are the forms that 237 takes before a space or end,
                                // and 254 is its form before another char.
                                part = part.concat("\u06cc ");
                                break;
                            case 254:
                                part = part.concat("\u06cc");
                                break;
                        }
                    }
                    // Steps past the char just mapped; the outer loop test then decides whether
                    // the run continues.
                    charCounter--;
                    if (charCounter > 0) {
                        ch = (int) str.charAt(charCounter);
                    }
                }
                // A finished Persian run is stored as one part, and part is cleared so the next
                // Persian run starts empty.
                partString[counter] = part;
                counter++;
                part = "";
            } else {
                //اگر کاراکتر انگلیسی بود
                if ((ch >= 97 && ch <= 122) || (ch >= 65 && ch <= 90) || ch == 47 || (ch >= 33 && ch <= 47) || (ch >= 58 && ch <= 64) || (ch >= 91 && ch <= 96) || (ch >= 123 && ch <= 126)) {
                    // Latin run: chars are prepended while the scan runs backward, so the run
                    // keeps its left-to-right order, including any spaces inside it.
                    partString[counter] = "";
                    //تا زمانی که به کاراکتر فارسی یاغیر عددی برخوردنکردیم کاراکتر های انگلیسی را جمع میکنیم
                    while (charCounter > 0 && ((ch >= 97 && ch <= 122) || (ch >= 65 && ch <= 90) || ch == 32 || ch == 47 || (ch >= 33 && ch <= 47) || (ch >= 58 && ch <= 64) || (ch >= 91 && ch <= 96) || (ch >= 123 && ch <= 126))) {
                        partString[counter] = (char) ch + partString[counter];
                        charCounter--;
                        if (charCounter > 0) {
                            ch = (int) str.charAt(charCounter);
                        }
                    }
                    counter++;
                    part = "";
                } else {
                    // A char of neither kind is added straight to farsi, and so is a space that
                    // starts a pass, such as the trailing pad space. All of these end up ahead of
                    // every run in the result.
                    farsi = farsi + (char) ch;
                    // ch is reloaded at the top of the outer loop, so it is not reloaded here.
                    charCounter--;
                }
            }
        }

        // Slots were filled from the end of str backward, so walking them from the highest slot
        // down puts the runs in the order they appear in str.
        for (i = (counter - 1); i > 0; i--) {
            farsi = farsi.concat(partString[i]);
        }

        // Removes the trailing pad space, which went into farsi first, along with any other
        // whitespace at either end.
        farsi = farsi.trim();

        // The padding added above means str always contains a space, so this test depends only on
        // whether a '/' is present. When one is, the spaces beside each '/' are removed.
        if (str.indexOf("/") != -1 && str.indexOf(" ") != -1) {
            if (farsi.indexOf(" ") != -1) {
                // For example, "12 / 5" becomes "12/5".
                farsi = farsi.replaceAll(" */ *", "/");
            }
        }
        return farsi.trim();
    }

    /**
     * Encodes Unicode text into glyph codes and returns "" for null or blank input. Each char of
     * the padded string goes through encodeCharAt. Glyphs of 138 and above are prepended, which
     * reverses their order, while codes from 1 to 137 (Latin, digits, punctuation, space) are
     * inserted one after another at the front, so each such run keeps its order. For example, " با
     * " gives 32, 147, 145, 32, and the trimmed result is (char)145 followed by (char)147.
     */
    public static String convertWindows1256ToIranSystem(String str) {
        if (StringUtils.isBlank(str))
            return "";
        // Padding gives the first and last chars a space as neighbour, which shapes them the same
        // way as a string edge. Pad spaces are trimmed off unless a low-code run pulls them
        // inside: "ب12" gives "12", a space, then glyph 147.
        str = " " + str + " ";
        int number = 0;
        int index, code;
        String resualt = "";
        String buffer = "";

        // Every index, the pads included, is encoded with its actual neighbours from the padded
        // string.
        for (index = 0; index < str.length(); index++) {
            code = ConvertUtils.encodeCharAt(str, index);

            // number counts the low codes placed since the last glyph, and insertAt puts the k-th
            // one at index k-1, right after the one before it.
            if (code < 138 && code > 0) {
                number++;
                buffer = "" + (char) code;
                resualt = ConvertUtils.insertAt(resualt, buffer, number);
                if (number == 0 && code == 32) {
                    number = 0;
                }
            } else {
                // A glyph goes to the very front and ends the current low-code run, so the next
                // low code starts again at index 0.
                resualt = (char) code + resualt;
                number = 0;
            }
        }


        // Space encodes as 32 here, so trim removes the pad spaces that stay at either end.
        resualt = resualt.trim();
        return resualt;
    }

    /**
     * Shaparak variant of convertWindows1256ToIranSystem, without padding, using
     * encodeCharAtShaparak. A space encodes as 255 and every char without its own case as 140;
     * both are 138 or above, so they are prepended like letters and end any digit run. Only the
     * digit glyphs 128 to 137 form low-code runs, so "12" gives (char)129 followed by (char)130.
     */
    public static String convertWindows1256ToIranSystemShaparak(String str) {
        if (StringUtils.isBlank(str))
            return "";

        str = ""+str;

        int number = 0;
        int index, code;
        String resualt = "";
        String buffer = "";

        for (index = 0; index < str.length(); index++) {
            code = ConvertUtils.encodeCharAtShaparak(str, index);

            // With shaparakTable, only the digit glyphs 128 to 137 meet this test.
            if (code < 138 && code > 0) {
                number++;
                buffer = "" + (char) code;
                resualt = ConvertUtils.insertAt(resualt, buffer, number);
                if (number == 0 && code == 32) {
                    number = 0;
                }
            } else {
                // Spaces (255), letters and every other glyph go to the front, so a space also
                // starts a new digit run.
                resualt = (char) code + resualt;
                number = 0;
            }
        }


        // String.trim removes only chars up to U+0020, so a 255 space at either end stays in the
        // result.
        resualt = resualt.trim();
        return resualt;
    }


    /**
     * Builds a new iranSystemTable. Each of its 255 entries starts with one form, glyph 32, so any
     * code not set below encodes as a space; '?' (63), for example, is never set and becomes 32.
     * Most ASCII digits and punctuation map to themselves, while letter codes get from one to four
     * forms in mod1 to mod4.
     */
    public static void iniateIranSystemArray() {
        // Size 255 covers indices 0 to 254, so code 255 itself falls outside, and encodeCharAt
        // checks for that before indexing.
        iranSystemTable = new IranSystem[255];

        // Every slot gets an object before any specific entry is set, so no lookup ever finds
        // null.
        for (int i = 0; i < 255; i++) {
            iranSystemTable[i] = new IranSystem();
            iranSystemTable[i].number = 1;
            iranSystemTable[i].mod1 = 32;
        }

        //space
        iranSystemTable[32].number = 1;
        iranSystemTable[32].mod1 = 32;

        //non-alphabet - code
        iranSystemTable[46].number = 1;
        iranSystemTable[46].mod1 = 46;
        iranSystemTable[47].number = 1;
        iranSystemTable[47].mod1 = 47;
        iranSystemTable[61].number = 1;
        iranSystemTable[61].mod1 = 61;
        iranSystemTable[45].number = 1;
        iranSystemTable[45].mod1 = 45;

        //numbers
        iranSystemTable[48].number = 1;
        iranSystemTable[48].mod1 = 48;
        iranSystemTable[57].number = 1;
        iranSystemTable[57].mod1 = 57;
        iranSystemTable[56].number = 1;
        iranSystemTable[56].mod1 = 56;
        iranSystemTable[55].number = 1;
        iranSystemTable[55].mod1 = 55;
        iranSystemTable[54].number = 1;
        iranSystemTable[54].mod1 = 54;
        iranSystemTable[53].number = 1;
        iranSystemTable[53].mod1 = 53;
        iranSystemTable[52].number = 1;
        iranSystemTable[52].mod1 = 52;
        iranSystemTable[51].number = 1;
        iranSystemTable[51].mod1 = 51;
        iranSystemTable[50].number = 1;
        iranSystemTable[50].mod1 = 50;
        iranSystemTable[49].number = 1;
        iranSystemTable[49].mod1 = 49;

        //special non-alphabet - code
        iranSystemTable[33].number = 1;
        iranSystemTable[33].mod1 = 33;
        iranSystemTable[64].number = 1;
        iranSystemTable[64].mod1 = 64;
        iranSystemTable[35].number = 1;
        iranSystemTable[35].mod1 = 35;
        iranSystemTable[36].number = 1;
        iranSystemTable[36].mod1 = 36;
        iranSystemTable[37].number = 1;
        iranSystemTable[37].mod1 = 37;

        iranSystemTable[161].number = 1;
        // Three codes map to glyphs above 137: 161 to 138, 95 to 139 and 191 to 140. They are
        // prepended like letters, not kept in low-code runs.
        iranSystemTable[161].mod1 = 138;
        iranSystemTable[42].number = 1;
        iranSystemTable[42].mod1 = 42;
        iranSystemTable[43].number = 1;
        iranSystemTable[43].mod1 = 43;
        iranSystemTable[41].number = 1;
        // Mirrored pairs: ')' encodes as '(' and '(' as ')', and '<' and '>' are swapped the same
        // way.
        iranSystemTable[41].mod1 = 40;
        iranSystemTable[40].number = 1;
        iranSystemTable[40].mod1 = 41;
        iranSystemTable[95].number = 1;
        iranSystemTable[95].mod1 = 139;
        iranSystemTable[58].number = 1;
        iranSystemTable[58].mod1 = 58;
        iranSystemTable[34].number = 1;
        iranSystemTable[34].mod1 = 34;
        iranSystemTable[124].number = 1;
        iranSystemTable[124].mod1 = 124;
        iranSystemTable[60].number = 1;
        iranSystemTable[60].mod1 = 62;
        iranSystemTable[62].number = 1;
        iranSystemTable[62].mod1 = 60;
        iranSystemTable[191].number = 1;
        iranSystemTable[191].mod1 = 140;
        iranSystemTable[44].number = 1;
        iranSystemTable[44].mod1 = 44;

        iranSystemTable[194].number = 1;
        iranSystemTable[194].mod1 = 141;
        iranSystemTable[211].number = 2;
        iranSystemTable[211].mod1 = 167;
        iranSystemTable[211].mod2 = 168;
        iranSystemTable[242].number = 1;
        iranSystemTable[242].mod1 = 179;
        iranSystemTable[198].number = 2;
        iranSystemTable[198].mod1 = 143;
        iranSystemTable[198].mod2 = 142;
        iranSystemTable[141].number = 2;
        iranSystemTable[141].mod1 = 156;
        iranSystemTable[141].mod2 = 157;
        iranSystemTable[204].number = 2;
        iranSystemTable[204].mod1 = 154;
        iranSystemTable[204].mod2 = 155;
        iranSystemTable[205].number = 2;
        iranSystemTable[205].mod1 = 158;
        iranSystemTable[205].mod2 = 159;
        iranSystemTable[206].number = 2;
        iranSystemTable[206].mod1 = 160;
        iranSystemTable[206].mod2 = 161;

        //all 3-mode alphabet
        iranSystemTable[229].number = 3;
        iranSystemTable[229].mod1 = 249;
        iranSystemTable[229].mod2 = 251;
        iranSystemTable[229].mod3 = 250;

        //all 4-mode alphabet
        iranSystemTable[218].number = 4;
        iranSystemTable[218].mod1 = 225;
        iranSystemTable[218].mod2 = 228;
        iranSystemTable[218].mod3 = 226;
        iranSystemTable[218].mod4 = 227;
        iranSystemTable[219].number = 4;
        iranSystemTable[219].mod1 = 229;
        iranSystemTable[219].mod2 = 232;
        iranSystemTable[219].mod3 = 230;
        iranSystemTable[219].mod4 = 231;

        iranSystemTable[221].number = 2;
        iranSystemTable[221].mod1 = 233;
        iranSystemTable[221].mod2 = 234;
        iranSystemTable[222].number = 2;
        iranSystemTable[222].mod1 = 235;
        iranSystemTable[222].mod2 = 236;
        iranSystemTable[203].number = 2;
        iranSystemTable[203].mod1 = 152;
        iranSystemTable[203].mod2 = 153;
        iranSystemTable[213].number = 2;
        iranSystemTable[213].mod1 = 171;
        iranSystemTable[213].mod2 = 172;
        iranSystemTable[214].number = 2;
        iranSystemTable[214].mod1 = 173;
        iranSystemTable[214].mod2 = 174;
        iranSystemTable[142].number = 1;
        iranSystemTable[142].mod1 = 166;


        iranSystemTable[144].number = 2;
        iranSystemTable[144].mod1 = 239;
        iranSystemTable[144].mod2 = 240;

        iranSystemTable[223].number = 2;
        iranSystemTable[223].mod1 = 237;
        iranSystemTable[223].mod2 = 238;

        // 223, 186 and 152 all share the same pair of forms, 237 and 238.
        iranSystemTable[186].number = 2;
        iranSystemTable[186].mod1 = 237;
        iranSystemTable[186].mod2 = 238;

        iranSystemTable[152].number = 2;
        iranSystemTable[152].mod1 = 237;
        iranSystemTable[152].mod2 = 238;

        iranSystemTable[227].number = 2;
        iranSystemTable[227].mod1 = 244;
        iranSystemTable[227].mod2 = 245;

        iranSystemTable[228].number = 2;
        iranSystemTable[228].mod1 = 246;
        iranSystemTable[228].mod2 = 247;

        iranSystemTable[202].number = 2;
        iranSystemTable[202].mod1 = 150;
        iranSystemTable[202].mod2 = 151;


        iranSystemTable[199].number = 3;
        iranSystemTable[199].mod1 = 144;
        iranSystemTable[199].mod2 = 145;
        iranSystemTable[199].mod3 = 242;

        iranSystemTable[225].number = 2;
        iranSystemTable[225].mod1 = 241;
        iranSystemTable[225].mod2 = 243;

        iranSystemTable[200].number = 2;
        iranSystemTable[200].mod2 = 147;
        iranSystemTable[200].mod1 = 146;

        iranSystemTable[237].number = 3;
        iranSystemTable[237].mod1 = 253;
        iranSystemTable[237].mod2 = 252;
        iranSystemTable[237].mod3 = 254;

        // For 236, mod3 equals mod1 (253), so the 236 branch in encodeCharAt never returns 254.
        iranSystemTable[236].number = 3;
        iranSystemTable[236].mod1 = 253;
        iranSystemTable[236].mod2 = 252;
        iranSystemTable[236].mod3 = 253;

        iranSystemTable[67].number = 3;
        iranSystemTable[67].mod1 = 253;
        iranSystemTable[67].mod2 = 252;
        iranSystemTable[67].mod3 = 253;

        iranSystemTable[211].number = 2;
        iranSystemTable[211].mod1 = 167;
        iranSystemTable[211].mod2 = 168;
        iranSystemTable[212].number = 2;
        iranSystemTable[212].mod1 = 169;
        iranSystemTable[212].mod2 = 170;

        iranSystemTable[217].number = 1;
        iranSystemTable[217].mod1 = 224;
        iranSystemTable[216].number = 1;
        iranSystemTable[216].mod1 = 175;
        iranSystemTable[210].number = 1;
        iranSystemTable[210].mod1 = 165;
        iranSystemTable[209].number = 1;
        iranSystemTable[209].mod1 = 164;
        iranSystemTable[208].number = 1;
        iranSystemTable[208].mod1 = 163;
        iranSystemTable[207].number = 1;
        iranSystemTable[207].mod1 = 162;
        iranSystemTable[230].number = 1;
        iranSystemTable[230].mod1 = 248;
        // 129 is the code that windows1256ToIranSystemCode gives for U+067E.
        iranSystemTable[129].number = 2;
        iranSystemTable[129].mod1 = 148;
        iranSystemTable[129].mod2 = 149;
    }

    /**
     * Builds shaparakTable with the same letter entries as iranSystemTable. Here unset codes and
     * space encode to 255, and ASCII digits become 128 to 137. No punctuation entries are needed,
     * because windows1256ToShaparakCode folds all punctuation to 191, which encodes as 140.
     */
    public static void iniateShaparakIranSystemArray() {
        shaparakTable = new IranSystem[255];

        for (int i = 0; i < 255; i++) {
            shaparakTable[i] = new IranSystem();
            shaparakTable[i].number = 1;
            shaparakTable[i].mod1 = 255;
        }

        //space
        shaparakTable[32].number = 1;
        shaparakTable[32].mod1 = 255;

        //numbers
        shaparakTable[48].number = 1;
        // '0' (48) encodes as 128, and each digit above it adds one, up to '9' as 137.
        shaparakTable[48].mod1 = 128;
        shaparakTable[57].number = 1;
        shaparakTable[57].mod1 = 137;
        shaparakTable[56].number = 1;
        shaparakTable[56].mod1 = 136;
        shaparakTable[55].number = 1;
        shaparakTable[55].mod1 = 135;
        shaparakTable[54].number = 1;
        shaparakTable[54].mod1 = 134;
        shaparakTable[53].number = 1;
        shaparakTable[53].mod1 = 133;
        shaparakTable[52].number = 1;
        shaparakTable[52].mod1 = 132;
        shaparakTable[51].number = 1;
        shaparakTable[51].mod1 = 131;
        shaparakTable[50].number = 1;
        shaparakTable[50].mod1 = 130;
        shaparakTable[49].number = 1;
        shaparakTable[49].mod1 = 129;

        shaparakTable[161].number = 1;
        shaparakTable[161].mod1 = 138;
        shaparakTable[191].number = 1;
        shaparakTable[191].mod1 = 140;

        shaparakTable[194].number = 1;
        shaparakTable[194].mod1 = 141;
        shaparakTable[211].number = 2;
        shaparakTable[211].mod1 = 167;
        shaparakTable[211].mod2 = 168;
        shaparakTable[242].number = 1;
        shaparakTable[242].mod1 = 179;
        shaparakTable[198].number = 2;
        shaparakTable[198].mod1 = 143;
        shaparakTable[198].mod2 = 142;
        shaparakTable[141].number = 2;
        shaparakTable[141].mod1 = 156;
        shaparakTable[141].mod2 = 157;
        shaparakTable[204].number = 2;
        shaparakTable[204].mod1 = 154;
        shaparakTable[204].mod2 = 155;
        shaparakTable[205].number = 2;
        shaparakTable[205].mod1 = 158;
        shaparakTable[205].mod2 = 159;
        shaparakTable[206].number = 2;
        shaparakTable[206].mod1 = 160;
        shaparakTable[206].mod2 = 161;

        //all 3-mode alphabet
        shaparakTable[229].number = 3;
        shaparakTable[229].mod1 = 249;
        shaparakTable[229].mod2 = 251;
        shaparakTable[229].mod3 = 250;

        //all 4-mode alphabet
        shaparakTable[218].number = 4;
        shaparakTable[218].mod1 = 225;
        shaparakTable[218].mod2 = 228;
        shaparakTable[218].mod3 = 226;
        shaparakTable[218].mod4 = 227;
        shaparakTable[219].number = 4;
        shaparakTable[219].mod1 = 229;
        shaparakTable[219].mod2 = 232;
        shaparakTable[219].mod3 = 230;
        shaparakTable[219].mod4 = 231;

        shaparakTable[221].number = 2;
        shaparakTable[221].mod1 = 233;
        shaparakTable[221].mod2 = 234;
        shaparakTable[222].number = 2;
        shaparakTable[222].mod1 = 235;
        shaparakTable[222].mod2 = 236;
        shaparakTable[203].number = 2;
        shaparakTable[203].mod1 = 152;
        shaparakTable[203].mod2 = 153;
        shaparakTable[213].number = 2;
        shaparakTable[213].mod1 = 171;
        shaparakTable[213].mod2 = 172;
        shaparakTable[214].number = 2;
        shaparakTable[214].mod1 = 173;
        shaparakTable[214].mod2 = 174;
        shaparakTable[142].number = 1;
        shaparakTable[142].mod1 = 166;


        shaparakTable[144].number = 2;
        shaparakTable[144].mod1 = 239;
        shaparakTable[144].mod2 = 240;

        shaparakTable[223].number = 2;
        shaparakTable[223].mod1 = 237;
        shaparakTable[223].mod2 = 238;

        shaparakTable[186].number = 2;
        shaparakTable[186].mod1 = 237;
        shaparakTable[186].mod2 = 238;

        shaparakTable[152].number = 2;
        shaparakTable[152].mod1 = 237;
        shaparakTable[152].mod2 = 238;

        shaparakTable[227].number = 2;
        shaparakTable[227].mod1 = 244;
        shaparakTable[227].mod2 = 245;

        shaparakTable[228].number = 2;
        shaparakTable[228].mod1 = 246;
        shaparakTable[228].mod2 = 247;

        shaparakTable[202].number = 2;
        shaparakTable[202].mod1 = 150;
        shaparakTable[202].mod2 = 151;


        shaparakTable[199].number = 3;
        shaparakTable[199].mod1 = 144;
        shaparakTable[199].mod2 = 145;
        shaparakTable[199].mod3 = 242;

        shaparakTable[225].number = 2;
        shaparakTable[225].mod1 = 241;
        shaparakTable[225].mod2 = 243;

        shaparakTable[200].number = 2;
        shaparakTable[200].mod2 = 147;
        shaparakTable[200].mod1 = 146;

        shaparakTable[237].number = 3;
        shaparakTable[237].mod1 = 253;
        shaparakTable[237].mod2 = 252;
        shaparakTable[237].mod3 = 254;

        shaparakTable[236].number = 3;
        shaparakTable[236].mod1 = 253;
        shaparakTable[236].mod2 = 252;
        shaparakTable[236].mod3 = 253;

        shaparakTable[67].number = 3;
        shaparakTable[67].mod1 = 253;
        shaparakTable[67].mod2 = 252;
        shaparakTable[67].mod3 = 253;

        shaparakTable[211].number = 2;
        shaparakTable[211].mod1 = 167;
        shaparakTable[211].mod2 = 168;
        shaparakTable[212].number = 2;
        shaparakTable[212].mod1 = 169;
        shaparakTable[212].mod2 = 170;

        shaparakTable[217].number = 1;
        shaparakTable[217].mod1 = 224;
        shaparakTable[216].number = 1;
        shaparakTable[216].mod1 = 175;
        shaparakTable[210].number = 1;
        shaparakTable[210].mod1 = 165;
        shaparakTable[209].number = 1;
        shaparakTable[209].mod1 = 164;
        shaparakTable[208].number = 1;
        shaparakTable[208].mod1 = 163;
        shaparakTable[207].number = 1;
        shaparakTable[207].mod1 = 162;
        shaparakTable[230].number = 1;
        shaparakTable[230].mod1 = 248;
        shaparakTable[129].number = 2;
        shaparakTable[129].mod1 = 148;
        shaparakTable[129].mod2 = 149;
    }

    /**
     * Returns str with str1 inserted at index pos-1, so pos is 1-based. pos must be between 1 and
     * str.length()+1, or StringBuffer.insert throws StringIndexOutOfBoundsException.
     */
    public static String insertAt(String str, String str1, int pos) {
        StringBuffer str2 = new StringBuffer(str);
        str2.insert(pos - 1, str1);
        return str2.toString();
    }

    /**
     * True for 0 (no neighbour), space, '/', '\\', '-', 255, and the codes 194, 199, 207 to 210,
     * 230 and 142. Those codes are what windows1256ToIranSystemCode gives for U+0622, U+0627,
     * U+062F to U+0632, U+0648 and U+0698. The encode methods apply it only to the previous char,
     * to choose between the mod1/mod2 branch and the other branch.
     */
    public static boolean isNeutralCode(int code) {
        return ((code == 47) || (code == 92) ||
                (code == 194) || (code == 32) ||
                (code == 255) || (code == 0) ||
                (code == 199) || (code == 210) ||
                (code == 209) || (code == 208) ||
                (code == 207) || (code == 230) ||
                (code == 142) || (code == 45)
        );
    }


    /**
     * Folds the UTF-16 value of an Arabic-script letter or digit into the code that indexes
     * iranSystemTable; for example, U+0627 (1575) becomes 199. Any value without a case is
     * returned unchanged, so ASCII stays ASCII, and encodeCharAt turns any result of 255 or more
     * into 32. Several letters share a code: 1569 and 1574 give 198, 1577 and 1604 give 225, 1609,
     * 1610 and 1740 give 237, and 1603 and 1705 give 223.
     */
    public static int windows1256ToIranSystemCode(int windows1256Code) {
        switch (windows1256Code) {
            case 1569:
                windows1256Code = 198;
                break; //HAMZE_MADD_MIDLE
            case 1570:
                windows1256Code = 194;
                break; //ALEF_MADD_RIGHT
            case 1574:
                windows1256Code = 198;
                break; //YE

            case 1575:
                windows1256Code = 199;
                break; //ALEF
            case 1576:
                windows1256Code = 200;
                break; //BE
            case 1577:
                windows1256Code = 225;
                break; //YE MIDLE
            case 1578:
                windows1256Code = 202;
                break; //TE
            case 1579:
                windows1256Code = 203;
                break; //SE
            case 1580:
                windows1256Code = 204;
                break; //JIM

            case 1581:
                windows1256Code = 205;
                break; //HE_JIMI
            case 1582:
                windows1256Code = 206;
                break; //KHE
            case 1583:
                windows1256Code = 207;
                break; //DAL
            case 1584:
                windows1256Code = 208;
                break; //ZAL
            case 1585:
                windows1256Code = 209;
                break; //RE

            case 1586:
                windows1256Code = 210;
                break; //ZE
            case 1587:
                windows1256Code = 211;
                break; //SIN
            case 1588:
                windows1256Code = 212;
                break; //SHIN
            case 1589:
                windows1256Code = 213;
                break; //SAD
            case 1590:
                windows1256Code = 214;
                break; //ZAD


            case 1591:
                windows1256Code = 216;
                break; //ZEY
            case 1592:
                windows1256Code = 217;
                break; //ZOY
            case 1593:
                windows1256Code = 218;
                break; //EYN
            case 1594:
                windows1256Code = 219;
                break; //GEYN
            case 1600:
                windows1256Code = 220;
                break; //KASHE

            case 1601:
                windows1256Code = 221;
                break; //FE
            case 1602:
                windows1256Code = 222;
                break; //GAF
            case 1603:
                windows1256Code = 223;
                break; //KAF
            case 1604:
                windows1256Code = 225;
                break; //LAM
            case 1605:
                windows1256Code = 227;
                break; //MIM
            case 1606:
                windows1256Code = 228;
                break; //NOON

            case 1607:
                windows1256Code = 229;
                break; //HE
            case 1608:
                windows1256Code = 230;
                break; //VAV
            case 1609:
                windows1256Code = 237;
                break; //YE CHSP
            case 1610:
                windows1256Code = 237;
                break; //YE DOT
            case 1636:
                // Both 1636 and 1780 fold to '4' (52).
                windows1256Code = 52;
                break; //PERCIAN DH4 num

            // U+06F0 to U+06F9 become the ASCII digits 48 to 57, and iranSystemTable keeps those
            // values as they are.
            case 1776:
                windows1256Code = 48;
                break; //zero
            case 1777:
                windows1256Code = 49;
                break; //one
            case 1778:
                windows1256Code = 50;
                break; //two

            case 1779:
                windows1256Code = 51;
                break; //three

            case 1780:
                windows1256Code = 52;
                break; //four
            case 1781:
                windows1256Code = 53;
                break; //five
            case 1782:
                windows1256Code = 54;
                break; //six
            case 1783:

                windows1256Code = 55;
                break; //seven
            case 1784:
                windows1256Code = 56;
                break; //eight
            case 1785:

                windows1256Code = 57;
                break; //nine
            case 1688:

                windows1256Code = 142;
                break; //ZHE
            case 1662:

                windows1256Code = 129;
                break; //PE
            case 1670:

                windows1256Code = 141;
                break; //CHE
            case 1711:
                windows1256Code = 144;
                break; //GAF VO 2 NOQTE KAM
            case 1548:
                windows1256Code = 161;
                break; //XOD
            case 1740:
                windows1256Code = 237;
                break; //YE DOT FARSI
            case 1705:
                windows1256Code = 223;
                break; //GHAF
        }

        return windows1256Code;
    }

    /**
     * Like windows1256ToIranSystemCode, but it also handles U+0660 to U+0669 and returns 191 for
     * every value without a case. Its result is therefore always a listed code or 191, which keeps
     * every shaparakTable index in range.
     */
    public static int windows1256ToShaparakCode(int windows1256Code) {
        switch (windows1256Code) {
            // Space and ASCII digits are the only values below 128 that keep their code; '.', '-'
            // and Latin letters fall to the default 191.
            case 32:
                return 32; //space
            case 48:
                return 48;
            case 49:
                return 49;
            case 50:
                return 50;
            case 51:
                return 51;
            case 52:
                return 52;
            case 53:
                return 53;
            case 54:
                return 54;
            case 55:
                return 55;
            case 56:
                return 56;
            case 57:
                return 57;
            case 1548:
                return 161; //XOD
            case 1569:
                return 198; //HAMZE_MADD_MIDLE
            case 1570:
                return 194; //ALEF_MADD_RIGHT
            case 1574:
                return 198; //YE

            case 1575:
                return 199; //ALEF
            case 1576:
                return 200; //BE
            case 1577:
                return 225; //YE MIDLE
            case 1578:
                return 202; //TE
            case 1579:
                return 203; //SE
            case 1580:
                return 204; //JIM

            case 1581:
                return 205; //HE_JIMI
            case 1582:
                return 206; //KHE
            case 1583:
                return 207; //DAL
            case 1584:
                return 208; //ZAL
            case 1585:
                return 209; //RE

            case 1586:
                return 210; //ZE
            case 1587:
                return 211; //SIN
            case 1588:
                return 212; //SHIN
            case 1589:
                return 213; //SAD
            case 1590:
                return 214; //ZAD


            case 1591:
                return 216; //ZEY
            case 1592:
                return 217; //ZOY
            case 1593:
                return 218; //EYN
            case 1594:
                return 219; //GEYN
            case 1600:
                return 220; //KASHE

            case 1601:
                return 221; //FE
            case 1602:
                return 222; //GAF
            case 1603:
                return 223; //KAF
            case 1604:
                return 225; //LAM
            case 1605:
                return 227; //MIM
            case 1606:
                return 228; //NOON

            case 1607:
                return 229; //HE
            case 1608:
                return 230; //VAV
            case 1609:
                return 237; //YE CHSP
            case 1610:
                return 237; //YE DOT
            case 1636:
                return 52; //PERCIAN DH4 num

            // Digits from both U+0660 to U+0669 and U+06F0 to U+06F9 fold to ASCII digits, which
            // shaparakTable then encodes as 128 to 137.
            case 1632:
                return 48; //zero

            case 1776:
                return 48; //zero
            case 1633:
                return 49; //one
            case 1777:
                return 49; //one
            case 1634:
                return 50; //two
            case 1778:
                return 50; //two

            case 1635:
                return 51; //three

            case 1779:
                return 51; //three

            case 1780:
                return 52; //four
            case 1637:
                return 53; //five
            case 1781:
                return 53; //five
            case 1638:
                return 54; //six
            case 1782:
                return 54; //six
            case 1639:

                return 55; //seven
            case 1783:

                return 55; //seven
            case 1640:

                return 56; //eight
            case 1784:
                return 56; //eight
            case 1641:

                return 57; //nine
            case 1785:

                return 57; //nine
            case 1688:

                return 142; //ZHE
            case 1662:

                return 129; //PE
            case 1670:

                return 141; //CHE
            case 1711:
                return 144; //GAF VO 2 NOQTE KAM
            case 1740:
                return 237; //YE DOT FARSI

            case 1705:
                return 223; //GHAF

            default:
                // 191 indexes shaparakTable[191], whose single form is 140, so every char without
                // its own case comes out as that glyph.
                return 191;
        }
    }

    /**
     * One table entry. number selects the branch in encodeCharAt and encodeCharAtShaparak, and
     * that branch decides which mod fields are read; the mod fields hold output glyph codes. The
     * table builders write the public fields directly, and the accessors below only get and set
     * them.
     */
    public static class IranSystem {
        public int number;
        public int mod1;
        public int mod2;
        public int mod3;
        public int mod4;
        public int mod5;

        public IranSystem() {
            number = 0;
            mod1 = 0;
            mod2 = 0;
            mod3 = 0;
            mod4 = 0;
            mod5 = 0;
        }

        public int getMod1() {
            return mod1;
        }

        public int getMod2() {
            return mod2;
        }

        public int getMod3() {
            return mod3;
        }

        public int getMod4() {
            return mod4;
        }

        public int getMod5() {
            return mod5;
        }

        public int getNumber() {
            return number;
        }

        public void setMod1(int mod1) {
            this.mod1 = mod1;
        }

        public void setMod2(int mod2) {
            this.mod2 = mod2;
        }

        public void setMod3(int mod3) {
            this.mod3 = mod3;
        }

        public void setMod4(int mod4) {
            this.mod4 = mod4;
        }

        public void setMod5(int mod5) {
            this.mod5 = mod5;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

}
