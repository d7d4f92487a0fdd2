/*
 * Stand-in for ADF Business Components' view object (the host's type, not rebuilt): a query over
 * rows stored in memory. executeQuery() reads again the stored rows whose where attribute has the
 * where value, in the order of the order-by attribute; the rows are seen through a range (all of
 * them unless a size is set).
 */
package oracle.jbo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ViewObject implements RowSet {
    private final List<Row> store = new ArrayList<Row>();
    private List<Row> rows = new ArrayList<Row>();
    private String whereAttribute;
    private Object whereValue;
    private String orderBy;
    private int rangeStart;
    private int rangeSize = -1;

    public Row createRow() {
        return new Row(this);
    }

    public void insertRow(Row row) {
        store.add(row);
        rows.add(row);
    }

    void removeRow(Row row) {
        store.remove(row);
        rows.remove(row);
    }

    public void setWhere(String attribute, Object value) {
        this.whereAttribute = attribute;
        this.whereValue = value;
    }

    public void setOrderBy(String attribute) {
        this.orderBy = attribute;
    }

    public void executeQuery() {
        rows = new ArrayList<Row>();
        for (Row row : store) {
            if (whereAttribute == null || whereValue.equals(row.getAttribute(whereAttribute))) {
                rows.add(row);
            }
        }
        if (orderBy != null) {
            Collections.sort(rows, new Comparator<Row>() {
                public int compare(Row a, Row b) {
                    return String.valueOf(a.getAttribute(orderBy)).compareTo(String.valueOf(b.getAttribute(orderBy)));
                }
            });
        }
    }

    public int getRangeStart() {
        return rangeStart;
    }

    public void setRangeStart(int start) {
        this.rangeStart = start;
    }

    public void setRangeSize(int size) {
        this.rangeSize = size;
    }

    public Row[] getAllRowsInRange() {
        List<Row> range = range();
        return range.toArray(new Row[range.size()]);
    }

    public Row getRowAtRangeIndex(int index) {
        return range().get(index);
    }

    public int getRangeIndexOf(Row row) {
        return range().indexOf(row);
    }

    public RowSet getRowSet() {
        return this;
    }

    public RowSetIterator createRowSetIterator(String name) {
        ViewObject iterator = new ViewObject();
        iterator.rows = rows;
        return iterator;
    }

    public void closeRowSetIterator() {
    }

    private List<Row> range() {
        int end = rangeSize < 0 ? rows.size() : Math.min(rows.size(), rangeStart + rangeSize);
        return rows.subList(Math.min(rangeStart, end), end);
    }
}
