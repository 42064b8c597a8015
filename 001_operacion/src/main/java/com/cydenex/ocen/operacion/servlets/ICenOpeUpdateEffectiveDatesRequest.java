/*
 * Describes the request for updating effective dates: a top-level CenOpeUpdateEffectiveDates
 * structure holds one Global, which holds a repeatable list of Measure entries, each with code,
 * idUbicacion, start and end validity dates and Optimist_Lock. Callers walk the list with
 * getMeasureCount and getMeasure(i). The two date getters convert the stored value to server time
 * through CenBdiTimeZoneHelper, using the user id from the session kept in a static per-thread
 * SESSION on the top-level class, so writeSession must run on the reading thread before those
 * getters are used. All Measure getters read with the second argument false and return objects.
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

public interface ICenOpeUpdateEffectiveDatesRequest extends Request, IValidable
{
	public Global getGlobal() throws InvalidRequest;
	public boolean existsGlobal();

	public static class Global extends ExchangeStructure3
	{
		/**
		 * Base index of the Measure slot; both the count and the indexed read go through offset 0.
		 */
		private int nInitialComplexDefinition;

		protected Global(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions =
            {
                new Measure()
            };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public Global()
		{
			this("Global", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public int getMeasureCount()  throws InvalidRequest 
		{
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}
	
		public Measure getMeasure(int i) throws InvalidRequest
		{
			return  (Measure) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(i);
	
		}
		/**
		 * True only when at least one Measure instance is counted; an InvalidRequest while
		 * counting yields false.
		 */
		public boolean existsMeasure() { try { return getMeasureCount() > 0; } catch (InvalidRequest ex) { return false; } }

		public static class Measure extends ExchangeStructure3
		{
			/**
			 * Base index for the five Measure fields; offsets 0 to 4 follow the constructor's
			 * array, for example Optimist_Lock at base+4.
			 */
			private int nInitialSimpleDefinition;

			protected Measure(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] simpleDefinitions =
	            {
	                new ExchangeVariable_Long("code", "")
	              , new ExchangeVariable_String("idUbicacion", "")
	              , new ExchangeVariable_DateTime("fecha_ini_vigencia", "")
	              , new ExchangeVariable_DateTime("fecha_fin_vigencia", "")
                  , new ExchangeVariable_Long("Optimist_Lock","")
	            };
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public Measure()
			{
				// Repeatable, so Global's single slot can hold several Measure instances, and not
				// mandatory.
				this("Measure", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * code is declared as a Long field here and returned boxed, so the result can be null.
			 */
			public Long getCode() throws InvalidRequest
			{
				return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false));

			}
			public boolean existsCode() { try { return getCode() != null; } catch (InvalidRequest ex) { return false; } }

			public String getIdUbicacion() throws InvalidRequest
			{
				return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));

			}
			public boolean existsIdUbicacion() { try { return getIdUbicacion() != null; } catch (InvalidRequest ex) { return false; } }

			public Date getFechaIniVigencia() throws InvalidRequest
			{
				// Reads the raw Date at base+2, then converts it with the id of the user in this
				// thread's SESSION; that session must already be set by writeSession on this
				// thread or inherited from the thread that created it, otherwise initialValue
				// supplies a fresh Session.
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate(((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false)),__CenOpeUpdateEffectiveDates__.SESSION.get().getUser().getId());

			}
			/**
			 * An InvalidRequest from the read yields false, as does a null result of the
			 * conversion.
			 */
			public boolean existsFechaIniVigencia() { try { return getFechaIniVigencia() != null; } catch (InvalidRequest ex) { return false; } }

			public Date getFechaFinVigencia() throws InvalidRequest
			{
				// Same conversion as getFechaIniVigencia, applied to the end date at base+3.
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate(((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false)),__CenOpeUpdateEffectiveDates__.SESSION.get().getUser().getId());

			}
			public boolean existsFechaFinVigencia() { try { return getFechaFinVigencia() != null; } catch (InvalidRequest ex) { return false; } }
			
			/**
			 * Read as a boxed Long at base+4, the field declared as Optimist_Lock.
			 */
			public Long getOptimistLock() throws InvalidRequest
            {
                return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false));

            }
            public boolean existsOptimistLock() { try { return getOptimistLock() != null; } catch (InvalidRequest ex) { return false; } }
			
		}
	}

	public static class __CenOpeUpdateEffectiveDates__ extends ExchangeStructure3
	{
		/**
		 * Base index of the single Global slot.
		 */
		private int nInitialComplexDefinition;
		/* package */ static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
          {
              @Override
              protected Session initialValue()
              {
                  return new Session();
              }
          };

		protected __CenOpeUpdateEffectiveDates__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions =
            {
                new Global()
            };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeUpdateEffectiveDates__()
		{
			this("CenOpeUpdateEffectiveDates", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/* package */ void writeSession(Session mySession)
		{
			// SESSION is static but held per thread, and Measure reads it directly.
			// Replacing it here changes the user every date getter on this thread converts for.
			SESSION.set(mySession);
		}

		/* package */ Session readSession()
		{
			return SESSION.get();
		}

		public Global getGlobal() throws InvalidRequest
		{
			// Reads instance 0 of the Global slot, Global being non-repeatable.
			return  (Global) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);

		}
		public boolean existsGlobal() { try { return getGlobal() != null; } catch (InvalidRequest ex) { return false; } }
	}
}
