/*
 * Callback contract with two notifications: keyboard completed, and keyboard cancelled.
 */
package com.dralerix.prescription.keyboard.action;

public interface KeyBoardActionListener {

    void onComplete();

    void onCancelKeyboard();


}
