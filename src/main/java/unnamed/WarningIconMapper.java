/*
 * Turns a warning code string into a drawable resource id by normalizing it with
 * StringHelper.normalize and matching the result exactly against fixed three-digit codes in a
 * string switch. Codes 101 to 121 map to individually named warning_ drawables, while 201 to 246
 * and most of 301 to 327 map to gba_warning_ drawables carrying the same number.
 */
package unnamed;

import hko.CalleVo_v1_0.R;

/*
    Maps warning codes to their corresponding icon drawables; unknown codes map to 0.
*/
public abstract class WarningIconMapper {

    /**
     * Callers can test the result against 0, which no generated resource id takes, to tell an
     * unmatched code from an icon.
     */
    public static int getWarningIconRes(String code) {

        // Matching is on the normalized string, so the raw input need not equal a listed literal;
        // if normalize returns null, the string switch throws NullPointerException instead of
        // reaching the default.
        switch (StringHelper.normalize(code)) {
            // For example "101" returns R.drawable.warning_vhot; drawable names in this series
            // carry no number, so the mapping is known only from each case line.
            case "101":
                return R.drawable.warning_vhot;
            case "102":
                return R.drawable.warning_raina;
            case "103":
                return R.drawable.warning_rainr;
            case "104":
                return R.drawable.warning_rainb;
            // Cases 105 to 112 cover the warning_tc drawables in order: 105 gives tc1, 106 tc3,
            // 107 to 110 the four tc8 variants, 111 tc9 and 112 tc10.
            case "105":
                return R.drawable.warning_tc1;
            case "106":
                return R.drawable.warning_tc3;
            case "107":
                return R.drawable.warning_tc8se;
            case "108":
                return R.drawable.warning_tc8sw;
            case "109":
                return R.drawable.warning_tc8ne;
            case "110":
                return R.drawable.warning_tc8nw;
            case "111":
                return R.drawable.warning_tc9;
            case "112":
                return R.drawable.warning_tc10;
            case "113":
                return R.drawable.warning_ts;
            case "114":
                return R.drawable.warning_ntfl;
            case "115":
                return R.drawable.warning_landslip;
            case "116":
                return R.drawable.warning_cold;
            case "117":
                return R.drawable.warning_sms;
            case "118":
                return R.drawable.warning_frost;
            case "119":
                return R.drawable.warning_firer;
            case "120":
                return R.drawable.warning_firey;
            // "121" ends the named series; "122" and every other code up to "200" fall to the
            // default 0.
            case "121":
                return R.drawable.warning_tsunami_warn;
            // From here the name is gba_warning_ plus the code itself, so "215" returns
            // R.drawable.gba_warning_215; this series stops at 246, so "247" gives 0.
            case "201":
                return R.drawable.gba_warning_201;
            case "202":
                return R.drawable.gba_warning_202;
            case "203":
                return R.drawable.gba_warning_203;
            case "204":
                return R.drawable.gba_warning_204;
            case "205":
                return R.drawable.gba_warning_205;
            case "206":
                return R.drawable.gba_warning_206;
            case "207":
                return R.drawable.gba_warning_207;
            case "208":
                return R.drawable.gba_warning_208;
            case "209":
                return R.drawable.gba_warning_209;
            case "210":
                return R.drawable.gba_warning_210;
            // Codes match only as exact strings: an input such as "0211" reaches this case only if
            // normalize turns it into "211".
            case "211":
                return R.drawable.gba_warning_211;
            case "212":
                return R.drawable.gba_warning_212;
            case "213":
                return R.drawable.gba_warning_213;
            case "214":
                return R.drawable.gba_warning_214;
            case "215":
                return R.drawable.gba_warning_215;
            case "216":
                return R.drawable.gba_warning_216;
            case "217":
                return R.drawable.gba_warning_217;
            case "218":
                return R.drawable.gba_warning_218;
            case "219":
                return R.drawable.gba_warning_219;
            case "220":
                return R.drawable.gba_warning_220;
            case "221":
                return R.drawable.gba_warning_221;
            case "222":
                return R.drawable.gba_warning_222;
            case "223":
                return R.drawable.gba_warning_223;
            case "224":
                return R.drawable.gba_warning_224;
            case "225":
                return R.drawable.gba_warning_225;
            case "226":
                return R.drawable.gba_warning_226;
            case "227":
                return R.drawable.gba_warning_227;
            case "228":
                return R.drawable.gba_warning_228;
            case "229":
                return R.drawable.gba_warning_229;
            case "230":
                return R.drawable.gba_warning_230;
            case "231":
                return R.drawable.gba_warning_231;
            case "232":
                return R.drawable.gba_warning_232;
            case "233":
                return R.drawable.gba_warning_233;
            case "234":
                return R.drawable.gba_warning_234;
            case "235":
                return R.drawable.gba_warning_235;
            case "236":
                return R.drawable.gba_warning_236;
            case "237":
                return R.drawable.gba_warning_237;
            case "238":
                return R.drawable.gba_warning_238;
            case "239":
                return R.drawable.gba_warning_239;
            case "240":
                return R.drawable.gba_warning_240;
            case "241":
                return R.drawable.gba_warning_241;
            case "242":
                return R.drawable.gba_warning_242;
            case "243":
                return R.drawable.gba_warning_243;
            case "244":
                return R.drawable.gba_warning_244;
            case "245":
                return R.drawable.gba_warning_245;
            case "246":
                return R.drawable.gba_warning_246;
            // A second gba series starts at 301 under the same naming rule; for example "305"
            // returns R.drawable.gba_warning_305.
            case "301":
                return R.drawable.gba_warning_301;
            case "302":
                return R.drawable.gba_warning_302;
            case "303":
                return R.drawable.gba_warning_303;
            case "304":
                return R.drawable.gba_warning_304;
            case "305":
                return R.drawable.gba_warning_305;
            case "306":
                return R.drawable.gba_warning_306;
            case "307":
                return R.drawable.gba_warning_307;
            // There is no case for "308", so that code yields 0 like any unlisted code, while
            // "309" resumes the series.
            case "309":
                return R.drawable.gba_warning_309;
            case "310":
                return R.drawable.gba_warning_310;
            case "311":
                return R.drawable.gba_warning_311;
            case "312":
                return R.drawable.gba_warning_312;
            case "313":
                return R.drawable.gba_warning_313;
            case "314":
                return R.drawable.gba_warning_314;
            case "315":
                return R.drawable.gba_warning_315;
            case "316":
                return R.drawable.gba_warning_316;
            case "317":
                return R.drawable.gba_warning_317;
            case "318":
                return R.drawable.gba_warning_318;
            case "319":
                return R.drawable.gba_warning_319;
            case "320":
                return R.drawable.gba_warning_320;
            case "321":
                return R.drawable.gba_warning_321;
            case "322":
                return R.drawable.gba_warning_322;
            case "323":
                return R.drawable.gba_warning_323;
            case "324":
                return R.drawable.gba_warning_324;
            case "325":
                return R.drawable.gba_warning_325;
            case "326":
                return R.drawable.gba_warning_326;
            // "327" is the highest code with an icon; anything above it, such as "328", returns 0.
            case "327":
                return R.drawable.gba_warning_327;
            // Returning 0 rather than throwing means an unmatched non-null code never raises an
            // exception here.
            default:
                return 0;
        }
    }
}
