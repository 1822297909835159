/*
 * Supplies string keys to the rest of the package: a block of compile-time literals, plus 105
 * public fields that the static initializer fills by XOR-decoding fixed slices of a single char
 * table. Class initialization runs loadCharTable first, which sets s_charTable and s_xorKey, then
 * calls decodeString once per slice with a length, a per-string char and an offset, interning each
 * result. AD_TYPE is then copied from one decoded field, and a parity test on branchSeed runs
 * last. branchSeed steers branches in both decodeString and the initializer, and both write
 * branchState; an exception thrown during any of this fails class initialization.
 */
package com.dralatec.traceback.ads;

import java.nio.ByteBuffer;

public final class StringTable {
    // Named keys that the table does not hold: new code, plain literals.
    public static final String ACTIVITY_CREATED = "activity_created";
    /**
     * These literals are compile-time constants, so javac copies their values into the classes
     * that use them; changing one needs those callers recompiled, and reading one does not trigger
     * this class's initialization.
     */
    public static final String ACTIVITY_DESTROYED = "activity_destroyed";
    public static final String ACTIVITY_PAUSED = "activity_paused";
    public static final String ACTIVITY_RESUMED = "activity_resumed";
    public static final String ACTIVITY_SAVE_INSTANCE_STATE = "activity_save_instance_state";
    public static final String ACTIVITY_STARTED = "activity_started";
    public static final String ACTIVITY_STOPPED = "activity_stopped";
    /**
     * A blank final, not a compile-time constant, so callers read it at run time after class
     * initialization; the static block must assign it exactly once, and it can only do so after
     * encodedString44 has been decoded.
     */
    public static final String AD_TYPE; // = EventKeys.AD_TYPE, set once the table is decoded
    public static final String APP_RETURNED_TO_FOREGROUND = "app_returned_to_foreground";
    public static final String APP_SENT_TO_BACKGROUND = "app_sent_to_background";
    public static final String EVENT_AD_BUFFERING = "event_ad_buffering";
    public static final String EVENT_AD_CANCELLED = "event_ad_cancelled";
    public static final String EVENT_AD_CLICKED = "event_ad_clicked";
    public static final String EVENT_AD_CLOSED = "event_ad_closed";
    public static final String EVENT_AD_COMPLETED = "event_ad_completed";
    public static final String EVENT_AD_CUSTOM_C = "event_ad_custom_c";
    public static final String EVENT_AD_DISPLAYED = "event_ad_displayed";
    public static final String EVENT_AD_ERROR = "event_ad_error";
    public static final String EVENT_AD_EXPIRED = "event_ad_expired";
    public static final String EVENT_AD_FINISHED = "event_ad_finished";
    public static final String EVENT_AD_HIDDEN = "event_ad_hidden";
    public static final String EVENT_AD_INVALID = "event_ad_invalid";
    public static final String EVENT_AD_LOADED = "event_ad_loaded";
    public static final String EVENT_AD_LOAD_REQUESTED = "event_ad_load_requested";
    public static final String EVENT_AD_MEASURED = "event_ad_measured";
    public static final String EVENT_AD_PAUSED = "event_ad_paused";
    public static final String EVENT_AD_PLAYBACK_ENDED = "event_ad_playback_ended";
    public static final String EVENT_AD_PRESSED = "event_ad_pressed";
    public static final String EVENT_AD_PROGRESS = "event_ad_progress";
    public static final String EVENT_AD_READY = "event_ad_ready";
    public static final String EVENT_AD_RELOADED = "event_ad_reloaded";
    public static final String EVENT_AD_REPLAYED = "event_ad_replayed";
    public static final String EVENT_AD_RESUMED = "event_ad_resumed";
    public static final String EVENT_AD_RETRY = "event_ad_retry";
    public static final String EVENT_AD_SKIPPED = "event_ad_skipped";
    public static final String EVENT_AD_STARTED = "event_ad_started";
    public static final String EVENT_AD_TAPPED = "event_ad_tapped";
    public static final String EVENT_AD_VIEWABLE = "event_ad_viewable";
    public static final String EVENT_AD_VISIBLE = "event_ad_visible";
    public static final String EVENT_RESET_TIMESTAMP = "event_reset_timestamp";
    public static final String EXTRA_KEY_1 = "extra_key_1";
    public static final String EXTRA_KEY_2 = "extra_key_2";
    public static final String ID_KEY_1 = "id_key_1";
    public static final String ID_KEY_2 = "id_key_2";
    public static final String ID_KEY_3 = "id_key_3";
    public static final String ID_KEY_4 = "id_key_4";
    public static final String ID_KEY_5 = "id_key_5";
    public static final String ID_KEY_6 = "id_key_6";
    public static final String ID_KEY_7 = "id_key_7";
    public static final String KEYS_CONFIG = "keys_config";
    public static final String KEY_APP_KEY = "key_app_key";
    public static final String KEY_APP_SECRET = "key_app_secret";
    public static final String KEY_SDK_VERSION = "key_sdk_version";
    public static final String QUERY_PARAMS_CONFIG = "query_params_config";
    public static final String RECEIVED_EVENT = "received_event";
    public static final String REGEX_CONFIG = "regex_config";
    public static final String payloadExtraKey = "payload";
    public static final String argExtraPrefix = "arg";

