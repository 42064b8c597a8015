/*
 * Builds the result of the lock request: a single numeric field named return, written by
 * setReturn. setReturn stores the value boxed as a Long and then calls updateSimpleStructure on
 * the same definition. The session here is a plain per-instance field, not the per-thread holder
 * the request uses.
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

public interface ICenOpePtccLockResult extends Result, IValidable{

    public void setReturn(long myReturn) throws InvalidResult;



    class __CenOpePtccLock__ extends ExchangeStructure3{
        private int nInitialSimpleDefinition;
        Session SESSION = new Session() {
            protected Session initialValue() {
                return new Session();
            }
        };

        protected __CenOpePtccLock__(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                new ExchangeVariable_Long("return", "OK = 1", true),

            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public __CenOpePtccLock__(){
            this("CenOpePtccLock", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        void writeSession(Session session) {
            // Replaces the session for this instance only; other result objects keep their own.
            SESSION = session;
        }
        Session readSession() { 
            return SESSION;
        }

        public void setReturn(long myReturn) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(myReturn));
            // Runs after the write, on the same definition at offset plus 0, so the update sees
            // the new value.
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
        }

    }



}
