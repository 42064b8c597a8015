package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

/**
 * Interfaz que define la petición de <code>CenOpeGestsbilDataFile</code>.
 */
public interface ICenOpeGestsbilDataFileRequest extends Request, IValidable
{
	/**
	 * Devuelve la estructura <code>sbilanciamenti</code>.
	 * @exception InvalidRequest Se produce cuando la estructura no es válida.
	 */
	Sbilanciamenti getSbilanciamenti()
		throws InvalidRequest;

	/** CenOpeGestsbilDataFile */
	public static class __CenOpeGestsbilDataFile__ extends ExchangeStructure
	{
		/** bAppendFields=false, bAppendSimpleDef=false, bAppendComplexDef=true */
		protected __CenOpeGestsbilDataFile__( String strName, boolean bRepeatable, boolean bMandatory  )
		{
			// super takes the mandatory flag before the repeatable one, so the two are swapped
			// relative to this constructor's parameters.
			super( strName, bMandatory, bRepeatable );
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
			new Sbilanciamenti()
			};
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

		/** bAppendFields=false, bAppendSimpleDef=false, bAppendComplexDef=true */
		public __CenOpeGestsbilDataFile__()
		{
			this( "CenOpeGestsbilDataFile", false, false );
			writeArranger( new StructureArrangerNudeImpl(this) );
		}

		/**
		 * Devuelve la estructura <code>sbilanciamenti</code>.
		 * @exception InvalidRequest Se produce cuando la estructura no es válida.
		 */
		public Sbilanciamenti getSbilanciamenti()
			throws InvalidRequest
		{
			// Only instance 0 of sbilanciamenti is read.
			return (Sbilanciamenti) readFinalStructureForRead( nInitialComplexDefinition+0 )
							.readInstance(0);
		}

		private int nInitialComplexDefinition;

	}	// __CenOpeGestsbilDataFile__

	/** sbilanciamenti */
	public static class Sbilanciamenti extends ExchangeStructure
	{
		/** bAppendFields=false, bAppendSimpleDef=false, bAppendComplexDef=true */
		protected Sbilanciamenti( String strName, boolean bRepeatable, boolean bMandatory  )
		{
			super( strName, bMandatory, bRepeatable );
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
			new Datariferimento()
			};
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

		/** bAppendFields=false, bAppendSimpleDef=false, bAppendComplexDef=true */
		public Sbilanciamenti()
		{
			this( "sbilanciamenti", false, false );
			writeArranger( new StructureArrangerNudeImpl(this) );
		}

		/** Obtiene el número de instancias en la estructura <code>datariferimento</code>. */
		public int getDatariferimentoCount()
			throws InvalidRequest
		{
			// Use this count to bound the index passed to getDatariferimento.
			return readFinalStructureForRead( nInitialComplexDefinition+0 ).readInstanceCount();
		}

		/**
		 * Devuelve la instancia <code>index</code> de la estructura <code>datariferimento</code>.
		 * @param index  Índice de la instancia.
		 */
		public Datariferimento getDatariferimento( int index )
			throws InvalidRequest
		{
			return (Datariferimento) readFinalStructureForRead( nInitialComplexDefinition+0 )
								.readInstance( index );
		}

		/** datariferimento */
		public static class Datariferimento extends ExchangeStructure
		{
			/** bAppendFields=true, bAppendSimpleDef=false, bAppendComplexDef=true */
			protected Datariferimento( String strName, boolean bRepeatable, boolean bMandatory  )
			{
				// Fields and complex definitions are kept in separate lists, each with its own
				// base. valore comes from fields and codup from complex definitions.
				super( strName, bMandatory, bRepeatable );
				ExchangeVariable[] fields = new ExchangeVariable[] {
				new ExchangeVariable_Date( "valore", "" )
				};
				nInitialField = appendFields( fields );
				ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new Codup()
				};
				nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
			}

			/** bAppendFields=true, bAppendSimpleDef=false, bAppendComplexDef=true */
			public Datariferimento()
			{
				// datariferimento, codup, datiquarto and datisbil are built mandatory and
				// repeatable. Their counts and indexed getters read them as lists.
				this( "datariferimento", true, true );
				writeArranger( new StructureArrangerNudeImpl(this) );
			}

			/** Obtiene el campo <code>valore</code>. */
			public Date getValore()
				throws InvalidRequest
			{
				// Read from fields, not simple definitions, with false, and returned as a Date
				// object, so callers should handle null.
				return (Date) readFieldValue( fields[nInitialField+0], false );
			}

			/** Obtiene el número de instancias en la estructura <code>codup</code>. */
			public int getCodupCount()
				throws InvalidRequest
			{
				return readFinalStructureForRead( nInitialComplexDefinition+0 ).readInstanceCount();
			}

