/*
 * Models the request read by a nomination-report call as a tree of exchange structures: a root
 * holding one nodoDatos node, which carries five string values and one lista_usuarios node, which
 * in turn holds usuario entries read by count and index. Each constructor registers its children
 * with the base class and keeps the start index it gets back. Each getter reads at that index plus
 * a fixed offset, so the getters depend on the order of entries in the definition arrays.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenBdiShpSendNominationReportRequest extends Request, IValidable
{
	public NodoDatos getNodoDatos() throws InvalidRequest;
	
	public static class __CenBdiShpSendNominationReport__ extends ExchangeStructure
	{
		/**
		 * Start index returned by appendComplexDefinitions; getters add their offset to it, so
		 * they work whatever index the base hands back.
		 */
		private int nInitialComplexDefinition;
		
		protected __CenBdiShpSendNominationReport__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			// The subclass takes repeatable before mandatory but passes them to the base as
			// mandatory then repeatable; callers must keep that order.
			super(strName, bMandatory, bRepeatable);
			/* Complex Definitions */
			ExchangeStructure[] complexDefinitions = {
				new NodoDatos()
			};
			// The array order fixes the offsets: NodoDatos is entry 0, which getNodoDatos reads as
			// nInitialComplexDefinition+0.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public __CenBdiShpSendNominationReport__()
		{
			this("CenBdiShpSendNominationReport", false, false);
			// Only the no-argument constructor calls writeArranger, after the protected
			// constructor has registered every definition; the protected constructor alone does
			// not call it.
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		
		
		
		public NodoDatos getNodoDatos() throws InvalidRequest
		{
			// Reads instance 0 of the first complex definition and casts it; the cast holds
			// because that slot was built from a NodoDatos.
			return (NodoDatos)(readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0));
		}
		
	}
	/**
	 * Keeps separate start indexes for simple and complex definitions because they are appended by
	 * different calls and read back through different paths.
	 */
	public static class NodoDatos extends ExchangeStructure
	{
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
		
		protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			/* Simple Definitions */
			ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_String("informe", "", true),
				new ExchangeVariable_String("asunto", ""),
				new ExchangeVariable_String("descripcion", ""),
				new ExchangeVariable_String("from", ""),
				new ExchangeVariable_String("nom_code", "")
			};
			// Offsets follow this array: informe 0, asunto 1, descripcion 2, from 3, nom_code 4;
			// only informe passes the extra true argument. Example: with a start index of 5,
			// getNomCode reads simpleDefinitions[9].
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			/* Complex Definitions */
			ExchangeStructure[] complexDefinitions = {
				new ListaUsuarios()
			};
			// ListaUsuarios is the only complex child, at offset 0.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public NodoDatos()
		{
			this("nodoDatos", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		public ListaUsuarios getListaUsuarios() throws InvalidRequest
		{
			return (ListaUsuarios)(readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0));
		}
		
		public String getInforme() throws InvalidRequest
		{
			// Reads from simpleDefinitions, not fields, matching how these values were registered
			// with appendSimpleDefinitions.
			return (String)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false));
		}
		
		public String getAsunto() throws InvalidRequest
		{
			return (String)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false));
		}
		
		public String getDescripcion() throws InvalidRequest
		{
			return (String)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false));
		}
		
		public String getFrom() throws InvalidRequest
		{
			return (String)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false));
		}
		
		public String getNomCode() throws InvalidRequest
		{
			return (String)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false));
		}
		
		
		
		public static class ListaUsuarios extends ExchangeStructure
		{
			private int nInitialComplexDefinition;
			
			protected ListaUsuarios(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				/* Complex Definitions */
				ExchangeStructure[] complexDefinitions = {
					new Usuario()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public ListaUsuarios()
			{
				this("lista_usuarios", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			
			
			
			
			/**
			 * Number of usuario instances present; use it to bound the index passed to getUsuario.
			 */
			public int getUsuarioCount() throws InvalidRequest
			{
				return(readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount());
			}
			public Usuario getUsuario(int index) throws InvalidRequest
			{
				// Reads the instance at the caller's index from the same definition slot that
				// getUsuarioCount counts.
				return (Usuario)(readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(index));
			}
			
			public static class Usuario extends ExchangeStructure
			{
				private int nInitialField;
				
				protected Usuario(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bMandatory, bRepeatable);
					/* Fields */
					ExchangeVariable[] fields = {
						new ExchangeVariable_String("codigo", "", true),
						new ExchangeVariable_Boolean("id_grupo", "", true),
						new ExchangeVariable_String("mail", "", true)
					};
					// Offsets: codigo 0, id_grupo 1, mail 2; all three pass the extra true
					// argument.
					nInitialField = appendFields(fields);
				}
				public Usuario()
				{
					// Passes true for both flags, while its parent nodes pass false, false.
					this("usuario", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}
				
				
				public String getCodigo() throws InvalidRequest
				{
					return (String)(readFieldValue(fields[nInitialField+0], false));
				}
				
				public boolean getIdGrupo() throws InvalidRequest
				{
					// The only getter here that passes true as the second argument to
					// readFieldValue; the Boolean is unboxed into a boolean, so a null value would
					// throw NullPointerException.
					return (Boolean)(readFieldValue(fields[nInitialField+1], true));
				}
				
				public String getMail() throws InvalidRequest
				{
					return (String)(readFieldValue(fields[nInitialField+2], false));
				}
				
				
			}
			
		}
		
	}
	
	
}
