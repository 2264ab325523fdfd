// Stand-in for libGDX scene2d.ui.ScrollPane under the name widgets.ScrollPanel (alias of c1.q_2).
package widgets;

public class ScrollPanel extends c1.q_2 {

    public ScrollPanel(scene.Actor widget) {
        super(widget);
    }
}
