package com.qmuiteam.qmui.widget.dialog;

/**
 * Stand-in for QMUI's QMUIDialogAction: only its listener type, which QMUIDialog's
 * EditTextDialogBuilder calls with the dialog and the action's index.
 */
public class QMUIDialogAction {

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
