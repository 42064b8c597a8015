/*
 * Reads an incoming measurement update request: a root holds one Global, Global holds a list of
 * counterMeasure entries, and each entry exposes nine typed fields. These classes extend
 * ExchangeStructure3 with StructureArrangerNudeImpl2, and their structure accessors only read:
 * each fetches a child instance or field value from the definition at a fixed offset and casts it
 * to the expected type. Most getters are paired with an exists method that turns an InvalidRequest
 * into false, so callers can probe optional parts without handling the exception. The root also
 * carries a Session that code in this package swaps and reads through writeSession and
 * readSession.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * The contract offers the Global child plus a probe that reports whether it can be read.
 */
public interface ICenOpeUpdateMeasurementRequest extends Request, IValidable
{
	public Global getGlobal() throws InvalidRequest;
	public boolean existsGlobal();

	public static class __CenOpeUpdateMeasurement__ extends ExchangeStructure3 
	{
		private int nInitialComplexDefinition;
		
		/**
		 * SESSION is held per instance, so each instance has its own value. writeSession
		 * replaces it for this instance, including this anonymous default.
		 */
		Session SESSION = new Session()
		{
			protected Session initialValue()
			{
				return new Session();
			}
		};
		
		protected __CenOpeUpdateMeasurement__(final String strName, final boolean bRepeatable, final boolean bMandatory) 
		{
			// Passes bRepeatable and bMandatory in parameter order, unlike the ExchangeStructure
			// classes of the result files.
			super(strName, bRepeatable, bMandatory);
	
			final ExchangeStructure[] complexDefinitions = 
			{
				new Global()
			};
	
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
		public __CenOpeUpdateMeasurement__() 
		{
			this("CenOpe_update_measurement", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));    
		}

		/**
		 * Package-private, so only code in this package can replace the session; there is no null
		 * check, so a null passed here is what readSession returns afterwards.
		 */
		void writeSession(final Session session)
		{
			SESSION = session;
		}
		
		Session readSession()
		{
			return SESSION;
		}
		
		public Global getGlobal() throws InvalidRequest 
		{
			// Reads instance 0 of the single Global definition; existsGlobal treats both an
			// InvalidRequest and a null result as absent.
			return (Global) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		public boolean existsGlobal() 
		{
			try 
			{
				return getGlobal() != null;
			}
			catch (InvalidRequest ex) 
			{
				return false;
			}
		}
	}

	public static class Global extends ExchangeStructure3 
	{
		private int nInitialComplexDefinition;
				
		protected Global(final String strName, final boolean bRepeatable, final boolean bMandatory) 
		{
			super(strName, bRepeatable, bMandatory);
	
			final ExchangeStructure[] complexDefinitions = 
			{
				new CounterMeasure()
			};
	
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
		public Global() 
		{
			this("Global", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));    
		}
		
		/**
		 * Counts counterMeasure instances; existsCounterMeasure is true only for a count above
		 * zero, so an empty list and a failed read both give false.
		 */
		public int getCounterMeasureCount() throws InvalidRequest 
		{
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}
		
		/**
		 * Pair with getCounterMeasureCount to iterate; nIndex goes straight to readInstance with
		 * no bounds check here.
		 */
		public CounterMeasure getCounterMeasure(final int nIndex) throws InvalidRequest 
		{
			return (CounterMeasure) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
		}

		public boolean existsCounterMeasure() 
		{
			try 
			{
				return getCounterMeasureCount() > 0;
			}
			catch (InvalidRequest ex) 
			{
				return false;
			}
		}
		
		public static class CounterMeasure extends ExchangeStructure3 
		{
			private int nInitialSimpleDefinition;
		
