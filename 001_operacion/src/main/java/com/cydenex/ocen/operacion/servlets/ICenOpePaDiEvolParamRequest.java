/*
 * Reads the CenOpePaDiEvolParam request, which carries five simple fields and two repeatable
 * lists, bdm_param codes and ope_med entries. It is built on ExchangeStructure3 and
 * StructureArrangerNudeImpl2. The nested classes register plain fields through appendFields, while
 * the root uses simple and complex definitions. Single-value exists methods call their getter and
 * turn an InvalidRequest into false, and where the getter returns an object they also treat null
 * as absent; list exists methods check for a positive count. The two date getters convert stored
 * values to server time for the user of the per-instance SESSION.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Interfaz de la estructura <code>CenOpePaDiEvolParam</code>.
 */
public interface ICenOpePaDiEvolParamRequest extends Request, IValidable {

	/**
	 * Number of bdm_param entries; getBdmParam accepts indexes from 0 to this count minus one.
	 */
	public int getBdmParamCount() throws InvalidRequest;

	public BdmParam getBdmParam(int i) throws InvalidRequest;

	/**
	 * True only when at least one bdm_param entry can be read.
	 */
	public boolean existsBdmParam();

	public int getOpeMedCount() throws InvalidRequest;

	public OpeMed getOpeMed(int i) throws InvalidRequest;

	public boolean existsOpeMed();

	/**
	 * Returned as a primitive long, so existsCodPeriodo can only check that the read does not
	 * throw.
	 */
	public long getCodPeriodo() throws InvalidRequest;

	public boolean existsCodPeriodo();

	public long getCodUnidad() throws InvalidRequest;

	public boolean existsCodUnidad();

	public String getCodGrupo() throws InvalidRequest;

	public boolean existsCodGrupo();

	/**
	 * Start of the range, already converted to server time for the session user.
	 */
	public Date getFecHorIni() throws InvalidRequest;

	public boolean existsFecHorIni();

	public Date getFecHorFin() throws InvalidRequest;

	public boolean existsFecHorFin();

	public static class __CenOpePaDiEvolParam__ extends ExchangeStructure3 {
		//{{FIELDS_DECLARATIONS
		private int									nInitialSimpleDefinition;
		private int									nInitialComplexDefinition;
		//}}FIELDS_DECLARATIONS

