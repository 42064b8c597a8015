package com.cydenex.ocen.operacion.domain;

import java.math.BigDecimal;

/**
 * Holds only private string constants, so nothing outside this class can refer to them by name.
 * The key is the string literal, not the constant name: renaming a constant leaves the key
 * unchanged, while editing a literal changes the key. Literals are compared character by
 * character, so a change in case, such as "decrease_production" instead of "Decrease_Production",
 * gives a different key under String.equals or a hash map. Row 2 defines text keys for columns 3
 * and 4 only, while its value keys further down cover all four columns.
 */
public class CenOpeBpSegasReportBopManagement {

    // ==================== Decrease Production Parameter Keys ====================
    private static final String _DECREASE_PRODUCTION_TXT_2_3 = "Decrease_Production_TXT_2_3";
    private static final String _DECREASE_PRODUCTION_TXT_2_4 = "Decrease_Production_TXT_2_4";
    /**
     * One VALUE key per row, with no column suffix. It sits beside the row's TXT keys and is
     * separate from the VALUE_r_c keys below, so VALUE_2 and VALUE_2_1 are different keys.
     */
    private static final String _DECREASE_PRODUCTION_VALUE_2 = "Decrease_Production_VALUE_2";

    /**
     * From here to row 15 every row follows the same pattern: four text keys named TXT_r_c for
     * columns 1 to 4, then one VALUE_r. For row 7, column 3, the key is
     * "Decrease_Production_TXT_7_3". Counting row 2's two text keys, that makes 54 text keys and
     * 14 row-level value keys. Adding a row means adding all five literals with the new row
     * number. If one is left out, that key has no constant here.
     */
    private static final String _DECREASE_PRODUCTION_TXT_3_1 = "Decrease_Production_TXT_3_1";
    private static final String _DECREASE_PRODUCTION_TXT_3_2 = "Decrease_Production_TXT_3_2";
    private static final String _DECREASE_PRODUCTION_TXT_3_3 = "Decrease_Production_TXT_3_3";
    private static final String _DECREASE_PRODUCTION_TXT_3_4 = "Decrease_Production_TXT_3_4";
    private static final String _DECREASE_PRODUCTION_VALUE_3 = "Decrease_Production_VALUE_3";

    private static final String _DECREASE_PRODUCTION_TXT_4_1 = "Decrease_Production_TXT_4_1";
    private static final String _DECREASE_PRODUCTION_TXT_4_2 = "Decrease_Production_TXT_4_2";
    private static final String _DECREASE_PRODUCTION_TXT_4_3 = "Decrease_Production_TXT_4_3";
    private static final String _DECREASE_PRODUCTION_TXT_4_4 = "Decrease_Production_TXT_4_4";
    private static final String _DECREASE_PRODUCTION_VALUE_4 = "Decrease_Production_VALUE_4";

    private static final String _DECREASE_PRODUCTION_TXT_5_1 = "Decrease_Production_TXT_5_1";
    private static final String _DECREASE_PRODUCTION_TXT_5_2 = "Decrease_Production_TXT_5_2";
    private static final String _DECREASE_PRODUCTION_TXT_5_3 = "Decrease_Production_TXT_5_3";
    private static final String _DECREASE_PRODUCTION_TXT_5_4 = "Decrease_Production_TXT_5_4";
    private static final String _DECREASE_PRODUCTION_VALUE_5 = "Decrease_Production_VALUE_5";

    private static final String _DECREASE_PRODUCTION_TXT_6_1 = "Decrease_Production_TXT_6_1";
    private static final String _DECREASE_PRODUCTION_TXT_6_2 = "Decrease_Production_TXT_6_2";
    private static final String _DECREASE_PRODUCTION_TXT_6_3 = "Decrease_Production_TXT_6_3";
    private static final String _DECREASE_PRODUCTION_TXT_6_4 = "Decrease_Production_TXT_6_4";
    private static final String _DECREASE_PRODUCTION_VALUE_6 = "Decrease_Production_VALUE_6";

    private static final String _DECREASE_PRODUCTION_TXT_7_1 = "Decrease_Production_TXT_7_1";
    private static final String _DECREASE_PRODUCTION_TXT_7_2 = "Decrease_Production_TXT_7_2";
    private static final String _DECREASE_PRODUCTION_TXT_7_3 = "Decrease_Production_TXT_7_3";
    private static final String _DECREASE_PRODUCTION_TXT_7_4 = "Decrease_Production_TXT_7_4";
    private static final String _DECREASE_PRODUCTION_VALUE_7 = "Decrease_Production_VALUE_7";

