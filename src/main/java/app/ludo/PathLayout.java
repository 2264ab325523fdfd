/*
 * Builds the board's shared square positions and, from them, the full move sequence for each of
 * sixteen tokens. mainPath lays out a 52-square ring on a 15-by-15 grid, followed by four
 * five-square lanes. The static block then gives each colour four token paths of 58 nodes each: a
 * yard node from HomeYardLayout, 51 ring squares beginning at that colour's start position, the
 * colour's lane, and one home-column node from HomeColumns. Reading those two classes runs their
 * static initializers first, so their lists are full before use here.
 */
package app.ludo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PathLayout {

    /**
     * The mainPath positions where the red, green, yellow and blue loops begin. The static block
     * hardcodes the same values as the starting i1 to i4, so changing a value in one place without
     * the other puts the two out of step.
     */
    public static final List<Integer> startIndices = Arrays.asList(new Integer[]{0, 13, 26, 39});

    /**
     * Each value is the matching startIndices entry plus 8; nothing in this class reads them.
     */
    public static final List<Integer> homeEntryIndices = Arrays.asList(new Integer[]{8, 21, 34, 47});

    /**
     * Holds 72 nodes. Positions 0 to 51 are the ring, with kind equal to position. Positions 52 to
     * 56 have kinds 101 to 105, 57 to 61 have 201 to 205, 62 to 66 have 301 to 305, and 67 to 71
     * have 401 to 405. The jump targets in the loops below depend on these exact positions.
     */
    public static final ArrayList<PathNode> mainPath = new ArrayList<PathNode>(72);

    /**
     * Four token paths per colour. Token k starts at yard node k and ends at home-column node k.
     * Ring and lane entries are the same PathNode objects across all paths, so changing scale or
     * rotation on one node affects every path that holds it.
     */
    public static final ArrayList<ArrayList<PathNode>> redPath = new ArrayList<ArrayList<PathNode>>(4);

    public static final ArrayList<ArrayList<PathNode>> greenPath = new ArrayList<ArrayList<PathNode>>(4);

    public static final ArrayList<ArrayList<PathNode>> yellowPath = new ArrayList<ArrayList<PathNode>>(4);

    public static final ArrayList<ArrayList<PathNode>> bluePath = new ArrayList<ArrayList<PathNode>>(4);

    public static final float[] shadeLevels = new float[]{0.585f, 0.525f, 0.45f};

    /**
     * Five groups of {x, y} pairs, where group k holds k + 2 points; x stays within -1 to 20.8 and
     * y within 0 to 15.
     */
    public static final float[][][] cornerPoints = new float[][][]{
        new float[][]{
            new float[]{0.0f, 15.0f},
            new float[]{16.3f, 0.0f}
        },
        new float[][]{
            new float[]{0.0f, 15.0f},
            new float[]{18.3f, 15.0f},
            new float[]{10.0f, 0.0f}
        },
        new float[][]{
            new float[]{0.0f, 15.0f},
            new float[]{19.8f, 15.0f},
            new float[]{0.0f, 0.0f},
            new float[]{19.8f, 0.0f}
        },
        new float[][]{
            new float[]{-1.0f, 15.0f},
            new float[]{20.8f, 15.0f},
            new float[]{10.0f, 7.0f},
            new float[]{-1.0f, 0.0f},
            new float[]{20.8f, 0.0f}
        },
        new float[][]{
            new float[]{-1.0f, 15.0f},
            new float[]{10.0f, 15.0f},
            new float[]{20.8f, 15.0f},
            new float[]{-1.0f, 0.0f},
            new float[]{10.0f, 0.0f},
            new float[]{20.8f, 0.0f}
        }
    };

    static {
        // Fifteen grid coordinates spaced 41 apart, so column c and row r sit at (5 + 41c, 3 +
        // 41r); for example, column 6 gives x = 251.
        float[] fArrX = {5.0f, 46.0f, 87.0f, 128.0f, 169.0f, 210.0f, 251.0f, 292.0f, 333.0f, 374.0f, 415.0f, 456.0f, 497.0f, 538.0f, 579.0f};
        float[] fArrY = {3.0f, 44.0f, 85.0f, 126.0f, 167.0f, 208.0f, 249.0f, 290.0f, 331.0f, 372.0f, 413.0f, 454.0f, 495.0f, 536.0f, 577.0f};
        // The ring is listed in walking order from column 6, row 1. The third argument becomes
        // kind, and the fourth becomes index, a separate numbering that is not sequential along
        // the path.
        mainPath.add(new PathNode(fArrX[6], fArrY[1], 0, 33));
        mainPath.add(new PathNode(fArrX[6], fArrY[2], 1, 32));
        mainPath.add(new PathNode(fArrX[6], fArrY[3], 2, 31));
        mainPath.add(new PathNode(fArrX[6], fArrY[4], 3, 30));
        mainPath.add(new PathNode(fArrX[6], fArrY[5], 4, 29));
        mainPath.add(new PathNode(fArrX[5], fArrY[6], 5, 52));
        mainPath.add(new PathNode(fArrX[4], fArrY[6], 6, 51));
        mainPath.add(new PathNode(fArrX[3], fArrY[6], 7, 50));
        mainPath.add(new PathNode(fArrX[2], fArrY[6], 8, 49));
        mainPath.add(new PathNode(fArrX[1], fArrY[6], 9, 48));
        mainPath.add(new PathNode(fArrX[0], fArrY[6], 10, 47));
        mainPath.add(new PathNode(fArrX[0], fArrY[7], 11, 41));
        mainPath.add(new PathNode(fArrX[0], fArrY[8], 12, 35));
        mainPath.add(new PathNode(fArrX[1], fArrY[8], 13, 36));
        mainPath.add(new PathNode(fArrX[2], fArrY[8], 14, 37));
        mainPath.add(new PathNode(fArrX[3], fArrY[8], 15, 38));
        mainPath.add(new PathNode(fArrX[4], fArrY[8], 16, 39));
        mainPath.add(new PathNode(fArrX[5], fArrY[8], 17, 40));
        mainPath.add(new PathNode(fArrX[6], fArrY[9], 18, 58));
        mainPath.add(new PathNode(fArrX[6], fArrY[10], 19, 57));
        mainPath.add(new PathNode(fArrX[6], fArrY[11], 20, 56));
        mainPath.add(new PathNode(fArrX[6], fArrY[12], 21, 55));
        mainPath.add(new PathNode(fArrX[6], fArrY[13], 22, 54));
        mainPath.add(new PathNode(fArrX[6], fArrY[14], 23, 53));
        mainPath.add(new PathNode(fArrX[7], fArrY[14], 24, 59));
        mainPath.add(new PathNode(fArrX[8], fArrY[14], 25, 65));
        mainPath.add(new PathNode(fArrX[8], fArrY[13], 26, 66));
        mainPath.add(new PathNode(fArrX[8], fArrY[12], 27, 67));
        mainPath.add(new PathNode(fArrX[8], fArrY[11], 28, 68));
        mainPath.add(new PathNode(fArrX[8], fArrY[10], 29, 69));
        mainPath.add(new PathNode(fArrX[8], fArrY[9], 30, 70));
        mainPath.add(new PathNode(fArrX[9], fArrY[8], 31, 71));
        mainPath.add(new PathNode(fArrX[10], fArrY[8], 32, 72));
        mainPath.add(new PathNode(fArrX[11], fArrY[8], 33, 73));
        mainPath.add(new PathNode(fArrX[12], fArrY[8], 34, 74));
        mainPath.add(new PathNode(fArrX[13], fArrY[8], 35, 75));
        mainPath.add(new PathNode(fArrX[14], fArrY[8], 36, 76));
        mainPath.add(new PathNode(fArrX[14], fArrY[7], 37, 82));
        mainPath.add(new PathNode(fArrX[14], fArrY[6], 38, 88));
        mainPath.add(new PathNode(fArrX[13], fArrY[6], 39, 87));
        mainPath.add(new PathNode(fArrX[12], fArrY[6], 40, 86));
        mainPath.add(new PathNode(fArrX[11], fArrY[6], 41, 85));
        mainPath.add(new PathNode(fArrX[10], fArrY[6], 42, 84));
        mainPath.add(new PathNode(fArrX[9], fArrY[6], 43, 83));
        mainPath.add(new PathNode(fArrX[8], fArrY[5], 44, 17));
        mainPath.add(new PathNode(fArrX[8], fArrY[4], 45, 18));
        mainPath.add(new PathNode(fArrX[8], fArrY[3], 46, 19));
        mainPath.add(new PathNode(fArrX[8], fArrY[2], 47, 20));
        mainPath.add(new PathNode(fArrX[8], fArrY[1], 48, 21));
        mainPath.add(new PathNode(fArrX[8], fArrY[0], 49, 22));
        mainPath.add(new PathNode(fArrX[7], fArrY[0], 50, 28));
        mainPath.add(new PathNode(fArrX[6], fArrY[0], 51, 34));
        // Each lane runs from the ring toward the middle column or row 7. Red uses column 7 at
        // rows 1 to 5, green uses row 7 at columns 1 to 5, yellow uses column 7 at rows 13 to 9,
        // and blue uses row 7 at columns 13 to 9.
        mainPath.add(new PathNode(fArrX[7], fArrY[1], 101, 27));
        mainPath.add(new PathNode(fArrX[7], fArrY[2], 102, 26));
        mainPath.add(new PathNode(fArrX[7], fArrY[3], 103, 25));
        mainPath.add(new PathNode(fArrX[7], fArrY[4], 104, 24));
        mainPath.add(new PathNode(fArrX[7], fArrY[5], 105, 23));
        mainPath.add(new PathNode(fArrX[1], fArrY[7], 201, 42));
        mainPath.add(new PathNode(fArrX[2], fArrY[7], 202, 43));
        mainPath.add(new PathNode(fArrX[3], fArrY[7], 203, 44));
        mainPath.add(new PathNode(fArrX[4], fArrY[7], 204, 45));
        mainPath.add(new PathNode(fArrX[5], fArrY[7], 205, 46));
        mainPath.add(new PathNode(fArrX[7], fArrY[13], 301, 60));
        mainPath.add(new PathNode(fArrX[7], fArrY[12], 302, 61));
        mainPath.add(new PathNode(fArrX[7], fArrY[11], 303, 62));
        mainPath.add(new PathNode(fArrX[7], fArrY[10], 304, 63));
        mainPath.add(new PathNode(fArrX[7], fArrY[9], 305, 64));
        mainPath.add(new PathNode(fArrX[13], fArrY[7], 401, 81));
        mainPath.add(new PathNode(fArrX[12], fArrY[7], 402, 80));
        mainPath.add(new PathNode(fArrX[11], fArrY[7], 403, 79));
        mainPath.add(new PathNode(fArrX[10], fArrY[7], 404, 78));
        mainPath.add(new PathNode(fArrX[9], fArrY[7], 405, 77));
        // A capacity of 58 fits exactly 1 yard node, 51 ring squares, 5 lane squares and 1 home
        // node.
        ArrayList<PathNode> redPath1 = new ArrayList(58);
        ArrayList<PathNode> redPath2 = new ArrayList(58);
        ArrayList<PathNode> redPath3 = new ArrayList(58);
        ArrayList<PathNode> redPath4 = new ArrayList(58);
        // Yard node j goes first on path j, so each token starts from its own yard position.
        ArrayList<PathNode> topLeftYard = HomeYardLayout.getTopLeftYard();
        redPath1.add(topLeftYard.get(0));
        redPath2.add(topLeftYard.get(1));
        redPath3.add(topLeftYard.get(2));
        redPath4.add(topLeftYard.get(3));
        int i1 = 0;
        while (true) {
            // All four lists grow in lockstep, so checking only the first one is enough. The loop
            // adds 56 nodes, taking each list from 1 to 57.
            if (redPath1.size() >= 57) {
                break;
            }
            redPath1.add(mainPath.get(i1));
            redPath2.add(mainPath.get(i1));
            redPath3.add(mainPath.get(i1));
            redPath4.add(mainPath.get(i1));
            // skip the last shared square and continue into the home lane
            if (i1 == 50) {
                // Together with the increment below, this moves i1 from 50 to 52. After 51 ring
                // squares (size 52), the loop takes positions 52 to 56, kinds 101 to 105, until
                // the size reaches 57; ring square 51 is never added.
                i1++;
            }
            i1++;
        }
        ArrayList<PathNode> topHomeColumn = HomeColumns.topHomeColumn;
        // Home-column node k becomes the 58th and final node of red token path k.
        redPath1.add(topHomeColumn.get(0));
        redPath2.add(topHomeColumn.get(1));
        redPath3.add(topHomeColumn.get(2));
        redPath4.add(topHomeColumn.get(3));
        redPath.add(redPath1);
        redPath.add(redPath2);
        redPath.add(redPath3);
        redPath.add(redPath4);
        ArrayList<PathNode> greenPath1 = new ArrayList(58);
        ArrayList<PathNode> greenPath2 = new ArrayList(58);
        ArrayList<PathNode> greenPath3 = new ArrayList(58);
        ArrayList<PathNode> greenPath4 = new ArrayList(58);
        ArrayList<PathNode> bottomLeftYard = HomeYardLayout.getBottomLeftYard();
        greenPath1.add(bottomLeftYard.get(0));
        greenPath2.add(bottomLeftYard.get(1));
        greenPath3.add(bottomLeftYard.get(2));
        greenPath4.add(bottomLeftYard.get(3));
        // Trace: positions 13 to 51 add 39 nodes (size 40). The path then wraps to 0, and 0 to 11
        // adds 12 more (size 52). At 11 the index jumps to 56, and the increment makes it 57, so
        // positions 57 to 61 (kinds 201 to 205) finish at size 57. Ring square 12 is skipped.
        int i2 = 13;
        while (true) {
            if (greenPath1.size() >= 57) {
                break;
            }
            greenPath1.add(mainPath.get(i2));
            greenPath2.add(mainPath.get(i2));
            greenPath3.add(mainPath.get(i2));
            greenPath4.add(mainPath.get(i2));
            // wrap around after the last shared square; turn into the home lane before the start square
            if (i2 == 51) {
                // Setting -1 lets the shared increment below land on position 0.
                i2 = -1;
            } else if (i2 == 11) {
                i2 = 56;
            }
            i2++;
        }
        ArrayList<PathNode> leftHomeColumn = HomeColumns.leftHomeColumn;
        greenPath1.add(leftHomeColumn.get(0));
        greenPath2.add(leftHomeColumn.get(1));
        greenPath3.add(leftHomeColumn.get(2));
        greenPath4.add(leftHomeColumn.get(3));
        greenPath.add(greenPath1);
        greenPath.add(greenPath2);
        greenPath.add(greenPath3);
        greenPath.add(greenPath4);
        ArrayList<PathNode> yellowPath1 = new ArrayList(58);
        ArrayList<PathNode> yellowPath2 = new ArrayList(58);
        ArrayList<PathNode> yellowPath3 = new ArrayList(58);
        ArrayList<PathNode> yellowPath4 = new ArrayList(58);
        ArrayList<PathNode> bottomRightYard = HomeYardLayout.getBottomRightYard();
        yellowPath1.add(bottomRightYard.get(0));
        yellowPath2.add(bottomRightYard.get(1));
        yellowPath3.add(bottomRightYard.get(2));
        yellowPath4.add(bottomRightYard.get(3));
        // Trace: positions 26 to 51 add 26 nodes, then 0 to 24 add 25 (size 52). The index then
        // jumps from 24 to 62, and positions 62 to 66 (kinds 301 to 305) finish at size 57. Ring
        // square 25 is skipped.
        int i3 = 26;
        while (true) {
            if (yellowPath1.size() >= 57) {
                break;
            }
            yellowPath1.add(mainPath.get(i3));
            yellowPath2.add(mainPath.get(i3));
            yellowPath3.add(mainPath.get(i3));
            yellowPath4.add(mainPath.get(i3));
            if (i3 == 51) {
                i3 = -1;
            } else if (i3 == 24) {
                i3 = 61;
            }
            i3++;
        }
        ArrayList<PathNode> bottomHomeColumn = HomeColumns.bottomHomeColumn;
        yellowPath1.add(bottomHomeColumn.get(0));
        yellowPath2.add(bottomHomeColumn.get(1));
        yellowPath3.add(bottomHomeColumn.get(2));
        yellowPath4.add(bottomHomeColumn.get(3));
        yellowPath.add(yellowPath1);
        yellowPath.add(yellowPath2);
        yellowPath.add(yellowPath3);
        yellowPath.add(yellowPath4);
        ArrayList<PathNode> bluePath1 = new ArrayList(58);
        ArrayList<PathNode> bluePath2 = new ArrayList(58);
        ArrayList<PathNode> bluePath3 = new ArrayList(58);
        ArrayList<PathNode> bluePath4 = new ArrayList(58);
        ArrayList<PathNode> topRightYard = HomeYardLayout.getTopRightYard();
        bluePath1.add(topRightYard.get(0));
        bluePath2.add(topRightYard.get(1));
        bluePath3.add(topRightYard.get(2));
        bluePath4.add(topRightYard.get(3));
        // Trace: positions 39 to 51 add 13 nodes, then 0 to 37 add 38 (size 52). The index then
        // jumps from 37 to 67, and positions 67 to 71 (kinds 401 to 405) finish at size 57. Ring
        // square 38 is skipped.
        int i4 = 39;
        while (true) {
            if (bluePath1.size() >= 57) {
                break;
            }
            bluePath1.add(mainPath.get(i4));
            bluePath2.add(mainPath.get(i4));
            bluePath3.add(mainPath.get(i4));
            bluePath4.add(mainPath.get(i4));
            if (i4 == 51) {
                i4 = -1;
            } else if (i4 == 37) {
                i4 = 66;
            }
            i4++;
        }
        ArrayList<PathNode> rightHomeColumn = HomeColumns.rightHomeColumn;
        // Blue paths end in the right home column, node k for token k.
        bluePath1.add(rightHomeColumn.get(0));
        bluePath2.add(rightHomeColumn.get(1));
        bluePath3.add(rightHomeColumn.get(2));
        bluePath4.add(rightHomeColumn.get(3));
        bluePath.add(bluePath1);
        bluePath.add(bluePath2);
        bluePath.add(bluePath3);
        bluePath.add(bluePath4);
    }

}
