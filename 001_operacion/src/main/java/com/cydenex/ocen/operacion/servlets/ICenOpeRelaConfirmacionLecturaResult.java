package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Result carrying a single mandatory boolean "updated".
 */
public interface ICenOpeRelaConfirmacionLecturaResult extends Result, IValidable {
    // SETTERS PARA ESTRUCTURAS SIMPLES /
    public void setUpdated(boolean value) throws InvalidResult;

    public class __CenOpeRelaConfirmacionLectura__ extends ExchangeStructure3 {
        // HIERARCHY DEFINITION ORDINALS
        private int nInitialSimpleDefinition;
        /**
         * Held per instance, so each request keeps its own Session. The anonymous subclass
         * overrides initialValue to supply a new Session.
         */
        Session SESSION = new Session() {
            protected Session initialValue() {
                return new Session();
            }
        };

        protected __CenOpeRelaConfirmacionLectura__(final String strName, final boolean bRepeatable, final boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// DEFINITION OF SIMPLE STRUCTURES
			final ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Boolean("updated", "", true) };
			this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
        }

        public __CenOpeRelaConfirmacionLectura__() {
            this("CenOpeRelaConfirmacionLectura", false, false);
            // SET STRUCTURE ARRANGER
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        void writeSession(Session _session) {
            // Replaces this instance's field, so only this instance sees the new Session.
            SESSION = _session;
        }

        Session readSession() {
            return SESSION;
        }

        public void setUpdated(boolean updated) throws InvalidResult {
            // Offset 0 is updated, the only simple definition appended in the constructor.
            this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Boolean(updated));
            // INDICAR CUAL ES LA ESTRUCTURA QUE SE ACTUALIZO
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

    }

}
