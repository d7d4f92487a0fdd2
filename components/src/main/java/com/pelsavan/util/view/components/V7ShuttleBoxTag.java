/*
 * Handles the JSP tag for the shuttle box. The container passes each tag attribute in as an
 * unevaluated ValueExpression, and setProperties copies the ones that were set into the
 * component's FacesBean under keys named like the attributes. V7ShuttleBoxComponent reads those
 * same names back through getAttributes, so the key strings here and the getter strings there must
 * stay identical. getViewId names the page that lays out the component, createComponent picks its
 * Java class, and release clears the stored expressions so a reused handler starts empty.
 */
package com.pelsavan.util.view.components;

import javax.el.ValueExpression;

import oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent;
import oracle.adfinternal.view.faces.taglib.region.RichDeclarativeComponentTag;

import org.apache.myfaces.trinidad.bean.FacesBean;
import org.apache.myfaces.trinidad.bean.PropertyKey;

public class V7ShuttleBoxTag extends RichDeclarativeComponentTag {
    /**
     * The declarative component renders the content of the page at this view id, so moving the
     * page means changing this string.
     */
    protected String getViewId() {
        return "/com/pelsavan/util/view/components/v7ShuttleBox.jspx";
    }

    /**
     * Returns the subclass rather than the base declarative component, so the created instance has
     * the attribute getters and the inherited shuttle listeners.
     */
    @Override
    protected RichDeclarativeComponent createComponent() {
        return new V7ShuttleBoxComponent();
    }

    /**
     * Each setter only keeps the expression; nothing is evaluated here, and the value reaches the
     * component only when setProperties runs.
     */
    public void setShuttleBoxManagedBean(ValueExpression shuttleBoxManagedBean) {
        this._shuttleBoxManagedBean = shuttleBoxManagedBean;
    }

    public void setFirstLevelItemsListBinding(ValueExpression firstLevelItemsListBinding) {
        this._firstLevelItemsListBinding = firstLevelItemsListBinding;
    }

    public void setSecondLevelItemsListBinding(ValueExpression secondLevelItemsListBinding) {
        this._secondLevelItemsListBinding = secondLevelItemsListBinding;
    }

    public void setLinkItemsTreeBinding(ValueExpression linkItemsTreeBinding) {
        this._linkItemsTreeBinding = linkItemsTreeBinding;
    }

    public void setLinkItemsGroupAttribute(ValueExpression linkItemsGroupAttribute) {
        this._linkItemsGroupAttribute = linkItemsGroupAttribute;
    }

    public void setLinkItemsFirstLevelDisplayAttribute(ValueExpression linkItemsFirstLevelDisplayAttribute) {
        this._linkItemsFirstLevelDisplayAttribute = linkItemsFirstLevelDisplayAttribute;
    }

    public void setLinkItemsSecondLevelDisplayAttribute(ValueExpression linkItemsSecondLevelDisplayAttribute) {
        this._linkItemsSecondLevelDisplayAttribute = linkItemsSecondLevelDisplayAttribute;
    }

    public void setFirstLevelItemsStyleClass(ValueExpression firstLevelItemsStyleClass) {
        this._firstLevelItemsStyleClass = firstLevelItemsStyleClass;
    }

    public void setSecondLevelItemsStyleClass(ValueExpression secondLevelItemsStyleClass) {
        this._secondLevelItemsStyleClass = secondLevelItemsStyleClass;
    }

    public void setLinkTableItemsStyleClass(ValueExpression linkTableItemsStyleClass) {
        this._linkTableItemsStyleClass = linkTableItemsStyleClass;
    }

