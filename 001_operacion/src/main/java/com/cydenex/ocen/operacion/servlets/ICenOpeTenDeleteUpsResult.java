/*
 * Builds a result with one ups block carrying two long fields, id_ups and result. A caller sets
 * both through the Ups setters and attaches the block with setUps; each write is followed by the
 * matching update on the same definition. This Ups is a separate type from the one nested in the
 * request's Global, with its own field list.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeTenDeleteUpsResult extends Result,IValidable {
	public void setUps(Ups object) throws InvalidResult;
	static class __CenOpeTenDeleteUps__ extends ExchangeStructure {
		private int nInitialComplexDefinition;
		protected __CenOpeTenDeleteUps__(String strName,boolean bRepeatable, boolean bMandatory){
			super(strName,bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions={new Ups()};
			nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpeTenDeleteUps__(){
			this("CenOpeTenDeleteUps",false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		public void setUps(Ups object) throws InvalidResult {
			// Stores the object as the single instance of the ups definition before updating that
			// definition.
			readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(object);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}


	}
	static class Ups extends ExchangeStructure {
		private int nInitialSimpleDefinition;
		protected Ups(String strName,boolean bRepeatable, boolean bMandatory){
			super(strName,bMandatory, bRepeatable);
			// Both fields pass true; setIdUps writes offset 0 and setResult offset 1, so
			// reordering here swaps what each setter fills.
			ExchangeVariable[] simpleDefinitions={
				new ExchangeVariable_Long("id_ups", "",true),
				new ExchangeVariable_Long("result", "",true)};
			nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
		}
		public Ups(){
			this("ups",false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		public void setIdUps(long object) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new Long(object));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
		
		public void setResult(long object) throws InvalidResult {
			// Takes a long, not a boolean as the result field of SuIn does, and boxes it before
			// writing.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],new Long(object));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		}
		

	}
}
