/*
 * Reads a request for adding a Dere book entry: the top-level structure holds Datos, whose single
 * Long field is the descargo id. getDatos returns the first Datos instance, and its getter returns
 * the id as a primitive long.
 */
package com.cydenex.ocen.operacion.servlets;

/**
 * Definition of a request
**/

public interface ICenOpeDereAltaLibroRequest extends isf.servlets.Request, isf.servlets.IValidable {

   public Datos getDatos() throws isf.servlets.InvalidRequest;

   public static class __CenOpeDereAltaLibro__ extends isf.servlets.ExchangeStructure {
      /**
      * Storage for complex definitions indexes
      * @.type base 
      **/
      private int nInitialComplexDefinition;

      protected __CenOpeDereAltaLibro__(String strName, boolean bRepeatable, boolean bMandatory) {
         super (strName, bMandatory, bRepeatable);
 

      
         isf.servlets.ExchangeStructure complexDefinitions[] = {
                  new Datos()
               };
         // The start index returned here is what getDatos adds offset 0 to.
         nInitialComplexDefinition= appendComplexDefinitions(complexDefinitions);

      }

      public __CenOpeDereAltaLibro__() {
         this("CenOpeDereAltaLibro", false, false);
         
         writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
      }

   
   public Datos getDatos() throws isf.servlets.InvalidRequest  {
      return (Datos) readFinalStructureForRead( nInitialComplexDefinition + 0).readInstance(0);
   }

   }

   public static class Datos extends isf.servlets.ExchangeStructure {
      /**
      * Storage for simple definitions indexes
      * @.type base 
      **/
      private int nInitialSimpleDefinition;

      protected Datos(String strName, boolean bRepeatable, boolean bMandatory) {
         super (strName, bMandatory, bRepeatable);
 
         isf.servlets.ExchangeVariable simpleDefinitions[] = {
                  new isf.servlets.ExchangeVariable_Long("id_dere_descargo", "Identificador del descargo", true)
               };
         nInitialSimpleDefinition   = appendSimpleDefinitions(simpleDefinitions);

      }

      public Datos() {
         // Datos is built with the repeatable flag true, yet getDatos reads only instance 0.
         this("Datos", true, false);
         
         writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
      }

   
   public long getIdDereDescargo() throws isf.servlets.InvalidRequest  { 
      // The second readFieldValue argument is true here, where the other getters in these files
      // pass false; unboxing through longValue throws NullPointerException if the read value is
      // null.
      return ((Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
   }

   }

}
