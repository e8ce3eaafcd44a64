/*
 * Callback contract that adjusts a Paint and returns the Paint to use.
 */
package com.dralerix.prescription.keyboard.action;

import android.graphics.Paint;

public interface IKeyBoardUIChange {
    Paint setPaint(Paint paint);
}
