/*
 * Holds a Date and a Double value as a simple mutable pair with plain getters and setters; either
 * may be null.
 */
package com.cydenex.ocen.operacion.domain;

import java.util.Date;

public class CenOpeMeasurement {

  private Date date;
  private Double value;

  public Date getDate() {
    return date;
  }

  public Double getValue() {
    return value;
  }

  public void setDate(Date dateIn) {
    this.date = dateIn;
  }

  public void setValue(Double valueIn) {
    this.value = valueIn;
  }

}
