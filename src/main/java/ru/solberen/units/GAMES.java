/*
 * Holds the static state that the card-game activity reads and writes directly, and the functions
 * that fill it. Drawing helpers paint into a Bitmap in place and return it. AcRatingDown and
 * AcRatingUp are applied around an account game, and IMEIToCode1 with Cod1ToCode2 derive a device
 * code from getDeviceName and the key expected for it. Every server function goes through PostPHP,
 * which blocks until an answer or a timeout, then parses the lines into these fields and sets
 * WTGood (and ResultPOST for account calls), so callers check those flags right after each call.
 */
package ru.solberen.units;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Shared game state for the card games: the account (cabinet), world top and stats, the
 * licence, and a few drawing and format helpers. Everything is static, as the activity reads
 * and writes these fields directly. Drawing helpers draw in place and return the Bitmap they
 * were given. The server calls are kept together at the end of the class.
 */
public class GAMES {

    // ---------- Account records ----------

    /** Account record. Defaults match the "no account" placeholders of the account form. */
    public static class TDiDUser {
        public String Nick = "";
        public String Pw = "";
        public String EMail = "";
        public String City = "";
        public String Country1 = "";        // readable country name
        public String Country2 = "1-000";   // CountryToN(Country1), "1-000" = none/unknown
        public String Sex = "M";            // "M" or "W"
        public String DateR = "00.00.0000"; // registration date dd.MM.yyyy
        public String R01 = "xxx";
        public String R02 = "xxx";
        public String R03 = "xxx";
        public int R04 = 0;                 // DiDs balance
        public int R05 = 0;
        public int R06 = 0;
    }

    /** One row of the account top 10. Nick "" means an empty row. */
    public static class TDiDTop10 {
        public String Nick = "";
        public String Country = "";
        public String Sex = "";
        public String City = "";
        public double Rating = 0;
    }

    // ---------- Account and cabinet ----------

    public static TDiDUser AcUser = new TDiDUser();
    public static byte AcOpen = 1;              // 1 logged out, 2 logged in, 3 playing on account
    public static boolean AcIsOnDisk = false;   // Nick and Pw stored in prefs "Account"
    public static String AcGameID = "";         // game/table id for the account requests
    public static boolean AcGameOn = false;     // an account game is running
    /**
     * Filled by UsersReadTop10; slot 0 exists only so ranks index directly.
     */
    public static TDiDTop10[] AcTop10 = new TDiDTop10[11]; // ranks 1..10, index 0 unused
    static {
        // Every slot starts as an empty row, so readers never meet null before the first
        // UsersReadTop10.
        for (int i = 0; i < AcTop10.length; i++) AcTop10[i] = new TDiDTop10();
    }

    // Length limits for the account form (CheckSA)
    public static int MaxNick = 16;
    public static int MaxCity = 30;
    public static int MaxPw = 16;
    public static int MinPw = 4;
    public static int MaxMail = 40;
    public static int MaxCountry = 30;

    // ---------- World top, stats, server results ----------

    public static boolean WTGood = false;       // status of the last GAMES server call
    public static String ResultPOST = "";       // status code or payload of the last account call
    public static byte ShowWindows = 2;         // world-top tab: 1 local, 2 world, 3 accounts
    public static byte WTState = 0;             // 0 idle, 1 draw the clock, 2 run the request
    /**
     * These six arrays have 11 slots; ServerReadTop10 fills 1..10 and slot 0 is never written
     * there.
     */
    public static String[] WTNick = {"#", "#", "#", "#", "#", "#", "#", "#", "#", "#", "#"}; // "#" = empty row
    public static String[] WTPlace = {"", "", "", "", "", "", "", "", "", "", ""};
    public static String[] WTR07 = {"", "", "", "", "", "", "", "", "", "", ""};       // sex "M"/"W"
    public static String[] WTCountry = {"", "", "", "", "", "", "", "", "", "", ""};
    public static String[] WTCity = {"", "", "", "", "", "", "", "", "", "", ""};
    public static String[] WTScore = {"", "", "", "", "", "", "", "", "", "", ""};
    public static String WTPlaceX = "-1";       // place of the last sent result, "-1" = not sent
    public static boolean WTAccount = false;    // the result on screen comes from an account session
    /**
     * Slot 0 is never used; ServerReadStat fills 1..4 with world sums, and NullStat clears them.
     */
    public static int[] Stat = new int[5];      // [1..4]: deals, completed session, win, loss
    /**
     * Stat1..Stat3 take launches, installs and likes from ServerReadStat, and Stat4 the name of
     * the last liker.
     */
    public static int Stat1 = 0;
    public static int Stat2 = 0;
    public static int Stat3 = 0;
    public static String Stat4 = "";
    /**
     * ReadLinkWT and ReadLinkStat may replace this with a path the server returns, which then
     * applies to every later call.
     */
    public static String PHPPath = "";          // server path, may be overridden from prefs
    public static String Index = "";            // server script for the account requests

