/*
 * Carries no fields; only its type tells receivers what occurred.
 */
package com.evtetro.dygq.event;

public class RepliesReadEvent {
}
