/*
 * Declares the result side of CenOpeEnvioDIV with the same nesting as the request side, but with
 * write methods instead of getters. A handler fills each Respuesta field by field, adds the
 * entries to a ListaRespuestas, and then sets that list on the top __CenOpeEnvioDIV__. Each write
 * goes to the slot found through the start index returned by the constructor's append call, and an
 * update call on the inherited definition in that slot follows it. These nested types are separate
 * from the request classes of the same names, so request instances cannot be passed to these
 * setters.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeEnvioDIVResult extends Result, IValidable
{
	public void setListaRespuestas(ListaRespuestas listaRespuestas)throws InvalidResult;

	/** Estructura nude basada en el diseño "CenOpeEnvioDIV" */
	public static class __CenOpeEnvioDIV__ extends ExchangeStructure
	{
		/** Indice para obtener las variables tipo estructura*/
		private int		nInitialComplexDefinition;

		protected __CenOpeEnvioDIV__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			// The flags reach the base class in swapped order, as on the request side; the default
			// constructor passes false twice.
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure [] complexDefinitions = { new ListaRespuestas()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/** Constructor por defecto */
		public __CenOpeEnvioDIV__()
		{
			this("CenOpeEnvioDIV", false, false);
			writeArranger( new StructureArrangerNudeImpl(this) );
		}

		public void setListaRespuestas(ICenOpeEnvioDIVResult.ListaRespuestas listaRespuestas) throws InvalidResult
		{
			// Writes the only instance of slot 0. The update call that follows uses the inherited
			// complexDefinitions array, not the constructor's local array of that name.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(listaRespuestas);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

	}

	/** Estructura nude basada en el diseño "lista_respuestas" */
	public static class ListaRespuestas extends ExchangeStructure
	{
		/** Indice para obtener las variables tipo estructura*/
		private int		nInitialComplexDefinition;

		protected ListaRespuestas(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure [] complexDefinitions = { new Respuesta()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/** Constructor por defecto */
		public ListaRespuestas()
		{
			this("lista_respuestas", false, false);
			writeArranger( new StructureArrangerNudeImpl(this) );
		}

		public void addRespuesta(ICenOpeEnvioDIVResult.ListaRespuestas.Respuesta respuesta)throws InvalidResult
		{
			// Each call adds another repeatable respuesta through slot 0 and then updates that
			// slot's definition, the same pattern removeRespuesta follows.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(respuesta);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeRespuesta(int nKey)throws InvalidResult
		{
			// nKey is passed straight to removeInstance with no range check here, so bounds
			// handling is left to that call.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nKey);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/** Estructura nude basada en el diseño "respuesta" */
		public static class Respuesta extends ExchangeStructure
		{
			/** Indice para obtener las variables simples*/
			private int		nInitialSimpleDefinition;
	
			protected Respuesta(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				// cod_ope_componente and estado pass true as a third argument, while des_error
				// uses the two-argument constructor.
				ExchangeVariable[] simpleDefinitions = 
				{
					new ExchangeVariable_String("cod_ope_componente","",true),
				new ExchangeVariable_String("estado","",true),
				new ExchangeVariable_String("des_error","")
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
	
			/** Constructor por defecto */
			public Respuesta()
			{
				this("respuesta", true, true);
				writeArranger( new StructureArrangerNudeImpl(this) );
			}
	
			public void setCodOpeComponente(String codOpeComponente) throws InvalidResult
			{
	    		// Each setter writes the value and then calls updateSimpleStructure for the same
	    		// definition. Offsets 0 to 2 must match the array order in the constructor.
	    		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], codOpeComponente);
	    		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
	
			public void setEstado(String estado) throws InvalidResult
			{
	    		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], estado);
	    		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}
	
			public void setDesError(String desError) throws InvalidResult
			{
	    		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], desError);
	    		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
	
		}
	}

}