    /**
     * Each of these public, non-final fields is null until its decodeString call in the static
     * block runs; other classes only see them after initialization completes, so they observe the
     * decoded values.
     */
    public static String encodedString01;

    public static String encodedString02;

    public static String encodedString03;

    public static String encodedString04;

    public static String encodedString05;

    public static String encodedString06;

    public static String encodedString07;

    public static String encodedString08;

    public static String encodedString09;

    public static String encodedString10;

    public static String encodedString11;

    public static String encodedString12;

    public static String encodedString13;

    public static String encodedString14;

    public static String encodedString15;

    public static String encodedString16;

    public static String encodedString17;

    public static String encodedString18;

    public static String encodedString19;

    public static String encodedString20;

    public static String encodedString21;

    public static String encodedString22;

    public static String encodedString23;

    public static String encodedString24;

    public static String encodedString25;

    public static String encodedString26;

    public static String encodedString27;

    public static String encodedString28;

    public static String encodedString29;

    public static String encodedString30;

    public static String encodedString31;

    public static String encodedString32;

    public static String encodedString33;

    public static String encodedString34;

    public static String encodedString35;

    public static String encodedString36;

    public static String encodedString37;

    public static String encodedString38;

    public static String encodedString39;

    public static String encodedString40;

    public static String encodedString41;

    public static String encodedString42;

    public static String encodedString43;

    public static String encodedString44;

    public static String encodedString45;

    public static String encodedString46;

    public static String encodedString47;

    public static String encodedString48;

    public static String encodedString49;

    public static String encodedString50;

    public static String encodedString51;

    public static String encodedString52;

    public static String encodedString53;

    public static String encodedString54;

    public static String encodedString55;

    public static String encodedString56;

    public static String encodedString57;

    public static String encodedString58;

    public static String encodedString59;

    public static String encodedString60;

    public static String encodedString61;

    public static String encodedString62;

    public static String encodedString63;

    public static String encodedString64;

    public static String encodedString65;

    public static String encodedString66;

    public static String encodedString67;

    public static String encodedString68;

    public static String encodedString69;

    public static String encodedString70;

    public static String encodedString71;

    public static String encodedString72;

    public static String encodedString73;

    public static String encodedString74;

    public static String encodedString75;

    public static String encodedString76;

    public static String encodedString77;

    public static String encodedString78;

    public static String encodedString79;

    public static String encodedString80;

    public static String encodedString81;

    public static String encodedString82;

    public static String encodedString83;

    public static String encodedString84;

    public static String encodedString85;

    public static String encodedString86;

    public static String encodedString87;

    public static String encodedString88;

    public static String encodedString89;

    public static String encodedString90;

    public static String encodedString91;

    public static String encodedString92;

    public static String encodedString93;

    public static String encodedString94;

    public static String encodedString95;

    public static String encodedString96;

    public static String encodedString97;

    public static String encodedString98;

    public static String encodedString99;

    public static String encodedString100;

    public static String encodedString101;

    public static String encodedString102;

    public static String encodedString103;

    public static String encodedString104;

    public static String encodedString105;

    /**
     * Takes counter % 128 from decodeString and the static block; with branchSeed at 1 it is last
     * set to 44, the value the static block computes at its end.
     */
    private static int branchState = 0;

