package com.cydenex.ocen.util;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Date;

/**
 * Accepts a name that matches startName and whose file date passes checkDate. Matching uses a
 * wildcard pattern when startName holds '*', and exact case-sensitive equality otherwise.
 */
public class CenFileFilterDate implements FilenameFilter{

  private final String startName;
  private boolean boFilter = false;
  private final java.util.Date fecha;
  private final boolean boParameter;

  /**
   * Construct a CenFileFilterDate.
   *
   * @param startName String Begin filename
   * @param fecha java.util.Date Date to check
   * @param boParameter boolean Action realize
   *
   */
  public CenFileFilterDate(String startName, java.util.Date fecha, boolean boParameter) {

    // startName and fecha must be non-null, or indexOf here and the Date comparisons in checkDate
    // throw.
    this.startName = startName;
    if (startName.indexOf('*') != -1) {
      boFilter = true;
    }
    this.fecha = fecha;
    this.boParameter = boParameter;
  }

  /**
   * Same than FilenameFilter.accept but check de filter.<br>
   * accept return true if it is the file with all filter conditions. Else, false.<br>
   * <br>
   * If filter have only one pattern to detect Wildcards and to make the filter.<br>
   * Else, make a simple evaluation for filename with filename in filter ("=").<br>
   * 
   * @param dir Directory.
   * @param path The filename in dir to check.
   * 
   * @return boolean True if all conditions are true. Else, false
   *
   */
  public boolean accept(File dir, String path) {

    boolean boAccept = false;

    if (boFilter) {
      boAccept = processPattern(path);
      if (boAccept) {
        boAccept = checkDate(dir, path);
      }
    }
    else {
      boAccept = startName.equals(path);
      if (boAccept) {
        boAccept = checkDate(dir, path);
      }
    }

    return boAccept;
  }

  /**
   * Obtain StartName.
   * 
   * @return Stat_Name filename or pattern for filename
   *
   */
  public String getStartName() {
    return startName;
  }


  /**
   * Make the filter by pattern.<br>
   * Detect Wildcards (*).<br>
   * Check pattern with filename and return true if it is the file filter conditions.<br>
   * Else, return false
   * 
   * @param path The filename in dir to be with the filter
   * 
   * @return boolean True if all filter conditions are true. Else, false
   *
   */
  private boolean processPattern(String path) {

    // Glob matching with '*' only, where '*' matches any run of characters, possibly empty. Text
    // before the first '*' must start the name. Each segment between stars must follow the
    // previous match, taken at its first occurrence. Text after the last '*' must end what
    // remains. Example: "ab*cd*ef" on "abXcdYef" leaves "XcdYef", then "Yef", which ends with
    // "ef". Only called when startName contains '*'; otherwise substring(0, -1) would throw.
    int start = 0;
    int prevContain = 0;
    int nextContain = 0;
    int end = 0;

    String stStart = "";
    String stContain = "";
    String stEnd = "";

    String processName = path;
    String stPattern = startName;

    boolean boAccept = true;

    start = stPattern.indexOf('*');
    stStart = stPattern.substring(0,start);

    if (!stStart.equals("")) {
      boAccept = boAccept & processName.startsWith(stStart);
    }

    //Start detect is true, detect contains
    if (boAccept) {
      processName = processName.substring(start,processName.length());
      prevContain = start + 1;
      nextContain = stPattern.indexOf('*',prevContain);
      while (nextContain > 0 && boAccept) {
        stContain = stPattern.substring(prevContain, nextContain);
        boAccept = boAccept & (processName.indexOf(stContain) != -1);
        if (boAccept) {
          processName = processName.substring(processName.indexOf(stContain) + stContain.length(),processName.length());
          prevContain = nextContain + 1;
          nextContain = stPattern.indexOf('*',prevContain);
        }
      }

      if(boAccept) {
        //Detect contains is true, detect ending
        end = stPattern.length();
        // Checked against the remainder only, so "a*a" rejects "a": characters matched earlier
        // cannot be reused.
        stEnd = stPattern.substring(prevContain, end);
        if (!stEnd.equals("")) {
          boAccept = boAccept & (processName.endsWith(stEnd));
        }
      }
    }

    return boAccept;

  }

  /**
   * Make a date comparation.<br>
   * <br>
   * For boParameter is true, accept if date is bigger or equal than java.util.Date
   * Else, accept if date is smaller or equal than java.util.Date
   * 
   * @param dir Directory
   * @param path File name
   * 
   * @return boolean True if all conditions are true. Else, false
   *
   */
  public boolean checkDate(File dir, String path) {

    boolean boFilterDate = false;

    String stFich = null;

    // The filename is in current directory
    if (dir.getPath().endsWith(File.separator)) {
      stFich = dir.getPath();
    }
    else {
      stFich = dir.getPath() + File.separator;
    }
    File fich = new File(stFich + path);

    // Both bounds are inclusive. File.lastModified returns 0 for a missing file, so such a file
    // counts as dated at the epoch and passes when boParameter is false.
    java.util.Date fichDate = new java.util.Date(fich.lastModified());
    if (boParameter) { //It is bigger or equal than the date
      if (fichDate.after(fecha) || fichDate.equals(fecha)) {
        boFilterDate = true;
      }
    }
    else { //It is smaller or equal than the date
      if (fichDate.before(fecha) || fichDate.equals(fecha)) {
        boFilterDate = true;
      }
    }

    return boFilterDate;

  }

}
