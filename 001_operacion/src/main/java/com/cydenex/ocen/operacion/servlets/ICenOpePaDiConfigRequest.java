package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Models the request structure "CenOpePaDiConfig".
 */
public interface ICenOpePaDiConfigRequest extends Request, IValidable {

/**
 * Obtains the structure "acuCptoList".
 *
 * @return the structure "acuCptoList"
 *
 * @throws InvalidRequest if invoked outside a valid action
 */
public AcuCptoList getAcuCptoList()
				throws InvalidRequest;

/**
 * Obtains the structure "cmbList".
 *
 * @return the structure "cmbList"
 *
 * @throws InvalidRequest if invoked outside a valid action
 */
public CmbList getCmbList()
				throws InvalidRequest;

/**
 * Obtains the value of the "cod_nodo_asociado" field.
 *
 * @return the value of the "cod_nodo_asociado" field
 *
 * @throws InvalidRequest if invoked outside a valid action
 */
public String getCodNodoAsociado()
				throws InvalidRequest;

/**
 * Obtains the value of the "num_dias" field.
 *
 * @return the value of the "num_dias" field
 *
 * @throws InvalidRequest if invoked outside a valid action
 */
public Long getNumDias()
				throws InvalidRequest;

/**
 * Obtains the value of the "cod_periodicidad" field.
 *
 * @return the value of the "cod_periodicidad" field
 *
 * @throws InvalidRequest if invoked outside a valid action
 */
public String getCodPeriodicidad()
				throws InvalidRequest;

/**
 * Obtains the value of the "perc_multiplier" field.
 *
 * @return the value of the "perc_multiplier" field
 *
 * @throws InvalidRequest if invoked outside a valid action
 */
public double getPercMultiplier()
				throws InvalidRequest;

/**
 * Obtains the value of the "cod_unidad_energia" field.
 *
 * @return the value of the "cod_unidad_energia" field
 *
 * @throws InvalidRequest if invoked outside a valid action
 */
public String getCodUnidadEnergia()
				throws InvalidRequest;

/**
 * Obtains the value of the "cod_unidad_moneda" field.
 *
 * @return the value of the "cod_unidad_moneda" field
 *
 * @throws InvalidRequest if invoked outside a valid action
 */
public String getCodUnidadMoneda()
				throws InvalidRequest;

/**
 * Models structure "CenOpePaDiConfig".<br>
 *
 * Structure fields:<br>
 *
 * <ul>
 *  <li>"acuCptoList": {@link com.cydenex.ocen.operacion.servlets.ICenOpePaDiConfigRequest.AcuCptoList}</li>
 *  <li>"cmbList": {@link com.cydenex.ocen.operacion.servlets.ICenOpePaDiConfigRequest.CmbList}</li>
 *  <li>"cod_nodo_asociado": {@link ExchangeVariable_String}</li>
 *  <li>"num_dias": {@link ExchangeVariable_Long}</li>
 *  <li>"cod_periodicidad": {@link ExchangeVariable_String}</li>
 *  <li>"perc_multiplier": {@link ExchangeVariable_Double}</li>
 *  <li>"cod_unidad_energia": {@link ExchangeVariable_String}</li>
 *  <li>"cod_unidad_moneda": {@link ExchangeVariable_String}</li>
 * </ul><br>
 *
 * @see com.cydenex.ocen.operacion.servlets.ICenOpePaDiConfigRequest.AcuCptoList
 * @see com.cydenex.ocen.operacion.servlets.ICenOpePaDiConfigRequest.CmbList
 * @see ExchangeVariable_String
 * @see ExchangeVariable_Long
 * @see ExchangeVariable_Double
 */
public static class __CenOpePaDiConfig__ extends ExchangeStructure {
  private int nInitialSimpleDefinition;
  private int nInitialComplexDefinition;

