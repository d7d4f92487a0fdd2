/*
 * Drives a shuttle box on a fresh Example.ShuttlePage by setting list selections and pressing
 * buttons wired to its action listeners. It then checks the link table rows as "group/item", the
 * second-level items still offered, and the selection. JUnit creates a new test instance for each
 * test, so the page and its data never carry over between tests.
 */
package com.pelsavan.example;

import static org.junit.Assert.assertEquals;

import com.pelsavan.util.view.components.V7ShuttleBoxComponent;

import java.util.Arrays;

import oracle.jbo.ViewObject;

import org.junit.Before;
import org.junit.Test;

public class ShuttleBoxTest extends InRequest {
    private final Example.ShuttlePage page = new Example.ShuttlePage();
    private V7ShuttleBoxComponent shuttleBox;

    @Before
    public void makeShuttleBox() {
        shuttleBox = Example.shuttleBox(page);
    }

    /**
     * Sets the indices directly on the list binding, as a listbox would, before firing
     * add-selected.
     */
    private void addSelected(int... indices) {
        page.getSecondLevel().setSelectedIndices(indices);
        Host.press(Host.button(shuttleBox::addSelectedSecondLevelItemsActionListener));
    }

    @Test
    public void addAndRemoveMoveItemsBetweenTheListAndTheLinkTable() {
        // Indices 0 and 2 of Apple, Banana, Cherry move Apple and Cherry. Only Banana stays
        // visible, and the selection is emptied.
        addSelected(0, 2);
        assertEquals(Arrays.asList("Fruit/Apple", "Fruit/Cherry"), Example.linkRows(page));
        assertEquals(Arrays.asList("Banana"), Example.visibleItems(shuttleBox));
        assertEquals(0, page.getSecondLevel().getSelectedIndices().length);

        // Row key 1 is the second link row, "Fruit/Cherry".
        shuttleBox.getLinkTable().getSelectedRowKeys().add(1);
        Host.press(Host.button(shuttleBox::removeSelectedLinkTableItemsActionListener));
        assertEquals(Arrays.asList("Fruit/Apple"), Example.linkRows(page));

        Host.press(Host.button(shuttleBox::removeAllLinkTableItemsActionListener));
        assertEquals(Arrays.asList(), Example.linkRows(page));
        assertEquals(Arrays.asList("Apple", "Banana", "Cherry"), Example.visibleItems(shuttleBox));
    }

    @Test
    public void addAllHandsTheBeanTheLinkRowsAndTheSecondLevelRowsUnderTheirOwnNames() {
        // With Apple already linked, add-all still ends with each fruit exactly once.
        addSelected(0);
        Host.press(Host.button(shuttleBox::addAllSecondLevelItemsActionListener));
        assertEquals(Arrays.asList("Fruit/Apple", "Fruit/Banana", "Fruit/Cherry"), Example.linkRows(page));
    }

    @Test
    public void addSelectedWithNothingVisibleDoesNothing() {
        Host.press(Host.button(shuttleBox::addAllSecondLevelItemsActionListener));
        // Nothing is visible, so index 0 is neither added nor cleared from the selection.
        addSelected(0);
        assertEquals(Arrays.asList("Fruit/Apple", "Fruit/Banana", "Fruit/Cherry"), Example.linkRows(page));
        assertEquals(1, page.getSecondLevel().getSelectedIndices().length);
    }

    @Test
    public void aFirstLevelChangeClearsTheSecondLevelSelection() {
        page.getSecondLevel().setSelectedIndices(new int[] { 1 });
        Host.enter(page.getFirstLevelChoice(), 1);
        assertEquals(0, page.getSecondLevel().getSelectedIndices().length);
        assertEquals(Arrays.asList("Carrot", "Leek", "Onion"), Example.visibleItems(shuttleBox));
    }

    @Test
    public void isShownTellsWhetherARowKeepsTheGroupOfTheRowBeforeIt() {
        // The link rows are Fruit/Apple, Fruit/Cherry and then Carrot and Leek of the second
        // group. Each stamp is true only when its group equals the previous row's group, so the
        // first row is false.
        addSelected(0, 2);
        Host.enter(page.getFirstLevelChoice(), 1);
        addSelected(0, 1);
        assertEquals(Arrays.asList(false, true, false, true), Host.stampShown(shuttleBox));

        ViewObject links = page.getLinkTree().getViewObject();
        // With range start 1 and size 2, the stamps are Cherry (true, compared against Apple
        // outside the range) and Carrot (false). With start 3, only Leek (true) remains.
        links.setRangeSize(2);
        links.setRangeStart(1);
        assertEquals(Arrays.asList(true, false), Host.stampShown(shuttleBox));
        links.setRangeStart(3);
        assertEquals(Arrays.asList(true), Host.stampShown(shuttleBox));
    }
}
