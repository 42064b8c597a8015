package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Implementations are handled both as a Result and as IValidable, and expose the diesel energy
 * balance through the nested structures below.
 */
public interface ICenopePadiCCFillReportResult extends Result, IValidable {
	
	/**
	 * Structure named "balanceEnergiaDiesel" holding three child groups, GrupoI, GrupoII and
	 * GrupoIII, in that fixed order.
	 */
	public static class BalanceEnergiaDiesel extends ExchangeStructure3 {
		
		/**
		 * Index of GrupoI among this structure's complex definitions; GrupoII and GrupoIII follow
		 * at +1 and +2.
		 */
		private int nInitialComplexDefinition;
		//Create a new BalanceEnergiaDiesel object
	
		protected BalanceEnergiaDiesel(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
	
			// The order of this array fixes the offsets the setters use. Moving or inserting an
			// entry shifts which group each setter writes to.
			ExchangeStructure [] complexDefinitions = {
					new GrupoI(),
					new GrupoII(),
					new GrupoIII()};
	
			// The returned value is used as the index where the first of these entries landed. If
			// two definitions were already present it is 2, and GrupoIII sits at 2 + 2 = 4.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
		/**
		 * Builds the element as neither repeatable nor mandatory.
		 */
		public BalanceEnergiaDiesel() {
			this("balanceEnergiaDiesel", false, false);
			// Only the no-argument constructor installs an arranger, so a subclass calling the
			// protected constructor gets none unless it writes its own. It runs after this(...),
			// so the groups are already appended when the arranger receives this object.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
	
		/**
		 * The write and the update must use the same offset, or the group written and the group
		 * refreshed will differ.
		 */
		public void setGrupoI(GrupoI grupoI) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(grupoI); 
			// Indexes the complexDefinitions field visible here, not the constructor's local
			// array, so both must list the groups in the same order.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	
		}
	
		/**
		 * Offset 1 must match GrupoII's position in the constructor array.
		 */
		public void setGrupoII(GrupoII grupoII) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(grupoII); 
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
	
		}
	
		/**
		 * Offset 2 must match GrupoIII's position in the constructor array.
		 */
		public void setGrupoIII(GrupoIII grupoIII) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(grupoIII); 
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
	
		}
	
		/**
		 * Twelve string fields: eBruta, eNeta, consumoMWh and consumoPercent, each for Dia, Mes
		 * and Anio.
		 */
		public static class GrupoI extends ExchangeStructure3 {
			
			/**
			 * Offset of eBrutaDia; the other fields follow at +1 through +11 in array order.
			 */
			private int nInitialSimpleDefinition;
			//Create a new GrupoI object
	
			protected GrupoI(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
	
				// Every field starts as an empty string. Array position equals setter offset, so
				// this list and the setters' +0 to +11 must change together.
				ExchangeVariable [] simpleDefinitions = {
						new ExchangeVariable_String("eBrutaDia",""),
						new ExchangeVariable_String("eBrutaMes",""),
						new ExchangeVariable_String("eBrutaAnio",""),
						new ExchangeVariable_String("eNetaDia",""),
						new ExchangeVariable_String("eNetaMes",""),
						new ExchangeVariable_String("eNetaAnio",""),
						new ExchangeVariable_String("consumoMWhDia",""),
						new ExchangeVariable_String("consumoMWhMes",""),
						new ExchangeVariable_String("consumoMWhAnio",""),
						new ExchangeVariable_String("consumoPercentDia",""),
						new ExchangeVariable_String("consumoPercentMes",""),
						new ExchangeVariable_String("consumoPercentAnio","")};
	
				// With, say, 3 simple definitions already present, this is 3 and
				// consumoPercentAnio lands at 3 + 11 = 14.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
	
			public GrupoI() {
				this("grupoI", false, false);
				// As in BalanceEnergiaDiesel, only the public constructor sets the arranger.
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
	
			/************************************/
			/** Métodos para escribir en el XML */
			/************************************/
	
			public void setEBrutaDia(String eBrutaDia) throws InvalidResult {
				// Stores the value first, then calls updateSimpleStructure on the same entry;
				// InvalidResult can come from either call.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], eBrutaDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
	
			}
	
			public void setEBrutaMes(String eBrutaMes) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], eBrutaMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
	
			}
	
