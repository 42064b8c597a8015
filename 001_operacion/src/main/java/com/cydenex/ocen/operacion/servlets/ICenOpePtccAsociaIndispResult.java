/*
 * Declares the write side of the result for the same operation: one Long field, return, that the
 * handler sets through setReturn. The backing ExchangeStructure3 holds a single simple definition
 * and its own per-thread session slot, set and read through writeSession and readSession.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePtccAsociaIndispResult extends Result, IValidable {

    public void setReturn(long myReturn) throws InvalidResult;

    static class __CenOpePtccAsociaIndisp__ extends ExchangeStructure3 {

        /**
         * Offset of the return definition; setReturn adds 0 to it.
         */
        private int nInitialSimpleDefinition;
        /**
         * Static but held per thread, and writeSession replaces it for the calling thread only.
         * This field is separate from the request's SESSION.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {

            @Override
            protected Session initialValue() {
                return new Session();
            }
        };

        protected __CenOpePtccAsociaIndisp__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            ExchangeVariable[] simpleDefinitions = {
                new ExchangeVariable_Long("return", "OK = 1", true)
            };

            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public __CenOpePtccAsociaIndisp__() {
            this("CenOpePtccAsociaIndisp", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        void writeSession(Session session) {
            __CenOpePtccAsociaIndisp__.SESSION.set(session);
        }

        Session readSession() {
            return __CenOpePtccAsociaIndisp__.SESSION.get();
        }

        public void setReturn(long myReturn) throws InvalidResult {
            // Boxes and writes the value first, then calls updateSimpleStructure with the same
            // definition, so both steps must keep using one index.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myReturn));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }
    }
}
