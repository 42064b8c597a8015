package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Interfaz que define la petición de <code>CenOpeGestUsuArea</code>.
 */
public interface ICenOpeGestUsuAreaRequest extends Request, IValidable
{
	/**
	 * Devuelve la estructura <code>profileList</code>.
	 * @exception InvalidRequest Se produce cuando la estructura no es válida.
	 */
	ProfileList getProfileList()
		throws InvalidRequest;

	/** CenOpeGestUsuArea */
	public static class __CenOpeGestUsuArea__ extends ExchangeStructure
	{
		/** bAppendFields=false, bAppendSimpleDef=false, bAppendComplexDef=true */
		protected __CenOpeGestUsuArea__( String strName, boolean bRepeatable, boolean bMandatory  )
		{
			// super takes the mandatory flag before the repeatable one, so the two are swapped
			// relative to this constructor's parameters.
			super( strName, bMandatory, bRepeatable );
			// Only ProfileList is declared, so it sits at offset 0 from the base returned below.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
			new ProfileList()
			};
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

		/** bAppendFields=false, bAppendSimpleDef=false, bAppendComplexDef=true */
		public __CenOpeGestUsuArea__()
		{
			// The root is built neither repeatable nor mandatory.
			this( "CenOpeGestUsuArea", false, false );
			writeArranger( new StructureArrangerNudeImpl(this) );
		}

		/**
		 * Devuelve la estructura <code>profileList</code>.
		 * @exception InvalidRequest Se produce cuando la estructura no es válida.
		 */
		public ProfileList getProfileList()
			throws InvalidRequest
		{
			// Only the first profileList instance is returned. Any further instances are not
			// reached through this getter.
			return (ProfileList) readFinalStructureForRead( nInitialComplexDefinition+0 )
							.readInstance(0);
		}

		private int nInitialComplexDefinition;

	}	// __CenOpeGestUsuArea__

	/** profileList */
	public static class ProfileList extends ExchangeStructure
	{
		/** bAppendFields=false, bAppendSimpleDef=false, bAppendComplexDef=true */
		protected ProfileList( String strName, boolean bRepeatable, boolean bMandatory  )
		{
			super( strName, bMandatory, bRepeatable );
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
			new Data()
			};
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

		/** bAppendFields=false, bAppendSimpleDef=false, bAppendComplexDef=true */
		public ProfileList()
		{
			this( "profileList", false, false );
			writeArranger( new StructureArrangerNudeImpl(this) );
		}

		/** Obtiene el número de instancias en la estructura <code>data</code>. */
		public int getDataCount()
			throws InvalidRequest
		{
			// Use this count to bound the index passed to getData.
			return readFinalStructureForRead( nInitialComplexDefinition+0 ).readInstanceCount();
		}

		/**
		 * Devuelve la instancia <code>index</code> de la estructura <code>data</code>.
		 * @param index  Índice de la instancia.
		 */
		public Data getData( int index )
			throws InvalidRequest
		{
			return (Data) readFinalStructureForRead( nInitialComplexDefinition+0 )
								.readInstance( index );
		}

		/** Data */
		public static class Data extends ExchangeStructure
		{
			/** bAppendFields=false, bAppendSimpleDef=true, bAppendComplexDef=false */
			protected Data( String strName, boolean bRepeatable, boolean bMandatory  )
			{
				super( strName, bMandatory, bRepeatable );
				// This order fixes the offsets used by the getters: id_usu_are_sub_rol 0,
				// id_usuario 1, id_are_sub_rol 2, accion 3, optimist_lock 4. The first four are
				// declared with a trailing true, optimist_lock is not.
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Long( "id_usu_are_sub_rol", "Valor identificador de la tabla, puede ser -1 si se está insertando", true ),
				new ExchangeVariable_Long( "id_usuario", "Valor identificador del usuario", true ),
				new ExchangeVariable_Long( "id_are_sub_rol", "Id de la tabla  CENOPE_ARE_SUB_ROL", true ),
				new ExchangeVariable_Long( "accion", "Indica la accion a realizar", true ),
				new ExchangeVariable_Long( "optimist_lock", "Valor del campo optimist_lock. Nulo o cero si se está insertando" )
				};
				nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
			}

			/** bAppendFields=false, bAppendSimpleDef=true, bAppendComplexDef=false */
			public Data()
			{
				// Data is built mandatory and repeatable, and is read by count and
				// index.
				this( "Data", true, true );
				writeArranger( new StructureArrangerNudeImpl(this) );
			}

			/**
			 * Obtiene el nodo simple <code>id_usu_are_sub_rol</code>.
			 * Valor identificador de la tabla, puede ser -1 si se está insertando
			 */
			public long getIdUsuAreSubRol()
				throws InvalidRequest
			{
				// Passes true, matching the flag given when the variable was declared, and unboxes
				// to a primitive long.
				return ((Long) readFieldValue( simpleDefinitions[nInitialSimpleDefinition+0], true ))
						.longValue();
			}

			/**
			 * Obtiene el nodo simple <code>id_usuario</code>.
			 * Valor identificador del usuario
			 */
			public long getIdUsuario()
				throws InvalidRequest
			{
				return ((Long) readFieldValue( simpleDefinitions[nInitialSimpleDefinition+1], true ))
						.longValue();
			}

			/**
			 * Obtiene el nodo simple <code>id_are_sub_rol</code>.
			 * Id de la tabla  CENOPE_ARE_SUB_ROL
			 */
			public long getIdAreSubRol()
				throws InvalidRequest
			{
				return ((Long) readFieldValue( simpleDefinitions[nInitialSimpleDefinition+2], true ))
						.longValue();
			}

			/**
			 * Obtiene el nodo simple <code>accion</code>.
			 * Indica la accion a realizar
			 */
			public long getAccion()
				throws InvalidRequest
			{
				return ((Long) readFieldValue( simpleDefinitions[nInitialSimpleDefinition+3], true ))
						.longValue();
			}

			/**
			 * Obtiene el nodo simple <code>optimist_lock</code>.
			 * Valor del campo optimist_lock. Nulo o cero si se está insertando
			 */
			public Long getOptimistLock()
				throws InvalidRequest
			{
				// Passes false, like its declaration without the flag, and returns the boxed Long.
				// Callers must check for null before unboxing, since the declared description
				// allows null or zero on insert.
				return (Long) readFieldValue( simpleDefinitions[nInitialSimpleDefinition+4], false );
			}
			private int nInitialSimpleDefinition;

		}	// Data

		private int nInitialComplexDefinition;

	}	// ProfileList

}
