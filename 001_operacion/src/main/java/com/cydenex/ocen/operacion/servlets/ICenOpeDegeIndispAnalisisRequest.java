/*
 * Describes the request tree read for an unavailability analysis. measurement_data carries a
 * market zone code, a margin code, a start date, an end date and a pot_indisponible block with any
 * number of data entries, each a date range with a Double value. The wiring matches the other
 * request types: constructors append definitions and keep a start index, getters read by that
 * index plus a fixed offset, and exists methods map InvalidRequest to false. Each date getter
 * converts the raw value with CenBdiTimeZoneHelper, using the user id of the session that the root
 * class stores per thread, so writeSession has to run on the reading thread before any date is
 * read.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Read side of CenOpeDegeIndispAnalisis. Its date getters depend on the per-thread session held by
 * __CenOpeDegeIndispAnalisis__.
 */
public interface ICenOpeDegeIndispAnalisisRequest extends Request, IValidable {

	MeasurementData getMeasurementData() throws InvalidRequest;
	boolean existsMeasurementData();

	static class __CenOpeDegeIndispAnalisis__ extends ExchangeStructure3 {
	
		/**
		 * Start index of the single complex definition, MeasurementData, at offset 0.
		 */
		private int nInitialComplexDefinition;
		
		protected __CenOpeDegeIndispAnalisis__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
	
