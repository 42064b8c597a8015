/*
 * Reads a request that adds a comment to a Dere item: the top-level structure holds one Global,
 * whose six fields are read by typed getters, each paired with an exists check that reports false
 * instead of throwing. The comment date getter converts the sent value to server time for the user
 * of a Session chosen per thread. writeSession stores a Session for the calling thread, and reads
 * fall back to the shared static one when the thread has none. So writeSession has to run on a
 * thread before that thread reads the date, or the static Session's user is used.
 */
package com.cydenex.ocen.operacion.servlets;

/**
 * Definition of a request
**/

public interface ICenOpeDereAltaComentarioRequest extends isf.servlets.Request, isf.servlets.IValidable {

   public Global getGlobal() throws isf.servlets.InvalidRequest;
   public boolean existsGlobal() ;

   public static class __CenOpeDereAltaComentario__ extends isf.servlets.ExchangeStructure3 {
      /**
      * Storage for complex definitions indexes
      * @.type base 
      **/
      private int nInitialComplexDefinition;
      
      /**
       * SESSION is static and shared by every instance. Global's date getter reads the user from
       * the session set for the current thread, or from this field when none was set.
       */
      static isf.servlets.Session SESSION = new  isf.servlets.Session() {
         protected isf.servlets.Session initialValue() {
            return new isf.servlets.Session();
        }
     };

      /**
       * As an InheritableThreadLocal, it gives a thread started after writeSession the parent's
       * Session, and the value stays for the thread until another writeSession call replaces it.
       */
      private static final ThreadLocal<isf.servlets.Session> THREAD_SESSION = new InheritableThreadLocal<isf.servlets.Session>();

      /**
       * Example: thread A calls writeSession(s1) and gets s1 here; thread B, never written and not
       * started from A afterwards, gets the static SESSION.
       */
      private static isf.servlets.Session currentSession() {
         isf.servlets.Session session = THREAD_SESSION.get();
         return session != null ? session : SESSION;
      }

      protected __CenOpeDereAltaComentario__(String strName, boolean bRepeatable, boolean bMandatory) {
         super (strName, bRepeatable, bMandatory);
 

      
         isf.servlets.ExchangeStructure complexDefinitions[] = {
                  new Global()
               };
         nInitialComplexDefinition= appendComplexDefinitions(complexDefinitions);

      }

      public __CenOpeDereAltaComentario__() {
         // The structure name here is cenOpe_dere_alta_comentario, the same name the result file
         // uses for its top-level structure.
         this("cenOpe_dere_alta_comentario", false, false);
         
         writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
      }

   
   /**
    * Sets the session for the current thread. getFecHorComentario takes the user id from
    * it, so the session set here decides how the comment date is converted.
    */
   void writeSession(isf.servlets.Session session){
   	THREAD_SESSION.set(session);
   }
   
   /**
    * Returns the calling thread's Session if writeSession set one, else the static SESSION.
    */
   isf.servlets.Session readSession(){
     return currentSession();
   }

   
   public Global getGlobal() throws isf.servlets.InvalidRequest  {
      return (Global) readFinalStructureForRead( nInitialComplexDefinition + 0).readInstance(0);
   }


   /**
    * Returns false both when getGlobal throws InvalidRequest and when it returns null; the
    * exception is swallowed.
    */
   public boolean existsGlobal() {
   
      try {
         return getGlobal() != null;
      } catch(isf.servlets.InvalidRequest ex) { }
      return false;
   }

   }

   public static class Global extends isf.servlets.ExchangeStructure3 {
      /**
      * Storage for simple definitions indexes
      * @.type base 
      **/
      private int nInitialSimpleDefinition;

     protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
        super (strName, bRepeatable, bMandatory);
 
         isf.servlets.ExchangeVariable simpleDefinitions[] = {
                  new isf.servlets.ExchangeVariable_Long("id_dere_descargo", "id del descargo", true),
                new isf.servlets.ExchangeVariable_DateTime("fec_hor_comentario", "fecha hora del comenatrio", true),
                 new isf.servlets.ExchangeVariable_String("cod_usuario_comentario", "código de usuario del comenatrio", true),
                 new isf.servlets.ExchangeVariable_String("des_comentario", "descripción del comenatrio", true),
                  new isf.servlets.ExchangeVariable_Long("id_dere_comentario", "id del comentario"),
                 new isf.servlets.ExchangeVariable_Long("optimist_lock", "potimist lock")
               };
         // Offsets 0 to 5 in the getters follow this array: id_dere_descargo, fec_hor_comentario,
         // cod_usuario_comentario, des_comentario, id_dere_comentario, optimist_lock.
         nInitialSimpleDefinition   = appendSimpleDefinitions(simpleDefinitions);

      }

      public Global() {
         this("Global", false, false);
         
         writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
      }

   
   public Long getIdDereDescargo() throws isf.servlets.InvalidRequest  { 
      return (Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 0], false);
   }

   
   /**
    * Each exists method calls its getter and catches only InvalidRequest, so it returns true only
    * for a non-null value.
    */
   public boolean existsIdDereDescargo() {
   
      try {
        return getIdDereDescargo() != null;
      } catch(isf.servlets.InvalidRequest ex) { }
      return false;
   }

   
   public java.util.Date getFecHorComentario() throws isf.servlets.InvalidRequest  { 
      // The value sent is not returned as is. It is converted to server time for the user held in
      // the session of the current thread in __CenOpeDereAltaComentario__.
      return com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 1], false),  __CenOpeDereAltaComentario__.currentSession().getUser().getId());
   }

   
   /**
    * Runs the full date conversion, so it needs the same session user as getFecHorComentario;
    * exceptions other than InvalidRequest from that conversion are not caught.
    */
   public boolean existsFecHorComentario() {
   
      try {
        return getFecHorComentario() != null;
      } catch(isf.servlets.InvalidRequest ex) { }
      return false;
   }

   
   /**
    * Offset 2 returns the user code sent in the request as given; the user for the date conversion
    * comes from the session instead.
    */
   public String getCodUsuarioComentario() throws isf.servlets.InvalidRequest  { 
      return (String)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 2], false);
   }

   
   public boolean existsCodUsuarioComentario() {
   
      try {
        return getCodUsuarioComentario() != null;
      } catch(isf.servlets.InvalidRequest ex) { }
      return false;
   }

   
   public String getDesComentario() throws isf.servlets.InvalidRequest  { 
      return (String)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 3], false);
   }

   
   public boolean existsDesComentario() {
   
      try {
        return getDesComentario() != null;
      } catch(isf.servlets.InvalidRequest ex) { }
      return false;
   }

   
   public Long getIdDereComentario() throws isf.servlets.InvalidRequest  { 
      return (Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 4], false);
   }

   
   public boolean existsIdDereComentario() {
   
      try {
        return getIdDereComentario() != null;
      } catch(isf.servlets.InvalidRequest ex) { }
      return false;
   }

   
   /**
    * Offset 5, the last entry; the result side returns this value under the name optimistlock.
    */
   public Long getOptimistLock() throws isf.servlets.InvalidRequest  { 
      return (Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 5], false);
   }

   
   public boolean existsOptimistLock() {
   
      try {
        return getOptimistLock() != null;
      } catch(isf.servlets.InvalidRequest ex) { }
      return false;
   }

   }

}