    // ---------- Game identity, set by the activity at start ----------

    public static byte N_G = 0;
    public static byte V_G = 0;
    public static int L_G = 0;
    public static String VGT = "";
    public static byte X_G = 0;
    public static String KeyNews = "";
    public static String ShowAdvKey = "";
    public static boolean ShowAdv = false;      // remote switch for ads
    public static int Price = 0;                // online licence price in DiDs, 0 = not for sale
    public static String LinkPay = "https://example.com/pay";
    public static String LinkYandex = "https://example.com/donate";
    public static byte N_Link = 1;              // 1 or 2, picks the About link
    public static boolean Slow = false;         // "Slow Version": no compass or mouse animation

    // ---------- Licence ----------

    public static String imei = "";             // device identity from getDeviceName()
    public static String DiDKey = "";           // key entered by the user
    public static byte LicStat = 2;             // 0 full, 1 freeware, 2 cannot license, 3 no longer free; never starts at 0
    public static boolean LicOnLine = false;    // online licence bought with DiDs
    public static boolean Demo = true;          // demo mode until the licence says otherwise
    public static String LicKeyY = "";
    public static String LicKeyN = "";

    // ---------- Drawing and format helpers ----------

    /**
     * Like MyWrite of the view, but underlined. Bold default typeface, antialiased. Kak 1-3 treat y
     * as the top of the text, 4-6 as the baseline; 1/4 centre between x1 and x2, 2/5 align left at
     * x1, 3/6 align right at x2. Any other Kak draws nothing. Returns BMIn.
     */
    public static Bitmap MyWriteUL(Bitmap BMIn, String S, int Size, int MyColor, int x1, int x2, int y, byte Kak) {
        if (S == null) return BMIn;
        Canvas c = new Canvas(BMIn);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        paint.setTextSize(Size);
        paint.setColor(MyColor);
        paint.setUnderlineText(true);

        Rect bounds = new Rect(0, 0, 0, 0);
        // Bounds are measured with the same paint, so the offsets below fit this size and
        // typeface.
        paint.getTextBounds(S, 0, S.length(), bounds);

        // Adding the text height to y moves the baseline down so the text's top sits near y;
        // centring uses integer division, e.g. x1 = 0, x2 = 100, width 40 draws from x 30.
        if (Kak == 1) c.drawText(S, x1 + (x2 - x1 - bounds.width()) / 2, y + bounds.height(), paint);
        if (Kak == 2) c.drawText(S, x1, y + bounds.height(), paint);
        if (Kak == 3) c.drawText(S, x2 - bounds.width(), y + bounds.height(), paint);

        // Kak 4-6 use y as the baseline as given, for lining up with other text.
        if (Kak == 4) c.drawText(S, x1 + (x2 - x1 - bounds.width()) / 2, y, paint);
        if (Kak == 5) c.drawText(S, x1, y, paint);
        if (Kak == 6) c.drawText(S, x2 - bounds.width(), y, paint);

        return BMIn;
    }

    /**
     * Fills the rectangle x1,y1 (left, top) - x2,y2 (right, bottom) of BM in place with a
     * left-to-right gradient from rgb1 to rgb2. An empty rectangle draws nothing. Returns BM.
     */
    public static Bitmap Gradient(Bitmap BM, int r1, int g1, int b1, int r2, int g2, int b2, int x1, int y1, int x2, int y2) {
        // The null test and the empty-rectangle tests all return BM unchanged; a rectangle of zero
        // width or height draws nothing.
        if ((BM == null) | (x2 <= x1) | (y2 <= y1)) return BM;
        Canvas c = new Canvas(BM);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        // Both gradient end points share y1, so the colour changes only from left to right; CLAMP
        // holds the end colours beyond x1 and x2.
        paint.setShader(new LinearGradient(x1, y1, x2, y1,
                Color.rgb(r1, g1, b1), Color.rgb(r2, g2, b2), Shader.TileMode.CLAMP));
        c.drawRect(x1, y1, x2, y2, paint);
        return BM;
    }

