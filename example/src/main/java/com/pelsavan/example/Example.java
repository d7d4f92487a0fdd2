/*
 * Drives the three components in one JSF request, as a page would. Each builder puts its page
 * objects into the request map and gives the tag its attributes as expressions naming them.
 * Host.make then creates the component under an id, and Host.bind attaches inner inputs and
 * buttons whose expressions reach back through that id. Each example clicks buttons or enters
 * values through Host, which broadcasts the events to the listeners bound there, and prints what
 * it reads back. The request must be started first, because every expression is created against
 * the current FacesContext.
 */
package com.pelsavan.example;

import com.pelsavan.util.view.components.V7InputNumberSpinboxComponent;
import com.pelsavan.util.view.components.V7InputNumberSpinboxTag;
import com.pelsavan.util.view.components.V7ShuttleBoxComponent;
import com.pelsavan.util.view.components.V7ShuttleBoxTag;
import com.pelsavan.util.view.components.managed.IV7ShuttleBoxManagedBean;
import com.pelsavan.util.view.components.v7InputDateTime.V7InputDateTimeComponent;
import com.pelsavan.util.view.components.v7InputDateTime.V7InputDateTimeTag;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.view.rich.component.rich.input.RichSelectOneListbox;
import oracle.adfinternal.view.faces.model.binding.FacesCtrlAttrsBinding;
import oracle.adfinternal.view.faces.model.binding.FacesCtrlListBinding;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewObject;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;

/**
 * A page with the three components, each made from its tag with the page's attributes as EL
 * expressions: it prints what each component reads back, runs its jobs and prints what they do.
 */
public class Example {
    public static void main(String[] args) {
        Host.startRequest();
        try {
            spinboxExample();
            dateTimeExample();
            shuttleBoxExample();
        } finally {
            // In finally, so the RequestContext is released and the container torn down even when
            // an example throws.
            Host.endRequest();
        }
    }

    /** The page's value change listener: keeps the last event it received. */
    public static class Listener {
        /**
         * Null until the first event arrives; each event replaces the one before, and nothing
         * clears it, so the same text can print again.
         */
        private ValueChangeEvent last;

        public void valueChanged(ValueChangeEvent event) {
            last = event;
        }

        public ValueChangeEvent getLast() {
            return last;
        }

        @Override
        public String toString() {
            return last == null ? "nothing" : last.getOldValue() + " -> " + last.getNewValue();
        }
    }

    /** A spinbox whose value is #{spinboxValue}; a bound given as null is left off the tag. */
    public static V7InputNumberSpinboxComponent spinbox(Object value, String minimum, String maximum,
                                                        String stepSize, String onlyFullSteps,
                                                        Listener listener) {
        // The request map holds one entry per name, so a second call replaces the value and
        // listener that an earlier component's expressions resolve to.
        Host.put("spinboxValue", value);
        Host.put("listener", listener);
        V7InputNumberSpinboxTag tag = new V7InputNumberSpinboxTag();
        tag.setValue(Host.value("#{spinboxValue}"));
        if (minimum != null) {
            tag.setMinimum(Host.value(minimum));
        }
        if (maximum != null) {
            tag.setMaximum(Host.value(maximum));
        }
        // Unlike the bounds, these two are set on every call, so callers must pass a string for
        // each.
        tag.setStepSize(Host.value(stepSize));
        tag.setOnlyFullSteps(Host.value(onlyFullSteps));
        tag.setValueChangeListener(Host.method("#{listener.valueChanged}", ValueChangeEvent.class));
        // Host.make registers the component in the request under the id "spinbox", and Host.bind
        // points the main input at #{spinbox.value}, so this id is how the inner input reaches the
        // component.
        return Host.bind((V7InputNumberSpinboxComponent) Host.make(tag, "spinbox"));
    }

    private static void spinboxExample() {
        System.out.println("== v7InputNumberSpinbox");
        Listener listener = new Listener();
        // "0" and "10" become literal expressions while "#{true}" is evaluated; 8 plus one step of
        // 3 is 11, past the maximum 10, so the presses show how the bound is handled.
        V7InputNumberSpinboxComponent spinbox = spinbox(8, "0", "10", "3", "#{true}", listener);
        System.out.println("read back: value=" + spinbox.getValue() + " minimum=" + spinbox.getMinimum() +
                           " maximum=" + spinbox.getMaximum() + " stepSize=" + spinbox.getStepSize() +
                           " onlyFullSteps=" + spinbox.getOnlyFullSteps() + " valueChangeListener=" +
                           spinbox.getValueChangeListener().getExpressionString());
        String[] presses = { "up", "up", "down", "down" };
        for (String press : presses) {
            // Each press broadcasts an action event to the button that Host.bind wired to onUp or
            // onDown.
            Host.press(press.equals("up") ? spinbox.getUpButton() : spinbox.getDownButton());
            System.out.println(press + ": value " + spinbox.getValue() + ", listener got " + listener);
        }
        // Unlike the presses, this sets the main input's value and sends the old value and 4 to
        // the spinbox's handleValueChangeListener.
        Host.enter(spinbox.getMainInput(), 4);
        System.out.println("typed 4: listener got " + listener);
    }

