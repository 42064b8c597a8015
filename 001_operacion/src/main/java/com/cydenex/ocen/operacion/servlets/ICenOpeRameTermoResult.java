package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/** Esta interface modela una estructura de datos retornada desde una instancia de una llamada a un web method.<BR>
  * Los únicos métodos que serán utilizados por la aplicación deberán ser aquellos que comiencen por "get". */
public interface ICenOpeRameTermoResult extends Result, IValidable {
	/** El método setReady fija un nuevo valor para el atributo "ready".<BR>
	  * @param ready Es el nuevo valor para el campo "ready". */
	void setReady(int value) throws InvalidResult;
	/** El método addMensaje agrega una nueva instancia al atributo "mensaje".<BR>
	  * @param mensaje Es el elemento agregado a la colección de "mensaje".
	  * @throws InvalidResult Es lanzado por el modelo de datos cuando, por algún motivo, el SOAP procesor detecta que la instancia de la estructura no es válida. */
	void addMensaje(java.lang.String value) throws InvalidResult;
	/** Elimina un elemento de la collecion con el indice recibido
	  * @param i El indice del mensaje que se quiere quitar.
	  * @throws InvalidResult Es lanzado por el modelo de datos cuando, por algún motivo, el SOAP procesor detecta que la instancia de la estructura no es válida. */
	void removeMensaje(int nIdx) throws InvalidResult;
	/** El método setCorrect fija un nuevo valor para el atributo "correct".<BR>
	  * @param correct Es el nuevo valor para el campo "correct". */
	void setCorrect(boolean value) throws InvalidResult;
	/** Esta clase representa la definición del "meta-modelo" que representa la estructura de ICenOpeRameTermoResult. Esta clase está compuesta por todos los registros "meta-información" que se utilizan por el SOAP procesor para poder validar un requerimiento entrante y para poder definir la estructura en el WSDL file del web service. Esta clase no necesita tener acceso a los datos, y únicamente define la estructura de los datos. La implementación de las clases con acceso a estos datos y valores se encuentra en las clases concretas de tipo __<request/result/structure>Impl. */
	class __CenOpeRameTermo__ extends ExchangeStructure {
		/** Definición de estructura interna de CenOpeRameTermoResult.CenOpeRameTermo */
		protected __CenOpeRameTermo__(java.lang.String set_name, boolean bRepeatable, boolean bMandatory) {
			// The superclass receives mandatory before repeatable, the reverse of this
			// constructor's parameter order.
			super(set_name, bMandatory, bRepeatable);
			// inicialización de todos los atributos simples contenidos por la definición
			ExchangeVariable[] myDef = new ExchangeVariable[] {
				new ExchangeVariable_Int("ready", "", true),
				new ExchangeVariable_String("mensaje", "Error producido"),
				new ExchangeVariable_Boolean("correct", "Executed correctly", true)
			};
			// instalación de todos los atributos simples a la definición actual
			nInitialSimpleDefinition = this.appendSimpleDefinitions(myDef);
		}
		/**
		 * Offsets are 0 ready, 1 mensaje and 2 correct. mensaje is the only field declared without
		 * the third constructor argument, and it is the one that is appended to and removed from.
		 */
		private int nInitialSimpleDefinition;
		/** Definición de estructura externa de CenOpeRameTermoResult */
		public __CenOpeRameTermo__() {
			this("CenOpeRameTermo", false, false);
			// inicialización del arreglador de valores simples y/o complejos para esta estructura
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}
		/** El método setReady fija un nuevo valor para el atributo "ready".<BR>
		  * @param ready Es el nuevo valor para el campo "ready". */
		public void setReady(int value) throws InvalidResult {
			ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 0];
			// The int is boxed because writeFieldValueObj receives objects in every setter.
			writeFieldValueObj(var, new java.lang.Integer(value));
			updateSimpleStructure(var);
		}
		/** El método addMensaje agrega una nueva instancia al atributo "mensaje".<BR>
		  * @param mensaje Es el elemento agregado a la colección de "mensaje".
		  * @throws InvalidResult Es lanzado por el modelo de datos cuando, por algún motivo, el SOAP procesor detecta que la instancia de la estructura no es válida. */
		public void addMensaje(java.lang.String value) throws InvalidResult {
			// Position 1 is shared with removeMensaje, so both act on the same list of messages.
			ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 1];
			// This appends a value instead of overwriting, so each call adds one message.
			appendFieldValueObj(var, value);
			updateSimpleStructure(var);
		}
		/** Elimina un elemento de la collecion con el indice recibido
		  * @param i El indice del mensaje que se quiere quitar.
		  * @throws InvalidResult Es lanzado por el modelo de datos cuando, por algún motivo, el SOAP procesor detecta que la instancia de la estructura no es válida. */
		public void removeMensaje(int nIdx) throws InvalidResult {
			ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 1];
			// This removes by position within the mensaje values, the same list that addMensaje
			// fills.
			removeFieldValueObj(var, nIdx);
			updateSimpleStructure(var);
		}
		/** El método setCorrect fija un nuevo valor para el atributo "correct".<BR>
		  * @param correct Es el nuevo valor para el campo "correct". */
		public void setCorrect(boolean value) throws InvalidResult {
			// Position 2 is correct, the last entry of myDef.
			ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 2];
			writeFieldValueObj(var, new java.lang.Boolean(value));
			updateSimpleStructure(var);
		}
	}
}