    /** Rating text with two decimals, e.g. 12.5 gives "12.50". */
    public static String PlusZero2(double R) {
        // Locale.US keeps the dot as the decimal separator whatever the device language; 3.14159
        // gives "3.14".
        return String.format(Locale.US, "%.2f", R);
    }

    /**
     * Country name to the code kept in TDiDUser.Country2: "1-" plus the ISO 3166 numeric code.
     * English or Russian names, any case. Empty or unknown names give "1-000".
     */
    public static String CountryToN(String Country) {
        if (Country == null) return "1-000";
        // Trimming and lowercasing with Locale.ROOT make " Russia " and "РОССИЯ" both match;
        // lowercasing works for Cyrillic too.
        String S = Country.trim().toLowerCase(Locale.ROOT);
        if (S.equals("")) return "1-000";
        // Codes are kept as three-character strings, so leading zeros survive: "armenia" gives
        // "1-051".
        String[][] T = {
            // code, then names
            {"643", "russia", "russian federation", "rf", "россия", "рф"},
            {"840", "usa", "us", "united states", "united states of america", "america", "сша", "америка"},
            {"276", "germany", "deutschland", "германия"},
            {"804", "ukraine", "украина"},
            {"112", "belarus", "byelorussia", "беларусь", "белоруссия"},
            {"398", "kazakhstan", "казахстан"},
            {"826", "uk", "united kingdom", "great britain", "britain", "england", "великобритания", "англия"},
            {"250", "france", "франция"},
            {"380", "italy", "италия"},
            {"724", "spain", "испания"},
            {"616", "poland", "польша"},
            {"124", "canada", "канада"},
            {"376", "israel", "израиль"},
            {"156", "china", "китай"},
            {"392", "japan", "япония"},
            {"528", "netherlands", "holland", "нидерланды", "голландия"},
            {"428", "latvia", "латвия"},
            {"440", "lithuania", "литва"},
            {"233", "estonia", "эстония"},
            {"246", "finland", "финляндия"},
            {"203", "czechia", "czech republic", "чехия"},
            {"498", "moldova", "молдова", "молдавия"},
            {"268", "georgia", "грузия"},
            {"051", "armenia", "армения"},
            {"031", "azerbaijan", "азербайджан"},
            {"860", "uzbekistan", "узбекистан"},
            {"792", "turkey", "turkiye", "турция"}
        };
        // The first row holding the name wins; names are matched whole, so "russia" matches but
        // "russia " after trimming is already "russia".
        for (int i = 0; i < T.length; i++)
            for (int j = 1; j < T[i].length; j++)
                if (S.equals(T[i][j])) return "1-" + T[i][0];
        return "1-000";
    }

    // ---------- Account game rating ----------

    /** Clears Stat[1..4] before a session record is filled. */
    public static void NullStat() {
        // Slot 0 is left as it is; only the four counters are cleared.
        for (int i = 1; i <= 4; i++) Stat[i] = 0;
    }

    /*
     * Rating rule (AcRatingDown / AcRatingUp). Rating is the average score per MaxKons deals (one
     * full session) over all booked deals Kon: Rating = Total * MaxKons / Kon. At the start of a
     * game Kon already includes the MaxNet booked deals, and Down books them as a loss of Crush:
     * Rating' = (Rating * (Kon - MaxNet) / MaxKons - Crush) * MaxKons / Kon. A player who abandons
     * keeps this lower rating. At the end, with the same Kon, Up takes the penalty back and adds
     * the real result Res: Rating'' = Rating' + (Res + Crush) * MaxKons / Kon, which equals
     * (Total + Res) * MaxKons / Kon, the rating obtained by just applying Res. Kon <= 0 or
     * MaxKons <= 0 leaves the rating unchanged.
     */
    public static double AcRatingDown(double Rating, int Kon, byte MaxNet, int Crush, byte MaxKons) {
        if ((Kon <= 0) | (MaxKons <= 0)) return Rating;
        // Kon already holds the MaxNet just-booked deals, so the earlier total is computed over
        // Kon - MaxNet; it is clamped at 0 when MaxNet exceeds Kon.
        int OldKon = Kon - MaxNet;
        if (OldKon < 0) OldKon = 0;
        double Total = Rating * OldKon / MaxKons;
        // Example: Rating 10, Kon 30, MaxNet 10, MaxKons 10, Crush 50 gives Total 10 * 20 / 10 =
        // 20 and a new rating (20 - 50) * 10 / 30 = -10.
        return (Total - Crush) * MaxKons / Kon;
    }

