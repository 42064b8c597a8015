/*
 * Describes the shape of a request as a tree of exchange structures. The root holds one
 * IncidenciaList, which holds a counted run of IncidenciaReg entries of six typed fields each.
 * Every getter adds a fixed offset to the index the base class returned when the child definitions
 * or fields were appended, so each entry's position in its append array is what ties a getter to
 * its data. A reader goes from the root to the list, reads the count, then fetches entries by
 * index.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpeSuInCambEstadoRequest extends Request, IValidable 
{
	class __CenOpeSuInCambEstado__ extends ExchangeStructure {
		public __CenOpeSuInCambEstado__()
		{
			// Delegating through this(...) makes the protected constructor call super and then run
			// the field initializers, so nInitialComplexDefinition is already set when
			// writeArranger runs on the next line.
			this("CenOpeSuInCambEstado", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public IncidenciaList getIncidenciaList() throws InvalidRequest {
			// Offset 0 is the IncidenciaList prototype's position in the array appended below, and
			// readInstance(0) fetches its single instance.
			return (IncidenciaList)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		protected __CenOpeSuInCambEstado__(String sStructureName, boolean bAllowZeroInstances, boolean bReservedParam)
		{
			super(sStructureName, bReservedParam, bAllowZeroInstances);
		}

		// Index of the first complex definition registered by this structure
		private int nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[] {
		new IncidenciaList() });
	}

	/**
	 * Same signature as the root structure's getter, which can therefore serve as its
	 * implementation.
	 */
	IncidenciaList getIncidenciaList() throws InvalidRequest;
	
	static class IncidenciaList extends ExchangeStructure {
		
		public IncidenciaList()
		{
			this("incidenciaList", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		public int getIncidenciaRegCount() throws InvalidRequest {
			// Valid indices for getIncidenciaReg run from 0 to this count minus 1; a count of 3
			// allows indices 0, 1 and 2.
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
				// Built with true, true where the single-instance structures use false, false;
				// this is the structure read through a count and an index.
				this("incidenciaReg", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
		
			public long getIdSuinIncidencias() throws InvalidRequest {
				// Passing true and unboxing straight away with longValue means this getter relies
				// on the value being present.
				return ((Long)readFieldValue(fields[nInitialField + 0], true)).longValue();
			}
		
			public long getOptimistLock() throws InvalidRequest {
				return ((Long)readFieldValue(fields[nInitialField + 1], true)).longValue();
			}
		
			public long getIdSuinEstado() throws InvalidRequest {
				return ((Long)readFieldValue(fields[nInitialField + 2], true)).longValue();
			}
		
			public Date getFecHorEstadoTs() throws InvalidRequest {
				// Read with false and returned as a Date object, so no unboxing happens here.
				return (Date)readFieldValue(fields[nInitialField + 3], false);
			}
		
			public String getCodUsuario() throws InvalidRequest {
				// Offsets 4 and 5 are the two string fields, declared without the trailing true
				// flag carried by the first four entries; moving an entry in the array below
				// shifts which value each getter returns.
				return (String)readFieldValue(fields[nInitialField + 4], false);
			}
		
			public String getDesComentario() throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField + 5], false);
			}
		
			protected IncidenciaReg(String sStructureName, boolean bAllowZeroInstances, boolean bReservedParam)
			{
				super(sStructureName, bReservedParam, bAllowZeroInstances);
			}
		
			// Index of the first field registered by this structure
			private int nInitialField = appendFields(new ExchangeVariable[] {
			new ExchangeVariable_Long("id_suin_incidencias", "", true),
			new ExchangeVariable_Long("optimist_lock", "", true),
			new ExchangeVariable_Long("id_suin_estado", "", true),
			new ExchangeVariable_DateTime("fec_hor_estado_ts", "", true),
			new ExchangeVariable_String("cod_usuario", ""),
			new ExchangeVariable_String("des_comentario", "") });
		}
	}
}
