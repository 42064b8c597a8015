/*
 * Describes an outgoing result message as an exchange structure named
 * CenOpePadiCCIngeComentariosOUT holding a repeatable DatosOUT child with two string fields.
 * Callers fill DatosOUT instances through their setters and then add them to the outer structure,
 * or remove them from it by index. Each change made here takes the same two steps in order: write
 * into the structure or field, then call the matching update method with the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePadiCCIngeComentariosOUTResult extends Result, IValidable
{
	public void addDatosOUT(DatosOUT datosOUT) throws InvalidResult;
	public void removeDatosOUT(int i) throws InvalidResult;
	public static class __CenOpePadiCCIngeComentariosOUT__ extends ExchangeStructure  
	{
		/**
		 * Offset of the DatosOUT definition among the complex definitions; add and remove both use
		 * it plus 0 because DatosOUT is the only entry.
		 */
		private int nInitialComplexDefinition;
		protected __CenOpePadiCCIngeComentariosOUT__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName,bMandatory,bRepeatable);
			ExchangeStructure[] arrComplexDefinitions = {
			new DatosOUT()			};
			this.nInitialComplexDefinition = appendComplexDefinitions(arrComplexDefinitions);
		}
		public __CenOpePadiCCIngeComentariosOUT__()
		{
			this("CenOpePadiCCIngeComentariosOUT",false,false); //$NON-NLS-1$
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		public void addDatosOUT(DatosOUT datosOUT) throws InvalidResult
		{ 
			 // The instance goes into the structure returned for writing, and
			 // updateComplexStructure is then called with the definition at the same index.
			 readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(datosOUT);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		public void removeDatosOUT(int i) throws InvalidResult
		{ 
			 readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(i);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

	}
	public static class DatosOUT extends ExchangeStructure  
	{
		/**
		 * Offset of id_inge in simpleDefinitions, with comentario at +1; DatosOUT has no
		 * optimist_lock entry, so these are the only two valid offsets.
		 */
		private int nInitialSimpleDefinition;
		protected DatosOUT(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName,bMandatory,bRepeatable);
			ExchangeVariable[] arrSimpleDefinitions = {
				new ExchangeVariable_String("id_inge","",true), //$NON-NLS-1$ //$NON-NLS-2$
				new ExchangeVariable_String("comentario",""), //$NON-NLS-1$ //$NON-NLS-2$
			};
			this.nInitialSimpleDefinition = appendSimpleDefinitions(arrSimpleDefinitions);
		}
		public DatosOUT()
		{
			this("datosOUT",true,true); //$NON-NLS-1$
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setIdInge(String id_inge) throws InvalidResult
		{
			// The value is written first and then updateSimpleStructure is called for the same
			// definition; setComentario follows the same pattern at offset +1.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], id_inge);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}


		public void setComentario(String comentario) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], comentario);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		}


	} // End of type DatosOUT
}