    // Decodes "index" chars of the table starting at "plus", each XORed with the position-scaled key and "n".
    private static String decodeString(int index, char n, int plus) {
        char[] decoded = new char[index];
        // With branchSeed at 1 this is 56, so branchState becomes 56 before the loop.
        int counter = branchSeed + 55;
        branchState = counter % 128;
        int parity = counter % 2;
        int i = 0;
        // The ternary yields 70 while i < index and 43 once i reaches index, so the loop runs
        // exactly index times; index 0 gives an empty string, and a negative index already failed
        // at the array allocation above.
        while ((i < index ? 70 : 43) != 43) {
            // With branchSeed at 1, step is 48 on every pass, 48 % 2 is 0, the test below yields
            // 1, and the first branch runs.
            int step = branchSeed + 47;
            branchState = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                // The char is promoted to long to XOR with i * s_xorKey, and the casts keep only
                // the low 16 bits. At i = 0 the product is 0, so the first char is
                // s_charTable[plus] ^ n; when n is '\0' that char comes out of the table
                // unchanged. plus + index must stay within the table's 1767 chars or this throws
                // ArrayIndexOutOfBoundsException.
                decoded[i] = (char) (int) (s_charTable[plus + i] ^ i * s_xorKey ^ n);
                i++;
                continue;
            }
            decoded[i] = (char) (int) (s_charTable[plus >> i] % (i ^ s_xorKey) & n);
            i += 74;
        }
        // new String copies the array, so the returned value does not share storage with decoded.
        return new String(decoded);
    }

    /**
     * Written only by loadCharTable and read by decodeString; it stays null until loadCharTable
     * runs, and decodeString would then throw NullPointerException.
     */
    private static char[] s_charTable;

    /**
     * Set once by loadCharTable; decodeString multiplies it by each char's position within its
     * slice, so the same table char decodes differently at different positions.
     */
    private static long s_xorKey;

    /**
     * Although declared below decodeString, this initializer sits above the static block, and
     * static initializers run in textual order, so branchSeed is already 1 when the block's first
     * decodeString call runs.
     */
    private static int branchSeed = 1;

    static void loadCharTable() {
        try {
            // 1767 is where the last slice ends: the static block's final read starts at 1760 and
            // takes 7 chars.
            char[] table = new char[1767];
            // ISO-8859-1 turns each literal char below 256 into one byte, and asCharBuffer joins
            // byte pairs into chars, high byte first since ByteBuffer.wrap defaults to big-endian,
            // so two literal chars form one table char; a trailing odd byte is left out of the
            // char view.
            java.nio.CharBuffer buffer = ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer();
            // Math.min keeps get from throwing BufferUnderflowException when the buffer holds
            // fewer than 1767 chars; any table slots not copied stay '\0', and any chars beyond
            // 1767 are ignored.
            buffer.get(table, 0, Math.min(1767, buffer.remaining()));
            s_charTable = table;
            // Assigned after the table so that both are set together once no exception has
            // occurred.
            s_xorKey = 964506032239027870L;
        } catch (Throwable thrown) {
            // getBytes with a charset name declares the checked UnsupportedEncodingException;
            // sneakyThrow rethrows whatever was caught unchanged, without a checked throws clause,
            // so the failure aborts class initialization.
            throw sneakyThrow(thrown);
        }
    }

    static {
        // Must precede every decodeString call, since they read s_charTable and s_xorKey; with the
        // table still null the first call would throw and fail class initialization.
        loadCharTable();
        // Offsets are literals chained so that each slice begins where the previous one ends: 0 +
        // 47 = 47 for encodedString02, then 47 + 48 = 95 for encodedString03. Changing one length
        // therefore needs every later offset and the 1767 table size adjusted by hand. intern
        // returns the single pooled instance for equal content, so these fields compare equal by
        // reference to any other interned string with the same chars.
        encodedString01 = decodeString(47, '\u6b9e', 0).intern();
        encodedString02 = decodeString(48, '\u1367', 47).intern();
        encodedString03 = decodeString(48, '\ud245', 95).intern();
        encodedString04 = decodeString(48, '\0', 143).intern();
        encodedString05 = decodeString(48, '\u0df4', 191).intern();
        encodedString06 = decodeString(50, '\u242e', 239).intern();
        encodedString07 = decodeString(58, '\u19ab', 289).intern();
        encodedString08 = decodeString(44, '\0', 347).intern();
        encodedString09 = decodeString(49, '\u5588', 391).intern();
        encodedString10 = decodeString(43, '\u9016', 440).intern();
        encodedString11 = decodeString(42, '\0', 483).intern();
        encodedString12 = decodeString(41, '\0', 525).intern();
        encodedString13 = decodeString(48, '\0', 566).intern();
        encodedString14 = decodeString(48, '\u438b', 614).intern();
        encodedString15 = decodeString(48, '\0', 662).intern();
        encodedString16 = decodeString(13, '\ua439', 710).intern();
        encodedString17 = decodeString(8, '\uffa2', 723).intern();
        encodedString18 = decodeString(10, '\0', 731).intern();
        encodedString19 = decodeString(8, '\0', 741).intern();
        encodedString20 = decodeString(11, '\0', 749).intern();
        encodedString21 = decodeString(4, '\0', 760).intern();
        encodedString22 = decodeString(4, '\0', 764).intern();
        encodedString23 = decodeString(4, '\ufc31', 768).intern();
        encodedString24 = decodeString(2, '\u32ee', 772).intern();
        encodedString25 = decodeString(2, '\0', 774).intern();
        encodedString26 = decodeString(3, '\0', 776).intern();
        encodedString27 = decodeString(13, '\0', 779).intern();
        encodedString28 = decodeString(13, '\u992d', 792).intern();
        encodedString29 = decodeString(9, '\0', 805).intern();
        encodedString30 = decodeString(8, '\0', 814).intern();
        encodedString31 = decodeString(7, '\ua9ff', 822).intern();
        encodedString32 = decodeString(8, '\u82b2', 829).intern();
        encodedString33 = decodeString(8, '\uf62d', 837).intern();
        encodedString34 = decodeString(9, '\ua8a5', 845).intern();
        encodedString35 = decodeString(6, '\ua760', 854).intern();
        encodedString36 = decodeString(7, '\0', 860).intern();
        encodedString37 = decodeString(6, '\0', 867).intern();
        encodedString38 = decodeString(7, '\0', 873).intern();
        encodedString39 = decodeString(6, '\u99c1', 880).intern();
        encodedString40 = decodeString(7, '\u30d6', 886).intern();
        encodedString41 = decodeString(6, '\ue460', 893).intern();
        encodedString42 = decodeString(7, '\u4edb', 899).intern();
        encodedString43 = decodeString(6, '\u8bcd', 906).intern();
        encodedString44 = decodeString(6, '\0', 912).intern();
        encodedString45 = decodeString(6, '\0', 918).intern();
        encodedString46 = decodeString(6, '\0', 924).intern();
        encodedString47 = decodeString(14, '\u77ed', 930).intern();
        encodedString48 = decodeString(14, '\u7a86', 944).intern();
        encodedString49 = decodeString(11, '\ucb0d', 958).intern();
        encodedString50 = decodeString(2, '\u4963', 969).intern();
        encodedString51 = decodeString(6, '\uacb6', 971).intern();
        encodedString52 = decodeString(6, '\0', 977).intern();
        encodedString53 = decodeString(8, '\u0997', 983).intern();
        encodedString54 = decodeString(6, '\u9393', 991).intern();
        encodedString55 = decodeString(6, '\u5657', 997).intern();
        encodedString56 = decodeString(5, '\ue486', 1003).intern();
        encodedString57 = decodeString(5, '\0', 1008).intern();
        encodedString58 = decodeString(5, '\0', 1013).intern();
        encodedString59 = decodeString(5, '\0', 1018).intern();
        encodedString60 = decodeString(9, '\0', 1023).intern();
        encodedString61 = decodeString(7, '\ua732', 1032).intern();
        encodedString62 = decodeString(6, '\u1336', 1039).intern();
        encodedString63 = decodeString(4, '\0', 1045).intern();
        encodedString64 = decodeString(4, '\ue0ef', 1049).intern();
        encodedString65 = decodeString(10, '\u64d6', 1053).intern();
        encodedString66 = decodeString(5, '\0', 1063).intern();
        encodedString67 = decodeString(7, '\0', 1068).intern();
        encodedString68 = decodeString(7, '\0', 1075).intern();
        encodedString69 = decodeString(3, '\uc7b3', 1082).intern();
        encodedString70 = decodeString(5, '\u263d', 1085).intern();
        encodedString71 = decodeString(17, '\u02f0', 1090).intern();
        encodedString72 = decodeString(23, '\0', 1107).intern();
        encodedString73 = decodeString(17, '\0', 1130).intern();
        encodedString74 = decodeString(23, '\ue7a4', 1147).intern();
        encodedString75 = decodeString(22, '\u8cfc', 1170).intern();
        encodedString76 = decodeString(14, '\0', 1192).intern();
        encodedString77 = decodeString(15, '\0', 1206).intern();
        encodedString78 = decodeString(18, '\u286d', 1221).intern();
        encodedString79 = decodeString(17, '\ua5c7', 1239).intern();
        encodedString80 = decodeString(16, '\0', 1256).intern();
        encodedString81 = decodeString(14, '\0', 1272).intern();
        decodeString(13, '\0', 1286).intern();
        encodedString82 = decodeString(16, '\ua3ef', 1299).intern();
        encodedString83 = decodeString(14, '\0', 1315).intern();
        encodedString84 = decodeString(16, '\u5cd7', 1329).intern();
        encodedString85 = decodeString(16, '\u984b', 1345).intern();
        decodeString(18, '\0', 1361).intern();
        decodeString(18, '\0', 1379).intern();
        encodedString86 = decodeString(18, '\0', 1397).intern();
        encodedString87 = decodeString(18, '\0', 1415).intern();
        encodedString88 = decodeString(20, '\0', 1433).intern();
        encodedString89 = decodeString(16, '\u49c5', 1453).intern();
        encodedString90 = decodeString(21, '\u6a6b', 1469).intern();
        encodedString91 = decodeString(18, '\u41f1', 1490).intern();
        encodedString92 = decodeString(20, '\0', 1433).intern();
        encodedString93 = decodeString(22, '\u8f4e', 1508).intern();
        encodedString94 = decodeString(20, '\0', 1530).intern();
        encodedString95 = decodeString(19, '\ua898', 1550).intern();
        encodedString96 = decodeString(10, '\ub71b', 1569).intern();
        encodedString97 = decodeString(11, '\u9431', 1579).intern();
        encodedString98 = decodeString(11, '\0', 1590).intern();
        encodedString99 = decodeString(11, '\u76ba', 1601).intern();
        encodedString100 = decodeString(11, '\u6c2e', 1612).intern();
        encodedString101 = decodeString(13, '\uc696', 1623).intern();
        encodedString102 = decodeString(14, '\u4ef6', 1636).intern();
        encodedString103 = decodeString(5, '\ud04b', 1650).intern();
        encodedString104 = decodeString(12, '\0', 1655).intern();
        decodeString(3, '\0', 1667).intern();
        decodeString(8, '\u3c0d', 1670).intern();
        decodeString(19, '\0', 1678).intern();
        decodeString(9, '\u1669', 1697).intern();
        decodeString(20, '\0', 1706).intern();
        decodeString(4, '\uaedf', 1726).intern();
        decodeString(5, '\0', 1730).intern();
        decodeString(4, '\0', 1735).intern();
        decodeString(5, '\0', 1739).intern();
        decodeString(12, '\0', 1744).intern();
        // 1756 + 4 = 1760, where the next and final read starts; its 7 chars end at 1767, the
        // table size allocated in loadCharTable.
        encodedString105 = decodeString(4, '\0', 1756).intern();
        decodeString(7, '\0', 1760).intern();
        // Runs after encodedString44 is set, which satisfies the blank-final AD_TYPE's need for
        // exactly one assignment in the static initializer.
        AD_TYPE = encodedString44;
        // With branchSeed at 1 this is 44, and branchState becomes 44.
        int counter = branchSeed + 43;
        branchState = counter % 128;
        // 44 % 2 is 0, so the ternary gives 0 and the block is skipped. If branchSeed were even,
        // counter here would be odd and the block would run, while in decodeString step would also
        // be odd, sending every char through the other branch.
        if ((counter % 2 != 0 ? 1 : 0) != 0) {
            try {
                // Integer division by zero throws ArithmeticException, so whenever this block
                // runs, class initialization fails.
                int trap = 58 / 0;
            } catch (Throwable e) {
                // e is declared Throwable, but the try body can throw only unchecked exceptions,
                // so Java's precise rethrow lets the static block rethrow e without a checked
                // throws clause.
                throw e;
            }
        }
    }

    /**
     * T appears only in the throws clause, so at the call site Java infers it as RuntimeException
     * and the caller needs no checked clause; the RuntimeException return type only lets callers
     * write throw sneakyThrow(t), and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is erased and checks nothing at run time, so the original Throwable is
        // thrown as it is, checked or not.
        throw (T) t;
    }
}
