package com.cydenex.ocen.bdi.bdm.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
*  Interfaz del objeto CenBdmMeasureReadingSession: peticion de lecturas de medidas al servlet
*/
public interface ICenBdmMeasureReadingSessionRequest extends Request, IValidable {

	/**
	 * Reads instance 0 of the MEASURE_LIST structure, the only instance setMEASURELIST writes.
	 */
	public MEASURELIST getMEASURELIST() throws InvalidRequest;
	public void setMEASURELIST(MEASURELIST MEASURE_LIST) throws InvalidResult;


	
	/**
	 * Holds one MEASURELIST as its only complex definition. Accessors reach it at
	 * nInitialComplexDefinition+0, so the +0 must match its position in aoComplexDef.
	 */
	public static class __CenBdmMeasureReadingSessionRequest__ extends ExchangeStructure {
		private int nInitialComplexDefinition;
		/**
		* Constructor base
		* @param strName Nombre del variable
		* @param bRepeatable Indica si puede aparecer mas de una ocurrencia
		* @param bMandatory Indica si la estructura es obligatoria
		*/
		protected __CenBdmMeasureReadingSessionRequest__(String strName, boolean bRepeatable, boolean bMandatory) {
			// The base receives mandatory before repeatable, the reverse of this constructor's own
			// parameter order.
			super(strName, bMandatory, bRepeatable );
		
			//Definicion de Objetos estructuras complejos
			ExchangeStructure[] aoComplexDef = {
		          new MEASURELIST()
			};
			// appendComplexDefinitions returns where these definitions start. Reordering
			// aoComplexDef changes which structure each +n reaches.
			nInitialComplexDefinition = appendComplexDefinitions(aoComplexDef);
		}

		/**
		* Constructor base por defecto
		*/
		public __CenBdmMeasureReadingSessionRequest__() {
			this("CenBdmMeasureReadingSessionRequest", false, false );
                    // Only the default constructor installs the arranger. An instance built
                    // through the protected constructor gets none here.
                    writeArranger(new StructureArrangerNudeImpl(this));
		}



		public MEASURELIST getMEASURELIST() throws InvalidRequest {
		      //Obtener el/la MEASURELIST
		      return (MEASURELIST)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}

		public void setMEASURELIST(MEASURELIST MEASURE_LIST) throws InvalidResult {
		      //Set con el/la MEASURELIST
		      readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(MEASURE_LIST);
		      // Every mutator in these structures writes first and then updates the same
		      // definition, in that order.
		      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

	}

	public static class MEASURELIST extends ExchangeStructure {
		private int nInitialComplexDefinition;
		/**
		* Constructor base
		* @param strName Nombre del variable
		* @param bRepeatable Indica si puede aparecer mas de una ocurrencia
		* @param bMandatory Indica si la estructura es obligatoria
		*/
		protected MEASURELIST(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable );
		
			//Definicion de Objetos estructuras complejos
			ExchangeStructure[] aoComplexDef = {
		          new MEASURE()
			};
			// MEASURE sits at offset +0. The count, get, add and remove methods all rely on it.
			nInitialComplexDefinition = appendComplexDefinitions(aoComplexDef);
		}

		/**
		* Constructor base por defecto
		*/
		public MEASURELIST() {
			// The structure is named MEASURE_LIST, with an underscore, not after the class.
			this("MEASURE_LIST", false, false );
                    writeArranger(new StructureArrangerNudeImpl(this));
		}



		public int getMEASURECount() throws InvalidRequest {
		      //Obtener el numero de MEASURE
		      return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}

		public MEASURE getMEASURE(int nInstance) throws InvalidRequest {
		      //Obtener el/la MEASURE
		      return (MEASURE)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nInstance);
		}
		
