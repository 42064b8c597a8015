package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Request carrying one optional PtccData structure: a work permit id, two check values and an
 * optimistic-lock value, all as Long.
 */
public interface ICenOpePtccUpdateCheckImprPruebasLaaRequest extends Request, IValidable {
   /**
    * Para obtener el valor del campo complejo:&nbsp;PtccData.
    * 
    * @return Valor del campo
    * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
    */
   ICenOpePtccUpdateCheckImprPruebasLaaRequest.PtccData getPtccData() throws InvalidRequest;

   /**
    * Para ver si el campo complejo:&nbsp;PtccData esta presente o no.
    * 
    * @return true Si el campo complejo:&nbsp;PtccData existe
    * false Si el campo complejo:&nbsp;PtccData no existe aunque no sea nulable
    */
   boolean existsPtccData();

   class __CenOpePtccUpdateCheckImprPruebasLaa__ extends ExchangeStructure3 {
      /**
       * Instance field, so each instance of this class keeps its own Session. The anonymous
       * subclass overrides initialValue to return a new Session.
       */
      Session SESSION=new Session() {
         protected Session initialValue() {
            return new Session();
         }
      };
      private int nInitialComplexDefinition;
      protected __CenOpePtccUpdateCheckImprPruebasLaa__(String strName, boolean bRepeatable, boolean bMandatory) {
         // ExchangeStructure3 receives bRepeatable before bMandatory, the same order as this
         // constructor's parameters.
         super(strName, bRepeatable, bMandatory);
         ExchangeStructure[] complexDefinitions={
            new PtccData()
         };
         // The PtccData definition sits at offset 0 from this index, which is the position
         // getPtccData reads.
         nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
      }
      public __CenOpePtccUpdateCheckImprPruebasLaa__() {
         this("CenOpePtccUpdateCheckImprPruebasLaa", false, false);
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      void writeSession(Session session){
         // Replaces this instance's session, so the change is seen by this instance only.
         SESSION=session;
      }
      
      Session readSession(){
         return SESSION;
      }
      
      public ICenOpePtccUpdateCheckImprPruebasLaaRequest.PtccData getPtccData() throws InvalidRequest {
         // Reads instance 0 only. Any further PtccData instances are not reachable here.
         return (PtccData) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
      }

      public boolean existsPtccData() {
         try{
            // Returns false both when the structure is null and when reading it throws
            // InvalidRequest. Callers cannot tell the two cases apart.
            return getPtccData() != null;
         }catch(InvalidRequest ex){
            return false;
         }
      }
   }

   class PtccData extends ExchangeStructure3 {
      private int nInitialSimpleDefinition;
      protected PtccData(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         // The getters address these four Long variables by position, 0 to 3. Only IdPermTrabajo
         // passes the extra true argument; the other three use the two-argument form.
         ExchangeVariable[] simpleDefinitions={
            new ExchangeVariable_Long("IdPermTrabajo", "Id del permiso de trabajo",  true),
            new ExchangeVariable_Long("CheckImpreso", "check impreso de los permiso de trabajo"),
            new ExchangeVariable_Long("CheckPruebasLaa", "check pruebasLAA de los permiso de trabajo"),
            new ExchangeVariable_Long("optimist_lock", "Optimist_lock del permiso de trabajo")
         };


         nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
      }
      public PtccData() {
         this("PtccData", false, false);
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      /**
       * Para obtener el valor del campo:&nbsp;IdPermTrabajo.
       * 
       * @return Valor del campo
       * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
       */
      public Long getIdPermTrabajo() throws InvalidRequest {
         return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
      }
      /**
       * Para ver si el campo:&nbsp;IdPermTrabajo esta presente o no.
       * 
       * @return true Si el campo:&nbsp;IdPermTrabajo existe
       * false Si el campo:&nbsp;IdPermTrabajo no existe aunque no sea nulable
       */
      public boolean existsIdPermTrabajo() {
         try{
            // Same rule as every exists method in this class: a null value and an InvalidRequest
            // both yield false.
            return getIdPermTrabajo() != null;
         }catch(InvalidRequest ex){
            return false;
         }
      }
      /**
       * Para obtener el valor del campo:&nbsp;CheckImpreso.
       * 
       * @return Valor del campo
       * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
       */
      public Long getCheckImpreso() throws InvalidRequest {
         return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
      }
      /**
       * Para ver si el campo:&nbsp;CheckImpreso esta presente o no.
       * 
       * @return true Si el campo:&nbsp;CheckImpreso existe
       * false Si el campo:&nbsp;CheckImpreso no existe aunque no sea nulable
       */
      public boolean existsCheckImpreso() {
         try{
            return getCheckImpreso() != null;
         }catch(InvalidRequest ex){
            return false;
         }
      }
      /**
       * Para obtener el valor del campo:&nbsp;CheckPruebasLaa.
       * 
       * @return Valor del campo
       * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
       */
      public Long getCheckPruebasLaa() throws InvalidRequest {
         return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
      }
      /**
       * Para ver si el campo:&nbsp;CheckPruebasLaa esta presente o no.
       * 
       * @return true Si el campo:&nbsp;CheckPruebasLaa existe
       * false Si el campo:&nbsp;CheckPruebasLaa no existe aunque no sea nulable
       */
      public boolean existsCheckPruebasLaa() {
         try{
            return getCheckPruebasLaa() != null;
         }catch(InvalidRequest ex){
            return false;
         }
      }
      /**
       * Para obtener el valor del campo:&nbsp;OptimistLock.
       * 
       * @return Valor del campo
       * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
       */
      public Long getOptimistLock() throws InvalidRequest {
         return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
      }
      /**
       * Para ver si el campo:&nbsp;OptimistLock esta presente o no.
       * 
       * @return true Si el campo:&nbsp;OptimistLock existe
       * false Si el campo:&nbsp;OptimistLock no existe aunque no sea nulable
       */
      public boolean existsOptimistLock() {
         try{
            return getOptimistLock() != null;
         }catch(InvalidRequest ex){
            return false;
         }
      }
   }
}
