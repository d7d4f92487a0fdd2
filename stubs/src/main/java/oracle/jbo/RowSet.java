/* Stand-in for ADF Business Components' row set (the host's interface, not rebuilt). */
package oracle.jbo;

public interface RowSet extends RowSetIterator {
    RowSetIterator createRowSetIterator(String name);
}
