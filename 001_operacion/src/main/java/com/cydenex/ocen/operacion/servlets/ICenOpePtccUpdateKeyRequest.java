package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Request identifying a key assignment row by its id, key id and lock value, together with usuario
 * and id_pt. All getters return primitive long.
 */
public interface ICenOpePtccUpdateKeyRequest extends Request, IValidable {
   /**
    * Para obtener el valor del campo:&nbsp;Id tabla CENOPE_PTCC_LLAVE_ASIG.
    * 
    * @return Valor del campo
    * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
    */
   long getIdLlaveAsig() throws InvalidRequest;

   /**
    * Para ver si el campo:&nbsp;Id tabla CENOPE_PTCC_LLAVE_ASIG esta presente o no.
    * 
    * @return true Si el campo:&nbsp;Id tabla CENOPE_PTCC_LLAVE_ASIG existe
    * false Si el campo:&nbsp;Id tabla CENOPE_PTCC_LLAVE_ASIG no existe aunque no sea nulable
    */
   boolean existsIdLlaveAsig();
   /**
    * Para obtener el valor del campo:&nbsp;Id tabla CENOPE_PTCC_LLAVES.
    * 
    * @return Valor del campo
    * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
    */
   long getIdLlave() throws InvalidRequest;

   /**
    * Para ver si el campo:&nbsp;Id tabla CENOPE_PTCC_LLAVES esta presente o no.
    * 
    * @return true Si el campo:&nbsp;Id tabla CENOPE_PTCC_LLAVES existe
    * false Si el campo:&nbsp;Id tabla CENOPE_PTCC_LLAVES no existe aunque no sea nulable
    */
   boolean existsIdLlave();
   
   /**
    * Para obtener el valor del campo:&nbsp;Optimist Lock tabla CENOPE_PTCC_LLAVE_ASIG.
    * 
    * @return Valor del campo
    * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
    */
   long getOptimistLock() throws InvalidRequest;

   /**
    * Para ver si el campo:&nbsp;Optimist Lock tabla CENOPE_PTCC_LLAVE_ASIG esta presente o no.
    * 
    * @return true Si el campo:&nbsp;Optimist Lock tabla CENOPE_PTCC_LLAVE_ASIG existe
    * false Si el campo:&nbsp;Optimist Lock tabla CENOPE_PTCC_LLAVE_ASIG no existe aunque no sea nulable
    */
   boolean existsOptimistLock();
   
   /**
    * Para obtener el valor del campo:&nbsp;Usuario.
    * 
    * @return Valor del campo
    * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
    */
   long getUsuario() throws InvalidRequest;

   /**
    * Para ver si el campo:&nbsp;Usuario esta presente o no.
    * 
    * @return true Si el campo:&nbsp;Usuario existe
    * false Si el campo:&nbsp;Usuario no existe aunque no sea nulable
    */
   boolean existsUsuario();
   
   /**
    * Para obtener el valor del campo:&nbsp;id_pt.
    * 
    * @return Valor del campo
    * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
    */
   long getIdPt() throws InvalidRequest;

   /**
    * Para ver si el campo:&nbsp;id_pt esta presente o no.
    * 
    * @return true Si el campo:&nbsp;id_pt existe
    * false Si el campo:&nbsp;id_pt no existe aunque no sea nulable
    */
   boolean existsIdPt();

   class __CenOpePtccUpdateKey__ extends ExchangeStructure3 {
      /**
       * Held per instance, so each request keeps its own Session, and writeSession swaps it for
       * that instance only.
       */
      Session SESSION=new Session() {
         protected Session initialValue() {
            return new Session();
         }
      };
      private int nInitialSimpleDefinition;
      protected __CenOpePtccUpdateKey__(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         // Positions 0 to 4 map, in order, to getIdLlaveAsig, getIdLlave, getOptimistLock,
         // getUsuario and getIdPt. The first three pass true as a third argument; usuario and
         // id_pt do not, and their descriptions are empty.
         ExchangeVariable[] simpleDefinitions={
            new ExchangeVariable_Long("id_llave_asig", "Id tabla CENOPE_PTCC_LLAVE_ASIG", true),
            new ExchangeVariable_Long("id_llave", "Id tabla CENOPE_PTCC_LLAVES", true),
            new ExchangeVariable_Long("optimist_lock", "Optimist Lock tabla CENOPE_PTCC_LLAVE_ASIG", true),
            new ExchangeVariable_Long("usuario", ""),
            new ExchangeVariable_Long("id_pt", "")
         };
         nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
      }
      public __CenOpePtccUpdateKey__() {
         this("CenOpePtccUpdateKey", false, false);
         writeArranger(new StructureArrangerNudeImpl2(this));
      }

      void writeSession(Session session){
         SESSION=session;
      }
      
      Session readSession(){
         return SESSION;
      }

      public long getIdLlaveAsig() throws InvalidRequest {
         // The Long read is unboxed with longValue, so the method returns a primitive long. Unlike
         // the Tarjeta getters, these pass true as the second argument to readFieldValue.
         return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue();
      }

      public boolean existsIdLlaveAsig() {
         try{
            // Presence here means the read completed without InvalidRequest. The value itself is
            // discarded.
            getIdLlaveAsig();
            return true;
         }catch(InvalidRequest ex){
            return false;
         }
      }
      
      public long getIdLlave() throws InvalidRequest {
         return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true)).longValue();
      }

      public boolean existsIdLlave() {
         try{
            getIdLlave();
            return true;
         }catch(InvalidRequest ex){
            return false;
         }
      }
      
      public long getOptimistLock() throws InvalidRequest {
         return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], true)).longValue();
      }

      public boolean existsOptimistLock() {
         try{
            getOptimistLock();
            return true;
         }catch(InvalidRequest ex){
            return false;
         }
      }
      
      public long getUsuario() throws InvalidRequest {
         return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], true)).longValue();
      }

      public boolean existsUsuario() {
         try{
            getUsuario();
            return true;
         }catch(InvalidRequest ex){
            return false;
         }
      }
      
      public long getIdPt() throws InvalidRequest {
         return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], true)).longValue();
      }

      public boolean existsIdPt() {
         try{
            getIdPt();
            return true;
         }catch(InvalidRequest ex){
            return false;
         }
      }
   }
   

}
