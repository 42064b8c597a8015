/*
 * Describes an incoming request as a tree of exchange structures read through typed getters. The
 * root __CenOpePrioriPreavisoIN__ registers one GruposPrioridad and one GruposPreaviso. Each of
 * these registers one repeatable record type, Prioridad or Preaviso, with six simple fields. Every
 * level keeps the index returned when its children were appended, and reads a child by adding a
 * fixed offset to it. So the order of each constructor's array and the offsets in its getters must
 * stay aligned. Each existsX method calls its getter and turns an InvalidRequest into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Classes nested in an interface are implicitly public and static, so each of them can be created
 * without an enclosing instance.
 */
public interface ICenOpePrioriPreavisoINRequest extends Request, IValidable
{
	GruposPrioridad getGruposPrioridad() throws InvalidRequest;
	boolean existsGruposPrioridad();
	GruposPreaviso getGruposPreaviso() throws InvalidRequest;
	boolean existsGruposPreaviso();
	class __CenOpePrioriPreavisoIN__ extends ExchangeStructure3
	{
		/**
		 * Base index of the two group definitions appended in the constructor. Offset +0 is
		 * GruposPrioridad and +1 is GruposPreaviso, matching their order in the array.
		 */
		private int nInitialComplexDefinition;
		/**
		 * Each instance keeps its own Session. writeSession replaces it for that instance only.
		 */
		Session SESSION = new Session()
		{
			protected Session initialValue()
			{
				return new Session();
			}
		};
		/**
		 * This constructor registers the children but installs no arranger. The public constructor
		 * adds writeArranger as a separate step after calling it.
		 */
		protected __CenOpePrioriPreavisoIN__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure structures[] = {
					new GruposPrioridad(), new GruposPreaviso()
			};
			// Reordering this array swaps which group each getter reads, because the getters use
			// fixed offsets from the returned base.
			nInitialComplexDefinition = appendComplexDefinitions(structures);
		}

