/*
 * Parses one comma-separated config row into eight fields. A row with at least eight parts, whose
 * first six parse as longs once spaces are removed, fills every field; any other row leaves the
 * numbers at 0 and the strings empty.
 */
package com.hd.treewallapaper.images.wallpapers;

public class beastality {
  long showCap;
  long clickCap;
  long limit;
  long offset;
  long step;
  long weight;
  String network;
  String unitId;

  /**
   * Long.parseLong decides: a leading sign passes, while null, empty text, decimals and values
   * past the long range return false.
   */
  public boolean isNumeric(String strNum) {
    try {
      Long.parseLong(strNum);
    } catch (NumberFormatException nfe) {
      return false;
    }
    return true;
  }

  public beastality(String row) {
    String[] parts = row.split(",");

    // split drops trailing empty parts, so "1,2,3,4,5,6,net," has seven parts and takes the zero
    // branch; parts past index 7 are ignored.
    if (parts.length > 7) {
      if (isNumeric(parts[0].replace(" ", "")) && isNumeric(parts[1].replace(" ", "")) && isNumeric(parts[2].replace(" ", "")) && isNumeric(parts[3].replace(" ", "")) && isNumeric(parts[4].replace(" ", "")) && isNumeric(parts[5].replace(" ", ""))) {
        showCap = Long.parseLong(parts[0].replace(" ", ""));
        clickCap = Long.parseLong(parts[1].replace(" ", ""));
        limit = Long.parseLong(parts[2].replace(" ", ""));
        offset = Long.parseLong(parts[3].replace(" ", ""));
        step = Long.parseLong(parts[4].replace(" ", ""));
        // A step of zero or below is stored as 1.
        if (step < 1) {
          step = 1;
        }
        weight = Long.parseLong(parts[5].replace(" ", ""));
        network = parts[6].replace(" ", "").toLowerCase();
        unitId = parts[7].replace(" ", "");
      }
      else {
        showCap = 0;
        clickCap = 0;
        limit = 0;
        offset = 0;
        step = 0;
        weight = 0;
        network = "";
        unitId = "";
      }
    }
    else {
      showCap = 0;
      clickCap = 0;
      limit = 0;
      offset = 0;
      step = 0;
      weight = 0;
      network = "";
      unitId = "";
    }
  }
}
