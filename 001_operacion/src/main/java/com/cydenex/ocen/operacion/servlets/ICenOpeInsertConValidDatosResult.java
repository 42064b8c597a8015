/*
 * Defines the result returned after inserting configuration validation data. An outer structure
 * has two list slots: ListResultMeasures at complex offset +0 and ListResultAgregator at +1. Each
 * list entry carries a table key, the inserted measure code or aggregator description, and an
 * optimistic-lock value, all written through setters. A caller builds an entry, fills it through
 * its setters, then passes it to the matching add method; remove methods drop an entry by
 * position. Every write, simple or complex, is followed by an update call on the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeInsertConValidDatosResult
extends
	isf.servlets.Result,
	isf.servlets.IValidable
{
	void addListResultMeasures( ListResultMeasures myListResultMeasures ) throws isf.servlets.InvalidResult;

	void removeListResultMeasures( int nRelPos ) throws isf.servlets.InvalidResult;

	void addListResultAgregator( ListResultAgregator myListResultAgregator ) throws isf.servlets.InvalidResult;

	void removeListResultAgregator( int nRelPos ) throws isf.servlets.InvalidResult;


	public static class __CenOpeInsertConValidDatos__
	extends
		isf.servlets.ExchangeStructure3
	{
		/**
		 * This Session is held per instance of this result class. It is separate from
		 * the request class's SESSION of the same name. writeSession swaps it for this one only.
		 */
		isf.servlets.Session SESSION = new isf.servlets.Session()
		{
			protected isf.servlets.Session initialValue()
			{
				return new isf.servlets.Session();
			}
		};

		/**
		 * Offset returned by appendComplexDefinitions; the add and remove methods add 0 for
		 * measures and 1 for aggregators, matching the cplxs array order.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeInsertConValidDatos__( java.lang.String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );

			isf.servlets.ExchangeStructure cplxs[] = new isf.servlets.ExchangeStructure[]
			{
				new ListResultMeasures()
				, new ListResultAgregator()
			};

			nInitialComplexDefinition = appendComplexDefinitions( cplxs );
		}

		public __CenOpeInsertConValidDatos__()
		{
			this( "CenOpeInsertConValidDatos", false, false );

			writeArranger( new isf.servlets.StructureArrangerNudeImpl2( this ) );
		}


		void writeSession( isf.servlets.Session ses )
		{
			SESSION = ses;
		}

		isf.servlets.Session readSession()
		{
			return SESSION;
		}


		public void addListResultMeasures( ListResultMeasures myListResultMeasures ) throws isf.servlets.InvalidResult
		{
			// Gets the measures slot for writing and appends the entry, then calls
			// updateComplexStructure on that slot, the same write-then-update order the setters
			// follow.
			isf.servlets.ExchangeStructure cplxDef = readFinalStructureForWrite( nInitialComplexDefinition + 0 );
			cplxDef.addInstance( myListResultMeasures );
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}

		public void removeListResultMeasures( int nRelPos ) throws isf.servlets.InvalidResult
		{
			isf.servlets.ExchangeStructure cplxDef = readFinalStructureForWrite( nInitialComplexDefinition + 0 );
			// nRelPos is the entry's position among the instances already added to the measures
			// slot.
			cplxDef.removeInstance( nRelPos );
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}


		public void addListResultAgregator( ListResultAgregator myListResultAgregator ) throws isf.servlets.InvalidResult
		{
			isf.servlets.ExchangeStructure cplxDef = readFinalStructureForWrite( nInitialComplexDefinition + 1 );
			cplxDef.addInstance( myListResultAgregator );
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 1 ] );
		}

		public void removeListResultAgregator( int nRelPos ) throws isf.servlets.InvalidResult
		{
			isf.servlets.ExchangeStructure cplxDef = readFinalStructureForWrite( nInitialComplexDefinition + 1 );
			// Same steps as removeListResultMeasures, applied to the aggregator slot at +1.
			cplxDef.removeInstance( nRelPos );
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 1 ] );
		}
	}


	public static class ListResultMeasures
	extends
		isf.servlets.ExchangeStructure3
	{
		/**
		 * Offset of the first simple definition: id_conf_val_measures +0, cod_medida +1,
		 * optimist_lock +2.
		 */
		private int nInitialSimpleDefinition;

		protected ListResultMeasures( java.lang.String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );

			isf.servlets.ExchangeVariable sxvs[] = new isf.servlets.ExchangeVariable[]
			{
				new isf.servlets.ExchangeVariable_Long( "id_conf_val_measures", "Clave principal tabla CENOPE_CONF_VAL_MEASURES", true )
				, new isf.servlets.ExchangeVariable_Long( "cod_medida", "Cod_medida insertado", true )
				, new isf.servlets.ExchangeVariable_Long( "optimist_lock", "Optimist", true )
			};

			nInitialSimpleDefinition = appendSimpleDefinitions( sxvs );
		}

		public ListResultMeasures()
		{
			this( "listResult_measures", true, false );

			writeArranger( new isf.servlets.StructureArrangerNudeImpl2( this ) );
		}


		public void setIdConfValMeasures( long myIdConfValMeasures ) throws isf.servlets.InvalidResult
		{
			// Boxes the long into a Long before writing, then updates that definition;
			// setCodMedida and setOptimistLock repeat these two steps at +1 and +2.
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0 ], new Long( myIdConfValMeasures ) );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0 ] );
		}


		public void setCodMedida( long myCodMedida ) throws isf.servlets.InvalidResult
		{
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 1 ], new Long( myCodMedida ) );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 1 ] );
		}


		public void setOptimistLock( long myOptimistLock ) throws isf.servlets.InvalidResult
		{
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 2 ], new Long( myOptimistLock ) );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 2 ] );
		}
	}


	public static class ListResultAgregator
	extends
		isf.servlets.ExchangeStructure3
	{
		/**
		 * Same layout as ListResultMeasures, except that position +1 holds the String
		 * des_agregator instead of a Long.
		 */
		private int nInitialSimpleDefinition;

		protected ListResultAgregator( java.lang.String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );

			isf.servlets.ExchangeVariable sxvs[] = new isf.servlets.ExchangeVariable[]
			{
				new isf.servlets.ExchangeVariable_Long( "id_conf_val_agregator", "Clave principal tabla CENOPE_CONF_VAL_AGREGATOR", true )
				, new isf.servlets.ExchangeVariable_String( "des_agregator", "Des_agregator insertado", true )
				, new isf.servlets.ExchangeVariable_Long( "optimist_lock", "Optimist", true )
			};

			nInitialSimpleDefinition = appendSimpleDefinitions( sxvs );
		}

		public ListResultAgregator()
		{
			this( "listResult_agregator", true, false );

			writeArranger( new isf.servlets.StructureArrangerNudeImpl2( this ) );
		}


		public void setIdConfValAgregator( long myIdConfValAgregator ) throws isf.servlets.InvalidResult
		{
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0 ], new Long( myIdConfValAgregator ) );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0 ] );
		}


		public void setDesAgregator( java.lang.String myDesAgregator ) throws isf.servlets.InvalidResult
		{
			// The String is written as given, with no boxing; a null goes straight to
			// writeFieldValueObj.
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 1 ], myDesAgregator );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 1 ] );
		}


		public void setOptimistLock( long myOptimistLock ) throws isf.servlets.InvalidResult
		{
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 2 ], new Long( myOptimistLock ) );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 2 ] );
		}
	}

}
