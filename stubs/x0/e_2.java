package x0;

import math.Interpolation;

/** Stand-in for libGDX's Interpolation constants under their obfuscated holder name (the button press uses h). */
public class e_2 {
    public static final Interpolation h = Interpolation.fade;
}
