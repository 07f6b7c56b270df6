// Stand-in for the data binding runtime (androidx.databinding), which Maven Central does not serve.
package androidx.databinding;

import android.view.View;

/**
 * Base of the generated bindings: keeps the root view, and runs executeBindings when a variable
 * changed since the last run.
 */
public abstract class ViewDataBinding {
    private final View mRoot;
    private boolean mDirty = true;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    protected abstract void executeBindings();

    protected void requestRebind() {
        mDirty = true;
    }

    public void executePendingBindings() {
        if (mDirty) {
            mDirty = false;
            executeBindings();
        }
    }
}
