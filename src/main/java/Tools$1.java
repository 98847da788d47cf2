import javax.swing.JComponent;
import javax.swing.border.Border;

class Tools$1 implements Runnable {

    private final JComponent component;

    private final Border border;



    Tools$1(JComponent component, Border border) {

        this.component = component;

        this.border = border;

    }



    public void run() {

        component.setBorder(border);

        component.repaint();

    }

}
