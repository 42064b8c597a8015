/*
 * Reads the input of the CenOpeCauseReactivar service: a root holding one Cause, whose six values
 * are id_cause, description, meaning, two dates and optimist_lock. Each getter has an exists twin
 * that returns false instead of throwing InvalidRequest, and for object values also returns false
 * on null. The two date getters convert the raw value with the user id of a session kept in a
 * static per-thread slot of the root. Cause reads that slot directly rather than through a root
 * instance, so the session must be placed with writeSession on the same thread first.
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

/**
 * Contrato de entrada para el servicio 'CenOpeCauseReactivar'
 */
public interface ICenOpeCauseReactivarRequest extends Request, IValidable {

    Cause getCause() throws InvalidRequest;

    boolean existsCause();

    public static class __CenOpeCauseReactivar__ extends ExchangeStructure3 {
        
        /**
         * Base index of the single Cause definition. getCause reads at base plus 0.
         */
        private int nInitialComplexDefinition;
        
        /**
         * Static, so every request object on one thread shares one session slot. initialValue
         * gives a thread a new Session the first time it reads without having set one. Being
         * inheritable, a thread started later begins with its parent's value at that moment.
         */
        private static final ThreadLocal<Session> THREAD_SESSION=new InheritableThreadLocal<Session>() { protected Session initialValue() { return new Session(); }};
        
        protected __CenOpeCauseReactivar__(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bRepeatable, bMandatory);
            
            ExchangeStructure[] complexDefinitions=new ExchangeStructure[1];
            complexDefinitions[0]=new Cause();
            nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
            
        }
        
        public __CenOpeCauseReactivar__(){
            this("CenOpeCauseReactivar", false, false);
            
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        
        /**
         * Replaces the session of the current thread, which is the one read by the date getters.
         */
        void writeSession(Session session) {
            THREAD_SESSION.set(session);
        }
        
        /**
         * Returns the current thread's value, not one tied to this instance. On a thread that
         * never called writeSession, this is the fresh Session from initialValue.
         */
        Session readSession() {
            return THREAD_SESSION.get();
        }
        
            /**
             * Reads only instance 0 of the single Cause definition.
             */
            public Cause getCause() throws InvalidRequest {
                ExchangeStructure esStructure=readFinalStructureForRead(nInitialComplexDefinition+0);
                return (Cause) esStructure.readInstance(0);
            }
            /**
             * False both when the read throws InvalidRequest and when no Cause instance comes
             * back.
             */
            public boolean existsCause() {
                try {
                    return getCause() != null;
                } catch (InvalidRequest ir) {
                    return false;
                }
            }
        }
    
    public static class Cause extends ExchangeStructure3 {
      
      /**
       * Base index of the six values. The getters add 0 to 5 in the order of the array built in
       * the constructor; for example, getEndDate reads base+4, end_date.
       */
      private int nInitialSimpleDefinition;
      
        protected Cause(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bRepeatable, bMandatory);
            
            ExchangeVariable[] simpleDefinitions=new ExchangeVariable[6];
            simpleDefinitions[0]=new ExchangeVariable_Long("id_cause", "Identificador de la causa a modificar", true);
            simpleDefinitions[1]=new ExchangeVariable_String("description", "Descripcion de la causa", true);
            simpleDefinitions[2]=new ExchangeVariable_String("meaning", "Significado de la causa", true);
            simpleDefinitions[3]=new ExchangeVariable_DateTime("initial_date", "Fecha de inicio de validez de la causa", true);
            simpleDefinitions[4]=new ExchangeVariable_DateTime("end_date", "Fecha fin de validez de la causa");
            simpleDefinitions[5]=new ExchangeVariable_Long("optimist_lock", "", true);
            nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
            
        }
        
        public Cause(){
            // Passes false for bRepeatable and true for bMandatory. This matches getCause, which
            // reads a single instance.
            this("Cause", false, true);
            
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        
            /**
             * Unboxing the Long to long means a null read would raise NullPointerException instead
             * of InvalidRequest.
             */
            public long getIdCause() throws InvalidRequest {
                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true);
            }
        
            /**
             * True whenever the read does not throw InvalidRequest, since a long cannot be null.
             * Any other exception, such as one from unboxing, is not caught here.
             */
            public boolean existsIdCause() {
                try {
                    getIdCause();
                    return true;
                } catch (InvalidRequest ir) {
                    return false;
                }
            }
        
            /**
             * Reads with false as the second argument, like the other object getters here.
             * existsDescription treats a null result as absent.
             */
            public String getDescription() throws InvalidRequest {
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
            }
        
            public boolean existsDescription() {
                try {
                    return getDescription() != null;
                } catch (InvalidRequest ir) {
                    return false;
                }
            }
        
            /**
             * meaning at base+2, read the same way as description.
             */
            public String getMeaning() throws InvalidRequest {
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
            }
        
            public boolean existsMeaning() {
                try {
                    return getMeaning() != null;
                } catch (InvalidRequest ir) {
                    return false;
                }
            }
        
            public Date getInitialDate() throws InvalidRequest {
                // The raw value goes through CenBdiTimeZoneHelper with the id of the current thread's session user.
                // That session must hold a user before any date getter is called.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false), __CenOpeCauseReactivar__.THREAD_SESSION.get().getUser().getId());
            }
        
            /**
             * Goes through the same conversion, so it depends on the session too. Only InvalidRequest
             * is turned into false.
             */
            public boolean existsInitialDate() {
                try {
                    return getInitialDate() != null;
                } catch (InvalidRequest ir) {
                    return false;
                }
            }
        
            /**
             * Converts end_date at base+4 through the same helper call and thread session as
             * getInitialDate. existsEndDate tests whatever convertToServerDate returns against
             * null.
             */
            public Date getEndDate() throws InvalidRequest {
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false), __CenOpeCauseReactivar__.THREAD_SESSION.get().getUser().getId());
            }
        
            public boolean existsEndDate() {
                try {
                    return getEndDate() != null;
                } catch (InvalidRequest ir) {
                    return false;
                }
            }
        
            /**
             * optimist_lock at base+5, unboxed to long like id_cause.
             */
            public long getOptimistLock() throws InvalidRequest {
                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], true);
            }
        
            /**
             * Same pattern as existsIdCause: true unless InvalidRequest is thrown.
             */
            public boolean existsOptimistLock() {
                try {
                    getOptimistLock();
                    return true;
                } catch (InvalidRequest ir) {
                    return false;
                }
            }
        }
    }
