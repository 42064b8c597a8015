/*
 * Declares the result side of CenOpeGIModiyTft, mirroring the request's top, CenOpe_Process and
 * Modify_Data levels with setters instead of getters. Unlike the request, Modify_Data here
 * registers only tipo_fermata and no CenOpe_Modify_Indisp list. A handler sets tipo_fermata on a
 * Modify_Data, passes it to setModifyData, and then passes the process to setCenOpeProcess. Each
 * setter writes to the slot found through its constructor's start index and then updates that
 * slot.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeGIModiyTftResult extends Result, IValidable
{
	public void setCenOpeProcess(CenOpeProcess cenOpeProcess)throws InvalidResult;

	/** Estructura nude basada en el diseño "CenOpeGIModiyTft" */
	public static class __CenOpeGIModiyTft__ extends ExchangeStructure
	{
		/** Indice para obtener las variables tipo estructura*/
		private int		nInitialComplexDefinition;

		protected __CenOpeGIModiyTft__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			// The flags reach the base class swapped, but both are false from the default
			// constructor.
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure [] complexDefinitions = { new CenOpeProcess()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/** Constructor por defecto */
		public __CenOpeGIModiyTft__()
		{
			this("CenOpeGIModiyTft", false, false);
			writeArranger( new StructureArrangerNudeImpl(this) );
		}

		public void setCenOpeProcess(ICenOpeGIModiyTftResult.CenOpeProcess cenOpeProcess) throws InvalidResult
		{
			// Writes the only instance of slot 0, then updates the inherited definition at the
			// same index.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(cenOpeProcess);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

	}

	/** Estructura nude basada en el diseño "CenOpe_Process" */
	public static class CenOpeProcess extends ExchangeStructure
	{
		/** Indice para obtener las variables tipo estructura*/
		private int		nInitialComplexDefinition;

		protected CenOpeProcess(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure [] complexDefinitions = { new ModifyData()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/** Constructor por defecto */
		public CenOpeProcess()
		{
			this("CenOpe_Process", false, false);
			writeArranger( new StructureArrangerNudeImpl(this) );
		}

		public void setModifyData(ICenOpeGIModiyTftResult.CenOpeProcess.ModifyData modifyData) throws InvalidResult
		{
			// Uses the same write-then-update pattern one level down. The argument must be the
			// result-side ModifyData, not the request class of that name.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(modifyData);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/** Estructura nude intermedia */
		public static class ModifyData extends ExchangeStructure
		{
			/** Indice para obtener las variables simples*/
			private int		nInitialSimpleDefinition;
	
			protected ModifyData(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] simpleDefinitions = 
				{
					new ExchangeVariable_String("tipo_fermata","TIPO_FERMATA_TEMPO",true)
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
	
			/** Constructor por defecto */
			public ModifyData()
			{
				this("Modify_Data", false, false);
				writeArranger( new StructureArrangerNudeImpl(this) );
			}
	
			public void setTipoFermata(String tipoFermata) throws InvalidResult
			{
	    		// Offset 0 is tipo_fermata, the only simple definition registered in this
	    		// Modify_Data.
	    		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], tipoFermata);
	    		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
	
		}
	}

}
