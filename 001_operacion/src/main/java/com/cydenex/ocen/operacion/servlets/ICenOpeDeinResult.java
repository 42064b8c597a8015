/*
 * Declares a result whose root structure, CenOpeDein, carries one long value, ret, as its only
 * simple definition. setRet on the nested class boxes the value, writes it into that slot and then
 * refreshes the arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface ICenOpeDeinResult extends Result, IValidable {
	public void setRet(long lValue) throws InvalidResult;

    public static class __CenOpeDein__ extends ExchangeStructure {


        public __CenOpeDein__() {
            super("CenOpeDein", false, false); //$NON-NLS-1$
            ExchangeVariable[] evSimpleDefinitions = new ExchangeVariable[] {
                new ExchangeVariable_Long("ret", "", true) //$NON-NLS-1$ //$NON-NLS-2$
            };
            simpleDefinitions = evSimpleDefinitions;
        }

        public void setRet(long lValue) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[0], new Long(lValue));

            // The arranger update runs after the write, the same write-then-update order used by
            // setSet and addCenOpeDeinTarjId.
            readArranger().updateSimpleStructure(simpleDefinitions[0]);
        }

    } // class __CenOpeDein__

} // interface ICenOpeDeinResult
