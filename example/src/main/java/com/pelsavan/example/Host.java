package com.pelsavan.example;

import com.pelsavan.util.view.components.V7InputNumberSpinbox;
import com.pelsavan.util.view.components.V7InputNumberSpinboxComponent;
import com.pelsavan.util.view.components.V7InputNumberSpinboxTag;
import com.pelsavan.util.view.components.V7ShuttleBox;
import com.pelsavan.util.view.components.V7ShuttleBoxComponent;
import com.pelsavan.util.view.components.v7InputDateTime.V7InputDateTimeComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.el.BeanELResolver;
import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;
import javax.faces.event.FacesEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.event.ValueChangeListener;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichChooseDate;
import oracle.adf.view.rich.component.rich.input.RichInputDate;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectManyListbox;
import oracle.adf.view.rich.component.rich.nav.RichCommandImageLink;
import oracle.adfinternal.view.faces.taglib.region.RichDeclarativeComponentTag;

import org.apache.myfaces.test.mock.MockPropertyResolver;
import org.apache.myfaces.test.mock.MockedJsfTestContainer;
import org.apache.myfaces.trinidad.component.UIXCommand;
import org.apache.myfaces.trinidad.component.UIXEditableValue;
import org.apache.myfaces.trinidad.component.UIXTable;
import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.apache.myfaces.trinidadinternal.context.RequestContextFactoryImpl;

/**
 * The host's part, in plain Java, as a JSF server running ADF does it for a page: the request,
 * the components made from their tags, and their inner components bound to them as their views
 * (the .jspx files that the tags name) bind them.
 */
public final class Host {
    /** Trinidad warns that it finds no renderers and no view being built: nothing is rendered here. */
    private static final Logger TRINIDAD_LOG = Logger.getLogger("org.apache.myfaces.trinidad");

    private static MockedJsfTestContainer container;

    /** Starts a JSF request, with Trinidad's RequestContext for it. */
    public static void startRequest() {
        TRINIDAD_LOG.setLevel(Level.SEVERE);
        container = new MockedJsfTestContainer();
        container.setUpAll();
        container.getApplication().setPropertyResolver(new BeanPropertyResolver());
        new RequestContextFactoryImpl().createContext(container.getExternalContext());
    }

    public static void endRequest() {
        RequestContext.getCurrentInstance().release();
        container.tearDownAll();
    }

    /** Puts a page's object into the request, where its EL expressions find it by name. */
    public static void put(String name, Object value) {
        FacesContext.getCurrentInstance().getExternalContext().getRequestMap().put(name, value);
    }

    public static ValueExpression value(String expression) {
        FacesContext fc = FacesContext.getCurrentInstance();
        return factory().createValueExpression(fc.getELContext(), expression, Object.class);
    }

    public static MethodExpression method(String expression, Class<?> parameterType) {
        FacesContext fc = FacesContext.getCurrentInstance();
        return factory().createMethodExpression(fc.getELContext(), expression, Void.TYPE,
                                                new Class<?>[] { parameterType });
    }

    /** Makes the component from its tag, as the tag on a page does; the component is then found by its id. */
    public static UIComponent make(RichDeclarativeComponentTag tag, String id) {
        UIComponent component = tag.createComponent(FacesContext.getCurrentInstance(), id);
        put(id, component);
        return component;
    }

    /** Binds as v7InputNumberSpinbox.jspx does. */
    public static V7InputNumberSpinboxComponent bind(V7InputNumberSpinboxComponent spinbox) {
        spinbox.setMainInput(input(new RichInputText(), spinbox::handleValueChangeListener));
        spinbox.getMainInput().setValueExpression("value", value("#{" + spinbox.getId() + ".value}"));
        spinbox.setUpButton(button(spinbox::onUp));
        spinbox.setDownButton(button(spinbox::onDown));
        return spinbox;
    }

    /** Binds as v7InputDateTime.jspx does, its two spinboxes made from their tags. */
    public static V7InputDateTimeComponent bind(V7InputDateTimeComponent dateTime) {
        dateTime.setMainInput(input(new RichInputText(), dateTime::handleValueChangeListener));
        dateTime.getMainInput().setValueExpression("value",
                                                   value("#{" + dateTime.getId() + ".dateAttrBinding.inputValue}"));
        dateTime.setShowChoosePopupIcon(button(dateTime::onShowChoosePopup));
        dateTime.setChoosePopup(new RichPopup());
        dateTime.setDateInput(input(new RichInputDate(), dateTime::onDateChange));
        dateTime.setChooseDateInput(new RichChooseDate());
        dateTime.setHoursInput(timeSpinbox(dateTime, "hours", "23", "onHoursChange"));
        dateTime.setMinutesInput(timeSpinbox(dateTime, "minutes", "59", "onMinutesChange"));
        return dateTime;
    }

