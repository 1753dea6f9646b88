/*
 * Holds the string key for the main-screen refresh message, which is MainActivity's fully
 * qualified name followed by ".refresh.msg".
 */
package com.valsario.jianyitong.event;

public class EventConstants {
  /**
   * 主界面刷新消息
   */
  public static final String MAIN_REFRESH_MSG ="com.valsario.jianyitong.ui.main.MainActivity.refresh.msg";
}
