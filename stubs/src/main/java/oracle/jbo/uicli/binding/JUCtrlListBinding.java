/* Stand-in for ADF Model's list binding (the host's class, not rebuilt): an iterator's rows and the selected indices among them. */
package oracle.jbo.uicli.binding;

import oracle.adf.model.binding.DCIteratorBinding;

public class JUCtrlListBinding {
    private final DCIteratorBinding iteratorBinding;
    private int[] selectedIndices = {};

    public JUCtrlListBinding(DCIteratorBinding iteratorBinding) {
        this.iteratorBinding = iteratorBinding;
    }

    public DCIteratorBinding getIteratorBinding() {
        return iteratorBinding;
    }

    public int[] getSelectedIndices() {
        return selectedIndices;
    }

    public void setSelectedIndices(int[] selectedIndices) {
        this.selectedIndices = selectedIndices;
    }
}
