/*
 * Describes a result that returns ids. The outer __CenOpeDeinId__ structure holds one CenOpeDeinId
 * definition with a single long id field. A caller builds a CenOpeDeinId, sets its value with
 * setId, and passes it to addCenOpeDeinId.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface ICenOpeDeinIdResult extends Result, IValidable {

    void addCenOpeDeinId(CenOpeDeinId cenopedein__Id) throws InvalidResult;

    class __CenOpeDeinId__ extends ExchangeStructure {

        public __CenOpeDeinId__() {
            super("CenOpeDeinId", false, false);
            ExchangeStructure[] complexDefinitions = {
                        new CenOpeDeinId()              };
            this.complexDefinitions = complexDefinitions;
        }

        public void addCenOpeDeinId(CenOpeDeinId cenopedein__Id) throws InvalidResult {
            // The instance is added to the definition before updateComplexStructure runs, so the
            // arranger is updated with a structure that already contains it.
            complexDefinitions[0].addInstance(cenopedein__Id);
            readArranger().updateComplexStructure(complexDefinitions[0]);
        }
    }

    class CenOpeDeinId extends ExchangeStructure {

        public CenOpeDeinId() {
            // Both flags are true for the entry, while the wrapper passes false for both.
            super("CenOpeDeinId", true, true);
            ExchangeVariable[] fields = {
                        new ExchangeVariable_Long("id",
                            "", true)             };
            this.fields = fields;
        }

        public void setId(long value) throws InvalidResult {
            // Boxes the primitive into a Long before writing it to fields[0], the only field.
            writeFieldValueObj(fields[0], new Long(value));
        }
    }

}
