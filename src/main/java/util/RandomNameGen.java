package util;

import java.util.Random;

/**
 * Builds a numbered name: prefix followed by one of count numbers starting at first.
 */
public class RandomNameGen {
    public static String generate(Random random, int count, int first, String prefix) {
        // count 4, first 1 gives prefix1 to prefix4; count must be positive.
        return prefix + (first + random.nextInt(count));
    }
}