  protected __CenOpePaDiConfig__(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName,bMandatory,bRepeatable);
    // The six slots are read by position: getCodNodoAsociado uses offset 0, through
    // getCodUnidadMoneda at offset 5. The array order must stay in step with those getters.
    ExchangeVariable[] arrSimpleFields = new ExchangeVariable[6];
    arrSimpleFields[0] = new ExchangeVariable_String("cod_nodo_asociado","",true);
    arrSimpleFields[1] = new ExchangeVariable_Long("num_dias","");
    arrSimpleFields[2] = new ExchangeVariable_String("cod_periodicidad","");
    arrSimpleFields[3] = new ExchangeVariable_Double("perc_multiplier","");
    arrSimpleFields[4] = new ExchangeVariable_String("cod_unidad_energia","");
    arrSimpleFields[5] = new ExchangeVariable_String("cod_unidad_moneda","");
    nInitialSimpleDefinition = appendSimpleDefinitions(arrSimpleFields);
    // acuCptoList sits at complex offset 0 and cmbList at offset 1. getAcuCptoList and getCmbList
    // depend on that order.
    ExchangeStructure[] arrComplexFields = new ExchangeStructure[2];
    arrComplexFields[0] = new AcuCptoList();
    arrComplexFields[1] = new CmbList();
    nInitialComplexDefinition = appendComplexDefinitions(arrComplexFields);
  }

  /**
   * Only this constructor installs the arranger. The protected constructor leaves that to the
   * caller.
   */
  public __CenOpePaDiConfig__() {
    this("CenOpePaDiConfig",false,false);
    writeArranger(new StructureArrangerNudeImpl(this));
  }

  public AcuCptoList getAcuCptoList()
  throws InvalidRequest {
    // Only the first instance of the structure is returned, and the result is cast to AcuCptoList.
    return(AcuCptoList)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
  }

  public CmbList getCmbList()
  throws InvalidRequest {
    // Reads complex offset 1, and only its first instance.
    return(CmbList)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
  }

  public String getCodNodoAsociado()
  throws InvalidRequest {
    // Returned as an object reference with no unboxing, so a null from readFieldValue reaches the
    // caller unchanged.
    return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false));
  }

  public Long getNumDias()
  throws InvalidRequest {
    // Kept as a Long for the same reason, so callers must check for null before unboxing.
    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false));
  }

  public String getCodPeriodicidad()
  throws InvalidRequest {
    return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],false));
  }

  public double getPercMultiplier()
  throws InvalidRequest {
    // Unboxed with doubleValue, so a null from readFieldValue would throw NullPointerException
    // here instead of reaching the caller. This getter passes true as the second argument, unlike
    // the object-returning getters.
    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3],true)).doubleValue();
  }

  public String getCodUnidadEnergia()
  throws InvalidRequest {
    return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4],false));
  }

  public String getCodUnidadMoneda()
  throws InvalidRequest {
    return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5],false));
  }

}

/**
 * Models structure "acuCptoList".<br>
 *
 * Structure fields:<br>
 *
 * <ul>
 *  <li>"acuCptoReg": {@link com.cydenex.ocen.operacion.servlets.ICenOpePaDiConfigRequest.AcuCptoList.AcuCptoReg}</li>
 * </ul><br>
 *
 * @see com.cydenex.ocen.operacion.servlets.ICenOpePaDiConfigRequest.AcuCptoList.AcuCptoReg
 */
public static class AcuCptoList extends ExchangeStructure {
  private int nInitialComplexDefinition;

