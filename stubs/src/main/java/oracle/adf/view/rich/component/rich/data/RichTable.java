/* Stand-in for ADF Faces' RichTable (the host's class, not rebuilt): Trinidad's CoreTable. */
package oracle.adf.view.rich.component.rich.data;

import org.apache.myfaces.trinidad.component.core.data.CoreTable;

public class RichTable extends CoreTable {
}
