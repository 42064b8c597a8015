/*
 * Defines a request that is read top-down through nested structures. The top-level
 * CenOpeIndispComercialSendONS structure holds one list_indisp child. That list holds indisp
 * records, each with two long fields: id_indisp and optimist_lock. getListIndisp returns instance
 * 0 of the list child; getIndispCount and getIndisp(n) then walk its records, and each record's
 * getters unbox its fields. Every constructor here passes its flags to ExchangeStructure in the
 * order name, bMandatory, bRepeatable. The no-arg constructors attach a StructureArrangerNudeImpl
 * once their definitions exist.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeIndispComercialSendONSRequest extends Request, IValidable 
{
	public ListIndisp getListIndisp() throws InvalidRequest;

	public static class ListIndisp extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected ListIndisp(String strName, boolean bRepeatable, boolean bMandatory)
		{
			// The flags reach the base constructor as bMandatory, then bRepeatable. The no-arg
			// call passes false for both, so the order has no effect there.
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
			complexDefinitions[0] = new Indisp();

			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		public ListIndisp()
		{
			this("list_indisp", false, false);
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}

		public int getIndispCount() throws InvalidRequest
		{
			// Number of indisp records in the list's single complex child; getIndisp(n) indexes
			// into that same child.
			return this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public Indisp getIndisp(int n) throws InvalidRequest
		{
			// The cast holds because the only definition in this slot is the Indisp created in the
			// constructor.
			return  (Indisp)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
		}

		public static class Indisp extends ExchangeStructure
		{
			/**
			 * Offset into simpleDefinitions: +0 reaches id_indisp and +1 reaches optimist_lock.
			 */
			private int nInitialSimpleDefinition;

			protected Indisp(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);

				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[2];
				simpleDefinitions[0] = new ExchangeVariable_Long("id_indisp", "", true);
				simpleDefinitions[1] = new ExchangeVariable_Long("optimist_lock", "", true);

				nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
			}

			public Indisp()
			{
				// Arguments are name, bRepeatable = true and bMandatory = true. The base
				// constructor then receives true as its mandatory flag.
				this("indisp", true, true);
				this.writeArranger(new StructureArrangerNudeImpl(this));
			}

			public long getIdIndisp() throws InvalidRequest
			{
				// The field is read with the second argument true and unboxed at once, so a null
				// value here would throw NullPointerException rather than InvalidRequest.
				return ((Long)(this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 0], true))).longValue();
			}

			public long getOptimistLock() throws InvalidRequest
			{
				return ((Long)(this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 1], true))).longValue();
			}
		}
	}

	public static class __CenOpeIndispComercialSendONS__ extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected __CenOpeIndispComercialSendONS__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
			complexDefinitions[0] = new ListIndisp();

			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeIndispComercialSendONS__()
		{
			this("CenOpeIndispComercialSendONS", false, false);
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}

		public ListIndisp getListIndisp() throws InvalidRequest
		{
			// Only instance 0 of the list child is read.
			return  (ListIndisp)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
	}
}
