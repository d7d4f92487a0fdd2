/*
 * Stand-in for ADF Faces' tag of a declarative component (the host's class, not rebuilt):
 * JSF's createComponent(FacesContext, String) makes the component through the tag's
 * createComponent() and applies the tag's properties, as a tag on a page does.
 */
package oracle.adfinternal.view.faces.taglib.region;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent;

import org.apache.myfaces.trinidad.webapp.UIXComponentELTag;

public abstract class RichDeclarativeComponentTag extends UIXComponentELTag {
    protected abstract RichDeclarativeComponent createComponent();

    /** The view that lays out the component's inner components. */
    protected abstract String getViewId();

    @Override
    public UIComponent createComponent(FacesContext context, String newId) {
        RichDeclarativeComponent component = createComponent();
        component.setId(newId);
        setProperties(component);
        return component;
    }

    @Override
    public String getComponentType() {
        return null;
    }

    @Override
    public String getRendererType() {
        return null;
    }
}
