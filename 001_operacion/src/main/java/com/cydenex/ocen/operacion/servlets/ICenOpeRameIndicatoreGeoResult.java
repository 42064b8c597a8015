package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/** Esta interface modela una estructura de datos retornada desde una instancia de una llamada a un web method.<BR>
  * Los únicos métodos que serán utilizados por la aplicación deberán ser aquellos que comiencen por "get". */
public interface ICenOpeRameIndicatoreGeoResult extends Result, IValidable {
	/** El método setGlobal fija un nuevo valor para el atributo "Global".<BR>
	  * @param Global Es el nuevo valor para el campo "Global".
	  * @throws InvalidResult Es lanzado por el modelo de datos cuando, por algún motivo, el SOAP procesor detecta que la instancia de la estructura no es válida. */
	void setGlobal(Global Global) throws InvalidResult;
	/** Esta clase representa la definición del "meta-modelo" que representa la estructura de ICenOpeRameIndicatoreGeoResult. Esta clase está compuesta por todos los registros "meta-información" que se utilizan por el SOAP procesor para poder validar un requerimiento entrante y para poder definir la estructura en el WSDL file del web service. Esta clase no necesita tener acceso a los datos, y únicamente define la estructura de los datos. La implementación de las clases con acceso a estos datos y valores se encuentra en las clases concretas de tipo __<request/result/structure>Impl. */
	class __CenOpeRameIndicatoreGeo__ extends ExchangeStructure {
		/** Definición de estructura interna de CenOpeRameIndicatoreGeoResult.CenOpeRameIndicatoreGeo.Global */
		protected __CenOpeRameIndicatoreGeo__(java.lang.String set_name, boolean bRepeatable, boolean bMandatory) {
			// The superclass takes the mandatory flag before the repeatable flag, which is the
			// reverse of this constructor's own parameter order. The two arguments are swapped on
			// purpose, so keep the swap when editing.
			super(set_name, bMandatory, bRepeatable);
			// inicialización de todos los atributos complejos contenidos por la definición
			ExchangeStructure[] myComplexDef = new ExchangeStructure[] {new ICenOpeRameIndicatoreGeoResult.Global()};
			// instalación de todos los atributos complejos a la definición actual
			nInitialComplexDefinition = this.appendComplexDefinitions(myComplexDef);
		}
		/**
		 * This is the offset returned when the Global definition was appended. Each accessor adds
		 * the definition's position in myComplexDef to it, so reordering that array changes which
		 * definition every accessor reaches.
		 */
		private int nInitialComplexDefinition;
		/** Definición de estructura externa de CenOpeRameIndicatoreGeoResult */
		public __CenOpeRameIndicatoreGeo__() {
			// The top-level element is neither repeatable nor mandatory. Only this public
			// constructor installs the arranger; the protected constructor alone leaves the
			// structure without one.
			this("CenOpeRameIndicatoreGeo", false, false);
			// inicialización del arreglador de valores simples y/o complejos para esta estructura
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}
		/** El método setGlobal fija un nuevo valor para el atributo "Global".<BR>
		  * @param Global Es el nuevo valor para el campo "Global". */
		public void setGlobal(Global value) throws InvalidResult {
			// Global is the only complex definition here, hence position 0.
			ExchangeStructure def = this.readFinalStructureForWrite(nInitialComplexDefinition + 0);
			// This replaces the single held instance rather than appending to a list, unlike
			// addRow.
			def.writeOnlyInstance(value);
			// This runs after every write, so the structure records the changed definition. It is
			// always called after the write, never before it.
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}
	/** Definición de clase interna de Global */
	class Global extends ExchangeStructure {
		/** Definición de estructura interna de CenOpeRameIndicatoreGeoResult.CenOpeRameIndicatoreGeo.Global */
		protected Global(java.lang.String set_name, boolean bRepeatable, boolean bMandatory) {
			// Same argument swap as the outer constructor: mandatory goes to the superclass before
			// repeatable.
			super(set_name, bMandatory, bRepeatable);
			// inicialización de todos los atributos complejos contenidos por la definición
			ExchangeStructure[] myComplexDef = new ExchangeStructure[] {new ICenOpeRameIndicatoreGeoResult.Global.Row()};
			// instalación de todos los atributos complejos a la definición actual
			nInitialComplexDefinition = this.appendComplexDefinitions(myComplexDef);
		}
		/**
		 * This is the offset of the Row definition. addRow and removeRow both add 0 to it, so they
		 * act on the same list of rows.
		 */
		private int nInitialComplexDefinition;
		/** Definición de estructura externa de CenOpeRameIndicatoreGeoResult.Global */
		public Global() {
			// As in the outer structure, the arranger is installed only on the public path.
			this("Global", false, false);
			// inicialización del arreglador de valores simples y/o complejos para esta estructura
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}
		/** El método addRow agrega una nueva instancia al atributo "Row".<BR>
		  * @param Row Es el elemento agregado a la colección de "Row".
		  * @throws InvalidResult Es lanzado por el modelo de datos cuando, por algún motivo, el SOAP procesor detecta que la instancia de la estructura no es válida. */
		public void addRow(Row value) throws InvalidResult {
			// Row is the only complex definition of Global, so its position is 0.
			ExchangeStructure def = this.readFinalStructureForWrite(nInitialComplexDefinition + 0);
			// This appends one more row on each call; it does not overwrite earlier rows.
			def.addInstance(value);
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		/** Elimina un elemento de la collecion con el indice recibido
		  * @param i El indice del row que se quiere quitar.
		  * @throws InvalidResult Es lanzado por el modelo de datos cuando, por algún motivo, el SOAP procesor detecta que la instancia de la estructura no es válida. */
		public void removeRow(int nIdx) throws InvalidResult {
			// nIdx is a position in the same row list that addRow fills.
			ExchangeStructure def = this.readFinalStructureForWrite(nInitialComplexDefinition + 0);
			def.removeInstance(nIdx);
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		/** Definición de clase interna de Row */
		public static class Row extends ExchangeStructure {
			/** Definición de estructura interna de CenOpeRameIndicatoreGeoResult.CenOpeRameIndicatoreGeo.Global.Row */
			protected Row(java.lang.String set_name, boolean bRepeatable, boolean bMandatory) {
				// Row uses appendFields, fields and updateField, rather than the simple-definition
				// calls of the other structures. Keep all three from the same family when editing,
				// because the offset from one does not index the other.
				super(set_name, bMandatory, bRepeatable);
				// inicialización de todos los atributos simples contenidos por la definición
				ExchangeVariable[] myDef = new ExchangeVariable[] {
					new ExchangeVariable_String("node_desc", "", true),
					new ExchangeVariable_String("indicator", "", true),
					new ExchangeVariable_Boolean("is_netta_prod", "", true),
					new ExchangeVariable_Boolean("is_punta", "", true),
					new ExchangeVariable_Double("january", "", true),
					new ExchangeVariable_Double("february", "", true),
					new ExchangeVariable_Double("march", "", true),
					new ExchangeVariable_Double("april", "", true),
					new ExchangeVariable_Double("may", "", true),
					new ExchangeVariable_Double("june", "", true),
					new ExchangeVariable_Double("july", "", true),
					new ExchangeVariable_Double("august", "", true),
					new ExchangeVariable_Double("september", "", true),
					new ExchangeVariable_Double("october", "", true),
					new ExchangeVariable_Double("november", "", true),
					new ExchangeVariable_Double("december", "", true),
					new ExchangeVariable_Double("total", "", true)
				};
				// instalación de todos los atributos simples a la definición actual
				nInitialField = this.appendFields(myDef);
			}
			/**
			 * This is the offset of node_desc. Each setter adds the field's position in myDef: 0
			 * node_desc, 1 indicator, 2 is_netta_prod, 3 is_punta, 4 to 15 january to december,
			 * and 16 total.
			 */
			private int nInitialField;
			/** Definición de estructura externa de CenOpeRameIndicatoreGeoResult.Global.Row */
			public Row() {
				// The element is named "row" in lowercase, and the flags are passed as repeatable
				// true and mandatory true.
				this("row", true, true);
				// inicialización del arreglador de valores simples y/o complejos para esta estructura
				this.writeArranger(new StructureArrangerNudeImpl(this));
			}
			/** El método setNodeDesc fija un nuevo valor para el atributo "node_desc".<BR>
			  * @param nodeDesc Es el nuevo valor para el campo "node_desc". */
			public void setNodeDesc(java.lang.String value) throws InvalidResult {
				// Position 0 is node_desc, the first entry of myDef.
				ExchangeVariable var = fields[nInitialField + 0];
				writeFieldValueObj(var, value);
				updateField(var);
			}
			/** El método setIndicator fija un nuevo valor para el atributo "indicator".<BR>
			  * @param indicator Es el nuevo valor para el campo "indicator". */
			public void setIndicator(java.lang.String value) throws InvalidResult {
				ExchangeVariable var = fields[nInitialField + 1];
				writeFieldValueObj(var, value);
				updateField(var);
			}
			/** El método setIsNettaProd fija un nuevo valor para el atributo "is_netta_prod".<BR>
			  * @param isNettaProd Es el nuevo valor para el campo "is_netta_prod". */
			public void setIsNettaProd(boolean value) throws InvalidResult {
				ExchangeVariable var = fields[nInitialField + 2];
				// The primitive is boxed into the same object form that the string and Double
				// setters pass to writeFieldValueObj.
				writeFieldValueObj(var, new java.lang.Boolean(value));
				updateField(var);
			}
			/** El método setIsPunta fija un nuevo valor para el atributo "is_punta".<BR>
			  * @param isPunta Es el nuevo valor para el campo "is_punta". */
			public void setIsPunta(boolean value) throws InvalidResult {
				ExchangeVariable var = fields[nInitialField + 3];
				writeFieldValueObj(var, new java.lang.Boolean(value));
				updateField(var);
			}
			/** El método setJanuary fija un nuevo valor para el atributo "january".<BR>
			  * @param january Es el nuevo valor para el campo "january". */
			public void setJanuary(java.lang.Double value) throws InvalidResult {
				// The Double object is passed as given, so a null reaches writeFieldValueObj
				// unchanged. The boolean setters cannot receive null.
				ExchangeVariable var = fields[nInitialField + 4];
				writeFieldValueObj(var, value);
				updateField(var);
			}
			/** El método setFebruary fija un nuevo valor para el atributo "february".<BR>
			  * @param february Es el nuevo valor para el campo "february". */
			public void setFebruary(java.lang.Double value) throws InvalidResult {
				ExchangeVariable var = fields[nInitialField + 5];
				writeFieldValueObj(var, value);
				updateField(var);
			}
			/** El método setMarch fija un nuevo valor para el atributo "march".<BR>
			  * @param march Es el nuevo valor para el campo "march". */
			public void setMarch(java.lang.Double value) throws InvalidResult {
				ExchangeVariable var = fields[nInitialField + 6];
				writeFieldValueObj(var, value);
				updateField(var);
			}
			/** El método setApril fija un nuevo valor para el atributo "april".<BR>
			  * @param april Es el nuevo valor para el campo "april". */
			public void setApril(java.lang.Double value) throws InvalidResult {
				ExchangeVariable var = fields[nInitialField + 7];
				writeFieldValueObj(var, value);
				updateField(var);
			}
			/** El método setMay fija un nuevo valor para el atributo "may".<BR>
			  * @param may Es el nuevo valor para el campo "may". */
			public void setMay(java.lang.Double value) throws InvalidResult {
				ExchangeVariable var = fields[nInitialField + 8];
				writeFieldValueObj(var, value);
				updateField(var);
			}
			/** El método setJune fija un nuevo valor para el atributo "june".<BR>
			  * @param june Es el nuevo valor para el campo "june". */
			public void setJune(java.lang.Double value) throws InvalidResult {
				ExchangeVariable var = fields[nInitialField + 9];
				writeFieldValueObj(var, value);
				updateField(var);
			}
			/** El método setJuly fija un nuevo valor para el atributo "july".<BR>
			  * @param july Es el nuevo valor para el campo "july". */
			public void setJuly(java.lang.Double value) throws InvalidResult {
				ExchangeVariable var = fields[nInitialField + 10];
				writeFieldValueObj(var, value);
				updateField(var);
			}
			/** El método setAugust fija un nuevo valor para el atributo "august".<BR>
			  * @param august Es el nuevo valor para el campo "august". */
			public void setAugust(java.lang.Double value) throws InvalidResult {
				ExchangeVariable var = fields[nInitialField + 11];
				writeFieldValueObj(var, value);
				updateField(var);
			}
			/** El método setSeptember fija un nuevo valor para el atributo "september".<BR>
			  * @param september Es el nuevo valor para el campo "september". */
			public void setSeptember(java.lang.Double value) throws InvalidResult {
				ExchangeVariable var = fields[nInitialField + 12];
				writeFieldValueObj(var, value);
				updateField(var);
			}
			/** El método setOctober fija un nuevo valor para el atributo "october".<BR>
			  * @param october Es el nuevo valor para el campo "october". */
			public void setOctober(java.lang.Double value) throws InvalidResult {
				ExchangeVariable var = fields[nInitialField + 13];
				writeFieldValueObj(var, value);
				updateField(var);
			}
			/** El método setNovember fija un nuevo valor para el atributo "november".<BR>
			  * @param november Es el nuevo valor para el campo "november". */
			public void setNovember(java.lang.Double value) throws InvalidResult {
				ExchangeVariable var = fields[nInitialField + 14];
				writeFieldValueObj(var, value);
				updateField(var);
			}
			/** El método setDecember fija un nuevo valor para el atributo "december".<BR>
			  * @param december Es el nuevo valor para el campo "december". */
			public void setDecember(java.lang.Double value) throws InvalidResult {
				// December is the twelfth month, so its offset is 4 + 11 = 15.
				ExchangeVariable var = fields[nInitialField + 15];
				writeFieldValueObj(var, value);
				updateField(var);
			}
			/** El método setTotal fija un nuevo valor para el atributo "total".<BR>
			  * @param total Es el nuevo valor para el campo "total". */
			public void setTotal(java.lang.Double value) throws InvalidResult {
				// total is stored as its own field; nothing here derives it from the twelve
				// monthly values.
				ExchangeVariable var = fields[nInitialField + 16];
				writeFieldValueObj(var, value);
				updateField(var);
			}
		}
	}
}
