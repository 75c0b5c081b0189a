/*
 * Public-field data holder that lessons fills with Gson from the JSON stored under "pubmed"; Gson
 * matches JSON keys to these field names, and lessons passes waiver21, waiver22 and waiver23 on to
 * iraqis.
 */
package com.hd.treewallapaper.images.wallpapers;

public class impartial {
  public String waiver11;
  public String waiver12;
  public String waiver13;
  public String waiver14;
  public String waiver15;
  public String waiver16;
  public String waiver21;
  public String waiver22;
  public String waiver23;
  public String waiver24;
  public String waiver25;
  public String waiver26;
  public String waiver31;
  public String waiver32;
  public String waiver33;
  public String waiver34;
  public String waiver35;
  public String waiver36;
  public String covenant;
  public String hoops;
  public long mats;
  public long importing;
  public long providers;
  public long cheshire;
  public String runtime;
  public long inhibitor;
  public String strawberry;
}
