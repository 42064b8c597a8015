/*
 * Reads the request for CenOpeDegeIngeOns, a root that holds a list of repeatable incidencia
 * entries with tipo_indisp, id_incidencia, ons and optimist_lock fields. Callers take the count
 * from the root, fetch each entry by position and then read its fields. Every getter reads at the
 * index returned when its definitions were appended, plus a fixed offset. The exists methods turn
 * a failed read into false instead of an exception.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * An interface to read Request messages for CenOpeDegeIngeOns
 */
public interface ICenOpeDegeIngeOnsRequest extends Request, IValidable {
	
	/**
	 * Returns the number of elements in the 'incidencia' list
	 */
	public int getIncidenciaCount() throws InvalidRequest;
	/**
	 * Returns the element at the 'index' position in the 'incidencia' list
	 */
	public Incidencia getIncidencia (int index)  throws InvalidRequest;
	/**
	 * Checks if the 'incidencia' list contains some elements
	 */
	public boolean existsIncidencia();
	
	/**
	 * Root structure whose only complex definition, the incidencia list, sits at offset +0.
	 */
	public static class __CenOpeDegeIngeOns__ extends ExchangeStructure3 {
		protected __CenOpeDegeIngeOns__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure complexDefinitions[] = {
					new Incidencia()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
		public __CenOpeDegeIngeOns__() {
			this("CenOpeDegeIngeOns", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
	
		public int getIncidenciaCount() throws InvalidRequest {
			// Throws InvalidRequest when the read fails; existsIncidencia turns that into false.
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}
		public Incidencia getIncidencia(int index) throws InvalidRequest {
			// The cast relies on the only definition at offset +0 being Incidencia; index is
			// passed straight through to readInstance.
			return (Incidencia)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(index);
		}
		public boolean existsIncidencia() {
			try {
				// True only when there is at least one entry; an empty list and a failed read both
				// give false.
				return getIncidenciaCount()>0;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		private int nInitialComplexDefinition;
	}

	/**
	 * Repeatable entry with tipo_indisp at +0, id_incidencia at +1, ons at +2 and optimist_lock at
	 * +3; the getters depend on this order.
	 */
	public static class Incidencia extends ExchangeStructure3 {
		protected Incidencia(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable simpleDefinitions[] = {
					new ExchangeVariable_String("tipo_indisp", 					"", true),
					new ExchangeVariable_Long("id_incidencia", 					"", true),
					new ExchangeVariable_Boolean("ons", 						"", true),
					new ExchangeVariable_Long("optimist_lock", 					"", true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
	
		public Incidencia() {
			this("incidencia", true, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
	
		public String getTipoIndisp() throws InvalidRequest {
			// The string field is read with flag false and counts as present when the result is
			// non-null. The fields below pass true and count as present whenever the read does not
			// throw InvalidRequest.
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
		}
		public boolean existsTipoIndisp() {
			try {
				return getTipoIndisp() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		public long getIdIncidencia() throws InvalidRequest {
			return(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true);
		}
		public boolean existsIdIncidencia() {
			try {
				// The value is discarded; only whether the read throws matters.
				getIdIncidencia();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		public boolean getOns() throws InvalidRequest {
			return(Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], true);
		}
		public boolean existsOns() {
			try {
				getOns();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		public long getOptimistLock() throws InvalidRequest {
			return(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], true);
		}
		public boolean existsOptimistLock() {
			try {
				getOptimistLock();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		private int nInitialSimpleDefinition;
	}
}
