/*
 * Describes the request that marks e-mail flags on entries: the root holds one EmailList, which
 * holds repeatable EmailReg entries carrying id_rela_apuntes, ind_email and optimist_lock. Callers
 * read the list with getEmailList and walk it through getEmailRegCount and getEmailReg(n). The
 * exists methods turn a failed read into false instead of an exception, so they can serve as
 * guards before the throwing getters. The root keeps its own Session field.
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

public interface ICenOpeRelaMarkEmailRequest extends Request, IValidable {
	public EmailList getEmailList() throws InvalidRequest;

	public boolean existsEmailList();

	static class __CenOpeRelaMarkEmail__ extends ExchangeStructure3 {
		private int  						nInitialComplexDefinition;

		/**
		 * Held per instance, so each request keeps its own Session, and writeSession replaces it
		 * for that instance only.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {return new Session();	}
		};
		protected __CenOpeRelaMarkEmail__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = {
				  new EmailList()
			};
			// Stores where EmailList was appended; getEmailList reads instance 0 at this index.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpeRelaMarkEmail__() {
			this("CenOpeRelaMarkEmail", false, false);

			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		void writeSession ( Session session ) { SESSION = session; }
		Session readSession() {	return SESSION;	}

		public EmailList getEmailList() throws InvalidRequest {
			// EmailList is built with repeatable false, so only instance 0 is read.
			return (EmailList)readFinalStructureForRead(nInitialComplexDefinition+0 ).readInstance(0);
		}

		public boolean existsEmailList() {
			// Returns false both when the list comes back null and when reading it throws
			// InvalidRequest.
			try { return this.getEmailList() != null; }
			catch (InvalidRequest ex) { return false; } }
	}

	static class EmailList  extends ExchangeStructure3 {
		private int nInitialComplexDefinition;
		protected EmailList(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = {
				  new EmailReg()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public EmailList() {
			this("EmailList", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}


		public int getEmailRegCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition+0 ).readInstanceCount();
		}
		public EmailReg getEmailReg(int n) throws InvalidRequest {
			return (EmailReg)readFinalStructureForRead(nInitialComplexDefinition+0 ).readInstance(n);
		}

		public boolean existsEmailReg() {
			// True only when at least one entry is present; a count of zero and a failed read both
			// give false.
			try { return this.getEmailRegCount() > 0; }
			catch (InvalidRequest ex) { return false; } }
		/**
		 * Built with repeatable true and mandatory false, so several of these entries may appear
		 * in one EmailList.
		 */
		public static class EmailReg  extends ExchangeStructure3 {
			private int nInitialField;
			protected EmailReg(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] fields = {
					  new ExchangeVariable_Long("id_rela_apuntes", "", true)
					, new ExchangeVariable_Long("ind_email", "", true)
					, new ExchangeVariable_Long("optimist_lock", "", true)
				};
				// Getters read by offset in this array order: 0 is id_rela_apuntes, 1 is ind_email
				// and 2 is optimist_lock.
				nInitialField = appendFields(fields);
			}
			public EmailReg() {
				this("EmailReg", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}


			public long getIdRelaApuntes() throws InvalidRequest
			{
				// Unboxes the Long with longValue; existsIdRelaApuntes reports true once this read
				// returns without InvalidRequest.
				return ((Long)readFieldValue(fields[nInitialField+0 ], true)).longValue();
			}

			public boolean existsIdRelaApuntes() {
				try { getIdRelaApuntes(); return true; }
				catch (InvalidRequest ex) { return false; } }
			public long getIndEmail() throws InvalidRequest
			{
				return ((Long)readFieldValue(fields[nInitialField+1 ], true)).longValue();
			}

			public boolean existsIndEmail() {
				try { getIndEmail(); return true; }
				catch (InvalidRequest ex) { return false; } }
			public long getOptimistLock() throws InvalidRequest
			{
				return ((Long)readFieldValue(fields[nInitialField+2 ], true)).longValue();
			}

			public boolean existsOptimistLock() {
				try { getOptimistLock(); return true; }
				catch (InvalidRequest ex) { return false; } }
		}
	}

}
