/*
 * Reads the CenOpeCalculoPIH request: a root structure holding one Global record with a node
 * identifier, a date and an execution flag. The root registers Global in its constructor and reads
 * it back as instance 0 of its only complex slot. Global registers its three simple fields, and
 * each getter reads one of them at offset plus position 0 to 2, in the order of the definition
 * array.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpeCalculoPIHRequest extends Request, IValidable {

	/**
	 * <p> Gets the Global.</p>
	 */
	Global getGlobal()
		throws InvalidRequest;
	

	/**
	 * <p>Root exchange structure for the exchange class 'CenOpeCalculoPIH'.</p>
	 */
	class __CenOpeCalculoPIH__ extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected __CenOpeCalculoPIH__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure vDefinitions[] = { 
					new Global(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(vDefinitions);
		}

		public __CenOpeCalculoPIH__() {
			this("CenOpeCalculoPIH", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		/**
		 * <p> Gets the Global.</p>
		 */
		public Global getGlobal()
			throws InvalidRequest {
			// Always reads instance 0, so only the first Global is ever returned.
			return (Global)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}

	}

	public class Global extends ExchangeStructure {

		private int nInitialSimpleDefinition;

		protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable vDefinitions[] = { 
					new ExchangeVariable_Long("id_secuencial_elementos", "Reference Node", true),
					new ExchangeVariable_Date("date", "", true),
					new ExchangeVariable_Boolean("ejecucion", "Flag para identificar si se tiene que lanzar la ejecucion, true, o solo se va a consultar si esta listo el calculo, false", true),
				};
			nInitialSimpleDefinition = appendSimpleDefinitions(vDefinitions);
		}

		public Global() {
			this("Global", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		/**
		 * <p> Gets the IdSecuencialElementos.</p>
		 */
		public long getIdSecuencialElementos()
			throws InvalidRequest {
			// Casting to Long and returning long unboxes the value, so a null here would end in a
			// NullPointerException rather than an InvalidRequest. getEjecucion unboxes its Boolean
			// the same way, while getDate returns the Date object unchanged.
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],true);
		}

		/**
		 * <p> Gets the Date.</p>
		 */
		public Date getDate()
			throws InvalidRequest {
			return (Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);
		}

		/**
		 * <p> Gets the Ejecucion.</p>
		 */
		public boolean getEjecucion()
			throws InvalidRequest {
			// Per the field's own description, true asks for the calculation to be launched, and
			// false only checks whether it is ready.
			return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],true);
		}

	}

}
