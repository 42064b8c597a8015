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

public interface ICenOpePaMeTermoExtendedRequest extends Request, IValidable {



	/**
	 * Top-level structure of the request, holding a repeatable list of List entries.
	 */
	static public class PCIxTip extends ExchangeStructure{
		private int	nInitialComplexDefinition;


		protected PCIxTip(String strName, boolean bRepeatable, boolean bMandatory){ super(strName, bMandatory, bRepeatable);
			ExchangeStructure[]	complexDefinitions = {

			new List(),
			};

			// Accessors reach List through the offset returned here plus 0, the position of List
			// in the array above. Reordering or inserting definitions shifts every index below.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}


		/**
		 * The arranger is installed only by this public constructor, after all definitions are
		 * appended. The protected constructor leaves it to the caller.
		 */
		public PCIxTip(){ this("PCIxTip", false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}




		public int getListCount() throws InvalidRequest{
		return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public List getList(int nIndex) throws InvalidRequest {
		return (List)(List) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
		}

		public void addList(List hListElement) throws InvalidResult {
		readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(hListElement);
		// The instance list is changed first and then updateComplexStructure is called for the
		// same definition index the accessors read.
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeList(int nIndex) throws InvalidResult {
		readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);;
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}


		/**
		 * Repeatable group inside PCIxTip carrying a description, a sequence id and a nested Datos
		 * list.
		 */
		static public class List extends ExchangeStructure{
			private int	nInitialSimpleDefinition;
			private int	nInitialComplexDefinition;


			protected List(String strName, boolean bRepeatable, boolean bMandatory){ super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_String( "desGrupo" , "", true),
				new ExchangeVariable_Long( "id_secuencial_elementos" , ""),
				};

				// Simple fields are reached at this offset plus their position in the array:
				// desGrupo at +0 and id_secuencial_elementos at +1.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				ExchangeStructure[]	complexDefinitions = {

				new Datos(),
				};

				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}


			public List(){ this("list", false,true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}




			public int getDatosCount() throws InvalidRequest{
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}

			public Datos getDatos(int nIndex) throws InvalidRequest {
			return (Datos)(Datos) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
			}

			public void addDatos(Datos hListElement) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(hListElement);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			public void removeDatos(int nIndex) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);;
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}




			/*-getFields-*/
			public String getDesGrupo()
			throws InvalidRequest{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}/*-fi-*/
			/*-setFields-*/
			public void	setDesGrupo(String desGrupo)
			throws InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], desGrupo);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}/*-fi-*/
			/*-getFields-*/
			public Long getIdSecuencialElementos()
			throws InvalidRequest{
			// Passes false and returns the boxed Long without unboxing, unlike the primitive
			// getters in Datos.
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}/*-fi-*/
			/*-setFields-*/
			public void	setIdSecuencialElementos(Long id_secuencial_elementos)
			throws InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], id_secuencial_elementos);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}/*-fi-*/



			/**
			 * Leaf entry of a List. Every field is declared with a third argument of true.
			 */
			static public class Datos extends ExchangeStructure{
				private int	nInitialSimpleDefinition;


				protected Datos(String strName, boolean bRepeatable, boolean bMandatory){ super(strName, bMandatory, bRepeatable);
					ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long( "idCombustible" , "", true),
					new ExchangeVariable_String( "DesCombustible" , "Descripcion del combustible", true),
					new ExchangeVariable_String( "unidad" , "", true),
					new ExchangeVariable_Long( "id_tipo" , "", true),
					new ExchangeVariable_String( "des_tipo" , "", true),
					new ExchangeVariable_Long( "id_subtipo" , "", true),
					new ExchangeVariable_String( "des_subtipo" , "", true),
					new ExchangeVariable_Long( "nivel" , "", true),
					new ExchangeVariable_Double( "Valor" , "", true),
					};

					// Nine fields in fixed order, +0 idCombustible through +8 Valor. Every getter
					// and setter below hardcodes these positions.
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}


				public Datos(){ this("datos", false,true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}




				/*-getFields-*/
				public long getIdCombustible()
				throws InvalidRequest{
				// Primitive getters pass true and unbox the result directly. String getters pass
				// false and cast without unboxing.
				return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
				}/*-fi-*/
				/*-setFields-*/
				public void	setIdCombustible(long idCombustible)
				throws InvalidResult{
				// Primitive arguments are boxed so the stored value matches the Long or Double
				// type cast back by the getter.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(idCombustible));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}/*-fi-*/
				/*-getFields-*/
				public String getDesCombustible()
				throws InvalidRequest{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
				}/*-fi-*/
				/*-setFields-*/
				public void	setDesCombustible(String DesCombustible)
				throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], DesCombustible);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}/*-fi-*/
				/*-getFields-*/
				public String getUnidad()
				throws InvalidRequest{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
				}/*-fi-*/
				/*-setFields-*/
				public void	setUnidad(String unidad)
				throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], unidad);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}/*-fi-*/
				/*-getFields-*/
				public long getIdTipo()
				throws InvalidRequest{
				return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).longValue();
				}/*-fi-*/
				/*-setFields-*/
				public void	setIdTipo(long id_tipo)
				throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], new Long(id_tipo));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}/*-fi-*/
				/*-getFields-*/
				public String getDesTipo()
				throws InvalidRequest{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
				}/*-fi-*/
				/*-setFields-*/
				public void	setDesTipo(String des_tipo)
				throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], des_tipo);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
				}/*-fi-*/
				/*-getFields-*/
				public long getIdSubtipo()
				throws InvalidRequest{
				return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).longValue();
				}/*-fi-*/
				/*-setFields-*/
				public void	setIdSubtipo(long id_subtipo)
				throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], new Long(id_subtipo));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
				}/*-fi-*/
				/*-getFields-*/
				public String getDesSubtipo()
				throws InvalidRequest{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
				}/*-fi-*/
				/*-setFields-*/
				public void	setDesSubtipo(String des_subtipo)
				throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], des_subtipo);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
				}/*-fi-*/
				/*-getFields-*/
				public long getNivel()
				throws InvalidRequest{
				return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true)).longValue();
				}/*-fi-*/
				/*-setFields-*/
				public void	setNivel(long nivel)
				throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Long(nivel));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
				}/*-fi-*/
				/*-getFields-*/
				public double getValor()
				throws InvalidRequest{
				return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], true)).doubleValue();
				}/*-fi-*/
				/*-setFields-*/
				public void	setValor(double Valor)
				throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], new Double(Valor));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
				}/*-fi-*/

			}

			public Iterator getDatosIterator(){ return new DatosIterator(this); }

			/**
			 * Walks the Datos of one List by index. Position nActualPos is always the index the
			 * next call to next will return.
			 */
			public class DatosIterator implements Iterator{
				private int nActualPos=0;
				private boolean bRemoved=false;
				private List oContainer;

				protected DatosIterator(List oContainer){ this.oContainer=oContainer; }

				public boolean hasNext(){
					try{
						// The count is re-read on every call, so adds and removals made through
						// the container while iterating are seen.
						if ( (nActualPos>=oContainer.getDatosCount()) || (nActualPos<0) ) return false;
						else return true;
					}catch(InvalidRequest ir){
						// Iterator methods cannot throw checked exceptions, so InvalidRequest is
						// rethrown unchecked with its message.
						throw new IllegalStateException(ir.getMessage()); 
					}
				}

				public Object next(){
					try{
						if ( (nActualPos>=oContainer.getDatosCount()) || (nActualPos<0) ) throw new NoSuchElementException();
						else{
							bRemoved=false;
							return oContainer.getDatos(nActualPos++);
						}
					}catch(InvalidRequest ir){
						throw new NoSuchElementException(ir.getMessage()); 
					}
				}

				public void remove(){
					try{
						// Calling remove before any next, with the position still 0, throws
						// NoSuchElementException rather than IllegalStateException.
						if ( nActualPos <=0 ) throw new NoSuchElementException();
						else if ( bRemoved ) throw new IllegalStateException("Current element already removed");
						else{
							// bRemoved is cleared only by next, so remove may be called once per
							// next.
							bRemoved = true;
							// Removes the element last returned by next, at index nActualPos-1,
							// and steps the position back to it. The following next reads that
							// same index again.
							oContainer.removeDatos(--nActualPos);
						}
					}catch(InvalidResult ir){
						throw new IllegalStateException(ir.getMessage()); 
					}
				}

			}
		}


		public Iterator getListIterator(){ return new ListIterator(this); }

		/**
		 * Same index-based walk as DatosIterator, over the List entries of a PCIxTip.
		 */
		public class ListIterator implements Iterator{
			private int nActualPos=0;
			private boolean bRemoved=false;
			private PCIxTip oContainer;

			protected ListIterator(PCIxTip oContainer){ this.oContainer=oContainer; }

			public boolean hasNext(){
				try{
					if ( (nActualPos>=oContainer.getListCount()) || (nActualPos<0) ) return false;
					else return true;
				}catch(InvalidRequest ir){
					throw new IllegalStateException(ir.getMessage()); 
				}
			}

			public Object next(){
				try{
					// Reaching the end throws NoSuchElementException. A failed read from the
					// container is also reported as NoSuchElementException, carrying its message.
					if ( (nActualPos>=oContainer.getListCount()) || (nActualPos<0) ) throw new NoSuchElementException();
					else{
						bRemoved=false;
						return oContainer.getList(nActualPos++);
					}
				}catch(InvalidRequest ir){
					throw new NoSuchElementException(ir.getMessage()); 
				}
			}

			public void remove(){
				try{
					if ( nActualPos <=0 ) throw new NoSuchElementException();
					else if ( bRemoved ) throw new IllegalStateException("Current element already removed");
					else{
						bRemoved = true;
						oContainer.removeList(--nActualPos);
					}
				}catch(InvalidResult ir){
					throw new IllegalStateException(ir.getMessage()); 
				}
			}

		}
	}

}
