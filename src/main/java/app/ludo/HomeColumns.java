/*
 * Fixed final-square nodes for the four home columns, four per column, filled once by the static
 * initializer. Every node has scale 0.55 and a rotation shared by its column: 0, 270, 180 or 90.
 * PathLayout appends node k of a column as the last step of the k-th token path of one colour. The
 * top column feeds red, left feeds green, bottom feeds yellow and right feeds blue.
 */
package app.ludo;

import java.util.ArrayList;

public class HomeColumns {

    public static final ArrayList<PathNode> topHomeColumn = new ArrayList<PathNode>();
    
    public static final ArrayList<PathNode> leftHomeColumn = new ArrayList<PathNode>();

    public static final ArrayList<PathNode> bottomHomeColumn = new ArrayList<PathNode>();

    public static final ArrayList<PathNode> rightHomeColumn = new ArrayList<PathNode>();

    static {
        // Order within each list matters because PathLayout reads positions 0 to 3. The third
        // argument goes to index, which runs 1 to 16 across all four columns, and kind becomes -2.
        topHomeColumn.add(new PathNode(264.0f, 236.5f, 1, 0.55f, 0.0f));
        topHomeColumn.add(new PathNode(292.0f, 262.5f, 2, 0.55f, 0.0f));
        topHomeColumn.add(new PathNode(292.0f, 236.5f, 3, 0.55f, 0.0f));
        topHomeColumn.add(new PathNode(320.0f, 236.5f, 4, 0.55f, 0.0f));
        leftHomeColumn.add(new PathNode(247.0f, 309.5f, 5, 0.55f, 270.0f));
        leftHomeColumn.add(new PathNode(273.0f, 281.0f, 6, 0.55f, 270.0f));
        leftHomeColumn.add(new PathNode(247.0f, 281.0f, 7, 0.55f, 270.0f));
        leftHomeColumn.add(new PathNode(247.0f, 252.5f, 8, 0.55f, 270.0f));
        bottomHomeColumn.add(new PathNode(264.0f, 327.0f, 9, 0.55f, 180.0f));
        bottomHomeColumn.add(new PathNode(292.0f, 298.5f, 10, 0.55f, 180.0f));
        bottomHomeColumn.add(new PathNode(292.0f, 327.0f, 11, 0.55f, 180.0f));
        bottomHomeColumn.add(new PathNode(320.0f, 327.0f, 12, 0.55f, 180.0f));
        rightHomeColumn.add(new PathNode(337.5f, 309.5f, 13, 0.55f, 90.0f));
        rightHomeColumn.add(new PathNode(311.5f, 281.0f, 14, 0.55f, 90.0f));
        rightHomeColumn.add(new PathNode(337.5f, 281.0f, 15, 0.55f, 90.0f));
        rightHomeColumn.add(new PathNode(337.5f, 252.5f, 16, 0.55f, 90.0f));
    }

}
