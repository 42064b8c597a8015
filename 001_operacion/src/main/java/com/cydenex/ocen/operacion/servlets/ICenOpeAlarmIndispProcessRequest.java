/*
 * Describes the request of the CenOpeAlarmIndispProcess call as nested exchange structures: a top
 * structure holds one Execute structure, which carries a long node and a date. Each constructor
 * hands its definition array to the base class and keeps the start index it gets back. Each getter
 * reads at that index plus a fixed offset, so the order of an array decides which getter reads
 * which field.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpeAlarmIndispProcessRequest extends Request, IValidable {

	Execute getExecute()
		throws InvalidRequest;
	

	class __CenOpeAlarmIndispProcess__ extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected __CenOpeAlarmIndispProcess__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure vDefinitions[] = { 
					new Execute(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(vDefinitions);
		}

		public __CenOpeAlarmIndispProcess__() {
			this("CenOpeAlarmIndispProcess", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		public Execute getExecute()
			throws InvalidRequest {
			// Reads the first instance of the only child definition, which is registered at offset
			// 0.
			return (Execute)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}

	}

	public class Execute extends ExchangeStructure {

		private int nInitialSimpleDefinition;

		protected Execute(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable vDefinitions[] = { 
					new ExchangeVariable_Long("node", "", true),
					new ExchangeVariable_Date("date", "", true),
				};
			nInitialSimpleDefinition = appendSimpleDefinitions(vDefinitions);
		}

		public Execute() {
			this("Execute", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		public long getNode()
			throws InvalidRequest {
			// The value is cast to Long and unboxed to long, so a node that reads as null would
			// throw NullPointerException here.
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],true);
		}

		public Date getDate()
			throws InvalidRequest {
			return (Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);
		}

	}

}
