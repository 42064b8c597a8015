/*
 * Builds the reply for the by-node-ref calendar request: a single ok flag and no list. setOk boxes
 * the boolean, writes it to the only simple definition, and then updates that definition. The
 * session here is an ordinary per-instance field, unlike the thread-local that the matching
 * request uses.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaCalendarTurnoByNodeRefResult extends Result, IValidable {
    public void setOk(boolean ok) throws InvalidResult;
    public static class __CenOpeRelaCalendarTurnoByNodeRef__ extends ExchangeStructure3 {
        /**
         * Offset from appendSimpleDefinitions; ok sits at this offset plus 0.
         */
        private int nInitialSimpleDefinition;
        /**
         * Per instance. writeSession replaces it for that instance only.
         */
        Session SESSION = new Session() { protected Session initialValue() { return(new Session()); } };
        protected __CenOpeRelaCalendarTurnoByNodeRef__(java.lang.String strName,
                                                boolean bRepeatable,
                                                boolean bMandatory) {
            super(strName,bRepeatable,bMandatory);
            ExchangeVariable simpleDefinitions[] = {
                new ExchangeVariable_Boolean("ok", ""),
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }
        public
        __CenOpeRelaCalendarTurnoByNodeRef__(){
            this("CenOpeRelaCalendarTurnoByNodeRef", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        void writeSession(Session session){
            SESSION = session;
        }
        Session readSession(){
            return(SESSION);
        }
        /**
         * Each call writes the value and then updates the same definition.
         */
        public void setOk(boolean ok) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Boolean(ok));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }
    }
}
