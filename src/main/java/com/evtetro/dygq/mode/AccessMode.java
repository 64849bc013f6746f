/*
 * Four named access modes, onlyHosts, onlyCommon, all and close, with no data or behavior
 * attached.
 */
package com.evtetro.dygq.mode;

public enum AccessMode {
    onlyHosts,
    onlyCommon,
    all,
    close
}