			/**
			 * Devuelve la instancia <code>index</code> de la estructura <code>codup</code>.
			 * @param index  Índice de la instancia.
			 */
			public Codup getCodup( int index )
				throws InvalidRequest
			{
				return (Codup) readFinalStructureForRead( nInitialComplexDefinition+0 )
									.readInstance( index );
			}

			/** codup */
			public static class Codup extends ExchangeStructure
			{
				/** bAppendFields=true, bAppendSimpleDef=false, bAppendComplexDef=true */
				protected Codup( String strName, boolean bRepeatable, boolean bMandatory  )
				{
					super( strName, bMandatory, bRepeatable );
					// codice is a field at offset 0 of fields, separate from the listaquarti entry
					// in complex definitions.
					ExchangeVariable[] fields = new ExchangeVariable[] {
					new ExchangeVariable_String( "codice", "" )
					};
					nInitialField = appendFields( fields );
					ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					new Listaquarti()
					};
					nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
				}

				/** bAppendFields=true, bAppendSimpleDef=false, bAppendComplexDef=true */
				public Codup()
				{
					this( "codup", true, true );
					writeArranger( new StructureArrangerNudeImpl(this) );
				}

				/** Obtiene el campo <code>codice</code>. */
				public String getCodice()
					throws InvalidRequest
				{
					return (String) readFieldValue( fields[nInitialField+0], false );
				}

				/**
				 * Devuelve la estructura <code>listaquarti</code>.
				 * @exception InvalidRequest Se produce cuando la estructura no es válida.
				 */
				public Listaquarti getListaquarti()
					throws InvalidRequest
				{
					// listaquarti is read as a single instance at index 0, while its datiquarto
					// entries are indexed.
					return (Listaquarti) readFinalStructureForRead( nInitialComplexDefinition+0 )
									.readInstance(0);
				}

				/** listaquarti */
				public static class Listaquarti extends ExchangeStructure
				{
					/** bAppendFields=false, bAppendSimpleDef=false, bAppendComplexDef=true */
					protected Listaquarti( String strName, boolean bRepeatable, boolean bMandatory  )
					{
						super( strName, bMandatory, bRepeatable );
						ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
						new Datiquarto()
						};
						nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
					}

					/** bAppendFields=false, bAppendSimpleDef=false, bAppendComplexDef=true */
					public Listaquarti()
					{
						this( "listaquarti", false, false );
						writeArranger( new StructureArrangerNudeImpl(this) );
					}

					/** Obtiene el número de instancias en la estructura <code>datiquarto</code>. */
					public int getDatiquartoCount()
						throws InvalidRequest
					{
						return readFinalStructureForRead( nInitialComplexDefinition+0 ).readInstanceCount();
					}

					/**
					 * Devuelve la instancia <code>index</code> de la estructura <code>datiquarto</code>.
					 * @param index  Índice de la instancia.
					 */
					public Datiquarto getDatiquarto( int index )
						throws InvalidRequest
					{
						return (Datiquarto) readFinalStructureForRead( nInitialComplexDefinition+0 )
											.readInstance( index );
					}

					/** datiquarto */
					public static class Datiquarto extends ExchangeStructure
					{
						/** bAppendFields=true, bAppendSimpleDef=true, bAppendComplexDef=true */
						protected Datiquarto( String strName, boolean bRepeatable, boolean bMandatory  )
						{
							// datiquarto uses all three lists, fields, simple definitions and
							// complex definitions, each appended in turn with its own base.
							super( strName, bMandatory, bRepeatable );
							ExchangeVariable[] fields = new ExchangeVariable[] {
							new ExchangeVariable_Long( "quarto", "" )
							};
							nInitialField = appendFields( fields );
							// This order fixes the offsets: oraMinuti 0, pv 1, pvmc 2, pmin 3,
							// pmax 4, metering 5. For example, getMetering reads base + 5.
							// Inserting an entry shifts every later getter.
							ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
							new ExchangeVariable_String( "oraMinuti", "" ),
							new ExchangeVariable_Double( "pv", "" ),
							new ExchangeVariable_Double( "pvmc", "" ),
							new ExchangeVariable_Double( "pmin", "" ),
							new ExchangeVariable_Double( "pmax", "" ),
							new ExchangeVariable_Double( "metering", "" )
							};
							nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
							ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
							new Datisbil()
							};
							nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
						}

						/** bAppendFields=true, bAppendSimpleDef=true, bAppendComplexDef=true */
						public Datiquarto()
						{
							this( "datiquarto", true, true );
							writeArranger( new StructureArrangerNudeImpl(this) );
						}

