/*
 * Describes an evaluate request holding an id_gra_fam_con, a start timestamp fec_ini_val_ts and a
 * num_puntos_var count, each with a getter and an exists check. It builds on ExchangeStructure3
 * with StructureArrangerNudeImpl2 and keeps a Session of its own. The date getter converts the
 * stored value using the id of the session's user, so whatever session writeSession last set
 * decides that conversion.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeCeiGraCurGruEvaluateRequest extends Request, IValidable  {
	public Long getIdGraFamCon() throws InvalidRequest;
	public boolean existsIdGraFamCon();
	public Date getFecIniValTs() throws InvalidRequest;
	public boolean existsFecIniValTs();
	public Integer getNumPuntosVar() throws InvalidRequest;
	public boolean existsNumPuntosVar();
	public static class __CenOpeCeiGraCurGruEvaluate__ extends isf.servlets.ExchangeStructure3 {
		private int nInitialSimpleDefinition;
		/**
		 * Each instance of this class holds its own session.
		 * writeSession replaces it for this instance only.
		 */
		Session SESSION = new Session(){
			protected Session initialValue() {
	    		return new Session();
	    	}
	    };

		protected __CenOpeCeiGraCurGruEvaluate__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// Offsets are id_gra_fam_con at +0, fec_ini_val_ts at +1 and num_puntos_var at +2, and
			// the getters' casts depend on each entry's type at that position.
			isf.servlets.ExchangeVariable[] simpleDefinitions= {
				new ExchangeVariable_Long("id_gra_fam_con", "", true),
				new ExchangeVariable_DateTime("fec_ini_val_ts", "", true),
				new ExchangeVariable_Int("num_puntos_var", "a evaluar", true),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

		}

		public __CenOpeCeiGraCurGruEvaluate__() {
			this("CenOpeCeiGraCurGruEvaluate", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		void writeSession(Session ses) {
			SESSION = ses;
		}

		Session readSession() {
			return SESSION;
		}

		public Long getIdGraFamCon() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		/**
		 * A null value and an InvalidRequest both give false, so true means the field was read and
		 * is non-null.
		 */
		public boolean existsIdGraFamCon() {
			try {
				return getIdGraFamCon() != null;
			}
			catch (InvalidRequest e) {
				return false;
			}
		}

		public Date getFecIniValTs() throws InvalidRequest {
			// The stored Date is not returned as is; it goes through CenBdiTimeZoneHelper with the
			// current session user's id, and the converted Date is what the caller gets.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false), SESSION.getUser().getId());
		}

		/**
		 * Only InvalidRequest is caught, so a failure in the session lookup or the time zone
		 * conversion still reaches the caller.
		 */
		public boolean existsFecIniValTs() {
			try {
				return getFecIniValTs() != null;
			}
			catch (InvalidRequest e) {
				return false;
			}
		}

		public Integer getNumPuntosVar() throws InvalidRequest {
			return (Integer)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}

		/**
		 * Same rule as the other exists checks: false for a missing count or a failed read.
		 */
		public boolean existsNumPuntosVar() {
			try {
				return getNumPuntosVar() != null;
			}
			catch (InvalidRequest e) {
				return false;
			}
		}

	}

}