    /** See the rating rule above AcRatingDown. */
    public static double AcRatingUp(double Rating, int Kon, int Res, int Crush, byte MaxKons) {
        if ((Kon <= 0) | (MaxKons <= 0)) return Rating;
        // Continuing the example, Res 40 gives -10 + 90 * 10 / 30 = 20, the same as (20 + 40) * 10
        // / 30; the double cast keeps Res + Crush and the division out of int arithmetic.
        return Rating + ((double) Res + Crush) * MaxKons / Kon;
    }

    // ---------- Licence ----------

    /** Stable device identity from Build, e.g. "Samsung SM-G991B". Never null or empty. */
    public static String getDeviceName() {
        String Man = Build.MANUFACTURER;
        String Mod = Build.MODEL;
        // Build fields are treated as possibly null and trimmed so the result is built from clean
        // parts.
        if (Man == null) Man = "";
        if (Mod == null) Mod = "";
        Man = Man.trim();
        Mod = Mod.trim();
        String S;
        // The model alone is used when it already starts with the manufacturer name, compared
        // without case, so maker "abc" with model "ABC 1" gives "ABC 1", while model "X1" gives
        // "abc X1".
        if (Man.equals("") | Mod.toLowerCase(Locale.ROOT).startsWith(Man.toLowerCase(Locale.ROOT))) S = Mod;
        else S = Man + " " + Mod;
        // The fallback keeps the result non-empty, so IMEIToCode1 always hashes some text.
        if (S.equals("")) S = "Unknown device";
        return S;
    }

    /**
     * Device code shown on the key form: SHA-256 of a fixed salt plus the device identity, first
     * 8 bytes as four groups of uppercase hex (XXXX-XXXX-XXXX-XXXX). Never "" and never the input.
     */
    public static String IMEIToCode1(String IMEI) {
        return Hash("DiD.Code1.v1|", IMEI);
    }

    /**
     * Key expected for a device code: SHA-256 of a different fixed salt plus the code, rendered
     * like IMEIToCode1. Compared with DiDKey by the caller. Never "" and never the input.
     */
    public static String Cod1ToCode2(String Code1) {
        return Hash("DiD.Code2.v1|", Code1);
    }

    private static String Hash(String Salt, String In) {
        // A null input is hashed as an empty string instead of throwing.
        if (In == null) In = "";
        String Src = In, S;
        try {
            do {
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                // The salt is prefixed before hashing, so the two public functions give different
                // codes for the same input.
                byte[] h = md.digest((Salt + Src).getBytes(Charset.forName("UTF-8")));
                StringBuilder sb = new StringBuilder();
                // Only the first 8 of the 32 digest bytes are kept: 16 hex digits, with a dash
                // before bytes 2, 4 and 6, giving 19 characters.
                for (int i = 0; i < 8; i++) {
                    if ((i > 0) & (i % 2 == 0)) sb.append('-');
                    sb.append(String.format(Locale.US, "%02X", h[i] & 0xFF));
                }
                S = sb.toString();
                // If the code ever equals the input, the loop hashes the code again, which is what
                // makes "never the input" hold.
                Src = S;
            } while (S.equals(In));
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is mandatory on every Java and Android platform
            throw new IllegalStateException("SHA-256 unavailable", e);
        }
        return S;
    }

    // === server calls ===

    // Every call below POSTs a form (a = the call's name, plus its values) to PHPPath + Index and
    // waits for the answer: UTF-8 lines, line 1 the status ("0" = done), then one row per line
    // with tab-separated fields. It runs on a worker thread and is joined, so it may be called on
    // the UI thread. Failures and timeouts clear WTGood; nothing here throws.

