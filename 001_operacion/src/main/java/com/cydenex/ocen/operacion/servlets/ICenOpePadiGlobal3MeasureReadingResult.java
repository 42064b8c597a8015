/*
 * Builds the result for a global measure reading. A root structure holds one QueryResult, which
 * holds repeated ROW entries of 22 fields, each set by index offset from the start value returned
 * when the fields were appended. ROW registers its values through appendFields and updateField,
 * while the two outer structures use complex definitions. State shared across instances is the
 * per-thread SESSION, which setFECHAMEDICION reads to pick the user id for date conversion.
 * writeSession should therefore run on the same thread before any row date is set.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpePadiGlobal3MeasureReadingResult extends Result, IValidable {

	/**
	 * Root structure named "CenOpePadiGlobal3MeasureReading", neither repeatable nor mandatory,
	 * holding one QueryResult.
	 */
	class __CenOpePadiGlobal3MeasureReading__ extends ExchangeStructure3 {
		
		private int nInitialComplexDefinition;
		
		/**
		 * This is static but held per thread. ROW.setFECHAMEDICION reads it through the
		 * class name, so writeSession on any instance changes the user whose time zone all later
		 * dates on that thread are converted to.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
			// A thread that reads SESSION before any set gets a fresh Session from here. Because
			// this is an InheritableThreadLocal, a thread started later from one that has set a
			// Session begins with that value.
			protected Session initialValue() {
				return new Session();
		    }
		};
		
		protected __CenOpePadiGlobal3MeasureReading__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {

				new QueryResult(),
			};
			
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpePadiGlobal3MeasureReading__() {
			this("CenOpePadiGlobal3MeasureReading", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * Only the calling thread's value changes; threads already running keep whatever value
		 * they hold.
		 */
		void writeSession(Session session) {
			SESSION.set(session);
		}

		Session readSession() {
			return SESSION.get();
		}
		
		/**
		 * writeOnlyInstance keeps a single QueryResult in complex slot start+0, followed by
		 * updateComplexStructure on that slot's definition.
		 */
		public void setQueryResult(QueryResult myQueryResult) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myQueryResult);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}

	/**
	 * Structure named "QueryResult" whose single complex child, ROW, is repeatable. addROW can
	 * therefore add several rows to the same slot.
	 */
	class QueryResult extends ExchangeStructure3 {
		
		private int nInitialComplexDefinition;
		
		protected QueryResult(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {

				new ROW(),
			};
			
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public QueryResult() {
			this("QueryResult", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * addInstance adds the row to slot start+0 instead of replacing the rows already held
		 * there.
		 */
		public void addROW(ROW myROW) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myROW);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * index selects among the ROW instances held in slot start+0.
		 */
		public void removeROW(int index) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Repeatable, non-mandatory row named "ROW". Its 22 fields sit at offsets 0 to 21 in the
		 * order of the constructor's array, and each setter hard-codes its offset. Inserting or
		 * moving an entry in that array shifts every later field.
		 */
		public static class ROW extends ExchangeStructure3 {
			
			/**
			 * Start of this row's entries in the inherited fields array, as returned by
			 * appendFields.
			 */
			private int nInitialField;
			
			protected ROW(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] fields = new ExchangeVariable[] {

					new ExchangeVariable_String(
						"COD_FLAG_BLOQUEO_MED", 
						""
					),
					new ExchangeVariable_String(
						"COD_FLAG_PDTE_CALCULAR_MED", 
						""
					),
					new ExchangeVariable_String(
						"COD_FLAG_VALID_MED", 
						""
					),
					new ExchangeVariable_Long(
						"COD_MEDIDA", 
						""
					),
					new ExchangeVariable_Long(
						"COD_VALOR_ENUM", 
						""
					),
					new ExchangeVariable_String(
						"DESC_FLAG_BLOQUEO_MED", 
						""
					),
					new ExchangeVariable_String(
						"DESC_FLAG_PDTE_CALCULAR_MED", 
						""
					),
					new ExchangeVariable_String(
						"DESC_FLAG_VALID_MED", 
						""
					),
					new ExchangeVariable_String(
						"DESC_MEDIDA", 
						""
					),
					new ExchangeVariable_String(
						"DESC_VALOR_ENUM", 
						""
					),
					new ExchangeVariable_Long(
						"DESP_CALEN", 
						""
					),
					new ExchangeVariable_DateTime(
						"FECHA_MEDICION", 
						""
					),
					new ExchangeVariable_Long(
						"FLAG_MED", 
						""
					),
					new ExchangeVariable_Long(
						"ID_APARTADO", 
						""
					),
					new ExchangeVariable_Long(
						"MEASURE_TYPE", 
						""
					),
					new ExchangeVariable_Long(
						"OPTIMIST_LOCK", 
						""
					),
					new ExchangeVariable_Long(
						"READING", 
						""
					),
					new ExchangeVariable_Long(
						"TURN_NUMBER", 
						""
					),
					new ExchangeVariable_String(
						"UNIDAD", 
						""
					),
					new ExchangeVariable_Long(
						"USER", 
						""
					),
					new ExchangeVariable_Long(
						"VALOR_CONTADOR", 
						""
					),
					new ExchangeVariable_Double(
						"VALOR_MED", 
						""
					),
				};
				
				// This stores the position where the 22 definitions begin, so FECHA_MEDICION is
				// fields[nInitialField + 11] and VALOR_MED is fields[nInitialField + 21].
				nInitialField = appendFields(fields);
			}

			public ROW() {
				this("ROW", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public void setCODFLAGBLOQUEOMED(String myCODFLAGBLOQUEOMED) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 0], myCODFLAGBLOQUEOMED);
				updateField(fields[nInitialField + 0]);
			}
			
			public void setCODFLAGPDTECALCULARMED(String myCODFLAGPDTECALCULARMED) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 1], myCODFLAGPDTECALCULARMED);
				updateField(fields[nInitialField + 1]);
			}
			
			public void setCODFLAGVALIDMED(String myCODFLAGVALIDMED) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 2], myCODFLAGVALIDMED);
				updateField(fields[nInitialField + 2]);
			}
			
			public void setCODMEDIDA(Long myCODMEDIDA) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 3], myCODMEDIDA);
				updateField(fields[nInitialField + 3]);
			}
			
			public void setCODVALORENUM(Long myCODVALORENUM) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 4], myCODVALORENUM);
				updateField(fields[nInitialField + 4]);
			}
			
			public void setDESCFLAGBLOQUEOMED(String myDESCFLAGBLOQUEOMED) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 5], myDESCFLAGBLOQUEOMED);
				updateField(fields[nInitialField + 5]);
			}
			
			public void setDESCFLAGPDTECALCULARMED(String myDESCFLAGPDTECALCULARMED) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 6], myDESCFLAGPDTECALCULARMED);
				updateField(fields[nInitialField + 6]);
			}
			
			public void setDESCFLAGVALIDMED(String myDESCFLAGVALIDMED) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 7], myDESCFLAGVALIDMED);
				updateField(fields[nInitialField + 7]);
			}
			
			public void setDESCMEDIDA(String myDESCMEDIDA) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 8], myDESCMEDIDA);
				updateField(fields[nInitialField + 8]);
			}
			
			public void setDESCVALORENUM(String myDESCVALORENUM) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 9], myDESCVALORENUM);
				updateField(fields[nInitialField + 9]);
			}
			
			public void setDESPCALEN(Long myDESPCALEN) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 10], myDESPCALEN);
				updateField(fields[nInitialField + 10]);
			}
			
			/**
			 * The conversion runs before the write, so the stored value is the converted date, not
			 * the argument. The user id comes from the calling thread's SESSION, not from this row
			 * or its USER field. This is the only setter in ROW that changes its value before
			 * storing it.
			 */
			public void setFECHAMEDICION(Date myFECHAMEDICION) throws InvalidResult {
				// Convert the date to the session user's time zone
				myFECHAMEDICION = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFECHAMEDICION, __CenOpePadiGlobal3MeasureReading__.SESSION.get().getUser().getId());
				writeFieldValueObj(fields[nInitialField + 11], myFECHAMEDICION);
				updateField(fields[nInitialField + 11]);
			}
			
			public void setFLAGMED(Long myFLAGMED) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 12], myFLAGMED);
				updateField(fields[nInitialField + 12]);
			}
			
			public void setIDAPARTADO(Long myIDAPARTADO) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 13], myIDAPARTADO);
				updateField(fields[nInitialField + 13]);
			}
			
			public void setMEASURETYPE(Long myMEASURETYPE) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 14], myMEASURETYPE);
				updateField(fields[nInitialField + 14]);
			}
			
			public void setOPTIMISTLOCK(Long myOPTIMISTLOCK) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 15], myOPTIMISTLOCK);
				updateField(fields[nInitialField + 15]);
			}
			
			public void setREADING(Long myREADING) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 16], myREADING);
				updateField(fields[nInitialField + 16]);
			}
			
			public void setTURNNUMBER(Long myTURNNUMBER) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 17], myTURNNUMBER);
				updateField(fields[nInitialField + 17]);
			}
			
			public void setUNIDAD(String myUNIDAD) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 18], myUNIDAD);
				updateField(fields[nInitialField + 18]);
			}
			
			public void setUSER(Long myUSER) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 19], myUSER);
				updateField(fields[nInitialField + 19]);
			}
			
			public void setVALORCONTADOR(Long myVALORCONTADOR) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 20], myVALORCONTADOR);
				updateField(fields[nInitialField + 20]);
			}
			
			/**
			 * VALOR_MED is the only Double field in ROW; every numeric field before it is a Long.
			 */
			public void setVALORMED(Double myVALORMED) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 21], myVALORMED);
				updateField(fields[nInitialField + 21]);
			}
		}
	}

	void setQueryResult(QueryResult myQueryResult) throws InvalidResult;
}
