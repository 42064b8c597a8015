/*
 * Carries a list of calculation-table rows inside a wrapper. The outer structure registers one
 * StandardTables definition and returns its first instance. StandardTables registers one CalcTable
 * definition and exposes a count plus indexed access to its instances, and each CalcTable
 * registers six simple fields that are read by offset. Callers call getStandardTables(), loop from
 * 0 to getCalcTableCount() - 1 calling getCalcTable(i), and then read each row's fields.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenShpConfigCalcTablesRequest extends Request, IValidable {
	public StandardTables getStandardTables ()throws InvalidRequest;

	public static class __CenShpConfigCalcTables__ extends ExchangeStructure {
		private int nInitialComplexDefinition;

		protected __CenShpConfigCalcTables__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] aComplexes = {
			 	new StandardTables()
			};
			nInitialComplexDefinition=appendComplexDefinitions(aComplexes);
		}

		public __CenShpConfigCalcTables__() {
			this("CenShpConfigCalcTables",false,false);
			writeArranger(new  StructureArrangerNudeImpl(this));
		}

		public ICenShpConfigCalcTablesRequest.StandardTables getStandardTables()throws InvalidRequest {
			// Only instance 0 of the StandardTables definition is read, so the request is handled
			// as a single wrapper.
			return (ICenShpConfigCalcTablesRequest.StandardTables)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

	}

	public static class StandardTables extends ExchangeStructure {
		/**
		 * Start index of the single CalcTable complex definition; both the count and the indexed
		 * getter add 0 to it.
		 */
		private int nInitialComplexDefinition;

		protected StandardTables(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] aComplexes = {
			 	new CalcTable()
			};
			nInitialComplexDefinition=appendComplexDefinitions(aComplexes);
		}

		public StandardTables() {
			this("StandardTables",false,false);
			writeArranger(new  StructureArrangerNudeImpl(this));
		}

		public int getCalcTableCount()throws InvalidRequest {
			// Counts the instances held by the CalcTable definition; a valid index for
			// getCalcTable runs from 0 to this count minus one, for example 0, 1 and 2 when three
			// rows arrived.
			return this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public ICenShpConfigCalcTablesRequest.StandardTables.CalcTable getCalcTable(int nIndex)throws InvalidRequest {
			return (ICenShpConfigCalcTablesRequest.StandardTables.CalcTable)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
		}

		public static class CalcTable extends ExchangeStructure {
			private int nInitialSimpleDefinition;

			protected CalcTable(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				// Offsets used by the getters: 0 Standard_Id, 1 Table_Id, 2 Standard, 3 Method, 4
				// Active, 5 Optimist_Lock; Active is a Long code, not a boolean.
				ExchangeVariable[] aSimples = {
				 	new ExchangeVariable_Long("Standard_Id","Standard Id")
				,	new ExchangeVariable_Long("Table_Id","Table Id")
				,	new ExchangeVariable_String("Standard","Standard description")
				,	new ExchangeVariable_String("Method","QS Method to get data table")
				,	new ExchangeVariable_Long("Active","State Code")
				,	new ExchangeVariable_Long("Optimist_Lock","Optimist Lock")
				};
				nInitialSimpleDefinition=appendSimpleDefinitions(aSimples);
			}

			public CalcTable() {
				// Passes true for both flag parameters, unlike the other structures here, which
				// pass false; this is the element that StandardTables reads by count and index.
				this("CalcTable",true,true);
				writeArranger(new  StructureArrangerNudeImpl(this));
			}

			public java.lang.Long getStandardId()throws InvalidRequest {
				return (java.lang.Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			public java.lang.Long getTableId()throws InvalidRequest {
				return (java.lang.Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}

			public java.lang.String getStandard()throws InvalidRequest {
				return (java.lang.String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}

			public java.lang.String getMethod()throws InvalidRequest {
				return (java.lang.String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
			}

			public java.lang.Long getActive()throws InvalidRequest {
				return (java.lang.Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
			}

			public java.lang.Long getOptimistLock()throws InvalidRequest {
				return (java.lang.Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
			}

		}
	}
}