			ExchangeStructure[] complexDefinitions = { new com.cydenex.ocen.operacion.servlets.ICenOpeDegeIndispAnalisisRequest.MeasurementData() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		//nil constructor
		public __CenOpeDegeIndispAnalisis__() {
			this("CenOpeDegeIndispAnalisis", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
	
		public com.cydenex.ocen.operacion.servlets.ICenOpeDegeIndispAnalisisRequest.MeasurementData getMeasurementData() throws InvalidRequest {
			return (com.cydenex.ocen.operacion.servlets.ICenOpeDegeIndispAnalisisRequest.MeasurementData) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		public boolean existsMeasurementData() {
			try {
				return getMeasurementData() != null;
			}
			catch(InvalidRequest ir) {
				return false;
			}
		}
		

 		/**
 		 * The field is static, so there is one slot per thread, shared by every instance. As an
 		 * InheritableThreadLocal, a thread created while its parent holds a session starts with
 		 * that session, and a thread with no value gets a new Session from initialValue. It is
 		 * private, yet MeasurementData and Data read it directly, which Java allows because all of
 		 * them are nested in the same top-level interface.
 		 */
 		private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>(){
 			protected Session initialValue(){
 				return new Session();
 			}
 		};
 		
 		/**
 		 * Replaces the session for readers on the current thread. Dates read afterwards on this
 		 * thread are converted for this session's user.
 		 */
 		void writeSession(Session session){
			// Because the field is static, a session written through any instance is seen by every
			// reader on this thread.
			THREAD_SESSION.set(session);
 		}
		Session readSession(){
			// On a thread that never wrote a session, this returns a fresh Session created by
			// initialValue.
			return THREAD_SESSION.get();
 		}
 		
		
	}
	
	
	static class MeasurementData extends ExchangeStructure3 {
	
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
		
		protected MeasurementData(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
	
			// Offsets are cod_zona_mercado 0, cod_margen 1, fec_ini 2 and fec_fin 3, and the
			// getters below depend on this order.
			ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_String("cod_zona_mercado", "tabla CENOPE_CONFIG_MARGENES", true ), new ExchangeVariable_String("cod_margen", "tabla CENOPE_CONFIG_MARGENES", true ), new ExchangeVariable_DateTime("fec_ini", "fecha inicio medida", true ), new ExchangeVariable_DateTime("fec_fin", "fecha fin medida", true ) };
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

			ExchangeStructure[] complexDefinitions = { new com.cydenex.ocen.operacion.servlets.ICenOpeDegeIndispAnalisisRequest.MeasurementData.PotIndisponible() };
			// pot_indisponible is the only complex child, at offset 0.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		//nil constructor
		public MeasurementData() {
			this("measurement_data", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
	
		public com.cydenex.ocen.operacion.servlets.ICenOpeDegeIndispAnalisisRequest.MeasurementData.PotIndisponible getPotIndisponible() throws InvalidRequest {
			// Reads instance 0 only, since pot_indisponible is built non-repeatable.
			return (com.cydenex.ocen.operacion.servlets.ICenOpeDegeIndispAnalisisRequest.MeasurementData.PotIndisponible) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		public boolean existsPotIndisponible() {
			try {
				return getPotIndisponible() != null;
			}
			catch(InvalidRequest ir) {
				return false;
			}
		}
	
		
		public String getCodZonaMercado() throws InvalidRequest {
			// Plain String fields are read without conversion, so they do not depend on the
			// thread's session.
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		public boolean existsCodZonaMercado() {
			try {
				return getCodZonaMercado() != null;
			}
			catch(InvalidRequest ir) {
				return false;
			}
		}
		public String getCodMargen() throws InvalidRequest {
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
		public boolean existsCodMargen() {
			try {
				return getCodMargen() != null;
			}
			catch(InvalidRequest ir) {
				return false;
			}
		}
		/**
		 * The raw value goes to convertToServerDate with the user id from the thread's session. The
		 * result therefore depends on the session last written on this thread and on it having a user.
		 */
		public Date getFecIni() throws InvalidRequest {
			return 
					CenBdiTimeZoneHelper.getInstance()
						.convertToServerDate(
								(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false)
								, __CenOpeDegeIndispAnalisis__.THREAD_SESSION.get().getUser().getId()
					);
		}
		/**
		 * Tests the converted date, not the raw field, so this method also relies on the thread's session.
		 */
		public boolean existsFecIni() {
			try {
				return getFecIni() != null;
			}
			catch(InvalidRequest ir) {
				return false;
			}
		}
		public Date getFecFin() throws InvalidRequest {
			// The same conversion as getFecIni, applied to offset 3.
			return 
					CenBdiTimeZoneHelper.getInstance()
						.convertToServerDate(
								(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false)
								, __CenOpeDegeIndispAnalisis__.THREAD_SESSION.get().getUser().getId()
					);
		}
		public boolean existsFecFin() {
			try {
				// As with existsFecIni, any exception other than InvalidRequest raised while
				// reading the session or converting propagates instead of producing false.
				return getFecFin() != null;
			}
			catch(InvalidRequest ir) {
				return false;
			}
		}
		
		
		public static class PotIndisponible extends ExchangeStructure3 {
		
			private int nInitialComplexDefinition;
			
			protected PotIndisponible(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
		
				ExchangeStructure[] complexDefinitions = { new com.cydenex.ocen.operacion.servlets.ICenOpeDegeIndispAnalisisRequest.MeasurementData.PotIndisponible.Data() };
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			
			//nil constructor
			public PotIndisponible() {
				this("pot_indisponible", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
		
			/**
			 * Number of data entries; getData accepts indexes from 0 up to this count minus one.
			 */
			public int getDataCount() throws InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}
			public com.cydenex.ocen.operacion.servlets.ICenOpeDegeIndispAnalisisRequest.MeasurementData.PotIndisponible.Data getData(int nInstance) throws InvalidRequest {
				return (com.cydenex.ocen.operacion.servlets.ICenOpeDegeIndispAnalisisRequest.MeasurementData.PotIndisponible.Data) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nInstance);
			}
			public boolean existsData() {
				try {
					// An empty pot_indisponible block, with a count of 0, is reported as absent.
					return getDataCount() > 0;
				}
				catch(InvalidRequest ir) {
					return false;
				}
			}
		
			
			
			public static class Data extends ExchangeStructure3 {
			
				private int nInitialSimpleDefinition;
				
				protected Data(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
			
					// Offsets are f_ini 0, f_fin 1 and value 2.
					ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_DateTime("f_ini", "", true ), new ExchangeVariable_DateTime("f_fin", "", true ), new ExchangeVariable_Double("value", "", true ) };
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
			
				//nil constructor
				public Data() {
					// Built repeatable, which is why PotIndisponible reads it by count and index.
					this("data", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}
					
				/**
				 * Converted with the thread's session user id, exactly like getFecIni.
				 */
				public Date getFIni() throws InvalidRequest {
					return 
							CenBdiTimeZoneHelper.getInstance()
								.convertToServerDate(
										(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false)
										, __CenOpeDegeIndispAnalisis__.THREAD_SESSION.get().getUser().getId()
							);
				}
				public boolean existsFIni() {
					try {
						return getFIni() != null;
					}
					catch(InvalidRequest ir) {
						return false;
					}
				}
				public Date getFFin() throws InvalidRequest {
					// The same conversion applied to offset 1, so both ends of an entry are
					// converted for the same session user.
					return 
							CenBdiTimeZoneHelper.getInstance()
								.convertToServerDate(
										(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false)
										, __CenOpeDegeIndispAnalisis__.THREAD_SESSION.get().getUser().getId()
							);
				}
				public boolean existsFFin() {
					try {
						return getFFin() != null;
					}
					catch(InvalidRequest ir) {
						return false;
					}
				}
				public Double getValue() throws InvalidRequest {
					// The value is returned boxed and not unboxed, so existsValue can treat a null
					// result as absent.
					return (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
				}
				public boolean existsValue() {
					try {
						return getValue() != null;
					}
					catch(InvalidRequest ir) {
						return false;
					}
				}
			}
		
		}
	
	}
	
	
}
