/*
 * Converts Persian text between Unicode and the single-byte code set the class calls Iran System,
 * in both directions, and adds three small hex helpers. The static initializer fills charTable
 * once, giving each base code between one and four positional output codes.
 * convertWindows1256ToIranSystem passes each character through unicodeToIranCode and then
 * getContextualForm. getContextualForm picks a form from two tests: isNonJoining on the previous
 * neighbour, and whether the next neighbour is a space or the string edge; the results go through
 * insertAt. convertIranSystemToWindows1256 scans a coded string from its end, maps form codes back
 * to characters in the Unicode Arabic block, and joins the collected runs. charTable is public,
 * static and mutable, so any change to it affects every later conversion.
 */
package com.pos.pax.utils;

public class ConvertUtf8 {



    /**
     * Indexed by the base code from unicodeToIranCode, 0 to 254. Each entry says how many forms
     * the code has and which output code each form is. getContextualForm indexes it directly, so
     * it must be filled before any conversion runs.
     */
    public static IranSystem[] charTable;


    static {
        // Runs once when the class loads, so charTable is filled before any static method can read
        // it; calling initTable again rebuilds every entry from scratch.
        initTable();
    }
    /**
     * One charTable entry: number selects which case of getContextualForm's switch applies (1 to
     * 4), and mod1 to mod4 hold the output code for each positional form.
     */
    public static class IranSystem {
        /**
         * Defaults to 0, but initTable sets every entry to at least 1, so getContextualForm's
         * switch always finds a case.
         */
        public int number = 0;
        public int mod1 = 0;
        public int mod2 = 0;
        public int mod3 = 0;
        public int mod4 = 0;
        /**
         * initTable never assigns mod5 and getContextualForm never reads it, so it stays 0.
         */
        public int mod5 = 0;

        /**
         * The accessors expose the same public fields; getContextualForm reads the fields directly
         * rather than through these methods.
         */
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

