// Stand-in for CircleDialog: the positive-button callback of the input dialog.
package com.mylhyl.circledialog.view.listener;

import android.view.View;

public interface OnInputClickListener {
    void onClick(String text, View v);
}