    /** A date-time input over the binding #{dateBinding}, the minutes stepping by 5. */
    public static V7InputDateTimeComponent dateTime(FacesCtrlAttrsBinding binding, Listener listener) {
        Host.put("dateBinding", binding);
        // Replaces the spinbox example's "listener" entry, so from here #{listener.valueChanged}
        // reaches this Listener.
        Host.put("listener", listener);
        V7InputDateTimeTag tag = new V7InputDateTimeTag();
        // Host.bind points the main input at #{dateTime.dateAttrBinding.inputValue}, which reaches
        // the binding through this expression.
        tag.setDateAttrBinding(Host.value("#{dateBinding}"));
        // The inner minutes spinbox takes its step from #{dateTime.minutesStepSizeNumber}; the
        // test expects this 5 to move minute 30 to 35 up and to 25 down.
        tag.setMinutesStepSize(Host.value("5"));
        tag.setWidth(Host.value("16"));
        tag.setValueChangeListener(Host.method("#{listener.valueChanged}", ValueChangeEvent.class));
        // "dateTime" also prefixes the ids and expressions of the two inner spinboxes that Host
        // makes, dateTime_hours and dateTime_minutes.
        return Host.bind((V7InputDateTimeComponent) Host.make(tag, "dateTime"));
    }

    private static void dateTimeExample() {
        System.out.println("== v7InputDateTime");
        Listener listener = new Listener();
        // The binding holds text and the pattern it is written in; the test expects opening the
        // chooser to split it into the day at midnight, hour 9 and minute 30.
        FacesCtrlAttrsBinding binding = new FacesCtrlAttrsBinding("2026-12-11 09:30", "yyyy-MM-dd HH:mm");
        V7InputDateTimeComponent dateTime = dateTime(binding, listener);
        System.out.println("read back: dateAttrBinding=" + dateTime.getDateAttrBinding().getInputValue() +
                           " minutesStepSize=" + dateTime.getMinutesStepSize() + " width=" + dateTime.getWidth() +
                           " valueChangeListener=" + dateTime.getValueChangeListener().getExpressionString());
        Host.press(dateTime.getShowChoosePopupIcon());
        System.out.println("open: popup showing " + dateTime.getChoosePopup().isShowing() + ", day " +
                           new SimpleDateFormat("yyyy-MM-dd HH:mm").format(dateTime.getChooseDateInput().getAttributes().get("value")) +
                           ", hours " + dateTime.getHoursInput().getAttribute("value") + ", minutes " +
                           dateTime.getMinutesInput().getAttribute("value"));
        Host.enter(dateTime.getDateInput(), new GregorianCalendar(2027, Calendar.JANUARY, 15).getTime());
        // From 09:30 the test expects hours up to give 10 and minutes up by the step of 5 to give
        // 35.
        Host.press(dateTime.getHoursInput().getUpButton());
        Host.press(dateTime.getMinutesInput().getUpButton());
        System.out.println("pick 2027-01-15, hours up, minutes up: hours " + dateTime.getHours() + ", minutes " +
                           dateTime.getMinutes());
        // Host.button wraps onOk in a fresh button only to deliver the event; the test expects the
        // binding to hold the picked day at 10:35, the listener old and new text, and the popup
        // closed.
        Host.press(Host.button(dateTime::onOk));
        System.out.println("OK: binding " + binding.getInputValue() + ", listener got " + listener +
                           ", popup showing " + dateTime.getChoosePopup().isShowing());
        // Reopening starts from the binding's new text; the test expects Cancel to drop the minute
        // change and close the popup.
        Host.press(dateTime.getShowChoosePopupIcon());
        Host.press(dateTime.getMinutesInput().getDownButton());
        Host.press(Host.button(dateTime::onCancel));
        System.out.println("open, minutes down, Cancel: binding " + binding.getInputValue() + ", popup showing " +
                           dateTime.getChoosePopup().isShowing());
    }

    /**
     * The shuttle box page's model: groups (first level), their items (second level, those of the
     * chosen group) and the link rows, ordered by group, with the page's managed bean.
     */
    public static class ShuttlePage implements IV7ShuttleBoxManagedBean {
        /**
         * Group rows carry a null Group, item rows their group's name, and link rows are copies of
         * item rows.
         */
        private final ViewObject groups = new ViewObject();
        private final ViewObject items = new ViewObject();
        private final ViewObject links = new ViewObject();
        /**
         * Both list bindings show each row's Name; linkTree supplies the link table's collection
         * model in Host.bind.
         */
        private final FacesCtrlListBinding firstLevel = new FacesCtrlListBinding(new DCIteratorBinding(groups), "Name");
        private final FacesCtrlListBinding secondLevel = new FacesCtrlListBinding(new DCIteratorBinding(items), "Name");
        private final JUCtrlHierBinding linkTree = new JUCtrlHierBinding(new DCIteratorBinding(links));
        private RichSelectOneListbox firstLevelChoice;

