/*
 * Reads a request with anio, id_secuencial and a list of Turno rows, each holding a fecha date and
 * an id_tipo_turno. Its shape matches the by-node-ref calendar request, but here the session is a
 * plain per-instance field. Turno.getFecha also returns the date as read, with no time zone
 * conversion and no session lookup. Callers read the root fields, then use getTurnoCount and
 * getTurno(i) to walk the rows. Every exists method returns false when the read throws
 * InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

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

public interface ICenOpeRelaCalendarTurnoRequest extends Request, IValidable {
    public int getTurnoCount() throws InvalidRequest ;
    public com.cydenex.ocen.operacion.servlets.ICenOpeRelaCalendarTurnoRequest.Turno getTurno(int i) throws InvalidRequest;
    public boolean existsTurno();
    public long getAnio() throws InvalidRequest;
    public boolean existsAnio();
    public long getIdSecuencial() throws InvalidRequest;
    public boolean existsIdSecuencial();
    public static class __CenOpeRelaCalendarTurno__ extends ExchangeStructure3 {
        /**
         * Offsets from the two append calls; the getters add fixed positions to them.
         */
        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;
        /**
         * Per instance, so each instance of this class keeps its own session.
         */
        Session SESSION = new Session() { protected Session initialValue() { return(new Session()); } };
        protected __CenOpeRelaCalendarTurno__(java.lang.String strName,
                                                boolean bRepeatable,
                                                boolean bMandatory) {
            super(strName,bRepeatable,bMandatory);
            // This order fixes the getter indexes: anio is at the offset plus 0 and id_secuencial
            // at plus 1.
            ExchangeVariable simpleDefinitions[] = {
                new ExchangeVariable_Long("anio", "", true),
                new ExchangeVariable_Long("id_secuencial", "", true),
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            // Turno is the only complex definition, so getTurnoCount and getTurno both read at the
            // offset plus 0.
            ExchangeStructure complexDefinitions[] = {
            	new com.cydenex.ocen.operacion.servlets.ICenOpeRelaCalendarTurnoRequest.Turno(),
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }
        public
        __CenOpeRelaCalendarTurno__(){
            this("CenOpeRelaCalendarTurno", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        /**
         * Replaces the session of this instance only. No Turno method in this file reads it.
         */
        void writeSession(Session session){
            SESSION = session;
        }
        Session readSession(){
            return(SESSION);
        }
        public int getTurnoCount() throws InvalidRequest {
            return(readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount());
        }
        /**
         * Reads row i. Valid indexes run from 0 to getTurnoCount minus 1.
         */
        public com.cydenex.ocen.operacion.servlets.ICenOpeRelaCalendarTurnoRequest.Turno getTurno(int i) throws InvalidRequest {
            return
            (com.cydenex.ocen.operacion.servlets.ICenOpeRelaCalendarTurnoRequest.Turno)
                readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(i);
        }
        /**
         * Returns false when there are no rows as well as when the read fails.
         */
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
        /**
         * Returns the stored Date unchanged, read with the false flag. existsFecha treats a null
         * result as absent.
         */
        public java.util.Date getFecha() throws InvalidRequest{
            return ((java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false));        }
        public boolean existsFecha() {
            try{
                return getFecha() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
        /**
         * Unboxes the Long read with the true flag. existsIdTipoTurno checks only that this read
         * does not throw.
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
