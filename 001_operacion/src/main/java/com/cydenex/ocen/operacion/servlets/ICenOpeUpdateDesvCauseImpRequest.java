/*
 * Defines the request that updates a cause: the root holds one mandatory Cause structure with
 * eleven simple fields covering ids, type, area, validity dates, sign, code, descriptions and an
 * optimistic-lock value. Getters for primitive long fields unbox the stored Long. The two date
 * getters convert the raw value with CenBdiTimeZoneHelper, using the user id of the session held
 * in the root's static thread-local. So a caller must store the session through writeSession on
 * the handling thread before reading either date.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeUpdateDesvCauseImpRequest extends Request, IValidable {

    public Cause getCause ( ) throws InvalidRequest;
    public boolean existsCause ( );


  static class __CenOpeUpdateDesvCauseImp__ extends ExchangeStructure3 {

    // indice que indicara donde se deberan buscar los complexStructure
    private int nInitialComplexDefinition;
    /**
     * Static, held per thread; getInitialDate and getEndDate read the user id from it, so a session must
     * be written before those getters run, or they use whatever session this thread stored last.
     */
    static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
      // Gives a fresh Session to any thread that reads before setting one; as an
      // InheritableThreadLocal, threads started from a thread begin with that thread's current
      // value.
      protected Session initialValue() {
	return new Session();
      }
    };

    protected __CenOpeUpdateDesvCauseImp__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure complexDef[] = {
                new Cause ( )
      };
      nInitialComplexDefinition = appendComplexDefinitions(complexDef);
    }

    public __CenOpeUpdateDesvCauseImp__( ) {
	   this("CenOpeUpdateDesvCauseImp", false, false);
           writeArranger(new StructureArrangerNudeImpl2(this));
     }
    /**
     * Writes to the thread-local, so the value is seen by every instance of this request read on
     * the same thread, not just this one.
     */
    void writeSession(Session session){
      SESSION.set(session);
    }
    Session readSession(){
      return SESSION.get();
    }


      public Cause getCause ( ) throws InvalidRequest {
        return ( Cause ) readFinalStructureForRead(nInitialComplexDefinition+ 0).readInstance(0);
      }

      public boolean existsCause ( ) {
        try {
            return getCause( ) != null;
        } catch (InvalidRequest e) {
            return false;
        }
      }


  }

public static class Cause extends  ExchangeStructure3 {

        // indice que indicara donde se deberan buscar los simpledCls
        private int nInitialSimpleDefinition;

        protected Cause(String strName, boolean bRepeatable, boolean bMandatory) {
           super(strName, bRepeatable, bMandatory);
           // The array position becomes each getter's offset: id_cause_imp 0, id_cause_imp_father
           // 1, type 2, id_area 3, initial_date 4, end_date 5, signo 6, code 7, description 8,
           // description_long 9, optimist_lock 10. Inserting or reordering an entry shifts every
           // later offset.
           ExchangeVariable simpleDef[] = {
                   new ExchangeVariable_Long("id_cause_imp","Identificador de la causa", true),
                   new ExchangeVariable_Long("id_cause_imp_father","Identificador de la causa padre", true),
                   new ExchangeVariable_Long("type","Indica el tipo", true),
                   new ExchangeVariable_Long("id_area","Identificador del elemento secuencial del arbol", true),
                   new ExchangeVariable_DateTime("initial_date","Fecha de inicio de activaci\u00f3n o validez de la causa", true),
                   new ExchangeVariable_DateTime("end_date","Fecha fin de activaci\u00f3n o validez de la causa"),
                   new ExchangeVariable_String("signo","", true),
                   new ExchangeVariable_String("code","Codigo de la causa", true),
                   new ExchangeVariable_String("description","Descripcion de la causa", true),
                   new ExchangeVariable_String("description_long","Descripcion de la causa"),
                   new ExchangeVariable_Long("optimist_lock","", true)
           };
           nInitialSimpleDefinition = appendSimpleDefinitions(simpleDef);
        }

