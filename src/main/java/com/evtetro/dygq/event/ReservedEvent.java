package com.evtetro.dygq.event;

// 不带数据的事件
public class ReservedEvent {
}
