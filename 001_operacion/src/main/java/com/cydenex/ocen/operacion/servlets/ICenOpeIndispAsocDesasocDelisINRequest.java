/*
 * Reads an incoming request that names one indisp by a Long id_indisp and carries two repeatable
 * lists, Deli_asoc and Deli_desasoc. A Deli_asoc entry holds only id_deli_descargos, while a
 * Deli_desasoc entry also carries optimist_lock. Root getters read the scalar, or read list counts
 * and entries by index, from inherited ExchangeStructure3 storage. Each exists method catches
 * InvalidRequest and returns false, so presence checks never throw.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenOpeIndispAsocDesasocDelisINRequest extends Request, isf.servlets.IValidable {

	public int getDeliAsocCount() throws InvalidRequest;
	public DeliAsoc getDeliAsoc(int idx) throws InvalidRequest;
	public boolean existsDeliAsoc();
	public int getDeliDesasocCount() throws InvalidRequest;
	public DeliDesasoc getDeliDesasoc(int idx) throws InvalidRequest;
	public boolean existsDeliDesasoc();
	public Long getIdIndisp() throws InvalidRequest;
	public boolean existsIdIndisp();


	public static class __CenOpeIndispAsocDesasocDelisIN__ extends isf.servlets.ExchangeStructure3 {
	
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
	
		protected __CenOpeIndispAsocDesasocDelisIN__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
	
			isf.servlets.ExchangeVariable[] simpleDefinitions = {
				new isf.servlets.ExchangeVariable_Long("id_indisp", "id of indisp", true),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	
			// Entry order fixes the indexes used below: +0 is Deli_asoc and +1 is Deli_desasoc.
			isf.servlets.ExchangeStructure[] complexDefinitions = {
				new DeliAsoc(),
				new DeliDesasoc(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
		public __CenOpeIndispAsocDesasocDelisIN__() {
			this("CenOpeIndispAsocDesasocDelisIN", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
		
		public int getDeliAsocCount() throws InvalidRequest {
			return readFinalStructureForRead (nInitialComplexDefinition+0).readInstanceCount();
		}
	
		public DeliAsoc getDeliAsoc(int idx) throws InvalidRequest {
				// The cast relies on slot +0 having been defined with a DeliAsoc, so its entries
				// are expected to be that type.
				return (DeliAsoc)readFinalStructureForRead (nInitialComplexDefinition+0).readInstance(idx);
		}
	
		public boolean existsDeliAsoc() {
			// Returns true only for a count above zero. Zero entries, or an InvalidRequest while
			// reading, give false.
			try {return getDeliAsocCount() > 0;} catch (InvalidRequest e) {return false;}
		}
	
		public int getDeliDesasocCount() throws InvalidRequest {
			return readFinalStructureForRead (nInitialComplexDefinition+1).readInstanceCount();
		}
	
		public DeliDesasoc getDeliDesasoc(int idx) throws InvalidRequest {
				// Uses complex offset +1. Swapping the entries of the definition array above would
				// make this cast target the wrong list.
				return (DeliDesasoc)readFinalStructureForRead (nInitialComplexDefinition+1).readInstance(idx);
		}
	
		public boolean existsDeliDesasoc() {
			try {return getDeliDesasocCount() > 0;} catch (InvalidRequest e) {return false;}
		}
	
		public Long getIdIndisp() throws InvalidRequest {
			// existsIdIndisp calls this method and reports a null result as absent.
			return (Long)	readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
		}
	
		public boolean existsIdIndisp() {
			try {return getIdIndisp() != null;} catch (InvalidRequest e) {return false;}
		}
	}
	
	
	public static class DeliAsoc extends isf.servlets.ExchangeStructure3 {
	
		private int nInitialSimpleDefinition;
	
		protected DeliAsoc(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			
			// Has a single field, so only offset +0 is valid here. DeliDesasoc and the output
			// DeliAsoc both also carry optimist_lock.
			isf.servlets.ExchangeVariable[] simpleDefinitions = {
				new isf.servlets.ExchangeVariable_Long("id_deli_descargos", "id of deli", true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
	
		public DeliAsoc() {
			this("Deli_asoc", true, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
		
		public Long getIdDeliDescargos() throws InvalidRequest {
			return (Long)	readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
		}
	
		public boolean existsIdDeliDescargos() {
			try {return getIdDeliDescargos() != null;} catch (InvalidRequest e) {return false;}
		}
	}
	
	
	public static class DeliDesasoc extends isf.servlets.ExchangeStructure3 {
	
		private int nInitialSimpleDefinition;
	
		protected DeliDesasoc(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			
			// Entry order fixes the getter offsets: +0 id_deli_descargos, +1 optimist_lock.
			isf.servlets.ExchangeVariable[] simpleDefinitions = {
				new isf.servlets.ExchangeVariable_Long("id_deli_descargos", "id of deli", true),
				new isf.servlets.ExchangeVariable_Long("optimist_lock", "optimist_lock", true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
	
		public DeliDesasoc() {
			// Passes true as bRepeatable so one request may carry many Deli_desasoc entries.
			this("Deli_desasoc", true, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
		
		public Long getIdDeliDescargos() throws InvalidRequest {
			return (Long)	readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
		}
	
		public boolean existsIdDeliDescargos() {
			try {return getIdDeliDescargos() != null;} catch (InvalidRequest e) {return false;}
		}
		public Long getOptimistLock() throws InvalidRequest {
			return (Long)	readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
		}
	
		public boolean existsOptimistLock() {
			try {return getOptimistLock() != null;} catch (InvalidRequest e) {return false;}
		}
	}
	
}
