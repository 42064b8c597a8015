/*
 * Builds the output of a Deli measures chart as nested structures: the top level holds one Data,
 * Data holds two String codes plus one Medidas, and Medidas holds a list of Long measure codes. A
 * result is built bottom-up: Medidas is filled with addCodMedida and attached with setMedidas, the
 * codes are set, and Data is passed to setData. Each class keeps the start indexes returned when
 * its constructor arrays are appended and reaches each field by that index plus its position. The
 * top-level structure also carries a Session per instance, which code in the same package can swap
 * or read.
 */
package com.cydenex.ocen.operacion.servlets;

/**
 * Definition of a result
**/

public interface ICenOpeDeliMedidasGraficoDeliOUTResult extends isf.servlets.Result, isf.servlets.IValidable {

   public void setData(Data myData) throws isf.servlets.InvalidResult;

   public static class __CenOpeDeliMedidasGraficoDeliOUT__ extends isf.servlets.ExchangeStructure3 {
      /**
      * Storage for complex definitions indexes
      * @.type base 
      **/
      private int nInitialComplexDefinition;

      
      /**
       * SESSION is held per instance, so each request keeps its own Session object. The
       * field holds an anonymous Session subclass whose initialValue creates a fresh Session.
       */
      isf.servlets.Session SESSION = new isf.servlets.Session() {
         protected isf.servlets.Session initialValue() {
            return new isf.servlets.Session();
        }
     };

  protected  __CenOpeDeliMedidasGraficoDeliOUT__(String strName, boolean bRepeatable, boolean bMandatory) {
         super (strName, bRepeatable, bMandatory);
 

      
         isf.servlets.ExchangeStructure complexDefinitions[] = {
                  new Data()
               };
         nInitialComplexDefinition= appendComplexDefinitions(complexDefinitions);

      }

      public __CenOpeDeliMedidasGraficoDeliOUT__() {
         this("CenOpeDeliMedidasGraficoDeliOUT", false, false);
         
         writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
      }

   
   /**
    * Replaces this instance's SESSION only.
    */
   void writeSession(isf.servlets.Session session){
   	SESSION = session;
   }
   
  /**
   * Returns the Session that writeSession stored last, or the one created with the instance if
   * none was written; package-private like writeSession.
   */
  isf.servlets.Session readSession(){
     return SESSION;
  }

   
   public void setData(Data myData) throws isf.servlets.InvalidResult  { 
      // Writes through writeOnlyInstance, unlike the addInstance used for Deli entries; Data is
      // built with its repeatable flag false.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myData);
      updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0]);
   }

   }

   public static class Data extends isf.servlets.ExchangeStructure3 {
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


      protected Data(String strName, boolean bRepeatable, boolean bMandatory) {
         super (strName, bRepeatable, bMandatory);
 
         // These two Strings are built with two arguments, without the third boolean argument
         // given to some variables in the other files.
         isf.servlets.ExchangeVariable simpleDefinitions[] = {
                  new isf.servlets.ExchangeVariable_String("cod_part_mes_agr_ini","Code for indexes queries"),
                  new isf.servlets.ExchangeVariable_String("cod_part_mes_agr_fin","Code for indexes queries")
               };
         nInitialSimpleDefinition   = appendSimpleDefinitions(simpleDefinitions);


         isf.servlets.ExchangeStructure complexDefinitions[] = {
                  new Medidas()
               };
         // Complex indexes are stored apart from simple ones, so setMedidas reaches Medidas at
         // complex offset 0 while the codes use simple offsets 0 and 1.
         nInitialComplexDefinition= appendComplexDefinitions(complexDefinitions);

      }

      public Data() {
         this("data", false, false);
         writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
      }
      
     /**
      * Replaces the single Medidas instance held in complex slot 0, then updates that definition.
      */
     public void setMedidas(Medidas myMedidas) throws isf.servlets.InvalidResult{
         readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myMedidas);
         updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
     }
     
      
      public void setCodPartMesAgrIni(String myCodPartMesAgrIni) throws isf.servlets.InvalidResult  { 
         writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], myCodPartMesAgrIni); 
         updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }

      /**
       * Offset 1 is cod_part_mes_agr_fin, the second string; setCodPartMesAgrIni writes offset 0.
       */
      public void setCodPartMesAgrFin(String myCodPartMesAgrFin) throws isf.servlets.InvalidResult  { 
         writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 1], myCodPartMesAgrFin); 
         updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }
      
      public static class Medidas extends isf.servlets.ExchangeStructure3{
            private int nInitialSimpleDefinition ;
            
            protected Medidas(String strName, boolean bRepeatable, boolean bMandatory){
                  super(strName, bRepeatable, bMandatory);
                  
                  isf.servlets.ExchangeVariable simpleDefinitions[] = {
                         new isf.servlets.ExchangeVariable_Long("cod_medida","code for measure in cenbdm_medidas")
                  };
                  nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }
            
            public Medidas(){
                  // Medidas is not repeatable; several measure codes go into its one Long field as
                  // appended values instead.
                  this("Medidas", false, false);
                  
                  writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
            }
            
            public void addCodMedida(Long myCodMedida) throws isf.servlets.InvalidResult  { 
               // appendFieldValueObj adds a value instead of overwriting, so repeated calls build
               // the list; removeCodMedida drops the value at a given index.
               appendFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], myCodMedida);  
               updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }
            
            public void removeCodMedida(int index) throws isf.servlets.InvalidResult{
               removeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], index); 
               updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }
            
      }
   }

}
