package com.dralatec.traceback.ads;

/**
 * Provides different modular operations for integer numbers.
 */
public final class ModularMath {

    /**
     * Integer division.
     *
     * @param a the numerator
     * @param b the denominator
     *
     * @return result of integer division
     */
    public static int divide(final int a, final int b) {
        // Truncates toward zero: divide(-7, 2) is -3. A zero divisor throws ArithmeticException.
        return a / b;
    }

    /**
     * Integer remainder.
     *
     * @param a the numerator
     * @param b the denominator
     *
     * @return result of integer remainder
     */
    public static int remainder(final int a, final int b) {
        // The sign follows the numerator: remainder(-7, 3) is -1.
        return a % b;
    }

    /**
     * Retrieves index of the previous item on a circle
     * of the given size, wrapping around at zero.
     *
     * @param index index of item on the circle
     * @param size size of the circle
     *
     * @return index of previous item
     */
    public static int previousIndex(final int index, final int size) {
        // Adding size first keeps index 0 non-negative: previousIndex(0, 5) is 4. Expects index in
        // [0, size).
        return (index + size - 1) % size;
    }

    /**
     * Calculates value from given ones using
     * linear combination.
     *
     * @param leftAdditive left additive component
     * @param rightAdditive right additive component
     * @param multiplier multiplier component
     *
     * @return result of linear combination
     */
    public static int linearCombine(final int leftAdditive, final int rightAdditive, final int multiplier) {
        // Flattens a row and column in a grid of width multiplier: row 2, column 3, width 5 gives
        // 13.
        return multiplier * leftAdditive + rightAdditive;
    }
}
