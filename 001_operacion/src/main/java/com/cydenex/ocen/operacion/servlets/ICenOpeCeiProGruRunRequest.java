/*
 * Defines the input of the group process run: an element id, a group event id, a parameter id, and
 * the data_ready flag and key used in unattended mode. The nested structure registers five
 * definitions in its constructor, and each getter reads one at the base index plus its position.
 * Going by the field descriptions, data_ready true asks for the state of the request and false
 * launches the process again, while key carries the value used for the exchange between client and
 * server.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeCeiProGruRunRequest extends isf.servlets.Request, isf.servlets.IValidable {
	
	public java.lang.Long getIdSecuencialElementos()
		throws isf.servlets.InvalidRequest;
	
	public java.lang.Long getIdGruEve()
		throws isf.servlets.InvalidRequest;
	
	public java.lang.Long getIdParTip()
		throws isf.servlets.InvalidRequest;
	
	public java.lang.Boolean getDataReady()
		throws isf.servlets.InvalidRequest;
	
	public java.lang.String getKey()
		throws isf.servlets.InvalidRequest;	
	
	static class __CenOpeCeiProGruRun__ extends isf.servlets.ExchangeStructure {
		private int nInitialSimpleDefinition;
		
		protected __CenOpeCeiProGruRun__ (java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			
			isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] {
				new isf.servlets.ExchangeVariable_Long ( "id_secuencial_elementos", "", true),
				new isf.servlets.ExchangeVariable_Long ( "id_gru_eve", "Campo ID_GRU_EVE de la tabla CENOPE_CEI_GRU_EVE", true),	
				new isf.servlets.ExchangeVariable_Long ( "id_par_tip", "Parámetro que podría necesitarse en una de las fórmulas"),
				new isf.servlets.ExchangeVariable_Boolean ( "data_ready", "Indicador de si se desea consultar el estado de la peticion , true, o lanzar de nuevo el proceso , false, en caso de proceso desatendido"),
				new isf.servlets.ExchangeVariable_String ( "key", "Contiene la clave que se está usando en este servicio para la comunicación cliente servidor en la implementación desatendida")
			};
			// The getters use offsets 0 to 4 in the array's order: id_secuencial_elementos,
			// id_gru_eve, id_par_tip, data_ready, key.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		
		public __CenOpeCeiProGruRun__ () {
			this ( "CenOpeCeiProGruRun", false, false );
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
		
		public java.lang.Long getIdSecuencialElementos()
			throws isf.servlets.InvalidRequest {
			return (java.lang.Long)readFieldValue (
				simpleDefinitions[nInitialSimpleDefinition+0], false);
		}
		
		public java.lang.Long getIdGruEve()
			throws isf.servlets.InvalidRequest {
			return (java.lang.Long)readFieldValue (
				simpleDefinitions[nInitialSimpleDefinition+1], false);
		}
		
		public java.lang.Long getIdParTip()
			throws isf.servlets.InvalidRequest {
			return (java.lang.Long)readFieldValue (
				simpleDefinitions[nInitialSimpleDefinition+2], false);
		}
		
		/**
		 * The Boolean wrapper is returned, so a caller that unboxes it into a boolean needs a
		 * non-null value.
		 */
		public java.lang.Boolean getDataReady()
			throws isf.servlets.InvalidRequest {
			return (java.lang.Boolean)readFieldValue (
				simpleDefinitions[nInitialSimpleDefinition+3], false);
		}
		
		public java.lang.String getKey()
			throws isf.servlets.InvalidRequest {
			return (java.lang.String)readFieldValue (
				simpleDefinitions[nInitialSimpleDefinition+4], false);
		}
		
	}
	
}
