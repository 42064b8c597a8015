/*
 * Models the incoming request for computing values of a UP as one flat structure of seven simple
 * fields: a code, a disposition id, the start and end of a span, a module type code and two
 * doubles. Getters read each field at a fixed offset from the start index stored at construction.
 * Each exists method reports false on null or on an InvalidRequest. The two span dates are
 * converted with the user of this instance's session, so writeSession should run before either
 * date is read; otherwise the default Session created with the field is used.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeProcaCalculationUPvaluesRequest extends Request, IValidable {

	String getCodUp() throws InvalidRequest;
    boolean existsCodUp();
    
    Long getIdSecDisposition() throws InvalidRequest;
    boolean existsIdSecDisposition();
    
    Date getFechaIniTramo() throws InvalidRequest;
    boolean existsFechaIniTramo();
    
    Date getFechaFinTramo() throws InvalidRequest;
    boolean existsFechaFinTramo();

    String getCodTipoModulo() throws InvalidRequest;
    boolean existsCodTipoModulo();
    
    Double getNumGvr1() throws InvalidRequest;
    boolean existsNumGvr1();

    Double getNumGvr2() throws InvalidRequest;
    boolean existsNumGvr2();

	public static class __CenOpeProcaCalculationUPvalues__ extends
			ExchangeStructure3 {

		/**
		 * Start index for the seven simple definitions; getters add offsets 0 to 6.
		 */
		private int nInitialSimpleDefinition;

		/**
		 * This field is held per instance. Both date getters take the user id from the session
		 * writeSession stored in this instance.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};

		protected __CenOpeProcaCalculationUPvalues__(String strName,
				boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// Array order fixes the getter offsets: cod_up is 0, id_sec_disposition 1, the two
			// dates 2 and 3, cod_tipo_modulo 4 and the doubles 5 and 6. The first four pass true
			// as a third argument, the last three do not.
			ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_String("cod_up",
							"Codigo de la UP", true),
					new ExchangeVariable_Long("id_sec_disposition",
							"id del aseto ESIM escogido", true),
							new ExchangeVariable_DateTime("fecha_ini_tramo",
									"Fecha de inicio del tramo", true),
							new ExchangeVariable_DateTime("fecha_fin_tramo",
									"Fecha de fin del tramo", true),		
									new ExchangeVariable_String("cod_tipo_modulo",
											"tipo del modulo"),	
											new ExchangeVariable_Double("num_gvr1",
													"gvr1 del modulo"),
													new ExchangeVariable_Double("num_gvr2",
															"gvr2 del modulo"),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeProcaCalculationUPvalues__() {
			this("CenOpeProcaCalculationUPvalues", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * A plain assignment, so a later call replaces the session for this instance without
		 * affecting other instances or threads.
		 */
		void writeSession(Session session) {
			SESSION = session;
		}

		Session readSession() {
			return SESSION;
		}


		public String getCodUp() throws InvalidRequest {
			return ((String) (readFieldValue(
					simpleDefinitions[nInitialSimpleDefinition + 0], false)));
		}

		public boolean existsCodUp() {
			try {
				return getCodUp() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		public Long getIdSecDisposition() throws InvalidRequest {
			return ((Long) (readFieldValue(
					simpleDefinitions[nInitialSimpleDefinition + 1], false)));
		}

		public boolean existsIdSecDisposition() {
			try {
				return getIdSecDisposition() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		/**
		 * Reads offset 2 and converts it with this instance's user id; the session's user is read
		 * even when the stored date is null.
		 */
		public Date getFechaIniTramo() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
			(java.util.Date) readFieldValue(simpleDefinitions
			[nInitialSimpleDefinition + 2], false), SESSION
			.getUser().getId());
		}

		/**
		 * Calls getFechaIniTramo, so this check also depends on the stored session, and only
		 * InvalidRequest becomes false.
		 */
		public boolean existsFechaIniTramo() {
			try {
				return getFechaIniTramo() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		/**
		 * Same conversion as getFechaIniTramo, applied to offset 3.
		 */
		public Date getFechaFinTramo() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
			(java.util.Date) readFieldValue(simpleDefinitions
			[nInitialSimpleDefinition + 3], false), SESSION
			.getUser().getId());
		}

		public boolean existsFechaFinTramo() {
			try {
				return getFechaFinTramo() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		public String getCodTipoModulo() throws InvalidRequest {
			return ((String) (readFieldValue(
					simpleDefinitions[nInitialSimpleDefinition + 4], false)));
		}

		public boolean existsCodTipoModulo() {
			try {
				return getCodTipoModulo() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		/**
		 * The doubles at offsets 5 and 6 are returned as read, with no conversion.
		 */
		public Double getNumGvr1() throws InvalidRequest {
			return ((Double) (readFieldValue(
					simpleDefinitions[nInitialSimpleDefinition + 5], false)));
		}

		public boolean existsNumGvr1() {
			try {
				return getNumGvr1() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		public Double getNumGvr2() throws InvalidRequest {
			return ((Double) (readFieldValue(
					simpleDefinitions[nInitialSimpleDefinition + 6], false)));
		}

		public boolean existsNumGvr2() {
			try {
				return getNumGvr2() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
	}
}
