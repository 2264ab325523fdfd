/*
 * Builds, once per class load, a fixed table of 79 rows, each pairing a literal display name with
 * a string produced by RandomNameGen.generate. Every row passes the same shared Random, the length
 * argument 5 and the result of AvatarPrefixes.prefix("avatar_"). The first 39 rows pass 1 as the
 * third argument, and the remaining 40 pass 6. Callers only read the public static array, so the
 * table is fully built before any reader can see it.
 */
package app.avatars;

import text.AvatarPrefixes;
import util.RandomNameGen;

import java.util.Random;

/**
 * Holds no instance state and declares no methods, so everything it offers comes from the static
 * field and its initializer. Touching AvatarNames.avatars for the first time triggers class
 * initialization, which runs the static block exactly once per class loader. The JVM makes other
 * threads that reach the class at the same time wait until that block finishes.
 */
public class AvatarNames {

    /**
     * Each inner array has length 2: index 0 is the literal name and index 1 is the generated
     * string. For example, avatars[0][0] is "Govind" and avatars[39][0] is "Aabha", the first row
     * that passes 6 to the generator. First names repeat: "Dhanush", "Drishti", "Nagma", "Mukti"
     * and "Nikita" each appear twice. A lookup by index 0 can therefore match two rows, and only
     * the array index tells such rows apart. Declaring the field final fixes only the reference,
     * so the assignment in the static block is its single write.
     */
    public static final String avatars[][];

    static {
        // A single unseeded Random is shared by every generate call, so the second column can
        // change from one process start to the next. Java evaluates array initializer elements
        // left to right, top to bottom, so rows draw from this generator strictly in listed order.
        // Inserting, removing or reordering rows shifts which values later rows receive. The
        // generator is local to the block and is not kept after initialization.
        Random random = new Random();
        // Each row calls AvatarPrefixes.prefix("avatar_") afresh rather than once, so that call
        // runs 79 times during initialization. If any generate or prefix call throws, class
        // initialization fails with ExceptionInInitializerError. After that, every later use of
        // AvatarNames in the same class loader fails with NoClassDefFoundError. The trailing comma
        // after the last row is legal Java and adds no empty element, so the length stays at 79.
        avatars = new String[][]{

            //Male
            {"Govind", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Ajay", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Prabhat", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Raghavan", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Anshu", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Mowgli", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Himanshu", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Suraj", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Deep", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Ajinkya", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Darpan", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Tanay", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Kailash", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Abhishek", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Siddharth", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Gauransh", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Venkat", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Pravin", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Ganesh", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Chinmay", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Saurabh", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Mohit", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Ratan", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Tushar", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Narayan", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Akshay", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Arjun", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Satish", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Dhanush", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Tarun", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Sharad", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Umesh", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Balaji", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Jagat", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Arun", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Sumit", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Nitin", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Varun", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},
            {"Dhanush", RandomNameGen.generate(random, 5, 1, AvatarPrefixes.prefix("avatar_"))},


            //Female

            {"Aabha", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Nupur", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Lata", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Poonam", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Nagma", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Veena", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Namita", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Narmada", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Nikita", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Shweta", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Himani", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Sheetal", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Devika", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Swati", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Megha", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Jagruti", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Sneha", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Drishti", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Akanksha", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Radha", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Mukti", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Prabha", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Damini", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Upasana", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Drishti", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Nagma", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Avantika", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Madhavi", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Ritika", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Chhavi", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Yasmin", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Binita", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Mukti", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Sweta", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Amolika", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Ankita", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Riya", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Babita", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Alpa", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
            {"Nikita", RandomNameGen.generate(random, 5, 6, AvatarPrefixes.prefix("avatar_"))},
        };
    }

}
