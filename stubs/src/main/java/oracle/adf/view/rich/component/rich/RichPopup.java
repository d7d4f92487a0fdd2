/* Stand-in for ADF Faces' popup (the host's class, not rebuilt): show(hints) opens it, cancel() closes it. */
package oracle.adf.view.rich.component.rich;

import org.apache.myfaces.trinidad.component.UIXComponentBase;

public class RichPopup extends UIXComponentBase {
    private boolean showing;

    @Override
    public String getFamily() {
        return "oracle.adf.Popup";
    }

    /**
     * Ignores the hints and only sets a flag; ADF Faces opens the popup on the client.
     */
    public void show(PopupHints hints) {
        showing = true;
    }

    public void cancel() {
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    /** How the popup is to be placed when it opens. */
    public static class PopupHints {
    }
}
