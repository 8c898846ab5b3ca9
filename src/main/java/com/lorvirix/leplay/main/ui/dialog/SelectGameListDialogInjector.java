package com.lorvirix.leplay.main.ui.dialog;

/**
 * Interface that Hilt_SelectGameListDialog.inject casts its component to in order to inject the
 * dialog.
 */
public interface SelectGameListDialogInjector {
  void injectDialog(SelectGameListDialog selectGameListDialog);
}