    private static final String _DECREASE_PRODUCTION_TXT_8_1 = "Decrease_Production_TXT_8_1";
    private static final String _DECREASE_PRODUCTION_TXT_8_2 = "Decrease_Production_TXT_8_2";
    private static final String _DECREASE_PRODUCTION_TXT_8_3 = "Decrease_Production_TXT_8_3";
    private static final String _DECREASE_PRODUCTION_TXT_8_4 = "Decrease_Production_TXT_8_4";
    private static final String _DECREASE_PRODUCTION_VALUE_8 = "Decrease_Production_VALUE_8";

    private static final String _DECREASE_PRODUCTION_TXT_9_1 = "Decrease_Production_TXT_9_1";
    private static final String _DECREASE_PRODUCTION_TXT_9_2 = "Decrease_Production_TXT_9_2";
    private static final String _DECREASE_PRODUCTION_TXT_9_3 = "Decrease_Production_TXT_9_3";
    private static final String _DECREASE_PRODUCTION_TXT_9_4 = "Decrease_Production_TXT_9_4";
    private static final String _DECREASE_PRODUCTION_VALUE_9 = "Decrease_Production_VALUE_9";

    private static final String _DECREASE_PRODUCTION_TXT_10_1 = "Decrease_Production_TXT_10_1";
    private static final String _DECREASE_PRODUCTION_TXT_10_2 = "Decrease_Production_TXT_10_2";
    private static final String _DECREASE_PRODUCTION_TXT_10_3 = "Decrease_Production_TXT_10_3";
    private static final String _DECREASE_PRODUCTION_TXT_10_4 = "Decrease_Production_TXT_10_4";
    private static final String _DECREASE_PRODUCTION_VALUE_10 = "Decrease_Production_VALUE_10";

    private static final String _DECREASE_PRODUCTION_TXT_11_1 = "Decrease_Production_TXT_11_1";
    private static final String _DECREASE_PRODUCTION_TXT_11_2 = "Decrease_Production_TXT_11_2";
    private static final String _DECREASE_PRODUCTION_TXT_11_3 = "Decrease_Production_TXT_11_3";
    private static final String _DECREASE_PRODUCTION_TXT_11_4 = "Decrease_Production_TXT_11_4";
    private static final String _DECREASE_PRODUCTION_VALUE_11 = "Decrease_Production_VALUE_11";

    private static final String _DECREASE_PRODUCTION_TXT_12_1 = "Decrease_Production_TXT_12_1";
    private static final String _DECREASE_PRODUCTION_TXT_12_2 = "Decrease_Production_TXT_12_2";
    private static final String _DECREASE_PRODUCTION_TXT_12_3 = "Decrease_Production_TXT_12_3";
    private static final String _DECREASE_PRODUCTION_TXT_12_4 = "Decrease_Production_TXT_12_4";
    private static final String _DECREASE_PRODUCTION_VALUE_12 = "Decrease_Production_VALUE_12";

    private static final String _DECREASE_PRODUCTION_TXT_13_1 = "Decrease_Production_TXT_13_1";
    private static final String _DECREASE_PRODUCTION_TXT_13_2 = "Decrease_Production_TXT_13_2";
    private static final String _DECREASE_PRODUCTION_TXT_13_3 = "Decrease_Production_TXT_13_3";
    private static final String _DECREASE_PRODUCTION_TXT_13_4 = "Decrease_Production_TXT_13_4";
    private static final String _DECREASE_PRODUCTION_VALUE_13 = "Decrease_Production_VALUE_13";

    private static final String _DECREASE_PRODUCTION_TXT_14_1 = "Decrease_Production_TXT_14_1";
    private static final String _DECREASE_PRODUCTION_TXT_14_2 = "Decrease_Production_TXT_14_2";
    private static final String _DECREASE_PRODUCTION_TXT_14_3 = "Decrease_Production_TXT_14_3";
    private static final String _DECREASE_PRODUCTION_TXT_14_4 = "Decrease_Production_TXT_14_4";
    private static final String _DECREASE_PRODUCTION_VALUE_14 = "Decrease_Production_VALUE_14";

