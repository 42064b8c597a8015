/*
 * Pairs one measurement readings record with a flag that marks whether it should generate an
 * alarm. The data starts null and the flag starts false until they are set.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;

public class CenOpeAlarmIndispMeaValidation
{
  public CenOpeAlarmIndispMeaValidation()
  {
  }

  /**
   * Returns the stored reference, so changes made through it are seen here and in any list holding
   * this wrapper.
   */
  public CenBdiMeasureReadingsValuesData getBdiMeasurementData()
  {
    return bdiMeasurementData;
  }

  public void setBdiMeasurementData(CenBdiMeasureReadingsValuesData bdiMeasurementData)
  {
    this.bdiMeasurementData=bdiMeasurementData;
  }

  public boolean getGenerateAlarm()
  {
    return booGenerateAlarm;
  }

  public void setGenerateAlarm(boolean booGenerateAlarm)
  {
    this.booGenerateAlarm=booGenerateAlarm;
  }
  //**************************************************************
  // ATTRIBUTES
  //**************************************************************
  private CenBdiMeasureReadingsValuesData   bdiMeasurementData = null; //Data Measurement
  private boolean                           booGenerateAlarm = false;  //[true-false] Generate Alarm ( generate = true )

}
