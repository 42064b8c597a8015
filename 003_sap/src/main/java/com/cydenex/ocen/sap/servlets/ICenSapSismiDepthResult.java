package com.cydenex.ocen.sap.servlets;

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

/**
 * Interfaz de la clase Result 
 * 
 */
public interface ICenSapSismiDepthResult extends Result, IValidable {

	/**
	 * @param myGlobal
	 */
	public void setGlobal(Global myGlobal)
		throws InvalidResult;

	/**
	 * Estructura de intercambio
	 */
	public static class __CenSapSismiDepth__ extends ExchangeStructure3 {

		/**
		 * Posición de inicio de las definiciones complejas de la estructura
		 * en la lista de definiciones complejas totales
		 */
		private int nInitialComplexDefinition;

		/**
		 * Session asociada a la estructura
		 */
		Session SESSION = new Session() {

			/**
			 * @see Session
			 */
			protected Session initialValue() {
				// The override applies only to this anonymous instance. Replacing SESSION through
				// writeSession drops it.
				return new Session();
			}
		};

		/**
		 * Constructor adaptado para subclases de la estructura
		 * @param strName Literal asociado a la estructura
		 * @param bRepeatable true Estructura repetible
		 * @param bMandatory true Estructura obligatoria
		 */
		protected __CenSapSismiDepth__(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bRepeatable, bMandatory);

			/**
			 * Definición de las estructuras complejas de la estructura
			 */
			ExchangeStructure[] complexDefinitions = {new Global()};
			// Global is the single complex definition; setGlobal writes it at offset 0.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Constructor por defecto de la estructura
		 */
		public __CenSapSismiDepth__() {

			// Neither repeatable nor mandatory. The arranger below is set only by this
			// constructor.
			this("CenSapSismiDepth", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * @see com.cydenex.ocen.sap.servlets.ICenSapSismiDepthResult
		 */
		public void setGlobal(Global myGlobal)
			throws InvalidResult {

			// Global is written as the single instance at offset 0. The complex structure at that
			// same offset is then updated, so both steps must use the same offset.
			readFinalStructureForWrite(
				nInitialComplexDefinition + 0).writeOnlyInstance(myGlobal);
			updateComplexStructure(
				complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * @param tSession Session asociada a la estructura
		 */
		void writeSession(Session tSession) {

			// SESSION is held per instance, so only this instance sees the new session.
			SESSION = tSession;
		}

		/**
		 * @return Session
		 */
		Session readSession() {

			return SESSION;
		}
	}

	/**
	 * Estructura global
	 */
	public static class Global extends ExchangeStructure3 {

		/**
		 * Posición de inicio de las definiciones simples de la estructura en
		 * la lista de definiciones simples totales
		 */
		private int nInitialSimpleDefinition;

		/**
		 * Constructor adaptado para subclases de la estructura
		 * @param strName Literal asociado a la estructura
		 * @param bRepeatable true Estructura repetible
		 * @param bMandatory true Estructura obligatoria
		 */
		protected Global(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bRepeatable, bMandatory);

			/**
			 * Definición de las variables simples de la estructura
			 */
			ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_Long(
					"result",
					"0 si todo ok. Error en otro caso",
					true),
				new ExchangeVariable_String(
					"message",
					"")};
			// Setter offsets: result 0, message 1. Only result is declared with the extra true
			// argument.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		/**
		 * Constructor por defecto de la estructura
		 */
		public Global() {

			this("Global", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Establece el valor de la variable simple de tipo Long
		 * cargada con 0 si todo ok. Error en otro caso
		 * @param myResult Long
		 */
		public void setResult(long myResult)
			throws InvalidResult {

			// The primitive is boxed to Long to match the ExchangeVariable_Long at offset 0.
			writeFieldValueObj(
				simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myResult));
			// The update is called after the write, for the same offset.
			updateSimpleStructure(
				simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		/**
		 * Establece el valor de la variable simple de tipo String
		 * @param myMessage String
		 */
		public void setMessage(String myMessage)
			throws InvalidResult {

			// myMessage is passed as given, with no null check in this method.
			writeFieldValueObj(
				simpleDefinitions[nInitialSimpleDefinition + 1], myMessage);
			updateSimpleStructure(
				simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
	}
}