    private static final String _DECREASE_PRODUCTION_TXT_15_1 = "Decrease_Production_TXT_15_1";
    private static final String _DECREASE_PRODUCTION_TXT_15_2 = "Decrease_Production_TXT_15_2";
    private static final String _DECREASE_PRODUCTION_TXT_15_3 = "Decrease_Production_TXT_15_3";
    private static final String _DECREASE_PRODUCTION_TXT_15_4 = "Decrease_Production_TXT_15_4";
    private static final String _DECREASE_PRODUCTION_VALUE_15 = "Decrease_Production_VALUE_15";

    // Decrease Production Value Parameter Keys (rows 2-15 - columns 1, 2, 3, 4)
    private static final String _DECREASE_PRODUCTION_VALUE_2_1 = "Decrease_Production_VALUE_2_1";
    /**
     * This grid runs from row 2 to row 15 with columns 1 to 4 in every row, giving 14 x 4 = 56
     * keys. The row number comes before the column number, so "Decrease_Production_VALUE_12_3" is
     * row 12, column 3, not row 1, column 23. Because of that ordering, any code that builds these
     * names from numbers must put the underscore between the row and the column.
     */
    private static final String _DECREASE_PRODUCTION_VALUE_2_2 = "Decrease_Production_VALUE_2_2";
    private static final String _DECREASE_PRODUCTION_VALUE_2_3 = "Decrease_Production_VALUE_2_3";
    private static final String _DECREASE_PRODUCTION_VALUE_2_4 = "Decrease_Production_VALUE_2_4";

    private static final String _DECREASE_PRODUCTION_VALUE_3_1 = "Decrease_Production_VALUE_3_1";
    private static final String _DECREASE_PRODUCTION_VALUE_3_2 = "Decrease_Production_VALUE_3_2";
    private static final String _DECREASE_PRODUCTION_VALUE_3_3 = "Decrease_Production_VALUE_3_3";
    private static final String _DECREASE_PRODUCTION_VALUE_3_4 = "Decrease_Production_VALUE_3_4";

    private static final String _DECREASE_PRODUCTION_VALUE_4_1 = "Decrease_Production_VALUE_4_1";
    private static final String _DECREASE_PRODUCTION_VALUE_4_2 = "Decrease_Production_VALUE_4_2";
    private static final String _DECREASE_PRODUCTION_VALUE_4_3 = "Decrease_Production_VALUE_4_3";
    private static final String _DECREASE_PRODUCTION_VALUE_4_4 = "Decrease_Production_VALUE_4_4";

    private static final String _DECREASE_PRODUCTION_VALUE_5_1 = "Decrease_Production_VALUE_5_1";
    private static final String _DECREASE_PRODUCTION_VALUE_5_2 = "Decrease_Production_VALUE_5_2";
    private static final String _DECREASE_PRODUCTION_VALUE_5_3 = "Decrease_Production_VALUE_5_3";
    private static final String _DECREASE_PRODUCTION_VALUE_5_4 = "Decrease_Production_VALUE_5_4";

    private static final String _DECREASE_PRODUCTION_VALUE_6_1 = "Decrease_Production_VALUE_6_1";
    private static final String _DECREASE_PRODUCTION_VALUE_6_2 = "Decrease_Production_VALUE_6_2";
    private static final String _DECREASE_PRODUCTION_VALUE_6_3 = "Decrease_Production_VALUE_6_3";
    private static final String _DECREASE_PRODUCTION_VALUE_6_4 = "Decrease_Production_VALUE_6_4";

    private static final String _DECREASE_PRODUCTION_VALUE_7_1 = "Decrease_Production_VALUE_7_1";
    private static final String _DECREASE_PRODUCTION_VALUE_7_2 = "Decrease_Production_VALUE_7_2";
    private static final String _DECREASE_PRODUCTION_VALUE_7_3 = "Decrease_Production_VALUE_7_3";
    private static final String _DECREASE_PRODUCTION_VALUE_7_4 = "Decrease_Production_VALUE_7_4";

    private static final String _DECREASE_PRODUCTION_VALUE_8_1 = "Decrease_Production_VALUE_8_1";
    private static final String _DECREASE_PRODUCTION_VALUE_8_2 = "Decrease_Production_VALUE_8_2";
    private static final String _DECREASE_PRODUCTION_VALUE_8_3 = "Decrease_Production_VALUE_8_3";
    private static final String _DECREASE_PRODUCTION_VALUE_8_4 = "Decrease_Production_VALUE_8_4";