		protected __CenOpePaDiEvolParam__(String nameAlias, boolean repeatable, boolean mandatory) {
			super(nameAlias, repeatable, mandatory);
			//{{SIMPLE_STRUCT
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				  new ExchangeVariable_Long("cod_periodo", "", true)
				, new ExchangeVariable_Long("cod_unidad", "", true)
				, new ExchangeVariable_String("cod_grupo", "", true)
				, new ExchangeVariable_DateTime("fec_hor_ini", "", true)
				, new ExchangeVariable_DateTime("fec_hor_fin", "", true)
			};
			// Getters read offsets 0 to 4 from this index (cod_periodo, cod_unidad, cod_grupo,
			// fec_hor_ini, fec_hor_fin), matching the array order above.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions); 
			//}}SIMPLE_STRUCT
			//{{NESTED_STRUCT
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new BdmParam(), new OpeMed() };
			// BdmParam sits at offset 0 and OpeMed at offset 1 from this index; swapping them in
			// the array would swap what the two list getters return.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			//}}NESTED_STRUCT
		}

		//{{CONSTRUCTORS
		public __CenOpePaDiEvolParam__() {
			this("CenOpePaDiEvolParam", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}
		//}}CONSTRUCTORS

		//{{SESSION
		Session SESSION = new Session(){
			protected Session initialValue() {
				return new Session();
			}
		};

		/**
		 * SESSION is per instance, so this replaces the session seen by this instance only.
		 */
		void writeSession(Session session) {
			// Call this before getFecHorIni, getFecHorFin or their exists checks, because they
			// take the user id from SESSION.
			SESSION = session;
		}

		Session readSession() {
			// Returns either the session created with the instance or the last one passed to
			// writeSession.
			return SESSION;
		}
		//}}SESSION

		//{{GETTERS
		public int getBdmParamCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public BdmParam getBdmParam(int i) throws InvalidRequest {
			return  (BdmParam)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(i);
		}

		public boolean existsBdmParam() {
			try {
				// A failed count read is reported as false rather than thrown.
				return getBdmParamCount() > 0;
			} catch(InvalidRequest e) {
				return false;
			}
		}

		public int getOpeMedCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();
		}

		public OpeMed getOpeMed(int i) throws InvalidRequest {
			return  (OpeMed)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(i);
		}

		public boolean existsOpeMed() {
			try {
				return getOpeMedCount() > 0;
			} catch(InvalidRequest e) {
				return false;
			}
		}

		public long getCodPeriodo() throws InvalidRequest {
			return (((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue());
		}

		public boolean existsCodPeriodo() {
			try {
				// The value is discarded; only whether the read throws InvalidRequest decides the
				// answer.
				getCodPeriodo();
				return true;
			} catch(InvalidRequest e) {
				return false;
			}
		}

		public long getCodUnidad() throws InvalidRequest {
			return (((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue());
		}

		public boolean existsCodUnidad() {
			try {
				getCodUnidad();
				return true;
			} catch(InvalidRequest e) {
				return false;
			}
		}

		public String getCodGrupo() throws InvalidRequest {
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false));
		}

		public boolean existsCodGrupo() {
			try {
				// A null cod_grupo counts as absent, just like a failed read.
				return getCodGrupo() != null;
			} catch(InvalidRequest e) {
				return false;
			}
		}

		public Date getFecHorIni() throws InvalidRequest {
			// Reads the DateTime at offset 3 and passes it, with the session user's id, to
			// CenBdiTimeZoneHelper to get the server-side date.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false)),SESSION.getUser().getId());
		}

		public boolean existsFecHorIni() {
			try {
				// Also runs the time-zone conversion, and catches only InvalidRequest, so other
				// exceptions from the conversion or the session reach the caller.
				return getFecHorIni() != null;
			} catch(InvalidRequest e) {
				return false;
			}
		}

		public Date getFecHorFin() throws InvalidRequest {
			// Same conversion as getFecHorIni, applied to the DateTime at offset 4.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false)),SESSION.getUser().getId());
		}

		public boolean existsFecHorFin() {
			try {
				return getFecHorFin() != null;
			} catch(InvalidRequest e) {
				return false;
			}
		}
		//}}GETTERS
	} // __CenOpePaDiEvolParam__

	public static class BdmParam extends ExchangeStructure3 {
		//{{FIELDS_DECLARATIONS
		private int									nInitialField;
		//}}FIELDS_DECLARATIONS

		protected BdmParam(String nameAlias, boolean repeatable, boolean mandatory) {
			super(nameAlias, repeatable, mandatory);
			//{{SIMPLE_STRUCT
			ExchangeVariable[] fields = new ExchangeVariable[] {
				  new ExchangeVariable_Long("code", "")
			};
			// The nested classes register their values through appendFields and read them from
			// fields, not simpleDefinitions; getCode reads offset 0 from this index.
			nInitialField = appendFields(fields); 
			//}}SIMPLE_STRUCT
		}

		//{{CONSTRUCTORS
		public BdmParam() {
			// Built as repeatable, so a request can carry several bdm_param entries, counted by
			// getBdmParamCount on the root.
			this("bdm_param", true, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}
		//}}CONSTRUCTORS

		//{{GETTERS
		public long getCode() throws InvalidRequest {
			// code is a Long unboxed to long here, unlike the String code of OpeMed.
			return (((Long)readFieldValue(fields[nInitialField + 0], true)).longValue());
		}

		public boolean existsCode() {
			try {
				getCode();
				return true;
			} catch(InvalidRequest e) {
				return false;
			}
		}
		//}}GETTERS
	} // BdmParam

	public static class OpeMed extends ExchangeStructure3 {
		//{{FIELDS_DECLARATIONS
		private int									nInitialField;
		//}}FIELDS_DECLARATIONS

		protected OpeMed(String nameAlias, boolean repeatable, boolean mandatory) {
			super(nameAlias, repeatable, mandatory);
			//{{SIMPLE_STRUCT
			ExchangeVariable[] fields = new ExchangeVariable[] {
				  new ExchangeVariable_String("code", "", true)
				, new ExchangeVariable_String("des_med", "", true)
			};
			// getCode reads offset 0 and getDesMed offset 1 from this index, in the order of the
			// array above.
			nInitialField = appendFields(fields); 
			//}}SIMPLE_STRUCT
		}

		//{{CONSTRUCTORS
		public OpeMed() {
			// Also repeatable; its entries are read through getOpeMedCount and getOpeMed on the
			// root.
			this("ope_med", true, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}
		//}}CONSTRUCTORS

		//{{GETTERS
		public String getCode() throws InvalidRequest {
			return ((String)readFieldValue(fields[nInitialField + 0], false));
		}

		public boolean existsCode() {
			try {
				return getCode() != null;
			} catch(InvalidRequest e) {
				return false;
			}
		}

		public String getDesMed() throws InvalidRequest {
			return ((String)readFieldValue(fields[nInitialField + 1], false));
		}

		/**
		 * A null des_med counts as absent, just like a failed read.
		 */
		public boolean existsDesMed() {
			try {
				return getDesMed() != null;
			} catch(InvalidRequest e) {
				return false;
			}
		}
		//}}GETTERS
	} // OpeMed
}
