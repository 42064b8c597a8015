/*
 * Describes a request holding one CenSapS6Delete block with two Long fields, id_conf and
 * optimist_lock. The root reads the block as instance 0. Both the root and the block offer exists
 * methods that wrap a getter and turn an InvalidRequest into false, so callers can test for
 * presence without catching the exception. Both classes extend ExchangeStructure3 and pass their
 * flags to super in their own parameter order.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenSapDeleteS6ConfigRequest extends Request, IValidable {

	CenSapS6Delete getCenSapS6Delete() throws InvalidRequest;

	boolean existsCenSapS6Delete();

	public static class __CenSapDeleteS6Config__ extends ExchangeStructure3 {

		/**
		 * Index of the single CenSapS6Delete slot among the complex definitions.
		 */
		private int nInitialComplexDefinition;

		protected __CenSapDeleteS6Config__(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					new CenSapS6Delete() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

		}

		public __CenSapDeleteS6Config__() {
			this("CenSapDeleteS6Config", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public CenSapS6Delete getCenSapS6Delete() throws InvalidRequest {
			return (CenSapS6Delete) readFinalStructureForRead(nInitialComplexDefinition + 0)
					.readInstance(0);
		}

		/**
		 * Returns false both when reading throws InvalidRequest and when instance 0 is null; any
		 * other exception still propagates.
		 */
		public boolean existsCenSapS6Delete() {
			try {
				return getCenSapS6Delete() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
	};
	
	public static class CenSapS6Delete extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;

		protected CenSapS6Delete(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bRepeatable, bMandatory);

			// id_conf sits at offset +0 and optimist_lock at +1.
			ExchangeVariable simpleDefinitions[] = new ExchangeVariable[] { 
					new ExchangeVariable_Long("id_conf", "", true), 
					new ExchangeVariable_Long("optimist_lock", "", true) };

			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

		}

		public CenSapS6Delete() {
			this("CenSapS6Delete", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public Long getIdConf() throws InvalidRequest {
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false));
		}

		/**
		 * Same pattern as existsCenSapS6Delete: true only when getIdConf returns a non-null value
		 * without throwing.
		 */
		public boolean existsIdConf() {
			try {
				return getIdConf() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public Long getOptimistLock() throws InvalidRequest {
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));
		}

		/**
		 * Checks optimist_lock at offset +1 in the same way.
		 */
		public boolean existsOptimistLock() {
			try {
				return getOptimistLock() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
	}
}