  protected AcuCptoList(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName,bMandatory,bRepeatable);
    ExchangeStructure[] arrComplexFields = new ExchangeStructure[1];
    arrComplexFields[0] = new AcuCptoReg();
    nInitialComplexDefinition = appendComplexDefinitions(arrComplexFields);
  }

  public AcuCptoList() {
    this("acuCptoList",false,false);
    writeArranger(new StructureArrangerNudeImpl(this));
  }

  /**
   * Obtains the number of repeated instances of the structure "acuCptoReg".
   *
   * @return the number of repeated instances
   *
   * @throws InvalidRequest if invoked outside a valid action
   *
   * @see com.cydenex.ocen.operacion.servlets.ICenOpePaDiConfigRequest.AcuCptoList.AcuCptoReg
   */
  public int getAcuCptoRegCount()
  throws InvalidRequest {
    // Number of "acuCptoReg" records. Use it as the upper bound when walking records with
    // getAcuCptoReg.
    return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
  }

  /**
   * Obtains an instance of the repeated structure "acuCptoReg".<br>
   *
   * @param nInstance the number of the instance to obtain
   * @return the instance number nInstance
   *
   * @throws InvalidRequest if invoked outside a valid action
   *
   * @see com.cydenex.ocen.operacion.servlets.ICenOpePaDiConfigRequest.AcuCptoList.AcuCptoReg
   */
  public AcuCptoReg getAcuCptoReg(int nInstance)
  throws InvalidRequest {
    // nInstance goes straight to readInstance with no range check in this method.
    return(AcuCptoReg)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nInstance);
  }

  /**
   * Models structure "acuCptoReg".<br>
   *
   * Structure fields:<br>
   *
   * <ul>
   *  <li>"cod_unidad": {@link ExchangeVariable_Long}</li>
   *  <li>"des_concepto": {@link ExchangeVariable_String}</li>
   *  <li>"id_padi_config_cpto_acu": {@link ExchangeVariable_Long}</li>
   *  <li>"ind_habilitado": {@link ExchangeVariable_Long}</li>
   *  <li>"optimist_lock": {@link ExchangeVariable_Long}</li>
   * </ul><br>
   *
   * @see ExchangeVariable_Long
   * @see ExchangeVariable_String
   */
  public static class AcuCptoReg extends ExchangeStructure {
    private int nInitialField;

    protected AcuCptoReg(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName,bMandatory,bRepeatable);
      // Five slots in a fixed order. The getters read them at offsets 0 to 4 from nInitialField.
      ExchangeVariable[] arrFields = new ExchangeVariable[5];
      arrFields[0] = new ExchangeVariable_Long("cod_unidad","",true);
      arrFields[1] = new ExchangeVariable_String("des_concepto","",true);
      arrFields[2] = new ExchangeVariable_Long("id_padi_config_cpto_acu","");
      arrFields[3] = new ExchangeVariable_Long("ind_habilitado","",true);
      arrFields[4] = new ExchangeVariable_Long("optimist_lock","");
      nInitialField = appendFields(arrFields);
    }

    public AcuCptoReg() {
      this("acuCptoReg",true,true);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public long getCodUnidad()
    throws InvalidRequest {
      // Unboxed to long, so a null from readFieldValue would throw NullPointerException.
      return ((Long)readFieldValue(fields[nInitialField+0],true)).longValue();
    }

    public String getDesConcepto()
    throws InvalidRequest {
      return ((String)readFieldValue(fields[nInitialField+1],false));
    }

    public Long getIdPadiConfigCptoAcu()
    throws InvalidRequest {
      // Left boxed, so a null reaches the caller, who must test for it before unboxing.
      return ((Long)readFieldValue(fields[nInitialField+2],false));
    }

    public long getIndHabilitado()
    throws InvalidRequest {
      // Unboxed to long, so a null here would throw NullPointerException.
      return ((Long)readFieldValue(fields[nInitialField+3],true)).longValue();
    }

    public Long getOptimistLock()
    throws InvalidRequest {
      return ((Long)readFieldValue(fields[nInitialField+4],false));
    }

  }

}

/**
 * Models structure "cmbList".<br>
 *
 * Structure fields:<br>
 *
 * <ul>
 *  <li>"cmbReg": {@link com.cydenex.ocen.operacion.servlets.ICenOpePaDiConfigRequest.CmbList.CmbReg}</li>
 * </ul><br>
 *
 * @see com.cydenex.ocen.operacion.servlets.ICenOpePaDiConfigRequest.CmbList.CmbReg
 */
public static class CmbList extends ExchangeStructure {
  private int nInitialComplexDefinition;

