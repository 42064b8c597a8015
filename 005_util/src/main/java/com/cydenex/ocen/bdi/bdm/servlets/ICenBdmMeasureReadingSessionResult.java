package com.cydenex.ocen.bdi.bdm.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
*  Interfaz del objeto CenBdmMeasureReadingSession: lecturas de medidas que responde el servlet
*/
public interface ICenBdmMeasureReadingSessionResult extends Result, IValidable {

	/**
	 * Reads instance 0 of QueryResult, the only instance setQueryResult writes.
	 */
	public QueryResult getQueryResult() throws InvalidRequest;
	public void setQueryResult(QueryResult QueryResult) throws InvalidResult;


	
	/**
	 * Holds one QueryResult as its only complex definition, reached at
	 * nInitialComplexDefinition+0.
	 */
	public static class __CenBdmMeasureReadingSessionResult__ extends ExchangeStructure {
		private int nInitialComplexDefinition;
		/**
		* Constructor base
		* @param strName Nombre del variable
		* @param bRepeatable Indica si puede aparecer mas de una ocurrencia
		* @param bMandatory Indica si la estructura es obligatoria
		*/
		protected __CenBdmMeasureReadingSessionResult__(String strName, boolean bRepeatable, boolean bMandatory) {
			// The base receives mandatory before repeatable, the reverse of this constructor's
			// parameter order.
			super(strName, bMandatory, bRepeatable );
		
			//Definicion de Objetos estructuras complejos
			ExchangeStructure[] aoComplexDef = {
		          new QueryResult()
			};
			// Returns the start offset of these definitions. Every accessor adds its array
			// position to it.
			nInitialComplexDefinition = appendComplexDefinitions(aoComplexDef);
		}

		/**
		* Constructor base por defecto
		*/
		public __CenBdmMeasureReadingSessionResult__() {
			this("CenBdmMeasureReadingSessionResult", false, false );
                    // Only the default constructor installs the arranger. The protected
                    // constructor leaves it unset.
                    writeArranger(new StructureArrangerNudeImpl(this));
		}



		/**
		 * Always reads instance 0, the single instance setQueryResult writes.
		 */
		public QueryResult getQueryResult() throws InvalidRequest {
		      //Obtener el/la QueryResult
		      return (QueryResult)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}

		public void setQueryResult(QueryResult QueryResult) throws InvalidResult {
		      //Set con el/la QueryResult
		      readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(QueryResult);
		      // Writes first and then updates the same definition, like every setter here.
		      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

	}

	/**
	 * Holds the ROW instances of a query answer, each reachable by position.
	 */
	public static class QueryResult extends ExchangeStructure {
		private int nInitialComplexDefinition;
		/**
		* Constructor base
		* @param strName Nombre del variable
		* @param bRepeatable Indica si puede aparecer mas de una ocurrencia
		* @param bMandatory Indica si la estructura es obligatoria
		*/
		protected QueryResult(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable );
		
			//Definicion de Objetos estructuras complejos
			ExchangeStructure[] aoComplexDef = {
		          new ROW()
			};
			nInitialComplexDefinition = appendComplexDefinitions(aoComplexDef);
		}

		/**
		* Constructor base por defecto
		*/
		public QueryResult() {
			// The structure is named QueryResult, matching the class.
			this("QueryResult", false, false );
                    writeArranger(new StructureArrangerNudeImpl(this));
		}



		/**
		 * Reads the count afresh on each call; the iterator depends on that.
		 */
		public int getROWCount() throws InvalidRequest {
		      //Obtener el numero de ROW
		      return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}

		public ROW getROW(int nInstance) throws InvalidRequest {
		      //Obtener el/la ROW
		      return (ROW)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nInstance);
		}
		
