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
public interface ICenOpeRameTermoRequest extends Request, IValidable {
	/** El método getCenOpePameTermoBatch devuelve el valor del atributo "CenOpePameTermoBatch".<BR>
	  * @return Es complejo. */
	CenOpePameTermoBatch getCenOpePameTermoBatch() throws InvalidRequest;
	/** Esta clase representa la definición del "meta-modelo" que representa la estructura de ICenOpeRameTermoRequest. Esta clase está compuesta por todos los registros "meta-información" que se utilizan por el SOAP procesor para poder validar un requerimiento entrante y para poder definir la estructura en el WSDL file del web service. Esta clase no necesita tener acceso a los datos, y únicamente define la estructura de los datos. La implementación de las clases con acceso a estos datos y valores se encuentra en las clases concretas de tipo __<request/result/structure>Impl. */
	class __CenOpeRameTermo__ extends ExchangeStructure {
		/** Definición de estructura interna de CenOpeRameTermoRequest.CenOpeRameTermo.CenOpePameTermoBatch */
		protected __CenOpeRameTermo__(java.lang.String set_name, boolean bRepeatable, boolean bMandatory) {
			// The superclass receives mandatory before repeatable, the reverse of this
			// constructor's parameter order.
			super(set_name, bMandatory, bRepeatable);
			// inicialización de todos los atributos complejos contenidos por la definición
			ExchangeStructure[] myComplexDef = new ExchangeStructure[] {new ICenOpeRameTermoRequest.CenOpePameTermoBatch()};
			// instalación de todos los atributos complejos a la definición actual
			nInitialComplexDefinition = this.appendComplexDefinitions(myComplexDef);
		}
		private int nInitialComplexDefinition;
		/** Definición de estructura externa de CenOpeRameTermoRequest */
		public __CenOpeRameTermo__() {
			// The arranger is installed only by this public constructor.
			this("CenOpeRameTermo", false, false);
			// inicialización del arreglador de valores simples y/o complejos para esta estructura
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}
		/** El método getCenOpePameTermoBatch devuelve el valor del atributo "CenOpePameTermoBatch".<BR>
		  * @return Es complejo. */
		public CenOpePameTermoBatch getCenOpePameTermoBatch() throws InvalidRequest {
			// Only the first instance, index 0, is returned, even though the batch definition is
			// declared repeatable.
			ExchangeStructure def = this.readFinalStructureForRead(nInitialComplexDefinition + 0);
			return (CenOpePameTermoBatch)def.readInstance(0);
		}
	}
	/** Definición de clase interna de CenOpePameTermoBatch */
	class CenOpePameTermoBatch extends ExchangeStructure {
		/** Definición de estructura interna de CenOpeRameTermoRequest.CenOpeRameTermo.CenOpePameTermoBatch */
		protected CenOpePameTermoBatch(java.lang.String set_name, boolean bRepeatable, boolean bMandatory) {
			// Same argument swap: mandatory goes before repeatable.
			super(set_name, bMandatory, bRepeatable);
			// inicialización de todos los atributos simples contenidos por la definición
			ExchangeVariable[] myDef = new ExchangeVariable[] {
				new ExchangeVariable_Long("id_sec_elem", "Identificador del nodo bajo el que se buscan los grupos", true),
				new ExchangeVariable_String("fec_ini", "Fecha inicial", true),
				new ExchangeVariable_String("fec_fin", "Fecha final", true),
				new ExchangeVariable_Boolean("ejecucion", "Verdadero si es para ejecución y falso al consultar", true)
			};
			// instalación de todos los atributos simples a la definición actual
			nInitialSimpleDefinition = this.appendSimpleDefinitions(myDef);
		}
		/**
		 * Offsets from here are 0 id_sec_elem, 1 fec_ini, 2 fec_fin and 3 ejecucion, following the
		 * myDef order.
		 */
		private int nInitialSimpleDefinition;
		/** Definición de estructura externa de CenOpeRameTermoRequest.CenOpePameTermoBatch */
		public CenOpePameTermoBatch() {
			// Declared as repeatable true and mandatory false.
			this("CenOpePameTermoBatch", true, false);
			// inicialización del arreglador de valores simples y/o complejos para esta estructura
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}
		/** Devuelve la cantidad de elementos que contiene el atributo "id_sec_elem".
		  * @return La cantidad de elementos que contiene. */
		public int getIdSecElemCount() throws InvalidRequest {
			// This is the number of values held for id_sec_elem. Use it as the bound for the
			// nIndex passed to getIdSecElem, from 0 to count minus 1.
			return simpleDefinitions[nInitialSimpleDefinition + 0].getValueCount();
		}
		/** El método getIdSecElem devuelve el valor "<type>" del atributo "id_sec_elem".<BR>
		  * @return Es el valor de "id_sec_elem". */
		public long getIdSecElem(int nIndex) throws InvalidRequest {
			// The Long is unboxed to long on return, so a null entry throws NullPointerException.
			return (java.lang.Long)simpleDefinitions[nInitialSimpleDefinition + 0].getValueObj(nIndex);
		}
		/** El método getFecIni devuelve el valor "fec_ini".<BR>
		  * @return Es el valor de "fec_ini". */
		public java.lang.String getFecIni() throws InvalidRequest {
			ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 1];
			// String reads pass false as the second flag; every read that is unboxed to a
			// primitive passes true.
			return (java.lang.String)readFieldValue(var, false);
		}
		/** El método getFecFin devuelve el valor "fec_fin".<BR>
		  * @return Es el valor de "fec_fin". */
		public java.lang.String getFecFin() throws InvalidRequest {
			ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 2];
			return (java.lang.String)readFieldValue(var, false);
		}
		/** El método getEjecucion devuelve el valor "ejecucion".<BR>
		  * @return Es el valor de "ejecucion". */
		public boolean getEjecucion() throws InvalidRequest {
			ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 3];
			// A null Boolean here throws NullPointerException when it is unboxed.
			return ((java.lang.Boolean)readFieldValue(var, true)).booleanValue();
		}
	}
}