  protected CmbList(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName,bMandatory,bRepeatable);
    ExchangeStructure[] arrComplexFields = new ExchangeStructure[1];
    arrComplexFields[0] = new CmbReg();
    nInitialComplexDefinition = appendComplexDefinitions(arrComplexFields);
  }

  public CmbList() {
    this("cmbList",false,false);
    writeArranger(new StructureArrangerNudeImpl(this));
  }

  /**
   * Obtains the number of repeated instances of the structure "cmbReg".
   *
   * @return the number of repeated instances
   *
   * @throws InvalidRequest if invoked outside a valid action
   *
   * @see com.cydenex.ocen.operacion.servlets.ICenOpePaDiConfigRequest.CmbList.CmbReg
   */
  public int getCmbRegCount()
  throws InvalidRequest {
    // Number of "cmbReg" records. Use it as the upper bound for getCmbReg.
    return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
  }

  /**
   * Obtains an instance of the repeated structure "cmbReg".<br>
   *
   * @param nInstance the number of the instance to obtain
   * @return the instance number nInstance
   *
   * @throws InvalidRequest if invoked outside a valid action
   *
   * @see com.cydenex.ocen.operacion.servlets.ICenOpePaDiConfigRequest.CmbList.CmbReg
   */
  public CmbReg getCmbReg(int nInstance)
  throws InvalidRequest {
    // nInstance goes straight to readInstance with no range check in this method.
    return(CmbReg)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nInstance);
  }

  /**
   * Models structure "cmbReg".<br>
   *
   * Structure fields:<br>
   *
   * <ul>
   *  <li>"cod_combustible": {@link ExchangeVariable_String}</li>
   *  <li>"cod_magnitud_cmb": {@link ExchangeVariable_Long}</li>
   *  <li>"cod_unidad": {@link ExchangeVariable_Long}</li>
   *  <li>"id_padi_config_cmb": {@link ExchangeVariable_Long}</li>
   *  <li>"ind_habilitado": {@link ExchangeVariable_Long}</li>
   *  <li>"optimist_lock": {@link ExchangeVariable_Long}</li>
   * </ul><br>
   *
   * @see ExchangeVariable_String
   * @see ExchangeVariable_Long
   */
  public static class CmbReg extends ExchangeStructure {
    private int nInitialField;

    protected CmbReg(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName,bMandatory,bRepeatable);
      // Same six fields, in the same order, as the CmbReg of the result structure. Offsets 0 to 5
      // therefore name the same field on both sides.
      ExchangeVariable[] arrFields = new ExchangeVariable[6];
      arrFields[0] = new ExchangeVariable_String("cod_combustible","",true);
      arrFields[1] = new ExchangeVariable_Long("cod_magnitud_cmb","",true);
      arrFields[2] = new ExchangeVariable_Long("cod_unidad","",true);
      arrFields[3] = new ExchangeVariable_Long("id_padi_config_cmb","");
      arrFields[4] = new ExchangeVariable_Long("ind_habilitado","",true);
      arrFields[5] = new ExchangeVariable_Long("optimist_lock","");
      nInitialField = appendFields(arrFields);
    }

    public CmbReg() {
      this("cmbReg",true,true);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public String getCodCombustible()
    throws InvalidRequest {
      return ((String)readFieldValue(fields[nInitialField+0],false));
    }

    public long getCodMagnitudCmb()
    throws InvalidRequest {
      // Unboxed to long, so a null from readFieldValue would throw NullPointerException.
      return ((Long)readFieldValue(fields[nInitialField+1],true)).longValue();
    }

    public long getCodUnidad()
    throws InvalidRequest {
      return ((Long)readFieldValue(fields[nInitialField+2],true)).longValue();
    }

    public Long getIdPadiConfigCmb()
    throws InvalidRequest {
      // Left boxed, so a null reaches the caller unchanged.
      return ((Long)readFieldValue(fields[nInitialField+3],false));
    }

    public long getIndHabilitado()
    throws InvalidRequest {
      return ((Long)readFieldValue(fields[nInitialField+4],true)).longValue();
    }

    public Long getOptimistLock()
    throws InvalidRequest {
      return ((Long)readFieldValue(fields[nInitialField+5],false));
    }

  }

}

}
