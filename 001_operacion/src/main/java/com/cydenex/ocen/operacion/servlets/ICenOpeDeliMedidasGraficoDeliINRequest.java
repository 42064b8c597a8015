/*
 * Reads an incoming request for a Deli measures chart: the top-level structure holds one Data
 * instance whose two fields, a Long id and a String panel name, are read through typed getters.
 * Both classes register their fields in constructor arrays and read them back by the stored start
 * index plus the field's position. getData returns the first Data instance, and its fields are
 * then read from it.
 */
package com.cydenex.ocen.operacion.servlets;

/**
 * Definition of a request
**/

public interface ICenOpeDeliMedidasGraficoDeliINRequest extends isf.servlets.Request, isf.servlets.IValidable {

   public Data getData() throws isf.servlets.InvalidRequest;

   public static class __CenOpeDeliMedidasGraficoDeliIN__ extends isf.servlets.ExchangeStructure {
      /**
      * Storage for complex definitions indexes
      * @.type base 
      **/
      private int nInitialComplexDefinition;

      protected __CenOpeDeliMedidasGraficoDeliIN__(String strName, boolean bRepeatable, boolean bMandatory) {
         // The base here is ExchangeStructure, not ExchangeStructure3, and these classes install
         // StructureArrangerNudeImpl rather than the Impl2 variant paired with ExchangeStructure3
         // elsewhere in these files.
         super (strName, bMandatory, bRepeatable);
 

      
         isf.servlets.ExchangeStructure complexDefinitions[] = {
                  new Data()
               };
         nInitialComplexDefinition= appendComplexDefinitions(complexDefinitions);

      }

      public __CenOpeDeliMedidasGraficoDeliIN__() {
         this("CenOpeDeliMedidasGraficoDeliIN", false, false);
         
         writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
      }

   
   public Data getData() throws isf.servlets.InvalidRequest  {
      // Only instance 0 is read; the cast assumes the stored instance is the Data registered in
      // the constructor.
      return (Data) readFinalStructureForRead( nInitialComplexDefinition + 0).readInstance(0);
   }

   }

   public static class Data extends isf.servlets.ExchangeStructure {
      /**
      * Storage for simple definitions indexes
      * @.type base 
      **/
      private int nInitialSimpleDefinition;

      protected Data(String strName, boolean bRepeatable, boolean bMandatory) {
         super (strName, bMandatory, bRepeatable);
 
         isf.servlets.ExchangeVariable simpleDefinitions[] = {
                  new isf.servlets.ExchangeVariable_Long("id_deli_descargos", "id of Deli", true),
                new isf.servlets.ExchangeVariable_String("nombre_panel", "Name of the panel in powerbuilder", true)
                  
               };
         nInitialSimpleDefinition   = appendSimpleDefinitions(simpleDefinitions);

      
      }

      public Data() {
         this("data", false, false);
         
         writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
      }

      public Long getIdDeliDescargos() throws isf.servlets.InvalidRequest  { 
         return (Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 0], false);
      }

      /**
       * Offset 1 is nombre_panel; both getters pass false as the second argument of
       * readFieldValue.
       */
      public String getNombrePanel() throws isf.servlets.InvalidRequest  { 
         return (String)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 1], false);
      }

   }

}
