/*
 * Carries an entity name plus a list of state rows. The outer structure registers one String
 * simple definition, Entity, and one States complex definition. States registers one St definition
 * that is read by count and index, and each St holds a Long id, a String code and a Long lock
 * value. Callers read getEntity() directly, then call getStates() and getSt(i) for each i below
 * getStCount().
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

public interface ICenShpConfigStatesRequest extends Request, IValidable {
	public States getStates ()throws InvalidRequest;
	public java.lang.String getEntity ()throws InvalidRequest;

	public static class __CenShpConfigStates__ extends ExchangeStructure {
		/**
		 * Two start indexes are kept because the simple getter indexes simpleDefinitions, while
		 * the complex getter passes its index to readFinalStructureForRead.
		 */
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		protected __CenShpConfigStates__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] aSimples = {
			 	new ExchangeVariable_String("Entity","State Entity")
			};
			nInitialSimpleDefinition=appendSimpleDefinitions(aSimples);
			ExchangeStructure[] aComplexes = {
			 	new States()
			};
			nInitialComplexDefinition=appendComplexDefinitions(aComplexes);
		}

		public __CenShpConfigStates__() {
			this("CenShpConfigStates",false,false);
			writeArranger(new  StructureArrangerNudeImpl(this));
		}

		public ICenShpConfigStatesRequest.States getStates()throws InvalidRequest {
			// Returns instance 0 of the States definition; every state row is reached through that
			// one wrapper.
			return (ICenShpConfigStatesRequest.States)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public java.lang.String getEntity()throws InvalidRequest {
			return (java.lang.String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

	}

	public static class States extends ExchangeStructure {
		private int nInitialComplexDefinition;

		protected States(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] aComplexes = {
			 	new St()
			};
			nInitialComplexDefinition=appendComplexDefinitions(aComplexes);
		}

		public States() {
			this("States",false,false);
			writeArranger(new  StructureArrangerNudeImpl(this));
		}

		public int getStCount()throws InvalidRequest {
			// Number of St instances received; with two rows this returns 2, and getSt accepts 0
			// and 1.
			return this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public ICenShpConfigStatesRequest.States.St getSt(int nIndex)throws InvalidRequest {
			return (ICenShpConfigStatesRequest.States.St)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
		}

		public static class St extends ExchangeStructure {
			private int nInitialSimpleDefinition;

			protected St(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				// Offsets for the getters below: 0 State_Id, 1 State_Code, 2 Optimist_Lock.
				ExchangeVariable[] aSimples = {
				 	new ExchangeVariable_Long("State_Id","State Id")
				,	new ExchangeVariable_String("State_Code","State Code")
				,	new ExchangeVariable_Long("Optimist_Lock","Optimist Lock")
				};
				nInitialSimpleDefinition=appendSimpleDefinitions(aSimples);
			}

			public St() {
				// Both flags are true here, matching St's use as the indexed element of States.
				this("St",true,true);
				writeArranger(new  StructureArrangerNudeImpl(this));
			}

			public java.lang.Long getStateId()throws InvalidRequest {
				return (java.lang.Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			public java.lang.String getStateCode()throws InvalidRequest {
				return (java.lang.String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}

			public java.lang.Long getOptimistLock()throws InvalidRequest {
				return (java.lang.Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}

		}
	}
}
