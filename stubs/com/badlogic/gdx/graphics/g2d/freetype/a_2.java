package com.badlogic.gdx.graphics.g2d.freetype;

import files.FileHandle;

/** Stand-in for libGDX's FreeTypeFontGenerator: keeps the font file it was made for (no native FreeType). */
public class a_2 {
    public final FileHandle file;

    public a_2(FileHandle file) {
        this.file = file;
    }
}
