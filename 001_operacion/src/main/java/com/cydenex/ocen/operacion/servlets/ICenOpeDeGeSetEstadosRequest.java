/*
 * Describes the request for setting generation states: a root structure named
 * "cen_ope_de_ge_set_estados" holds one EstadosDescargoGeneracion, which holds a list of Parametro
 * entries. Each Parametro carries "id_dege_config_estados", "ind_relatorio" and "optimist_lock",
 * read back by position from the base offset that appendFields returned. Public constructors chain
 * to the protected ones, which register children first, and then install a
 * StructureArrangerNudeImpl.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeDeGeSetEstadosRequest extends Request, IValidable
{
	public EstadosDescargoGeneracion getEstadosDescargoGeneracion() throws InvalidRequest;
	
	public static class __CenOpeDeGeSetEstados__ extends ExchangeStructure
	{	
		private int nInitialComplexDefinition;		
		
		protected __CenOpeDeGeSetEstados__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			// The superclass takes bMandatory before bRepeatable, opposite to this signature.
			super(strName, bMandatory, bRepeatable);
			EstadosDescargoGeneracion dege = new EstadosDescargoGeneracion();
			
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					dege
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
			
		public __CenOpeDeGeSetEstados__()
		{
			this("cen_ope_de_ge_set_estados", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		public EstadosDescargoGeneracion getEstadosDescargoGeneracion() throws InvalidRequest
		{
			// Reads the single instance 0 at offset +0; the cast relies on the slot registered
			// above.
			return (EstadosDescargoGeneracion)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
	}
		
	public static class EstadosDescargoGeneracion extends ExchangeStructure
	{	
		private int nInitialComplexDefinition;	
		
		protected EstadosDescargoGeneracion(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			Parametro parametro = new Parametro();
			
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					parametro
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
			
		public EstadosDescargoGeneracion()
		{
			this("estados_descargo_generacion", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		/**
		 * Number of Parametro instances; callers loop getParametro from 0 up to this count.
		 */
		public int getParametroCount() throws InvalidRequest
		{
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}
		
		public Parametro getParametro(int n) throws InvalidRequest
		{
			return (Parametro)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
		}
		
		public static class Parametro extends ExchangeStructure
		{	
			private int nInitialField;	
			
			protected Parametro(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				// Registered at +0 and read by getIdDegeConfigEstados; ind_relatorio is +1 and
				// optimist_lock +2.
				ExchangeVariable idDegeConfigCamposVar = new ExchangeVariable_Long("id_dege_config_estados", "", true);
				ExchangeVariable indRelatorioVar = new ExchangeVariable_Int("ind_relatorio", "", true);
				// Unlike the two variables above, built without the trailing true argument.
				ExchangeVariable optimistLockVar = new ExchangeVariable_Long("optimist_lock", "");
				
				ExchangeVariable[] fields = new ExchangeVariable[] {
						idDegeConfigCamposVar,
						indRelatorioVar,
						optimistLockVar
				};
				nInitialField = appendFields(fields);
			}
				
			public Parametro()
			{
				// Both flags true, the only level in this tree read through a count and an index.
				this("parametro", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			
			public long getIdDegeConfigEstados() throws InvalidRequest
			{
				// Explicit longValue() on the cast Long throws NullPointerException if
				// readFieldValue returns null; the intValue() and longValue() calls in the next
				// two getters behave the same.
				return ((Long)readFieldValue(fields[nInitialField + 0], true)).longValue();
			}
			
			public int getIndRelatorio() throws InvalidRequest
			{
				return ((Integer)readFieldValue(fields[nInitialField + 1], true)).intValue();
			}
			
			public long getOptimistLock() throws InvalidRequest
			{
				return ((Long)readFieldValue(fields[nInitialField + 2], true)).longValue();
			}
		}
	}
}
