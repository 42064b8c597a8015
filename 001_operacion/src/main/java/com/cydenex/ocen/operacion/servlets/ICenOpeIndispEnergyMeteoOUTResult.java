/*
 * Builds a result whose top-level CenOpeIndispEnergyMeteoOUT structure holds a repeatable list of
 * indisp records. Each record carries the long fields id_indisp and optimist_lock. Each setter
 * takes a boxed Long and pairs writeFieldValueObj with updateSimpleStructure. A filled record is
 * added with addIndisp, or removed by position with removeIndisp, and each of these then calls
 * updateComplexStructure. The top-level structure also holds a Session that can be read and
 * replaced.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeIndispEnergyMeteoOUTResult extends Result, IValidable 
{
	/**
	 * Records are added one per call, and removeIndisp picks a record by its position among those
	 * added so far.
	 */
	public void addIndisp(Indisp myIndisp) throws InvalidResult;
	public void removeIndisp(int n) throws InvalidResult;

	public static class Indisp extends ExchangeStructure3
	{
		/**
		 * Offset into simpleDefinitions: +0 reaches id_indisp and +1 reaches optimist_lock.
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
			this("indisp", true, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * The boxed Long is written as given, so null passes straight through to
		 * writeFieldValueObj.
		 */
		public void setIdIndisp(Long myIdIndisp) throws InvalidResult
		{
			writeFieldValueObj(this.simpleDefinitions[nInitialSimpleDefinition + 0], myIdIndisp);
			updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
		public void setOptimistLock(Long myOptimistLock) throws InvalidResult
		{
			writeFieldValueObj(this.simpleDefinitions[nInitialSimpleDefinition + 1], myOptimistLock);
			updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
	}

	public static class __CenOpeIndispEnergyMeteoOUT__ extends ExchangeStructure3
	{
		/**
		 * Offset for complex definitions; index 0 is the repeatable Indisp child.
		 */
		private int nInitialComplexDefinition;
		/**
		 * Per instance, so writeSession changes it for that instance only.
		 */
		Session SESSION = new Session()
		{
			protected Session initialValue()
			{
				return new Session();
			}
		};
		protected __CenOpeIndispEnergyMeteoOUT__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
			complexDefinitions[0] = new Indisp();

			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeIndispEnergyMeteoOUT__()
		{
			this("CenOpeIndispEnergyMeteoOUT", false, false);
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

		public void addIndisp(Indisp myIndisp) throws InvalidResult
		{
			// addInstance adds a further record to the repeatable child rather than replacing it,
			// and the child definition is then updated.
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myIndisp);
			this.updateComplexStructure(this.complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeIndisp(int n) throws InvalidResult
		{
			// n selects among the instances already present, and the child definition is updated
			// afterwards, as it is after addIndisp.
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
			this.updateComplexStructure(this.complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}
}
