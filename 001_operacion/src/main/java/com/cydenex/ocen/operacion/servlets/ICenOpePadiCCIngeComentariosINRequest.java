/*
 * Describes an incoming request message as a tree of exchange structures: an outer structure named
 * CenOpePadiCCIngeComentariosIN holding one repeatable child, DatosIN, with three simple fields.
 * The interface exposes a count of the DatosIN instances and indexed access to them, and the
 * nested outer class implements both by finding the child through the offset recorded when its
 * definition was appended. Each DatosIN getter reads its field at the offset of the first simple
 * definition plus the field's position in the definition array, so the array order and the getter
 * offsets must stay in step.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePadiCCIngeComentariosINRequest extends Request, IValidable
{
	public int getDatosINCount() throws InvalidRequest;
	public DatosIN getDatosIN(int i) throws InvalidRequest;
	public static class __CenOpePadiCCIngeComentariosIN__ extends ExchangeStructure  
	{
		/**
		 * Position at which the DatosIN definition was appended among this structure's complex
		 * definitions; both accessors add 0 to it because DatosIN is the only entry in the array.
		 */
		private int nInitialComplexDefinition;
		protected __CenOpePadiCCIngeComentariosIN__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName,bMandatory,bRepeatable);
			ExchangeStructure[] arrComplexDefinitions = {
			new DatosIN()			};
			this.nInitialComplexDefinition = appendComplexDefinitions(arrComplexDefinitions);
		}
		public __CenOpePadiCCIngeComentariosIN__()
		{
			this("CenOpePadiCCIngeComentariosIN",false,false); //$NON-NLS-1$
			// The arranger is installed only by the public constructor, after the protected
			// constructor has already registered the child definition.
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		public int getDatosINCount() throws InvalidRequest { 
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}

		public DatosIN getDatosIN(int i) throws InvalidRequest
		{
			return (DatosIN)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(i);
		}

	}
	public static class DatosIN extends ExchangeStructure  
	{
		/**
		 * Offset of id_inge in simpleDefinitions; comentario and optimist_lock follow at +1 and
		 * +2, matching the order of the array below.
		 */
		private int nInitialSimpleDefinition;
		protected DatosIN(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName,bMandatory,bRepeatable);
			ExchangeVariable[] arrSimpleDefinitions = {
				new ExchangeVariable_String("id_inge","",true), //$NON-NLS-1$ //$NON-NLS-2$
				new ExchangeVariable_String("comentario",""), //$NON-NLS-1$ //$NON-NLS-2$
				new ExchangeVariable_Long("optimist_lock",""), //$NON-NLS-1$ //$NON-NLS-2$
			};
			this.nInitialSimpleDefinition = appendSimpleDefinitions(arrSimpleDefinitions);
		}
		public DatosIN()
		{
			// Named datosIN, with repeatable true and mandatory true.
			this("datosIN",true,true); //$NON-NLS-1$
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public String getIdInge() throws InvalidRequest
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
		}


		public String getComentario() throws InvalidRequest 
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);
		}


		public long getOptimistLock() throws InvalidRequest 
		{
			// The value read here is cast to Long and unboxed, so a null value ends in a
			// NullPointerException and not an InvalidRequest.
			return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],true)).longValue();
		}

	} // End of type DatosIN
}