			public void setEBrutaAnio(String eBrutaAnio) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], eBrutaAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
	
			}
	
			public void setENetaDia(String eNetaDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], eNetaDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
	
			}
	
			public void setENetaMes(String eNetaMes) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], eNetaMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
	
			}
	
			public void setENetaAnio(String eNetaAnio) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], eNetaAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
	
			}
	
			public void setConsumoMWhDia(String consumoMWhDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], consumoMWhDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
	
			}
	
			public void setConsumoMWhMes(String consumoMWhMes) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], consumoMWhMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
	
			}
	
			public void setConsumoMWhAnio(String consumoMWhAnio) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], consumoMWhAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
	
			}
	
			public void setConsumoPercentDia(String consumoPercentDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], consumoPercentDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
	
			}
	
			public void setConsumoPercentMes(String consumoPercentMes) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], consumoPercentMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
	
			}
	
			public void setConsumoPercentAnio(String consumoPercentAnio) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], consumoPercentAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
	
			}
		}

		/**
		 * Same twelve fields and offsets as GrupoI, under the name "grupoII". Keep the three lists
		 * aligned so a given setter writes the same field in every group.
		 */
		public static class GrupoII extends ExchangeStructure3 {
			
			private int nInitialSimpleDefinition;
			//Create a new GrupoII object
	
			protected GrupoII(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
	
				// Must stay in the same order as GrupoI's list, since the setters below use the
				// same offsets.
				ExchangeVariable [] simpleDefinitions = {
						new ExchangeVariable_String("eBrutaDia",""),
						new ExchangeVariable_String("eBrutaMes",""),
						new ExchangeVariable_String("eBrutaAnio",""),
						new ExchangeVariable_String("eNetaDia",""),
						new ExchangeVariable_String("eNetaMes",""),
						new ExchangeVariable_String("eNetaAnio",""),
						new ExchangeVariable_String("consumoMWhDia",""),
						new ExchangeVariable_String("consumoMWhMes",""),
						new ExchangeVariable_String("consumoMWhAnio",""),
						new ExchangeVariable_String("consumoPercentDia",""),
						new ExchangeVariable_String("consumoPercentMes",""),
						new ExchangeVariable_String("consumoPercentAnio","")};
	
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
	
			public GrupoII() {
				this("grupoII", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
	
			/************************************/
			/** Métodos para escribir en el XML */
			/************************************/
	
			public void setEBrutaDia(String eBrutaDia) throws InvalidResult {
				// Same write-then-update pairing as in GrupoI; the offset selects the field by its
				// position in the list above.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], eBrutaDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
	
			}
	
			public void setEBrutaMes(String eBrutaMes) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], eBrutaMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
	
			}
	
			public void setEBrutaAnio(String eBrutaAnio) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], eBrutaAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
	
			}
	
			public void setENetaDia(String eNetaDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], eNetaDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
	
			}
	
			public void setENetaMes(String eNetaMes) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], eNetaMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
	
			}

			public void setENetaAnio(String eNetaAnio) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], eNetaAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
	
			}
	
			public void setConsumoMWhDia(String consumoMWhDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], consumoMWhDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
	
			}

			public void setConsumoMWhMes(String consumoMWhMes) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], consumoMWhMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
	
			}

			public void setConsumoMWhAnio(String consumoMWhAnio) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], consumoMWhAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
	
			}
	
			public void setConsumoPercentDia(String consumoPercentDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], consumoPercentDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
	
			}

			public void setConsumoPercentMes(String consumoPercentMes) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], consumoPercentMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
	
			}

			public void setConsumoPercentAnio(String consumoPercentAnio) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], consumoPercentAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
	
			}
		}

		/**
		 * Third copy, under the name "grupoIII". A field added to one group needs the same
		 * position in the other two.
		 */
		public static class GrupoIII extends ExchangeStructure3 {
			
			private int nInitialSimpleDefinition;
			//Create a new GrupoIII object
	
			protected GrupoIII(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
	
				// Order must match GrupoI and GrupoII so offsets +0 to +11 mean the same field
				// here.
				ExchangeVariable [] simpleDefinitions = {
						new ExchangeVariable_String("eBrutaDia",""),
						new ExchangeVariable_String("eBrutaMes",""),
						new ExchangeVariable_String("eBrutaAnio",""),
						new ExchangeVariable_String("eNetaDia",""),
						new ExchangeVariable_String("eNetaMes",""),
						new ExchangeVariable_String("eNetaAnio",""),
						new ExchangeVariable_String("consumoMWhDia",""),
						new ExchangeVariable_String("consumoMWhMes",""),
						new ExchangeVariable_String("consumoMWhAnio",""),
						new ExchangeVariable_String("consumoPercentDia",""),
						new ExchangeVariable_String("consumoPercentMes",""),
						new ExchangeVariable_String("consumoPercentAnio","")};
	
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
	
			public GrupoIII() {
				this("grupoIII", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
	
			/************************************/
			/** Métodos para escribir en el XML */
			/************************************/
	
			public void setEBrutaDia(String eBrutaDia) throws InvalidResult {
				// Same write-then-update pairing as the other groups; both calls must use the same
				// offset.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], eBrutaDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
	
			}
	
			public void setEBrutaMes(String eBrutaMes) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], eBrutaMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
	
			}
	
			public void setEBrutaAnio(String eBrutaAnio) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], eBrutaAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
	
			}
	
			public void setENetaDia(String eNetaDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], eNetaDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
	
			}
	
			public void setENetaMes(String eNetaMes) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], eNetaMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
	
			}

			public void setENetaAnio(String eNetaAnio) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], eNetaAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
	
			}
	
			public void setConsumoMWhDia(String consumoMWhDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], consumoMWhDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
	
			}

			public void setConsumoMWhMes(String consumoMWhMes) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], consumoMWhMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
	
			}

			public void setConsumoMWhAnio(String consumoMWhAnio) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], consumoMWhAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
	
			}
	
			public void setConsumoPercentDia(String consumoPercentDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], consumoPercentDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
	
			}

			public void setConsumoPercentMes(String consumoPercentMes) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], consumoPercentMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
	
			}

			public void setConsumoPercentAnio(String consumoPercentAnio) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], consumoPercentAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
	
			}
		}
	}
}
