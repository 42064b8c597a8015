/*
 * Defines the result of the CenOpePdpImportDeltaStorage operation: setReturn stores one Long
 * value. The nested ExchangeStructure3 declares that single return field in its constructor and
 * keeps the base offset the registration returns. Its setReturn reaches the field through that
 * offset.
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

public interface ICenOpePdpImportDeltaStorageResult extends Result, IValidable {
    public void setReturn(Long myReturn)throws InvalidResult;
    static class __CenOpePdpImportDeltaStorage__ extends ExchangeStructure3 {
        private int nInitialSimpleDefinition;
        /**
         * Each instance of this class keeps its own Session. writeSession replaces it for that
         * instance only.
         */
        Session SESSION = 
            new Session() {
            protected Session initialValue() {
                return new Session();
            }
        };
        protected __CenOpePdpImportDeltaStorage__(String strName,
                                            boolean bRepeatable,
                                            boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] simpleDefinitions =
                new ExchangeVariable[] {new ExchangeVariable_Long("return",
                                                        "1 si OK.", true)
                                       };
            // appendSimpleDefinitions returns the position given to this one definition, and
            // setReturn addresses the field as that base plus 0. The offset is set here in the
            // constructor, so it is in place before any setter can run.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

        }

        public __CenOpePdpImportDeltaStorage__() {
            this("CenOpePdpImportDeltaStorage", false, false);
            // The arranger is attached only after the delegated constructor has appended the
            // return definition, so it is handed a structure whose field is already declared.
            writeArranger(new StructureArrangerNudeImpl2(this));

        }

        void writeSession(Session session) {
            SESSION = session;
        }

        Session readSession() {
            return SESSION;
        }

        public void setReturn(Long myReturn) throws InvalidResult {
               // The value is written first, then updateSimpleStructure is called with the same
               // definition; both calls use base plus 0.
               this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],myReturn);
               this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
        }
       }
}
