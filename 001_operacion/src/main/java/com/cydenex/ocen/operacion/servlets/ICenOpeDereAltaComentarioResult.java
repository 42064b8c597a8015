/*
 * Describes the result of adding a Dere comment: the top-level structure holds one Global carrying
 * the new comment's Long id and a Long lock value. Global is filled through its two setters and
 * passed to setGlobal, which replaces the single stored instance and updates that definition.
 * Field positions follow the constructor array and are reached by the start index kept when it was
 * appended.
 */
package com.cydenex.ocen.operacion.servlets;

/**
 * Definition of a result
**/

public interface ICenOpeDereAltaComentarioResult extends isf.servlets.Result, isf.servlets.IValidable {

   public void setGlobal(Global global) throws isf.servlets.InvalidResult;

   public static class __CenOpeDereAltaComentario__ extends isf.servlets.ExchangeStructure {
      /**
      * Storage for complex definitions indexes
      * @.type base 
      **/
      private int nInitialComplexDefinition;

     protected __CenOpeDereAltaComentario__(String strName, boolean bRepeatable, boolean bMandatory) {
        // Unlike the ExchangeStructure3 classes in these files, this one passes bMandatory before
        // bRepeatable to super, and the arranger used is StructureArrangerNudeImpl.
        super (strName, bMandatory, bRepeatable);
 

      
         isf.servlets.ExchangeStructure complexDefinitions[] = {
                  new Global()
               };
         nInitialComplexDefinition= appendComplexDefinitions(complexDefinitions);

      }

      public __CenOpeDereAltaComentario__() {
         this("cenOpe_dere_alta_comentario", false, false);
         
         writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
      }

   
   public void setGlobal(Global global) throws isf.servlets.InvalidResult  { 
      // Writes through writeOnlyInstance, so Global is stored as one instance, not added to a
      // list.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(global);
      updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0]);
   }

   }

   public static class Global extends isf.servlets.ExchangeStructure {
      /**
      * Storage for simple definitions indexes
      * @.type base 
      **/
      private int nInitialSimpleDefinition;

     protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
        super (strName, bMandatory, bRepeatable);
 
         isf.servlets.ExchangeVariable simpleDefinitions[] = {
                  new isf.servlets.ExchangeVariable_Long("id_dere_comentario", "id del comentario"),
                  new isf.servlets.ExchangeVariable_Long("optimistlock", "Optimist Lock")
               };
         // The second field is named optimistlock here, while the request's Global names its field
         // optimist_lock.
         nInitialSimpleDefinition   = appendSimpleDefinitions(simpleDefinitions);

      }

      public Global() {
         this("Global", false, false);
         
         writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
      }

   
   public void setIdDereComentario(Long id_dere_comentario) throws isf.servlets.InvalidResult  { 
      writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], id_dere_comentario); 
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
   }

   
   /**
    * Writes offset 1; the setter name follows the optimistlock field name.
    */
   public void setOptimistlock(Long optimistlock) throws isf.servlets.InvalidResult  { 
      writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 1], optimistlock); 
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
   }

   }

}