    /**
     * Sends a=act plus the name/value pairs kv to PHPPath + script and returns the answer's lines.
     * Never null: on no connection, a timeout or an HTTP error it returns {"-"}. Package-private
     * so CARDS0 uses it too.
     */
    static String[] PostPHP(String script, final String act, final String... kv) {
        // The one-slot array carries the worker thread's answer back, as the Runnable can only
        // capture final locals.
        final String[][] out = new String[1][];
        String base = PHPPath == null ? "" : PHPPath; // "" fails at once: no connection
        final String url = (base.length() > 0 && !base.endsWith("/") ? base + "/" : base) + script;
        Thread t = new Thread(new Runnable() {
            public void run() {
                java.net.HttpURLConnection con = null;
                try {
                    StringBuilder sb = new StringBuilder("a=").append(java.net.URLEncoder.encode(act, "UTF-8"));
                    // Values are URL-encoded and null values are sent as empty; names are appended
                    // as given, and an odd last name without a value is dropped.
                    for (int i = 0; i + 1 < kv.length; i += 2)
                        sb.append('&').append(kv[i]).append('=').append(java.net.URLEncoder.encode(kv[i + 1] == null ? "" : kv[i + 1], "UTF-8"));
                    byte[] body = sb.toString().getBytes("UTF-8");
                    con = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                    // A connect timeout of 4 s and a read timeout of 6 s per read stay under the
                    // 12 s join below in the normal case.
                    con.setConnectTimeout(4000);
                    con.setReadTimeout(6000);
                    con.setUseCaches(false);
                    con.setDoOutput(true);
                    con.setRequestMethod("POST");
                    con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    // A fixed length sends the body in one piece with a Content-Length header.
                    con.setFixedLengthStreamingMode(body.length);
                    java.io.OutputStream os = con.getOutputStream();
                    os.write(body);
                    os.close();
                    // Any status but 200 leaves out[0] null, which the caller turns into {"-"}.
                    if (con.getResponseCode() != 200) return;
                    java.io.InputStream is = con.getInputStream();
                    java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
                    byte[] b = new byte[4096];
                    // Reading stops once 262144 bytes or more are buffered, so an answer longer
                    // than that is cut at a chunk boundary.
                    int n;
                    while ((n = is.read(b)) > 0 && bo.size() < 262144) bo.write(b, 0, n);
                    is.close();
                    // The -1 limit keeps trailing empty lines, so a final newline adds an empty
                    // last element instead of shifting fields.
                    out[0] = new String(bo.toByteArray(), "UTF-8").split("\r?\n", -1);
                } catch (Throwable e) {
                } finally {
                    if (con != null) con.disconnect();
                }
            }
        });
        // A daemon thread does not keep the process alive if the join gives up on it.
        t.setDaemon(true);
        t.start();
        try {
            // The caller blocks for at most 12 s; after that, a late answer from the still-running
            // thread is discarded.
            t.join(12000);
        } catch (InterruptedException e) {
            // The interrupt flag is restored for the caller; the thread is then usually still
            // alive, so "-" is returned.
            Thread.currentThread().interrupt();
        }
        // "-" never equals "0", so every caller handles no connection as an ordinary failed
        // status.
        if (t.isAlive() || out[0] == null) return new String[] { "-" };
        return out[0];
    }

    /** Number of results in world table kind (2 local players, 3 accounts); null on failure. */
    public static String ServerReadKols(int kind) {
        String[] r = PostPHP(Index, "ServerReadKols", "t", "" + kind);
        // A done status with no second line also counts as failure.
        WTGood = r[0].equals("0") && r.length > 1;
        return WTGood ? r[1].trim() : null;
    }

    /** Fills WTPlace/WTR07/WTNick/WTCountry/WTCity/WTScore[1..10]; missing rows get nick "#". */
    public static void ServerReadTop10(int kind) {
        String[] r = PostPHP(Index, "ServerReadTop10", "t", "" + kind);
        WTGood = r[0].equals("0");
        // On failure the arrays keep the previous table.
        if (!WTGood) return;
        for (int i = 1; i <= 10; i++) {
            String[] f = (i < r.length ? r[i] : "").split("\t", -1);
            // Fields are place, sex, nick, country, city and score; any line with fewer than six
            // of them becomes an empty row with nick "#".
            boolean row = f.length >= 6;
            WTPlace[i] = row ? f[0] : "";
            WTR07[i] = row ? f[1] : "";
            WTNick[i] = row ? f[2] : "#";
            WTCountry[i] = row ? f[3] : "";
            WTCity[i] = row ? f[4] : "";
            WTScore[i] = row ? f[5] : "";
        }
    }

