/* Stand-in for ADF Faces' RichInputText (the host's class, not rebuilt): Trinidad's CoreInputText. */
package oracle.adf.view.rich.component.rich.input;

import org.apache.myfaces.trinidad.component.core.input.CoreInputText;

public class RichInputText extends CoreInputText {
}
