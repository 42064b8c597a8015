/*
 * Reads the incoming request for a global measure reading. A root structure holds one
 * MEASURE_LIST, which holds repeated MEASURE entries, each with six simple fields. Each
 * constructor appends its definitions to those inherited from ExchangeStructure and keeps the
 * start index; getters read at that index plus a fixed offset and cast to the field's Java type. A
 * caller goes from getMEASURELIST to getMEASURECount and then to getMEASURE for each index below
 * that count.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpePadiGlobal3MeasureReadingRequest extends Request, IValidable {

	/**
	 * Root structure named "CenOpePadiGlobal3MeasureReading" whose single complex child is the
	 * measure list.
	 */
	class __CenOpePadiGlobal3MeasureReading__ extends ExchangeStructure {
		
		private int nInitialComplexDefinition;

		protected __CenOpePadiGlobal3MeasureReading__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {

				new MEASURELIST(),
			};
			
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpePadiGlobal3MeasureReading__() {
			this("CenOpePadiGlobal3MeasureReading", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		/**
		 * readInstance(0) returns the first instance in complex slot start+0. The cast holds
		 * because that slot's definition is a MEASURELIST.
		 */
		public MEASURELIST getMEASURELIST() throws InvalidRequest {
			return
				(MEASURELIST)
				readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
	}

	class MEASURELIST extends ExchangeStructure {
		
		private int nInitialComplexDefinition;

		protected MEASURELIST(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {

				new MEASURE(),
			};
			
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public MEASURELIST() {
			this("MEASURE_LIST", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		/**
		 * Number of MEASURE instances present; getMEASURE takes indexes from 0 up to this count
		 * minus 1.
		 */
		public int getMEASURECount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}
		
		public MEASURE getMEASURE(int index) throws InvalidRequest {
			return
				(MEASURE)
				readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
		}
		
		/**
		 * Entry named "MEASURE" and built as repeatable. Its fields sit at offsets 0 to 5 in array
		 * order: ID_APARTADO, COD_MEDIDA, COD_PERIODO, DESC_MEDIDA, FECHA_DESDE, FECHA_HASTA.
		 */
		public static class MEASURE extends ExchangeStructure {
			
			private int nInitialSimpleDefinition;

			protected MEASURE(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {

					new ExchangeVariable_String(
						"ID_APARTADO", 
						""
					),
					new ExchangeVariable_Long(
						"COD_MEDIDA", 
						""
					),
					new ExchangeVariable_Long(
						"COD_PERIODO", 
						""
					),
					new ExchangeVariable_String(
						"DESC_MEDIDA", 
						""
					),
					new ExchangeVariable_DateTime(
						"FECHA_DESDE", 
						""
					),
					new ExchangeVariable_DateTime(
						"FECHA_HASTA", 
						""
					),
				};
				
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public MEASURE() {
				this("MEASURE", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			
			/**
			 * Each getter's cast follows its definition's type: String for
			 * ExchangeVariable_String, Long for ExchangeVariable_Long, Date for
			 * ExchangeVariable_DateTime. Changing a definition's type means changing the matching
			 * cast.
			 */
			public String getIDAPARTADO() throws InvalidRequest {
				return
					(String)
					readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}
			
			public Long getCODMEDIDA() throws InvalidRequest {
				return
					(Long)
					readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}
			
			public Long getCODPERIODO() throws InvalidRequest {
				return
					(Long)
					readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}
			
			public String getDESCMEDIDA() throws InvalidRequest {
				return
					(String)
					readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
			}
			
			/**
			 * The Date is returned as read; this getter applies no time zone conversion.
			 */
			public Date getFECHADESDE() throws InvalidRequest {
				return
					(Date)
					readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
			}
			
			public Date getFECHAHASTA() throws InvalidRequest {
				return
					(Date)
					readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
			}
		}
	}

	MEASURELIST getMEASURELIST() throws InvalidRequest;
}