    /**
     * Builds all 255 entries: first a one-form default for every index, then per-code overrides in
     * sequence. Later assignments win, so an index set twice keeps its last values.
     */
    public static void initTable() {

        // Replaces any earlier table, so entries that callers changed through the public fields
        // are lost on a rebuild.
        charTable = new IranSystem[255];

        // Default is one form that outputs 32, so any base code not overridden below comes out of
        // getContextualForm as a space; for example a tab (9) becomes 32.
        for (int i = 0; i < 255; i++) {
            charTable[i] = new IranSystem();
            charTable[i].number = 1;
            charTable[i].mod1 = 32;
        }

        // Line breaks, space and these punctuation codes map to themselves, so they survive the
        // conversion unchanged.
        charTable[10].number = 1;
        charTable[10].mod1 = 10;

        charTable[13].number = 1;
        charTable[13].mod1 = 13;

        charTable[32].number = 1;
        charTable[32].mod1 = 32;

        charTable[46].number = 1;
        charTable[46].mod1 = 46;

        charTable[47].number = 1;
        charTable[47].mod1 = 47;

        charTable[61].number = 1;
        charTable[61].mod1 = 61;

        charTable[45].number = 1;
        charTable[45].mod1 = 45;

        // ASCII digits map to 128 plus the digit: '9' (57) gives 137, down to '0' (48) giving 128.
        // convertIranSystemToWindows1256 turns 0x80 to 0x89 back into '0' to '9'.
        charTable[57].number = 1;
        charTable[57].mod1 = 137;

        charTable[56].number = 1;
        charTable[56].mod1 = 136;

        charTable[55].number = 1;
        charTable[55].mod1 = 135;

        charTable[54].number = 1;
        charTable[54].mod1 = 134;

        charTable[53].number = 1;
        charTable[53].mod1 = 133;

        charTable[52].number = 1;
        charTable[52].mod1 = 132;

        charTable[51].number = 1;
        charTable[51].mod1 = 131;

        charTable[50].number = 1;
        charTable[50].mod1 = 130;

        charTable[49].number = 1;
        charTable[49].mod1 = 129;

        charTable[48].number = 1;
        charTable[48].mod1 = 128;

        charTable[33].number = 1;  //!
        charTable[33].mod1 = 33;

        charTable[64].number = 1;  //@
        charTable[64].mod1 = 64;

        charTable[35].number = 1;  //#
        charTable[35].mod1 = 35;

        charTable[36].number = 1;
        charTable[36].mod1 = 36;

        charTable[37].number = 1;
        charTable[37].mod1 = 37;

        // 161 is what unicodeToIranCode returns for code point 1548, so that character outputs
        // 138.
        charTable[161].number = 1;
        charTable[161].mod1 = 138;

        charTable[42].number = 1;
        charTable[42].mod1 = 42;

        charTable[43].number = 1; //+
        charTable[43].mod1 = 43;

        // Round brackets are swapped: 41 outputs 40 and 40 outputs 41. The reverse converter swaps
        // them back, turning '(' into ')' plus a space and ')' into '('.
        charTable[41].number = 1;
        charTable[41].mod1 = 40;

        charTable[40].number = 1;
        charTable[40].mod1 = 41;

        charTable[95].number = 1;
        charTable[95].mod1 = 139;

        charTable[58].number = 1;
        charTable[58].mod1 = 58;

        charTable[34].number = 1;
        charTable[34].mod1 = 34;

        charTable[124].number = 1;
        charTable[124].mod1 = 124;

        // Angle brackets are swapped the same way: 60 outputs 62 and 62 outputs 60.
        charTable[60].number = 1;
        charTable[60].mod1 = 62;

        charTable[62].number = 1;
        charTable[62].mod1 = 60;

        charTable[191].number = 1;
        charTable[191].mod1 = 140;

        charTable[44].number = 1; //,
        charTable[44].mod1 = 44;

        // Base 194, which unicodeToIranCode gives for 1570, has the single form 141. isNonJoining
        // also lists 194, so the character after it takes the form it would take after a space.
        charTable[194].number = 1;
        charTable[194].mod1 = 141;

        // Two-form entries: getContextualForm picks mod1 when the next character is a space or the
        // string edge, and mod2 otherwise. For example 211 (from 1587) gives 167 at word end and
        // 168 inside a word.
        charTable[211].number = 2;
        charTable[211].mod1 = 167;
        charTable[211].mod2 = 168;

        charTable[242].number = 1;
        charTable[242].mod1 = 179;

        // Base 198, shared by 1569 and 1574, gives 143 before a space or edge and 142 otherwise.
        charTable[198].number = 2;
        charTable[198].mod1 = 143;
        charTable[198].mod2 = 142;

        charTable[141].number = 2;
        charTable[141].mod1 = 156;
        charTable[141].mod2 = 157;

        charTable[204].number = 2;
        charTable[204].mod1 = 154;
        charTable[204].mod2 = 155;

        charTable[205].number = 2;
        charTable[205].mod1 = 158;
        charTable[205].mod2 = 159;

        charTable[206].number = 2;
        charTable[206].mod1 = 160;
        charTable[206].mod2 = 161;

        // Three forms chosen from both neighbours: 249 before a space or edge, otherwise 251 after
        // a non-joining code and 250 after a joining one.
        charTable[229].number = 3;
        charTable[229].mod1 = 249;
        charTable[229].mod2 = 251;
        charTable[229].mod3 = 250;

        // Four forms, chosen by whether the previous code is non-joining and whether the next is a
        // space or edge: 225 (non-joining, end), 228 (non-joining, more follows), 226 (joining,
        // end), 227 (joining, more follows).
        charTable[218].number = 4;
        charTable[218].mod1 = 225;
        charTable[218].mod2 = 228;
        charTable[218].mod3 = 226;
        charTable[218].mod4 = 227;

        charTable[219].number = 4;
        charTable[219].mod1 = 229;
        charTable[219].mod2 = 232;
        charTable[219].mod3 = 230;
        charTable[219].mod4 = 231;

        charTable[221].number = 2;
        charTable[221].mod1 = 233;
        charTable[221].mod2 = 234;

        charTable[222].number = 2;
        charTable[222].mod1 = 235;
        charTable[222].mod2 = 236;

        charTable[203].number = 2;
        charTable[203].mod1 = 152;
        charTable[203].mod2 = 153;

        charTable[213].number = 2;
        charTable[213].mod1 = 171;
        charTable[213].mod2 = 172;

        charTable[214].number = 2;
        charTable[214].mod1 = 173;
        charTable[214].mod2 = 174;

        charTable[142].number = 1;
        charTable[142].mod1 = 166;

        charTable[144].number = 2;
        charTable[144].mod1 = 239;
        charTable[144].mod2 = 240;

        charTable[223].number = 2;
        charTable[223].mod1 = 237;
        charTable[223].mod2 = 238;

        // Base codes 223, 186 and 152 share one pair of forms. 1603 and 1705 both become 223 in
        // unicodeToIranCode, so they produce identical output.
        charTable[186].number = 2;
        charTable[186].mod1 = 237;
        charTable[186].mod2 = 238;

        charTable[152].number = 2;
        charTable[152].mod1 = 237;
        charTable[152].mod2 = 238;

        charTable[227].number = 2;
        charTable[227].mod1 = 244;
        charTable[227].mod2 = 245;

        charTable[228].number = 2;
        charTable[228].mod1 = 246;
        charTable[228].mod2 = 247;

        charTable[202].number = 2;
        charTable[202].mod1 = 150;
        charTable[202].mod2 = 151;

        // getContextualForm reads only mod1 and mod2 for 199: 144 after a non-joining code and 145
        // after a joining one. The next neighbour does not matter.
        charTable[199].number = 3;
        charTable[199].mod1 = 144;
        charTable[199].mod2 = 145;
        charTable[199].mod3 = 242;

        charTable[225].number = 2;
        charTable[225].mod1 = 241;
        charTable[225].mod2 = 243;

        charTable[200].number = 2;
        charTable[200].mod1 = 146;
        charTable[200].mod2 = 147;

        // For 237 and 236: 253 at word end after a non-joining code, 252 at word end after a
        // joining code, and mod3 when more follows (254 for 237, 253 for 236). unicodeToIranCode
        // sends both 1610 and 1740 to 237.
        charTable[237].number = 3;
        charTable[237].mod1 = 253;
        charTable[237].mod2 = 252;
        charTable[237].mod3 = 254;

        charTable[236].number = 3;
        charTable[236].mod1 = 253;
        charTable[236].mod2 = 252;
        charTable[236].mod3 = 253;

        charTable[67].number = 3;
        charTable[67].mod1 = 253;
        charTable[67].mod2 = 252;
        charTable[67].mod3 = 253;

        charTable[211].number = 2;
        charTable[211].mod1 = 167;
        charTable[211].mod2 = 168;

        charTable[212].number = 2;
        charTable[212].mod1 = 169;
        charTable[212].mod2 = 170;

        charTable[217].number = 1;
        charTable[217].mod1 = 224;

        charTable[216].number = 1;
        charTable[216].mod1 = 175;

        charTable[210].number = 1;
        charTable[210].mod1 = 165;

        charTable[209].number = 1;
        charTable[209].mod1 = 164;

        charTable[208].number = 1;
        charTable[208].mod1 = 163;

        charTable[207].number = 1;
        charTable[207].mod1 = 162;



        charTable[230].number = 1;
        charTable[230].mod1 = 248;

        // Base 129, which unicodeToIranCode gives for 1662, outputs 148 at word end and 149
        // otherwise.
        charTable[129].number = 2;
        charTable[129].mod1 = 148;
        charTable[129].mod2 = 149;


        // 140 maps to itself. unicodeToIranCode gives 140 for any unlisted code point past this
        // table, so such characters come out as 140.
        charTable[140].number = 1;
        charTable[140].mod1 = 140;

        charTable[193].number = 1;
        charTable[193].mod1 = 143;

    }

