// Stand-in for Xiaomi push SDK (needs the MIUI push service, not rebuilt): a command result.
package com.xiaomi.mipush.sdk;

import java.util.List;

/**
 * Nothing sets these fields here, so the getters return null or 0.
 */
public class MiPushCommandMessage {
    private String command;
    private List<String> commandArguments;
    private long resultCode;
    private String reason;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    public String getReason() {
        return reason;
    }
}
