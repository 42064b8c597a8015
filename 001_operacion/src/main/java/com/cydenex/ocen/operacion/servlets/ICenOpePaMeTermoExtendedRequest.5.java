package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Request contract with two nested message structures, PorcCalori and CoSpNeTiCM, built the same
 * way. Each has a root holding a collection of list entries. Each list entry has a group
 * description, a sequence id and a collection of datos entries.
 */
public interface ICenOpePaMeTermoExtendedRequest extends Request, IValidable
{
	static public class PorcCalori extends ExchangeStructure
	{
		protected PorcCalori( String strName, boolean bRepeatable, boolean bMandatory )
		{
			// The superclass receives bMandatory before bRepeatable, the reverse of this
			// constructor's own parameter order. Callers pass the flags in the order declared
			// here.
			super( strName, bMandatory, bRepeatable );
			// Accessor offsets count from the index that appendComplexDefinitions returns, so each
			// entry's position in this array is part of the accessor contract.
			ExchangeStructure[] complexDefinitions = { new PorcCalori.List() };
			nInitialComplexDefinition = super.appendComplexDefinitions( complexDefinitions );
		}

		public PorcCalori()
		{
			// Only the public constructor installs the arranger. A subclass entering through the
			// protected constructor gets the definitions but must install its own arranger.
			this( "PorcCalori", false, false );
			super.writeArranger( new StructureArrangerNudeImpl( this ) );
		}

		private int nInitialComplexDefinition;

		// List complex variables
		public int getListCount() throws InvalidRequest
		{
			return super.readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstanceCount();
		}
		public PorcCalori.List getList( int nIndex ) throws InvalidRequest
		{
			return (PorcCalori.List) super.readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( nIndex );
		}
		public void addList( PorcCalori.List oValue ) throws InvalidResult
		{
			super.readFinalStructureForWrite( nInitialComplexDefinition + 0 ).addInstance( oValue );
			// Every add and remove is followed by updateComplexStructure on the same slot it just
			// changed. Keep the pair together in any new collection accessor.
			super.updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}
		public void removeList( int nIndex ) throws InvalidResult
		{
			super.readFinalStructureForWrite( nInitialComplexDefinition + 0 ).removeInstance( nIndex );
			super.updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}

		static public class List extends ExchangeStructure
		{
			protected List( String strName, boolean bRepeatable, boolean bMandatory )
			{
				super( strName, bMandatory, bRepeatable );
				// This order fixes the offsets: desGrupo is +0 and id_secuencial_elementos is +1.
				// id_secuencial_elementos is the only definition here built without the third
				// constructor argument.
				ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_String( "desGrupo", "", true ), new ExchangeVariable_Long("id_secuencial_elementos", "") };
				// The accessors index the inherited simpleDefinitions from
				// nInitialSimpleDefinition. This local array only supplies what gets appended.
				nInitialSimpleDefinition = super.appendSimpleDefinitions( simpleDefinitions );
				ExchangeStructure[] complexDefinitions = { new PorcCalori.List.Datos() };
				nInitialComplexDefinition = super.appendComplexDefinitions( complexDefinitions );
			}

			public List()
			{
				// By this constructor's parameter order, these flags mean bRepeatable is false and
				// bMandatory is true.
				this( "list", false, true );
				super.writeArranger( new StructureArrangerNudeImpl( this ) );
			}

			private int nInitialComplexDefinition;
			private int nInitialSimpleDefinition;

			// Datos complex variables
			public int getDatosCount() throws InvalidRequest
			{
				return super.readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstanceCount();
			}
			public PorcCalori.List.Datos getDatos( int nIndex ) throws InvalidRequest
			{
				return (PorcCalori.List.Datos) super.readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( nIndex );
			}
			public void addDatos( PorcCalori.List.Datos oValue ) throws InvalidResult
			{
				super.readFinalStructureForWrite( nInitialComplexDefinition + 0 ).addInstance( oValue );
				super.updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
			}
			public void removeDatos( int nIndex ) throws InvalidResult
			{
				super.readFinalStructureForWrite( nInitialComplexDefinition + 0 ).removeInstance( nIndex );
				super.updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
			}

