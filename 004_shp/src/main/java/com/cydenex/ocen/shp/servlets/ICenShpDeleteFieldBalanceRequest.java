/*
 * Reads the request for CenShpDeleteFieldBalance, whose top structure holds two complex
 * definitions: a single Delete and a repeatable Order, each carrying Long fields addressed by
 * position. getDelete always reads instance 0, while Order entries are walked by index from 0 to
 * getOrderCount() minus 1. The nested top structure has the same getters as the interface, but it
 * does not declare that it implements it.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenShpDeleteFieldBalanceRequest extends Request, IValidable {
	
	public Delete getDelete() throws InvalidRequest;
	public Order getOrder(int nIndex) throws InvalidRequest;
	public int getOrderCount() throws InvalidRequest;
	public static class __CenShpDeleteFieldBalance__ extends ExchangeStructure {
		/**
		 * Start index of Delete and Order in the complex definitions: offset 0 is Delete and
		 * offset 1 is Order, matching array order.
		 */
		private int nInitialComplexDefinition;

		protected __CenShpDeleteFieldBalance__ (String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = {
				new Delete (),
				new Order (),
			};

			nInitialComplexDefinition = this.appendComplexDefinitions (complexDefinitions);
		}

		public __CenShpDeleteFieldBalance__ () {
			this ("CenShpDeleteFieldBalance", false, false);
			writeArranger (new StructureArrangerNudeImpl (this));
		}
		public Delete getDelete() throws InvalidRequest
		{
			// Reads instance 0 only, unlike getOrder, which takes the index from the caller.
			return (Delete) this.readFinalStructureForRead (this.nInitialComplexDefinition + 0).readInstance(0);
		}
		public Order getOrder(int nIndex) throws InvalidRequest
		{
			// nIndex should lie between 0 and getOrderCount() minus 1; with two Order entries,
			// getOrder(1) returns the second.
			return (Order) this.readFinalStructureForRead (this.nInitialComplexDefinition + 1).readInstance(nIndex);
		}
		public int getOrderCount() throws InvalidRequest
		{
			return this.readFinalStructureForRead (this.nInitialComplexDefinition + 1).readInstanceCount();
		}

	}

	public static class  Delete extends ExchangeStructure { 
		/**
		 * Start index of the two fields below, with id_gc_balance_config at offset 0 and
		 * optimist_lock at offset 1.
		 */
		private int nInitialField;
		protected Delete(String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bMandatory, bRepeatable);
			ExchangeVariable[] fields = {
				new ExchangeVariable_Long("id_gc_balance_config", "Identificador del campo del balance"),
				new ExchangeVariable_Long("optimist_lock", "optimist campo del balance"),
			};

		nInitialField = this.appendFields (fields);
		}
		public Delete() {
			this ("Delete", false, false);
			writeArranger (new StructureArrangerNudeImpl (this));
		}
		public Long getIdGcBalanceConfig() throws InvalidRequest
		{
			return (Long) this.readFieldValue (this.fields[this.nInitialField + 0], false);
		}
		public Long getOptimistLock() throws InvalidRequest
		{
			return (Long) this.readFieldValue (this.fields[this.nInitialField + 1], false);
		}
	}

	public static class  Order extends ExchangeStructure { 
		/**
		 * Offsets from here follow array order: 0 is id_gc_balance_config, 1 is posicion_balance
		 * and 2 is optimist_lock. Inserting a field shifts every later getter.
		 */
		private int nInitialField;
		protected Order(String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bMandatory, bRepeatable);
			ExchangeVariable[] fields = {
				new ExchangeVariable_Long("id_gc_balance_config", "Identificador del campo del balance"),
				new ExchangeVariable_Long("posicion_balance", "posicion del campo dentro del balance"),
				new ExchangeVariable_Long("optimist_lock", "optimist campo del balance"),
			};

		nInitialField = this.appendFields (fields);
		}
		public Order() {
			// Both flags are true here, unlike Delete, which fits with getOrder taking an index
			// and with getOrderCount.
			this ("Order", true, true);
			writeArranger (new StructureArrangerNudeImpl (this));
		}
		public Long getIdGcBalanceConfig() throws InvalidRequest
		{
			return (Long) this.readFieldValue (this.fields[this.nInitialField + 0], false);
		}
		public Long getPosicionBalance() throws InvalidRequest
		{
			return (Long) this.readFieldValue (this.fields[this.nInitialField + 1], false);
		}
		public Long getOptimistLock() throws InvalidRequest
		{
			return (Long) this.readFieldValue (this.fields[this.nInitialField + 2], false);
		}
	}

}