			protected CounterMeasure(final String strName, final boolean bRepeatable, final boolean bMandatory) 
			{
				super(strName, bRepeatable, bMandatory);
		
				// Offsets 0 to 8 follow this array order and are hard-coded in the getters below;
				// the trailing comma after orden_modif is legal Java and adds no element.
				final ExchangeVariable[] simpleDefinitions =
				{
					new ExchangeVariable_Long("codMeasure", "", true),
					new ExchangeVariable_Double("value", "Measurement Value"),
					new ExchangeVariable_DateTime("measurementDate", "Measurement Date NO I18N"),
					new ExchangeVariable_Long("idAtrFiabilidad", ")"),
					new ExchangeVariable_String("codFiabilidad", ""),
					new ExchangeVariable_Boolean("convalidada", ""),
					new ExchangeVariable_Long("orden", ""),
					new ExchangeVariable_String("modificado", ""),
					new ExchangeVariable_String("orden_modif", ""),
				};
		
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
		
			public CounterMeasure() 
			{
				// Repeatable true and mandatory false by the parameter names, which fits Global
				// exposing a count and an indexed getter for these entries.
				this("counterMeasure", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * The primitive getters (codMeasure, idAtrFiabilidad, convalidada, orden) pass true to
			 * readFieldValue and unbox the result; the object-typed getters pass false, and their
			 * exists methods also test for null.
			 */
			public long getCodMeasure() throws InvalidRequest 
			{
				final ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 0];
				return (Long) readFieldValue(var, true);
			}
			
			/**
			 * Reports true whenever the read does not throw InvalidRequest; the value read is
			 * discarded.
			 */
			public boolean existsCodMeasure() 
			{
				try 
				{
					getCodMeasure();
					return true;
				}
				catch (InvalidRequest ex) 
				{
					return false;
				}
			}
					
			public java.lang.Double getValue() throws InvalidRequest 
			{
				final ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 1];
				return (java.lang.Double) readFieldValue(var, false);
			}
			
			/**
			 * Unlike existsCodMeasure, this also needs a non-null value, so a null value counts as
			 * absent.
			 */
			public boolean existsValue() 
			{
				try 
				{
					return getValue() != null;
				}
				catch (InvalidRequest ex) 
				{
					return false;
				}
			}
					
			public java.util.Date getMeasurementDate() throws InvalidRequest 
			{
				final ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 2];
				return (java.util.Date) readFieldValue(var, false);
			}
			
			public boolean existsMeasurementDate() 
			{
				try 
				{
					return getMeasurementDate() != null;
				}
				catch (InvalidRequest ex) 
				{
					return false;
				}
			}
					
			public long getIdAtrFiabilidad() throws InvalidRequest 
			{
				final ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 3];
				return (Long) readFieldValue(var, true);
			}
			
			public boolean existsIdAtrFiabilidad() 
			{
				try 
				{
					getIdAtrFiabilidad();
					return true;
				}
				catch (InvalidRequest ex) 
				{
					return false;
				}
			}
					
			public java.lang.String getCodFiabilidad() throws InvalidRequest 
			{
				final ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 4];
				return (java.lang.String) readFieldValue(var, false);
			}
			
			public boolean existsCodFiabilidad() 
			{
				try 
				{
					return getCodFiabilidad() != null;
				}
				catch (InvalidRequest ex) 
				{
					return false;
				}
			}
					
			/**
			 * The Boolean is unboxed to a primitive, so callers see only true or false, never
			 * null.
			 */
			public boolean getConvalidada() throws InvalidRequest 
			{
				final ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 5];
				return (Boolean) readFieldValue(var, true);
			}
			
			public boolean existsConvalidada() 
			{
				try 
				{
					getConvalidada();
					return true;
				}
				catch (InvalidRequest ex) 
				{
					return false;
				}
			}
					
			public long getOrden() throws InvalidRequest 
			{
				final ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 6];
				return (Long) readFieldValue(var, true);
			}
			
			public boolean existsOrden() 
			{
				try 
				{
					getOrden();
					return true;
				}
				catch (InvalidRequest ex) 
				{
					return false;
				}
			}
					
			public java.lang.String getModificado() throws InvalidRequest 
			{
				final ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 7];
				return (java.lang.String) readFieldValue(var, false);
			}
			
			public boolean existsModificado() 
			{
				try 
				{
					return getModificado() != null;
				}
				catch (InvalidRequest ex) 
				{
					return false;
				}
			}
					
			/**
			 * Reads offset 8, the orden_modif variable, declared as a String although orden at
			 * offset 6 is a Long.
			 */
			public java.lang.String getOrdenModif() throws InvalidRequest 
			{
				final ExchangeVariable var = simpleDefinitions[nInitialSimpleDefinition + 8];
				return (java.lang.String) readFieldValue(var, false);
			}
			
			public boolean existsOrdenModif() 
			{
				try 
				{
					return getOrdenModif() != null;
				}
				catch (InvalidRequest ex) 
				{
					return false;
				}
			}
					
		}
	}
}
