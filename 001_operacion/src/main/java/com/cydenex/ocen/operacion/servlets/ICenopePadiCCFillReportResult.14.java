package com.cydenex.ocen.operacion.servlets;
import isf.servlets.ExchangeStructure3;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

/*
 * Setters of the nested GrupoIII structure: each one writes a string value into the simple
 * definition at an offset from nInitialSimpleDefinition and then refreshes that entry.
 */
public interface ICenopePadiCCFillReportResult extends Result, IValidable {
	/**
	 * Eventos declares nothing of its own besides the nested GrupoIII. GrupoIII extends
	 * ExchangeStructure3 directly rather than Eventos, so it inherits nothing from Eventos.
	 */
	public static class Eventos 
	    extends ExchangeStructure3
		{
		/**
		 * GrupoIII setters run in triples of Dia, Mes and Anio on consecutive offsets. An Odc
		 * block fills offsets 10 to 41 and a Fact block fills 42 to 80. A new setter needs an
		 * offset that no other setter uses; otherwise two setters will write and refresh the same
		 * entry.
		 */
		public static class GrupoIII 
		    extends ExchangeStructure3 {
		    
		    /**
		     * Base index of this group inside the inherited simpleDefinitions array. Every setter
		     * below adds a fixed offset to it, so changing it moves all of them together. For
		     * example, with a base of 5, setArranquesEOdcMes uses entry 15 and
		     * setRechazosGoFactAnio uses entry 85. Offsets 10 through 80 each belong to exactly
		     * one setter, and no offset below 10 is written here.
		     */
		    private int nInitialSimpleDefinition;

			/**
			 * The Odc block opens with only a Mes and Anio pair, at offsets 10 and 11. Every later
			 * name in the block has a full Dia, Mes and Anio triple.
			 */
			public void setArranquesEOdcMes(String newValue)
				throws InvalidResult {
			    // The write comes before updateSimpleStructure so that the refresh acts on an
			    // entry that already holds newValue. If writeFieldValueObj throws InvalidResult,
			    // the refresh line is never reached. newValue is not checked here, so null or
			    // empty strings are handed to writeFieldValueObj as they are. Every setter below
			    // repeats this same two-step order.
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
			}

			public void setArranquesEOdcAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
			}

			/**
			 * The DisparosAc Odc triple uses 12 to 14, and its Go variant follows at 15 to 17.
			 * Each Go triple sits directly after its plain counterpart, and the same pairing
			 * repeats for Bc, Pls, Eso and Rechazos.
			 */
			public void setDisparosAcOdcDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
			}

