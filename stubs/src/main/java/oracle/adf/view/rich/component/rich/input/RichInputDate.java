/* Stand-in for ADF Faces' RichInputDate (the host's class, not rebuilt): Trinidad's CoreInputDate. */
package oracle.adf.view.rich.component.rich.input;

import org.apache.myfaces.trinidad.component.core.input.CoreInputDate;

public class RichInputDate extends CoreInputDate {
}
