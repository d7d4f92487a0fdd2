/* Stand-in for ADF Business Components' row set iterator (the host's interface, not rebuilt): a range over rows. */
package oracle.jbo;

public interface RowSetIterator {
    Row getRowAtRangeIndex(int index);

    void setRangeStart(int start);

    void closeRowSetIterator();
}
