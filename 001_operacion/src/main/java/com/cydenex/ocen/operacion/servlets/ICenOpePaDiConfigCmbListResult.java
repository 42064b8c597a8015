package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Models the result structure "CenOpePaDiConfigCmbList".
 */
public interface ICenOpePaDiConfigCmbListResult extends Result, IValidable {

/**
 * Modifies the structure "cmbList".
 *
 * @param myCmbList new "cmbList" structure
 *
 * @throws InvalidResult if an error happens during the invocation
 */
public void setCmbList(CmbList myCmbList)
				throws InvalidResult;

/**
 * Modifies the value of the "cod_unidad_energia" field.
 *
 * @param myCodUnidadEnergia "cod_unidad_energia" field new value
 *
 * @throws InvalidResult if an error happens during the invocation
 */
public void setCodUnidadEnergia(String myCodUnidadEnergia)
				throws InvalidResult;

/**
 * Modifies the value of the "cod_unidad_moneda" field.
 *
 * @param myCodUnidadMoneda "cod_unidad_moneda" field new value
 *
 * @throws InvalidResult if an error happens during the invocation
 */
public void setCodUnidadMoneda(String myCodUnidadMoneda)
				throws InvalidResult;

/**
 * Models structure "CenOpePaDiConfigCmbList".<br>
 *
 * Structure fields:<br>
 *
 * <ul>
 *  <li>"cmbList": {@link com.cydenex.ocen.operacion.servlets.ICenOpePaDiConfigCmbListResult.CmbList}</li>
 *  <li>"cod_unidad_energia": {@link ExchangeVariable_String}</li>
 *  <li>"cod_unidad_moneda": {@link ExchangeVariable_String}</li>
 * </ul><br>
 *
 * @see com.cydenex.ocen.operacion.servlets.ICenOpePaDiConfigCmbListResult.CmbList
 * @see ExchangeVariable_String
 */
public static class __CenOpePaDiConfigCmbList__ extends ExchangeStructure {
  /**
   * Index of the first simple definition this structure appended. Each setter adds a fixed offset
   * to it, and the offset follows the array order in the constructor.
   */
  private int nInitialSimpleDefinition;
  private int nInitialComplexDefinition;

  protected __CenOpePaDiConfigCmbList__(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName,bMandatory,bRepeatable);
    // The slot order is binding. setCodUnidadEnergia writes offset 0 and setCodUnidadMoneda writes
    // offset 1, so reordering or inserting entries changes which field each setter touches.
    ExchangeVariable[] arrSimpleFields = new ExchangeVariable[2];
    arrSimpleFields[0] = new ExchangeVariable_String("cod_unidad_energia","");
    arrSimpleFields[1] = new ExchangeVariable_String("cod_unidad_moneda","");
    nInitialSimpleDefinition = appendSimpleDefinitions(arrSimpleFields);
    ExchangeStructure[] arrComplexFields = new ExchangeStructure[1];
    // Built with the public no-argument constructor, so the nested definition already carries its
    // own arranger.
    arrComplexFields[0] = new CmbList();
    nInitialComplexDefinition = appendComplexDefinitions(arrComplexFields);
  }

  public __CenOpePaDiConfigCmbList__() {
    this("CenOpePaDiConfigCmbList",false,false);
    // Only this no-argument constructor installs the arranger. Code that goes through the
    // protected constructor has to call writeArranger itself.
    writeArranger(new StructureArrangerNudeImpl(this));
  }

  public void setCmbList(CmbList myCmbList)
  throws InvalidResult {
    // The index read here and the definition refreshed next must name the same slot. Offset 0 is
    // the only complex field.
    readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(myCmbList);
    updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
  }

  public void setCodUnidadEnergia(String myCodUnidadEnergia)
  throws InvalidResult {
    // The value is stored before the definition is refreshed, and both calls use the same slot.
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], myCodUnidadEnergia);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
  }

  public void setCodUnidadMoneda(String myCodUnidadMoneda)
  throws InvalidResult {
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], myCodUnidadMoneda);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
  }

}

/**
 * Models structure "cmbList".<br>
 *
 * Structure fields:<br>
 *
 * <ul>
 *  <li>"cmbReg": {@link com.cydenex.ocen.operacion.servlets.ICenOpePaDiConfigCmbListResult.CmbList.CmbReg}</li>
 * </ul><br>
 *
 * @see com.cydenex.ocen.operacion.servlets.ICenOpePaDiConfigCmbListResult.CmbList.CmbReg
 */
public static class CmbList extends ExchangeStructure {
  /**
   * Start index of the single "cmbReg" definition within complexDefinitions.
   */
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
   * Adds an instance of the repeated structure "cmbReg".<br>
   *
   * @see com.cydenex.ocen.operacion.servlets.ICenOpePaDiConfigCmbListResult.CmbList.CmbReg
   */
  public void addCmbReg(CmbReg myCmbReg)
  throws InvalidResult {
    // Appends one record, then refreshes the structure through the same definition slot.
    readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(myCmbReg);
    updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
  }

  /**
   * Removes the instance number nInstance of the repeated structure "cmbReg".<br>
   *
   * @see com.cydenex.ocen.operacion.servlets.ICenOpePaDiConfigCmbListResult.CmbList.CmbReg
   */
  public void removeCmbReg(int nInstance)
  throws InvalidResult {
    // nInstance is a position among the instances already added. Its accepted range is decided by
    // removeInstance, not here.
    readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nInstance);
    updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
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
      // Six slots in a fixed order. Each setter below hard-codes its offset from nInitialField,
      // from 0 to 5.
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

    public void setCodCombustible(String myCodCombustible)
    throws InvalidResult {
      writeFieldValueObj(fields[nInitialField+0],myCodCombustible);
      updateField(fields[nInitialField+0]);
    }

    public void setCodMagnitudCmb(long myCodMagnitudCmb)
    throws InvalidResult {
      // The primitive is boxed into a new Long before it is stored, so this setter never writes
      // null into the field.
      writeFieldValueObj(fields[nInitialField+1],new Long(myCodMagnitudCmb));
      updateField(fields[nInitialField+1]);
    }

    public void setCodUnidad(long myCodUnidad)
    throws InvalidResult {
      writeFieldValueObj(fields[nInitialField+2],new Long(myCodUnidad));
      updateField(fields[nInitialField+2]);
    }

    /**
     * Unlike the primitive setters, this one takes a Long and passes it through unchanged, so a
     * null argument reaches writeFieldValueObj as is.
     */
    public void setIdPadiConfigCmb(Long myIdPadiConfigCmb)
    throws InvalidResult {
      writeFieldValueObj(fields[nInitialField+3],myIdPadiConfigCmb);
      updateField(fields[nInitialField+3]);
    }

    public void setIndHabilitado(long myIndHabilitado)
    throws InvalidResult {
      writeFieldValueObj(fields[nInitialField+4],new Long(myIndHabilitado));
      updateField(fields[nInitialField+4]);
    }

    public void setOptimistLock(Long myOptimistLock)
    throws InvalidResult {
      writeFieldValueObj(fields[nInitialField+5],myOptimistLock);
      updateField(fields[nInitialField+5]);
    }

  }

}

}