    /** World statistics: launches, installs, likes, last liker, then the four session sums. */
    public static void ServerReadStat() {
        String[] r = PostPHP(Index, "ServerReadStat");
        boolean ok = false;
        if (r[0].equals("0")) try {
            String[] f = r[1].split("\t", -1);
            // All numbers are parsed into locals before any field is set, so a bad answer leaves
            // all the statistics unchanged; eight fields are required.
            int s1 = Integer.parseInt(f[0]), s2 = Integer.parseInt(f[1]), s3 = Integer.parseInt(f[2]);
            int[] s = new int[5];
            for (int k = 1; k <= 4; k++) s[k] = Integer.parseInt(f[3 + k]);
            Stat1 = s1;
            Stat2 = s2;
            Stat3 = s3;
            // Field 3 is text, the last liker's name; fields 4..7 become Stat[1..4].
            Stat4 = f[3];
            for (int k = 1; k <= 4; k++) Stat[k] = s[k];
            ok = true;
        } catch (RuntimeException e) {
        }
        WTGood = ok;
    }

    /** Sends a local player's result; returns its place in the table ("No Connect" on failure). */
    public static String ServerWriteRes(String nick, String country, String city, String sex, int score, String r1, String r2) {
        return WriteRes("ServerWriteRes", nick, country, city, sex, score, r1, r2);
    }

    /** The same for an account session's result (the account table). */
    public static String ServerWriteResAc(String nick, String country, String city, String sex, int score, String r1, String r2) {
        return WriteRes("ServerWriteResAc", nick, country, city, sex, score, r1, r2);
    }

    private static String WriteRes(String act, String nick, String country, String city, String sex, int score, String r1, String r2) {
        String[] r = PostPHP(Index, act, "nick", nick, "country", country, "city", city, "sex", sex, "score", "" + score, "r1", r1, "r2", r2);
        String place = null;
        if (r[0].equals("0")) try {
            place = "" + Integer.parseInt(r[1].split("\t", -1)[0].trim());
        } catch (RuntimeException e) {
        }
        WTGood = place != null;
        return WTGood ? place : "No Connect";
    }

    /** Counts a launch (a) and, when b is 1, a new install. */
    public static void ServerWriteStat1(int a, int b) {
        // The counts are sent as decimal text, with no check of a or b here.
        WTGood = PostPHP(Index, "ServerWriteStat1", "n", "" + a, "nw", "" + b)[0].equals("0");
    }

    /** Counts a "Like" (a) by name. */
    public static void ServerWriteStat2(int a, String name) {
        WTGood = PostPHP(Index, "ServerWriteStat2", "n", "" + a, "name", name)[0].equals("0");
    }

    /** Adds one session's stat[1..4] (deals, completed session, win, loss) to the world sums. */
    public static void ServerWriteStat3(int[] stat) {
        String[] v = new String[8];
        for (int k = 1; k <= 4; k++) {
            v[2 * k - 2] = "s" + k;
            // A null stat or one shorter than five slots sends 0 for the missing counters.
            v[2 * k - 1] = "" + (stat != null && stat.length > k ? stat[k] : 0);
        }
        WTGood = PostPHP(Index, "ServerWriteStat3", v)[0].equals("0");
    }

    /** Creates account u. ResultPOST "0" created, "1" nick taken, "2" failed (also no connection). */
    public static void UsersCreateAc(TDiDUser u) {
        // A null user makes no request and ends as "2".
        String[] r = u == null ? new String[] { "-" } : PostPHP(Index, "UsersCreateAc", "nick", u.Nick, "pw", u.Pw, "email", u.EMail,
                "city", u.City, "country1", u.Country1, "country2", u.Country2, "sex", u.Sex, "dater", u.DateR,
                "r01", u.R01, "r02", u.R02, "r03", u.R03, "r04", "" + u.R04, "r05", "" + u.R05, "r06", "" + u.R06);
        // Statuses other than "0" and "1", including "-" from PostPHP, collapse to "2".
        ResultPOST = r[0].equals("0") || r[0].equals("1") ? r[0] : "2";
        WTGood = ResultPOST.equals("0");
    }

