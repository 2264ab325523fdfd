/*
 * Fixed starting-yard nodes, four yards of four positions each. The two-argument PathNode
 * constructor gives every node kind -1, index 0, scale 1 and rotation 0. PathLayout uses node j of
 * a yard as the first step of token path j: top-left for red, bottom-left for green, bottom-right
 * for yellow and top-right for blue.
 */
package app.ludo;

import java.util.ArrayList;

public class HomeYardLayout {

    public static final ArrayList<PathNode> topLeftYard = new ArrayList<PathNode>(4);

    public static final ArrayList<PathNode> bottomLeftYard = new ArrayList<PathNode>(4);

    public static final ArrayList<PathNode> bottomRightYard = new ArrayList<PathNode>(4);

    public static final ArrayList<PathNode> topRightYard = new ArrayList<PathNode>(4);

    static {
        // The four points of each yard sit about 50 units out from one centre, here roughly (108,
        // 109). Their order fixes which token path starts at which point.
        topLeftYard.add(new PathNode(108f, 159.42f));
        topLeftYard.add(new PathNode(57f, 109.42f));
        topLeftYard.add(new PathNode(108f, 58.42f));
        topLeftYard.add(new PathNode(158f, 109.42f));
        bottomLeftYard.add(new PathNode(109f, 528.42f));
        bottomLeftYard.add(new PathNode(58f, 478.42f));
        bottomLeftYard.add(new PathNode(109f, 427.42f));
        bottomLeftYard.add(new PathNode(159f, 478.42f));
        bottomRightYard.add(new PathNode(478f, 527.42f));
        bottomRightYard.add(new PathNode(427f, 477.42f));
        bottomRightYard.add(new PathNode(478f, 426.42f));
        bottomRightYard.add(new PathNode(528f, 477.42f));
        topRightYard.add(new PathNode(477f, 158.42f));
        topRightYard.add(new PathNode(426f, 108.42f));
        topRightYard.add(new PathNode(477f, 57.42f));
        topRightYard.add(new PathNode(527f, 108.42f));
    }
    
    /**
     * Returns the live list, not a copy; its nodes are the same objects PathLayout placed at the
     * start of its paths.
     */
    public static ArrayList<PathNode> getTopLeftYard() {
        return topLeftYard;
    }
    
    public static ArrayList<PathNode> getTopRightYard() {
        return topRightYard;
    }
    
    public static ArrayList<PathNode> getBottomLeftYard() {
        return bottomLeftYard;
    }
    
    public static ArrayList<PathNode> getBottomRightYard() {
        return bottomRightYard;
    }

}
