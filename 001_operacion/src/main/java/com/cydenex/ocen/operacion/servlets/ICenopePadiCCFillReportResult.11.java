package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

/**
 * Declares no methods of its own. It carries the nested Eventos structures and takes its contract
 * from Result and IValidable.
 */
public interface ICenopePadiCCFillReportResult extends Result, IValidable {
	/**
	 * Eventos only holds GrupoI. Nothing in Eventos itself reads or writes a field.
	 */
	public static class Eventos extends ExchangeStructure3 {

		/*
		 * Each setter writes its value into the simple definition at
		 * nInitialSimpleDefinition plus a fixed offset and then refreshes that entry.
		 */
		public static class GrupoI extends ExchangeStructure3 {
			/**
			 * Base index into simpleDefinitions for this group. The setters use offsets 2 through
			 * 71 from it, so the array needs at least nInitialSimpleDefinition + 72 entries. With
			 * a base of 10 that is 82 entries, and setEsoFactAnio touches index 81. An index past
			 * the end throws ArrayIndexOutOfBoundsException, which is unchecked and not an
			 * InvalidResult. No setter in this class writes offsets 0 or 1.
			 */
			private int nInitialSimpleDefinition;

			/**
			 * Offset 2 stands alone, since there is no Dia or Mes setter for ArranquesOdc here.
			 * From offset 3 on, every counter comes as a Dia, Mes, Anio triple in three
			 * consecutive slots.
			 */
			public void setArranquesOdcAnio(String arranquesOdcAnio) 
					throws InvalidResult {
				// The value is handed over as it is. This class makes no null or empty check of
				// its own.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], arranquesOdcAnio);
				// The refresh has to follow the write so that it picks up the new value. If
				// writeFieldValueObj throws InvalidResult, this line does not run and the entry is
				// left unrefreshed.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
						}

			/**
			 * Odc block, offsets 3 to 41 in triples: ArranquesGo, ArranquesF, ArranquesE,
			 * DisparosAc, DisparosAcGo, DisparosBc, DisparosBcGo, Pls, PlsGo, Eso, EsoGo,
			 * Rechazos, RechazosGo.
			 */
			public void setArranquesGoOdcDia(String arranquesGoOdcDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], arranquesGoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
						}

			public void setArranquesGoOdcMes(String arranquesGoOdcMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], arranquesGoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
						}

