package com.dralerix.common.config

object XCommonConfig {

  //控制是否使用CA证书 true表示要使用
  var CA_OPEN = false

  //是否是测试包 (set by the application at start-up as appTest)
  var appTest = false

  var libType = 0


  /**
   * Mutable; any read before it is reassigned gets this default name.
   */
  var spName = "dykt_p_sp"


  //登录的时候 获取的client_id和玩成实名认证后regId
  var CLIENTID = ""


  val KEEPDAY=60//实名认证个人信息保存时间
}