       public Cause( ) {
			// Flags false, true make Cause a single, mandatory child of the root.
			this("Cause", false, true);
			writeArranger(new StructureArrangerNudeImpl2(this));
        }


      /**
       * Reads with true and unboxes to a primitive long, so absence shows only as a thrown
       * InvalidRequest rather than null.
       */
      public long getIdCauseImp( ) throws InvalidRequest {
        return ((Long ) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
      }

      /**
       * Because the getter returns a primitive, existence is decided by whether the call completes
       * without InvalidRequest, not by a null check.
       */
      public boolean existsIdCauseImp( ) {
        try {
            getIdCauseImp( );
            return true;
        } catch (InvalidRequest e) {
            return false;
        }
      }

      public long getIdCauseImpFather( ) throws InvalidRequest {
        return ((Long ) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
      }

      public boolean existsIdCauseImpFather( ) {
        try {
            getIdCauseImpFather( );
            return true;
        } catch (InvalidRequest e) {
            return false;
        }
      }

      public long getType( ) throws InvalidRequest {
        return ((Long ) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).longValue();
      }

      public boolean existsType( ) {
        try {
            getType( );
            return true;
        } catch (InvalidRequest e) {
            return false;
        }
      }

      public long getIdArea( ) throws InvalidRequest {
        return ((Long ) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).longValue();
      }

      public boolean existsIdArea( ) {
        try {
            getIdArea( );
            return true;
        } catch (InvalidRequest e) {
            return false;
        }
      }

      /**
       * Reads offset 4 as a Date, then passes it with the current thread's session user id to
       * convertToServerDate, so the result depends on which session writeSession last stored.
       */
      public Date getInitialDate( ) throws InvalidRequest {
        return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date ) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false),  __CenOpeUpdateDesvCauseImp__.SESSION.get().getUser().getId());
      }

      public boolean existsInitialDate( ) {
        try {
            return getInitialDate( ) != null;
        } catch (InvalidRequest e) {
            return false;
        }
      }

      /**
       * Same conversion as getInitialDate but on offset 5, the one date defined without the extra
       * true flag.
       */
      public Date getEndDate( ) throws InvalidRequest {
        return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date ) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false),  __CenOpeUpdateDesvCauseImp__.SESSION.get().getUser().getId());
      }

      public boolean existsEndDate( ) {
        try {
            return getEndDate( ) != null;
        } catch (InvalidRequest e) {
            return false;
        }
      }

      /**
       * Offsets 6 to 9 are read with false and returned as String, so each exists check compares
       * the result with null.
       */
      public String getSigno( ) throws InvalidRequest {
        return (String ) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
      }

      public boolean existsSigno( ) {
        try {
            return getSigno( ) != null;
        } catch (InvalidRequest e) {
            return false;
        }
      }

      public String getCode( ) throws InvalidRequest {
        return (String ) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
      }

      public boolean existsCode( ) {
        try {
            return getCode( ) != null;
        } catch (InvalidRequest e) {
            return false;
        }
      }

      public String getDescription( ) throws InvalidRequest {
        return (String ) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
      }

      public boolean existsDescription( ) {
        try {
            return getDescription( ) != null;
        } catch (InvalidRequest e) {
            return false;
        }
      }

      public String getDescriptionLong( ) throws InvalidRequest {
        return (String ) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
      }

      public boolean existsDescriptionLong( ) {
        try {
            return getDescriptionLong( ) != null;
        } catch (InvalidRequest e) {
            return false;
        }
      }

      /**
       * Offset 10 is optimist_lock; like the id getters it unboxes to long, so its exists check
       * relies only on the absence of InvalidRequest.
       */
      public long getOptimistLock( ) throws InvalidRequest {
        return ((Long ) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], true)).longValue();
      }

      public boolean existsOptimistLock( ) {
        try {
            getOptimistLock( );
            return true;
        } catch (InvalidRequest e) {
            return false;
        }
      }

 // Cause

     }


}
