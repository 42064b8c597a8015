/*
 * Defines the input of the group parameter-value update: two Long getters return the configuration
 * id and the element id. The nested structure registers both fields in its constructor, and each
 * getter reads one at the base index plus its position in the array. There are no exists checks
 * here, so a caller gets either the value or an InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeCeiParValGruUpdateRequest extends isf.servlets.Request, isf.servlets.IValidable {
	
	public java.lang.Long getIdCon()
		throws isf.servlets.InvalidRequest;
	
	public java.lang.Long getIdSecuencialElementos()
		throws isf.servlets.InvalidRequest;
	
	static class __CenOpeCeiParValGruUpdate__ extends isf.servlets.ExchangeStructure {
		private int nInitialSimpleDefinition;
		
		protected __CenOpeCeiParValGruUpdate__ (java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			
			isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] {
				new isf.servlets.ExchangeVariable_Long ( "id_con","Configuración que se desea actualizar", true),
				new isf.servlets.ExchangeVariable_Long ( "id_secuencial_elementos","Campo id_secuencial_elementos. Se corresponderá con un elemento de tipo GRUPO", true)
			};
			// getIdCon adds 0 and getIdSecuencialElementos adds 1 to this index, which matches the
			// order of the array above.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		
		public __CenOpeCeiParValGruUpdate__ () {
			this ( "CenOpeCeiParValGruUpdate", false, false );
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
		
		
		public java.lang.Long getIdCon()
			throws isf.servlets.InvalidRequest {
			return (java.lang.Long)readFieldValue (
				simpleDefinitions[nInitialSimpleDefinition+0], false);
		}
		
		public java.lang.Long getIdSecuencialElementos()
			throws isf.servlets.InvalidRequest {
			return (java.lang.Long)readFieldValue (
				simpleDefinitions[nInitialSimpleDefinition+1], false);
		}
		
	}
	
}
