/*
 * Stand-in for ADF Faces' declarative component (the host's class, not rebuilt):
 * the attributes that a tag set as EL expressions in the component's FacesBean
 * are read and written through getAttribute and setAttribute.
 */
package oracle.adf.view.rich.component.rich.fragment;

import org.apache.myfaces.trinidad.component.UIXComponentBase;

public class RichDeclarativeComponent extends UIXComponentBase {
    @Override
    public String getFamily() {
        return "oracle.adf.DeclarativeComponent";
    }

    public Object getAttribute(String name) {
        return getAttributes().get(name);
    }

    public void setAttribute(String name, Object value) {
        getAttributes().put(name, value);
    }
}
