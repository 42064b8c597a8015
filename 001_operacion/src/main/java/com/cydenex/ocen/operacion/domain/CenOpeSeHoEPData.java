/*
 * Plain bean holding one date and three Double values, each written and read only through its own
 * setter and getter, with no checks.
 */
package com.cydenex.ocen.operacion.domain;

import java.util.Date;

public class CenOpeSeHoEPData{

/**
 * All fields start null and any setter accepts null, so getters may return null.
 */
private Date date=null;
private Double posEnergy=null;
private Double minPosEnergy=null;
private Double minPosEnergyReg=null;

  // Getters
  public Date getDate(){return date;}
  public Double getPosEnergy(){return posEnergy;}
  public Double getMinPosEnergy(){return minPosEnergy;}
  public Double getMinPosEnergyReg(){return minPosEnergyReg;}


  // Setters
  public void setDate(java.util.Date dateAux){date=dateAux;}
  public void setPosEnergy(java.lang.Double posEnergyAux){posEnergy=posEnergyAux;}
  public void setMinPosEnergy(java.lang.Double minPosEnergyAux){minPosEnergy=minPosEnergyAux;}
  public void setMinPosEnergyReg(java.lang.Double minPosEnergyRegAux){minPosEnergyReg=minPosEnergyRegAux;}
}