    /**
     * Scans the padded input from its last character back to index 1 and splits it into runs.
     * Persian/digit runs have their form codes translated to Unicode and appended in scan order,
     * which reverses them. Latin/punctuation runs are rebuilt by prepending, so their stored order
     * is kept. Runs go into ret and are joined at the end; characters in neither class go straight
     * into result. Example: "ab" is padded to " ab "; the trailing space goes to result, "ab" to
     * ret[1], and "ab" is returned.
     */
    public static String convertIranSystemToWindows1256(String prm_str) {
        // ptr walks the padded string backwards; ptr_r is the next free slot in ret and starts at
        // 1, so ret[0] is never filled.
        int ptr = 1, ptr_r = 1;
        String result = "";
        String result_r = "";
        String ret[];
        // Holds the runs at indices 1 to 999, in the order they were found from the end.
        ret = new String[1000];
        String pre_key = "";

        // Padding adds a trailing space, which the first step puts into result, and a leading
        // space at index 0, which the loop never reads because it stops at ptr > 0.
        prm_str = " " + prm_str + " ";
        ptr = prm_str.length() - 1;
        // The input is scanned from its end; each Persian or Latin run is stored in ret
        while (ptr > 0) {
            char l = prm_str.charAt(ptr);

            // Starts a Persian run on a letter form code (0x8D–0xAF, or 0xC7 and above) or on a
            // digit (0x80–0x89 or ASCII '0'–'9').
            if (((l >= 0x8D) && (l <= 0xAF)) || ((l >= 0xE0) && (l <= 0xFE))
                    || ((l >= 0x80) && (l <= 0x89)) || ((l >= 0x30) && (l <= 0x39))
                    || l >= 0xC7
            ) {
                // The run also continues through spaces, ASCII punctuation and 0x8B, so letters,
                // space, letters form one run. It stops at a Latin letter, 0x7F, a control
                // character below 0x20, 0x8A, 0x8C or a code in 0xB0–0xC6.
                while (ptr > 0 && (((l >= 0x8D) && (l <= 0xAF)) || ((l >= 0xE0) && (l <= 0xFE))
                        || ((l >= 0x80) && (l <= 0x89)) || ((l >= 0x30) && (l <= 0x39)) || (l == 0x20)
                        || ((l >= 0x21) && (l <= 0x2F)) || ((l >= 0x3A) && (l <= 0x40))
                        || ((l >= 0x5B) && (l <= 0x60)) || ((l >= 0x7B) && (l <= 0x7E)) || (l == 0x8B)
                        || l >= 0xC7
                )) {
                    // A digit switches to the number loop, which consumes the whole number before
                    // the letter switch below sees the character that ended it.
                    if (((l >= 0x80) && (l <= 0x89)) || ((l >= 0x30) && (l <= 0x39))) {
                        String key = "";
                        // Accepts digits in both forms plus '-', '.', '/', spaces and Latin
                        // letters. Because the scan runs backwards, each accepted symbol is
                        // prepended and the number keeps its stored order. Example: stored 0x81
                        // 0x82 is read as 0x82 then 0x81, giving "2" and then "12".
                        while (ptr > 0 && (((l >= 0x80) && (l <= 0x89)) || ((l >= 0x2D) && (l <= 0x39))
                                || (l == 0x20) || ((l >= 0x61) && (l <= 0x7A))
                                || ((l >= 0x41) && (l <= 0x5A)))) {
                            pre_key = "";
                            switch (l) {
                                case (char) 0x80:
                                case (char) 0x30:
                                    pre_key = "0" + key;
                                    break;

                                case (char) 0x81:
                                case (char) 0x31:
                                    pre_key = "1" + key;
                                    break;

                                case (char) 0x82:
                                case (char) 0x32:
                                    pre_key = "2" + key;
                                    break;

                                case (char) 0x83:
                                case (char) 0x33:
                                    pre_key = "3" + key;
                                    break;

                                case (char) 0x84:
                                case (char) 0x34:
                                    pre_key = "4" + key;
                                    break;

                                case (char) 0x85:
                                case (char) 0x35:
                                    pre_key = "5" + key;
                                    break;

                                case (char) 0x86:
                                case (char) 0x36:
                                    pre_key = "6" + key;
                                    break;

                                case (char) 0x87:
                                case (char) 0x37:
                                    pre_key = "7" + key;
                                    break;

                                case (char) 0x88:
                                case (char) 0x38:
                                    pre_key = "8" + key;
                                    break;

                                case (char) 0x89:
                                case (char) 0x39:
                                    pre_key = "9" + key;
                                    break;
                                case (char) 0x2D:
                                    pre_key = "-" + key;
                                    break;
                                case (char) 0x2E:
                                    pre_key = "." + key;
                                    break;
                                case (char) 0x2F:
                                    pre_key = "/" + key;
                                    break;
                                // Only spaces and Latin letters reach this case: they are kept
                                // in key as they are.
                                default:

                                    pre_key = l + key;
                                    break;
                            }
                            key = pre_key;
                            ptr--;
                            // Reads the next character only while ptr is positive, so the leading
                            // pad at index 0 is never read.
                            if (ptr > 0) {
                                l = prm_str.charAt(ptr);
                            }
                        }
                        // Trimming result_r first drops the space that word-end forms append, so
                        // the number follows the previous letter directly; spaces at the number's
                        // own edges are trimmed too.
                        result_r = result_r.trim() + key.trim();
                    }
                    // After the number loop, l holds the character that stopped it. The switch
                    // below translates it in this same pass, and the decrement at the end of the
                    // iteration then moves past it.
                    if (ptr > 0) {
                        l = prm_str.charAt(ptr);
                        // Maps one form code to Unicode; several form codes for the same letter
                        // give the same code point. Some, such as 0x92, also append a space;
                        // getContextualForm emits 0x92 for base 200 before a space or edge. So
                        // 1576 goes to 200, then to 146 (0x92), and back to U+0628 plus a space,
                        // while 0x93 and 0xC8 give U+0628 alone.
                        switch (l) {
                            case 0x20:
                                result_r += " ";
                                break;
                            case '/':
                                result_r += "/";
                                break;
                            // Brackets are swapped back: '(' appends ')' and ')' appends '('.
                            case '(':
                                result_r += ")";
                                break;
                            case ')':
                                result_r += "(";
                                break;
                            case 0x8B:
                                result_r += "_";
                                break;
                            case 0x8C:
                            case 0x8D:
                                result_r += new Character((char) 0x622).toString();
                                break;
                            case 0x8E:
                            case 0x8F:
                                result_r += new Character((char) 0x626).toString();
                                break;
                            case 0x90:
                            case 0x91:
                            case 0xC7:
                                result_r += new Character((char) 0x627).toString();
                                break;
                            case 0x92:
                                result_r += new Character((char) 0x628).toString() + " ";
                                break;
                            case 0x93:
                            case 0xC8:
                                result_r += new Character((char) 0x628).toString();
                                break;
                            case 0x94:
                                result_r += new Character((char) 0x67E).toString() + " ";
                                break;
                            case 0x95:
                                result_r += new Character((char) 0x67E).toString();
                                break;
                            case 0x96:
                                result_r += new Character((char) 0x62A).toString() + " ";
                                break;
                            case 0x97:
                            case 0xCA:
                                result_r += new Character((char) 0x62A).toString();
                                break;
                            case 0x98:
                                result_r += new Character((char) 0x62B).toString() + " ";
                                break;
                            case 0x99:
                            case 0xCB:
                                result_r += new Character((char) 0x62B).toString();
                                break;
                            case 0x9A:
                                result_r += new Character((char) 0x62C).toString() + " ";
                                break;
                            case 0x9B:
                            case 0xCC:
                                result_r += new Character((char) 0x62C).toString();
                                break;
                            case 0x9C:
                                result_r += new Character((char) 0x686).toString() + " ";
                                break;
                            case 0x9D:
                                result_r += new Character((char) 0x686).toString();
                                break;
                            case 0x9E:
                                result_r += new Character((char) 0x62D).toString() + " ";
                                break;
                            case 0x9F:
                            case 0xCD:
                                result_r += new Character((char) 0x62D).toString();
                                break;
                            case 0xA0:
                                result_r += new Character((char) 0x62E).toString() + " ";
                                break;
                            case 0xA1:
                            case 0xCE:
                                result_r += new Character((char) 0x62E).toString();
                                break;
                            case 0xA2:
                            case 0xCF:
                                result_r += new Character((char) 0x62F).toString();
                                break;
                            case 0xA3:
                            case 0xD0:
                                result_r += new Character((char) 0x630).toString();
                                break;
                            case 0xA4:
                            case 0xD1:
                                result_r += new Character((char) 0x631).toString();
                                break;
                            case 0xA5:
                            case 0xD2:
                                result_r += new Character((char) 0x632).toString();
                                break;
                            case 0xA6:
                                result_r += new Character((char) 0x698).toString();
                                break;
                            case 0xA7:
                                result_r += new Character((char) 0x633).toString() + " ";
                                break;
                            case 0xA8:
                            case 0xD3:
                                result_r += new Character((char) 0x633).toString();
                                break;
                            case 0xA9:
                                result_r += new Character((char) 0x634).toString() + " ";
                                break;
                            case 0xAA:
                            case 0xD4:
                                result_r += new Character((char) 0x634).toString();
                                break;
                            case 0xAB:
                                result_r += new Character((char) 0x635).toString() + " ";
                                break;
                            case 0xAC:
                            case 0xD5:
                                result_r += new Character((char) 0x635).toString();
                                break;
                            case 0xAD:
                                result_r += new Character((char) 0x636).toString() + " ";
                                break;
                            case 0xAE:
                            case 0xD6:
                                result_r += new Character((char) 0x636).toString();
                                break;
                            case 0xAF:
                            case 0xD8:
                                result_r += new Character((char) 0x637).toString();
                                break;
                            case 0xE0:
                                result_r += new Character((char) 0x638).toString();
                                break;
                            case 0xE1:
                            case 0xE2:
                                result_r += new Character((char) 0x639).toString() + " ";
                                break;
                            case 0xE3:
                            case 0xE4:
                                result_r += new Character((char) 0x639).toString();
                                break;
                            case 0xE5:
                            case 0xE6:
                                result_r += new Character((char) 0x63A).toString() + " ";
                                break;
                            case 0xE7:
                            case 0xE8:
                                result_r += new Character((char) 0x63A).toString();
                                break;
                            case 0xE9:
                                result_r += new Character((char) 0x641).toString() + " ";
                                break;
                            case 0xEA:
                                result_r += new Character((char) 0x641).toString();
                                break;
                            case 0xEB:
                                result_r += new Character((char) 0x642).toString() + " ";
                                break;
                            case 0xEC:
                                result_r += new Character((char) 0x642).toString();
                                break;
                            case 0xED:
                                result_r += new Character((char) 0x6A9).toString() + " ";
                                break;
                            case 0xEE:
                                result_r += new Character((char) 0x6A9).toString();
                                break;
                            case 0xEF:
                                result_r += new Character((char) 0x6AF).toString() + " ";
                                break;
                            case 0xF0:
                                result_r += new Character((char) 0x6AF).toString();
                                break;
                            case 0xF1:
                                result_r += new Character((char) 0x644).toString() + " ";
                                break;
                            case 0xF2:
                                result_r += new Character((char) 0x644).toString() + new Character((char) 0x627).toString();
                                break;
                            case 0xF3:
                                result_r += new Character((char) 0x644).toString();
                                break;
                            case 0xF4:
                                result_r += new Character((char) 0x645).toString() + " ";
                                break;
                            case 0xF5:
                                result_r += new Character((char) 0x645).toString();
                                break;
                            case 0xF6:
                                result_r += new Character((char) 0x646).toString() + " ";
                                break;
                            case 0xF7:
                                result_r += new Character((char) 0x646).toString();
                                break;
                            case 0xF8:
                                result_r += new Character((char) 0x648).toString();
                                break;
                            case 0xF9:
                                result_r += new Character((char) 0x647).toString() + " ";
                                break;
                            case 0xFA:
                            case 0xFB:
                                result_r += new Character((char) 0x647).toString();
                                break;
                            case 0xFC:
                            case 0xFD:
                                result_r += new Character((char) 0x64A).toString() + " ";
                                break;
                            case 0xFE:
                                result_r += new Character((char) 0x64A).toString();
                                break;
                            // Punctuation with no case here, such as ',' or ':', is consumed by
                            // the run without producing output.
                            default:
                                break;
                        }
                    }
                    // Steps to the previous character; when ptr reaches 0 both this run and the
                    // outer loop end.
                    ptr--;
                    if (ptr > 0) {
                        l = prm_str.charAt(ptr);
                    }
                }
                // Stores the finished run and clears result_r so the next Persian run starts empty.
                ret[ptr_r] = result_r;
                ++ptr_r;
                result_r = "";

            } else if (((l >= 0x41) && (l <= 0x5A)) || ((l >= 0x61) && (l <= 0x7A)) || l == '/'
                    || ((l >= 0x21) && (l <= 0x2F)) || ((l >= 0x3A) && (l <= 0x40))
                    || ((l >= 0x5B) && (l <= 0x60)) || ((l >= 0x7B) && (l <= 0x7E))) {
                // Entered on a Latin letter or ASCII punctuation. A lone space does not start a
                // run and falls to the else branch.
                String key = "";
                // Collects letters, spaces and ASCII punctuation; 0x80 is left to the digit loop as
                // '0'.
                while (ptr > 0 && (((l >= 0x41) && (l <= 0x5A))
                        || ((l >= 0x61) && (l <= 0x7A)) || (l == 0x20) || (l == '/')
                        || ((l >= 0x21) && (l <= 0x2F)) || ((l >= 0x3A) && (l <= 0x40))
                        || ((l >= 0x5B) && (l <= 0x60)) || ((l >= 0x7B) && (l <= 0x7E)))) {
                    // Prepending while scanning backwards rebuilds the stored order: stored "ab"
                    // is read as 'b' and then 'a', giving "ab".
                    key = (char) l + key;
                    ptr--;
                    if (ptr > 0) {
                        l = prm_str.charAt(ptr);
                    }
                }
                // Stores the Latin run in the next slot; result_r is then cleared so the next
                // Persian run starts from an empty buffer.
                ret[ptr_r] = key;
                ++ptr_r;
                result_r = "";
            } else {
                // Characters in neither class, such as a space or a control character, go straight
                // into result. They land ahead of every run, because runs are appended only after
                // the loop.
                result = result + (char) l;
                ptr--;
            }
        }

        // Runs were collected from the end, so they are appended in reverse order
        int cnt = ptr_r;
        if (cnt >= 0) {
            cnt = cnt - 1;
            // Appends from the highest filled slot down to 1, so the last-found run, the one
            // nearest the start of the input, comes first; ret[0] is skipped.
            while (cnt >= 0) {
                if (cnt > 0) {
                    result = result + ret[cnt];
                }
                cnt--;
            }
        }

        // Trimming removes the pad space that the first scan step put at the front of result.
        String str = result.trim();
        // prm_str was padded, so its space test always passes. Spaces beside a '/' are stripped
        // whenever the input contains '/' and the trimmed result still has an inner space.
        if (prm_str.indexOf("/") != -1 && prm_str.indexOf(" ") != -1 && str.indexOf(" ") != -1) {
            return str.replaceAll(" */ *", "/").trim();
        } else {
            return str.trim();
        }

    }


