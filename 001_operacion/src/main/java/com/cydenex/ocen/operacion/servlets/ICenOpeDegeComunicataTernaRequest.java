/*
 * Models a request that carries a repeatable list of Dege records. Each record has three Long
 * values: id_dege_descargo, described as the record's primary key, optimist_lock, and valor,
 * described as 1 or 0. The top-level structure registers one Dege child definition and exposes a
 * count, indexed access and a presence check over it. Each Dege reads its variables at its stored
 * start index plus offsets 0 to 2.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeDegeComunicataTernaRequest extends Request, IValidable {

	public int getDegeCount() throws InvalidRequest;
	public Dege getDege(int index) throws InvalidRequest;
	public boolean existsDege();

	public static class __CenOpeDegeComunicataTerna__ extends ExchangeStructure3 {

		/**
		 * Index of the Dege child definition, as returned by appendComplexDefinitions.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeDegeComunicataTerna__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] aExchangeStructure;

			aExchangeStructure = new ExchangeStructure[] {
				new Dege()
			};
			nInitialComplexDefinition = appendComplexDefinitions(aExchangeStructure);
		}
		public __CenOpeDegeComunicataTerna__() {
			this("CenOpeDegeComunicataTerna", false, false);
			writeArranger( new StructureArrangerNudeImpl2(this) );
		}

		public int getDegeCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}

		/**
		 * index should lie between 0 and getDegeCount() minus 1.
		 */
		public Dege getDege(int index) throws InvalidRequest {
			return (Dege)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(index);
		}

		/**
		 * False when the list is empty or when reading its count throws InvalidRequest.
		 */
		public boolean existsDege() {
			try { return getDegeCount()>0; }
			catch(InvalidRequest ex) { return false; }
		}
	}

	public static class Dege extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;

		protected Dege(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			ExchangeVariable[] aExchangeVariable;

			aExchangeVariable = new ExchangeVariable[] {
				new ExchangeVariable_Long("id_dege_descargo", "primary key del registro en tabla de bd", true),
				new ExchangeVariable_Long("optimist_lock", "optimist_lock del registro en bd", true),
				new ExchangeVariable_Long("valor", "1 o 0", true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(aExchangeVariable);
		}
		public Dege() {
			// Flags passed are bRepeatable true and bMandatory false, which fits the count and
			// indexed access in the top-level structure.
			this("Dege", true, false);
			writeArranger( new StructureArrangerNudeImpl2(this) );
		}

		/**
		 * Returns a boxed Long rather than a long, so each exists method below can test the value
		 * against null as well as catch InvalidRequest.
		 */
		public Long getIdDegeDescargo() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
		}
		public boolean existsIdDegeDescargo() {
			try { return getIdDegeDescargo()!=null; }
			catch(InvalidRequest ex) { return false; }
		}
      
		public Long getOptimistLock() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
		}
		public boolean existsOptimistLock() {
			try { return getOptimistLock()!=null; }
			catch(InvalidRequest ex) { return false; }
		}
      
		/**
		 * Offset 2, the third entry in the constructor's array.
		 */
		public Long getValor() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
		}
		public boolean existsValor() {
			try { return getValor()!=null; }
			catch(InvalidRequest ex) { return false; }
		}
	}
}
