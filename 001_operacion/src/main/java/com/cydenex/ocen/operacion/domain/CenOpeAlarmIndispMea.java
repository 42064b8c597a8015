/*
 * Plain holder for one measurement reading: a long id, a tag, a java.util.Date, a string value and
 * two flags named for generating and closing an alarm. Getters and setters store values exactly as
 * given and do no checks.
 */
package com.cydenex.ocen.operacion.domain;

import java.util.Date;

public class CenOpeAlarmIndispMea
{
  //**************************************************************
  // METHODS
  //**************************************************************

  public long getIdMeasure()
  {
    return lIdMeasure;
  }

  public void setIdMeasure(long lMeasure)
  {
    lIdMeasure=lMeasure;
  }

  public String getTag()
  {
    return strTag;
  }

  public void setTag(String _strTag)
  {
    strTag=_strTag;
  }

  public Date getDate()
  {
    return ldDate;
  }

  /**
   * Keeps the given Date reference, so any later change to that object shows through getDate.
   */
  public void setDate(Date ldDate)
  {
    this.ldDate=ldDate;
  }

  public String getValue()
  {
    return strValue;
  }

  public void setValue(String value)
  {
    strValue=value;
  }

  public boolean getGenerateAlarm()
  {
    return booGenerateAlarm;
  }

  public void setGenerateAlarm(boolean booGenerateAlarm)
  {
    this.booGenerateAlarm=booGenerateAlarm;
  }

  public boolean getCloseAlarm()
  {
    return booCloseAlarm;
  }

  public void setCloseAlarm(boolean booCloseAlarm)
  {
    this.booCloseAlarm=booCloseAlarm;
  }
  //**************************************************************
  // ATTRIBUTES
  //**************************************************************
  private long    lIdMeasure = 0;
  private String  strTag = null;
  private Date    ldDate = null;
  private String  strValue = null;
  private boolean booGenerateAlarm=false;
  /**
   * This field has no initializer, but as a boolean field it still starts false, the same as
   * booGenerateAlarm.
   */
  private boolean booCloseAlarm;
}
