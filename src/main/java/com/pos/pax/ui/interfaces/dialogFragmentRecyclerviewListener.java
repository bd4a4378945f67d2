/*
 * Click callback that passes two strings, sheba and accountNum, from a recycler row.
 */
package com.pos.pax.ui.interfaces;

public interface dialogFragmentRecyclerviewListener {
    void onRecyclerViewClicked(String sheba, String accountNum);
}