    /**
     * Converts Unicode text to coded form. Codes 1 to 137 (ASCII, Latin letters, punctuation and
     * digit forms 128–137) keep their left-to-right order within a run. Codes 138 and above, which
     * include every letter form initTable sets, are prepended one by one, reversing them. Null,
     * empty or all-space input returns "".
     */
    public static String convertWindows1256ToIranSystem(String prm_str) {
        if (prm_str != null && !prm_str.trim().equals("")) {
            String s = "";
            int i, counter;

            // counter is the length of the current in-order run at the front of s; 0 means the
            // next low code starts a new run at index 0.
            counter = 0;

            // Padding gives the first and last real characters a space neighbour, so
            // getContextualForm sees a word edge there instead of 0.
            prm_str = " " + prm_str + " ";

            for (i = 0; i < prm_str.length(); i++) {
                int contx = getContextualForm(prm_str, i);

                // 0 < contx < 138 selects Latin letters, ASCII punctuation, space and the digit
                // forms 128–137.
                if (contx < 138 && contx > 0) {
                    ++counter;
                    // insertAt at position counter puts the code at index counter-1, directly
                    // after the previous code of this run, so the run reads in input order.
                    // Example: padded " ab " builds " ", " a", " ab", " ab ".
                    s = insertAt(s, String.valueOf((char) contx), counter);

                    if (counter == 0 && contx == 32) {
                        counter = 0;
                    }
                } else {
                    // simply insert
                    s = (char) contx + s;
                    // Resetting counter makes the next low code start a new run at the very front
                    // of s, ahead of the letters just prepended.
                    counter = 0;
                }

            }

            s = s.trim();

            return s;
        }
        return "";
    }

