package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Models the result structure "CenOpePaDiCurvCarg".
 */
public interface ICenOpePaDiCurvCargResult extends Result, IValidable {

/**
 * Modifies the structure "graphList".
 *
 * @param myGraphList new "graphList" structure
 *
 * @throws InvalidResult if an error happens during the invocation
 */
public void setGraphList(GraphList myGraphList)
				throws InvalidResult;

/**
 * Modifies the structure "tableList".
 *
 * @param myTableList new "tableList" structure
 *
 * @throws InvalidResult if an error happens during the invocation
 */
public void setTableList(TableList myTableList)
				throws InvalidResult;

/**
 * Modifies the value of the "cod_param" field.
 *
 * @param myCodParam "cod_param" field new value
 *
 * @throws InvalidResult if an error happens during the invocation
 */
public void setCodParam(String myCodParam)
				throws InvalidResult;

/**
 * Modifies the value of the "cod_ene_prog" field.
 *
 * @param myCodEneProg "cod_ene_prog" field new value
 *
 * @throws InvalidResult if an error happens during the invocation
 */
public void setCodEneProg(long myCodEneProg)
				throws InvalidResult;

/**
 * Models structure "CenOpePaDiCurvCarg".<br>
 *
 * Structure fields:<br>
 *
 * <ul>
 *  <li>"graphList": {@link com.cydenex.ocen.operacion.servlets.ICenOpePaDiCurvCargResult.GraphList}</li>
 *  <li>"tableList": {@link com.cydenex.ocen.operacion.servlets.ICenOpePaDiCurvCargResult.TableList}</li>
 *  <li>"cod_param": {@link ExchangeVariable_String}</li>
 *  <li>"cod_ene_prog": {@link ExchangeVariable_Long}</li>
 * </ul><br>
 *
 * @see com.cydenex.ocen.operacion.servlets.ICenOpePaDiCurvCargResult.GraphList
 * @see com.cydenex.ocen.operacion.servlets.ICenOpePaDiCurvCargResult.TableList
 * @see ExchangeVariable_String
 * @see ExchangeVariable_Long
 */
public static class __CenOpePaDiCurvCarg__ extends ExchangeStructure3 {
  private int nInitialSimpleDefinition;
  private int nInitialComplexDefinition;

  /**
   * One Session per thread, shared by every instance of these classes. The date setters of GraphReg and
   * TableReg read it directly, not through readSession.
   */
  static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
                             // Overrides initialValue to hand out a fresh Session. What that hook
                             // does is up to Session.
                             protected Session initialValue() {
                               return new Session();
                           }};

  protected __CenOpePaDiCurvCarg__(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName,bRepeatable,bMandatory);
    ExchangeVariable[] arrSimpleFields = new ExchangeVariable[2];
    arrSimpleFields[0] = new ExchangeVariable_String("cod_param","",true);
    arrSimpleFields[1] = new ExchangeVariable_Long("cod_ene_prog","");
    nInitialSimpleDefinition = appendSimpleDefinitions(arrSimpleFields);
    // graphList sits at complex offset 0 and tableList at offset 1. setGraphList and setTableList
    // depend on that order.
    ExchangeStructure[] arrComplexFields = new ExchangeStructure[2];
    arrComplexFields[0] = new GraphList();
    arrComplexFields[1] = new TableList();
    nInitialComplexDefinition = appendComplexDefinitions(arrComplexFields);
  }

  public __CenOpePaDiCurvCarg__() {
    this("CenOpePaDiCurvCarg",false,false);
    // Every structure in this file pairs the ExchangeStructure3 base with
    // StructureArrangerNudeImpl2.
    writeArranger(new StructureArrangerNudeImpl2(this));
  }

  /**
   * This replaces the calling thread's value, so the new Session applies to all instances on that
   * thread, not just this structure. It must be written before any setFecHorValor call that needs
   * the current user.
   */
  void writeSession(Session session) {
    SESSION.set(session);
  }
  /**
   * Returns the calling thread's Session, not one per instance.
   */
  Session readSession() {
    return SESSION.get();
  }

  public void setGraphList(GraphList myGraphList)
  throws InvalidResult {
    // Offset 0 here and the definition refreshed next must both name the graphList slot.
    readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(myGraphList);
    updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
  }

  public void setTableList(TableList myTableList)
  throws InvalidResult {
    // Offset 1 here and the definition refreshed next must both name the tableList slot.
    readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(myTableList);
    updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
  }

  public void setCodParam(String myCodParam)
  throws InvalidResult {
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], myCodParam);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
  }

  public void setCodEneProg(long myCodEneProg)
  throws InvalidResult {
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], new Long(myCodEneProg));
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
  }

}

