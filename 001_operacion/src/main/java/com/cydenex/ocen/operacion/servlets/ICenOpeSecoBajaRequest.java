/*
 * Defines the request structure named CenOpeSecoBaja, whose root holds a repeatable list of Seco
 * entries, each with two longs, id_seco_secuencias and optimist_lock. A handler asks getSecoCount
 * for the number of entries, then calls getSeco for each index from 0 to count minus 1 and reads
 * the two longs from each entry.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSecoBajaRequest extends Request, IValidable {

	public int getSecoCount() throws InvalidRequest;

	public Seco getSeco(int nIndex) throws InvalidRequest;

	static class __CenOpeSecoBaja__ extends ExchangeStructure {
		private int nInitialComplexDefinition;

		protected __CenOpeSecoBaja__(String strName, boolean bRepeatable, boolean bMandatory) {
			// Passes the mandatory flag before the repeatable flag, the reverse of this
			// constructor's parameter order.
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = { new Seco() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeSecoBaja__() {
			this("CenOpeSecoBaja", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public int getSecoCount() throws InvalidRequest {
			// Gives the upper bound for getSeco: with three entries, valid indexes are 0, 1 and 2.
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public Seco getSeco(int nIndex) throws InvalidRequest {
			// nIndex is passed straight to readInstance without a range check here.
			return (Seco) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
		}
	}

	static class Seco extends ExchangeStructure {
		private int nInitialField;

		protected Seco(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] fields = { 
					new ExchangeVariable_Long("id_seco_secuencias", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true) };
			// Unlike the other structures, fields are added with appendFields and kept in the
			// inherited fields array; the returned offset indexes that array.
			nInitialField = appendFields(fields);
		}

		public Seco() {
			// Both flags are true, which lets this structure appear several times, matching the
			// indexed access on the root.
			this("Seco", true, true);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public long getIdSecoSecuencias() throws InvalidRequest {
			// Unboxed at once, so a null value would raise NullPointerException instead of
			// InvalidRequest.
			return ((Long) readFieldValue(fields[nInitialField + 0], true)).longValue();
		}

		public long getOptimistLock() throws InvalidRequest {
			return ((Long) readFieldValue(fields[nInitialField + 1], true)).longValue();
		}

	}
}
