/*
 * Builds a result holding one SuIn block with the fields result, id_suin_incidencias and
 * cod_suin_usu under a root structure. A caller fills a SuIn through its setters and places it
 * under the root with setSuIn. Every setter writes a value and then calls the matching update
 * method on the same definition, which it finds at a fixed offset from the index the constructor
 * recorded.
 */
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

public interface ICenOpeSuInNewOutResult extends Result,IValidable {
	public void setSuIn(SuIn object) throws InvalidResult;
	static class __CenOpeSuInNewOut__ extends ExchangeStructure {
		private int nInitialComplexDefinition;
		protected __CenOpeSuInNewOut__(String strName,boolean bRepeatable, boolean bMandatory){
			super(strName,bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions={new SuIn()};
			nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpeSuInNewOut__(){
			this("CenOpeSuInNewOut",false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		public void setSuIn(SuIn object) throws InvalidResult {
			// Writes the object as the only instance of the SuIn definition, then updates that
			// same definition; both steps must use the same offset.
			readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(object);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}


	}
	static class SuIn extends ExchangeStructure {
		private int nInitialSimpleDefinition;
		protected SuIn(String strName,boolean bRepeatable, boolean bMandatory){
			super(strName,bMandatory, bRepeatable);
			// The setters use offsets 0, 1 and 2 in this order, so reordering the array changes
			// which field each setter fills; all three pass true.
			ExchangeVariable[] simpleDefinitions={
				new ExchangeVariable_Boolean("result", "",true),
				new ExchangeVariable_Long("id_suin_incidencias", "",true),
				new ExchangeVariable_String("cod_suin_usu", "",true)};
			nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
		}
		public SuIn(){
			this("SuIn",false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		public void setResult(boolean object) throws InvalidResult {
			// The primitive is boxed before the write, and the update on the same definition
			// follows it, as in every setter here.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new Boolean(object));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
		
		public void setIdSuinIncidencias(long object) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],new Long(object));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		}
		
		public void setCodSuinUsu(String object) throws InvalidResult {
			// The String is passed as given, so a null argument reaches writeFieldValueObj
			// unchanged.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],object);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
		}
		

	}
}
