/*
 * Builds the reply for the calendar request as a single ok flag. setOk boxes the boolean, writes
 * it to the only simple definition, and then updates that definition. Unlike the other reply
 * classes here, it keeps no session field.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaCalendarTurnoResult extends Result, IValidable {
    public void setOk(boolean ok) throws InvalidResult;
    public static class __CenOpeRelaCalendarTurno__ extends ExchangeStructure3 {
        /**
         * Offset from appendSimpleDefinitions; ok is written at this offset plus 0.
         */
        private int nInitialSimpleDefinition;
        protected __CenOpeRelaCalendarTurno__(java.lang.String strName,
                                                boolean bRepeatable,
                                                boolean bMandatory) {
            super(strName,bRepeatable,bMandatory);
            ExchangeVariable simpleDefinitions[] = {
                new ExchangeVariable_Boolean("ok", ""),
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }
        public
        __CenOpeRelaCalendarTurno__(){
            this("CenOpeRelaCalendarTurno", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        /**
         * Each call writes the value and then updates the same definition, in that order.
         */
        public void setOk(boolean ok) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Boolean(ok));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }
    }
}
