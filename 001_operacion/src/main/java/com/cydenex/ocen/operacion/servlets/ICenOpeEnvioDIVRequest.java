/*
 * Declares the request side of CenOpeEnvioDIV as nested, read-only structures. The top
 * __CenOpeEnvioDIV__ holds one ListaRespuestas, which holds repeatable Respuesta entries with
 * three string fields. Each constructor registers its child definitions with the base class and
 * keeps the start index that comes back. Every getter reads at that index plus a fixed position,
 * so the order of the definition arrays and the getter offsets must stay in step. Only the public
 * no-argument constructors install the StructureArrangerNudeImpl, and they do it after the
 * protected constructor has registered the children.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeEnvioDIVRequest extends Request, IValidable
{
	public ListaRespuestas getListaRespuestas()throws InvalidRequest;

	/** Estructura nude basada en el diseño "CenOpeEnvioDIV" */
	public static class __CenOpeEnvioDIV__ extends ExchangeStructure
	{
		/** Indice para obtener las variables tipo estructura*/
		private int		nInitialComplexDefinition;

		protected __CenOpeEnvioDIV__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			// The protected constructor takes the repeatable flag before the mandatory one, but it
			// passes them to the base class in the opposite order. Every default constructor here
			// passes two equal flags, so the swap changes nothing for those calls.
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

		public ICenOpeEnvioDIVRequest.ListaRespuestas getListaRespuestas() throws InvalidRequest
		{
    		// Reads slot 0 of the structure definitions registered above, and only instance 0 of
    		// it.
    		return (ListaRespuestas) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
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

		public int getRespuestaCount() throws InvalidRequest
		{
			// Counts the instances in the same slot that getRespuesta reads by key. Respuesta is
			// built with both flags true, unlike the list wrapper.
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}
		public ICenOpeEnvioDIVRequest.ListaRespuestas.Respuesta getRespuesta(int nKey) throws InvalidRequest
		{
			return (Respuesta) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nKey);
		}
		/** Estructura nude basada en el diseño "respuesta" */
		public static class Respuesta extends ExchangeStructure
		{
			/** Indice para obtener las variables simples*/
			private int		nInitialSimpleDefinition;
	
			protected Respuesta(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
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
	
			public String getCodOpeComponente() throws InvalidRequest
			{
	    		// Reads through the inherited simpleDefinitions array, not the constructor's local
	    		// array of the same name. Offsets 0, 1 and 2 follow the order cod_ope_componente,
	    		// estado, des_error.
	    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}
	
	
			public String getEstado() throws InvalidRequest
			{
	    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}
	
	
			public String getDesError() throws InvalidRequest
			{
	    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}
	
		}
	}

}
