/*
 * Builds the reply for the same service. The root structure holds a list of rows, each with
 * id_rela_apuntes, cod_rela_tipo and enviado stored as long values. Callers create List rows, fill
 * them through the setters, attach them with addList, and detach them by index with removeList.
 * Every write is followed by an update call on the same definition, both for row fields and for
 * the list itself. Unlike the request, cod_rela_tipo is written as a long, and no optimistLock
 * field is sent.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaApunteSendEventServiceResult extends Result, IValidable {
    public void addList(List myList) throws InvalidResult;
    public void removeList(int i) throws InvalidResult;
    public static class __CenOpeRelaApunteSendEventService__ extends ExchangeStructure3 {
        /**
         * Offset from appendComplexDefinitions. Both addList and removeList act on the definition
         * at this offset plus 0.
         */
        private int nInitialComplexDefinition;
        /**
         * Held per instance, so writeSession replaces it for this instance only.
         */
        Session SESSION = new Session() { protected Session initialValue() { return(new Session()); } };
        protected __CenOpeRelaApunteSendEventService__(java.lang.String strName,
                                                boolean bRepeatable,
                                                boolean bMandatory) {
            super(strName,bRepeatable,bMandatory);
            ExchangeStructure complexDefinitions[] = {
            	new com.cydenex.ocen.operacion.servlets.ICenOpeRelaApunteSendEventServiceResult.List(),
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }
        public
        __CenOpeRelaApunteSendEventService__(){
            this("CenOpeRelaApunteSendEventService", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        void writeSession(Session session){
            SESSION = session;
        }
        Session readSession(){
            return(SESSION);
        }
        /**
         * Adds myList as a new instance, then calls updateComplexStructure on the same definition.
         * Every writer in this file keeps these two steps together, in this order.
         */
        public void addList(com.cydenex.ocen.operacion.servlets.ICenOpeRelaApunteSendEventServiceResult.List myList) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myList);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
        /**
         * Removes the row at position i among the rows added so far, then makes the same update
         * call that addList makes.
         */
        public void removeList(int i) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(i);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
    }

    public static class List extends ExchangeStructure3 {
        private int nInitialSimpleDefinition;
        protected List(java.lang.String strName,
                                                boolean bRepeatable,
                                                boolean bMandatory) {
            super(strName,bRepeatable,bMandatory);
            // The setters index this array by position: id_rela_apuntes is 0, cod_rela_tipo 1 and
            // enviado 2.
            ExchangeVariable simpleDefinitions[] = {
                new ExchangeVariable_Long("id_rela_apuntes","Key del registro en la tabla de bd", true),
                new ExchangeVariable_Long("cod_rela_tipo","Key del registro en la tabla de bd", true),
                new ExchangeVariable_Long("enviado", "0 o 1", true),

            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }
        public
        List(){
            this("list", true, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        public void setIdRelaApuntes(long id_rela_apuntes) throws InvalidResult {
            // Boxes the long into a Long before writing it, then updates the definition that was
            // just written.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(id_rela_apuntes));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }
        public void setCodRelaTipo(long cod_rela_tipo) throws InvalidResult {
            // cod_rela_tipo takes a long here, while the request's codRelaTipo is read as a
            // String.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(cod_rela_tipo));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }
        public void setEnviado(long enviado) throws InvalidResult {
            // Writes enviado as given; any long is accepted, not only 0 or 1.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(enviado));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
        }
    }

}
