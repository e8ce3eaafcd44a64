/*
 * Assigns each of 32 names a distinct int id, counting up from 0 for _all to 31 for usageBean in
 * character-code order, so an uppercase letter sorts before a lowercase one, as with dName before
 * data and pName before page.
 */
package com.dralerix.mdt;

public class BR {
  /**
   * _all takes 0, which is below every named id; the named ids run from 1 to 31 with no gaps.
   */
  public static final int _all = 0;
  public static final int advice = 1;
  public static final int bean = 2;
  public static final int dName = 3;
  public static final int data = 4;
  public static final int date = 5;
  public static final int docType = 6;
  public static final int drug = 7;
  public static final int editorType = 8;
  public static final int emr = 9;
  public static final int emrData = 10;
  public static final int enabled = 11;
  public static final int info = 12;
  public static final int inquiryType = 13;
  public static final int isChecked = 14;
  public static final int isEditor = 15;
  public static final int isEmpty = 16;
  public static final int isSuccess = 17;
  public static final int name = 18;
  public static final int orderStatus = 19;
  public static final int pName = 20;
  public static final int page = 21;
  public static final int patientData = 22;
  public static final int patientInfo = 23;
  public static final int phone = 24;
  public static final int position = 25;
  public static final int stateBean = 26;
  public static final int str = 27;
  public static final int stream = 28;
  public static final int topData = 29;
  public static final int type = 30;
  public static final int usageBean = 31;
}
