/*
 * Declares the result of the keys-mail operation as one Long field, ret, written through setRet on
 * an ExchangeStructure with StructureArrangerNudeImpl.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePtccAssocKeysMailResult extends Result, IValidable {

    public void setRet(long ret) throws InvalidResult;

    static class __CenOpePtccAssocKeysMail__ extends ExchangeStructure {

        private int nInitialSimpleDefinition;

        protected __CenOpePtccAssocKeysMail__(String strName, boolean bRepeatable, boolean bMandatory) {
            // Flags reach ExchangeStructure as mandatory, then repeatable. The public constructor
            // passes false for both, so the order has no effect there.
            super(strName, bMandatory, bRepeatable);

            ExchangeVariable[] simpleDefinitions = {
            new ExchangeVariable_Long("ret", "", true)
            };

            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public __CenOpePtccAssocKeysMail__() {
            this("CenOpePtccAssocKeysMail", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setRet(long ret) throws InvalidResult {
            // Writes the boxed value, then calls updateSimpleStructure on the same definition at
            // offset + 0.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(ret));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

    }
}
