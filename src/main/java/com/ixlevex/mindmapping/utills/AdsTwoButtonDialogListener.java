/*
 * Callback pair: onCancel, and onOk carrying one boolean flag.
 */
package com.ixlevex.mindmapping.utills;

public interface AdsTwoButtonDialogListener {
    void onCancel();

    void onOk(boolean statusReporting);
}
