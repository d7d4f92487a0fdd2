/* Stand-in for ADF Faces' RichSelectManyListbox (the host's class, not rebuilt): Trinidad's CoreSelectManyListbox. */
package oracle.adf.view.rich.component.rich.input;

import org.apache.myfaces.trinidad.component.core.input.CoreSelectManyListbox;

public class RichSelectManyListbox extends CoreSelectManyListbox {
}
