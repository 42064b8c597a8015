/*
 * Reads the CenOpePtccSetConfig request: a root holding one configuracion_ptcc node, which holds a
 * repeatable list of parametro entries with three Long fields each. Callers take the node with
 * getConfiguracionPtcc, call getParametro for each index below getParametroCount, then read each
 * entry's fields. All access goes through readFinalStructureForRead, and children are found by the
 * offset each constructor stores plus a fixed position.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePtccSetConfigRequest
	extends Request, IValidable
{
	public ConfiguracionPtcc getConfiguracionPtcc() throws InvalidRequest;

	static class __CenOpePtccSetConfig__
		extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected __CenOpePtccSetConfig__( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bMandatory, bRepeatable );
			ExchangeStructure[] complexDefinitions = {
							new ConfiguracionPtcc(),
 };
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

		public __CenOpePtccSetConfig__()
		{
			this( "CenOpePtccSetConfig", false, false );
			writeArranger( new StructureArrangerNudeImpl( this ) );
		}

		/**
		 * Reads instance 0 of the single configuration child and casts it to ConfiguracionPtcc.
		 */
		public ConfiguracionPtcc getConfiguracionPtcc() throws InvalidRequest
		{
			return (ConfiguracionPtcc)readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( 0 );
		}
	}

	static class ConfiguracionPtcc
		extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected ConfiguracionPtcc( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bMandatory, bRepeatable );
			ExchangeStructure[] complexDefinitions = {
							new Parametro(),
 };
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

		public ConfiguracionPtcc()
		{
			this( "configuracion_ptcc", false, false );
			writeArranger( new StructureArrangerNudeImpl( this ) );
		}

		/**
		 * Pairs with getParametro: for a count of 3, the entries are read with n = 0, 1 and 2.
		 */
		public int getParametroCount() throws InvalidRequest
		{
			return readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstanceCount();
		}

		public Parametro getParametro( int n ) throws InvalidRequest
		{
			return (Parametro)readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( n );
		}

		public static class Parametro
			extends ExchangeStructure
		{
			private int nInitialField;

			protected Parametro( String strName, boolean bRepeatable, boolean bMandatory )
			{
				super( strName, bMandatory, bRepeatable );
				// Each field is read back at nInitialField plus its position here: optimist_lock
				// 0, obligatorio 1, id_ptcc_config_campos 2.
				ExchangeVariable[] fields = {
								new ExchangeVariable_Long( "optimist_lock", "Long" ),
								new ExchangeVariable_Long( "obligatorio", "Long" ),
								new ExchangeVariable_Long( "id_ptcc_config_campos", "Long" ),
 };
				nInitialField = appendFields( fields );
			}

			public Parametro()
			{
				this( "parametro", true, true );
				writeArranger( new StructureArrangerNudeImpl( this ) );
			}

			/**
			 * Passes false to readFieldValue, where the SetEstados request passes true, and
			 * returns the boxed Long, so a null from readFieldValue reaches the caller instead of
			 * failing here.
			 */
			public Long getOptimistLock() throws InvalidRequest
			{
				return (Long)readFieldValue( fields[nInitialField + 0], false );
			}

			public Long getObligatorio() throws InvalidRequest
			{
				return (Long)readFieldValue( fields[nInitialField + 1], false );
			}

			public Long getIdPtccConfigCampos() throws InvalidRequest
			{
				return (Long)readFieldValue( fields[nInitialField + 2], false );
			}

		}
	}
}
