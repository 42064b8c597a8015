package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Request carrying one optional TiposDesc structure, read as a whole through getTiposDesc.
 */
public interface ICenOpePtccUpdateTiposDescRequest extends Request, IValidable {
   /**
    * Para obtener el valor del campo complejo:&nbsp;TiposDesc.
    * 
    * @return Valor del campo
    * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
    */
   ICenOpePtccUpdateTiposDescRequest.TiposDesc getTiposDesc() throws InvalidRequest;

   /**
    * Para ver si el campo complejo:&nbsp;TiposDesc esta presente o no.
    * 
    * @return true Si el campo complejo:&nbsp;TiposDesc existe
    * false Si el campo complejo:&nbsp;TiposDesc no existe aunque no sea nulable
    */
   boolean existsTiposDesc();

   class __CenOpePtccUpdateTiposDesc__ extends ExchangeStructure3 {
      /**
       * Held per instance, so each request keeps its own Session. The anonymous
       * subclass's initialValue returns a new Session.
       */
      Session SESSION=new Session() {
         protected Session initialValue() {
            return new Session();
         }
      };
      private int nInitialComplexDefinition;
      protected __CenOpePtccUpdateTiposDesc__(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         // TiposDesc is the only complex definition, at offset 0 from nInitialComplexDefinition.
         ExchangeStructure[] complexDefinitions={
            new TiposDesc()
         };
         nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
      }
      public __CenOpePtccUpdateTiposDesc__() {
         this("CenOpePtccUpdateTiposDesc", false, false);
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      void writeSession(Session session){
         SESSION=session;
      }
      
      Session readSession(){
         return SESSION;
      }
      
      public ICenOpePtccUpdateTiposDescRequest.TiposDesc getTiposDesc() throws InvalidRequest {
         // Reads instance 0 only.
         return (TiposDesc) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
      }

      public boolean existsTiposDesc() {
         try{
            // Returns false for a null structure and for an InvalidRequest alike.
            return getTiposDesc() != null;
         }catch(InvalidRequest ex){
            return false;
         }
      }
   }

   /**
    * Unlike the other structures in these files, this one stores its variables through fields and
    * appendFields rather than simpleDefinitions, and its getters index into fields.
    */
   class TiposDesc extends ExchangeStructure3 {
      private int nInitialField;
      protected TiposDesc(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         // The getters read positions 0 to 5 in this order. Position 5, optimist_lock, is the only
         // Long variable. id_ptcc_tipo_desc is a string variable, so its getter returns String.
         // Every entry except observaciones passes true as the third argument.
         ExchangeVariable[] fields={
               new ExchangeVariable_String("cod_elemento", "", true),
               new ExchangeVariable_String("cod_tipo_desc", "", true),
               new ExchangeVariable_String("des_tipo_desc", "", true),
               new ExchangeVariable_String("id_ptcc_tipo_desc", "", true),
               new ExchangeVariable_String("observaciones", ""),
               new ExchangeVariable_Long("optimist_lock",  "", true)
         };


         // appendFields returns the base index that every getter below adds its position to.
         nInitialField=appendFields(fields);
      }
      public TiposDesc() {
         this("tiposDesc", false, false);
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      /**
       * Para obtener el valor del campo:&nbsp;cod_elemento.
       * 
       * @return Valor del campo
       * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
       */
      public String getCodElemento() throws InvalidRequest {
         // The String cast must match the variable type at position 0. Changing that variable to
         // another type makes the cast throw ClassCastException.
         return (String) readFieldValue(fields[nInitialField+0], false);
      }
      /**
       * Para ver si el campo:&nbsp;cod_elemento esta presente o no.
       * 
       * @return true Si el campo:&nbsp;cod_elemento existe
       * false Si el campo:&nbsp;cod_elemento no existe aunque no sea nulable
       */
      public boolean existsCodElemento() {
         try{
            return getCodElemento() != null;
         }catch(InvalidRequest ex){
            return false;
         }
      }
      /**
       * Para obtener el valor del campo:&nbsp;cod_tipo_desc.
       * 
       * @return Valor del campo
       * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
       */
      public String getCodTipoDesc() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+1], false);
      }
      /**
       * Para ver si el campo:&nbsp;cod_tipo_desc esta presente o no.
       * 
       * @return true Si el campo:&nbsp;cod_tipo_desc existe
       * false Si el campo:&nbsp;cod_tipo_desc no existe aunque no sea nulable
       */
      public boolean existsCodTipoDesc() {
         try{
            return getCodTipoDesc() != null;
         }catch(InvalidRequest ex){
            return false;
         }
      }
      /**
       * Para obtener el valor del campo:&nbsp;des_tipo_desc.
       * 
       * @return Valor del campo
       * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
       */
      public String getDesTipoDesc() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+2], false);
      }
      /**
       * Para ver si el campo:&nbsp;des_tipo_desc esta presente o no.
       * 
       * @return true Si el campo:&nbsp;des_tipo_desc existe
       * false Si el campo:&nbsp;des_tipo_desc no existe aunque no sea nulable
       */
      public boolean existsDesTipoDesc() {
         try{
            return getDesTipoDesc() != null;
         }catch(InvalidRequest ex){
            return false;
         }
      }
      /**
       * Para obtener el valor del campo:&nbsp;id_ptcc_tipo_desc.
       * 
       * @return Valor del campo
       * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
       */
      public String getIdPtccTipoDesc() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+3], false);
      }
      /**
       * Para ver si el campo:&nbsp;id_ptcc_tipo_desc esta presente o no.
       * 
       * @return true Si el campo:&nbsp;id_ptcc_tipo_desc existe
       * false Si el campo:&nbsp;id_ptcc_tipo_desc no existe aunque no sea nulable
       */
      public boolean existsIdPtccTipoDesc() {
         try{
            return getIdPtccTipoDesc() != null;
         }catch(InvalidRequest ex){
            return false;
         }
      }
      /**
       * Para obtener el valor del campo:&nbsp;observaciones.
       * 
       * @return Valor del campo
       * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
       */
      public String getObservaciones() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+4], false);
      }
      /**
       * Para ver si el campo:&nbsp;observaciones esta presente o no.
       * 
       * @return true Si el campo:&nbsp;observaciones existe
       * false Si el campo:&nbsp;observaciones no existe aunque no sea nulable
       */
      public boolean existsObservaciones() {
         try{
            return getObservaciones() != null;
         }catch(InvalidRequest ex){
            return false;
         }
      }
      /**
       * Para obtener el valor del campo:&nbsp;optimist_lock.
       * 
       * @return Valor del campo
       * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
       */
      public Long getOptimistLock() throws InvalidRequest {
         // The Long cast relies on position 5 being the ExchangeVariable_Long. Moving
         // optimist_lock or changing its type breaks this cast.
         return (Long) readFieldValue(fields[nInitialField+5], false);
      }
      /**
       * Para ver si el campo:&nbsp;optimist_lock esta presente o no.
       * 
       * @return true Si el campo:&nbsp;optimist_lock existe
       * false Si el campo:&nbsp;optimist_lock no existe aunque no sea nulable
       */
      public boolean existsOptimistLock() {
         try{
            // A null value and an InvalidRequest both give false, as in the other exists methods
            // here.
            return getOptimistLock() != null;
         }catch(InvalidRequest ex){
            return false;
         }
      }
   }
}
