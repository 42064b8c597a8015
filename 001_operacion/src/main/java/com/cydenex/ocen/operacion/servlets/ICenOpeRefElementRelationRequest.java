package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/** Esta interface modela una estructura de datos retornada desde una instancia de una llamada a un web method.<BR>
  * Los únicos métodos que serán utilizados por la aplicación deberán ser aquellos que comiencen por "get". */
public interface ICenOpeRefElementRelationRequest extends Request, IValidable {
	/** El método getGlobal devuelve el valor del atributo "Global".<BR>
	  * @return Es complejo. */
	Global getGlobal() throws InvalidRequest;
	/** Esta clase representa la definición del "meta-modelo" que representa la estructura de ICenOpeRefElementRelationRequest. Esta clase está compuesta por todos los registros "meta-información" que se utilizan por el SOAP procesor para poder validar un requerimiento entrante y para poder definir la estructura en el WSDL file del web service. Esta clase no necesita tener acceso a los datos, y únicamente define la estructura de los datos. La implementación de las clases con acceso a estos datos y valores se encuentra en las clases concretas de tipo __<request/result/structure>Impl. */
	class __CenOpeRefElementRelation__ extends ExchangeStructure {
		/** Definición de estructura interna de CenOpeRefElementRelationRequest.CenOpeRefElementRelation.Global */
		protected __CenOpeRefElementRelation__(java.lang.String set_name, boolean bRepeatable, boolean bMandatory) {
			// The superclass receives mandatory before repeatable, the reverse of this
			// constructor's parameter order.
			super(set_name, bMandatory, bRepeatable);
			// inicialización de todos los atributos complejos contenidos por la definición
			ExchangeStructure[] myComplexDef = new ExchangeStructure[] {new ICenOpeRefElementRelationRequest.Global()};
			// instalación de todos los atributos complejos a la definición actual
			nInitialComplexDefinition = this.appendComplexDefinitions(myComplexDef);
		}
		private int nInitialComplexDefinition;
		/** Definición de estructura externa de CenOpeRefElementRelationRequest */
		public __CenOpeRefElementRelation__() {
			// The arranger is installed only by this public constructor.
			this("CenOpeRefElementRelation", false, false);
			// inicialización del arreglador de valores simples y/o complejos para esta estructura
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}
		/** El método getGlobal devuelve el valor del atributo "Global".<BR>
		  * @return Es complejo. */
		public Global getGlobal() throws InvalidRequest {
			// Global is the only complex definition, at position 0.
			ExchangeStructure def = this.readFinalStructureForRead(nInitialComplexDefinition + 0);
			// Only the first instance, index 0, is read.
			return (Global)def.readInstance(0);
		}
	}
	/** Definición de clase interna de Global */
	class Global extends ExchangeStructure {
		/** Definición de estructura interna de CenOpeRefElementRelationRequest.CenOpeRefElementRelation.Global */
		protected Global(java.lang.String set_name, boolean bRepeatable, boolean bMandatory) {
			// Same argument swap as the outer constructor.
			super(set_name, bMandatory, bRepeatable);
			// inicialización de todos los atributos simples contenidos por la definición
			ExchangeVariable[] myDef = new ExchangeVariable[] {
				new ExchangeVariable_Long("id_secuencial_elementos", "", true),
				new ExchangeVariable_String("cod_tipo_elemento", "", true)
			};
			// instalación de todos los atributos simples a la definición actual
			nInitialSimpleDefinition = this.appendSimpleDefinitions(myDef);
			// inicialización de todos los atributos complejos contenidos por la definición
			ExchangeStructure[] myComplexDef = new ExchangeStructure[] {new ICenOpeRefElementRelationRequest.Global.Module()};
			// instalación de todos los atributos complejos a la definición actual
			nInitialComplexDefinition = this.appendComplexDefinitions(myComplexDef);
		}
		/**
		 * The simple and complex offsets are kept apart because they index different arrays,
		 * simpleDefinitions and complexDefinitions. Simple fields are 0 id_secuencial_elementos
		 * and 1 cod_tipo_elemento; the only complex definition is module, at 0.
		 */
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
		/** Definición de estructura externa de CenOpeRefElementRelationRequest.Global */
		public Global() {
			this("Global", false, false);
			// inicialización del arreglador de valores simples y/o complejos para esta estructura
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}
		/** Devuelve la cantidad de elementos que contiene el atributo "module".
		  * @return La cantidad de elementos que contiene. */
		public int getModuleCount() throws InvalidRequest {
			// This is the number of module instances. Use it as the bound for the nIndex passed to
			// getModule.
			ExchangeStructure def = this.readFinalStructureForRead(nInitialComplexDefinition + 0);
			return def.readInstanceCount();
		}
		/** El método getModule devuelve el elemento ubicado en la posición indicada por el parametro nIndex del atributo complejo "module".<BR>
		  * @param nIndex El indice del atributo "module" que será devuelto.
		  * @throws InvalidRequest Es lanzado por el modelo de datos cuando, por algún motivo, el SOAP procesor detecta que la instancia de la estructura no es válida. */
		public Module getModule(int nIndex) throws InvalidRequest {
			ExchangeStructure def = this.readFinalStructureForRead(nInitialComplexDefinition + 0);
			// The cast relies on the definition at this position being built from Module.
			return (Module)def.readInstance(nIndex);
		}
		/** El método getIdSecuencialElementos devuelve el valor "<type>" del atributo "id_secuencial_elementos".<BR>
		  * @return Es el valor de "id_secuencial_elementos". */
		public long getIdSecuencialElementos() throws InvalidRequest {
			ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 0];
			// The Long is unboxed, so a null value throws NullPointerException.
			return ((java.lang.Long)readFieldValue(var, true)).longValue();
		}
		/** El método getCodTipoElemento devuelve el valor "cod_tipo_elemento".<BR>
		  * @return Es el valor de "cod_tipo_elemento". */
		public java.lang.String getCodTipoElemento() throws InvalidRequest {
			ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 1];
			return (java.lang.String)readFieldValue(var, false);
		}
		/** Definición de clase interna de Module */
		public static class Module extends ExchangeStructure {
			/** Definición de estructura interna de CenOpeRefElementRelationRequest.CenOpeRefElementRelation.Global.Module */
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
			 * Offsets are 0 id_comun_modulos, 1 cod_modulo and 2 asignado.
			 */
			private int nInitialSimpleDefinition;
			/** Definición de estructura externa de CenOpeRefElementRelationRequest.Global.Module */
			public Module() {
				// The element is named "module" in lowercase, and the flags are passed as
				// repeatable true and mandatory true.
				this("module", true, true);
				// inicialización del arreglador de valores simples y/o complejos para esta estructura
				this.writeArranger(new StructureArrangerNudeImpl(this));
			}
			/** El método getIdComunModulos devuelve el valor "<type>" del atributo "id_comun_modulos".<BR>
			  * @return Es el valor de "id_comun_modulos". */
			public long getIdComunModulos() throws InvalidRequest {
				ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 0];
				// A null value throws NullPointerException when it is unboxed.
				return ((java.lang.Long)readFieldValue(var, true)).longValue();
			}
			/** El método getCodModulo devuelve el valor "cod_modulo".<BR>
			  * @return Es el valor de "cod_modulo". */
			public java.lang.String getCodModulo() throws InvalidRequest {
				ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 1];
				return (java.lang.String)readFieldValue(var, false);
			}
			/** El método getAsignado devuelve el valor "asignado".<BR>
			  * @return Es el valor de "asignado". */
			public boolean getAsignado() throws InvalidRequest {
				ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 2];
				// A null value throws NullPointerException when it is unboxed.
				return ((java.lang.Boolean)readFieldValue(var, true)).booleanValue();
			}
		}
	}
}
