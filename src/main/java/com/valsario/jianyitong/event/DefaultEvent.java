package com.valsario.jianyitong.event;

/**
 * Event 的默认实现
 */

public class DefaultEvent implements Event {

}