        public ShuttlePage() {
            // The first entry of each array is the group's name, the rest its items.
            String[][] data = { { "Fruit", "Apple", "Banana", "Cherry" }, { "Vegetables", "Carrot", "Leek", "Onion" } };
            for (String[] group : data) {
                insert(groups, null, group[0]);
                for (int i = 1; i < group.length; i++) {
                    insert(items, group[0], group[i]);
                }
            }
            // Runs before chooseGroup, which reads the group row at range index 0.
            groups.executeQuery();
            links.setOrderBy("Group");
            chooseGroup(0);
        }

        public FacesCtrlListBinding getFirstLevel() {
            return firstLevel;
        }

        public FacesCtrlListBinding getSecondLevel() {
            return secondLevel;
        }

        public JUCtrlHierBinding getLinkTree() {
            return linkTree;
        }

        /** The first-level choice, as the view lays it out. */
        public RichSelectOneListbox getFirstLevelChoice() {
            return firstLevelChoice;
        }

        /** The first level's change, as its list binding sets the detail's query. */
        public void groupChanged(ValueChangeEvent event) {
            // The choice's value must be the group's range index as an Integer; any other type
            // fails this cast.
            chooseGroup((Integer) event.getNewValue());
        }

        /**
         * Selection, then the where from the chosen group's Name, then the query, so items holds
         * only that group's rows; index must lie within the groups' range.
         */
        private void chooseGroup(int index) {
            firstLevel.setSelectedIndices(new int[] { index });
            items.setWhere("Group", groups.getRowAtRangeIndex(index).getAttribute("Name"));
            items.executeQuery();
        }

        /**
         * Indices are range indices into the second-level iterator; each picked row is copied by
         * Group and Name into a new link row, with no check against existing links.
         */
        public void addSelectedSecondLevelItems(int[] selectedRowIndices, RowSetIterator secondLevelRowSetIterator) {
            for (int index : selectedRowIndices) {
                insert(links, secondLevelRowSetIterator.getRowAtRangeIndex(index));
            }
        }

        public void addAllSecondLevelItems(DCIteratorBinding secondLevelItemsIteratorBinding, Row[] linkRows,
                                           Row[] secondLevelRows) {
            // Matched by Name alone, in any group; with Vegetables chosen and one Fruit link left,
            // all three vegetables are added.
            for (Row item : secondLevelRows) {
                if (!isLinked(item.getAttribute("Name"), linkRows)) {
                    insert(links, item);
                }
            }
        }

        public void removeSelectedLinkTableItems(Iterator keysIterator, RowSetIterator linkRowSetIterator) {
            // Rows are gathered first and removed after, since removing while reading by range
            // index would shift the rows under the remaining keys.
            List<Row> selected = new ArrayList<Row>();
            while (keysIterator.hasNext()) {
                // Each key must be an Integer range index into the link rows.
                selected.add(linkRowSetIterator.getRowAtRangeIndex((Integer) keysIterator.next()));
            }
            for (Row row : selected) {
                row.remove();
            }
        }

        public void removeAllLinkTableItems(Row[] linkRows) {
            for (Row row : linkRows) {
                row.remove();
            }
        }

        /**
         * Items are matched by label against the links' Name, so labels must equal the Name
         * values; with Apple and Cherry linked, Fruit shows just Banana.
         */
        public List<SelectItem> getVisibleSecondLevelItems(List<SelectItem> secondLevelItems, Row[] linkRows) {
            List<SelectItem> visible = new ArrayList<SelectItem>();
            for (SelectItem item : secondLevelItems) {
                if (!isLinked(item.getLabel(), linkRows)) {
                    visible.add(item);
                }
            }
            return visible;
        }

        private static boolean isLinked(Object name, Row[] linkRows) {
            for (Row link : linkRows) {
                // A null Name on a link row never matches; the name passed in must not be null.
                if (name.equals(link.getAttribute("Name"))) {
                    return true;
                }
            }
            return false;
        }

        private static void insert(ViewObject viewObject, Row item) {
            // Both attributes are cast to String, so a row holding other types there fails here.
            insert(viewObject, (String) item.getAttribute("Group"), (String) item.getAttribute("Name"));
        }

        private static void insert(ViewObject viewObject, String group, String name) {
            Row row = viewObject.createRow();
            row.setAttribute("Group", group);
            row.setAttribute("Name", name);
            viewObject.insertRow(row);
        }
    }

