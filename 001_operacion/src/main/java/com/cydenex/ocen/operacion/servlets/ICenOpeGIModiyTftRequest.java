/*
 * Declares the request side of CenOpeGIModiyTft as three read-only levels. The top structure holds
 * one CenOpe_Process, which holds one Modify_Data. Modify_Data carries the tipo_fermata string and
 * a repeatable list of CenOpe_Modify_Indisp entries, each with a cod_indisp string. Every
 * constructor registers its children with the base class and keeps the start index that comes
 * back, and the getters add a fixed position to it. The public no-argument constructors install
 * the StructureArrangerNudeImpl after delegating to the protected ones.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeGIModiyTftRequest extends Request, IValidable
{
	public CenOpeProcess getCenOpeProcess()throws InvalidRequest;

	/** Estructura nude basada en el diseño "CenOpeGIModiyTft" */
	public static class __CenOpeGIModiyTft__ extends ExchangeStructure
	{
		/** Indice para obtener las variables tipo estructura*/
		private int		nInitialComplexDefinition;

		protected __CenOpeGIModiyTft__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			// The flags reach the base class in swapped order, but the default constructor passes
			// false twice, so the result is the same.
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

		public ICenOpeGIModiyTftRequest.CenOpeProcess getCenOpeProcess() throws InvalidRequest
		{
    		// Reads only instance 0 of the first structure slot.
    		return (CenOpeProcess) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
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

		public ICenOpeGIModiyTftRequest.CenOpeProcess.ModifyData getModifyData() throws InvalidRequest
		{
    		// Reads the single Modify_Data at key 0 of this level's own slot 0.
    		return (ModifyData) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		/** Estructura nude intermedia */
		public static class ModifyData extends ExchangeStructure
		{
			/** Indice para obtener las variables simples*/
			private int		nInitialSimpleDefinition;
			/** Indice para obtener las variables tipo estructura*/
			private int		nInitialComplexDefinition;
	
			protected ModifyData(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				// Modify_Data registers its simple definitions first and its structure definitions
				// second, each with its own start index. Field offsets and structure offsets are
				// therefore counted separately, and both start at 0 here.
				ExchangeVariable[] simpleDefinitions = 
				{
					new ExchangeVariable_String("tipo_fermata","TIPO_FERMATA_TEMPO",true)
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				ExchangeStructure [] complexDefinitions = { new CenOpeModifyIndisp()};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
	
			/** Constructor por defecto */
			public ModifyData()
			{
				this("Modify_Data", false, false);
				writeArranger( new StructureArrangerNudeImpl(this) );
			}
	
			/**
			 * The count and getCenOpeModifyIndisp read the same slot. These entries are read by
			 * key, not at the fixed instance 0 used for the levels above.
			 */
			public int getCenOpeModifyIndispCount() throws InvalidRequest
			{
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}
			public ICenOpeGIModiyTftRequest.CenOpeProcess.ModifyData.CenOpeModifyIndisp getCenOpeModifyIndisp(int nKey) throws InvalidRequest
			{
				return (CenOpeModifyIndisp) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nKey);
			}
			public String getTipoFermata() throws InvalidRequest
			{
	    		// Offset 0 of the simple definitions, independent of the structure offset used by
	    		// the two methods above.
	    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}
	
			/** Estructura nude intermedia */
			public static class CenOpeModifyIndisp extends ExchangeStructure
			{
				/** Indice para obtener las variables simples*/
				private int		nInitialSimpleDefinition;
		
				protected CenOpeModifyIndisp(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bMandatory, bRepeatable);
					ExchangeVariable[] simpleDefinitions = 
					{
						new ExchangeVariable_String("cod_indisp","COD_INDISP",true)
					};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
		
				/** Constructor por defecto */
				public CenOpeModifyIndisp()
				{
					// The only level in this request built with both flags true, so the flag-order
					// swap leaves it unchanged.
					this("CenOpe_Modify_Indisp", true, true);
					writeArranger( new StructureArrangerNudeImpl(this) );
				}
		
				public String getCodIndisp() throws InvalidRequest
				{
		    		// Reads the single cod_indisp field and casts the value to String, passing
		    		// false like the other String getters here.
		    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
				}
		
			}
		}
	}

}