			// DesGrupo simple variables
			public String getDesGrupo() throws InvalidRequest
			{
				// Object getters pass false and return what readFieldValue yields without
				// unboxing.
				return (String) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 0 ], false );
			}
			public void setDesGrupo( String n_desGrupo ) throws InvalidResult
			{
				super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0 ], n_desGrupo );
				// Each setter writes the value and then calls updateSimpleStructure on the same
				// definition. Keep the two calls paired.
				super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0 ] );
			}
			// IdSecuencialElementos simple variables
			public Long getIdSecuencialElementos() throws InvalidRequest
			{
				return (Long) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 1 ], false );
			}
			public void setIdSecuencialElementos( Long n_idSecuencialElementos ) throws InvalidResult
			{
				super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 1 ], n_idSecuencialElementos );
				super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 1 ] );
			}
			// Container Class for complex structures
			static public class Datos extends ExchangeStructure
			{
				protected Datos( String strName, boolean bRepeatable, boolean bMandatory )
				{
					super( strName, bMandatory, bRepeatable );
					// Offsets 0 to 7 below follow this order: DesCombustible, unidad, id_tipo,
					// des_tipo, id_subtipo, des_subtipo, nivel, Valor. Inserting or reordering an
					// entry shifts every later accessor.
					ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_String("DesCombustible", "Descripcion del combustible", true), new ExchangeVariable_String("unidad", "", true), new ExchangeVariable_Long("id_tipo", "", true), new ExchangeVariable_String("des_tipo", "", true), new ExchangeVariable_Long("id_subtipo", "", true), new ExchangeVariable_String("des_subtipo", "", true), new ExchangeVariable_Long("nivel", "", true), new ExchangeVariable_Double("Valor", "", true) };
					nInitialSimpleDefinition = super.appendSimpleDefinitions( simpleDefinitions );
				}

				public Datos()
				{
					this( "datos", false, true );
					super.writeArranger( new StructureArrangerNudeImpl( this ) );
				}

				private int nInitialSimpleDefinition;

				// DesCombustible simple variables
				public String getDesCombustible() throws InvalidRequest
				{
					return (String) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 0 ], false );
				}
				public void setDesCombustible( String n_DesCombustible ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0 ], n_DesCombustible );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0 ] );
				}
				// Unidad simple variables
				public String getUnidad() throws InvalidRequest
				{
					return (String) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 1 ], false );
				}
				public void setUnidad( String n_unidad ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 1 ], n_unidad );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 1 ] );
				}
				// IdTipo simple variables
				public long getIdTipo() throws InvalidRequest
				{
					// Primitive getters pass true and unbox the result. A null from readFieldValue
					// would throw NullPointerException here, not InvalidRequest.
					return ((Long) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 2 ], true )).longValue();
				}
				public void setIdTipo( long n_idTipo ) throws InvalidResult
				{
					// Primitive setters box the argument before writing, so these fields are
					// always written non-null.
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 2 ], new Long( n_idTipo ) );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 2 ] );
				}
				// DesTipo simple variables
				public String getDesTipo() throws InvalidRequest
				{
					return (String) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 3 ], false );
				}
				public void setDesTipo( String n_desTipo ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 3 ], n_desTipo );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 3 ] );
				}
				// IdSubtipo simple variables
				public long getIdSubtipo() throws InvalidRequest
				{
					return ((Long) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 4 ], true )).longValue();
				}
				public void setIdSubtipo( long n_idSubtipo ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 4 ], new Long( n_idSubtipo ) );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 4 ] );
				}
				// DesSubtipo simple variables
				public String getDesSubtipo() throws InvalidRequest
				{
					return (String) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 5 ], false );
				}
				public void setDesSubtipo( String n_desSubtipo ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 5 ], n_desSubtipo );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 5 ] );
				}
				// Nivel simple variables
				public long getNivel() throws InvalidRequest
				{
					return ((Long) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 6 ], true )).longValue();
				}
				public void setNivel( long n_nivel ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 6 ], new Long( n_nivel ) );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 6 ] );
				}
				// Valor simple variables
				public double getValor() throws InvalidRequest
				{
					// Unboxed through Double, like the long getters above.
					return ((Double) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 7 ], true )).doubleValue();
				}
				public void setValor( double n_Valor ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 7 ], new Double( n_Valor ) );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 7 ] );
				}
			}

			// Datos Iterators
			public Iterator getDatosIterator()
			{
				return new PorcCalori.List.DatosIterator( this );
			}

			/**
			 * Index cursor over the container's datos, with no snapshot. Every hasNext and next
			 * re-reads the count, so additions made through the container during iteration are
			 * seen.
			 */
			public class DatosIterator implements Iterator
			{
				protected DatosIterator( PorcCalori.List oContainer )
				{
					this.oContainer = oContainer;
				}

				public boolean hasNext()
				{
					try
					{
						// nActualPos is the index the next call to next() will return.
						if ( nActualPos >= oContainer.getDatosCount() || nActualPos < 0 )
							return false;
						return true;
					}
					catch ( InvalidRequest ir )
					{
						// The checked InvalidRequest cannot leave Iterator.hasNext, so it is
						// rethrown unchecked. Only its message is kept, not the exception itself.
						throw new IllegalStateException( ir.getMessage() );
					}
				}

				public Object next()
				{
					try
					{
						if ( nActualPos >= oContainer.getDatosCount() || nActualPos < 0 )
							throw new NoSuchElementException();
						// Each successful next() allows one more remove().
						bRemoved = false;
						return oContainer.getDatos( nActualPos++ );
					}
					catch ( InvalidRequest ir )
					{
						// A read failure surfaces as NoSuchElementException, the same type thrown
						// for running past the end.
						throw new NoSuchElementException( ir.getMessage() );
					}		
				}

				public void remove()
				{
					try
					{
						// Calling remove() before any next() throws NoSuchElementException, not
						// IllegalStateException.
						if ( nActualPos <= 0 )
							throw new NoSuchElementException();
						if ( bRemoved == true )
							throw new IllegalStateException( "Current element already removed" );
						// The flag and cursor change before removeDatos runs. If removeDatos
						// throws InvalidResult, the cursor stays stepped back and another remove()
						// is refused until next().
						bRemoved = true;
						// Deletes the element last returned and steps the cursor back onto its
						// slot, so next() returns the element that shifted down. Example: after
						// two next() calls nActualPos is 2; remove() deletes index 1 and sets
						// nActualPos to 1; next() then returns what was index 2.
						oContainer.removeDatos( --nActualPos );
					}
					catch ( InvalidResult ir )
					{
						throw new IllegalStateException( ir.getMessage() );
					}		
				}

				private int nActualPos = 0;
				private boolean bRemoved = false;
				private PorcCalori.List oContainer;
			}
		}

		// List Iterators
		public Iterator getListIterator()
		{
			return new PorcCalori.ListIterator( this );
		}

		/**
		 * Same cursor rules as PorcCalori.List.DatosIterator, applied to the list entries.
		 */
		public class ListIterator implements Iterator
		{
			protected ListIterator( PorcCalori oContainer )
			{
				this.oContainer = oContainer;
			}

			public boolean hasNext()
			{
				try
				{
					// The count is re-read on every call, so entries added through addList while
					// iterating are visited.
					if ( nActualPos >= oContainer.getListCount() || nActualPos < 0 )
						return false;
					return true;
				}
				catch ( InvalidRequest ir )
				{
					throw new IllegalStateException( ir.getMessage() );
				}
			}

			public Object next()
			{
				try
				{
					if ( nActualPos >= oContainer.getListCount() || nActualPos < 0 )
						throw new NoSuchElementException();
					bRemoved = false;
					return oContainer.getList( nActualPos++ );
				}
				catch ( InvalidRequest ir )
				{
					throw new NoSuchElementException( ir.getMessage() );
				}		
			}

			public void remove()
			{
				try
				{
					if ( nActualPos <= 0 )
						throw new NoSuchElementException();
					if ( bRemoved == true )
						throw new IllegalStateException( "Current element already removed" );
					bRemoved = true;
					// Example: after one next() call, remove() deletes index 0 and resets
					// nActualPos to 0.
					oContainer.removeList( --nActualPos );
				}
				catch ( InvalidResult ir )
				{
					throw new IllegalStateException( ir.getMessage() );
				}		
			}

			private int nActualPos = 0;
			private boolean bRemoved = false;
			private PorcCalori oContainer;
		}
	}

	/**
	 * Same layout as PorcCalori, field for field. A change to one structure's definitions is not
	 * carried over to the other.
	 */
	static public class CoSpNeTiCM extends ExchangeStructure
	{
		protected CoSpNeTiCM( String strName, boolean bRepeatable, boolean bMandatory )
		{
			// Same swapped flag order as the PorcCalori constructors: mandatory is passed before
			// repeatable.
			super( strName, bMandatory, bRepeatable );
			ExchangeStructure[] complexDefinitions = { new CoSpNeTiCM.List() };
			nInitialComplexDefinition = super.appendComplexDefinitions( complexDefinitions );
		}

		public CoSpNeTiCM()
		{
			this( "CoSpNeTiCM", false, false );
			super.writeArranger( new StructureArrangerNudeImpl( this ) );
		}

		private int nInitialComplexDefinition;

		// List complex variables
		public int getListCount() throws InvalidRequest
		{
			return super.readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstanceCount();
		}
		public CoSpNeTiCM.List getList( int nIndex ) throws InvalidRequest
		{
			return (CoSpNeTiCM.List) super.readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( nIndex );
		}
		public void addList( CoSpNeTiCM.List oValue ) throws InvalidResult
		{
			super.readFinalStructureForWrite( nInitialComplexDefinition + 0 ).addInstance( oValue );
			// Keep updateComplexStructure paired with each add and remove, as in PorcCalori.
			super.updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}
		public void removeList( int nIndex ) throws InvalidResult
		{
			super.readFinalStructureForWrite( nInitialComplexDefinition + 0 ).removeInstance( nIndex );
			super.updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}

		static public class List extends ExchangeStructure
		{
			protected List( String strName, boolean bRepeatable, boolean bMandatory )
			{
				super( strName, bMandatory, bRepeatable );
				// Offsets match PorcCalori.List: desGrupo is +0 and id_secuencial_elementos is +1.
				ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_String( "desGrupo", "", true ), new ExchangeVariable_Long("id_secuencial_elementos", "") };
				nInitialSimpleDefinition = super.appendSimpleDefinitions( simpleDefinitions );
				// The list accessors count from the index that appendComplexDefinitions returns
				// here.
				ExchangeStructure[] complexDefinitions = { new CoSpNeTiCM.List.Datos() };
				nInitialComplexDefinition = super.appendComplexDefinitions( complexDefinitions );
			}

			public List()
			{
				this( "list", false, true );
				super.writeArranger( new StructureArrangerNudeImpl( this ) );
			}

			private int nInitialComplexDefinition;
			private int nInitialSimpleDefinition;

			// Datos complex variables
			public int getDatosCount() throws InvalidRequest
			{
				return super.readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstanceCount();
			}
			public CoSpNeTiCM.List.Datos getDatos( int nIndex ) throws InvalidRequest
			{
				return (CoSpNeTiCM.List.Datos) super.readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( nIndex );
			}
			public void addDatos( CoSpNeTiCM.List.Datos oValue ) throws InvalidResult
			{
				super.readFinalStructureForWrite( nInitialComplexDefinition + 0 ).addInstance( oValue );
				super.updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
			}
			public void removeDatos( int nIndex ) throws InvalidResult
			{
				super.readFinalStructureForWrite( nInitialComplexDefinition + 0 ).removeInstance( nIndex );
				super.updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
			}

			// DesGrupo simple variables
			public String getDesGrupo() throws InvalidRequest
			{
				return (String) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 0 ], false );
			}
			public void setDesGrupo( String n_desGrupo ) throws InvalidResult
			{
				super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0 ], n_desGrupo );
				super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0 ] );
			}
			// IdSecuencialElementos simple variables
			public Long getIdSecuencialElementos() throws InvalidRequest
			{
				return (Long) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 1 ], false );
			}
			public void setIdSecuencialElementos( Long n_idSecuencialElementos ) throws InvalidResult
			{
				super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 1 ], n_idSecuencialElementos );
				super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 1 ] );
			}
			// Container Class for complex structures
			static public class Datos extends ExchangeStructure
			{
				protected Datos( String strName, boolean bRepeatable, boolean bMandatory )
				{
					super( strName, bMandatory, bRepeatable );
					// Offsets 0 to 7 follow this order, as in PorcCalori.List.Datos. Reordering
					// shifts every later accessor.
					ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_String("DesCombustible", "Descripcion del combustible", true), new ExchangeVariable_String("unidad", "", true), new ExchangeVariable_Long("id_tipo", "", true), new ExchangeVariable_String("des_tipo", "", true), new ExchangeVariable_Long("id_subtipo", "", true), new ExchangeVariable_String("des_subtipo", "", true), new ExchangeVariable_Long("nivel", "", true), new ExchangeVariable_Double("Valor", "", true) };
					nInitialSimpleDefinition = super.appendSimpleDefinitions( simpleDefinitions );
				}

				public Datos()
				{
					this( "datos", false, true );
					super.writeArranger( new StructureArrangerNudeImpl( this ) );
				}

				private int nInitialSimpleDefinition;

				// DesCombustible simple variables
				public String getDesCombustible() throws InvalidRequest
				{
					return (String) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 0 ], false );
				}
				public void setDesCombustible( String n_DesCombustible ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0 ], n_DesCombustible );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0 ] );
				}
				// Unidad simple variables
				public String getUnidad() throws InvalidRequest
				{
					return (String) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 1 ], false );
				}
				public void setUnidad( String n_unidad ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 1 ], n_unidad );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 1 ] );
				}
				// IdTipo simple variables
				public long getIdTipo() throws InvalidRequest
				{
					// Unboxes the result, so a null from readFieldValue would throw
					// NullPointerException.
					return ((Long) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 2 ], true )).longValue();
				}
				public void setIdTipo( long n_idTipo ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 2 ], new Long( n_idTipo ) );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 2 ] );
				}
				// DesTipo simple variables
				public String getDesTipo() throws InvalidRequest
				{
					return (String) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 3 ], false );
				}
				public void setDesTipo( String n_desTipo ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 3 ], n_desTipo );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 3 ] );
				}
				// IdSubtipo simple variables
				public long getIdSubtipo() throws InvalidRequest
				{
					return ((Long) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 4 ], true )).longValue();
				}
				public void setIdSubtipo( long n_idSubtipo ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 4 ], new Long( n_idSubtipo ) );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 4 ] );
				}
				// DesSubtipo simple variables
				public String getDesSubtipo() throws InvalidRequest
				{
					return (String) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 5 ], false );
				}
				public void setDesSubtipo( String n_desSubtipo ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 5 ], n_desSubtipo );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 5 ] );
				}
				// Nivel simple variables
				public long getNivel() throws InvalidRequest
				{
					return ((Long) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 6 ], true )).longValue();
				}
				public void setNivel( long n_nivel ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 6 ], new Long( n_nivel ) );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 6 ] );
				}
				// Valor simple variables
				public double getValor() throws InvalidRequest
				{
					return ((Double) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 7 ], true )).doubleValue();
				}
				public void setValor( double n_Valor ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 7 ], new Double( n_Valor ) );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 7 ] );
				}
			}

			// Datos Iterators
			public Iterator getDatosIterator()
			{
				return new CoSpNeTiCM.List.DatosIterator( this );
			}

			/**
			 * Same cursor rules as PorcCalori.List.DatosIterator: no snapshot, and remove() steps
			 * back onto the deleted slot.
			 */
			public class DatosIterator implements Iterator
			{
				protected DatosIterator( CoSpNeTiCM.List oContainer )
				{
					this.oContainer = oContainer;
				}

				public boolean hasNext()
				{
					try
					{
						if ( nActualPos >= oContainer.getDatosCount() || nActualPos < 0 )
							return false;
						return true;
					}
					catch ( InvalidRequest ir )
					{
						throw new IllegalStateException( ir.getMessage() );
					}
				}

				public Object next()
				{
					try
					{
						if ( nActualPos >= oContainer.getDatosCount() || nActualPos < 0 )
							throw new NoSuchElementException();
						bRemoved = false;
						return oContainer.getDatos( nActualPos++ );
					}
					catch ( InvalidRequest ir )
					{
						throw new NoSuchElementException( ir.getMessage() );
					}		
				}

				public void remove()
				{
					try
					{
						if ( nActualPos <= 0 )
							throw new NoSuchElementException();
						if ( bRemoved == true )
							throw new IllegalStateException( "Current element already removed" );
						bRemoved = true;
						// Example: after three next() calls, remove() deletes index 2 and sets
						// nActualPos to 2.
						oContainer.removeDatos( --nActualPos );
					}
					catch ( InvalidResult ir )
					{
						throw new IllegalStateException( ir.getMessage() );
					}		
				}

				private int nActualPos = 0;
				private boolean bRemoved = false;
				private CoSpNeTiCM.List oContainer;
			}
		}

		// List Iterators
		public Iterator getListIterator()
		{
			return new CoSpNeTiCM.ListIterator( this );
		}

		/**
		 * Same cursor rules as PorcCalori.ListIterator, applied to CoSpNeTiCM list entries.
		 */
		public class ListIterator implements Iterator
		{
			protected ListIterator( CoSpNeTiCM oContainer )
			{
				this.oContainer = oContainer;
			}

			public boolean hasNext()
			{
				try
				{
					if ( nActualPos >= oContainer.getListCount() || nActualPos < 0 )
						return false;
					return true;
				}
				catch ( InvalidRequest ir )
				{
					throw new IllegalStateException( ir.getMessage() );
				}
			}

			public Object next()
			{
				try
				{
					if ( nActualPos >= oContainer.getListCount() || nActualPos < 0 )
						throw new NoSuchElementException();
					bRemoved = false;
					return oContainer.getList( nActualPos++ );
				}
				catch ( InvalidRequest ir )
				{
					// A read failure surfaces as NoSuchElementException, the same type thrown for
					// running past the end.
					throw new NoSuchElementException( ir.getMessage() );
				}		
			}

			public void remove()
			{
				try
				{
					if ( nActualPos <= 0 )
						throw new NoSuchElementException();
					if ( bRemoved == true )
						throw new IllegalStateException( "Current element already removed" );
					bRemoved = true;
					oContainer.removeList( --nActualPos );
				}
				catch ( InvalidResult ir )
				{
					throw new IllegalStateException( ir.getMessage() );
				}		
			}

			private int nActualPos = 0;
			private boolean bRemoved = false;
			private CoSpNeTiCM oContainer;
		}
	}

}
