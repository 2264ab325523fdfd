// Stand-in for libGDX scene2d.ui.Table under the name widgets.TableLayout (bottom of the chain
// ui.Table -> widgets.TableLayout; windows, dialogs and buttons extend it). Members live in ui.Table.
package widgets;

public class TableLayout extends ui.Table {
}
