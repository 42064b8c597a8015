/*
 * Defines the read side of a request made of one long field, nodo, and two nested lists of ot
 * entries: one list holds num_ot values and the other holds id_ot values. Each structure class
 * registers its fields in its constructor and keeps the base index returned by the append call.
 * Every getter then reads the field or nested structure at that base plus a fixed offset, and the
 * offset follows the order of definition. Each exists method wraps its getter and turns an
 * InvalidRequest into false, so callers can probe a field before reading it.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeGetOtsServiceRequest extends isf.servlets.Request, isf.servlets.IValidable
{
	public ListaNumOts getListaNumOts() throws isf.servlets.InvalidRequest;
	public boolean existsListaNumOts();
	public ListaIdOts getListaIdOts() throws isf.servlets.InvalidRequest;
	public boolean existsListaIdOts();
	public long getNodo() throws isf.servlets.InvalidRequest;
	public boolean existsNodo();
	/**
	 * Root structure named CenOpeGetOtsService. Its simple part holds nodo, and its complex part
	 * holds ListaNumOts and then ListaIdOts, in that order.
	 */
	public static class __CenOpeGetOtsService__ extends isf.servlets.ExchangeStructure3 
	{
		/**
		 * Base indexes into the inherited definition arrays, set once in the constructor. The
		 * getters add 0 for nodo, 0 for ListaNumOts and 1 for ListaIdOts.
		 */
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
		/**
		 * Held per instance, so writeSession replaces the session of the current instance only.
		 */
		isf.servlets.Session SESSION = new isf.servlets.Session() { protected isf.servlets.Session initialValue() { return new isf.servlets.Session(); } };
		protected __CenOpeGetOtsService__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName,bRepeatable,bMandatory);
			isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[]{new isf.servlets.ExchangeVariable_Long("nodo","")};
			this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
			// The array order fixes the offsets. If appendComplexDefinitions returns 2,
			// ListaNumOts sits at 2 and ListaIdOts at 3, which matches the +0 and +1 in the two
			// getters.
			isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[]{new ListaNumOts(),new ListaIdOts()};
			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpeGetOtsService__()
		{
			this("CenOpeGetOtsService",false,false);
			// The arranger is handed this only after the chained constructor has registered every
			// definition, because this() must run first.
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
		void writeSession(isf.servlets.Session session)
		{
			// Stores the given reference as is, replacing whatever the field held, including the
			// one made at construction.
			SESSION = session;
		}
		isf.servlets.Session readSession()
		{
			return SESSION;
		}
		public ListaNumOts getListaNumOts() throws isf.servlets.InvalidRequest
		{
			// Reads instance 0, the single entry of a structure built with bRepeatable false.
			return (ListaNumOts)this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
		}
		/**
		 * Returns false both when the read throws InvalidRequest and when instance 0 is null, so a
		 * missing list and an invalid one look the same to callers.
		 */
		public boolean existsListaNumOts()
		{
			try 
			{
				return this.getListaNumOts() != null;
			}
			catch(isf.servlets.InvalidRequest ex)
			{
				return false;
			}
		}
		public ListaIdOts getListaIdOts() throws isf.servlets.InvalidRequest
		{
			// Offset 1 is the second complex definition, ListaIdOts, as registered in the
			// constructor.
			return (ListaIdOts)this.readFinalStructureForRead(this.nInitialComplexDefinition + 1).readInstance(0);
		}
		public boolean existsListaIdOts()
		{
			try 
			{
				return this.getListaIdOts() != null;
			}
			catch(isf.servlets.InvalidRequest ex)
			{
				return false;
			}
		}
		public long getNodo() throws isf.servlets.InvalidRequest
		{
			// Casts the stored value to Long and unboxes it. Offset 0 is nodo, the only simple
			// definition here.
			return ((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0],true)).longValue();
		}
		/**
		 * Returns true whenever getNodo completes, whatever the value, zero included. Only an
		 * InvalidRequest yields false.
		 */
		public boolean existsNodo()
		{
			try 
			{
				this.getNodo();
				return true;
			}
			catch(isf.servlets.InvalidRequest ex)
			{
				return false;
			}
		}
	}
	public static class ListaNumOts extends isf.servlets.ExchangeStructure3 
	{
		private int nInitialComplexDefinition;
		protected ListaNumOts(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName,bRepeatable,bMandatory);
			// A single Ot definition whose instances are the list entries. getOtCount counts them
			// and getOt fetches one by index.
			isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[]{new Ot()};
			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}
		public ListaNumOts()
		{
			this("ListaNumOts",false,false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
		public int getOtCount() throws isf.servlets.InvalidRequest
		{
			return this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
		}
		public Ot getOt(int nIndex) throws isf.servlets.InvalidRequest
		{
			return (Ot)this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(nIndex);
		}
		/**
		 * An empty list returns false just like a failed read, because the count must be above
		 * zero.
		 */
		public boolean existsOt()
		{
			try 
			{
				return this.getOtCount() > 0;
			}
			catch(isf.servlets.InvalidRequest ex)
			{
				return false;
			}
		}
		/**
		 * Each entry carries one long, num_ot. This Ot is a separate class from ListaIdOts.Ot,
		 * even though both use the name ot.
		 */
		public static class Ot extends isf.servlets.ExchangeStructure3 
		{
			private int nInitialSimpleDefinition;
			protected Ot(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName,bRepeatable,bMandatory);
				isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[]{new isf.servlets.ExchangeVariable_Long("num_ot","",true)};
				this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
			}
			public Ot()
			{
				this("ot",true,false);
				this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
			}
			public long getNumOt() throws isf.servlets.InvalidRequest
			{
				return ((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0],true)).longValue();
			}
			public boolean existsNumOt()
			{
				try 
				{
					this.getNumOt();
					return true;
				}
				catch(isf.servlets.InvalidRequest ex)
				{
					return false;
				}
			}
		}
	}
	public static class ListaIdOts extends isf.servlets.ExchangeStructure3 
	{
		private int nInitialComplexDefinition;
		protected ListaIdOts(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName,bRepeatable,bMandatory);
			// Same layout as ListaNumOts, but its own Ot carries id_ot instead of num_ot.
			isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[]{new Ot()};
			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}
		public ListaIdOts()
		{
			this("ListaIdOts",false,false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
		public int getOtCount() throws isf.servlets.InvalidRequest
		{
			return this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
		}
		public Ot getOt(int nIndex) throws isf.servlets.InvalidRequest
		{
			return (Ot)this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(nIndex);
		}
		public boolean existsOt()
		{
			try 
			{
				return this.getOtCount() > 0;
			}
			catch(isf.servlets.InvalidRequest ex)
			{
				return false;
			}
		}
		public static class Ot extends isf.servlets.ExchangeStructure3 
		{
			private int nInitialSimpleDefinition;
			protected Ot(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName,bRepeatable,bMandatory);
				isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[]{new isf.servlets.ExchangeVariable_Long("id_ot","",true)};
				this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
			}
			public Ot()
			{
				this("ot",true,false);
				this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
			}
			public long getIdOt() throws isf.servlets.InvalidRequest
			{
				return ((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0],true)).longValue();
			}
			public boolean existsIdOt()
			{
				try 
				{
					// Only an InvalidRequest makes this false. Any value that reads, zero
					// included, counts as present.
					this.getIdOt();
					return true;
				}
				catch(isf.servlets.InvalidRequest ex)
				{
					return false;
				}
			}
		}
	}
}