    // Picks the Iran System glyph form of the char at i from its neighbours
    public static int getContextualForm(String prm_str, int i) {
        // Converts the character, and for non-Latin characters its neighbours, to base codes. A
        // neighbour outside the string counts as 0, which isNonJoining and the end tests treat
        // like a space.
        int curChar, prevChar, nextChar;
        curChar = unicodeToIranCode(prm_str.charAt(i));
        // ASCII letters (65–90 and 97–122) are returned unchanged, without consulting charTable or
        // the neighbours.
        if ((curChar > 64 && curChar < 91) || (curChar > 96 && curChar < 123)) {
            return curChar;
        } else {
            if (i > 0) {
                prevChar = unicodeToIranCode(prm_str.charAt(i - 1));
            } else {
                prevChar = 0;
            }
            if (i < prm_str.length() - 1) {
                nextChar = unicodeToIranCode(prm_str.charAt(i + 1));
            } else {
                nextChar = 0;
            }


            // Dispatches on how many forms the base code has. The neighbours are base codes, not
            // the forms already chosen for them.
            switch (charTable[curChar].number) {
                case 3:
                    // 199 depends only on the previous code: 144 after a non-joining code, 145
                    // otherwise.
                    if (curChar == 199) {
                        if (isNonJoining(prevChar)) {
                            return charTable[curChar].mod1;
                        } else {
                            return charTable[curChar].mod2;
                        }


                    } else if (curChar == 229) {
                        // 229 before a space or edge is always 249; inside a word it gives 251
                        // after a non-joining code and 250 after a joining one.
                        if (isNonJoining(prevChar)) {
                            if (nextChar == 32 || nextChar == 0) {
                                return charTable[curChar].mod1;
                            } else {
                                return charTable[curChar].mod2;
                            }
                        } else {
                            if (nextChar == 32 || nextChar == 0) {
                                return charTable[curChar].mod1;
                            } else {
                                return charTable[curChar].mod3;
                            }
                        }
                    } else if (curChar == 236 || curChar == 237) {
                        // After a non-joining code, 236 and 237 give 253 at word end and mod3
                        // otherwise; after a joining code they give 252 at word end and mod3
                        // otherwise.
                        if (isNonJoining(prevChar)) {
                            if (nextChar == 32 || nextChar == 0) {
                                return charTable[curChar].mod1;
                            } else {
                                return charTable[curChar].mod3;
                            }
                        } else {
                            if (nextChar == 32 || nextChar == 0) {
                                return charTable[curChar].mod2;
                            } else {
                                return charTable[curChar].mod3;
                            }
                        }

                    }
                    // Any other three-form code falls back to its base code.
                    return unicodeToIranCode(prm_str.charAt(i));
                case 4:
                    // Example for base 218 (from 1593): between two spaces it returns 225; after a
                    // joining letter and before another letter it returns 227.
                    if (isNonJoining(prevChar)) {
                        if (nextChar == 32 || nextChar == 0) {
                            return charTable[curChar].mod1;
                        } else {
                            return charTable[curChar].mod2;
                        }
                    } else {
                        if (nextChar == 32 || nextChar == 0) {
                            return charTable[curChar].mod3;
                        } else {
                            return charTable[curChar].mod4;
                        }
                    }
                // Only the next code matters: 200 (from 1576) gives 146 before a space and 147
                // before a letter. A following '.' is not a space, so the inner form is used.
                case 2:
                    if (nextChar == 0 || nextChar == 32) {
                        return charTable[curChar].mod1;
                    } else {
                        return charTable[curChar].mod2;
                    }

                case 1:
                    return charTable[curChar].mod1;
            }
            return unicodeToIranCode(prm_str.charAt(i));
        }
    }

