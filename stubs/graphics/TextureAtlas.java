package graphics;

import java.util.ArrayList;

/**
 * Stand-in for libGDX's g2d.TextureAtlas: reads the regions of a text .atlas file (the older format with
 * "xy:"/"size:" and the newer one with "bounds:"). Page images are not loaded, since nothing is drawn.
 */
public class TextureAtlas {
    public final ArrayList<TextureAtlas.AtlasRegion> regions = new ArrayList<>();

    public TextureAtlas(files.FileHandle packFile) {
        load(packFile.readString());
    }

    /**
     * A page starts with its image name, first in the file or after a blank line, followed by its
     * "key: values" lines; every other line without a colon starts a region, and the key lines after
     * it belong to that region.
     */
    public void load(String text) {
        TextureAtlas.AtlasRegion region = null;
        boolean pageNext = true;
        for (String line : text.split("\r?\n")) {
            line = line.trim();
            if (line.isEmpty()) {
                pageNext = true;
                region = null;
                continue;
            }
            int colon = line.indexOf(':');
            if (colon < 0) {
                if (pageNext) {
                    pageNext = false;
                } else {
                    region = new TextureAtlas.AtlasRegion();
                    region.name = line;
                    regions.add(region);
                }
                continue;
            }
            if (region == null) {
                // Page keys (size, format, filter, repeat, pma) concern the image only.
                continue;
            }
            String key = line.substring(0, colon).trim();
            String[] values = line.substring(colon + 1).split(",");
            // Position, rotation, padding, original size and offsets matter only for drawing.
            if (key.equals("size")) {
                region.regionWidth = Integer.parseInt(values[0].trim());
                region.regionHeight = Integer.parseInt(values[1].trim());
            } else if (key.equals("bounds")) {
                region.regionWidth = Integer.parseInt(values[2].trim());
                region.regionHeight = Integer.parseInt(values[3].trim());
            } else if (key.equals("split")) {
                region.splits = new int[4];
                for (int i = 0; i < 4; i++) {
                    region.splits[i] = Integer.parseInt(values[i].trim());
                }
            } else if (key.equals("index")) {
                region.index = Integer.parseInt(values[0].trim());
            }
        }
    }

    /** The first region with this name, or null. */
    public TextureAtlas.AtlasRegion findRegion(String name) {
        for (TextureAtlas.AtlasRegion region : regions) {
            if (region.name.equals(name)) {
                return region;
            }
        }
        return null;
    }

    /** The first region with this name and index, or null. */
    public TextureAtlas.AtlasRegion findRegion(String name, int index) {
        for (TextureAtlas.AtlasRegion region : regions) {
            if (region.name.equals(name) && region.index == index) {
                return region;
            }
        }
        return null;
    }

    /** Every region with this name, in file order. */
    public utils.Array<TextureAtlas.AtlasRegion> findRegions(String name) {
        utils.Array<TextureAtlas.AtlasRegion> matched = new utils.Array<>();
        for (TextureAtlas.AtlasRegion region : regions) {
            if (region.name.equals(name)) {
                matched.add(region);
            }
        }
        return matched;
    }

    /** A nine-patch cut from the named region along its splits. */
    public graphics.NinePatch createPatch(String name) {
        TextureAtlas.AtlasRegion region = findRegion(name);
        if (region == null) {
            throw new IllegalArgumentException("Region not found in atlas: " + name);
        }
        if (region.splits == null) {
            throw new IllegalArgumentException("Region does not have ninepatch splits: " + name);
        }
        int[] splits = region.splits;
        return new graphics.NinePatch(region, splits[0], splits[1], splits[2], splits[3]);
    }

    /** Stand-in for TextureAtlas.AtlasRegion. */
    public static class AtlasRegion extends graphics.TextureRegion {
        public String name;
        /** The number after the name in a numbered series, or -1. */
        public int index = -1;
        /** Nine-patch splits: left, right, top, bottom; null when the region has none. */
        public int[] splits;
    }
}
