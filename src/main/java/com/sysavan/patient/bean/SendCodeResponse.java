/*
 * Empty response type with no fields or methods to carry data.
 */
package com.sysavan.patient.bean;

public class SendCodeResponse {
}
