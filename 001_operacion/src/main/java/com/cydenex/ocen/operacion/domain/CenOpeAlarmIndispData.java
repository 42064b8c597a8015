/*
 * Mutable holder for one entry handled by the unavailability alarm process. It keeps Long
 * identifiers, operator and operand strings, type and mode strings, several flags, two long values
 * and a list of validations. Getters and setters store values exactly as given and do no checks.
 * The validation list is the only part with any logic: it is created lazily by addValidation or
 * addMeasurement, and it is handed out and replaced by reference.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;

import java.util.ArrayList;
import java.util.List;

public class CenOpeAlarmIndispData
{
  //**************************************************************
  // METHODS
  //**************************************************************
  public CenOpeAlarmIndispData()
  {
    // The list starts as null, not empty. Until the first add or set call, getValidations returns
    // null, so callers have to handle null.
    lValidations=null;
  }

  public Long getIdInstalacion()
  {
    return loIdInstalacion;
  }

  public void setIdInstalacion(Long loIdInstalacion)
  {
    this.loIdInstalacion=loIdInstalacion;
  }

  public Long getIdNodo()
  {
    return loIdNodo;
  }

  public void setIdNodo(Long loIdNodo)
  {
    this.loIdNodo=loIdNodo;
  }

  public Long getIdComunFormula()
  {
    return loIdComunFormula;
  }

  public void setIdComunFormula(Long loIdComunFormula)
  {
    this.loIdComunFormula=loIdComunFormula;
  }

  public Long  getIdMeasure()
  {
    return loIdMeasure;
  }

  public void  setIdMeasure(Long loIdMeasure)
  {
    this.loIdMeasure=loIdMeasure;
  }

  public String getCodOperador()
  {
    return strCodOperador;
  }

  public void setCodOperador(String strCodOperador)
  {
    this.strCodOperador=strCodOperador;
  }

  public String getOperando()
  {
    return strOperando;
  }

  public void setOperando(String strOperando)
  {
    this.strOperando=strOperando;
  }

  public String getAlarmDescription()
  {
    return strAlarmDescription;
  }

  public void setAlarmDescription(String strAlarmDescription)
  {
    this.strAlarmDescription=strAlarmDescription;
  }

  public String getTipoInstalacion()
  {
    return strTipoInstalacion;
  }

  public void setTipoInstalacion(String strTipoInstalacion)
  {
    this.strTipoInstalacion=strTipoInstalacion;
  }

  public String getCaracInstal()
  {
    return strCaracInstal;
  }

  public void setCaracInstal(String strCaracInstal)
  {
    this.strCaracInstal=strCaracInstal;
  }

  public String getCaracNodo()
  {
    return strCaracNodo;
  }

  public void setCaracNodo(String strCaracNodo)
  {
    this.strCaracNodo=strCaracNodo;
  }

  public String getMode()
  {
    return strMode;
  }

  public void setMode(String mode)
  {
    this.strMode=mode;
  }

  public boolean getIndIae()
  {
    return booIndIae;
  }

  public void setIndIae(boolean indIae)
  {
    this.booIndIae=indIae;
  }

  public String getTipoAlarma()
  {
    return strTipoAlarma;
  }

  public void setTipoAlarma(String tipoAlarma)
  {
    this.strTipoAlarma=tipoAlarma;
  }

  public String getSubtipoAlarma()
  {
    return strSubtipoAlarma;
  }

  public void setSubtipoAlarma(String subtipoAlarma)
  {
    this.strSubtipoAlarma=subtipoAlarma;
  }

  public String getCodOperadorF()
  {
    return strCodOperadorF;
  }

  public void setCodOperadorF(String strCodOperadorF)
  {
    this.strCodOperadorF=strCodOperadorF;
  }

  public String getOperandoF()
  {
    return strOperandoF;
  }

  public void setOperandoF(String strOperandoF)
  {
    this.strOperandoF=strOperandoF;
  }

  /**
   * This is a primitive long, so an unset value reads as 0 instead of null, unlike the Long
   * identifiers above.
   */
  public long getCodTipoValor()
  {
    return lCodTipoValor;
  }

  public void setCodTipoValor(long loCodTipoValor)
  {
    this.lCodTipoValor=loCodTipoValor;
  }

  /**
   * Returns the stored list itself. Callers that add to or remove from it change this object, and
   * the result is null when nothing has been added or set.
   */
  public List getValidations()
  {
    return lValidations;
  }

  /**
   * Replaces the list as a whole. Later adds append to the list passed here, and passing null
   * makes the next add create a fresh ArrayList.
   */
  public void setValidations(List validations)
  {
    this.lValidations=validations;
  }

  /**
   * Appends the validation as given, null included. For example, two calls on a new object leave a
   * two-element ArrayList.
   */
  public void addValidation(CenOpeAlarmIndispMeaValidation objetVal)
  {
    if(lValidations==null)
    {
      lValidations=new ArrayList();
    }
    lValidations.add(objetVal);
  }

  /**
   * Wraps the measurement in a new CenOpeAlarmIndispMeaValidation whose generate-alarm flag starts
   * false. The flag can be changed afterwards only by reaching the element through getValidations.
   */
  public void addMeasurement(CenBdiMeasureReadingsValuesData objectMeasurement)
  {
    if(lValidations==null)
    {
      lValidations=new ArrayList();
    }
    CenOpeAlarmIndispMeaValidation objVal=new CenOpeAlarmIndispMeaValidation();
    objVal.setBdiMeasurementData(objectMeasurement);
    lValidations.add(objVal);
  }

  public boolean getGeneraIndisp()
  {
    return this.booGeneraIndisp;
  }

  public void setGeneraIndisp(boolean booGenerateIndisp)
  {
    this.booGeneraIndisp=booGenerateIndisp;
  }

  /**
   * Like every boolean field here, this reads false until it is set.
   */
  public boolean isEnum()
  {
    return this.booEnum;
  }

  public void setEnum(boolean isEnum)
  {
    this.booEnum=isEnum;
  }

  public boolean getIndDoce()
  {
    return booIndDoce;
  }

  public void setIndDoce(boolean indDoce)
  {
    this.booIndDoce=indDoce;
  }

  public boolean getAlarmaCom()
  {
    return booAlarmaCom;
  }

  public void setAlarmaCom(boolean alarmaCom)
  {
    this.booAlarmaCom=alarmaCom;
  }

  /**
   * A primitive long, so the priority is 0 when never set.
   */
  public long getPriority()
  {
    return lPriority;
  }

  public void setPriority(long lpriority)
  {
    this.lPriority=lpriority;
  }
  //**************************************************************
  // ATTRIBUTES
  //**************************************************************
  private Long      loIdInstalacion;
  private Long      loIdNodo;
  private Long      loIdComunFormula;
  private Long      loIdMeasure;
  private String    strCodOperador;
  private String    strOperando;
  /**
   * Raw List. The add methods only put CenOpeAlarmIndispMeaValidation objects in it, but
   * setValidations accepts a list holding any type.
   */
  private List      lValidations;
  private String    strAlarmDescription;
  private String    strTipoInstalacion;
  private boolean   booGeneraIndisp;
  private boolean   booEnum;
  private String    strCaracInstal;
  private String    strCaracNodo;
  private String    strMode;
  private boolean   booIndIae;
  private String    strTipoAlarma;
  private String    strSubtipoAlarma;
  private String    strCodOperadorF;
  private String    strOperandoF;
  private long      lCodTipoValor;
  private boolean   booIndDoce;
  private boolean   booAlarmaCom;
  private long      lPriority;


}
