/*
 * Reads a request that carries rows of four fields: idRelaApuntes, codRelaTipo, optimistLock and
 * enviado. The root structure holds one Lista complex definition, Lista holds one List definition,
 * and List holds the four simple fields. Each constructor registers its definitions and keeps the
 * offset returned by the append call, and every getter adds a fixed position to that offset.
 * Callers walk from the root's getLista to Lista's getListCount and getList(i), then to the field
 * getters. Each exists method returns false when the read throws InvalidRequest, instead of
 * passing the exception on.
 */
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

public interface ICenOpeRelaApunteSendEventServiceRequest extends Request, IValidable {
    public Lista getLista() throws InvalidRequest;
    public boolean existsLista();

    public static class __CenOpeRelaApunteSendEventService__ extends ExchangeStructure3 {
        /**
         * Offset returned by appendComplexDefinitions. getLista reads the structure at this offset
         * plus 0, which is where Lista sits in the array the constructor builds.
         */
        private int nInitialComplexDefinition;
        /**
         * This field is held per instance, so each request keeps its own session.
         */
        Session SESSION = new Session() { protected Session initialValue() { return(new Session()); } };
        protected __CenOpeRelaApunteSendEventService__(java.lang.String strName,
                                                boolean bRepeatable,
                                                boolean bMandatory) {
            super(strName,bRepeatable,bMandatory);
            // The position in this array fixes the index the getters use: Lista is entry 0, so it
            // is read at nInitialComplexDefinition + 0.
            ExchangeStructure complexDefinitions[] = {
            	new com.cydenex.ocen.operacion.servlets.ICenOpeRelaApunteSendEventServiceRequest.Lista(),
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }
        public
        __CenOpeRelaApunteSendEventService__(){
            this("CenOpeRelaApunteSendEventService", false, false);
            // Only the public constructor sets the arranger, and it does so after the protected
            // constructor has registered the definitions.
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        void writeSession(Session session){
            SESSION = session;
        }
        Session readSession(){
            return(SESSION);
        }
        /**
         * Reads instance 0 of the Lista structure. The cast assumes the definition at this offset
         * is the Lista built in the constructor.
         */
        public com.cydenex.ocen.operacion.servlets.ICenOpeRelaApunteSendEventServiceRequest.Lista getLista() throws InvalidRequest {
			return
				(com.cydenex.ocen.operacion.servlets.ICenOpeRelaApunteSendEventServiceRequest.Lista)
					readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }
        /**
         * Returns false both when the read throws InvalidRequest and when no instance comes back.
         */
        public boolean existsLista() {
        	try {
        		return getLista() != null;
        	} catch(InvalidRequest ex) {
        		return false;
        	}
        }
    }

    public static class Lista extends ExchangeStructure3 {
        private int nInitialComplexDefinition;
        protected Lista(java.lang.String strName,
                                                boolean bRepeatable,
                                                boolean bMandatory) {
            super(strName,bRepeatable,bMandatory);
            ExchangeStructure complexDefinitions[] = {
            	new com.cydenex.ocen.operacion.servlets.ICenOpeRelaApunteSendEventServiceRequest.Lista.List(),
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }
        public
        Lista(){
            this("Lista", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        /**
         * Number of List instances received. Valid indexes for getList run from 0 to this count
         * minus 1.
         */
        public int getListCount() throws InvalidRequest {
			return(readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount());
        }
        public com.cydenex.ocen.operacion.servlets.ICenOpeRelaApunteSendEventServiceRequest.Lista.List getList(int i) throws InvalidRequest {
			return
				(com.cydenex.ocen.operacion.servlets.ICenOpeRelaApunteSendEventServiceRequest.Lista.List)
					readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(i);
        }
        /**
         * Returns false both when there are zero instances and when the read fails.
         */
        public boolean existsList() {
        	try{
        		return getListCount() > 0;
        	} catch(InvalidRequest ex) {
        		return false;
        	}
        }

        public static class List extends ExchangeStructure3 {
            private int nInitialSimpleDefinition;
            protected List(java.lang.String strName,
                                                    boolean bRepeatable,
                                                    boolean bMandatory) {
                super(strName,bRepeatable,bMandatory);
                // The getters index this array by position: idRelaApuntes is 0, codRelaTipo 1,
                // optimistLock 2 and enviado 3. Inserting or reordering an entry shifts the index
                // of every getter after it. optimistLock is the only entry built without the third
                // argument.
                ExchangeVariable simpleDefinitions[] = {
                	new ExchangeVariable_Long("idRelaApuntes","Key del registro en la tabla de bd", true),
                	new ExchangeVariable_String("codRelaTipo","Key del registro en la tabla de bd", true),
                	new ExchangeVariable_Long("optimistLock","optimistLock"),
                	new ExchangeVariable_Long("enviado", "0 o 1", true),

                };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }
            public
            List(){
                // Built with the repeatable flag set to true, so one Lista can hold several List
                // rows, which getListCount counts.
                this("List", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }
            public long getIdRelaApuntes() throws InvalidRequest {
                // Passes true as the second argument of readFieldValue, as every long getter in
                // this file does, and unboxes the Long it gets back.
                return(((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue());
             }
            /**
             * Checks only that the read does not throw. The value itself is not tested.
             */
            public boolean existsIdRelaApuntes() {
            	try{
            		getIdRelaApuntes();
            		return true;
            	} catch (InvalidRequest ex) {
            		return false;
            	}
            }
            public java.lang.String getCodRelaTipo() throws InvalidRequest {
                // Passes false to readFieldValue and returns the String as read. existsCodRelaTipo
                // also treats a null result as absent.
                return((java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));
            }
            public boolean existsCodRelaTipo() {
                try{
                    return getCodRelaTipo() != null;
                } catch (InvalidRequest ex) {
                    return false;
                }
            }
            public long getOptimistLock() throws InvalidRequest {
                return(((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).longValue());
             }
            public boolean existsOptimistLock() {
            	try{
            		getOptimistLock();
            		return true;
            	} catch (InvalidRequest ex) {
            		return false;
            	}
            }
            public long getEnviado() throws InvalidRequest {
                // The definition describes enviado as 0 or 1, but this getter returns whatever
                // long was read and checks no range.
                return(((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).longValue());
             }
            public boolean existsEnviado() {
            	try{
            		getEnviado();
            		return true;
            	} catch (InvalidRequest ex) {
            		return false;
            	}
            }
        }
    }

}