    private static final String _DECREASE_PRODUCTION_VALUE_9_1 = "Decrease_Production_VALUE_9_1";
    private static final String _DECREASE_PRODUCTION_VALUE_9_2 = "Decrease_Production_VALUE_9_2";
    private static final String _DECREASE_PRODUCTION_VALUE_9_3 = "Decrease_Production_VALUE_9_3";
    private static final String _DECREASE_PRODUCTION_VALUE_9_4 = "Decrease_Production_VALUE_9_4";

    private static final String _DECREASE_PRODUCTION_VALUE_10_1 = "Decrease_Production_VALUE_10_1";
    private static final String _DECREASE_PRODUCTION_VALUE_10_2 = "Decrease_Production_VALUE_10_2";
    private static final String _DECREASE_PRODUCTION_VALUE_10_3 = "Decrease_Production_VALUE_10_3";
    private static final String _DECREASE_PRODUCTION_VALUE_10_4 = "Decrease_Production_VALUE_10_4";

    private static final String _DECREASE_PRODUCTION_VALUE_11_1 = "Decrease_Production_VALUE_11_1";
    private static final String _DECREASE_PRODUCTION_VALUE_11_2 = "Decrease_Production_VALUE_11_2";
    private static final String _DECREASE_PRODUCTION_VALUE_11_3 = "Decrease_Production_VALUE_11_3";
    private static final String _DECREASE_PRODUCTION_VALUE_11_4 = "Decrease_Production_VALUE_11_4";

    private static final String _DECREASE_PRODUCTION_VALUE_12_1 = "Decrease_Production_VALUE_12_1";
    private static final String _DECREASE_PRODUCTION_VALUE_12_2 = "Decrease_Production_VALUE_12_2";
    private static final String _DECREASE_PRODUCTION_VALUE_12_3 = "Decrease_Production_VALUE_12_3";
    private static final String _DECREASE_PRODUCTION_VALUE_12_4 = "Decrease_Production_VALUE_12_4";

    private static final String _DECREASE_PRODUCTION_VALUE_13_1 = "Decrease_Production_VALUE_13_1";
    private static final String _DECREASE_PRODUCTION_VALUE_13_2 = "Decrease_Production_VALUE_13_2";
    private static final String _DECREASE_PRODUCTION_VALUE_13_3 = "Decrease_Production_VALUE_13_3";
    private static final String _DECREASE_PRODUCTION_VALUE_13_4 = "Decrease_Production_VALUE_13_4";

    private static final String _DECREASE_PRODUCTION_VALUE_14_1 = "Decrease_Production_VALUE_14_1";
    private static final String _DECREASE_PRODUCTION_VALUE_14_2 = "Decrease_Production_VALUE_14_2";
    private static final String _DECREASE_PRODUCTION_VALUE_14_3 = "Decrease_Production_VALUE_14_3";
    private static final String _DECREASE_PRODUCTION_VALUE_14_4 = "Decrease_Production_VALUE_14_4";

    private static final String _DECREASE_PRODUCTION_VALUE_15_1 = "Decrease_Production_VALUE_15_1";
    private static final String _DECREASE_PRODUCTION_VALUE_15_2 = "Decrease_Production_VALUE_15_2";
    private static final String _DECREASE_PRODUCTION_VALUE_15_3 = "Decrease_Production_VALUE_15_3";
    private static final String _DECREASE_PRODUCTION_VALUE_15_4 = "Decrease_Production_VALUE_15_4";

    /**
     * The legacy int constant from BigDecimal, not the RoundingMode enum. It fits the overloads
     * that take an int, such as setScale(int, int) and divide(BigDecimal, int, int), and not those
     * that take a RoundingMode. With HALF_UP, a discarded digit of 5 or more rounds away from
     * zero. At scale 2, 2.345 becomes 2.35, -2.345 becomes -2.35, and 2.344 becomes 2.34. Giving
     * an explicit scale and rounding mode to divide also keeps a quotient such as 1 / 3 from
     * throwing the ArithmeticException that divide without them raises when the decimal expansion
     * does not end.
     */
    private static final int ROUNDING_MODE = BigDecimal.ROUND_HALF_UP;
}
