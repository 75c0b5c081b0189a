/*
 * Pairs one impartial settings record with a long value.
 */
package com.hd.treewallapaper.images.wallpapers;

public class classical {
  public impartial linen;
  public long harshil;
}
