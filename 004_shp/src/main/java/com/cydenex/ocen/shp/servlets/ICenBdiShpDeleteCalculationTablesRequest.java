/*
 * Models a request that lists calculation tables to delete as a repeatable Row structure under one
 * top-level structure. Each Row carries four Long values identifying the tank, the gauge, the
 * table type and the optimist lock, and callers walk them with getRowCount and getRow.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;

public interface ICenBdiShpDeleteCalculationTablesRequest extends isf.servlets.Request, isf.servlets.IValidable {
	int getRowCount() throws isf.servlets.InvalidRequest;
	Row getRow(int i) throws isf.servlets.InvalidRequest;

	class __CenBdiShpDeleteCalculationTables__ extends isf.servlets.ExchangeStructure {
		/**
		 * Offset of the Row definition; Row is the only child, so it sits at +0.
		 */
		private int nInitialComplexDefinition;

		protected __CenBdiShpDeleteCalculationTables__ (String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new Row()
			};

			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenBdiShpDeleteCalculationTables__ () {
			this("CenBdiShpDeleteCalculationTables", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		public int getRowCount() throws isf.servlets.InvalidRequest {
			// Returns how many Row instances were read; callers loop i from 0 to this count minus
			// one for getRow.
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}

		public Row getRow(int i) throws isf.servlets.InvalidRequest {
			return (Row) readFinalStructureForRead(nInitialComplexDefinition+0)
				.readInstance(i);
		}
	}

	class Row extends isf.servlets.ExchangeStructure {
		private int nInitialSimpleDefinition;

		protected Row (String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);

			// Array position sets each getter's index: id_tanque +0, id_medidor +1, type_table +2,
			// optimist_lock +3.
			isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] {
				new isf.servlets.ExchangeVariable_Long("id_tanque", "Dependiendo del tipo de tabla sera el identificador del tanque"),
				new isf.servlets.ExchangeVariable_Long("id_medidor", "Dependiendo del tipo de tabla sera el identificador del medidor"),
				new isf.servlets.ExchangeVariable_Long("type_table", ""),
				new isf.servlets.ExchangeVariable_Long("optimist_lock", "optimist lock de la tabla")
			};

			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public Row () {
			// Row is created with the repeatable and mandatory flags both true.
			this("Row", true, true);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		public java.lang.Long getIdTanque() throws isf.servlets.InvalidRequest {
			// Per its description, what this id refers to depends on the table type, so read
			// getTypeTable alongside it.
			return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
		}

		public java.lang.Long getIdMedidor() throws isf.servlets.InvalidRequest {
			return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
		}

		public java.lang.Long getTypeTable() throws isf.servlets.InvalidRequest {
			return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
		}

		public java.lang.Long getOptimistLock() throws isf.servlets.InvalidRequest {
			return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
		}
	}
}
