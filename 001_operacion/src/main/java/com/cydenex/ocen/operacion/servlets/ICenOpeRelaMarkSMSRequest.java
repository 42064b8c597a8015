/*
 * Defines the request for marking SMS records: a root structure holds one SMSList, which holds
 * repeatable SMSReg records of three long fields. Each constructor appends its child definitions
 * and keeps the base index the append returns. Every getter reads at that base plus a fixed
 * offset, so the order of each definition array must match the getters' offsets. Callers go
 * through getSMSList, then getSMSRegCount, then getSMSReg(i) for each index below the count.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeRelaMarkSMSRequest extends Request, IValidable
{

	public SMSList getSMSList() throws InvalidRequest;

	class __CenOpeRelaMarkSMS__ extends ExchangeStructure
	{

		/**
		 * Base index returned by appendComplexDefinitions; getSMSList adds offset 0 to it to reach
		 * the SMSList definition.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeRelaMarkSMS__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
			{	new SMSList()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeRelaMarkSMS__()
		{
			this("CenOpeRelaMarkSMS", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public SMSList getSMSList() throws InvalidRequest
		{
			// Only instance 0 is read, so one SMSList is taken per request.
			return  (SMSList) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

	}

	class SMSList extends ExchangeStructure
	{

		/**
		 * Base index of the SMSReg definition; both the count and the indexed getter read at
		 * offset 0 from it.
		 */
		private int nInitialComplexDefinition;

		protected SMSList(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
			{	new SMSReg()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public SMSList()
		{
			this("SMSList", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public int getSMSRegCount() throws InvalidRequest
		{
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		/**
		 * i is meant to run from 0 to getSMSRegCount() minus 1; with a count of 3 the calls are
		 * getSMSReg(0), getSMSReg(1) and getSMSReg(2).
		 */
		public SMSReg getSMSReg(int i) throws InvalidRequest
		{
			return  (SMSReg) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(i);
		}

		public static class SMSReg extends ExchangeStructure
		{

			private int nInitialField;

			protected SMSReg(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] fields = new ExchangeVariable[]
				{	new ExchangeVariable_Long("id_rela_apuntes", "", true),
							new ExchangeVariable_Long("optimist_lock", "", true),
							new ExchangeVariable_Long("ind_sms", "", true)};
				// The local array shadows the inherited fields member only in this constructor;
				// the getters index that inherited member at nInitialField plus 0, 1 and 2, in the
				// order declared above.
				nInitialField = appendFields(fields);
			}

			public SMSReg()
			{
				this("SMSReg", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			public long getIdRelaApuntes() throws InvalidRequest
			{
				// The cast Long is unboxed to long, so a null field value throws
				// NullPointerException here instead of reaching the caller.
				return ((Long) readFieldValue(fields[nInitialField + 0], true)).longValue();
			}

			public long getOptimistLock() throws InvalidRequest
			{
				return ((Long) readFieldValue(fields[nInitialField + 1], true)).longValue();
			}

			public long getIndSms() throws InvalidRequest
			{
				return ((Long) readFieldValue(fields[nInitialField + 2], true)).longValue();
			}
		}
	}
}
