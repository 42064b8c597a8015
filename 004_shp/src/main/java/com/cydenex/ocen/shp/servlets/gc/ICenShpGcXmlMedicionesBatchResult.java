/*
 * Defines the result contract for a batch that hands back XML, plus a nested exchange structure
 * that implements its one setter. At construction the structure registers a single string field,
 * XmlReturned, and keeps the offset where that field landed. setXmlReturned writes the value at
 * that offset and then calls updateSimpleStructure on the same field.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenShpGcXmlMedicionesBatchResult extends Result,IValidable {
	public void setXmlReturned(String XmlReturned)throws InvalidResult;

	class __CenShpGcXmlMedicionesBatch__ extends ExchangeStructure {
		private int nInitialSimpleDefinition;

		protected __CenShpGcXmlMedicionesBatch__(String strName,boolean bRepeatable,boolean bMandatory){
			super(strName,bMandatory,bRepeatable);
			ExchangeVariable[] simpleDefinitions={
				new ExchangeVariable_String("XmlReturned", "XML",true)
			};
			// appendSimpleDefinitions returns the base position of the fields it appended. Each
			// setter adds its field's position in the array above to that base, here 0.
			nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenShpGcXmlMedicionesBatch__() {
			this("CenShpGcXmlMedicionesBatch",false,false);
			// Only the no-argument constructor installs an arranger. Code that calls the protected
			// constructor gets none from it.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setXmlReturned(String XmlReturned)throws InvalidResult{   
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],XmlReturned);
		// The write comes first and the update second, and both target the same entry at offset 0.
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
	}
}
