package com.valsario.jianyitong.event;

/**
 * 事件接口，DefaultEvent 为其默认实现
 */

public interface Event {
}