		/**
		 * Appends a MEASURE. getMEASURE reads instances back by position.
		 */
		public void addMEASURE(MEASURE MEASURE) throws InvalidResult {		
		      //Set con el/la MEASURE
		      readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(MEASURE);
		      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		public void removeMEASURE(int nInstance) throws InvalidResult {		
		      //Eliminar el/la MEASURE
		      readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nInstance);
		      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		public static class MEASURE extends ExchangeStructure {
			private int nInitialSimpleDefinition;
			/**
			* Constructor base
			* @param strName Nombre del variable
			* @param bRepeatable Indica si puede aparecer mas de una ocurrencia
			* @param bMandatory Indica si la estructura es obligatoria
			*/
			protected MEASURE(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable );
			
				//Definicion de variables simples
				ExchangeVariable[] aoSimpleDef = {
			          new ExchangeVariable_Long("COD_MEDIDA",""),
			          new ExchangeVariable_DateTime("FECHA_DESDE",""),
			          new ExchangeVariable_DateTime("FECHA_HASTA","")
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(aoSimpleDef);
			}

			/**
			* Constructor base por defecto
			*/
			public MEASURE() {
				// Because the arguments are swapped on the way to the base, this passes mandatory
				// true and repeatable true.
				this("MEASURE", true, true );
                    writeArranger(new StructureArrangerNudeImpl(this));
			}



			/**
			 * Indexes 0 to 2 follow the order of aoSimpleDef: COD_MEDIDA, FECHA_DESDE,
			 * FECHA_HASTA.
			 */
			public Long getCODMEDIDA() throws InvalidRequest {
			      //Obtener el/la COD_MEDIDA
			      return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
			}

			public void setCODMEDIDA(Long COD_MEDIDA) throws InvalidResult {
			      //Set con el/la COD_MEDIDA
			      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],COD_MEDIDA);
			      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
			}

			public Date getFECHADESDE() throws InvalidRequest {
			      //Obtener el/la FECHA_DESDE
			      return (Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);
			}

			public void setFECHADESDE(Date FECHA_DESDE) throws InvalidResult {
			      //Set con el/la FECHA_DESDE
			      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],FECHA_DESDE);
			      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
			}

			public Date getFECHAHASTA() throws InvalidRequest {
			      //Obtener el/la FECHA_HASTA
			      return (Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],false);
			}

			public void setFECHAHASTA(Date FECHA_HASTA) throws InvalidResult {
			      //Set con el/la FECHA_HASTA
			      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],FECHA_HASTA);
			      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
			}

		}

		/**
		* Devuelve un iterator para los objetos MEASURE
		* @return Iterator para la clase interna MEASURE
		*/
		public Iterator getMEASUREIterator() {
			return new MEASUREIterator(this);
		}

		/**
		* Iterador para recorrer MEASURELIST#MEASURE in MEASURELIST
		*/
		public class MEASUREIterator implements Iterator {
			private int nActualPos = 0;
			private MEASURELIST oContainer = null;
			protected MEASUREIterator(MEASURELIST oContainer) {
				this.oContainer = oContainer;
				this.nActualPos = 0;
			}

			public boolean hasNext() {
				try {
					// The InvalidRequest is rethrown unchecked with only its message, and the
					// original is not kept as the cause.
					if (nActualPos >= oContainer.getMEASURECount() || nActualPos < 0) {
						return false;
					}
				} catch (InvalidRequest ir) {
					throw new IllegalStateException(ir.getMessage());
				}

				return true;

			}

			public Object next() {
				try {
					if (nActualPos >= oContainer.getMEASURECount() || nActualPos < 0) {
						throw new NoSuchElementException();
					}

					// Returns the element at the cursor, then advances the cursor.
					return oContainer.getMEASURE(nActualPos++);
				} catch (InvalidRequest ir) {
					throw new NoSuchElementException(ir.getMessage());
				}
			}

			public void remove() {
				try {
					// Fails while the cursor is 0, that is, before next() has returned anything.
					if (nActualPos <= 0) {
						throw new NoSuchElementException();
					}

					// Steps back before removing so the element that moves into that slot is not
					// skipped. If next() returned index 2, the cursor is 3; removal deletes 2, and
					// next() then returns what was index 3. Each further call without next()
					// removes one more earlier element.
					oContainer.removeMEASURE(--nActualPos);
				} catch (InvalidResult ir) {
					throw new IllegalStateException(ir.getMessage());
				}
			}
		}

	}

}
