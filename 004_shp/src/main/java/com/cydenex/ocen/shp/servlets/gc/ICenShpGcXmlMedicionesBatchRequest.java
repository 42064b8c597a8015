/*
 * Describes the XmlMedicionesBatch request: a root structure whose only child is an ArgumentsBatch
 * holding two string dates, dateBegin and dateEnd. The root constructor registers the child and
 * keeps its start index; getArgumentsBatch reads instance 0 there, and the child's getters read
 * its two fields by offset. The dates are described as YYYY-MM-DD but come back as raw strings, so
 * this interface does no parsing or range check.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenShpGcXmlMedicionesBatchRequest extends Request, IValidable {

  /**
   * The root has no simple fields; its one complex child is ArgumentsBatch.
   */
  public static class __CenShpGcXmlMedicionesBatch__ extends ExchangeStructure {
    //****************************************************************************************

    private int nInitialComplexDefinition;	// Index to first item

    protected __CenShpGcXmlMedicionesBatch__(
        String strName, boolean bRepeatable, boolean bMandatory) {
      //................................................................................
      super(strName, bMandatory, bRepeatable);
      // ArgumentsBatch sits at offset 0, the only offset getArgumentsBatch uses.
      ExchangeStructure[] complexDefinitions =
      new ExchangeStructure[] {
        new ArgumentsBatch(),
      };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    } /* end constructor */

    //****************************************************************************************

    public __CenShpGcXmlMedicionesBatch__() {
      //................................................................................
      this("CenShpGcXmlMedicionesBatch", false, false);
      // Attaches the arranger after the child is registered.
      this.writeArranger(new StructureArrangerNudeImpl(this));
    } /* end constructor */

    //****************************************************************************************

    public ArgumentsBatch getArgumentsBatch() throws InvalidRequest {
     // Reads instance 0 because the child is built non-repeatable.
     return  (ArgumentsBatch)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
   } /* end getArgumentsBatch() */

    //****************************************************************************************

  }; /* end of class __CenShpGcXmlMedicionesBatch__ */

  //****************************************************************************************

  public ArgumentsBatch getArgumentsBatch() throws InvalidRequest;

  //****************************************************************************************

  public static class ArgumentsBatch extends ExchangeStructure {

     /**
      * Start of dateBegin and dateEnd in the inherited definitions table.
      */
     private int nInitialSimpleDefinition;     // Index to first item

     protected ArgumentsBatch(String strName, boolean bRepeatable, boolean bMandatory) {
       //................................................................................
         super(strName, bMandatory, bRepeatable);
         // Both fields are strings built with the extra true flag and described as YYYY-MM-DD;
         // nothing here checks that dateBegin comes before dateEnd.
         ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
           new ExchangeVariable_String("dateBegin", "YYYY-MM-DD", true),
           new ExchangeVariable_String("dateEnd", "YYYY-MM-DD", true)
         };
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
     } /* end constructor */

      //****************************************************************************************

      public ArgumentsBatch() {
        //................................................................................
        this("ArgumentsBatch", false, false);
        // Named ArgumentsBatch, neither repeatable nor mandatory.
        this.writeArranger(new StructureArrangerNudeImpl(this));
       } /* end constructor */

        //****************************************************************************************

     public String getDateBegin() throws InvalidRequest {
       // Offset 0 is dateBegin, returned unparsed.
       return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
     } /* end getDateBegin() */

         //****************************************************************************************

     public String getDateEnd() throws InvalidRequest {
       // Offset 1 is dateEnd, returned unparsed.
       return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
     } /* end getDateEnd() */

         //****************************************************************************************

  }; /* end of class ArgumentsBatch */

  //****************************************************************************************

} //End of public ICenShpGcXmlMedicionesBatchRequest
