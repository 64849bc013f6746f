/*
 * Lombok-generated accessors make a message author's uid, username and avatar readable and
 * writable.
 */
package com.evtetro.dygq.bean.gson.live.interact;

import lombok.Data;

@Data
public class MessageUser {
    private String uid;
    private String username;
    private String avatar;
}
