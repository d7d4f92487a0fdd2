/*
 * Declares what a shuttle box backing bean must provide: adding selected or all second-level rows,
 * removing selected or all link table rows, and building the list of second-level select items
 * still visible given the current link rows. Only the signatures are defined here.
 */
package com.pelsavan.util.view.components.managed;

import java.util.Iterator;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.adf.model.binding.DCIteratorBinding;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;

public interface IV7ShuttleBoxManagedBean {
  
  public void addSelectedSecondLevelItems(int[] selectedRowIndices,
                                          RowSetIterator secondLevelRowSetIterator);
  
  
  public void addAllSecondLevelItems(DCIteratorBinding secondLevelItemsIteratorBinding,
                                     Row[] linkRows, Row[] secondLevelRows);
  
  
  public void removeSelectedLinkTableItems(Iterator keysIterator,
                                           RowSetIterator linkRowSetIterator);
  
  
  public void removeAllLinkTableItems(Row[] linkRows);
  
  
  public List<SelectItem> getVisibleSecondLevelItems(List<SelectItem> secondLevelItems,
                                                     Row[] linkRows);
}
