package com.evtetro.dygq.event;

// 关注状态变化的事件
public class FollowChangedEvent {
}