    /**
     * Calls super first so the base declarative component properties are set before these. A null
     * field means the tag omitted that attribute, and its key is then left without an expression
     * rather than set to null. Storing the expression, not its value, lets the component evaluate
     * it when it reads the property, so bindings such as the list and tree bindings resolve
     * against the current request.
     */
    @Override
    protected void setProperties(FacesBean bean) {
        super.setProperties(bean);
        if (_shuttleBoxManagedBean != null) {
            bean.setValueExpression(_SHUTTLEBOXMANAGEDBEAN_KEY, _shuttleBoxManagedBean);
        }
        if (_firstLevelItemsListBinding != null) {
            bean.setValueExpression(_FIRSTLEVELITEMSLISTBINDING_KEY, _firstLevelItemsListBinding);
        }
        if (_secondLevelItemsListBinding != null) {
            bean.setValueExpression(_SECONDLEVELITEMSLISTBINDING_KEY, _secondLevelItemsListBinding);
        }
        if (_linkItemsTreeBinding != null) {
            bean.setValueExpression(_LINKITEMSTREEBINDING_KEY, _linkItemsTreeBinding);
        }
        if (_linkItemsGroupAttribute != null) {
            bean.setValueExpression(_LINKITEMSGROUPATTRIBUTE_KEY, _linkItemsGroupAttribute);
        }
        if (_linkItemsFirstLevelDisplayAttribute != null) {
            bean.setValueExpression(_LINKITEMSFIRSTLEVELDISPLAYATTRIBUTE_KEY,
                                    _linkItemsFirstLevelDisplayAttribute);
        }
        if (_linkItemsSecondLevelDisplayAttribute != null) {
            bean.setValueExpression(_LINKITEMSSECONDLEVELDISPLAYATTRIBUTE_KEY,
                                    _linkItemsSecondLevelDisplayAttribute);
        }
        if (_firstLevelItemsStyleClass != null) {
            bean.setValueExpression(_FIRSTLEVELITEMSSTYLECLASS_KEY, _firstLevelItemsStyleClass);
        }
        if (_secondLevelItemsStyleClass != null) {
            bean.setValueExpression(_SECONDLEVELITEMSSTYLECLASS_KEY, _secondLevelItemsStyleClass);
        }
        if (_linkTableItemsStyleClass != null) {
            bean.setValueExpression(_LINKTABLEITEMSSTYLECLASS_KEY, _linkTableItemsStyleClass);
        }
    }

    /**
     * Clears every stored expression after super.release so a pooled handler does not carry one
     * tag's attributes into its next use; an attribute added to this class needs a field cleared
     * here too.
     */
    @Override
    public void release() {
        super.release();
        _shuttleBoxManagedBean = null;
        _firstLevelItemsListBinding = null;
        _secondLevelItemsListBinding = null;
        _linkItemsTreeBinding = null;
        _linkItemsGroupAttribute = null;
        _linkItemsFirstLevelDisplayAttribute = null;
        _linkItemsSecondLevelDisplayAttribute = null;
        _firstLevelItemsStyleClass = null;
        _secondLevelItemsStyleClass = null;
        _linkTableItemsStyleClass = null;
    }

    /**
     * Hold the expressions between the setter calls and setProperties, one per tag attribute, each
     * matching one property key below.
     */
    private ValueExpression _shuttleBoxManagedBean;
    private ValueExpression _firstLevelItemsListBinding;
    private ValueExpression _secondLevelItemsListBinding;
    private ValueExpression _linkItemsTreeBinding;
    private ValueExpression _linkItemsGroupAttribute;
    private ValueExpression _linkItemsFirstLevelDisplayAttribute;
    private ValueExpression _linkItemsSecondLevelDisplayAttribute;
    private ValueExpression _firstLevelItemsStyleClass;
    private ValueExpression _secondLevelItemsStyleClass;
    private ValueExpression _linkTableItemsStyleClass;

    /**
     * Keys are created by name, and that name is what getAttributes().get looks up in
     * V7ShuttleBoxComponent; if the two strings differ, the getter does not see the expression set
     * here.
     */
    private static final PropertyKey _SHUTTLEBOXMANAGEDBEAN_KEY =
        PropertyKey.createPropertyKey("shuttleBoxManagedBean");

    private static final PropertyKey _FIRSTLEVELITEMSLISTBINDING_KEY =
        PropertyKey.createPropertyKey("firstLevelItemsListBinding");

    private static final PropertyKey _SECONDLEVELITEMSLISTBINDING_KEY =
        PropertyKey.createPropertyKey("secondLevelItemsListBinding");

    private static final PropertyKey _LINKITEMSTREEBINDING_KEY =
        PropertyKey.createPropertyKey("linkItemsTreeBinding");

    private static final PropertyKey _LINKITEMSGROUPATTRIBUTE_KEY =
        PropertyKey.createPropertyKey("linkItemsGroupAttribute");

    private static final PropertyKey _LINKITEMSFIRSTLEVELDISPLAYATTRIBUTE_KEY =
        PropertyKey.createPropertyKey("linkItemsFirstLevelDisplayAttribute");

    private static final PropertyKey _LINKITEMSSECONDLEVELDISPLAYATTRIBUTE_KEY =
        PropertyKey.createPropertyKey("linkItemsSecondLevelDisplayAttribute");

    private static final PropertyKey _FIRSTLEVELITEMSSTYLECLASS_KEY =
        PropertyKey.createPropertyKey("firstLevelItemsStyleClass");

    private static final PropertyKey _SECONDLEVELITEMSSTYLECLASS_KEY =
        PropertyKey.createPropertyKey("secondLevelItemsStyleClass");

    private static final PropertyKey _LINKTABLEITEMSSTYLECLASS_KEY =
        PropertyKey.createPropertyKey("linkTableItemsStyleClass");
}