    private static V7InputNumberSpinbox timeSpinbox(UIComponent dateTime, String name, String maximum,
                                                    String listener) {
        String component = "#{" + dateTime.getId() + ".";
        V7InputNumberSpinboxTag tag = new V7InputNumberSpinboxTag();
        tag.setValue(value(component + name + "}"));
        tag.setMinimum(value("0"));
        tag.setMaximum(value(maximum));
        tag.setStepSize(value(component + name + "StepSizeNumber}"));
        tag.setValueChangeListener(method(component + listener + "}", ValueChangeEvent.class));
        return bind((V7InputNumberSpinboxComponent) make(tag, dateTime.getId() + "_" + name));
    }

    /** Binds as v7ShuttleBox.jspx does. */
    public static V7ShuttleBoxComponent bind(V7ShuttleBoxComponent shuttleBox) {
        shuttleBox.setSecondLevelManyListbox(new RichSelectManyListbox());
        RichTable table = new RichTable();
        table.setVar("row");
        table.setSelectedRowKeys(new RowKeySetImpl());
        table.setValue(shuttleBox.getLinkItemsTreeBinding().getCollectionModel());
        shuttleBox.setLinkTable(table);
        return shuttleBox;
    }

    public static <T extends UIXEditableValue> T input(T input, ValueChangeListener listener) {
        input.addValueChangeListener(listener);
        return input;
    }

    public static RichCommandImageLink button(ActionListener listener) {
        RichCommandImageLink button = new RichCommandImageLink();
        button.addActionListener(listener);
        return button;
    }

    /** A click: the button's action listeners get an action event. */
    public static void press(UIXCommand button) {
        broadcast(new ActionEvent(button));
    }

    /** A value typed or chosen: the input takes it, and its value change listeners get the old and the new value. */
    public static void enter(UIXEditableValue input, Object value) {
        Object oldValue = input.getValue();
        input.setValue(value);
        broadcast(new ValueChangeEvent(input, oldValue, value));
    }

    /** As the view root broadcasts an event: with its component the current one. */
    private static void broadcast(FacesEvent event) {
        FacesContext fc = FacesContext.getCurrentInstance();
        UIComponent component = event.getComponent();
        component.pushComponentToEL(fc, null);
        try {
            component.broadcast(event);
        } finally {
            component.popComponentFromEL(fc);
        }
    }

    /** Stamps each row of the shuttle box's link table as #{row}, as the table does, and gives isShown() for each. */
    public static List<Boolean> stampShown(V7ShuttleBox shuttleBox) {
        List<Boolean> shown = new ArrayList<Boolean>();
        UIXTable table = shuttleBox.getLinkTable();
        for (int i = 0; i < table.getRowCount(); i++) {
            table.setRowIndex(i);
            shown.add(shuttleBox.isShown());
        }
        table.setRowIndex(-1);
        return shown;
    }

    /** The mock's property resolver, reading and writing bean properties through EL's, without its trace on stderr. */
    private static class BeanPropertyResolver extends MockPropertyResolver {
        private final BeanELResolver beans = new BeanELResolver();

        @Override
        public Object getValue(Object base, Object property) {
            return base instanceof Map ? super.getValue(base, property) : beans.getValue(elContext(), base, property);
        }

        @Override
        public void setValue(Object base, Object property, Object value) {
            if (base instanceof Map) {
                super.setValue(base, property, value);
            } else {
                beans.setValue(elContext(), base, property, value);
            }
        }

        @Override
        public boolean isReadOnly(Object base, Object property) {
            return !(base instanceof Map) && beans.isReadOnly(elContext(), base, property);
        }

        @Override
        public Class getType(Object base, Object property) {
            return base instanceof Map ? super.getType(base, property) : beans.getType(elContext(), base, property);
        }

        private static ELContext elContext() {
            return FacesContext.getCurrentInstance().getELContext();
        }
    }

    private static ExpressionFactory factory() {
        return FacesContext.getCurrentInstance().getApplication().getExpressionFactory();
    }
}
