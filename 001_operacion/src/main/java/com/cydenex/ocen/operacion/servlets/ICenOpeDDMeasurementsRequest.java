/*
 * Describes the request that carries demand measurements: the root holds a list whose repeatable
 * measurement entries each give a measure code, a periodicity, a date and a value. These
 * structures use ExchangeStructure3 and StructureArrangerNudeImpl2. Most getters have an existsX
 * partner that turns InvalidRequest into false. The root keeps a per-thread Session in a static
 * InheritableThreadLocal. getFecha reads it to convert the stored date to the server time zone for
 * the session user's id. So writeSession must run on the reading thread, or on a parent thread
 * before that thread was created, before any date is read.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Petición primitiva de la java service CenOpeDDMeasurements.
 */
public interface ICenOpeDDMeasurementsRequest extends Request,
		IValidable {

	public LisMeasurements getLisMeasurements() throws InvalidRequest;
	public boolean existsLisMeasurements();

	/** __CenOpeDDMeasurements__ */
	public static class __CenOpeDDMeasurements__ extends
			ExchangeStructure3 {
		private int nInitialComplexDefinition;

		/** Session written by the current thread; read by readSession and getFecha. */
		private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>() {
			protected Session initialValue() {
				return new Session();
			}
		};

		protected __CenOpeDDMeasurements__(String strName, boolean bRepeteable,
				boolean bMandatory) {
			// Unlike the other request structures in these files, this passes the flags to super
			// in the order it receives them.
			super(strName, bRepeteable, bMandatory);
			ExchangeStructure arrComplex[] = { new LisMeasurements() };
			nInitialComplexDefinition = appendComplexDefinitions(arrComplex);
		}

		public __CenOpeDDMeasurements__() {
			this("CenOpeDDMeasurements", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Package-private, so only code in this package can set the session that getFecha uses on
		 * this thread.
		 */
		void writeSession(Session session) {
			THREAD_SESSION.set(session);
		}

		Session readSession() {
			return THREAD_SESSION.get();
		}

		public LisMeasurements getLisMeasurements() throws InvalidRequest {
			return (LisMeasurements) readFinalStructureForRead(
					nInitialComplexDefinition + 0).readInstance(0);
		}

		public boolean existsLisMeasurements() {
			try {
				// Gives false both when the read yields null and when it raises InvalidRequest.
				return getLisMeasurements() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
	}

	/**
	 * lis_measurements
	 * 
	 * Lista de medidas
	 */
	public static class LisMeasurements extends ExchangeStructure3 {
		private int nInitialComplexDefinition;

		protected LisMeasurements(String strName, boolean bRepeteable,
				boolean bMandatory) {
			super(strName, bRepeteable, bMandatory);
			ExchangeStructure arrComplex[] = { new Measurement() };
			nInitialComplexDefinition = appendComplexDefinitions(arrComplex);
		}

		public LisMeasurements() {
			this("lis_measurements", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public int getMeasurementCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0)
					.readInstanceCount();
		}

		public Measurement getMeasurement(int iInstance)
				throws InvalidRequest {
			return (Measurement) readFinalStructureForRead(
					nInitialComplexDefinition + 0).readInstance(iInstance);
		}

		public boolean existsMeasurement() {
			try {
				// An empty list gives a count of 0 and so false, the same answer as a read
				// failure.
				return getMeasurementCount() > 0;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * measurement
		 * 
		 * Información de una medida de demanda desagregada
		 */
		public static class Measurement extends ExchangeStructure3 {
			private int nInitialSimpleDefinition;

			protected Measurement(String strName, boolean bRepeteable,
					boolean bMandatory) {
				super(strName, bRepeteable, bMandatory);
				ExchangeVariable arr[] = {
						new ExchangeVariable_Long("cod_medida",
								"Código de la medida", true),
						new ExchangeVariable_Int("per_medida",
								"Periodiocidad de la medida. 1:Diaria, 2:Mensual",
								true),
						new ExchangeVariable_DateTime("fecha",
								"Fecha de la medición", true),
						new ExchangeVariable_Double("valor",
								"Valor de la medición.") };
				// The array order fixes the offsets: cod_medida 0, per_medida 1, fecha 2, valor 3;
				// valor is the only one declared without the third constructor argument.
				nInitialSimpleDefinition = appendSimpleDefinitions(arr);
			}

			public Measurement() {
				this("measurement", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/** cod_medida */
			public Long getCodMedida() throws InvalidRequest {
				// Returns the boxed Long as read, without unboxing, so existsCodMedida can compare
				// it with null.
				return (Long) readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 0],
						false);
			}

			public boolean existsCodMedida() {
				try {
					return getCodMedida() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/** per_medida */
			public Integer getPerMedida() throws InvalidRequest {
				return (Integer) readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 1],
						false);
			}

			public boolean existsPerMedida() {
				try {
					return getPerMedida() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/** fecha, convertida a la zona horaria del servidor para el usuario de la sesión */
			public Date getFecha() throws InvalidRequest {
				// The conversion uses the user id of the session written by the current thread,
				// not one tied to this instance.
				return CenBdiTimeZoneHelper
						.getInstance().convertToServerDate(
								(Date) readFieldValue(
										simpleDefinitions[nInitialSimpleDefinition + 2],
										false), __CenOpeDDMeasurements__.THREAD_SESSION.get().getUser().getId());
			}

			/**
			 * Runs the full time zone conversion, so it depends on the thread's session having a user; only
			 * InvalidRequest becomes false.
			 */
			public boolean existsFecha() {
				try {
					// Java reads the fecha field before it looks up the session, so an
					// InvalidRequest from that read gives false without touching the session,
					// while any runtime exception from the session lookup is not caught.
					return getFecha() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/** valor */
			public Double getValor() throws InvalidRequest {
				return (Double) readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 3],
						false);
			}

			public boolean existsValor() {
				try {
					return getValor() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
		}
	}
}
