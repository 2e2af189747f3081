/*
 * Parity tests for int values.
 */
package pt.ixvilix.app.helper;

public class NumberHelper {
    public static boolean isOdd(final int number) {
        // Negative odd numbers give a remainder of -1, which is still non-zero.
        return number % 2 != 0;
    }

    public static boolean isEven(final int number) {
        return !isOdd(number);
    }
}
