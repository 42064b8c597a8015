/*
 * Reads an incoming request that holds a list of measure entries and two scalar fields, through
 * typed getters over exchange structures built in constructors. The root appends cod_utilizacion
 * and fec_hor_ini_ts as scalar definitions and MeasureList as a child list, and each MeasureList
 * wraps one Measure carrying cod_nodo_asociado. Each getter has an exists companion that turns an
 * InvalidRequest into false. The date getter also depends on a per-instance Session, which must be
 * written before the date is read.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeSeGeGetMeasureRequest extends isf.servlets.Request, isf.servlets.IValidable {
	 int getMeasureListCount() throws isf.servlets.InvalidRequest;
	 MeasureList getMeasureList(int index) throws isf.servlets.InvalidRequest;
	 boolean existsMeasureList();
	 java.lang.String getCodUtilizacion() throws isf.servlets.InvalidRequest;
	 boolean existsCodUtilizacion();
	 java.util.Date getFecHorIniTs() throws isf.servlets.InvalidRequest;
	 boolean existsFecHorIniTs();


/*
************************************************************************

  ----------------------- Request Base Implementation -----------------------

************************************************************************
*/
/*
************************************************************************

	Definition of Structure:  CenOpeSeGeGetMeasure
	measureList[0|N]
	cod_utilizacion: String by default
	fec_hor_ini_ts: DateTime by default

************************************************************************
*/
	static class __CenOpeSeGeGetMeasure__ extends isf.servlets.ExchangeStructure3 {

		/**
		 * Base for the scalar definitions: cod_utilizacion at +0 and fec_hor_ini_ts at +1.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Base for the single child list, MeasureList at +0.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeSeGeGetMeasure__(String strName, boolean bRepeatable, boolean bMandatory) {

			// ExchangeStructure3 receives the two flags in this constructor's own parameter order.
			super(strName, bRepeatable, bMandatory);

			// The array order fixes the offsets that getCodUtilizacion and getFecHorIniTs use.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{

				new isf.servlets.ExchangeVariable_String("cod_utilizacion","", true),
				new isf.servlets.ExchangeVariable_DateTime("fec_hor_ini_ts","", true)

			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);


			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{

				new MeasureList()

			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeSeGeGetMeasure__() {
			this("CenOpeSeGeGetMeasure", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		/**
		 * SESSION is held per instance, so writeSession replaces the session this instance reads.
		 * getFecHorIniTs takes the user id from it, so a session with a user must be written
		 * before that call.
		 */
		Session SESSION = new Session() {
			// The field holds an anonymous Session subclass whose initialValue returns a new plain
			// Session; writeSession replaces the whole object, subclass included.
			protected  Session initialValue() {
				return new Session();
			}};
		void writeSession(Session session) {
			SESSION = session;
		}
		Session readSession() {
			return SESSION;
		}
	 public int getMeasureListCount() throws isf.servlets.InvalidRequest {
		return readFinalStructureForRead(nInitialComplexDefinition+ 0).readInstanceCount();
	 }

	 public MeasureList getMeasureList(int index) throws isf.servlets.InvalidRequest {
		return (MeasureList) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
	 }

	/**
	 * Returns false both for an empty list and when the count cannot be read.
	 */
	public boolean existsMeasureList() {
		try {
			return getMeasureListCount() > 0;
		} catch (isf.servlets.InvalidRequest ex) {
			return false;
		}

	}

	 /**
	  * Read with false and returned as read, with no conversion.
	  */
	 public java.lang.String getCodUtilizacion() throws isf.servlets.InvalidRequest {
		return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
	 }
	/**
	 * The result is true only when the value read is non-null.
	 */
	public boolean existsCodUtilizacion() {
		try {
			return getCodUtilizacion() != null;
		} catch (isf.servlets.InvalidRequest ex) {
			return false;
		}

	}

	 /**
	  * Passes the raw value through CenBdiTimeZoneHelper with the current session user's id, so
	  * the result depends on the session written to this instance. existsFecHorIniTs runs this same
	  * conversion and has the same precondition.
	  */
	 public java.util.Date getFecHorIniTs() throws isf.servlets.InvalidRequest {
		return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false), SESSION.getUser().getId());
	 }
	/**
	 * Only InvalidRequest is caught, so any other exception from the session lookup or the
	 * time-zone conversion still propagates to the caller.
	 */
	public boolean existsFecHorIniTs() {
		try {
			return getFecHorIniTs() != null;
		} catch (isf.servlets.InvalidRequest ex) {
			return false;
		}

	}
	}



/*
************************************************************************

	Definition of Structure:  measureList
	measure: Measure

************************************************************************
*/
	static class MeasureList extends isf.servlets.ExchangeStructure3 {

		/**
		 * Base for the single child, Measure at +0.
		 */
		private int nInitialComplexDefinition;

		protected MeasureList(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{

				new Measure()

			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public MeasureList() {
			// Registered as measureList, with true passed for bRepeatable and false for
			// bMandatory.
			this("measureList", true, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Measure is a single child, so the instance at index 0 is returned.
		 */
		public Measure getMeasure() throws isf.servlets.InvalidRequest {
			return (Measure) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		public boolean existsMeasure() {
			try {
				return getMeasure() != null;
			} catch (isf.servlets.InvalidRequest ex) {
				return false;
			}

		}


/*
************************************************************************

	Definition of Structure:  measure
	cod_nodo_asociado: String by default

************************************************************************
*/
		public static class Measure extends isf.servlets.ExchangeStructure3 {

			/**
			 * Base for the one field, cod_nodo_asociado at +0.
			 */
			private int nInitialField;

			protected Measure(String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName, bRepeatable, bMandatory);

				ExchangeVariable[] fields = new ExchangeVariable[]{

					new isf.servlets.ExchangeVariable_String("cod_nodo_asociado","", true)

				};
				nInitialField = appendFields(fields);
			}

			public Measure() {
				// Registered as measure, with both flags false.
				this("measure", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			 public java.lang.String getCodNodoAsociado() throws isf.servlets.InvalidRequest {
				return (java.lang.String) readFieldValue(fields[nInitialField + 0],false);
			 }
			public boolean existsCodNodoAsociado() {
				try {
					return getCodNodoAsociado() != null;
				} catch (isf.servlets.InvalidRequest ex) {
					return false;
				}

			}

		}
	}
}
