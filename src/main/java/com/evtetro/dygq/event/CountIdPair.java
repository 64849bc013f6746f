/*
 * Immutable holder that pairs a long count with a String id; without an equals override, instances
 * compare by identity.
 */
package com.evtetro.dygq.event;

public class CountIdPair {
  private final long count;

  public long getCount() {
    return count;
  }

  public String getId() {
    return id;
  }

  private final String id;

  public CountIdPair(long count, String id) {
    this.count = count;
    this.id = id;
  }


}