			public void setArranquesGoOdcAnio(String arranquesGoOdcAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], arranquesGoOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
						}

			/**
			 * In the Odc block the F triple (6 to 8) comes after the Go triple (3 to 5). The Fact
			 * block has them the other way round.
			 */
			public void setArranquesFOdcDia(String arranquesFOdcDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], arranquesFOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
						}

			public void setArranquesFOdcMes(String arranquesFOdcMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], arranquesFOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
						}

			public void setArranquesFOdcAnio(String arranquesFOdcAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], arranquesFOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
						}

			/**
			 * The E triple (9 to 11) exists only in the Odc block. There is no ArranquesEFact
			 * setter.
			 */
			public void setArranquesEOdcDia(String arranquesEOdcDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], arranquesEOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
						}

			public void setArranquesEOdcMes(String arranquesEOdcMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], arranquesEOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
						}

			public void setArranquesEOdcAnio(String arranquesEOdcAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], arranquesEOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
						}

			/**
			 * Each setter addresses exactly one slot. Calling it twice writes the same slot again
			 * with the newer value.
			 */
			public void setDisparosAcOdcDia(String disparosAcOdcDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], disparosAcOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
						}

			public void setDisparosAcOdcMes(String disparosAcOdcMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], disparosAcOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
						}

			public void setDisparosAcOdcAnio(String disparosAcOdcAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], disparosAcOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
						}

			public void setDisparosAcGoOdcDia(String disparosAcGoOdcDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 15], disparosAcGoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 15]);
						}

			public void setDisparosAcGoOdcMes(String disparosAcGoOdcMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 16], disparosAcGoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 16]);
						}

			public void setDisparosAcGoOdcAnio(String disparosAcGoOdcAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 17], disparosAcGoOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 17]);
						}

			public void setDisparosBcOdcDia(String disparosBcOdcDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 18], disparosBcOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 18]);
						}

			public void setDisparosBcOdcMes(String disparosBcOdcMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 19], disparosBcOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 19]);
						}

			public void setDisparosBcOdcAnio(String disparosBcOdcAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 20], disparosBcOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 20]);
						}

			public void setDisparosBcGoOdcDia(String disparosBcGoOdcDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 21], disparosBcGoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 21]);
						}

			public void setDisparosBcGoOdcMes(String disparosBcGoOdcMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 22], disparosBcGoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 22]);
						}

			public void setDisparosBcGoOdcAnio(String disparosBcGoOdcAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 23], disparosBcGoOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 23]);
						}

			/**
			 * For a base of 0, setPlsOdcDia, setPlsOdcMes and setPlsOdcAnio write indices 24, 25
			 * and 26. For a base of 5 they write 29, 30 and 31.
			 */
			public void setPlsOdcDia(String plsOdcDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 24], plsOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 24]);
						}

			public void setPlsOdcMes(String plsOdcMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 25], plsOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 25]);
						}

			public void setPlsOdcAnio(String plsOdcAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 26], plsOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 26]);
						}

			public void setPlsGoOdcDia(String plsGoOdcDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 27], plsGoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 27]);
						}

			public void setPlsGoOdcMes(String plsGoOdcMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 28], plsGoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 28]);
						}

			public void setPlsGoOdcAnio(String plsGoOdcAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 29], plsGoOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 29]);
						}

			public void setEsoOdcDia(String esoOdcDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 30], esoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 30]);
						}

			public void setEsoOdcMes(String esoOdcMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 31], esoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 31]);
						}

			public void setEsoOdcAnio(String esoOdcAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 32], esoOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 32]);
						}

			public void setEsoGoOdcDia(String esoGoOdcDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 33], esoGoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 33]);
						}

			public void setEsoGoOdcMes(String esoGoOdcMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 34], esoGoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 34]);
						}

			public void setEsoGoOdcAnio(String esoGoOdcAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 35], esoGoOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 35]);
						}

			/**
			 * Rechazos appears only in the Odc block. Its Go triple ends the block at 41, and the
			 * Fact block follows directly at 42.
			 */
			public void setRechazosOdcDia(String rechazosOdcDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 36], rechazosOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 36]);
						}

			public void setRechazosOdcMes(String rechazosOdcMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 37], rechazosOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 37]);
						}

			public void setRechazosOdcAnio(String rechazosOdcAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 38], rechazosOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 38]);
						}

			public void setRechazosGoOdcDia(String rechazosGoOdcDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 39], rechazosGoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 39]);
						}

			public void setRechazosGoOdcMes(String rechazosGoOdcMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 40], rechazosGoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 40]);
						}

			public void setRechazosGoOdcAnio(String rechazosGoOdcAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 41], rechazosGoOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 41]);
						}

			/**
			 * The Fact block runs from offset 42 to 71. It has no E or Rechazos triples, and
			 * ArranquesF (45 to 47) comes before ArranquesGo (48 to 50), unlike in the Odc block.
			 * New setters must follow the slot layout, not the order of the names.
			 */
			public void setArranquesFactDia(String arranquesFactDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 42], arranquesFactDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 42]);
						}

			public void setArranquesFactMes(String arranquesFactMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 43], arranquesFactMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 43]);
						}

			public void setArranquesFactAnio(String arranquesFactAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 44], arranquesFactAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 44]);
						}

			public void setArranquesFFactDia(String arranquesFFactDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 45], arranquesFFactDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 45]);
						}

			public void setArranquesFFactMes(String arranquesFFactMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 46], arranquesFFactMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 46]);
						}

			public void setArranquesFFactAnio(String arranquesFFactAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 47], arranquesFFactAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 47]);
						}

			public void setArranquesGoFactDia(String arranquesGoFactDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 48], arranquesGoFactDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 48]);
						}

			public void setArranquesGoFactMes(String arranquesGoFactMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 49], arranquesGoFactMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 49]);
						}

			public void setArranquesGoFactAnio(String arranquesGoFactAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 50], arranquesGoFactAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 50]);
						}

			/**
			 * In the Fact block the Disparos slots run from 51 to 62 in the order Ac, AcGo, Bc,
			 * BcGo, each as Dia, Mes, Anio, which is the same order as in the Odc block.
			 */
			public void setDisparosAcFactDia(String disparosAcFactDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 51], disparosAcFactDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 51]);
						}

			public void setDisparosAcFactMes(String disparosAcFactMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 52], disparosAcFactMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 52]);
						}

			public void setDisparosAcFactAnio(String disparosAcFactAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 53], disparosAcFactAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 53]);
						}

			public void setDisparosAcGoFactDia(String disparosAcGoFactDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 54], disparosAcGoFactDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 54]);
						}

			public void setDisparosAcGoFactMes(String disparosAcGoFactMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 55], disparosAcGoFactMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 55]);
						}

			public void setDisparosAcGoFactAnio(String disparosAcGoFactAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 56], disparosAcGoFactAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 56]);
						}

			public void setDisparosBcFactDia(String disparosBcFactDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 57], disparosBcFactDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 57]);
						}

			public void setDisparosBcFactMes(String disparosBcFactMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 58], disparosBcFactMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 58]);
						}

			public void setDisparosBcFactAnio(String disparosBcFactAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 59], disparosBcFactAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 59]);
						}

			public void setDisparosBcGoFactDia(String disparosBcGoFactDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 60], disparosBcGoFactDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 60]);
						}

			public void setDisparosBcGoFactMes(String disparosBcGoFactMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 61], disparosBcGoFactMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 61]);
						}

			public void setDisparosBcGoFactAnio(String disparosBcGoFactAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 62], disparosBcGoFactAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 62]);
						}

			/**
			 * Pls and PlsGo take 63 to 68 here, 39 slots after their Odc counterparts at 24 to 29.
			 */
			public void setPlsFactDia(String plsFactDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 63], plsFactDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 63]);
						}

			public void setPlsFactMes(String plsFactMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 64], plsFactMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 64]);
						}

			public void setPlsFactAnio(String plsFactAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 65], plsFactAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 65]);
						}

			public void setPlsGoFactDia(String plsGoFactDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 66], plsGoFactDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 66]);
						}

			public void setPlsGoFactMes(String plsGoFactMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 67], plsGoFactMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 67]);
						}

			public void setPlsGoFactAnio(String plsGoFactAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 68], plsGoFactAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 68]);
						}

			/**
			 * This is the last triple, 69 to 71. The Fact block has no EsoGo triple, unlike the
			 * Odc block.
			 */
			public void setEsoFactDia(String esoFactDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 69], esoFactDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 69]);
						}

			public void setEsoFactMes(String esoFactMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 70], esoFactMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 70]);
						}

			/**
			 * Offset 71 is the highest any setter uses, and it fixes the minimum array length
			 * noted on nInitialSimpleDefinition.
			 */
			public void setEsoFactAnio(String esoFactAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 71], esoFactAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 71]);
						}

					}
				}

}
