/*
 * Defines the input of the group parameter-value insert: the interface declares a getter and an
 * exists check for a timestamp, an element id and a type code, and the nested structure implements
 * them over three field definitions registered in its constructor. Each getter reads its field at
 * the base index returned on registration plus its position in the definition array. The date
 * getter also needs the instance's Session, which writeSession can replace, so the Session must be
 * set before the date is read.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

public interface ICenOpeCeiParValGruInsertRequest extends isf.servlets.Request, isf.servlets.IValidable {
	public java.util.Date getFecGenPerTs()
		throws isf.servlets.InvalidRequest;
	public boolean existsFecGenPerTs();
	
	public java.lang.Long getIdSecuencialElementos()
		throws isf.servlets.InvalidRequest;
	public boolean existsIdSecuencialElementos();
	
	public java.lang.String getCodTipGru()
		throws isf.servlets.InvalidRequest;
	public boolean existsCodTipGru();
	
	static class __CenOpeCeiParValGruInsert__ extends isf.servlets.ExchangeStructure3 {
		private int nInitialSimpleDefinition;
		
		protected __CenOpeCeiParValGruInsert__ (java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			
			isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] {
				new isf.servlets.ExchangeVariable_DateTime ( "fec_gen_per_ts","Fecha en que se desean generar los perídos de cálculo", true),
				new isf.servlets.ExchangeVariable_Long ( "id_secuencial_elementos","Campo id_secuencial_elementos. Se corresponderá con un elemento con nivel igual o superior a GRUPO", true),
				new isf.servlets.ExchangeVariable_String ( "cod_tip_gru", "")
			};
			// appendSimpleDefinitions returns the index where these three entries start, and the
			// getters add 0, 1 and 2 to it, so reordering the array above changes which field each
			// getter reads.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		
		public __CenOpeCeiParValGruInsert__ () {
			this ( "CenOpeCeiParValGruInsert", false, false );
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * One Session held per instance; writeSession replaces it only for this instance.
		 */
		isf.servlets.Session SESSION = new isf.servlets.Session(){
			@Override
			protected isf.servlets.Session initialValue() {
				return new isf.servlets.Session();
			}
		};
		/**
		 * Replaces the Session used by readSession and by getFecGenPerTs, so the Session must be
		 * set before the date is read if the result depends on the request's user.
		 */
		void writeSession(isf.servlets.Session session){
			SESSION = session;
		}
		isf.servlets.Session readSession(){
			return SESSION;
		}
		
		
		// The received date is converted to the server time zone of the session user
		public java.util.Date getFecGenPerTs()
			throws isf.servlets.InvalidRequest {
			// Both the raw Date and the id of SESSION's user feed the conversion, so the result
			// depends on whichever Session is held when this runs.
			return CenBdiTimeZoneHelper.getInstance()
				.convertToServerDate((java.util.Date)readFieldValue (
					simpleDefinitions[nInitialSimpleDefinition+0], false),
					SESSION.getUser().getId());
		}
		
		public boolean existsFecGenPerTs() {
			// Returns false both when the value is null and when reading it throws InvalidRequest,
			// so a caller can't tell a missing date from an invalid one.
			try {
				return getFecGenPerTs()!=null;
			}
			catch(isf.servlets.InvalidRequest ex) {
				return false;
			}
		}
		
		
		public java.lang.Long getIdSecuencialElementos()
			throws isf.servlets.InvalidRequest {
			return (java.lang.Long)readFieldValue (
				simpleDefinitions[nInitialSimpleDefinition+1], false);
		}
		
		/**
		 * Same rule as existsFecGenPerTs: false for null and for an InvalidRequest alike.
		 */
		public boolean existsIdSecuencialElementos() {
			try {
				return getIdSecuencialElementos()!=null;
			}
			catch(isf.servlets.InvalidRequest ex) {
				return false;
			}
		}
		
		
		public java.lang.String getCodTipGru()
			throws isf.servlets.InvalidRequest {
			return (java.lang.String)readFieldValue (
				simpleDefinitions[nInitialSimpleDefinition+2], false);
		}
		
		/**
		 * Same rule as the other exists checks: false for null and for an InvalidRequest alike.
		 */
		public boolean existsCodTipGru() {
			try {
				return getCodTipGru()!=null;
			}
			catch(isf.servlets.InvalidRequest ex) {
				return false;
			}
		}
	}
}
