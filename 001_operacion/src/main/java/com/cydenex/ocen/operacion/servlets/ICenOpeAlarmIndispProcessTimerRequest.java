/*
 * Describes the request of the CenOpeAlarmIndispProcessTimer call as one exchange structure whose
 * only field, fecha, getFecha reads as text.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeAlarmIndispProcessTimerRequest extends Request, IValidable {

	String getFecha()
		throws InvalidRequest;
	

	class __CenOpeAlarmIndispProcessTimer__ extends ExchangeStructure {

		private int nInitialSimpleDefinition;

		protected __CenOpeAlarmIndispProcessTimer__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable vDefinitions[] = { 
					new ExchangeVariable_String("fecha", "", true),
				};
			// The returned start index is where fecha sits; getFecha reads at that index plus 0.
			nInitialSimpleDefinition = appendSimpleDefinitions(vDefinitions);
		}

		public __CenOpeAlarmIndispProcessTimer__() {
			this("CenOpeAlarmIndispProcessTimer", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		public String getFecha()
			throws InvalidRequest {
			// The result is cast to String, so the stored field value must be text or null.
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
		}

	}

}
