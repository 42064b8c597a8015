/*
 * Holds the update's output as a single String field named after the operation, and set writes the
 * caller's value into that field.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeCeiParValGruUpdateResult extends isf.servlets.Result, isf.servlets.IValidable {
	
	public void set(java.lang.String value ) throws isf.servlets.InvalidResult;
	
	static class __CenOpeCeiParValGruUpdate__ extends isf.servlets.ExchangeStructure {
		
		protected __CenOpeCeiParValGruUpdate__ (java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			
			// innerField is assigned directly instead of going through appendSimpleDefinitions, so
			// there is no base index and set addresses this field itself.
			innerField = new isf.servlets.ExchangeVariable_String (
				"CenOpeCeiParValGruUpdate", "");
		}
		
		public __CenOpeCeiParValGruUpdate__ () {
			this ( "CenOpeCeiParValGruUpdate", false, false );
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
		
		public void set(java.lang.String value ) throws isf.servlets.InvalidResult {
			writeFieldValueObj ( innerField, value );
		}
	}
	
	
}
