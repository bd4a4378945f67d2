// Stand-in for com.asksira.dropdownview.OnDropDownSelectionListener (not served): told which DropDownView item was picked.
package com.asksira.dropdownview;

public interface OnDropDownSelectionListener {
    void onItemSelected(DropDownView view, int position);
}
