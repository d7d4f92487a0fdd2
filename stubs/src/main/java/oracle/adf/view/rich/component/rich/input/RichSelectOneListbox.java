/* Stand-in for ADF Faces' RichSelectOneListbox (the host's class, not rebuilt): Trinidad's CoreSelectOneListbox. */
package oracle.adf.view.rich.component.rich.input;

import org.apache.myfaces.trinidad.component.core.input.CoreSelectOneListbox;

public class RichSelectOneListbox extends CoreSelectOneListbox {
}
