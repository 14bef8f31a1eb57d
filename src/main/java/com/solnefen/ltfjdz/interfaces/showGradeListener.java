/*
 * Callbacks to show or hide kill-count and rating messages.
 */
package com.solnefen.ltfjdz.interfaces;

public interface showGradeListener {
    void showMultiKill(int n);

    void hideMultiKill();

    void showGood();

    void showPerfect();
}
