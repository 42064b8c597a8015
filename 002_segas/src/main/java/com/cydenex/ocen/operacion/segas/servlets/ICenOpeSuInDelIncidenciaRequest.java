/*
 * Describes the shape of a request whose root holds one IncidenciaList with a counted run of
 * IncidenciaReg entries, each carrying only two long fields. Getters add a fixed offset to the
 * index returned when definitions or fields were appended, so the order of each append array binds
 * a getter to its value. A reader goes from the root to the list, reads the count, and then
 * fetches each entry by index.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSuInDelIncidenciaRequest extends Request, IValidable 
{
	class __CenOpeSuInDelIncidencia__ extends ExchangeStructure {
		public __CenOpeSuInDelIncidencia__()
		{
			this("CenOpeSuInDelIncidencia", false, false);
			// The protected constructor reached through this(...) has already run the field
			// initializers, so the child definitions are registered before writeArranger is
			// called.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public IncidenciaList getIncidenciaList() throws InvalidRequest {
			// Offset 0 is the only complex definition appended below, and readInstance(0) fetches
			// its single instance.
			return (IncidenciaList)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		protected __CenOpeSuInDelIncidencia__(String sStructureName, boolean bAllowZeroInstances, boolean bReservedParam)
		{
			super(sStructureName, bReservedParam, bAllowZeroInstances);
		}

		// Index of the first complex definition registered by this structure
		private int nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[] {
		new IncidenciaList() });
	}

	IncidenciaList getIncidenciaList() throws InvalidRequest;
	
	static class IncidenciaList extends ExchangeStructure {
		
		public IncidenciaList()
		{
			this("incidenciaList", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		public int getIncidenciaRegCount() throws InvalidRequest {
			// Bounds the index for getIncidenciaReg: with a count of 2, indices 0 and 1 are valid.
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}
	
		public IncidenciaReg getIncidenciaReg(int index) throws InvalidRequest {
			return (IncidenciaReg)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
		}
	
		protected IncidenciaList(String sStructureName, boolean bAllowZeroInstances, boolean bReservedParam)
		{
			super(sStructureName, bReservedParam, bAllowZeroInstances);
		}
	
		// Index of the first complex definition registered by this structure
		private int nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[] {
		new IncidenciaReg() });
	
		public static class IncidenciaReg extends ExchangeStructure {
			
			public IncidenciaReg()
			{
				// Built with true, true, unlike the single-instance structures; this is the
				// repeated structure read by count and index.
				this("incidenciaReg", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
		
			public long getIdSuinIncidencias() throws InvalidRequest {
				// Passing true and unboxing at once means this getter relies on the value at
				// offset 0 being present.
				return ((Long)readFieldValue(fields[nInitialField + 0], true)).longValue();
			}
		
			public long getOptimistLock() throws InvalidRequest {
				// Offset 1, the second entry of the field array below.
				return ((Long)readFieldValue(fields[nInitialField + 1], true)).longValue();
			}
		
			protected IncidenciaReg(String sStructureName, boolean bAllowZeroInstances, boolean bReservedParam)
			{
				super(sStructureName, bReservedParam, bAllowZeroInstances);
			}
		
			// Index of the first field registered by this structure
			private int nInitialField = appendFields(new ExchangeVariable[] {
			new ExchangeVariable_Long("id_suin_incidencias", "", true),
			new ExchangeVariable_Long("optimist_lock", "", true) });
		}
	}
}
