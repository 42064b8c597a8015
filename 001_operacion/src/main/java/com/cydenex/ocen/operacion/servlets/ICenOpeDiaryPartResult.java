/*
 * Declares a result with one String field, MsgResult, set through setMsgResult, built on
 * ExchangeStructure with a StructureArrangerNudeImpl arranger and no session handling.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeDiaryPartResult extends Result, IValidable {

    public void setMsgResult(String MsgResult) throws InvalidResult;

    public static class __CenOpeDiaryPart__ extends ExchangeStructure {

        protected __CenOpeDiaryPart__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);

            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[1];
            simpleDefinitions[0] = new ExchangeVariable_String("MsgResult", "", true);
            // Stores where this block starts so setMsgResult indexes relative to it.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public __CenOpeDiaryPart__() {
            this("CenOpeDiaryPart", false/*repeatable*/, false/*mandatory*/);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Writes the String as given at offset 0 of this block and then updates that same
         * definition.
         */
        public void setMsgResult(String MsgResult) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], MsgResult);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        private int nInitialSimpleDefinition;
    }
}
