// Stand-in for libGDX scene2d.ui.Dialog under the scrambled name c1.e_2 (alias of ui.Dialog).
package c1;

public class e_2 extends ui.Dialog {

    public e_2(String title, ui.Window.WindowStyle style) {
        super(title, style);
    }
}