    /** Logs in. ResultPOST "0" ok (AcUser filled, R04 = DiDs), "1" wrong nick/password, "2" failed. */
    public static void UsersReadAc(String nick, String pw) {
        String[] r = PostPHP(Index, "UsersReadAc", "nick", nick, "pw", pw);
        // Status "1" is kept as wrong nick or password; anything else starts as "2" until the row
        // below parses.
        String res = r[0].equals("1") ? "1" : "2";
        if (r[0].equals("0")) try {
            String[] f = r[1].split("\t", -1);
            // The three numbers are parsed before AcUser is touched, so a short or bad row leaves
            // AcUser as it was; twelve fields are required.
            int r04 = Integer.parseInt(f[9]), r05 = Integer.parseInt(f[10]), r06 = Integer.parseInt(f[11]);
            // Nick and password come from the arguments, not from the answer.
            AcUser.Nick = nick;
            AcUser.Pw = pw;
            AcUser.EMail = f[0];
            AcUser.City = f[1];
            AcUser.Country1 = f[2];
            AcUser.Country2 = f[3];
            AcUser.Sex = f[4];
            AcUser.DateR = f[5];
            AcUser.R01 = f[6];
            AcUser.R02 = f[7];
            AcUser.R03 = f[8];
            AcUser.R04 = r04;
            AcUser.R05 = r05;
            AcUser.R06 = r06;
            res = "0";
        } catch (RuntimeException e) {
        }
        ResultPOST = res;
        WTGood = res.equals("0");
    }

    /** Number of registered accounts; null on failure. */
    public static String UsersReadKolAc() {
        String[] r = PostPHP(Index, "UsersReadKolAc");
        WTGood = r[0].equals("0") && r.length > 1;
        return WTGood ? r[1].trim() : null;
    }

    /** Puts AcUser's DiDs balance into ResultPOST as a decimal integer. */
    public static void UsersReadDiDs() {
        String[] r = PostPHP(Index, "UsersReadDiDs", "nick", AcUser.Nick, "pw", AcUser.Pw);
        boolean ok = false;
        if (r[0].equals("0")) try {
            // On failure ResultPOST keeps its previous value, so callers must check WTGood first.
            ResultPOST = "" + Integer.parseInt(r[1].trim());
            ok = true;
        } catch (RuntimeException e) {
        }
        WTGood = ok;
    }

    /** Adds delta (may be negative) to AcUser's DiDs balance on the server. */
    public static void UsersSaveDiDs(int delta) {
        // Only the change is sent; the server applies it to the balance.
        WTGood = PostPHP(Index, "UsersSaveDiDs", "nick", AcUser.Nick, "pw", AcUser.Pw, "d", "" + delta)[0].equals("0");
    }

    /** AcUser's licence string for games 1..80 (first80) or 81..160, 'Y' = owned. Never null. */
    public static String UsersReadLics(boolean first80) {
        String[] r = PostPHP(Index, "UsersReadLics", "nick", AcUser.Nick, "pw", AcUser.Pw, "h", first80 ? "1" : "2");
        WTGood = r[0].equals("0") && r.length > 1;
        // Failure returns "", which IsOnLineLic rejects by its length check.
        return WTGood ? r[1].trim() : "";
    }

    /** Stores AcUser's licence string L for games 1..80 (first80) or 81..160. */
    public static void UsersSaveLics(String L, boolean first80) {
        WTGood = PostPHP(Index, "UsersSaveLics", "nick", AcUser.Nick, "pw", AcUser.Pw, "h", first80 ? "1" : "2", "l", L)[0].equals("0");
    }

    /** Whether game nG (1..160) is marked 'Y' in AcUser's licence string; false on failure. */
    public static boolean IsOnLineLic(int nG, boolean first80) {
        String L = UsersReadLics(first80);
        // The string must hold at least 80 characters; a failed read or an nG outside 1..160 gives
        // false.
        if (!WTGood || L.length() < 80 || nG < 1 || nG > 160) return false;
        // The index comes from nG alone, so first80 has to pick the half that holds nG: nG 85
        // checks position 4 of the second string.
        int i = nG <= 80 ? nG - 1 : nG - 81;
        return L.charAt(i) == 'Y';
    }

