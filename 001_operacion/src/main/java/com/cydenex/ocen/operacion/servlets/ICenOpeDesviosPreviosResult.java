/*
 * Builds a result tree whose top structure holds one Global child carrying a Long result code and
 * a String message; the field descriptions say result is 0 when all went well and an error
 * otherwise. Callers fill a Global with setResult and setMessage and attach it with setGlobal,
 * each setter writing its value and then calling the matching update method for the same
 * definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeDesviosPreviosResult extends Result, IValidable {

    public void setGlobal(Global myGlobal) throws InvalidResult;
    public static class __CenOpeDesviosPrevios__ extends ExchangeStructure3 {

        protected __CenOpeDesviosPrevios__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
            complexDefinitions[0] = new Global();
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpeDesviosPrevios__() {
            this("CenOpeDesviosPrevios", false/*repeatable*/, false/*mandatory*/);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        void writeSession(Session session) {
            SESSION = session;
        }

        Session readSession() {
            return SESSION;
        }

        /**
         * Per-instance field: writeSession changes only this object's session, and readSession
         * returns this anonymous Session until then.
         */
        Session SESSION = new Session() {
            protected Session initialValue() {
                return new Session();
            }
        };
        
        /**
         * Writes myGlobal through writeOnlyInstance of the single complex slot, then updates that
         * same slot.
         */
        public void setGlobal(Global myGlobal) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myGlobal);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        private int nInitialComplexDefinition;
    }
    public static class Global extends ExchangeStructure3 {

        protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            // Offset 0 is result and offset 1 is message; the setters depend on this order.
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[2];
            simpleDefinitions[0] = new ExchangeVariable_Long("result", "0 si todo ok. Error en otro caso", true);
            simpleDefinitions[1] = new ExchangeVariable_String("message", "");
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public Global() {
            this("Global", false/*repeatable*/, false/*mandatory*/);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * The primitive is boxed into a Long, so the stored value is never null.
         */
        public void setResult(long myResult) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myResult));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }
        /**
         * Written as given, so a null message reaches writeFieldValueObj unchanged.
         */
        public void setMessage(String myMessage) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myMessage);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }
        private int nInitialSimpleDefinition;
    }
}
