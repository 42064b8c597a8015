/*
 * Describes a request holding one ProcaBlockDecadale group, which holds a repeatable list of
 * Decadale records. Each record has a Long id, three date-times and two Boolean flags. The root
 * reads its group at its stored base index, the group reads Decadale instances by position, and
 * each Decadale getter reads its field at the record's base plus a fixed offset. The three date
 * getters pass the raw value to CenBdiTimeZoneHelper along with the user id from the thread's
 * session, so the static SESSION must be set on the thread that reads them. All getters return
 * wrapper types, and each existsX checks for null or an InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeProcaBlockDecadaleRequest extends Request, IValidable
{
	public abstract ProcaBlockDecadale getProcaBlockDecadale() throws InvalidRequest;
	public abstract boolean existsProcaBlockDecadale();
	class __CenOpeProcaBlockDecadale__ extends ExchangeStructure3
	{
		private int nInitialComplexDefinition;
		/**
		 * Static, held per thread. The Decadale date getters read the user id
		 * from it, so writeSession must run before any date is read.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
		{
			// A thread with nothing set receives a new Session from this method. Because the
			// holder is inheritable, threads created later start with their parent's value.
			protected Session initialValue()
			{
				return new Session();
			}
		};
		protected __CenOpeProcaBlockDecadale__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure structures[] = {
				new ProcaBlockDecadale()
			};
			nInitialComplexDefinition = appendComplexDefinitions(structures);
		}

		public __CenOpeProcaBlockDecadale__()
		{
			this("CenOpeProcaBlockDecadale", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		void writeSession(Session session)
		{
			// Because the holder is static, this sets the session for every instance used on the
			// calling thread, and the latest call on that thread wins.
			SESSION.set(session);
		}

		Session readSession()
		{
			return SESSION.get();
		}

		public ProcaBlockDecadale getProcaBlockDecadale() throws InvalidRequest
		{
			// Reads instance 0 only, since the group is built non-repeatable.
			return (ProcaBlockDecadale)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public boolean existsProcaBlockDecadale()
		{
			try
			{
				return getProcaBlockDecadale() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
	}

	class ProcaBlockDecadale extends ExchangeStructure3
	{
		private int nInitialComplexDefinition;
		protected ProcaBlockDecadale(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure structures[] = {
				new Decadale()
			};
			nInitialComplexDefinition = appendComplexDefinitions(structures);
		}

		public ProcaBlockDecadale()
		{
			this("ProcaBlockDecadale", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public int getDecadaleCount() throws InvalidRequest
		{
			// Valid indexes for getDecadale run from 0 to this count minus one; for example, a
			// count of 2 allows 0 and 1.
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public Decadale getDecadale(int index) throws InvalidRequest
		{
			return (Decadale)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
		}

		public boolean existsDecadale()
		{
			try
			{
				return getDecadaleCount() > 0;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public static class Decadale extends ExchangeStructure3
		{
			/**
			 * Base index of the six fields. Offset 0 is the id, 1 to 3 are the dates, 4 is Flag
			 * and 5 is Convalida.
			 */
			private int nInitialSimpleDefinition;
			protected Decadale(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable variables[] = {
					new ExchangeVariable_Long("IdSecuencialElementos", "Id secuencial elementos de la central", true), new ExchangeVariable_DateTime("PlanDate", "Fecha del plan", true), new ExchangeVariable_DateTime("DecaBeginDate", "Fecha de inicio del plan decadale", true), new ExchangeVariable_DateTime("DecaEndDate", "Fecha de fin del plan decadale", true), new ExchangeVariable_Boolean("Flag", "TRUE si el decadale esta bloqueado FALSE si no lo esta", true), new ExchangeVariable_Boolean("Convalida", "TRUE si el decadale esta convalidado, FALSE o nulo si no lo esta")
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(variables);
			}

			public Decadale()
			{
				this("Decadale", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public Long getIdSecuencialElementos() throws InvalidRequest
			{
				// Reads with false and returns the wrapper without unboxing, so a missing value
				// comes back as null instead of causing an exception.
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			public boolean existsIdSecuencialElementos()
			{
				try
				{
					return getIdSecuencialElementos() != null;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			public Date getPlanDate() throws InvalidRequest
			{
				// Never returns the stored value directly; it always returns the result of
				// convertToServerDate for the current thread's session user.
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false), __CenOpeProcaBlockDecadale__.SESSION.get().getUser().getId());
			}

			public boolean existsPlanDate()
			{
				// Runs the full conversion, so it also needs a session with a user. Exceptions
				// other than InvalidRequest, from getUser() or from the conversion, propagate.
				try
				{
					return getPlanDate() != null;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			public Date getDecaBeginDate() throws InvalidRequest
			{
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false), __CenOpeProcaBlockDecadale__.SESSION.get().getUser().getId());
			}

			public boolean existsDecaBeginDate()
			{
				try
				{
					return getDecaBeginDate() != null;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			public Date getDecaEndDate() throws InvalidRequest
			{
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false), __CenOpeProcaBlockDecadale__.SESSION.get().getUser().getId());
			}

			public boolean existsDecaEndDate()
			{
				try
				{
					return getDecaEndDate() != null;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			public Boolean getFlag() throws InvalidRequest
			{
				// Flag and Convalida are returned as Boolean, so a null value stays distinct from
				// FALSE.
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
			}

			public boolean existsFlag()
			{
				try
				{
					return getFlag() != null;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			public Boolean getConvalida() throws InvalidRequest
			{
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
			}

			public boolean existsConvalida()
			{
				try
				{
					return getConvalida() != null;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}
		}
	}
}
