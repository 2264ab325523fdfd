package app.ludo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every piece path is yard spot, 51 ring squares from the seat's start, 5 lane squares, finish. */
@RunWith(RobolectricTestRunner.class)
public class PathLayoutTest {

    /**
     * 58 nodes = 1 yard spot + 51 ring squares + 5 lane squares + 1 finish. Ring kinds wrap mod
     * 52: starting at 40, a path runs 40..51, then 0..38.
     */
    private static void assertPath(ArrayList<PathNode> path, int start, int lane) {
        assertEquals(58, path.size());
        // Kind -1 is the yard spot and kind -2 the finish.
        assertEquals(-1, path.get(0).kind);
        for (int i = 0; i < 51; i++) {
            assertEquals((start + i) % 52, path.get(1 + i).kind);
        }
        for (int i = 0; i < 5; i++) {
            // Lane kinds are 100 × (colour + 1) plus 1 to 5, so red's are 101..105.
            assertEquals(lane + 1 + i, path.get(52 + i).kind);
        }
        assertEquals(-2, path.get(57).kind);
    }

    @Test
    public void eachColourWalksItsRingThenItsLane() {
        List<ArrayList<ArrayList<PathNode>>> colours = List.of(
                PathLayout.redPath, PathLayout.greenPath, PathLayout.yellowPath, PathLayout.bluePath);
        for (int c = 0; c < 4; c++) {
            assertEquals(4, colours.get(c).size());
            for (ArrayList<PathNode> path : colours.get(c)) {
                assertPath(path, PathLayout.startIndices.get(c), 100 * (c + 1));
            }
        }
        // One colour's four paths share their ring nodes but start and end on their own spots.
        assertSame(PathLayout.redPath.get(0).get(20), PathLayout.redPath.get(3).get(20));
        assertSame(HomeColumns.topHomeColumn.get(2), PathLayout.redPath.get(2).get(57));
        assertSame(HomeYardLayout.topRightYard.get(1), PathLayout.bluePath.get(1).get(0));
        // Each of the 72 squares has its own second number.
        assertEquals(72, PathLayout.mainPath.stream().map(node -> node.index).distinct().count());
    }
}
