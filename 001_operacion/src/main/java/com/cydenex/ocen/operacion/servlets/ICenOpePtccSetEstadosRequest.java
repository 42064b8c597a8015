/*
 * Reads the cen_ope_ptcc_set_estados request: a root with one estados_permiso_trabajo node that
 * holds a repeatable parametro list. Each parametro carries two Int fields and one Long field,
 * returned as primitives. Callers get the node with getEstadosPermisoTrabajo, then walk the
 * entries with getParametroCount and getParametro(n). Lookups use the same offset-plus-position
 * scheme as the other request and result structures.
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

public interface ICenOpePtccSetEstadosRequest
	extends Request, IValidable
{
	public EstadosPermisoTrabajo getEstadosPermisoTrabajo() throws InvalidRequest;

	static class __CenOpePtccSetEstados__
		extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected __CenOpePtccSetEstados__( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bMandatory, bRepeatable );
			ExchangeStructure[] complexDefinitions = {
							new EstadosPermisoTrabajo(),
 };
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

		public __CenOpePtccSetEstados__()
		{
			this( "cen_ope_ptcc_set_estados", false, false );
			writeArranger( new StructureArrangerNudeImpl( this ) );
		}

		public EstadosPermisoTrabajo getEstadosPermisoTrabajo() throws InvalidRequest
		{
			// Reads instance 0 only; the node is declared neither repeatable nor mandatory.
			return (EstadosPermisoTrabajo)readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( 0 );
		}
	}

	static class EstadosPermisoTrabajo
		extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected EstadosPermisoTrabajo( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bMandatory, bRepeatable );
			ExchangeStructure[] complexDefinitions = {
							new Parametro(),
 };
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

		public EstadosPermisoTrabajo()
		{
			this( "estados_permiso_trabajo", false, false );
			writeArranger( new StructureArrangerNudeImpl( this ) );
		}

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
				// All three fields are built with a trailing true, and the getters also pass true
				// to readFieldValue; the order here sets the indexes 0, 1 and 2 that the getters
				// use.
				ExchangeVariable[] fields = {
								new ExchangeVariable_Int( "id_ptcc_config_estados", "", true ),
								new ExchangeVariable_Int( "ind_relatorio", "", true ),
								new ExchangeVariable_Long( "optimist_lock", "", true ),
 };
				nInitialField = appendFields( fields );
			}

			public Parametro()
			{
				this( "parametro", true, true );
				writeArranger( new StructureArrangerNudeImpl( this ) );
			}

			public int getIdPtccConfigEstados() throws InvalidRequest
			{
				// Casts the value read to Integer and unboxes it with intValue, so a null result
				// raises NullPointerException here instead of reaching the caller.
				return ((Integer)readFieldValue( fields[nInitialField + 0], true )).intValue();
			}

			public int getIndRelatorio() throws InvalidRequest
			{
				return ((Integer)readFieldValue( fields[nInitialField + 1], true )).intValue();
			}

			public long getOptimistLock() throws InvalidRequest
			{
				// optimist_lock is the one Long field, at nInitialField + 2, unboxed with
				// longValue in the same way.
				return ((Long)readFieldValue( fields[nInitialField + 2], true )).longValue();
			}

		}
	}
}
