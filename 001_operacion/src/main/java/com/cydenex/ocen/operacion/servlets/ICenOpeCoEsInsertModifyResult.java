/*
 * Declares the result interface with two setters, and a root structure that holds codigoCE and
 * idCE as simple definitions at positions 0 and 1. Each setter writes its value into the matching
 * definition and then calls updateSimpleStructure on that same definition. The root keeps its own
 * session, reached through writeSession and readSession, apart from the request's per-thread one.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * ICenOpeCoEsInsertModifyResult.<br>
 *
 * IStructure specifying the data returned as result of the invocation of a
 * particular Service.<br>
 * 
 * Service: Alta Modificacion Cambio Estado.<br>
 *
 */

public interface ICenOpeCoEsInsertModifyResult extends Result, IValidable {
    public void setCodigoCE(String codigoCE) throws InvalidResult;

    public void setIdCE(long idCE) throws InvalidResult;

    /**
     * Root of the result. It carries two scalar fields and its own SESSION, separate from
     * the one in the request structure.
     */
    public static class __CenOpeCoEsInsertModify__ extends ExchangeStructure3 {

        /**
         * Start index of the two definitions. The setters add 0 for codigoCE and 1 for idCE.
         */
        private int nInitialSimpleDefinition;

        /**
         * Per instance, not per thread: the field starts as an anonymous Session subclass, and
         * writeSession replaces it for this object only.
         */
        Session SESSION = new Session() {
            protected Session initialValue() {
                return new Session();
            }
        };

        protected __CenOpeCoEsInsertModify__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] simpleDefinitions = {
                new ExchangeVariable_String("codigoCE", "", true),
                new ExchangeVariable_Long("idCE", "", true)
            };
            this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
        }

        public __CenOpeCoEsInsertModify__() {
            this("CenOpeCoEsInsertModify", false, false);

            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        void writeSession(Session session) {
            // Replaces the reference on this instance only. Other result roots and the request's
            // thread-local keep theirs.
            SESSION = session;
        }

        Session readSession() {
            return SESSION;
        }



        public void setCodigoCE(String myCodigoCE) throws InvalidResult {
            // The value is written first, then updateSimpleStructure runs on the same definition,
            // so both calls must use the same offset.
            this.writeFieldValueObj((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 0], myCodigoCE);
            this.updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 0]);
        }
        public void setIdCE(long myIdCE) throws InvalidResult {
            // The long is boxed into a Long before it is written.
            this.writeFieldValueObj((isf.servlets.ExchangeFieldDefinition)this.simpleDefinitions[nInitialSimpleDefinition + 1], new Long(myIdCE));
            this.updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

    }

}