		/**
		 * Appends a ROW. getROW(n) reads by position.
		 */
		public void addROW(ROW ROW) throws InvalidResult {		
		      //Set con el/la ROW
		      readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(ROW);
		      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		/**
		 * The iterator assumes that rows after nInstance move down one position after this call.
		 */
		public void removeROW(int nInstance) throws InvalidResult {		
		      //Eliminar el/la ROW
		      readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nInstance);
		      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		/**
		 * Fourteen fields at nInitialField+0 to +13, in aoFields order. Unlike MEASURE, these use
		 * fields and updateField rather than simple definitions.
		 */
		public static class ROW extends ExchangeStructure {
			private int nInitialField;
			/**
			* Constructor base
			* @param strName Nombre del variable
			* @param bRepeatable Indica si puede aparecer mas de una ocurrencia
			* @param bMandatory Indica si la estructura es obligatoria
			*/
			protected ROW(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable );
			
				//Definicion de variables campo
				ExchangeVariable[] aoFields = {
			          new ExchangeVariable_Long("COD_MEDIDA",""),
			          new ExchangeVariable_String("DESC_MEDIDA",""),
			          new ExchangeVariable_DateTime("FECHA_MEDICION",""),
			          new ExchangeVariable_String("DESP_CALEN",""),
			          new ExchangeVariable_String("VALOR_MED",""),
			          new ExchangeVariable_String("VALOR_CONTADOR",""),
			          new ExchangeVariable_String("COD_VALOR_ENUM",""),
			          new ExchangeVariable_String("DESC_VALOR_ENUM",""),
			          new ExchangeVariable_String("FLAG_MED",""),
			          new ExchangeVariable_String("COD_FLAG_VALID_MED",""),
			          new ExchangeVariable_String("DESC_FLAG_VALID_MED",""),
			          new ExchangeVariable_String("COD_FLAG_PDTE_CALCULAR_MED",""),
			          new ExchangeVariable_String("DESC_FLAG_PDTE_CALCULAR_MED",""),
			          new ExchangeVariable_String("OPTIMIST_LOCK","")
				};
				// Inserting or reordering an entry in aoFields shifts every later index the
				// accessors use.
				nInitialField = appendFields(aoFields);
			}

			/**
			* Constructor base por defecto
			*/
			public ROW() {
				// Because the arguments are swapped on the way to the base, this passes mandatory
				// true and repeatable true.
				this("ROW", true, true );
                    writeArranger(new StructureArrangerNudeImpl(this));
			}



			public Long getCODMEDIDA() throws InvalidRequest {
			      //Obtener el/la COD_MEDIDA
			      return (Long)readFieldValue(fields[nInitialField+0],false);
			}

			public void setCODMEDIDA(Long COD_MEDIDA) throws InvalidResult {
			      //Set con el/la COD_MEDIDA
			      writeFieldValueObj(fields[nInitialField+0],COD_MEDIDA);
			      updateField(fields[nInitialField+0]);
			}

			public String getDESCMEDIDA() throws InvalidRequest {
			      //Obtener el/la DESC_MEDIDA
			      return (String)readFieldValue(fields[nInitialField+1],false);
			}

			public void setDESCMEDIDA(String DESC_MEDIDA) throws InvalidResult {
			      //Set con el/la DESC_MEDIDA
			      writeFieldValueObj(fields[nInitialField+1],DESC_MEDIDA);
			      updateField(fields[nInitialField+1]);
			}

			/**
			 * FECHA_MEDICION is the only Date field; COD_MEDIDA is the only Long. The other twelve
			 * are Strings.
			 */
			public Date getFECHAMEDICION() throws InvalidRequest {
			      //Obtener el/la FECHA_MEDICION
			      return (Date)readFieldValue(fields[nInitialField+2],false);
			}

			public void setFECHAMEDICION(Date FECHA_MEDICION) throws InvalidResult {
			      //Set con el/la FECHA_MEDICION
			      writeFieldValueObj(fields[nInitialField+2],FECHA_MEDICION);
			      updateField(fields[nInitialField+2]);
			}

			public String getDESPCALEN() throws InvalidRequest {
			      //Obtener el/la DESP_CALEN
			      return (String)readFieldValue(fields[nInitialField+3],false);
			}

			public void setDESPCALEN(String DESP_CALEN) throws InvalidResult {
			      //Set con el/la DESP_CALEN
			      writeFieldValueObj(fields[nInitialField+3],DESP_CALEN);
			      updateField(fields[nInitialField+3]);
			}

			/**
			 * VALOR_MED is a String field, so a measured value comes back as text, not as a
			 * number. VALOR_CONTADOR is the same.
			 */
			public String getVALORMED() throws InvalidRequest {
			      //Obtener el/la VALOR_MED
			      return (String)readFieldValue(fields[nInitialField+4],false);
			}

			public void setVALORMED(String VALOR_MED) throws InvalidResult {
			      //Set con el/la VALOR_MED
			      writeFieldValueObj(fields[nInitialField+4],VALOR_MED);
			      updateField(fields[nInitialField+4]);
			}

			public String getVALORCONTADOR() throws InvalidRequest {
			      //Obtener el/la VALOR_CONTADOR
			      return (String)readFieldValue(fields[nInitialField+5],false);
			}

			public void setVALORCONTADOR(String VALOR_CONTADOR) throws InvalidResult {
			      //Set con el/la VALOR_CONTADOR
			      writeFieldValueObj(fields[nInitialField+5],VALOR_CONTADOR);
			      updateField(fields[nInitialField+5]);
			}

			public String getCODVALORENUM() throws InvalidRequest {
			      //Obtener el/la COD_VALOR_ENUM
			      return (String)readFieldValue(fields[nInitialField+6],false);
			}

			public void setCODVALORENUM(String COD_VALOR_ENUM) throws InvalidResult {
			      //Set con el/la COD_VALOR_ENUM
			      writeFieldValueObj(fields[nInitialField+6],COD_VALOR_ENUM);
			      updateField(fields[nInitialField+6]);
			}

			public String getDESCVALORENUM() throws InvalidRequest {
			      //Obtener el/la DESC_VALOR_ENUM
			      return (String)readFieldValue(fields[nInitialField+7],false);
			}

			public void setDESCVALORENUM(String DESC_VALOR_ENUM) throws InvalidResult {
			      //Set con el/la DESC_VALOR_ENUM
			      writeFieldValueObj(fields[nInitialField+7],DESC_VALOR_ENUM);
			      updateField(fields[nInitialField+7]);
			}

			public String getFLAGMED() throws InvalidRequest {
			      //Obtener el/la FLAG_MED
			      return (String)readFieldValue(fields[nInitialField+8],false);
			}

			public void setFLAGMED(String FLAG_MED) throws InvalidResult {
			      //Set con el/la FLAG_MED
			      writeFieldValueObj(fields[nInitialField+8],FLAG_MED);
			      updateField(fields[nInitialField+8]);
			}

			public String getCODFLAGVALIDMED() throws InvalidRequest {
			      //Obtener el/la COD_FLAG_VALID_MED
			      return (String)readFieldValue(fields[nInitialField+9],false);
			}

			public void setCODFLAGVALIDMED(String COD_FLAG_VALID_MED) throws InvalidResult {
			      //Set con el/la COD_FLAG_VALID_MED
			      writeFieldValueObj(fields[nInitialField+9],COD_FLAG_VALID_MED);
			      updateField(fields[nInitialField+9]);
			}

			public String getDESCFLAGVALIDMED() throws InvalidRequest {
			      //Obtener el/la DESC_FLAG_VALID_MED
			      return (String)readFieldValue(fields[nInitialField+10],false);
			}

			public void setDESCFLAGVALIDMED(String DESC_FLAG_VALID_MED) throws InvalidResult {
			      //Set con el/la DESC_FLAG_VALID_MED
			      writeFieldValueObj(fields[nInitialField+10],DESC_FLAG_VALID_MED);
			      updateField(fields[nInitialField+10]);
			}

			public String getCODFLAGPDTECALCULARMED() throws InvalidRequest {
			      //Obtener el/la COD_FLAG_PDTE_CALCULAR_MED
			      return (String)readFieldValue(fields[nInitialField+11],false);
			}

			public void setCODFLAGPDTECALCULARMED(String COD_FLAG_PDTE_CALCULAR_MED) throws InvalidResult {
			      //Set con el/la COD_FLAG_PDTE_CALCULAR_MED
			      writeFieldValueObj(fields[nInitialField+11],COD_FLAG_PDTE_CALCULAR_MED);
			      updateField(fields[nInitialField+11]);
			}

			public String getDESCFLAGPDTECALCULARMED() throws InvalidRequest {
			      //Obtener el/la DESC_FLAG_PDTE_CALCULAR_MED
			      return (String)readFieldValue(fields[nInitialField+12],false);
			}

			public void setDESCFLAGPDTECALCULARMED(String DESC_FLAG_PDTE_CALCULAR_MED) throws InvalidResult {
			      //Set con el/la DESC_FLAG_PDTE_CALCULAR_MED
			      writeFieldValueObj(fields[nInitialField+12],DESC_FLAG_PDTE_CALCULAR_MED);
			      updateField(fields[nInitialField+12]);
			}

			/**
			 * OPTIMIST_LOCK is a String here, whereas the delete request reads optimist_lock as a
			 * Long.
			 */
			public String getOPTIMISTLOCK() throws InvalidRequest {
			      //Obtener el/la OPTIMIST_LOCK
			      return (String)readFieldValue(fields[nInitialField+13],false);
			}

			public void setOPTIMISTLOCK(String OPTIMIST_LOCK) throws InvalidResult {
			      //Set con el/la OPTIMIST_LOCK
			      writeFieldValueObj(fields[nInitialField+13],OPTIMIST_LOCK);
			      updateField(fields[nInitialField+13]);
			}

		}

