/*
 * Describes the request that deletes an agreement as one flat exchange structure holding two Long
 * fields, Agreement_Id and Optimist_Lock. The constructor registers them and keeps the start
 * index. getAgreementId reads offset 0 and getOptimistLock offset 1, and each throws
 * InvalidRequest instead of reporting absence.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenShpGcOpAgreementDeleteRequest extends Request, IValidable {

  public static class __CenShpGcOpAgreementDelete__ extends ExchangeStructure {
    //****************************************************************************************

    private int nInitialSimpleDefinition;	// Index to first item

    protected __CenShpGcOpAgreementDelete__(
        String strName, boolean bRepeatable, boolean bMandatory) {
      //................................................................................
      super(strName, bMandatory, bRepeatable);
      // The same two fields, in the same order, as the create/modify result structure.
      ExchangeVariable[] simpleDefinitions =
        new ExchangeVariable[] {
          new ExchangeVariable_Long("Agreement_Id", "Identificador del Acuerdo"),
          new ExchangeVariable_Long("Optimist_Lock", "Optimist lock"),
      };
      // Start index used by both getters.
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    } /* end constructor */

    //****************************************************************************************

    public __CenShpGcOpAgreementDelete__() {
      //................................................................................
      this("CenShpGcOpAgreementDelete", false, false);
      // Attaches the arranger after the two fields are registered.
      this.writeArranger(new StructureArrangerNudeImpl(this));
    } /* end constructor */

    //****************************************************************************************

    public Long getAgreementId() throws InvalidRequest {
     // Offset 0 is the id of the agreement to delete.
     return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
   } /* end getAgreementId() */

    //****************************************************************************************

    public Long getOptimistLock() throws InvalidRequest {
     // Offset 1 is the lock value sent with that id.
     return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
   } /* end getOptimistLock() */

    //****************************************************************************************

  }; /* end of class __CenShpGcOpAgreementDelete__ */

  //****************************************************************************************

  public Long getAgreementId() throws InvalidRequest;

  //****************************************************************************************

  public Long getOptimistLock() throws InvalidRequest;

  //****************************************************************************************

} //End of public ICenShpGcOpAgreementDeleteRequest
