/*
 * Declares the request contract for the cen_ope_de_re_set_config call and the exchange structures
 * it is read from. The root holds one configuracion_descargo_red block. That block holds one
 * instalacion block with a codigo string and a repeatable list of parametro entries, each with an
 * id, an obligatorio integer and an optimist_lock. Each constructor registers its children or
 * fields in a fixed order and keeps the base index that registration returns. Each getter reads at
 * that base plus a fixed offset, so array order and offsets must stay in step.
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

/**
 * The single accessor may throw InvalidRequest, so callers handle that before reaching any nested
 * field.
 */
public interface ICenOpeDeReSetConfigRequest extends Request, IValidable
{
	public ConfiguracionDescargoRed getConfiguracionDescargoRed() throws InvalidRequest;

	public static class __CenOpeDeReSetConfig__ extends ExchangeStructure
	{
		/**
		 * Base index returned by appendComplexDefinitions; the ConfiguracionDescargoRed definition
		 * sits at this index plus 0.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeDeReSetConfig__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			

			ExchangeStructure[] complexDefinitions = {(ExchangeStructure) new ConfiguracionDescargoRed()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeDeReSetConfig__()
		{
			// Chains first to the protected constructor, which registers the child definition; the
			// arranger is installed only here, so a subclass calling the protected constructor
			// directly gets no arranger from this class.
			this("cen_ope_de_re_set_config", false, false);
			this.writeArranger(new StructureArrangerNudeImpl((ExchangeStructure)this));
		}

		public ConfiguracionDescargoRed getConfiguracionDescargoRed() throws InvalidRequest
		{	return (ConfiguracionDescargoRed) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);}

	}

	public static class ConfiguracionDescargoRed extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected ConfiguracionDescargoRed(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			

			// Array order fixes the getter offsets: Instalacion at base+0 and Parametro at base+1,
			// so with a base of 0 getParametro reads definition 1.
			ExchangeStructure[] complexDefinitions = {(ExchangeStructure) new Instalacion(), (ExchangeStructure) new Parametro()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public ConfiguracionDescargoRed()
		{
			this("configuracion_descargo_red", false, false);
			this.writeArranger(new StructureArrangerNudeImpl((ExchangeStructure)this));
		}

		public Instalacion getInstalacion() throws InvalidRequest
		{	return (Instalacion) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);}

		/**
		 * Valid indexes for getParametro run from 0 to this count minus 1.
		 */
		public int getParametroCount() throws InvalidRequest
		{	return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();}

		public Parametro getParametro(int i) throws InvalidRequest
		{	return (Parametro) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(i);}

		public static class Instalacion extends ExchangeStructure
		{
			private int nInitialField;

			protected Instalacion(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				

				ExchangeVariable[] fields = {(ExchangeVariable) new ExchangeVariable_String("codigo", "", true)};
				nInitialField = appendFields(fields);
			}

			public Instalacion()
			{
				this("instalacion", false, false);
				this.writeArranger(new StructureArrangerNudeImpl((ExchangeStructure)this));
			}

			public String getCodigo() throws InvalidRequest
			{	return (String)this.readFieldValue(fields[nInitialField + 0], false);}

		}

		public static class Parametro extends ExchangeStructure
		{
			private int nInitialField;

			protected Parametro(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				

				// Field order sets the getter offsets: id_dere_config_campos +0, obligatorio +1,
				// optimist_lock +2. optimist_lock is the only one built with the two-argument
				// constructor.
				ExchangeVariable[] fields = {(ExchangeVariable) new ExchangeVariable_Long("id_dere_config_campos", "", true),(ExchangeVariable) new ExchangeVariable_Int("obligatorio", "", true),(ExchangeVariable) new ExchangeVariable_Long("optimist_lock", "")};
				nInitialField = appendFields(fields);
			}

			public Parametro()
			{
				// Passes true for both bRepeatable and bMandatory; this is the only block in the
				// request read by index rather than always at instance 0.
				this("parametro", true, true);
				this.writeArranger(new StructureArrangerNudeImpl((ExchangeStructure)this));
			}

			/**
			 * Numeric getters pass true to readFieldValue while getCodigo passes false; each casts
			 * the result to Long or Integer and unboxes it.
			 */
			public long getIdDereConfigCampos() throws InvalidRequest
			{	return ((Long)this.readFieldValue(fields[nInitialField + 0], true)).longValue();}

			public int getObligatorio() throws InvalidRequest
			{	return ((Integer)this.readFieldValue(fields[nInitialField + 1], true)).intValue();}

			public long getOptimistLock() throws InvalidRequest
			{	return ((Long)this.readFieldValue(fields[nInitialField + 2], true)).longValue();}
		}

	}

}
