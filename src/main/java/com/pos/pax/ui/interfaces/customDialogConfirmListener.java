package com.pos.pax.ui.interfaces;

public interface customDialogConfirmListener {
    void handleDialogConfirm();
    void handleDialogConfirm(String newDay);
    void handleDialogConfirm(String message, int payKind);
    void handleDialogConfirm(String amount, String billId, int payKind);
    void handleDialogClose();
}