						/** Obtiene el campo <code>quarto</code>. */
						public Long getQuarto()
							throws InvalidRequest
						{
							// quarto is a field, read through nInitialField, not through the
							// simple definitions.
							return (Long) readFieldValue( fields[nInitialField+0], false );
						}

						/** Obtiene el número de instancias en la estructura <code>datisbil</code>. */
						public int getDatisbilCount()
							throws InvalidRequest
						{
							return readFinalStructureForRead( nInitialComplexDefinition+0 ).readInstanceCount();
						}

						/**
						 * Devuelve la instancia <code>index</code> de la estructura <code>datisbil</code>.
						 * @param index  Índice de la instancia.
						 */
						public Datisbil getDatisbil( int index )
							throws InvalidRequest
						{
							return (Datisbil) readFinalStructureForRead( nInitialComplexDefinition+0 )
												.readInstance( index );
						}

						/** Obtiene el nodo simple <code>oraMinuti</code>. */
						public String getOraMinuti()
							throws InvalidRequest
						{
							// oraMinuti comes back as a String, not as a parsed time.
							return (String) readFieldValue( simpleDefinitions[nInitialSimpleDefinition+0], false );
						}

						/** Obtiene el nodo simple <code>pv</code>. */
						public Double getPv()
							throws InvalidRequest
						{
							// These Double getters all pass false and return boxed values, so null
							// must be handled before unboxing.
							return (Double) readFieldValue( simpleDefinitions[nInitialSimpleDefinition+1], false );
						}

						/** Obtiene el nodo simple <code>pvmc</code>. */
						public Double getPvmc()
							throws InvalidRequest
						{
							return (Double) readFieldValue( simpleDefinitions[nInitialSimpleDefinition+2], false );
						}

						/** Obtiene el nodo simple <code>pmin</code>. */
						public Double getPmin()
							throws InvalidRequest
						{
							return (Double) readFieldValue( simpleDefinitions[nInitialSimpleDefinition+3], false );
						}

						/** Obtiene el nodo simple <code>pmax</code>. */
						public Double getPmax()
							throws InvalidRequest
						{
							return (Double) readFieldValue( simpleDefinitions[nInitialSimpleDefinition+4], false );
						}

						/** Obtiene el nodo simple <code>metering</code>. */
						public Double getMetering()
							throws InvalidRequest
						{
							return (Double) readFieldValue( simpleDefinitions[nInitialSimpleDefinition+5], false );
						}

						/** datisbil */
						public static class Datisbil extends ExchangeStructure
						{
							/** bAppendFields=false, bAppendSimpleDef=true, bAppendComplexDef=false */
							protected Datisbil( String strName, boolean bRepeatable, boolean bMandatory  )
							{
								super( strName, bMandatory, bRepeatable );
								// Offsets here: energiasbil 0 as Double, macroCausa 1 as Long,
								// causa 2 as Long.
								ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
								new ExchangeVariable_Double( "energiasbil", "" ),
								new ExchangeVariable_Long( "macroCausa", "" ),
								new ExchangeVariable_Long( "causa", "" )
								};
								nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
							}

							/** bAppendFields=false, bAppendSimpleDef=true, bAppendComplexDef=false */
							public Datisbil()
							{
								this( "datisbil", true, true );
								writeArranger( new StructureArrangerNudeImpl(this) );
							}

							/** Obtiene el nodo simple <code>energiasbil</code>. */
							public Double getEnergiasbil()
								throws InvalidRequest
							{
								// Every getter in datisbil passes false and returns a boxed value,
								// so callers must handle null.
								return (Double) readFieldValue( simpleDefinitions[nInitialSimpleDefinition+0], false );
							}

							/** Obtiene el nodo simple <code>macroCausa</code>. */
							public Long getMacroCausa()
								throws InvalidRequest
							{
								return (Long) readFieldValue( simpleDefinitions[nInitialSimpleDefinition+1], false );
							}

							/** Obtiene el nodo simple <code>causa</code>. */
							public Long getCausa()
								throws InvalidRequest
							{
								return (Long) readFieldValue( simpleDefinitions[nInitialSimpleDefinition+2], false );
							}
							private int nInitialSimpleDefinition;

						}	// datisbil

						/**
						 * datiquarto keeps three separate bases, one per list. Using the wrong
						 * base reads an unrelated entry.
						 */
						private int nInitialComplexDefinition;
						private int nInitialSimpleDefinition;
						private int nInitialField;

					}	// datiquarto

					private int nInitialComplexDefinition;

				}	// listaquarti

				private int nInitialComplexDefinition;
				private int nInitialField;

			}	// codup

			private int nInitialComplexDefinition;
			private int nInitialField;

		}	// datariferimento

		private int nInitialComplexDefinition;

	}	// sbilanciamenti

}