		/**
		* Devuelve un iterator para los objetos ROW
		* @return Iterator para la clase interna ROW
		*/
		public Iterator getROWIterator() {
			return new ROWIterator(this);
		}

		/**
		* Iterador para recorrer QueryResult#ROW in QueryResult
		*/
		public class ROWIterator implements Iterator {
			private int nActualPos = 0;
			private QueryResult oContainer = null;
			protected ROWIterator(QueryResult oContainer) {
				this.oContainer = oContainer;
				this.nActualPos = 0;
			}

			public boolean hasNext() {
				try {
					// Rethrows unchecked, keeping only the message of the InvalidRequest.
					if (nActualPos >= oContainer.getROWCount() || nActualPos < 0) {
						return false;
					}
				} catch (InvalidRequest ir) {
					throw new IllegalStateException(ir.getMessage());
				}

				return true;

			}

			public Object next() {
				try {
					if (nActualPos >= oContainer.getROWCount() || nActualPos < 0) {
						throw new NoSuchElementException();
					}

					// Returns the row at the cursor, then advances the cursor.
					return oContainer.getROW(nActualPos++);
				} catch (InvalidRequest ir) {
					throw new NoSuchElementException(ir.getMessage());
				}
			}

			public void remove() {
				try {
					// Fails while the cursor is 0, before any row has been returned.
					if (nActualPos <= 0) {
						throw new NoSuchElementException();
					}

					// Steps back first so the row that moves into the freed slot is returned by
					// the next call. Repeated calls keep removing earlier rows.
					oContainer.removeROW(--nActualPos);
				} catch (InvalidResult ir) {
					throw new IllegalStateException(ir.getMessage());
				}
			}
		}

	}

}
