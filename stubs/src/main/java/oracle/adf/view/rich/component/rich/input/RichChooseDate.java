/* Stand-in for ADF Faces' RichChooseDate (the host's class, not rebuilt): Trinidad's CoreChooseDate. */
package oracle.adf.view.rich.component.rich.input;

import org.apache.myfaces.trinidad.component.core.input.CoreChooseDate;

public class RichChooseDate extends CoreChooseDate {
}
