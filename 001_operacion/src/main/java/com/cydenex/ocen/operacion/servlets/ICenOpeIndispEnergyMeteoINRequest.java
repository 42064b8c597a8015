/*
 * Defines a request whose top-level CenOpeIndispEnergyMeteoIN structure holds a repeatable indisp
 * child. Each record has the long fields id_indisp and optimist_lock. A caller can check
 * existsIndisp, then iterate with getIndispCount and getIndisp(n). On each record the caller
 * checks the exists probes or reads the boxed Long getters. Every exists method maps an
 * InvalidRequest to false, so a missing value and a read error cannot be told apart. The top-level
 * structure keeps a Session that writeSession can swap.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeIndispEnergyMeteoINRequest extends Request, IValidable 
{
	public int getIndispCount() throws InvalidRequest;

	public Indisp getIndisp(int n) throws InvalidRequest;

	public boolean existsIndisp();

	public static class Indisp extends ExchangeStructure3
	{
		/**
		 * Offset returned by appendSimpleDefinitions. Index +0 is id_indisp and +1 is
		 * optimist_lock, so reordering the array would change what each getter reads.
		 */
		private int nInitialSimpleDefinition;

		protected Indisp(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);

			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[2];
			simpleDefinitions[0] = new ExchangeVariable_Long("id_indisp", "id of indisp", true);
			simpleDefinitions[1] = new ExchangeVariable_Long("optimist_lock", "optimist_lock", true);

			nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
		}

		public Indisp()
		{
			// The record is repeatable (second argument true) and not mandatory (third argument
			// false). The flags go to ExchangeStructure3 in that order.
			this("indisp", true, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public Long getIdIndisp() throws InvalidRequest
		{
			// Read with the second argument false, and the value is returned as a Long without
			// unboxing, so it may be null.
			return (Long)(this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 0], false));
		}

		public boolean existsIdIndisp()
		{
			try
			{
				// A null value and an InvalidRequest both give false, so true means a non-null
				// Long was just read.
				return (this.getIdIndisp() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public Long getOptimistLock() throws InvalidRequest
		{
			return (Long)(this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 1], false));
		}

		public boolean existsOptimistLock()
		{
			try
			{
				return (this.getOptimistLock() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
	}

	public static class __CenOpeIndispEnergyMeteoIN__ extends ExchangeStructure3
	{
		/**
		 * Offset for complex definitions; index 0 is the repeatable Indisp child.
		 */
		private int nInitialComplexDefinition;
		/**
		 * Held per instance, so each request keeps its own Session, and writeSession replaces it
		 * for that instance only.
		 */
		Session SESSION = new Session()
		{
			protected Session initialValue()
			{
				return new Session();
			}
		};
		protected __CenOpeIndispEnergyMeteoIN__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
			complexDefinitions[0] = new Indisp();

			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeIndispEnergyMeteoIN__()
		{
			this("CenOpeIndispEnergyMeteoIN", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		void writeSession(Session session)
		{
			SESSION = session;
		}

		Session readSession()
		{
			return SESSION;
		}

		public int getIndispCount() throws InvalidRequest
		{
			// Counts the instances of the Indisp child; getIndisp(n) indexes into that same child.
			return this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public Indisp getIndisp(int n) throws InvalidRequest
		{
			return  (Indisp)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
		}

		public boolean existsIndisp()
		{
			try
			{
				// False both when there are no records and when counting throws InvalidRequest, so
				// no exception reaches the caller.
				return (this.getIndispCount() > 0);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
	}
}
