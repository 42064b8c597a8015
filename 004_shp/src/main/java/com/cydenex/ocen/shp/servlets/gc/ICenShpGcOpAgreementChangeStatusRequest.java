/*
 * Describes the request that changes an agreement's status as one flat exchange structure of three
 * Long fields: Agreement_Id, Estado and Optimist_Lock. The constructor registers them in that
 * order and keeps the start index, and each getter reads that index plus a fixed offset. There are
 * no exists helpers, so callers get the InvalidRequest from each getter directly.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenShpGcOpAgreementChangeStatusRequest extends Request, IValidable {

  /**
   * Extends the plain ExchangeStructure and pairs it with StructureArrangerNudeImpl, not the
   * ExchangeStructure3 and Impl2 pair used by the management request.
   */
  public static class __CenShpGcOpAgreementChangeStatus__ extends ExchangeStructure {
    //****************************************************************************************

    private int nInitialSimpleDefinition;	// Index to first item

    protected __CenShpGcOpAgreementChangeStatus__(
        String strName, boolean bRepeatable, boolean bMandatory) {
      //................................................................................
      super(strName, bMandatory, bRepeatable);
      // The field descriptions give Estado 1 for pending validation and 2 for validated.
      ExchangeVariable[] simpleDefinitions =
        new ExchangeVariable[] {
          new ExchangeVariable_Long("Agreement_Id", "Identificador del Acuerdo"),
          new ExchangeVariable_Long("Estado", "1 = Pte. de Validar, 2 = Validado"),
          new ExchangeVariable_Long("Optimist_Lock", "Optimist lock"),
      };
      // Start index of the three fields; the getters read +0, +1 and +2.
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    } /* end constructor */

    //****************************************************************************************

    public __CenShpGcOpAgreementChangeStatus__() {
      //................................................................................
      this("CenShpGcOpAgreementChangeStatus", false, false);
      // Named CenShpGcOpAgreementChangeStatus and passed false for both flags; the arranger is
      // attached after the fields are registered.
      this.writeArranger(new StructureArrangerNudeImpl(this));
    } /* end constructor */

    //****************************************************************************************

    public Long getAgreementId() throws InvalidRequest {
     return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
   } /* end getAgreementId() */

    //****************************************************************************************

    public Long getEstado() throws InvalidRequest {
     // Offset 1 is Estado, returned as sent; nothing here checks that it is 1 or 2.
     return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
   } /* end getEstado() */

    //****************************************************************************************

    public Long getOptimistLock() throws InvalidRequest {
     // Offset 2 is Optimist_Lock.
     return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
   } /* end getOptimistLock() */

    //****************************************************************************************

  }; /* end of class __CenShpGcOpAgreementChangeStatus__ */

  //****************************************************************************************

  public Long getAgreementId() throws InvalidRequest;

  //****************************************************************************************

  public Long getEstado() throws InvalidRequest;

  //****************************************************************************************

  public Long getOptimistLock() throws InvalidRequest;

  //****************************************************************************************

} //End of public ICenShpGcOpAgreementChangeStatusRequest
