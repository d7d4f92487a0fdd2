/* Stand-in for ADF Faces' RichCommandImageLink (the host's class, not rebuilt): Trinidad's CoreCommandLink. */
package oracle.adf.view.rich.component.rich.nav;

import org.apache.myfaces.trinidad.component.core.nav.CoreCommandLink;

public class RichCommandImageLink extends CoreCommandLink {
}
