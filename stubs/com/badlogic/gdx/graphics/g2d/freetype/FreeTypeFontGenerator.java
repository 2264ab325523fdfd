package com.badlogic.gdx.graphics.g2d.freetype;

import files.FileHandle;

/** Stand-in for libGDX's FreeTypeFontGenerator: keeps the font file it was made for (no native FreeType). */
public class FreeTypeFontGenerator {
    public final FileHandle file;

    public FreeTypeFontGenerator(FileHandle file) {
        // libGDX's constructor loads the font face and throws if it cannot.
        this.file = file;
    }
}
