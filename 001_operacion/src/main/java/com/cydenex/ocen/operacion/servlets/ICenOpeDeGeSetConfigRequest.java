/*
 * Describes the request tree for setting a generation configuration: a root structure named
 * "cen_ope_de_ge_set_config" holds one ConfiguracionDescargoGeneracion, which holds one
 * Instalacion with a string "codigo" and a list of Parametro entries with "id_dege_config_campos",
 * "obligatorio" and "optimist_lock" values. Each protected constructor registers its children or
 * variables and keeps the base offset that appendComplexDefinitions or appendFields returns; the
 * public constructor chains to it and only then installs a StructureArrangerNudeImpl. Getters add
 * a fixed position to that offset, so the order of each definition array decides which getter
 * reads which entry.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeDeGeSetConfigRequest extends Request, IValidable
{
	public ConfiguracionDescargoGeneracion getConfiguracionDescargoGeneracion() throws InvalidRequest;
	
	public static class __CenOpeDeGeSetConfig__ extends ExchangeStructure
	{	
		private int nInitialComplexDefinition;		
		
		protected __CenOpeDeGeSetConfig__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			// The superclass receives bMandatory before bRepeatable, the reverse of this
			// constructor's parameter order.
			super(strName, bMandatory, bRepeatable);
			ConfiguracionDescargoGeneracion dege = new ConfiguracionDescargoGeneracion();
			
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					dege
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
			
		public __CenOpeDeGeSetConfig__()
		{
			this("cen_ope_de_ge_set_config", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		public ConfiguracionDescargoGeneracion getConfiguracionDescargoGeneracion() throws InvalidRequest
		{
			// Reads instance 0 of the single child slot; the cast holds because that slot was
			// registered with a ConfiguracionDescargoGeneracion.
			return (ConfiguracionDescargoGeneracion)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
	}
	
	public static class ConfiguracionDescargoGeneracion extends ExchangeStructure
	{	
		private int nInitialComplexDefinition;	
		
		protected ConfiguracionDescargoGeneracion(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			Instalacion instalacion = new Instalacion();
			Parametro parametro = new Parametro();
			
			// Array order matters: Instalacion lands at offset +0 and Parametro at +1, matching
			// getInstalacion and the two Parametro getters.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					instalacion,
					parametro
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
			
		public ConfiguracionDescargoGeneracion()
		{
			this("configuracion_descargo_generacion", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		public Instalacion getInstalacion() throws InvalidRequest
		{
			return (Instalacion)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		
		/**
		 * Number of Parametro instances in the request; use it as the bound when looping over
		 * getParametro.
		 */
		public int getParametroCount() throws InvalidRequest
		{
			return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();
		}
		
		public Parametro getParametro(int n) throws InvalidRequest
		{
			return (Parametro)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(n);
		}
		
		public static class Instalacion extends ExchangeStructure
		{	
			private int nInitialField;	
			
			protected Instalacion(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable variable = new ExchangeVariable_String("codigo", "", true);
				
				ExchangeVariable[] fields = new ExchangeVariable[] {
						variable
				};
				nInitialField = appendFields(fields);
			}
				
			public Instalacion()
			{
				this("instalacion", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			
			public String getCodigo() throws InvalidRequest
			{
				return (String)readFieldValue(fields[nInitialField + 0], false);
			}
		}
		
		public static class Parametro extends ExchangeStructure
		{	
			private int nInitialField;	
			
			protected Parametro(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable idDegeConfigCamposVar = new ExchangeVariable_Long("id_dege_config_campos", "", true);
				ExchangeVariable obligatorio = new ExchangeVariable_Int("obligatorio", "", true);
				// Built with the two-argument constructor, unlike the two variables above that
				// pass a trailing true.
				ExchangeVariable optimistLock = new ExchangeVariable_Long("optimist_lock", "");
				
				ExchangeVariable[] fields = new ExchangeVariable[] {
						idDegeConfigCamposVar,
						obligatorio,
						optimistLock
				};
				nInitialField = appendFields(fields);
			}
				
			public Parametro()
			{
				// The only structure in this tree built with both flags true, and the only one
				// read through a count and an index.
				this("parametro", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			
			public long getIdDegeConfigCampos() throws InvalidRequest
			{
				// The Long cast is unboxed to long, so a null from readFieldValue would throw
				// NullPointerException here; the same holds for the other two getters.
				return (Long)readFieldValue(fields[nInitialField + 0], true);
			}
			
			public int getObligatorio() throws InvalidRequest
			{
				return (Integer)readFieldValue(fields[nInitialField + 1], true);
			}
			
			public long getOptimistLock() throws InvalidRequest
			{
				return (Long)readFieldValue(fields[nInitialField + 2], true);
			}
		}
	}
}