    /**
     * Inserts sub so that it starts at 1-based position index, where 1 means the front.
     * StringBuffer.insert throws if index-1 exceeds the length. The caller stays within range
     * because counter grows by one for each insert into s.
     */
    public static String insertAt(String source, String sub, int index) {
        StringBuffer sb = new StringBuffer(source);
        sb.insert(index - 1, sub);
        return sb.toString();
    }

    // Maps a Unicode code point to its Iran System base code
    public static int unicodeToIranCode(int prm_char) {
        int ret = 0;
        // Several code points share one base code: 1569 and 1574 give 198, 1603 and 1705 give 223,
        // and 1610 and 1740 give 237. getContextualForm then gives each pair identical forms.
        switch (prm_char) {
            case 1569:
                ret = 198; //ء
                break;
            case 1570:
                ret = 194;
                break;
            case 1574:
                ret = 198;
                break;
            case 1575:
                ret = 199;
                break;
            case 1576:
                ret = 200;
                break;
            case 1578:
                ret = 202;
                break;
            case 1579:
                ret = 203;
                break;
            case 1580:
                ret = 204;
                break;
            case 1581:
                ret = 205;
                break;
            case 1582:
                ret = 206;
                break;
            case 1583:
                ret = 207;
                break;
            case 1584:
                ret = 208;
                break;
            case 1585:
                ret = 209;
                break;
            case 1586:
                ret = 210;
                break;
            case 1587:
                ret = 211;
                break;
            case 1588:
                ret = 212;
                break;
            case 1589:
                ret = 213;
                break;
            case 1590:
                ret = 214;
                break;
            case 1591:
                ret = 216;
                break;
            case 1592:
                ret = 217;
                break;
            case 1593:
                ret = 218;
                break;
            case 1594:
                ret = 219;
                break;
            case 1600:
                ret = 220; //ـ
                break;
            case 1601:
                ret = 221;
                break;
            case 1602:
                ret = 222;
                break;
            case 1603:
                ret = 223;
                break;
            case 1604:
                ret = 225;
                break;
            case 1605:
                ret = 227;
                break;
            case 1606:
                ret = 228;
                break;
            case 1607:
                ret = 229;
                break;
            case 1608:
                ret = 230;
                break;
            case 1610:
                ret = 237;
                break;
            case 1705:
                ret = 223;
                break;
            case 1711:
                ret = 144;
                break;
            // 1636 shares base 52 with 1780, so both come out as the digit form 132.
            case 1636:
                ret = 52;
                break;
            case 1670:
                ret = 141;
                break;
            case 1688:
                ret = 142;
                break;
            case 1662:
                ret = 129;
                break;
            case 1548:
                ret = 161;
                break;
            case 1740:
                ret = 237;
                break;
            // Code points 1776 to 1785 map to ASCII '0' to '9' (48–57), which charTable then maps
            // to 128–137; for example 1783 gives 55, then 135.
            case 1776:
                ret = 48;
                break;
            case 1777:
                ret = 49;
                break;
            case 1778:
                ret = 50;
                break;
            case 1779:
                ret = 51;
                break;
            case 1780:
                ret = 52;
                break;
            case 1781:
                ret = 53;
                break;
            case 1782:
                ret = 54;
                break;
            case 1783:
                ret = 55;
                break;
            case 1784:
                ret = 56;
                break;
            case 1785:
                ret = 57;
                break;

            // Unlisted values that charTable holds pass through unchanged, so ASCII reaches it as
            // it is; anything past its end becomes 140.
            default:
                ret = prm_char;
                if (prm_char >= charTable.length) {
                    ret = 140;
                }
                break;
        }
        return ret;
    }
    /**
     * getContextualForm calls this on the previous neighbour's base code; true makes the current
     * code take the form it would take after a space. It covers '/', '\\', space, '-', the edge
     * value 0 and the base codes 142, 194, 199, 207–210 and 230.
     */
    public static boolean isNonJoining(int code) {
        return code == 47 || code == 92 || code == 194 || code == 32 || code == 0 || code == 199 || code == 210 || code == 209 || code == 208 || code == 207 || code == 230 || code == 142 || code == 45;
    }

