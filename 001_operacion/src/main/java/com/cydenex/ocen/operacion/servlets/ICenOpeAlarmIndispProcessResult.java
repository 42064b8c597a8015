/*
 * Describes the result of the CenOpeAlarmIndispProcess call as one flat exchange structure with a
 * text fecha field and a long ready field. Each setter writes its value into the definition at the
 * stored start index plus its offset, then calls updateSimpleStructure on that same definition, so
 * both steps must use the same offset.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeAlarmIndispProcessResult extends Result, IValidable {

	void setFecha(String vFecha)
		throws InvalidResult;
	
	void setReady(long vReady)
		throws InvalidResult;
	

	class __CenOpeAlarmIndispProcess__ extends ExchangeStructure {

		private int nInitialSimpleDefinition;

		protected __CenOpeAlarmIndispProcess__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable vDefinitions[] = { 
					new ExchangeVariable_String("fecha", "", true),
					new ExchangeVariable_Long("ready", "", false),
				};
			nInitialSimpleDefinition = appendSimpleDefinitions(vDefinitions);
		}

		public __CenOpeAlarmIndispProcess__() {
			this("CenOpeAlarmIndispProcess", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		public void setFecha(String vFecha)
			throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],vFecha);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}

		public void setReady(long vReady)
			throws InvalidResult {
			// The primitive is boxed into a Long because writeFieldValueObj is given an object
			// value.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],new Long(vReady));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		}

	}

}