/**
 * Models structure "graphList".<br>
 *
 * Structure fields:<br>
 *
 * <ul>
 *  <li>"graphReg": {@link com.cydenex.ocen.operacion.servlets.ICenOpePaDiCurvCargResult.GraphList.GraphReg}</li>
 * </ul><br>
 *
 * @see com.cydenex.ocen.operacion.servlets.ICenOpePaDiCurvCargResult.GraphList.GraphReg
 */
public static class GraphList extends ExchangeStructure3 {
  private int nInitialComplexDefinition;

  protected GraphList(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName,bRepeatable,bMandatory);
    ExchangeStructure[] arrComplexFields = new ExchangeStructure[1];
    arrComplexFields[0] = new GraphReg();
    nInitialComplexDefinition = appendComplexDefinitions(arrComplexFields);
  }

  public GraphList() {
    this("graphList",false,false);
    writeArranger(new StructureArrangerNudeImpl2(this));
  }

  /**
   * Adds an instance of the repeated structure "graphReg".<br>
   *
   * @see com.cydenex.ocen.operacion.servlets.ICenOpePaDiCurvCargResult.GraphList.GraphReg
   */
  public void addGraphReg(GraphReg myGraphReg)
  throws InvalidResult {
    readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(myGraphReg);
    updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
  }

  /**
   * Removes the instance number nInstance of the repeated structure "graphReg".<br>
   *
   * @see com.cydenex.ocen.operacion.servlets.ICenOpePaDiCurvCargResult.GraphList.GraphReg
   */
  public void removeGraphReg(int nInstance)
  throws InvalidResult {
    readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nInstance);
    updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
  }

  /**
   * Models structure "graphReg".
   * "fec_hor_valor" is converted to the client date using CenBdiTimeZoneHelper when set.
   *
   * Structure fields:<br>
   *
   * <ul>
   *  <li>"fec_hor_valor": {@link ExchangeVariable_DateTime}</li>
   *  <li>"pot_medida": {@link ExchangeVariable_Double}</li>
   *  <li>"tip_pot": {@link ExchangeVariable_String}</li>
   * </ul><br>
   *
   * @see ExchangeVariable_DateTime
   * @see ExchangeVariable_Double
   * @see ExchangeVariable_String
   */
  public static class GraphReg extends ExchangeStructure3 {
    private int nInitialField;

    protected GraphReg(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName,bRepeatable,bMandatory);
      // Fixed slot order: fec_hor_valor at 0, pot_medida at 1, tip_pot at 2. The setters hard-code
      // these offsets.
      ExchangeVariable[] arrFields = new ExchangeVariable[3];
      arrFields[0] = new ExchangeVariable_DateTime("fec_hor_valor","",true);
      arrFields[1] = new ExchangeVariable_Double("pot_medida","",true);
      arrFields[2] = new ExchangeVariable_String("tip_pot","",true);
      nInitialField = appendFields(arrFields);
    }

    public GraphReg() {
      this("graphReg",true,false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public void setFecHorValor(Date myFecHorValor)
    throws InvalidResult {
      // clientDate holds the date as passed in, before conversion. Only the converted value is
      // stored.
      Date clientDate = myFecHorValor;
      // The conversion uses the id of the user held in the per-thread SESSION. The same input can
      // therefore be stored differently depending on which Session this thread last wrote, and SESSION
      // must carry a user at this point.
      myFecHorValor = CenBdiTimeZoneHelper.getInstance().convertToClientDate(clientDate, __CenOpePaDiCurvCarg__.SESSION.get().getUser().getId());
      writeFieldValueObj(fields[nInitialField+0], myFecHorValor);
      updateField(fields[nInitialField+0]);
    }

    public void setPotMedida(double myPotMedida)
    throws InvalidResult {
      // The primitive is boxed before it is stored, so this setter never writes null.
      writeFieldValueObj(fields[nInitialField+1], new Double(myPotMedida));
      updateField(fields[nInitialField+1]);
    }

    public void setTipPot(String myTipPot)
    throws InvalidResult {
      writeFieldValueObj(fields[nInitialField+2], myTipPot);
      updateField(fields[nInitialField+2]);
    }

  }

}