    /**
     * Writes each char's value as uppercase hex with no padding: 'A' gives "41", '\n' gives "A",
     * and a char above 0xFF gives three or four digits. %H prints the argument's hashCode, which
     * for a Character is its char value.
     */
    public static String decimal2hex(String decimal) {
        char[] chars = decimal.toCharArray();

        StringBuilder hex = new StringBuilder();

        for (char ch : chars) {
            hex.append(String.format("%H", Character.valueOf(ch)));
        }

        return hex.toString();
    }

    /**
     * Reads two hex digits at a time into one char, so it inverts decimal2hex only for chars 0x10
     * to 0xFF; for example "4142" gives "AB". An odd length makes the last substring throw
     * StringIndexOutOfBoundsException, and a non-hex pair throws NumberFormatException.
     */
    public static String hexToChar(String str) {
        StringBuilder output = new StringBuilder();
        for (int i = 0; i < str.length(); i += 2) {
            String hexPair = str.substring(i, i + 2);
            output.append((char) Integer.parseInt(hexPair, 16));
        }
        return output.toString();
    }

    /**
     * Writes each byte as lowercase hex without padding, and negative bytes print as their
     * unsigned value: 10 gives "a" and -1 gives "ff". The output therefore cannot always be split
     * back into bytes.
     */
    public static String toHexString(byte[] ba) {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < ba.length; i++)
            str.append(String.format("%x", ba[i]));
        return str.toString();
    }
}
