/*
 * Defines the request read when inserting configuration validation data. It has five simple fields
 * (an element sequence id, a parameter type and code, an optimistic-lock value and a text field)
 * and two list slots, ListAgregator and ListMeasures. Each structure appends its field definitions
 * in its constructor and keeps the returned offset, and each getter reads the definition at that
 * offset plus the field's position in the construction array. Long getters unbox the stored value,
 * String getters return it as is, and every exists method turns an InvalidRequest into false
 * instead of throwing. The outer class also carries a Session that writeSession replaces and
 * readSession returns.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeInsertConValidDatosRequest
extends
	isf.servlets.Request,
	isf.servlets.IValidable
{
	int getListAgregatorCount() throws isf.servlets.InvalidRequest;

	ListAgregator getListAgregator( int nRelPos ) throws isf.servlets.InvalidRequest;

	boolean existsListAgregator();


	int getListMeasuresCount() throws isf.servlets.InvalidRequest;

	ListMeasures getListMeasures( int nRelPos ) throws isf.servlets.InvalidRequest;

	boolean existsListMeasures();


	long getIdSecuencialElementos() throws isf.servlets.InvalidRequest;

	boolean existsIdSecuencialElementos();


	long getCodTipoParam() throws isf.servlets.InvalidRequest;

	boolean existsCodTipoParam();


	long getCodParam() throws isf.servlets.InvalidRequest;

	boolean existsCodParam();


	long getOptimistLock() throws isf.servlets.InvalidRequest;

	boolean existsOptimistLock();


	java.lang.String getDesConfVal() throws isf.servlets.InvalidRequest;

	boolean existsDesConfVal();


	public static class __CenOpeInsertConValidDatos__
	extends
		isf.servlets.ExchangeStructure3
	{
		/**
		 * SESSION is held per instance, so each request keeps its own Session. writeSession
		 * replaces it only for the instance it is called on.
		 */
		isf.servlets.Session SESSION = new isf.servlets.Session()
		{
			protected isf.servlets.Session initialValue()
			{
				return new isf.servlets.Session();
			}
		};

		/**
		 * Offset of the first simple definition appended by the constructor;
		 * getIdSecuencialElementos reads offset + 0 and getDesConfVal reads offset + 4.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Offset of the first complex definition: ListAgregator is at +0 and ListMeasures at +1,
		 * matching the order of the cplxs array.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeInsertConValidDatos__( java.lang.String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );

			// Positions in this array are the numbers the getters add to the offset:
			// id_secuencial_elementos 0, cod_tipo_param 1, cod_param 2, optimist_lock 3,
			// des_conf_val 4.
			isf.servlets.ExchangeVariable sxvs[] = new isf.servlets.ExchangeVariable[]
			{
				new isf.servlets.ExchangeVariable_Long( "id_secuencial_elementos", "Id_secuencial_elementos", true )
				, new isf.servlets.ExchangeVariable_Long( "cod_tipo_param", "Codigo del tipo de parametro", true )
				, new isf.servlets.ExchangeVariable_Long( "cod_param", "Codigo del parametro", true )
				, new isf.servlets.ExchangeVariable_Long( "optimist_lock", "Optimist", true )
				, new isf.servlets.ExchangeVariable_String( "des_conf_val", "", true )
			};

			nInitialSimpleDefinition = appendSimpleDefinitions( sxvs );

			isf.servlets.ExchangeStructure cplxs[] = new isf.servlets.ExchangeStructure[]
			{
				new ListAgregator()
				, new ListMeasures()
			};

			nInitialComplexDefinition = appendComplexDefinitions( cplxs );
		}

		public __CenOpeInsertConValidDatos__()
		{
			this( "CenOpeInsertConValidDatos", false, false );

			// Runs after the delegated constructor has appended every simple and complex
			// definition; the protected constructor on its own installs no arranger.
			writeArranger( new isf.servlets.StructureArrangerNudeImpl2( this ) );
		}


		void writeSession( isf.servlets.Session ses )
		{
			// Stores the reference as given, with no copy, so readSession returns this same
			// object.
			SESSION = ses;
		}

		isf.servlets.Session readSession()
		{
			return SESSION;
		}


		public int getListAgregatorCount() throws isf.servlets.InvalidRequest
		{
			// Resolves the ListAgregator slot for reading and returns how many instances it holds;
			// an InvalidRequest thrown here is what existsListAgregator catches.
			isf.servlets.ExchangeStructure cplxDef = readFinalStructureForRead( nInitialComplexDefinition + 0 );
			return cplxDef.readInstanceCount();
		}

		public ListAgregator getListAgregator( int nRelPos ) throws isf.servlets.InvalidRequest
		{
			// nRelPos picks one instance of the slot; the cast to ListAgregator holds because slot
			// +0 was registered with a ListAgregator.
			return (ListAgregator)readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( nRelPos );
		}

		public boolean existsListAgregator()
		{
			try
			{
				// Zero instances and an InvalidRequest both give false, so true means at least one
				// ListAgregator is present.
				return getListAgregatorCount() > 0;
			}
			catch( isf.servlets.InvalidRequest e )
			{
				return false;
			}
		}


		public int getListMeasuresCount() throws isf.servlets.InvalidRequest
		{
			return readFinalStructureForRead( nInitialComplexDefinition + 1 ).readInstanceCount();
		}

		public ListMeasures getListMeasures( int nRelPos ) throws isf.servlets.InvalidRequest
		{
			// Slot +1 was registered with a ListMeasures, which makes this cast match.
			return (ListMeasures)readFinalStructureForRead( nInitialComplexDefinition + 1 ).readInstance( nRelPos );
		}

		public boolean existsListMeasures()
		{
			try
			{
				return getListMeasuresCount() > 0;
			}
			catch( isf.servlets.InvalidRequest e )
			{
				return false;
			}
		}


		public long getIdSecuencialElementos() throws isf.servlets.InvalidRequest
		{
			// Reads the definition at offset + 0 with the flag true and unboxes the Long; for
			// example, a stored 42L comes back as 42.
			return ((java.lang.Long) readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 0 ], true )).longValue();
		}

		public boolean existsIdSecuencialElementos()
		{
			try
			{
				// Only whether the getter throws matters here; the value it returns is discarded.
				getIdSecuencialElementos();
				return true;
			}
			catch( isf.servlets.InvalidRequest e )
			{
				return false;
			}
		}


		public long getCodTipoParam() throws isf.servlets.InvalidRequest
		{
			return ((java.lang.Long) readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 1 ], true )).longValue();
		}

		public boolean existsCodTipoParam()
		{
			try
			{
				getCodTipoParam();
				return true;
			}
			catch( isf.servlets.InvalidRequest e )
			{
				return false;
			}
		}


		public long getCodParam() throws isf.servlets.InvalidRequest
		{
			return ((java.lang.Long) readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 2 ], true )).longValue();
		}

		public boolean existsCodParam()
		{
			try
			{
				getCodParam();
				return true;
			}
			catch( isf.servlets.InvalidRequest e )
			{
				return false;
			}
		}


		public long getOptimistLock() throws isf.servlets.InvalidRequest
		{
			return ((java.lang.Long) readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 3 ], true )).longValue();
		}

		public boolean existsOptimistLock()
		{
			try
			{
				getOptimistLock();
				return true;
			}
			catch( isf.servlets.InvalidRequest e )
			{
				return false;
			}
		}


		public java.lang.String getDesConfVal() throws isf.servlets.InvalidRequest
		{
			// Unlike the Long getters, this passes false and returns the stored String directly,
			// so it can return null; existsDesConfVal counts null as absent.
			return (java.lang.String) readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 4 ], false );
		}

		public boolean existsDesConfVal()
		{
			try
			{
				return getDesConfVal() != null;
			}
			catch( isf.servlets.InvalidRequest e )
			{
				return false;
			}
		}

	}


	public static class ListAgregator
	extends
		isf.servlets.ExchangeStructure3
	{
		/**
		 * Offset of ListAgregator's simple definitions: des_agregator +0, orden_agregator +1,
		 * tipo_agregator +2, ope_agregator +3, cod_medida +4.
		 */
		private int nInitialSimpleDefinition;

		protected ListAgregator( java.lang.String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );

			// cod_medida is declared without the third true argument that the other four carry.
			// Its getters below read it by position through getValueCount and getValueObj rather
			// than through readFieldValue.
			isf.servlets.ExchangeVariable sxvs[] = new isf.servlets.ExchangeVariable[]
			{
				new isf.servlets.ExchangeVariable_String( "des_agregator", "Descripci\u00f3n del agregador", true )
				, new isf.servlets.ExchangeVariable_Long( "orden_agregator", "Orden", true )
				, new isf.servlets.ExchangeVariable_String( "tipo_agregator", "Tipo de agregador", true )
				, new isf.servlets.ExchangeVariable_String( "ope_agregator", "Operacion del agregador", true )
				, new isf.servlets.ExchangeVariable_Long( "cod_medida", "medidas que intervienen en el agregador" )
			};

			nInitialSimpleDefinition = appendSimpleDefinitions( sxvs );
		}

		public ListAgregator()
		{
			// Registers as list_agregator with bRepeatable true and bMandatory false; the outer
			// structure reads it by count and position.
			this( "list_agregator", true, false );

			writeArranger( new isf.servlets.StructureArrangerNudeImpl2( this ) );
		}


		public java.lang.String getDesAgregator() throws isf.servlets.InvalidRequest
		{
			return (java.lang.String) readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 0 ], false );
		}

		public boolean existsDesAgregator()
		{
			try
			{
				return getDesAgregator() != null;
			}
			catch( isf.servlets.InvalidRequest e )
			{
				return false;
			}
		}


		public long getOrdenAgregator() throws isf.servlets.InvalidRequest
		{
			return ((java.lang.Long) readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 1 ], true )).longValue();
		}

		public boolean existsOrdenAgregator()
		{
			try
			{
				getOrdenAgregator();
				return true;
			}
			catch( isf.servlets.InvalidRequest e )
			{
				return false;
			}
		}


		public java.lang.String getTipoAgregator() throws isf.servlets.InvalidRequest
		{
			return (java.lang.String) readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 2 ], false );
		}

		public boolean existsTipoAgregator()
		{
			try
			{
				return getTipoAgregator() != null;
			}
			catch( isf.servlets.InvalidRequest e )
			{
				return false;
			}
		}


		public java.lang.String getOpeAgregator() throws isf.servlets.InvalidRequest
		{
			return (java.lang.String) readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 3 ], false );
		}

		public boolean existsOpeAgregator()
		{
			try
			{
				return getOpeAgregator() != null;
			}
			catch( isf.servlets.InvalidRequest e )
			{
				return false;
			}
		}


		public int getCodMedidaCount() throws isf.servlets.InvalidRequest
		{
			// Counts the values held by the cod_medida definition itself; for example, three codes
			// give 3, and existsCodMedida is then true.
			return simpleDefinitions[ nInitialSimpleDefinition + 4 ].getValueCount();
		}

		public long getCodMedida( int nRelPos ) throws isf.servlets.InvalidRequest
		{
			// nRelPos selects one value of the cod_medida list, and the Long found there is
			// unboxed to a plain long.
			return ((java.lang.Long) simpleDefinitions[ nInitialSimpleDefinition + 4 ].getValueObj( nRelPos )).longValue();
		}

		public boolean existsCodMedida()
		{
			try
			{
				return getCodMedidaCount() > 0;
			}
			catch( isf.servlets.InvalidRequest e )
			{
				return false;
			}
		}

	}


	public static class ListMeasures
	extends
		isf.servlets.ExchangeStructure3
	{
		/**
		 * Offset of ListMeasures' simple definitions: cod_medida at +0 and orden_measures at +1.
		 */
		private int nInitialSimpleDefinition;

		protected ListMeasures( java.lang.String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );

			// Neither field carries the third true argument, yet the getters below read both
			// through readFieldValue with the flag true, as the outer structure's Long fields are
			// read.
			isf.servlets.ExchangeVariable sxvs[] = new isf.servlets.ExchangeVariable[]
			{
				new isf.servlets.ExchangeVariable_Long( "cod_medida", "Codigo de la medida" )
				, new isf.servlets.ExchangeVariable_Long( "orden_measures", "Orden" )
			};

			nInitialSimpleDefinition = appendSimpleDefinitions( sxvs );
		}

		public ListMeasures()
		{
			// Registers as list_measures with bRepeatable true and bMandatory false; the outer
			// structure reaches it through getListMeasuresCount and getListMeasures.
			this( "list_measures", true, false );

			writeArranger( new isf.servlets.StructureArrangerNudeImpl2( this ) );
		}


		public long getCodMedida() throws isf.servlets.InvalidRequest
		{
			return ((java.lang.Long) readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 0 ], true )).longValue();
		}

		public boolean existsCodMedida()
		{
			try
			{
				getCodMedida();
				return true;
			}
			catch( isf.servlets.InvalidRequest e )
			{
				return false;
			}
		}


		public long getOrdenMeasures() throws isf.servlets.InvalidRequest
		{
			return ((java.lang.Long) readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 1 ], true )).longValue();
		}

		public boolean existsOrdenMeasures()
		{
			try
			{
				getOrdenMeasures();
				return true;
			}
			catch( isf.servlets.InvalidRequest e )
			{
				return false;
			}
		}

	}

}
