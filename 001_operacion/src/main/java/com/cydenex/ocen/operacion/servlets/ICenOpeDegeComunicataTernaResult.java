/*
 * Models a result that returns a list of Dege records with the same three Long variables as the
 * request's Dege. The top-level structure adds or removes Dege instances through its single child
 * definition, and each change is followed by updateComplexStructure. Each Dege is filled through
 * setters that write a value and then call updateSimpleStructure on the same definition. addDege
 * takes a Dege built by the caller with its public constructor, which also installs its arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeDegeComunicataTernaResult extends Result, IValidable {

	public void addDege(Dege dege) throws InvalidResult;
	public void removeDege(int index) throws InvalidResult;

	public static class __CenOpeDegeComunicataTerna__ extends ExchangeStructure3 {

		private int nInitialComplexDefinition;

		protected __CenOpeDegeComunicataTerna__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] aExchangeStructure;

			aExchangeStructure = new ExchangeStructure[] {
				new Dege()
			};
			nInitialComplexDefinition = appendComplexDefinitions(aExchangeStructure);
		}
		public __CenOpeDegeComunicataTerna__() {
			this("CenOpeDegeComunicataTerna", false, false);
			writeArranger( new StructureArrangerNudeImpl2(this) );
		}

		/**
		 * Adds the instance to the child definition, then reports the changed definition through
		 * updateComplexStructure; removeDege follows the same two steps.
		 */
		public void addDege(Dege dege) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(dege);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		/**
		 * index is the position among the instances held so far, counting from 0.
		 */
		public void removeDege(int index) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(index);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
	}

	public static class Dege extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;

		protected Dege(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			ExchangeVariable[] aExchangeVariable;

			// Same names and order as the request's Dege, so offsets 0 to 2 refer to the same
			// variables in both classes.
			aExchangeVariable = new ExchangeVariable[] {
				new ExchangeVariable_Long("id_dege_descargo", "primary key del registro en tabla de bd", true),
				new ExchangeVariable_Long("optimist_lock", "optimist_lock del registro en bd", true),
				new ExchangeVariable_Long("valor", "1 o 0", true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(aExchangeVariable);
		}
		public Dege() {
			this("Dege", true, false);
			writeArranger( new StructureArrangerNudeImpl2(this) );
		}

		/**
		 * Takes a boxed Long and writes it without conversion, so the parameter type allows null;
		 * as in the other two setters, the write is followed by an update on the same definition.
		 */
		public void setIdDegeDescargo(Long id_dege_descargo) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], id_dege_descargo);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}

		public void setOptimistLock(Long optimist_lock) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], optimist_lock);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		}

		public void setValor(Long valor) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], valor);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
		}

	}

}
