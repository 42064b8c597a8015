/*
 * Describes the shape of a request whose root holds one CodNodoRef with a single string field and
 * a counted run of Parametro entries, each carrying a long id, a boolean and a long. Getters reach
 * children by adding an offset to the index returned when the definitions were appended, so the
 * order of the append arrays fixes what each offset means. A reader fetches the single CodNodoRef,
 * then uses the Parametro count to bound the indices it reads.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSuInConfiguracionInRequest extends Request, IValidable 
{
	class __CenOpeSuInConfiguracionIn__ extends ExchangeStructure {
		public __CenOpeSuInConfiguracionIn__()
		{
			this("CenOpeSuInConfiguracionIn", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public CodNodoRef getCodNodoRef() throws InvalidRequest {
			// Offset 0 must stay CodNodoRef and offset 1 Parametro, matching the append order
			// below; swapping the entries would make these casts fail.
			return (CodNodoRef)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		public int getParametroCount() throws InvalidRequest {
			// Counts the Parametro entries; getParametro accepts indices from 0 to this count
			// minus 1.
			return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();
		}

		public Parametro getParametro(int index) throws InvalidRequest {
			return (Parametro)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(index);
		}

		protected __CenOpeSuInConfiguracionIn__(String sStructureName, boolean bAllowZeroInstances, boolean bReservedParam)
		{
			super(sStructureName, bReservedParam, bAllowZeroInstances);
		}

		// Index of the first complex definition registered by this structure
		private int nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[] {
		new CodNodoRef(), 
		new Parametro() });
	}

	CodNodoRef getCodNodoRef() throws InvalidRequest;

	int getParametroCount() throws InvalidRequest;

	Parametro getParametro(int index) throws InvalidRequest;
	
	static class CodNodoRef extends ExchangeStructure {
		
		public CodNodoRef()
		{
			// A single-instance structure, built with false, false and read only through
			// readInstance(0).
			this("cod_nodo_ref", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		public String getCodigo() throws InvalidRequest {
			return (String)readFieldValue(fields[nInitialField + 0], false);
		}
	
		protected CodNodoRef(String sStructureName, boolean bAllowZeroInstances, boolean bReservedParam)
		{
			super(sStructureName, bReservedParam, bAllowZeroInstances);
		}
	
		// Index of the first field registered by this structure
		private int nInitialField = appendFields(new ExchangeVariable[] {
		new ExchangeVariable_String("codigo", "", true) });
	}
	
	static class Parametro extends ExchangeStructure {
		
		public Parametro()
		{
			// Built with true, true, as the repeated structure read by count and index.
			this("parametro", true, true);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		public long getId() throws InvalidRequest {
			return ((Long)readFieldValue(fields[nInitialField + 0], true)).longValue();
		}
	
		public boolean getIndicativo() throws InvalidRequest {
			// Unboxes the Boolean at offset 1 directly, so this getter relies on the value being
			// present.
			return ((Boolean)readFieldValue(fields[nInitialField + 1], true)).booleanValue();
		}
	
		public long getOptimistLock() throws InvalidRequest {
			return ((Long)readFieldValue(fields[nInitialField + 2], true)).longValue();
		}
	
		protected Parametro(String sStructureName, boolean bAllowZeroInstances, boolean bReservedParam)
		{
			super(sStructureName, bReservedParam, bAllowZeroInstances);
		}
	
		// Index of the first field registered by this structure
		private int nInitialField = appendFields(new ExchangeVariable[] {
		new ExchangeVariable_Long("id", "", true),
		new ExchangeVariable_Boolean("indicativo", "", true),
		new ExchangeVariable_Long("optimist_lock", "", true) });
	}
}
