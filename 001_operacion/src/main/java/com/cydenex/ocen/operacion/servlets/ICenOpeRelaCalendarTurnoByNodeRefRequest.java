/*
 * Reads a request holding an anio value, an id_secuencial value and a list of Turno rows, each
 * with a fecha date and an id_tipo_turno. The root registers its two simple fields first, then the
 * Turno complex definition, and keeps both offsets for its getters. Turno.getFecha passes the
 * stored date to CenBdiTimeZoneHelper together with the user id of the session held in the root's
 * static thread-local. For that reason writeSession must run on the same thread before any date is
 * read. Each exists method returns false instead of throwing InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaCalendarTurnoByNodeRefRequest extends Request, IValidable {
    public int getTurnoCount() throws InvalidRequest ;
    public com.cydenex.ocen.operacion.servlets.ICenOpeRelaCalendarTurnoByNodeRefRequest.Turno getTurno(int i) throws InvalidRequest;
    public boolean existsTurno();
    public long getAnio() throws InvalidRequest;
    public boolean existsAnio();
    public long getIdSecuencial() throws InvalidRequest;
    public boolean existsIdSecuencial();
    public static class __CenOpeRelaCalendarTurnoByNodeRef__ extends ExchangeStructure3 {
        /**
         * Offsets returned by the two append calls. anio and id_secuencial are read at the simple
         * offset plus 0 and plus 1, and the Turno list at the complex offset plus 0.
         */
        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;
        /**
         * Static, but held per thread. Turno.getFecha also reads it, so whatever session is
         * written here decides the user for every Turno date conversion on that thread.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() { protected Session initialValue() { return(new Session()); } };
        protected __CenOpeRelaCalendarTurnoByNodeRef__(java.lang.String strName,
                                                boolean bRepeatable,
                                                boolean bMandatory) {
            super(strName,bRepeatable,bMandatory);
            // anio is entry 0 and id_secuencial is entry 1; getAnio and getIdSecuencial depend on
            // this order.
            ExchangeVariable simpleDefinitions[] = {
                new ExchangeVariable_Long("anio", "", true),
                new ExchangeVariable_Long("id_secuencial", "", true),
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            ExchangeStructure complexDefinitions[] = {
            	new com.cydenex.ocen.operacion.servlets.ICenOpeRelaCalendarTurnoByNodeRefRequest.Turno(),
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }
        public
        __CenOpeRelaCalendarTurnoByNodeRef__(){
            this("CenOpeRelaCalendarTurnoByNodeRef", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        /**
         * This replaces the calling thread's session for every instance and every later getFecha call.
         */
        void writeSession(Session session){
            SESSION.set(session);
        }
        /**
         * Returns the session of the calling thread, not a session tied to this instance.
         */
        Session readSession(){
            return(SESSION.get());
        }
        /**
         * Number of Turno rows. getTurno accepts indexes from 0 to this count minus 1.
         */
        public int getTurnoCount() throws InvalidRequest {
            return(readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount());
        }
        public com.cydenex.ocen.operacion.servlets.ICenOpeRelaCalendarTurnoByNodeRefRequest.Turno getTurno(int i) throws InvalidRequest {
            return
            (com.cydenex.ocen.operacion.servlets.ICenOpeRelaCalendarTurnoByNodeRefRequest.Turno)
                readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(i);
        }
        public boolean existsTurno() {
        	try{
                return getTurnoCount() > 0;
            } catch(InvalidRequest ex) {
                return false;
            }
        }
        public long getAnio() throws InvalidRequest {
            return(((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue());
         }
        public boolean existsAnio() {
        	try{
        		getAnio();
        		return true;
        	} catch (InvalidRequest ex) {
        		return false;
        	}
        }
        public long getIdSecuencial() throws InvalidRequest {
            return(((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue());
         }
        public boolean existsIdSecuencial() {
        	try{
        		getIdSecuencial();
        		return true;
        	} catch (InvalidRequest ex) {
        		return false;
        	}
        }
    }

    public static class Turno extends ExchangeStructure3 {

        private int nInitialSimpleDefinition;
        protected Turno(java.lang.String strName,
                        boolean bRepeatable,
                        boolean bMandatory) {
            super(strName,bRepeatable,bMandatory);
            ExchangeVariable simpleDefinitions[] = {
                new ExchangeVariable_DateTime("fecha", "", true),
                new ExchangeVariable_Long("id_tipo_turno", "", true),

            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }
        public
        Turno(){
            this("Turno", true, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        // The client date is converted to server time using the session user's time zone
        public java.util.Date getFecha() throws InvalidRequest{
            // Passes false to readFieldValue for the date and looks up the user through
            // SESSION.get() on every call. The same row can therefore give different dates on
            // threads that hold different sessions.
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false), __CenOpeRelaCalendarTurnoByNodeRef__.SESSION.get().getUser().getId());
        }
        /**
         * Calls getFecha, so it also performs the conversion and reads the thread's session. It
         * returns true only when the converted date is non-null.
         */
        public boolean existsFecha() {
            try{
                return getFecha() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
        /**
         * Reads id_tipo_turno with the true flag and unboxes it. existsIdTipoTurno checks only
         * that this read does not throw.
         */
        public long getIdTipoTurno() throws InvalidRequest {
            return(((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue());
         }
        public boolean existsIdTipoTurno() {
            try{
                getIdTipoTurno();
                return true;
            } catch (InvalidRequest ex) {
                return false;
            }
        }

    }

}