    /** The place of rating among the accounts' records for gameId, as an integer String; "-" on failure. */
    public static String UsersReadPlace(double rating, String gameId) {
        // The rating goes as Double.toString text, e.g. "12.5".
        String[] r = PostPHP(Index, "UsersReadPlace", "gid", gameId, "rating", "" + rating);
        String place = "-";
        boolean ok = false;
        if (r[0].equals("0")) try {
            place = "" + Integer.parseInt(r[1].trim());
            ok = true;
        } catch (RuntimeException e) {
        }
        WTGood = ok;
        return place;
    }

    /** Fills AcTop10[1..10] with the best ratings for gameId; ranks without a player get Nick "". */
    public static void UsersReadTop10(String gameId) {
        String[] r = PostPHP(Index, "UsersReadTop10", "gid", gameId);
        boolean ok = r[0].equals("0");
        // On failure the loop does not run and AcTop10 keeps the previous table.
        for (int i = 1; i <= 10 && ok; i++) {
            TDiDTop10 t = new TDiDTop10();
            String[] f = (i < r.length ? r[i] : "").split("\t", -1);
            // A row needs five fields and a parseable rating in field 4; otherwise the rank stays
            // an empty row with Nick "".
            if (f.length >= 5) try {
                t.Rating = Double.parseDouble(f[4]);
                t.Nick = f[0];
                t.Country = f[1];
                t.Sex = f[2];
                t.City = f[3];
            } catch (RuntimeException e) {
            }
            // Each rank gets a fresh object, so no data from an earlier read survives in a row.
            AcTop10[i] = t;
        }
        WTGood = ok;
    }

    /** Asks where the world-top requests go; a returned http(s) path replaces PHPPath. */
    public static void ReadLinkWT() {
        ReadLink("ReadLinkWT");
    }

    /** Asks where the statistics requests go; a returned http(s) path replaces PHPPath. */
    public static void ReadLinkStat() {
        ReadLink("ReadLinkStat");
    }

    private static void ReadLink(String act) {
        String[] r = PostPHP(Index, act);
        WTGood = r[0].equals("0") && r.length > 1;
        // Only an http or https answer replaces PHPPath; any other answer leaves the path alone,
        // even though WTGood is true.
        if (WTGood && (r[1].startsWith("http://") || r[1].startsWith("https://"))) PHPPath = r[1].trim();
    }

    /** Reads the remote ads switch for ShowAdvKey into ShowAdv (false unless the server says "1"). */
    public static void ReadShowAdv() {
        String[] r = PostPHP(Index, "ReadShowAdv", "key", ShowAdvKey);
        WTGood = r[0].equals("0") && r.length > 1;
        // Only "1" turns ads on; on failure ShowAdv keeps its previous value.
        if (WTGood) ShowAdv = r[1].trim().equals("1");
    }

    /** Reads the online licence price (DiDs) and the pay and thanks links for KeyNews. */
    public static void ReadPay() {
        String[] r = PostPHP(Index, "ReadPay", "key", KeyNews);
        boolean ok = false;
        if (r[0].equals("0")) try {
            String[] f = r[1].split("\t", -1);
            // Three fields are needed; Price is assigned only after all three have been read,
            // while each link is replaced only when it starts with "http".
            int p = Integer.parseInt(f[0].trim());
            if (f[1].startsWith("http")) LinkPay = f[1];
            if (f[2].startsWith("http")) LinkYandex = f[2];
            Price = p;
            ok = true;
        } catch (RuntimeException e) {
        }
        WTGood = ok;
    }

    /** LicStat from the server's answer: LicKeyY 1 (freeware), LicKeyN 3 (no longer), else 2. Never 0. */
    public static void ReadDemo() {
        String[] r = PostPHP(Index, "ReadDemo", "y", LicKeyY, "n", LicKeyN);
        WTGood = r[0].equals("0") && r.length > 1;
        String a = WTGood ? r[1].trim() : null;
        // LicStat is reset to 2 before comparing, so any failure or unmatched answer leaves 2, and
        // 0 is never set here; LicKeyY is tested first.
        LicStat = 2;
        if (a != null && a.equals(LicKeyY)) LicStat = 1;
        else if (a != null && a.equals(LicKeyN)) LicStat = 3;
    }
}
