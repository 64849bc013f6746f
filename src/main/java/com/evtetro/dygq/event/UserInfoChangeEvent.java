package com.evtetro.dygq.event;

// 用户资料已修改的事件
public class UserInfoChangeEvent {
}
