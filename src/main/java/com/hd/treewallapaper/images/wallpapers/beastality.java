package com.hd.treewallapaper.images.wallpapers;

/**
 * Parses one comma-separated row. A row with fewer than eight fields, or one that fails the
 * checks, leaves every number at 0 and both strings empty.
 */
public class beastality {
  long itemId;
  long groupId;
  long sortKey;
  long minCount;
  long maxCount;
  long weight;
  String category;
  String label;

  /**
   * Returns true only when the text parses as a Java long. Decimals or values outside the long
   * range give false.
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

    if (parts.length > 7) {
      if (isNumeric(parts[0].replace(" ", "")) && isNumeric(parts[1].replace(" ", "")) && isNumeric(parts[2].replace(" ", "")) && isNumeric(parts[3].replace(" ", "")) && isNumeric(parts[4].replace(" ", "")) && isNumeric(parts[5].replace(" ", ""))) {
        itemId = Long.parseLong(parts[0].replace(" ", ""));
        groupId = Long.parseLong(parts[1].replace(" ", ""));
        sortKey = Long.parseLong(parts[2].replace(" ", ""));
        minCount = Long.parseLong(parts[3].replace(" ", ""));
        maxCount = Long.parseLong(parts[4].replace(" ", ""));
        // A maxCount of zero or below is stored as 1.
        if (maxCount < 1) {
          maxCount = 1;
        }
        weight = Long.parseLong(parts[5].replace(" ", ""));
        category = parts[6].replace(" ", "").toLowerCase();
        label = parts[7].replace(" ", "");
      }
      else {
        itemId = 0;
        groupId = 0;
        sortKey = 0;
        minCount = 0;
        maxCount = 0;
        weight = 0;
        category = "";
        label = "";
      }
    }
    else {
      itemId = 0;
      groupId = 0;
      sortKey = 0;
      minCount = 0;
      maxCount = 0;
      weight = 0;
      category = "";
      label = "";
    }
  }
}
