/*
 * Both methods read the current request's FacesContext: one returns its EL context, the other
 * builds a value expression from the string and evaluates it at once.
 */
package com.pelsavan.util.view;

import javax.el.ELContext;
import javax.faces.context.FacesContext;

public class JSFUtils {
    public static ELContext getELContext() {
        return FacesContext.getCurrentInstance().getELContext();
    }

    /**
     * Evaluates an expression such as #{row} in the current FacesContext.
     */
    public static Object resolveExpression(String expression) {
        FacesContext fc = FacesContext.getCurrentInstance();
        return fc.getApplication().getExpressionFactory()
            .createValueExpression(fc.getELContext(), expression, Object.class).getValue(fc.getELContext());
    }
}
