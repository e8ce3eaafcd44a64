/*
 * Pairs a path with a parameter object; the field is typed Object, but the only constructor
 * accepts just MdtUserListParams.
 */
package com.dralerix.common.bean;

public class MdtVideoParamsBean {
  private String path;
  private Object params;

  public MdtVideoParamsBean(String path, MdtUserListParams params) {
    this.path = path;
    this.params = params;
  }

  /**
   * Holds two ids fixed at construction; it has no setters or getters.
   */
  public static class MdtUserListParams {
    private String consultation_id;
    private String consultation_schedule_id;

    public MdtUserListParams(String consultation_id, String consultation_schedule_id) {
      this.consultation_id = consultation_id;
      this.consultation_schedule_id = consultation_schedule_id;
    }
  }

}
