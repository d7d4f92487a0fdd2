/*
 * Gives the shuttle box typed public read access to the attribute values set by V7ShuttleBoxTag,
 * reading each one by name from the component's attribute map. V7ShuttleBoxTag.createComponent
 * creates this class, so every shuttle box instance carries these getters alongside the listeners
 * it inherits.
 */
package com.pelsavan.util.view.components;

import com.pelsavan.util.view.components.managed.IV7ShuttleBoxManagedBean;

import oracle.adfinternal.view.faces.model.binding.FacesCtrlListBinding;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;

/********************************************************************************************
 * Shuttle box component exposing the attributes set on the shuttle box tag.
 ********************************************************************************************/
public class V7ShuttleBoxComponent extends V7ShuttleBox {
    /**
     * The superclass helpers with these names are private, so these public methods do not replace
     * them. The inherited action listeners keep using their own getAttribute lookups, and only
     * callers outside the superclass reach these getters.
     */
    public IV7ShuttleBoxManagedBean getShuttleBoxManagedBean() {
        return (IV7ShuttleBoxManagedBean)getAttributes().get("shuttleBoxManagedBean");
    }

    public FacesCtrlListBinding getFirstLevelItemsListBinding() {
        return (FacesCtrlListBinding)getAttributes().get("firstLevelItemsListBinding");
    }

    public FacesCtrlListBinding getSecondLevelItemsListBinding() {
        return (FacesCtrlListBinding)getAttributes().get("secondLevelItemsListBinding");
    }

    /**
     * Casts directly, so a value of another type throws ClassCastException, whereas the superclass
     * helper of the same name returns null for it.
     */
    public JUCtrlHierBinding getLinkItemsTreeBinding() {
        return (JUCtrlHierBinding)getAttributes().get("linkItemsTreeBinding");
    }

    public String getLinkItemsGroupAttribute() {
        return (String)getAttributes().get("linkItemsGroupAttribute");
    }

    public String getLinkItemsFirstLevelDisplayAttribute() {
        return (String)getAttributes().get("linkItemsFirstLevelDisplayAttribute");
    }

    public String getLinkItemsSecondLevelDisplayAttribute() {
        return (String)getAttributes().get("linkItemsSecondLevelDisplayAttribute");
    }

    public String getFirstLevelItemsStyleClass() {
        return (String)getAttributes().get("firstLevelItemsStyleClass");
    }

    public String getSecondLevelItemsStyleClass() {
        return (String)getAttributes().get("secondLevelItemsStyleClass");
    }

    public String getLinkTableItemsStyleClass() {
        return (String)getAttributes().get("linkTableItemsStyleClass");
    }

}