/**
 * Models structure "tableList".<br>
 *
 * Structure fields:<br>
 *
 * <ul>
 *  <li>"tableReg": {@link com.cydenex.ocen.operacion.servlets.ICenOpePaDiCurvCargResult.TableList.TableReg}</li>
 * </ul><br>
 *
 * @see com.cydenex.ocen.operacion.servlets.ICenOpePaDiCurvCargResult.TableList.TableReg
 */
public static class TableList extends ExchangeStructure3 {
  private int nInitialComplexDefinition;

  protected TableList(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName,bRepeatable,bMandatory);
    ExchangeStructure[] arrComplexFields = new ExchangeStructure[1];
    arrComplexFields[0] = new TableReg();
    nInitialComplexDefinition = appendComplexDefinitions(arrComplexFields);
  }

  public TableList() {
    this("tableList",false,false);
    writeArranger(new StructureArrangerNudeImpl2(this));
  }

  /**
   * Adds an instance of the repeated structure "tableReg".<br>
   *
   * @see com.cydenex.ocen.operacion.servlets.ICenOpePaDiCurvCargResult.TableList.TableReg
   */
  public void addTableReg(TableReg myTableReg)
  throws InvalidResult {
    readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(myTableReg);
    updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
  }

  /**
   * Removes the instance number nInstance of the repeated structure "tableReg".<br>
   *
   * @see com.cydenex.ocen.operacion.servlets.ICenOpePaDiCurvCargResult.TableList.TableReg
   */
  public void removeTableReg(int nInstance)
  throws InvalidResult {
    readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nInstance);
    updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
  }

  /**
   * Models structure "tableReg".
   * "fec_hor_valor" is converted to the client date using CenBdiTimeZoneHelper when set.
   * 
   * Structure fields:<br>
   *
   * <ul>
   *  <li>"fec_hor_valor": {@link ExchangeVariable_DateTime}</li>
   *  <li>"pot_bruta": {@link ExchangeVariable_Double}</li>
   *  <li>"pot_neta": {@link ExchangeVariable_Double}</li>
   * </ul><br>
   *
   * @see ExchangeVariable_DateTime
   * @see ExchangeVariable_Double
   */
  public static class TableReg extends ExchangeStructure3 {
    private int nInitialField;

    protected TableReg(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName,bRepeatable,bMandatory);
      // Fixed slot order: fec_hor_valor at 0, pot_bruta at 1, pot_neta at 2. The setters hard-code
      // these offsets.
      ExchangeVariable[] arrFields = new ExchangeVariable[3];
      arrFields[0] = new ExchangeVariable_DateTime("fec_hor_valor","",true);
      arrFields[1] = new ExchangeVariable_Double("pot_bruta","",true);
      arrFields[2] = new ExchangeVariable_Double("pot_neta","",true);
      nInitialField = appendFields(arrFields);
    }

    public TableReg() {
      this("tableReg",true,false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public void setFecHorValor(Date myFecHorValor)
    throws InvalidResult {
        // clientDate holds the date as passed in, before conversion. Only the converted value is
        // stored.
        Date clientDate = myFecHorValor;
        // Depends on the user of the per-thread SESSION, exactly as GraphReg does, so
        // writeSession must have run beforehand.
        myFecHorValor = CenBdiTimeZoneHelper.getInstance().convertToClientDate(clientDate, __CenOpePaDiCurvCarg__.SESSION.get().getUser().getId());
        writeFieldValueObj(fields[nInitialField+0], myFecHorValor);
      updateField(fields[nInitialField+0]);
    }

    public void setPotBruta(double myPotBruta)
    throws InvalidResult {
      // The primitive is boxed before it is stored, so this setter never writes null.
      writeFieldValueObj(fields[nInitialField+1], new Double(myPotBruta));
      updateField(fields[nInitialField+1]);
    }

    public void setPotNeta(double myPotNeta)
    throws InvalidResult {
      writeFieldValueObj(fields[nInitialField+2], new Double(myPotNeta));
      updateField(fields[nInitialField+2]);
    }

  }

}

}