		public __CenOpePrioriPreavisoIN__()
		{
			this("CenOpePrioriPreavisoIN", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		void writeSession(Session session)
		{
			SESSION = session;
		}

		Session readSession()
		{
			return SESSION;
		}

		public GruposPrioridad getGruposPrioridad() throws InvalidRequest
		{
			// Takes instance 0 only, since the group is built with bRepeatable set to false.
			return (GruposPrioridad)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public boolean existsGruposPrioridad()
		{
			// Returns false both when the group is null and when reading it throws InvalidRequest,
			// so callers cannot tell these cases apart.
			try
			{
				return getGruposPrioridad() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public GruposPreaviso getGruposPreaviso() throws InvalidRequest
		{
			return (GruposPreaviso)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
		}

		public boolean existsGruposPreaviso()
		{
			try
			{
				return getGruposPreaviso() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
	}

	class GruposPrioridad extends ExchangeStructure3
	{
		/**
		 * Base index of the single Prioridad definition; every accessor below reads it at offset
		 * +0.
		 */
		private int nInitialComplexDefinition;
		protected GruposPrioridad(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure structures[] = {
				new Prioridad()
			};
			nInitialComplexDefinition = appendComplexDefinitions(structures);
		}

		public GruposPrioridad()
		{
			this("grupos_prioridad", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Number of Prioridad records read for this group. Valid indexes for getPrioridad run from
		 * 0 to this count minus one; for example, a count of 3 allows 0, 1 and 2.
		 */
		public int getPrioridadCount() throws InvalidRequest
		{
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public Prioridad getPrioridad(int index) throws InvalidRequest
		{
			return (Prioridad)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
		}

		public boolean existsPrioridad()
		{
			try
			{
				// True only when at least one record is present; a count of 0 gives false.
				return getPrioridadCount() > 0;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * One repeatable record whose six fields sit at offsets 0 to 5 in the order of the
		 * variables array below.
		 */
		public static class Prioridad extends ExchangeStructure3
		{
			/**
			 * Base index of the six fields. With a base of 0, getMotivo reads
			 * simpleDefinitions[5]; with a base of 4, it would read [9].
			 */
			private int nInitialSimpleDefinition;
			protected Prioridad(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable variables[] = {
					new ExchangeVariable_Long("id_prioridad", "", true), new ExchangeVariable_Long("opt_lock", ""), new ExchangeVariable_Long("id_elemento", "", true), new ExchangeVariable_String("des_prioridad", ""), new ExchangeVariable_String("ciclado", ""), new ExchangeVariable_String("motivo", "")
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(variables);
			}

			public Prioridad()
			{
				this("prioridad", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public long getIdPrioridad() throws InvalidRequest
			{
				// The Long getters pass true to readFieldValue and unbox the result. A null value
				// here would raise NullPointerException rather than InvalidRequest.
				return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
			}

			public boolean existsIdPrioridad()
			{
				// Only InvalidRequest is turned into false; any other exception thrown by the
				// getter propagates to the caller.
				try
				{
					getIdPrioridad();
					return true;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			public long getOptLock() throws InvalidRequest
			{
				return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
			}

			public boolean existsOptLock()
			{
				try
				{
					getOptLock();
					return true;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			public long getIdElemento() throws InvalidRequest
			{
				return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).longValue();
			}

			public boolean existsIdElemento()
			{
				try
				{
					getIdElemento();
					return true;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			public String getDesPrioridad() throws InvalidRequest
			{
				// The String getters pass false and return the value unconverted, so their exists
				// methods also test for null.
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
			}

			public boolean existsDesPrioridad()
			{
				try
				{
					return getDesPrioridad() != null;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			public String getCiclado() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
			}

			public boolean existsCiclado()
			{
				try
				{
					return getCiclado() != null;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			public String getMotivo() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
			}

			public boolean existsMotivo()
			{
				try
				{
					return getMotivo() != null;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}
		}
	}

	class GruposPreaviso extends ExchangeStructure3
	{
		/**
		 * Base index of the single Preaviso definition; it works like the Prioridad base in
		 * GruposPrioridad.
		 */
		private int nInitialComplexDefinition;
		protected GruposPreaviso(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure structures[] = {
				new Preaviso()
			};
			nInitialComplexDefinition = appendComplexDefinitions(structures);
		}

		public GruposPreaviso()
		{
			this("grupos_preaviso", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Valid indexes for getPreaviso run from 0 to this count minus one.
		 */
		public int getPreavisoCount() throws InvalidRequest
		{
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public Preaviso getPreaviso(int index) throws InvalidRequest
		{
			return (Preaviso)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
		}

		public boolean existsPreaviso()
		{
			try
			{
				return getPreavisoCount() > 0;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * Same layout as Prioridad, but offset 3 is the Long grupo, offset 4 is a Double, and only
		 * motivo, at offset 5, is a String.
		 */
		public static class Preaviso extends ExchangeStructure3
		{
			private int nInitialSimpleDefinition;
			protected Preaviso(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable variables[] = {
					new ExchangeVariable_Long("id_preaviso", "", true), new ExchangeVariable_Long("opt_lock", ""), new ExchangeVariable_Long("id_elemento", "", true), new ExchangeVariable_Long("grupo", ""), new ExchangeVariable_Double("des_preaviso", ""), new ExchangeVariable_String("motivo", "")
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(variables);
			}

			public Preaviso()
			{
				this("preaviso", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public long getIdPreaviso() throws InvalidRequest
			{
				return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
			}

			public boolean existsIdPreaviso()
			{
				try
				{
					getIdPreaviso();
					return true;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			public long getOptLock() throws InvalidRequest
			{
				return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
			}

			public boolean existsOptLock()
			{
				try
				{
					getOptLock();
					return true;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			public long getIdElemento() throws InvalidRequest
			{
				return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).longValue();
			}

			public boolean existsIdElemento()
			{
				try
				{
					getIdElemento();
					return true;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			public long getGrupo() throws InvalidRequest
			{
				// Like the other numeric getters, it reads with true and unboxes, so existsGrupo
				// only checks that no InvalidRequest is thrown.
				return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).longValue();
			}

			public boolean existsGrupo()
			{
				try
				{
					getGrupo();
					return true;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			public double getDesPreaviso() throws InvalidRequest
			{
				// Unboxes a Double in the same way the Long getters unbox a Long.
				return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).doubleValue();
			}

			public boolean existsDesPreaviso()
			{
				try
				{
					getDesPreaviso();
					return true;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			public String getMotivo() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
			}

			public boolean existsMotivo()
			{
				try
				{
					return getMotivo() != null;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}
		}
	}
}
