/*
 * Describes a request carrying one string field, cod_nodo_asociado, which the root structure
 * registers in its constructor and getCodNodoAsociado reads back.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePaDiConfigCmbListRequest extends Request, IValidable {

    public String getCodNodoAsociado() throws InvalidRequest;

    class __CenOpePaDiConfigCmbList__ extends isf.servlets.ExchangeStructure {

        private int nInitialSimpleDefinition;

        protected __CenOpePaDiConfigCmbList__(String strName, boolean isRepeatable, boolean isMandatory) {
            super(strName, isMandatory, isRepeatable);
            ExchangeVariable simpleDefinitions[] = new ExchangeVariable[] {
                (ExchangeVariable) new ExchangeVariable_String("cod_nodo_asociado", "", true)
            };
            // The returned offset plus 0 is the slot getCodNodoAsociado reads.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public __CenOpePaDiConfigCmbList__() {
            this("CenOpePaDiConfigCmbList", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

	public String getCodNodoAsociado() throws InvalidRequest {
            // Reads the value at the stored offset and casts it to String, matching the
            // ExchangeVariable_String registered in the constructor.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
        }

    }
}
