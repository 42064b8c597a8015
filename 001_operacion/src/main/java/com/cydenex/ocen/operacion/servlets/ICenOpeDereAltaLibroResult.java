/*
 * Builds the result of adding a Dere book entry: the top-level structure holds Datos, whose only
 * field is the descargo id. The id is set on a Datos, which is then passed to setDatos; setDatos
 * replaces the stored instance and updates its definition.
 */
package com.cydenex.ocen.operacion.servlets;

/**
 * Definition of a result
**/

public interface ICenOpeDereAltaLibroResult extends isf.servlets.Result, isf.servlets.IValidable {

   public void setDatos(Datos datos) throws isf.servlets.InvalidResult;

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
         nInitialComplexDefinition= appendComplexDefinitions(complexDefinitions);

      }

      public __CenOpeDereAltaLibro__() {
         this("CenOpeDereAltaLibro", false, false);
         
         // Only this public constructor installs the arranger; the protected one leaves it unset.
         writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
      }

   
   public void setDatos(Datos datos) throws isf.servlets.InvalidResult  { 
      // Uses writeOnlyInstance rather than an add call, although Datos is constructed with its
      // repeatable flag true.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(datos);
      updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0]);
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
         // Offset 0 in setIdDereDescargo is this array's only entry.
         nInitialSimpleDefinition   = appendSimpleDefinitions(simpleDefinitions);

      }

      public Datos() {
         this("Datos", true, false);
         
         writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
      }

   
   public void setIdDereDescargo(long id_dere_descargo) throws isf.servlets.InvalidResult  { 
      // The primitive parameter is boxed into a Long before the write, matching the Long type of
      // the id_dere_descargo variable.
      writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], new Long(id_dere_descargo)); 
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
   }

   }

}
