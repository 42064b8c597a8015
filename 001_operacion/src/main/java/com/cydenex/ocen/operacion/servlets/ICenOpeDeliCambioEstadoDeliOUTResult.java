/*
 * Describes the output of a Deli state change: a top-level structure holding one string field,
 * cod_estado, and a list of Deli entries, each with two Long fields. Both structure classes
 * declare their fields in constructor arrays and keep the start index returned when an array is
 * appended. Their setters reach each field by that index plus the field's position in the array.
 * Deli instances are filled through their own setters, then added to the top-level structure, and
 * the state code is set on its own; every write is followed by an update call on the same
 * definition.
 */
package com.cydenex.ocen.operacion.servlets;

/**
 * Definition of a result
**/

public interface ICenOpeDeliCambioEstadoDeliOUTResult extends isf.servlets.Result, isf.servlets.IValidable {

   /** 
   * add a DELI 
   **/
   public void addDeli(Deli Deli) throws isf.servlets.InvalidResult;


   /** 
   * remove a DELI 
   **/
   public void removeDeli(int index) throws isf.servlets.InvalidResult;

   public void setCodEstado(String cod_estado) throws isf.servlets.InvalidResult;

   public static class __CenOpeDeliCambioEstadoDeliOUT__ extends isf.servlets.ExchangeStructure3 {
      /**
      * Storage for simple definitions indexes
      * @.type base 
      **/
      private int nInitialSimpleDefinition;

      /**
      * Storage for complex definitions indexes
      * @.type base 
      **/
      private int nInitialComplexDefinition;

      /**
       * Only the public no-arg constructor installs an arranger, so a caller of this protected one
       * gets the field layout without it.
       */
      protected __CenOpeDeliCambioEstadoDeliOUT__(String strName, boolean bRepeatable, boolean bMandatory) {
         super (strName, bRepeatable, bMandatory);
 
         isf.servlets.ExchangeVariable simpleDefinitions[] = {
                  new isf.servlets.ExchangeVariable_String("cod_estado", "estado", true)
               };
         // The offset each setter adds to this index is the field's position in the array;
         // reordering entries would send values to other fields.
         nInitialSimpleDefinition   = appendSimpleDefinitions(simpleDefinitions);

         

      
         isf.servlets.ExchangeStructure complexDefinitions[] = {
                  new Deli()
               };
         nInitialComplexDefinition= appendComplexDefinitions(complexDefinitions);

      }

      public __CenOpeDeliCambioEstadoDeliOUT__() {
         this("CenOpeDeliCambioEstadoDeliOUT", false, false);
         
         writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
      }

   
   /** 
   * add a DELI 
   **/
   public void addDeli(Deli Deli) throws isf.servlets.InvalidResult{
      // Adds one more Deli instance to complex slot 0; removeDeli uses the same slot and drops the
      // instance at the given index.
      readFinalStructureForWrite( nInitialComplexDefinition + 0).addInstance(Deli);
      updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0]);
   }


   /** 
   * remove a DELI 
   **/
   public void removeDeli(int index) throws isf.servlets.InvalidResult{
      readFinalStructureForWrite( nInitialComplexDefinition + 0).removeInstance(index); 
      updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0]);
   }

   public void setCodEstado(String cod_estado) throws isf.servlets.InvalidResult  { 
      writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], cod_estado); 
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
   }

}


  static public class Deli extends isf.servlets.ExchangeStructure3 {
      /**
      * Storage for simple definitions indexes
      * @.type base 
      **/
      private int nInitialSimpleDefinition;

     protected Deli(String strName, boolean bRepeatable, boolean bMandatory) {
        super (strName, bRepeatable, bMandatory);
 
         isf.servlets.ExchangeVariable simpleDefinitions[] = {
                  new isf.servlets.ExchangeVariable_Long("id_deli_descargos", "id of Deli", true),
                  new isf.servlets.ExchangeVariable_Long("optimist_lock", "optimist_lock", true)
               };
         nInitialSimpleDefinition   = appendSimpleDefinitions(simpleDefinitions);

      }

      public Deli() {
         // Marks Deli as repeatable, matching the parent's use of addInstance and removeInstance
         // for it.
         this("Deli", true, false);
         
         writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
      }

   
   public void setIdDeliDescargos(Long id_deli_descargos) throws isf.servlets.InvalidResult  { 
      writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], id_deli_descargos); 
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
   }

   
   public void setOptimistLock(Long optimist_lock) throws isf.servlets.InvalidResult  { 
      // Offset 1 is optimist_lock, the second entry of the constructor array; offset 0 is
      // id_deli_descargos.
      writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock); 
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
   }

   }
}