    /** A shuttle box over the page's bindings, its first-level choice wired to the page and the box. */
    public static V7ShuttleBoxComponent shuttleBox(ShuttlePage page) {
        Host.put("shuttlePage", page);
        V7ShuttleBoxTag tag = new V7ShuttleBoxTag();
        tag.setShuttleBoxManagedBean(Host.value("#{shuttlePage}"));
        tag.setFirstLevelItemsListBinding(Host.value("#{shuttlePage.firstLevel}"));
        tag.setSecondLevelItemsListBinding(Host.value("#{shuttlePage.secondLevel}"));
        tag.setLinkItemsTreeBinding(Host.value("#{shuttlePage.linkTree}"));
        // Group both groups the link rows and labels their first level, while Name labels the
        // second.
        tag.setLinkItemsGroupAttribute(Host.value("Group"));
        tag.setLinkItemsFirstLevelDisplayAttribute(Host.value("Group"));
        tag.setLinkItemsSecondLevelDisplayAttribute(Host.value("Name"));
        tag.setSecondLevelItemsStyleClass(Host.value("items"));
        V7ShuttleBoxComponent shuttleBox = Host.bind((V7ShuttleBoxComponent) Host.make(tag, "shuttleBox"));
        // Made here, not in ShuttlePage, because its second listener needs the box.
        page.firstLevelChoice = Host.input(new RichSelectOneListbox(), page::groupChanged);
        // Added after the page's groupChanged, and JSF calls listeners in the order added, so
        // items are re-queried for the new group before the box reacts.
        page.firstLevelChoice.addValueChangeListener(shuttleBox::onFirstLevelItemChange);
        return shuttleBox;
    }

    /** The link rows, as group/name. */
    public static List<String> linkRows(ShuttlePage page) {
        List<String> rows = new ArrayList<String>();
        for (Row row : page.links.getAllRowsInRange()) {
            rows.add(row.getAttribute("Group") + "/" + row.getAttribute("Name"));
        }
        return rows;
    }

    /** The labels of the second-level items that the box shows. */
    public static List<String> visibleItems(V7ShuttleBoxComponent shuttleBox) {
        List<String> labels = new ArrayList<String>();
        for (SelectItem item : shuttleBox.getVisibleSecondLevelItems()) {
            labels.add(item.getLabel());
        }
        return labels;
    }

    private static void shuttleBoxExample() {
        System.out.println("== v7ShuttleBox");
        ShuttlePage page = new ShuttlePage();
        V7ShuttleBoxComponent shuttleBox = shuttleBox(page);
        System.out.println("read back: linkItemsGroupAttribute=" + shuttleBox.getLinkItemsGroupAttribute() +
                           " display attributes=" + shuttleBox.getLinkItemsFirstLevelDisplayAttribute() + "/" +
                           shuttleBox.getLinkItemsSecondLevelDisplayAttribute() + " secondLevelItemsStyleClass=" +
                           shuttleBox.getSecondLevelItemsStyleClass() + " shuttleBoxManagedBean=" +
                           shuttleBox.getShuttleBoxManagedBean().getClass().getSimpleName());
        System.out.println("start: links " + linkRows(page) + ", visible " + visibleItems(shuttleBox));
        // Indices 0 and 2 of Fruit's items in insertion order are Apple and Cherry.
        page.getSecondLevel().setSelectedIndices(new int[] { 0, 2 });
        Host.press(Host.button(shuttleBox::addSelectedSecondLevelItemsActionListener));
        System.out.println("select Apple and Cherry, add: links " + linkRows(page) + ", visible " +
                           visibleItems(shuttleBox));
        // Selects link row 0 by an Integer key, the type removeSelectedLinkTableItems casts each
        // key to.
        shuttleBox.getLinkTable().getSelectedRowKeys().add(0);
        Host.press(Host.button(shuttleBox::removeSelectedLinkTableItemsActionListener));
        System.out.println("select link row 0, remove: links " + linkRows(page) + ", visible " +
                           visibleItems(shuttleBox));
        // Index 1 goes to groupChanged, which queries the Vegetables items, and then to the box.
        Host.enter(page.getFirstLevelChoice(), 1);
        // Adds each Vegetables item not yet linked; the Fruit link left from the removal stays.
        Host.press(Host.button(shuttleBox::addAllSecondLevelItemsActionListener));
        System.out.println("choose Vegetables, add all: links " + linkRows(page) + ", visible " +
                           visibleItems(shuttleBox) + ", isShown by row " + Host.stampShown(shuttleBox));
        Host.press(Host.button(shuttleBox::removeAllLinkTableItemsActionListener));
        System.out.println("remove all: links " + linkRows(page) + ", visible " + visibleItems(shuttleBox));
    }
}
