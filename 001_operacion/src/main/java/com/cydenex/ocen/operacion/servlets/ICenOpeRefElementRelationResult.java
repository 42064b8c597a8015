package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/** Esta interface modela una estructura de datos retornada desde una instancia de una llamada a un web method.<BR>
  * Los únicos métodos que serán utilizados por la aplicación deberán ser aquellos que comiencen por "get". */
public interface ICenOpeRefElementRelationResult extends Result, IValidable {
	/** El método setGlobal fija un nuevo valor para el atributo "Global".<BR>
	  * @param Global Es el nuevo valor para el campo "Global".
	  * @throws InvalidResult Es lanzado por el modelo de datos cuando, por algún motivo, el SOAP procesor detecta que la instancia de la estructura no es válida. */
	void setGlobal(Global Global) throws InvalidResult;
	/** Esta clase representa la definición del "meta-modelo" que representa la estructura de ICenOpeRefElementRelationResult. Esta clase está compuesta por todos los registros "meta-información" que se utilizan por el SOAP procesor para poder validar un requerimiento entrante y para poder definir la estructura en el WSDL file del web service. Esta clase no necesita tener acceso a los datos, y únicamente define la estructura de los datos. La implementación de las clases con acceso a estos datos y valores se encuentra en las clases concretas de tipo __<request/result/structure>Impl. */
	class __CenOpeRefElementRelation__ extends ExchangeStructure {
		/** Definición de estructura interna de CenOpeRefElementRelationResult.CenOpeRefElementRelation.Global */
		protected __CenOpeRefElementRelation__(java.lang.String set_name, boolean bRepeatable, boolean bMandatory) {
			// The superclass receives mandatory before repeatable, the reverse of this
			// constructor's parameter order.
			super(set_name, bMandatory, bRepeatable);
			// inicialización de todos los atributos complejos contenidos por la definición
			ExchangeStructure[] myComplexDef = new ExchangeStructure[] {new ICenOpeRefElementRelationResult.Global()};
			// instalación de todos los atributos complejos a la definición actual
			nInitialComplexDefinition = this.appendComplexDefinitions(myComplexDef);
		}
		private int nInitialComplexDefinition;
		/** Definición de estructura externa de CenOpeRefElementRelationResult */
		public __CenOpeRefElementRelation__() {
			// The arranger is installed only by this public constructor.
			this("CenOpeRefElementRelation", false, false);
			// inicialización del arreglador de valores simples y/o complejos para esta estructura
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}
		/** El método setGlobal fija un nuevo valor para el atributo "Global".<BR>
		  * @param Global Es el nuevo valor para el campo "Global". */
		public void setGlobal(Global value) throws InvalidResult {
			// Global is the only complex definition, at position 0.
			ExchangeStructure def = this.readFinalStructureForWrite(nInitialComplexDefinition + 0);
			// This replaces the single held instance instead of appending.
			def.writeOnlyInstance(value);
			// This runs after every write, so the structure records the changed definition.
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}
	/** Definición de clase interna de Global */
	class Global extends ExchangeStructure {
		/** Definición de estructura interna de CenOpeRefElementRelationResult.CenOpeRefElementRelation.Global */
		protected Global(java.lang.String set_name, boolean bRepeatable, boolean bMandatory) {
			// Simple fields are appended before the complex one, and each kind gets its own
			// offset.
			super(set_name, bMandatory, bRepeatable);
			// inicialización de todos los atributos simples contenidos por la definición
			ExchangeVariable[] myDef = new ExchangeVariable[] {
				new ExchangeVariable_Long("id_secuencial_elementos", "", true),
				new ExchangeVariable_String("cod_tipo_elemento", "", true)
			};
			// instalación de todos los atributos simples a la definición actual
			nInitialSimpleDefinition = this.appendSimpleDefinitions(myDef);
			// inicialización de todos los atributos complejos contenidos por la definición
			ExchangeStructure[] myComplexDef = new ExchangeStructure[] {new ICenOpeRefElementRelationResult.Global.Module()};
			// instalación de todos los atributos complejos a la definición actual
			nInitialComplexDefinition = this.appendComplexDefinitions(myComplexDef);
		}
		/**
		 * Simple offsets are 0 id_secuencial_elementos and 1 cod_tipo_elemento. These must match
		 * the myDef order above.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Offset of the module definition, shared by addModule and removeModule.
		 */
		private int nInitialComplexDefinition;
		/** Definición de estructura externa de CenOpeRefElementRelationResult.Global */
		public Global() {
			this("Global", false, false);
			// inicialización del arreglador de valores simples y/o complejos para esta estructura
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}
		/** El método addModule agrega una nueva instancia al atributo "module".<BR>
		  * @param Module Es el elemento agregado a la colección de "module".
		  * @throws InvalidResult Es lanzado por el modelo de datos cuando, por algún motivo, el SOAP procesor detecta que la instancia de la estructura no es válida. */
		public void addModule(Module value) throws InvalidResult {
			// The definition is read for writing before the change, and the update is registered
			// after it.
			ExchangeStructure def = this.readFinalStructureForWrite(nInitialComplexDefinition + 0);
			// This appends one module per call; earlier modules are kept.
			def.addInstance(value);
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		/** Elimina un elemento de la collecion con el indice recibido
		  * @param i El indice del Module que se quiere quitar.
		  * @throws InvalidResult Es lanzado por el modelo de datos cuando, por algún motivo, el SOAP procesor detecta que la instancia de la estructura no es válida. */
		public void removeModule(int nIdx) throws InvalidResult {
			// nIdx is a position in the same module list that addModule fills.
			ExchangeStructure def = this.readFinalStructureForWrite(nInitialComplexDefinition + 0);
			def.removeInstance(nIdx);
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		/** El método setIdSecuencialElementos fija un nuevo valor para el atributo "id_secuencial_elementos".<BR>
		  * @param idSecuencialElementos Es el nuevo valor para el campo "id_secuencial_elementos". */
		public void setIdSecuencialElementos(long value) throws InvalidResult {
			// The long is boxed because writeFieldValueObj receives objects in every setter.
			ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 0];
			writeFieldValueObj(var, new java.lang.Long(value));
			updateSimpleStructure(var);
		}
		/** El método setCodTipoElemento fija un nuevo valor para el atributo "cod_tipo_elemento".<BR>
		  * @param codTipoElemento Es el nuevo valor para el campo "cod_tipo_elemento". */
		public void setCodTipoElemento(java.lang.String value) throws InvalidResult {
			// The String is passed as given, so a null reaches writeFieldValueObj unchanged.
			ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 1];
			writeFieldValueObj(var, value);
			updateSimpleStructure(var);
		}
		/** Definición de clase interna de Module */
		public static class Module extends ExchangeStructure {
			/** Definición de estructura interna de CenOpeRefElementRelationResult.CenOpeRefElementRelation.Global.Module */
			protected Module(java.lang.String set_name, boolean bRepeatable, boolean bMandatory) {
				// Mandatory goes to the superclass before repeatable.
				super(set_name, bMandatory, bRepeatable);
				// inicialización de todos los atributos simples contenidos por la definición
				ExchangeVariable[] myDef = new ExchangeVariable[] {
					new ExchangeVariable_Long("id_comun_modulos", "", true),
					new ExchangeVariable_String("cod_modulo", "", true),
					new ExchangeVariable_Boolean("asignado", "", true)
				};
				// instalación de todos los atributos simples a la definición actual
				nInitialSimpleDefinition = this.appendSimpleDefinitions(myDef);
			}
			/**
			 * Offsets are 0 id_comun_modulos, 1 cod_modulo and 2 asignado, the same order as the
			 * request's Module.
			 */
			private int nInitialSimpleDefinition;
			/** Definición de estructura externa de CenOpeRefElementRelationResult.Global.Module */
			public Module() {
				// The element is named "module" in lowercase, and the flags are passed as
				// repeatable true and mandatory true.
				this("module", true, true);
				// inicialización del arreglador de valores simples y/o complejos para esta estructura
				this.writeArranger(new StructureArrangerNudeImpl(this));
			}
			/** El método setIdComunModulos fija un nuevo valor para el atributo "id_comun_modulos".<BR>
			  * @param idComunModulos Es el nuevo valor para el campo "id_comun_modulos". */
			public void setIdComunModulos(long value) throws InvalidResult {
				// Simple-field setters register the change with updateSimpleStructure, not
				// updateComplexStructure.
				ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 0];
				writeFieldValueObj(var, new java.lang.Long(value));
				updateSimpleStructure(var);
			}
			/** El método setCodModulo fija un nuevo valor para el atributo "cod_modulo".<BR>
			  * @param codModulo Es el nuevo valor para el campo "cod_modulo". */
			public void setCodModulo(java.lang.String value) throws InvalidResult {
				ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 1];
				writeFieldValueObj(var, value);
				updateSimpleStructure(var);
			}
			/** El método setAsignado fija un nuevo valor para el atributo "asignado".<BR>
			  * @param asignado Es el nuevo valor para el campo "asignado". */
			public void setAsignado(boolean value) throws InvalidResult {
				// Position 2 is asignado, the last entry of myDef.
				ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 2];
				writeFieldValueObj(var, new java.lang.Boolean(value));
				updateSimpleStructure(var);
			}
		}
	}
}
