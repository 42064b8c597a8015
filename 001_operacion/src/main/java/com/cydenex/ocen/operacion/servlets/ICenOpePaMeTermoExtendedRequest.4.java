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
 * Request that is also validable. The nested classes describe the two structures it exchanges,
 * PrBrTiCmb and PrNeTiCmb, which have the same shape.
 */
public interface ICenOpePaMeTermoExtendedRequest
	extends
		Request,
		IValidable {

    /**
     * Root structure with no simple fields of its own. Its one complex slot holds the "list"
     * children.
     */
    public static class PrBrTiCmb
		extends
			ExchangeStructure {

		/**
		 * The flags reach super as mandatory then repeatable, the reverse of this constructor's
		 * parameters. Keep that order in any new structure built the same way.
		 */
		protected PrBrTiCmb( String strName, boolean bRepeatable, boolean bMandatory ) {
			super( strName, bMandatory, bRepeatable );
			// Initialize list variable
			ExchangeStructure[] complexDefinitions = { new List() };
			// The returned offset is where this class's complex definitions start. Every accessor
			// adds its slot number to it, so the order of this array fixes the slots.
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}
		
		public PrBrTiCmb() {
			// The root is passed as neither repeatable nor mandatory.
			this( "PrBrTiCmb", false, false );
			// Only the public constructor installs the arranger. Subclasses that call the
			// protected constructor do not get one from it.
			writeArranger( new StructureArrangerNudeImpl( this ) );
		}
		
		/**
		 * Counts the List instances held in complex slot 0.
		 */
		public int getListCount() throws InvalidRequest {
			return readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstanceCount();
		}
		
		public PrBrTiCmb.List getList( int nIndex ) throws InvalidRequest {
			// Slot 0 was defined with a List, so instances read from it are cast to
			// PrBrTiCmb.List.
			return (PrBrTiCmb.List)(PrBrTiCmb.List)readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( nIndex );
		}
		
		public void addList( PrBrTiCmb.List oValue ) throws InvalidResult {
			// The instance is added first and the slot is refreshed afterwards with
			// updateComplexStructure. Keep the two calls paired for the same slot.
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).addInstance( oValue );
			// Here complexDefinitions is the inherited array, not the constructor's local one,
			// which only fed appendComplexDefinitions.
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}
		
		public void removeList( int nIndex ) throws InvalidResult {
			// Removing shifts later instances down by one. ListIterator.remove relies on that to
			// keep its position right.
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).removeInstance( nIndex );
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}

		/**
		 * One "list" entry. It has two simple fields, desGrupo and id_secuencial_elementos, and a
		 * complex slot of Datos children.
		 */
		public static class List
			extends
				ExchangeStructure {

			protected List( String strName, boolean bRepeatable, boolean bMandatory ) {
				super( strName, bMandatory, bRepeatable );
				// Initialize simple variables
				ExchangeVariable[] simpleDefinitions = {new ExchangeVariable_String( "desGrupo", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
									new ExchangeVariable_Long( "id_secuencial_elementos", "" ) }; //$NON-NLS-1$ //$NON-NLS-2$
				// Simple slots are 0 for desGrupo and 1 for id_secuencial_elementos. The getters
				// and setters below hard-code these numbers.
				nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
				// Initialize list variable
				ExchangeStructure[] complexDefinitions = { new PrBrTiCmb.List.Datos() };
				nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
			}
			
			public List() {
				// Passed as not repeatable and mandatory, which super receives in swapped order.
				this( "list", false, true );
				writeArranger( new StructureArrangerNudeImpl( this ) );
			}
			
			public int getDatosCount() throws InvalidRequest {
				return readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstanceCount();
			}
			
			public PrBrTiCmb.List.Datos getDatos( int nIndex ) throws InvalidRequest {
				return (PrBrTiCmb.List.Datos)(PrBrTiCmb.List.Datos)readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( nIndex );
			}
			
			public void addDatos( PrBrTiCmb.List.Datos oValue ) throws InvalidResult {
				readFinalStructureForWrite( nInitialComplexDefinition + 0 ).addInstance( oValue );
				updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
			}
			
			public void removeDatos( int nIndex ) throws InvalidResult {
				readFinalStructureForWrite( nInitialComplexDefinition + 0 ).removeInstance( nIndex );
				updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
			}
			

			public String getDesGrupo()
				throws
					InvalidRequest
			{
				// The result is returned boxed and not unboxed, so an absent value does not throw
				// here.
				return (String)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 0 ], false );
			}
			
			public void setDesGrupo( String oValue )
				throws
					InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0 ], oValue );
				// Each setter writes the value and then calls updateSimpleStructure on the same
				// slot. Changing one index without the other puts the value and the refresh on
				// different fields.
				updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0 ] );
			}
			
			public Long getIdSecuencialElementos()
				throws
					InvalidRequest
			{
				// Returned as a Long object, so unlike the Datos numeric getters it is not unboxed
				// here.
				return (Long)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 1 ], false );
			}
			
			public void setIdSecuencialElementos( Long oValue )
				throws
					InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 1 ], oValue );
				updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 1 ] );
			}

			/**
			 * One data row of eight simple fields. Slot numbers 0 to 7 follow the order of the
			 * definition array.
			 */
			public static class Datos
				extends
					ExchangeStructure {

				protected Datos( String strName, boolean bRepeatable, boolean bMandatory ) {
					super( strName, bMandatory, bRepeatable );
					// Initialize simple variables
					ExchangeVariable[] simpleDefinitions = {new ExchangeVariable_String( "DesCombustible", "Descripcion del combustible", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_String( "unidad", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_Long( "id_tipo", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_String( "des_tipo", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_Long( "id_subtipo", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_String( "des_subtipo", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_Long( "nivel", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_Double( "Valor", "", true ) }; //$NON-NLS-1$ //$NON-NLS-2$
					// Inserting or reordering a definition shifts every later slot. All getters
					// and setters past that point would then read the wrong field.
					nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
				}
				
				public Datos() {
					this( "datos", false, true );
					writeArranger( new StructureArrangerNudeImpl( this ) );
				}
				
			
				public String getDesCombustible()
					throws
						InvalidRequest
				{
					return (String)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 0 ], false );
				}
				
				public void setDesCombustible( String oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0 ], oValue );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0 ] );
				}
				
				public String getUnidad()
					throws
						InvalidRequest
				{
					return (String)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 1 ], false );
				}
				
				public void setUnidad( String oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 1 ], oValue );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 1 ] );
				}
				
				public long getIdTipo()
					throws
						InvalidRequest
				{
					// The cast result is unboxed to long, so a null from readFieldValue throws
					// NullPointerException rather than returning 0.
					return (Long)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 2 ], true );
				}
				
				public void setIdTipo( long oValue )
					throws
						InvalidResult
				{
					// The primitive is boxed because the field is written as an object.
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 2 ], new Long( oValue ) );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 2 ] );
				}
				
				public String getDesTipo()
					throws
						InvalidRequest
				{
					return (String)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 3 ], false );
				}
				
				public void setDesTipo( String oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 3 ], oValue );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 3 ] );
				}
				
				public long getIdSubtipo()
					throws
						InvalidRequest
				{
					return (Long)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 4 ], true );
				}
				
				public void setIdSubtipo( long oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 4 ], new Long( oValue ) );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 4 ] );
				}
				
				public String getDesSubtipo()
					throws
						InvalidRequest
				{
					return (String)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 5 ], false );
				}
				
				public void setDesSubtipo( String oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 5 ], oValue );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 5 ] );
				}
				
				public long getNivel()
					throws
						InvalidRequest
				{
					return (Long)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 6 ], true );
				}
				
				public void setNivel( long oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 6 ], new Long( oValue ) );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 6 ] );
				}
				
				public double getValor()
					throws
						InvalidRequest
				{
					// Unboxed to double, so a null value throws NullPointerException here.
					return (Double)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 7 ], true );
				}
				
				public void setValor( double oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 7 ], new Double( oValue ) );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 7 ] );
				}
				
				
			}
		
			/**
			 * Each call returns a fresh iterator starting at index 0.
			 */
			public Iterator getDatosIterator() {
				return new DatosIterator( this );
			}
			
			public class DatosIterator
				implements
					Iterator {

				/**
				 * Index of the element the next call to next returns. Only next raises it and only
				 * remove lowers it.
				 */
				private int nActualPos = 0;
				/**
				 * Set by remove and cleared by next, so remove works at most once per next.
				 */
				private boolean bRemoved = false;
				private PrBrTiCmb.List oContainer;
				
				protected DatosIterator( PrBrTiCmb.List oContainer ) {
					this.oContainer = oContainer;
				}
				
				public boolean hasNext() {
					try {
						// The count is read again on every call. Datos added or removed through
						// the container after the iterator was made are therefore seen.
						if ( nActualPos >= oContainer.getDatosCount() || nActualPos < 0 ) {
							return false;
						}
						
						return true;
					}
					catch ( InvalidRequest ir ) {
						// hasNext cannot declare the checked InvalidRequest, so it is rethrown
						// unchecked with the same message.
						throw new IllegalStateException( ir.getMessage() );
					}
				}
				
				public Object next() {
					try {
						if ( nActualPos >= oContainer.getDatosCount() || nActualPos < 0 ) {
							throw new NoSuchElementException();
						}
						bRemoved = false;
						// Returns the current index and then advances. After returning index 2,
						// nActualPos is 3.
						return oContainer.getDatos( nActualPos++ );
					}
					catch ( InvalidRequest ir ) {
						// A failed read in next surfaces as NoSuchElementException, not
						// IllegalStateException as in hasNext.
						throw new NoSuchElementException( ir.getMessage() );
					}
				}
				
				public void remove() {
					try {
						// With nActualPos at 0, next has never returned anything, so there is
						// nothing to remove.
						if ( nActualPos <= 0 ) {
							throw new NoSuchElementException();
						}
						// A second remove without an intervening next is rejected.
						if ( bRemoved ) {
							throw new IllegalStateException( "Current element already removed" ); //$NON-NLS-1$
						}
						bRemoved = true;
						// The element last returned is at nActualPos - 1. With nActualPos at 3,
						// index 2 is removed and the position becomes 2. The element formerly at 3
						// shifts to 2, so the following next returns it and none is skipped.
						oContainer.removeDatos( --nActualPos );
					}
					catch ( InvalidResult ir ) {
						// removeDatos throws the checked InvalidResult, which Iterator.remove
						// cannot declare.
						throw new IllegalStateException( ir.getMessage() );
					}}
				
			}
		
			
			private int nInitialSimpleDefinition;
			private int nInitialComplexDefinition;
		}
		
		/**
		 * Each call returns a fresh iterator over the List instances, starting at index 0.
		 */
		public Iterator getListIterator() {
			return new ListIterator( this );
		}
		
		public class ListIterator
			implements
				Iterator {

			/**
			 * Same cursor rules as DatosIterator: the index of the next List to return, raised by
			 * next and lowered by remove.
			 */
			private int nActualPos = 0;
			private boolean bRemoved = false;
			private PrBrTiCmb oContainer;
			
			protected ListIterator( PrBrTiCmb oContainer ) {
				this.oContainer = oContainer;
			}
			
			public boolean hasNext() {
				try {
					// getListCount is read on every call, so changes made through the container
					// are seen.
					if ( nActualPos >= oContainer.getListCount() || nActualPos < 0 ) {
						return false;
					}
					
					return true;
				}
				catch ( InvalidRequest ir ) {
					throw new IllegalStateException( ir.getMessage() );
				}
			}
			
			public Object next() {
				try {
					if ( nActualPos >= oContainer.getListCount() || nActualPos < 0 ) {
						throw new NoSuchElementException();
					}
					bRemoved = false;
					// Post-increment. The returned List is at nActualPos - 1 afterwards.
					return oContainer.getList( nActualPos++ );
				}
				catch ( InvalidRequest ir ) {
					throw new NoSuchElementException( ir.getMessage() );
				}
			}
			
			public void remove() {
				try {
					// Rejects remove before any call to next.
					if ( nActualPos <= 0 ) {
						throw new NoSuchElementException();
					}
					if ( bRemoved ) {
						throw new IllegalStateException( "Current element already removed" ); //$NON-NLS-1$
					}
					bRemoved = true;
					// Steps back onto the List just returned before removing it. Later Lists shift
					// down one place, so the next call to next returns the one that followed it.
					oContainer.removeList( --nActualPos );
				}
				catch ( InvalidResult ir ) {
					throw new IllegalStateException( ir.getMessage() );
				}}
			
		}
		
		
		private int nInitialComplexDefinition;
	}

    /**
     * Same layout as PrBrTiCmb except for the root name. A change to fields, slot order or flags
     * in one usually has to be repeated in the other.
     */
    public static class PrNeTiCmb
		extends
			ExchangeStructure {

		protected PrNeTiCmb( String strName, boolean bRepeatable, boolean bMandatory ) {
			// Flags are passed to super as mandatory then repeatable, swapped from this
			// constructor's parameter order.
			super( strName, bMandatory, bRepeatable );
			// Initialize list variable
			ExchangeStructure[] complexDefinitions = { new List() };
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}
		
		public PrNeTiCmb() {
			this( "PrNeTiCmb", false, false );
			writeArranger( new StructureArrangerNudeImpl( this ) );
		}
		
		public int getListCount() throws InvalidRequest {
			return readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstanceCount();
		}
		
		public PrNeTiCmb.List getList( int nIndex ) throws InvalidRequest {
			return (PrNeTiCmb.List)(PrNeTiCmb.List)readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( nIndex );
		}
		
		public void addList( PrNeTiCmb.List oValue ) throws InvalidResult {
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).addInstance( oValue );
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}
		
		public void removeList( int nIndex ) throws InvalidResult {
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).removeInstance( nIndex );
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}

		public static class List
			extends
				ExchangeStructure {

			protected List( String strName, boolean bRepeatable, boolean bMandatory ) {
				super( strName, bMandatory, bRepeatable );
				// Initialize simple variables
				ExchangeVariable[] simpleDefinitions = {new ExchangeVariable_String( "desGrupo", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
									new ExchangeVariable_Long( "id_secuencial_elementos", "" ) }; //$NON-NLS-1$ //$NON-NLS-2$
				// Slot 0 is desGrupo and slot 1 is id_secuencial_elementos, matching the indices
				// used by the accessors below.
				nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
				// Initialize list variable
				ExchangeStructure[] complexDefinitions = { new PrNeTiCmb.List.Datos() };
				nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
			}
			
			public List() {
				this( "list", false, true );
				writeArranger( new StructureArrangerNudeImpl( this ) );
			}
			
			public int getDatosCount() throws InvalidRequest {
				return readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstanceCount();
			}
			
			public PrNeTiCmb.List.Datos getDatos( int nIndex ) throws InvalidRequest {
				return (PrNeTiCmb.List.Datos)(PrNeTiCmb.List.Datos)readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( nIndex );
			}
			
			public void addDatos( PrNeTiCmb.List.Datos oValue ) throws InvalidResult {
				readFinalStructureForWrite( nInitialComplexDefinition + 0 ).addInstance( oValue );
				updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
			}
			
			public void removeDatos( int nIndex ) throws InvalidResult {
				readFinalStructureForWrite( nInitialComplexDefinition + 0 ).removeInstance( nIndex );
				updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
			}
			

			public String getDesGrupo()
				throws
					InvalidRequest
			{
				return (String)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 0 ], false );
			}
			
			public void setDesGrupo( String oValue )
				throws
					InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0 ], oValue );
				updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0 ] );
			}
			
			public Long getIdSecuencialElementos()
				throws
					InvalidRequest
			{
				return (Long)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 1 ], false );
			}
			
			public void setIdSecuencialElementos( Long oValue )
				throws
					InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 1 ], oValue );
				updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 1 ] );
			}

			public static class Datos
				extends
					ExchangeStructure {

				protected Datos( String strName, boolean bRepeatable, boolean bMandatory ) {
					super( strName, bMandatory, bRepeatable );
					// Initialize simple variables
					ExchangeVariable[] simpleDefinitions = {new ExchangeVariable_String( "DesCombustible", "Descripcion del combustible", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_String( "unidad", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_Long( "id_tipo", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_String( "des_tipo", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_Long( "id_subtipo", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_String( "des_subtipo", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_Long( "nivel", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_Double( "Valor", "", true ) }; //$NON-NLS-1$ //$NON-NLS-2$
					// The array order fixes slots 0 to 7 for the getters and setters that follow.
					nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
				}
				
				public Datos() {
					this( "datos", false, true );
					writeArranger( new StructureArrangerNudeImpl( this ) );
				}
				
			
				public String getDesCombustible()
					throws
						InvalidRequest
				{
					return (String)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 0 ], false );
				}
				
				public void setDesCombustible( String oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0 ], oValue );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0 ] );
				}
				
				public String getUnidad()
					throws
						InvalidRequest
				{
					return (String)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 1 ], false );
				}
				
				public void setUnidad( String oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 1 ], oValue );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 1 ] );
				}
				
				public long getIdTipo()
					throws
						InvalidRequest
				{
					// Unboxed to long. A null value throws NullPointerException.
					return (Long)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 2 ], true );
				}
				
				public void setIdTipo( long oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 2 ], new Long( oValue ) );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 2 ] );
				}
				
				public String getDesTipo()
					throws
						InvalidRequest
				{
					return (String)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 3 ], false );
				}
				
				public void setDesTipo( String oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 3 ], oValue );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 3 ] );
				}
				
				public long getIdSubtipo()
					throws
						InvalidRequest
				{
					return (Long)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 4 ], true );
				}
				
				public void setIdSubtipo( long oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 4 ], new Long( oValue ) );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 4 ] );
				}
				
				public String getDesSubtipo()
					throws
						InvalidRequest
				{
					return (String)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 5 ], false );
				}
				
				public void setDesSubtipo( String oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 5 ], oValue );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 5 ] );
				}
				
				public long getNivel()
					throws
						InvalidRequest
				{
					return (Long)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 6 ], true );
				}
				
				public void setNivel( long oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 6 ], new Long( oValue ) );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 6 ] );
				}
				
				public double getValor()
					throws
						InvalidRequest
				{
					// Unboxed to double. A null value throws NullPointerException.
					return (Double)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 7 ], true );
				}
				
				public void setValor( double oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 7 ], new Double( oValue ) );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 7 ] );
				}
				
				
			}
		
			public Iterator getDatosIterator() {
				return new DatosIterator( this );
			}
			
			public class DatosIterator
				implements
					Iterator {

				private int nActualPos = 0;
				private boolean bRemoved = false;
				private PrNeTiCmb.List oContainer;
				
				protected DatosIterator( PrNeTiCmb.List oContainer ) {
					this.oContainer = oContainer;
				}
				
				public boolean hasNext() {
					try {
						if ( nActualPos >= oContainer.getDatosCount() || nActualPos < 0 ) {
							return false;
						}
						
						return true;
					}
					catch ( InvalidRequest ir ) {
						throw new IllegalStateException( ir.getMessage() );
					}
				}
				
				public Object next() {
					try {
						if ( nActualPos >= oContainer.getDatosCount() || nActualPos < 0 ) {
							throw new NoSuchElementException();
						}
						bRemoved = false;
						return oContainer.getDatos( nActualPos++ );
					}
					catch ( InvalidRequest ir ) {
						throw new NoSuchElementException( ir.getMessage() );
					}
				}
				
				public void remove() {
					try {
						if ( nActualPos <= 0 ) {
							throw new NoSuchElementException();
						}
						if ( bRemoved ) {
							throw new IllegalStateException( "Current element already removed" ); //$NON-NLS-1$
						}
						bRemoved = true;
						// Steps back to the Datos just returned before removing it, so the
						// following next returns the element that shifted into its place.
						oContainer.removeDatos( --nActualPos );
					}
					catch ( InvalidResult ir ) {
						throw new IllegalStateException( ir.getMessage() );
					}}
				
			}
		
			
			private int nInitialSimpleDefinition;
			private int nInitialComplexDefinition;
		}
		
		public Iterator getListIterator() {
			return new ListIterator( this );
		}
		
		public class ListIterator
			implements
				Iterator {

			private int nActualPos = 0;
			private boolean bRemoved = false;
			private PrNeTiCmb oContainer;
			
			protected ListIterator( PrNeTiCmb oContainer ) {
				this.oContainer = oContainer;
			}
			
			public boolean hasNext() {
				try {
					if ( nActualPos >= oContainer.getListCount() || nActualPos < 0 ) {
						return false;
					}
					
					return true;
				}
				catch ( InvalidRequest ir ) {
					throw new IllegalStateException( ir.getMessage() );
				}
			}
			
			public Object next() {
				try {
					if ( nActualPos >= oContainer.getListCount() || nActualPos < 0 ) {
						throw new NoSuchElementException();
					}
					bRemoved = false;
					return oContainer.getList( nActualPos++ );
				}
				catch ( InvalidRequest ir ) {
					throw new NoSuchElementException( ir.getMessage() );
				}
			}
			
			public void remove() {
				try {
					if ( nActualPos <= 0 ) {
						throw new NoSuchElementException();
					}
					if ( bRemoved ) {
						throw new IllegalStateException( "Current element already removed" ); //$NON-NLS-1$
					}
					bRemoved = true;
					// Same step-back as in PrBrTiCmb.ListIterator, so no List is skipped after a
					// removal.
					oContainer.removeList( --nActualPos );
				}
				catch ( InvalidResult ir ) {
					throw new IllegalStateException( ir.getMessage() );
				}}
			
		}
		
		
		private int nInitialComplexDefinition;
	}

}