			public void setDisparosAcOdcMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
			}

			public void setDisparosAcOdcAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
			}

			public void setDisparosAcGoOdcDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 15], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 15]);
			}

			public void setDisparosAcGoOdcMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 16], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 16]);
			}

			public void setDisparosAcGoOdcAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 17], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 17]);
			}

			/**
			 * The DisparosBc Odc triple uses 18 to 20, and its Go variant uses 21 to 23.
			 */
			public void setDisparosBcOdcDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 18], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 18]);
			}

			public void setDisparosBcOdcMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 19], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 19]);
			}

			public void setDisparosBcOdcAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 20], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 20]);
			}

			public void setDisparosBcGoOdcDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 21], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 21]);
			}

			public void setDisparosBcGoOdcMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 22], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 22]);
			}

			public void setDisparosBcGoOdcAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 23], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 23]);
			}

			/**
			 * The Pls Odc triple uses 24 to 26, and PlsGo uses 27 to 29.
			 */
			public void setPlsOdcDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 24], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 24]);
			}

			public void setPlsOdcMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 25], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 25]);
			}

			public void setPlsOdcAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 26], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 26]);
			}

			public void setPlsGoOdcDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 27], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 27]);
			}

			public void setPlsGoOdcMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 28], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 28]);
			}

			public void setPlsGoOdcAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 29], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 29]);
			}

			/**
			 * The Eso Odc triple uses 30 to 32, and EsoGo uses 33 to 35.
			 */
			public void setEsoOdcDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 30], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 30]);
			}

			public void setEsoOdcMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 31], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 31]);
			}

			public void setEsoOdcAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 32], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 32]);
			}

			public void setEsoGoOdcDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 33], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 33]);
			}

			public void setEsoGoOdcMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 34], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 34]);
			}

			public void setEsoGoOdcAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 35], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 35]);
			}

			/**
			 * The Rechazos Odc triple uses 36 to 38, and RechazosGo uses 39 to 41, which closes
			 * the Odc block.
			 */
			public void setRechazosOdcDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 36], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 36]);
			}

			public void setRechazosOdcMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 37], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 37]);
			}

			public void setRechazosOdcAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 38], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 38]);
			}

			public void setRechazosGoOdcDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 39], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 39]);
			}

			public void setRechazosGoOdcMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 40], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 40]);
			}

			public void setRechazosGoOdcAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 41], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 41]);
			}

			/**
			 * The Fact block starts at offset 42. Arranques has three variants here: plain at 42
			 * to 44, F at 45 to 47 and Go at 48 to 50. After them come the same Disparos, Pls, Eso
			 * and Rechazos pairs as in the Odc block.
			 */
			public void setArranquesFactDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 42], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 42]);
			}

			public void setArranquesFactMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 43], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 43]);
			}

			public void setArranquesFactAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 44], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 44]);
			}

			public void setArranquesFFactDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 45], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 45]);
			}

			public void setArranquesFFactMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 46], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 46]);
			}

			public void setArranquesFFactAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 47], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 47]);
			}

			public void setArranquesGoFactDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 48], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 48]);
			}

			public void setArranquesGoFactMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 49], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 49]);
			}

			public void setArranquesGoFactAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 50], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 50]);
			}

			/**
			 * From here on, each Fact setter sits 39 offsets after the Odc setter of the same
			 * name. For example, setDisparosAcOdcDia uses 12 and this one uses 51, and
			 * setEsoOdcDia uses 30 while setEsoFactDia uses 69. Moving one block without the other
			 * breaks that spacing.
			 */
			public void setDisparosAcFactDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 51], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 51]);
			}

			public void setDisparosAcFactMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 52], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 52]);
			}

			public void setDisparosAcFactAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 53], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 53]);
			}

			public void setDisparosAcGoFactDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 54], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 54]);
			}

			public void setDisparosAcGoFactMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 55], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 55]);
			}

			public void setDisparosAcGoFactAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 56], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 56]);
			}

			/**
			 * The DisparosBc Fact triple uses 57 to 59, and DisparosBcGo uses 60 to 62.
			 */
			public void setDisparosBcFactDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 57], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 57]);
			}

			public void setDisparosBcFactMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 58], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 58]);
			}

			public void setDisparosBcFactAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 59], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 59]);
			}

			public void setDisparosBcGoFactDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 60], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 60]);
			}

			public void setDisparosBcGoFactMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 61], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 61]);
			}

			public void setDisparosBcGoFactAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 62], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 62]);
			}

			/**
			 * The Pls Fact triple uses 63 to 65, and PlsGo uses 66 to 68.
			 */
			public void setPlsFactDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 63], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 63]);
			}

			public void setPlsFactMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 64], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 64]);
			}

			public void setPlsFactAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 65], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 65]);
			}

			public void setPlsGoFactDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 66], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 66]);
			}

			public void setPlsGoFactMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 67], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 67]);
			}

			public void setPlsGoFactAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 68], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 68]);
			}

			/**
			 * The Eso Fact triple uses 69 to 71, and EsoGo uses 72 to 74.
			 */
			public void setEsoFactDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 69], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 69]);
			}

			public void setEsoFactMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 70], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 70]);
			}

			public void setEsoFactAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 71], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 71]);
			}

			public void setEsoGoFactDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 72], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 72]);
			}

			public void setEsoGoFactMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 73], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 73]);
			}

			public void setEsoGoFactAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 74], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 74]);
			}

			/**
			 * The Rechazos Fact triple uses 75 to 77, and RechazosGo uses 78 to 80.
			 */
			public void setRechazosFactDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 75], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 75]);
			}

			public void setRechazosFactMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 76], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 76]);
			}

			public void setRechazosFactAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 77], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 77]);
			}

			public void setRechazosGoFactDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 78], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 78]);
			}

			public void setRechazosGoFactMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 79], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 79]);
			}

			/**
			 * This is the highest offset used, 80. simpleDefinitions is a Java array, so it needs
			 * at least base plus 81 entries. Otherwise this setter, and any other whose offset
			 * runs past the end, throws ArrayIndexOutOfBoundsException rather than InvalidResult.
			 */
			public void setRechazosGoFactAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 80], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 80]);
			}

		}
		}
}
