/*
 * Exposes a single shared Codes object through the CODES constant, whose getters hand back fixed
 * integers: getCode101 through getCode120 return 101 through 120, and getSlot1 through getSlot13
 * read static fields that nothing assigns. Every getter is an instance method that only reads a
 * private static field, so calling it through CODES or any other reference gives the same value.
 * Nothing here changes state after class loading.
 */
package com.meltefen.streetview.activity;

public interface CompassCodes {
    /**
     * Interface fields are implicitly public static final, so CODES is one constant shared by
     * every implementer and caller.
     */
    Codes CODES = Codes.INSTANCE;

    final class Codes {
        /**
         * The private constructor leaves the static INSTANCE created below as the only Codes
         * object.
         */
        private Codes() {}

        /**
         * Each codeN getter returns its matching constant, so getCode101 yields 101 and getCode120
         * yields 120.
         */
        public final int getCode101() {
            return code101;
        }

        public final int getCode102() {
            return code102;
        }

        public final int getCode103() {
            return code103;
        }

        public final int getCode104() {
            return code104;
        }

        public final int getCode105() {
            return code105;
        }

        public final int getCode106() {
            return code106;
        }

        public final int getCode107() {
            return code107;
        }

        public final int getCode108() {
            return code108;
        }

        public final int getCode109() {
            return code109;
        }

        public final int getCode110() {
            return code110;
        }

        public final int getCode111() {
            return code111;
        }

        public final int getCode112() {
            return code112;
        }

        public final int getCode113() {
            return code113;
        }

        public final int getCode114() {
            return code114;
        }

        public final int getCode115() {
            return code115;
        }

        public final int getCode116() {
            return code116;
        }

        public final int getCode117() {
            return code117;
        }

        public final int getCode118() {
            return code118;
        }

        public final int getCode119() {
            return code119;
        }

        public final int getCode120() {
            return code120;
        }

        /**
         * Each slot getter returns its slot field, which with no assignment anywhere in this class
         * holds the int default.
         */
        public final int getSlot1() {
            return slot1;
        }

        public final int getSlot2() {
            return slot2;
        }

        public final int getSlot3() {
            return slot3;
        }

        public final int getSlot4() {
            return slot4;
        }

        public final int getSlot5() {
            return slot5;
        }

        public final int getSlot6() {
            return slot6;
        }

        public final int getSlot7() {
            return slot7;
        }

        public final int getSlot8() {
            return slot8;
        }

        public final int getSlot9() {
            return slot9;
        }

        public final int getSlot10() {
            return slot10;
        }

        public final int getSlot11() {
            return slot11;
        }

        public final int getSlot12() {
            return slot12;
        }

        public final int getSlot13() {
            return slot13;
        }

        /**
         * Twenty compile-time constants, each equal to the number in its own name, from 101 to
         * 120.
         */
        final private static int code101 = 101;
        final private static int code102 = 102;
        final private static int code103 = 103;
        final private static int code104 = 104;
        final private static int code105 = 105;
        final private static int code106 = 106;
        final private static int code107 = 107;
        final private static int code108 = 108;
        final private static int code109 = 109;

        final private static int code110 = 110;
        final private static int code111 = 111;
        final private static int code112 = 112;
        final private static int code113 = 113;
        final private static int code114 = 114;

        final private static int code115 = 115;
        final private static int code116 = 116;
        final private static int code117 = 117;
        final private static int code118 = 118;
        final private static int code119 = 119;

        final private static int code120 = 120;

        // Never assigned, so every slot reads as 0
        private static int slot1;
        private static int slot2;
        private static int slot3;
        private static int slot4;
        private static int slot5;
        private static int slot6;
        private static int slot7;
        private static int slot8;

        private static int slot9;
        private static int slot10;
        private static int slot11;
        private static int slot12;
        private static int slot13;

        /**
         * Set once in the static initializer when Codes is first loaded, which reading CODES
         * triggers.
         */
        static final Codes INSTANCE;

        static {
            // Class initialization runs once per class loader, so INSTANCE is created a single
            // time and, being final, never replaced.
            INSTANCE = new Codes();
        }
    }
}
