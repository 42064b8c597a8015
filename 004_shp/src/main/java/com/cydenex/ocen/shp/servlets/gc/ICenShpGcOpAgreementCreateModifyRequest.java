/*
 * Describes the request that creates or modifies an agreement as one flat exchange structure of
 * nine simple fields. These are the agreement id and date, plant and third-party energy, two daily
 * BRS values, the Automatic flag, Estado and an optimistic lock value. The constructor registers
 * them in a fixed order and keeps the start index it gets back. Each getter reads that index plus
 * its position and casts to the Java type of the variable registered there (Long, Date or Double).
 * Reordering the definition array without changing the offsets would return the wrong field or
 * fail on the cast.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenShpGcOpAgreementCreateModifyRequest extends Request, IValidable {

  /**
   * A single root structure with no nested children; the getters below are its whole read surface.
   */
  public static class __CenShpGcOpAgreementCreateModify__ extends ExchangeStructure {
    //****************************************************************************************

    private int nInitialSimpleDefinition;	// Index to first item

    protected __CenShpGcOpAgreementCreateModify__(
        String strName, boolean bRepeatable, boolean bMandatory) {
      //................................................................................
      super(strName, bMandatory, bRepeatable);
      // Positions 0 to 8 are Agreement_Id, Agreement_Date, Plant_Energy, Other_Energy, BRS_1,
      // BRS_2, Automatic, Estado and Optimist_Lock. The descriptions give Automatic 1 for batch or
      // manual without energy changes and 0 for manual, and Estado 1 for pending validation and 2
      // for validated.
      ExchangeVariable[] simpleDefinitions =
        new ExchangeVariable[] {
          new ExchangeVariable_Long("Agreement_Id", "Identificador del Acuerdo"),
          new ExchangeVariable_Date("Agreement_Date", "Fecha del acuerdo"),
          new ExchangeVariable_Long("Plant_Energy", "Energía procesada por la planta"),
          new ExchangeVariable_Long("Other_Energy", "Energía procesada por terceros"),
          new ExchangeVariable_Double("BRS_1", "BRS 1 Diario"),
          new ExchangeVariable_Double("BRS_2", "BRS 2 Diario"),
          new ExchangeVariable_Long("Automatic", "1: Batch o Manual sin modificar energías, 0: Manual"),
          new ExchangeVariable_Long("Estado", "1 = Pte. de Validar, 2 = Validado"),
          new ExchangeVariable_Long("Optimist_Lock", "Optimist lock"),
      };
      // Keeps the start of the nine fields; if it were 0, getEstado would read definition 0 + 7 =
      // 7.
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    } /* end constructor */

    //****************************************************************************************

    public __CenShpGcOpAgreementCreateModify__() {
      //................................................................................
      this("CenShpGcOpAgreementCreateModify", false, false);
      // Attaches the StructureArrangerNudeImpl after the delegated constructor has registered the
      // fields.
      this.writeArranger(new StructureArrangerNudeImpl(this));
    } /* end constructor */

    //****************************************************************************************

    public Long getAgreementId() throws InvalidRequest {
     // Offset 0 is Agreement_Id, read as Long.
     return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
   } /* end getAgreementId() */

    //****************************************************************************************

    public Date getAgreementDate() throws InvalidRequest {
     // Offset 1, cast to java.util.Date to match the ExchangeVariable_Date registered there.
     return (Date)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
   } /* end getAgreementDate() */

    //****************************************************************************************

    public Long getPlantEnergy() throws InvalidRequest {
     // Offset 2 is the energy processed by the plant, carried as a Long.
     return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
   } /* end getPlantEnergy() */

    //****************************************************************************************

    public Long getOtherEnergy() throws InvalidRequest {
     // Offset 3 is the energy processed by third parties.
     return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
   } /* end getOtherEnergy() */

    //****************************************************************************************

    public Double getBRS1() throws InvalidRequest {
     // Offsets 4 and 5 are the two Double fields; this getter reads BRS_1.
     return (Double)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
   } /* end getBRS1() */

    //****************************************************************************************

    public Double getBRS2() throws InvalidRequest {
     // Offset 5 is BRS_2.
     return (Double)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
   } /* end getBRS2() */

    //****************************************************************************************

    public Long getAutomatic() throws InvalidRequest {
     // Offset 6, returned as sent; nothing here checks that it is 0 or 1.
     return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
   } /* end getAutomatic() */

    //****************************************************************************************

    public Long getEstado() throws InvalidRequest {
     // Offset 7 is Estado.
     return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
   } /* end getEstado() */

    //****************************************************************************************

    public Long getOptimistLock() throws InvalidRequest {
     // Offset 8 is Optimist_Lock, the last field.
     return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
   } /* end getOptimistLock() */

    //****************************************************************************************

  }; /* end of class __CenShpGcOpAgreementCreateModify__ */

  //****************************************************************************************

  public Long getAgreementId() throws InvalidRequest;

  //****************************************************************************************

  public Date getAgreementDate() throws InvalidRequest;

  //****************************************************************************************

  public Long getPlantEnergy() throws InvalidRequest;

  //****************************************************************************************

  public Long getOtherEnergy() throws InvalidRequest;

  //****************************************************************************************

  public Double getBRS1() throws InvalidRequest;

  //****************************************************************************************

  public Double getBRS2() throws InvalidRequest;

  //****************************************************************************************

  public Long getAutomatic() throws InvalidRequest;

  //****************************************************************************************

  public Long getEstado() throws InvalidRequest;

  //****************************************************************************************

  public Long getOptimistLock() throws InvalidRequest;

  //****************************************************************************************

} //End of public ICenShpGcOpAgreementCreateModifyRequest
