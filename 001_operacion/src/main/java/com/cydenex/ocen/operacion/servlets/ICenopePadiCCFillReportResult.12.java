package com.cydenex.ocen.operacion.servlets;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Classes declared inside an interface are implicitly public and static, so Eventos and its groups
 * can be created without any instance of an implementation of this interface.
 */
public interface ICenopePadiCCFillReportResult extends Result, IValidable {
	/**
	 * Eventos holds two group structures, GrupoII and GrupoI. Each keeps its own base index into
	 * simpleDefinitions, and its setters address fields by fixed offsets from that base.
	 */
	public class Eventos extends ExchangeStructure3 {
		public static class GrupoII extends ExchangeStructure3 {
			/**
			 * Base index of this group's 81 string fields inside simpleDefinitions, set once by
			 * the constructor. Every setter adds a fixed offset to it, so the order of the array
			 * in the constructor is the contract every setter depends on.
			 */
			private int nInitialSimpleDefinition;

			public GrupoII()
			{
				// The public form fixes the group name to "grupoII" and makes the group neither
				// repeatable nor mandatory.
				this("grupoII", false, false);
				//NO NECESITA NINGUN ARREGLO
				StructureArrangerNudeImpl2 structureArrangerNudeImpl = new StructureArrangerNudeImpl2(this);
				// The arranger is created only after the delegated constructor has appended all 81
				// definitions, so it is built over a structure that already holds the full field
				// list.
				writeArranger(structureArrangerNudeImpl);
			}
			/**
			 * Lets subclasses reuse the same 81-field layout under another name or with other
			 * repeatable and mandatory flags. Only the public constructor installs an arranger.
			 */
			protected GrupoII(final String strGroupName, final boolean bRepeatable, final boolean bMandatory)
			{
				super(strGroupName, bRepeatable, bMandatory);
				// The positions are fixed. Names come in Dia, Mes, Anio triples, and the trailing
				// numbers are the offsets the setters use. Inserting, removing or reordering an
				// entry shifts every later setter onto the wrong field. Entries 0 to 41 form the
				// Odc block (42 fields) and 42 to 80 form the Fact block (39 fields). The Fact
				// block lists the arranques variants as plain, F, Go, unlike the Odc block's
				// plain, Go, F, E, so no single constant maps one block onto the other. For
				// example, pls moves from 24 to 63 (+39), but arranquesGo moves from 3 to 48
				// (+45).
				ExchangeVariable[] simpleDefs =
				{
						new ExchangeVariable_String("arranquesOdcDia", ""),				//0
						new ExchangeVariable_String("arranquesOdcMes", ""),				//1
						new ExchangeVariable_String("arranquesOdcAnio", ""),			//2
						new ExchangeVariable_String("arranquesGoOdcDia", ""),			//3
						new ExchangeVariable_String("arranquesGoOdcMes", ""),			//4
						new ExchangeVariable_String("arranquesGoOdcAnio", ""),			//5
						new ExchangeVariable_String("arranquesFOdcDia", ""),			//6
						new ExchangeVariable_String("arranquesFOdcMes", ""),			//7
						new ExchangeVariable_String("arranquesFOdcAnio", ""), 			//8
						new ExchangeVariable_String("arranquesEOdcDia", ""),			//9
						new ExchangeVariable_String("arranquesEOdcMes", ""),			//10
						new ExchangeVariable_String("arranquesEOdcAnio", ""),			//11
						new ExchangeVariable_String("disparosAcOdcDia", ""),			//12
						new ExchangeVariable_String("disparosAcOdcMes", ""),			//13
						new ExchangeVariable_String("disparosAcOdcAnio",""), 			//14
						new ExchangeVariable_String("disparosAcGoOdcDia", ""),			//15
						new ExchangeVariable_String("disparosAcGoOdcMes", ""),			//16
						new ExchangeVariable_String("disparosAcGoOdcAnio", ""),			//17
						new ExchangeVariable_String("disparosBcOdcDia", ""),			//18
						new ExchangeVariable_String("disparosBcOdcMes", ""),			//19
						new ExchangeVariable_String("disparosBcOdcAnio", ""),			//20
						new ExchangeVariable_String("disparosBcGoOdcDia", ""),			//21
						new ExchangeVariable_String("disparosBcGoOdcMes", ""),			//22
						new ExchangeVariable_String("disparosBcGoOdcAnio", ""),			//23
						new ExchangeVariable_String("plsOdcDia", ""),					//24
						new ExchangeVariable_String("plsOdcMes", ""),					//25
						new ExchangeVariable_String("plsOdcAnio",""), 					//26
						new ExchangeVariable_String("plsGoOdcDia", ""),					//27
						new ExchangeVariable_String("plsGoOdcMes", ""),					//28
						new ExchangeVariable_String("plsGoOdcAnio", ""),				//29
						new ExchangeVariable_String("esoOdcDia", ""),					//30
						new ExchangeVariable_String("esoOdcMes", ""),					//31
						new ExchangeVariable_String("esoOdcAnio", ""),					//32
						new ExchangeVariable_String("esoGoOdcDia", ""),					//33
						new ExchangeVariable_String("esoGoOdcMes", ""),					//34
						new ExchangeVariable_String("esoGoOdcAnio", ""),				//35
						new ExchangeVariable_String("rechazosOdcDia", ""),				//36
						new ExchangeVariable_String("rechazosOdcMes", ""),				//37
						new ExchangeVariable_String("rechazosOdcAnio", ""),				//38
						new ExchangeVariable_String("rechazosGoOdcDia", ""), 			//39
						new ExchangeVariable_String("rechazosGoOdcMes", ""),			//40
						new ExchangeVariable_String("rechazosGoOdcAnio", ""),			//41
						new ExchangeVariable_String("arranquesFactDia", ""),			//42
						new ExchangeVariable_String("arranquesFactMes", ""),			//43
						new ExchangeVariable_String("arranquesFactAnio", ""), 			//44
						new ExchangeVariable_String("arranquesFFactDia", ""), 			//45
						new ExchangeVariable_String("arranquesFFactMes", ""),			//46
						new ExchangeVariable_String("arranquesFFactAnio", ""),			//47
						new ExchangeVariable_String("arranquesGoFactDia", ""),			//48
						new ExchangeVariable_String("arranquesGoFactMes", ""), 			//49
						new ExchangeVariable_String("arranquesGoFactAnio", ""), 		//50
						new ExchangeVariable_String("disparosAcFactDia", ""), 			//51
						new ExchangeVariable_String("disparosAcFactMes", ""), 			//52
						new ExchangeVariable_String("disparosAcFactAnio",""), 			//53
						new ExchangeVariable_String("disparosAcGoFactDia", ""), 		//54
						new ExchangeVariable_String("disparosAcGoFactMes", ""),			//55
						new ExchangeVariable_String("disparosAcGoFactAnio", ""),		//56
						new ExchangeVariable_String("disparosBcFactDia", ""),			//57
						new ExchangeVariable_String("disparosBcFactMes", ""),			//58
						new ExchangeVariable_String("disparosBcFactAnio", ""),			//59
						new ExchangeVariable_String("disparosBcGoFactDia", ""), 		//60
						new ExchangeVariable_String("disparosBcGoFactMes", ""), 		//61
						new ExchangeVariable_String("disparosBcGoFactAnio", ""), 		//62
						new ExchangeVariable_String("plsFactDia", ""),					//63
						new ExchangeVariable_String("plsFactMes", ""),					//64
						new ExchangeVariable_String("plsFactAnio", ""),					//65
						new ExchangeVariable_String("plsGoFactDia", ""), 				//66
						new ExchangeVariable_String("plsGoFactMes", ""), 				//67
						new ExchangeVariable_String("plsGoFactAnio", ""),				//68
						new ExchangeVariable_String("esoFactDia", ""), 					//69
						new ExchangeVariable_String("esoFactMes", ""),					//70
						new ExchangeVariable_String("esoFactAnio", ""), 				//71
						new ExchangeVariable_String("esoGoFactDia", ""), 				//72
						new ExchangeVariable_String("esoGoFactMes", ""), 				//73
						new ExchangeVariable_String("esoGoFactAnio", ""), 				//74
						new ExchangeVariable_String("rechazosFactDia", ""), 			//75
						new ExchangeVariable_String("rechazosFactMes", ""), 			//76
						new ExchangeVariable_String("rechazosFactAnio", ""), 			//77
						new ExchangeVariable_String("rechazosGoFactDia", ""),			//78
						new ExchangeVariable_String("rechazosGoFactMes", ""),			//79
						new ExchangeVariable_String("rechazosGoFactAnio", "") 			//80
				};
				// The value returned by appendSimpleDefinitions becomes the base for all setters.
				// With a base of 5, for example, setPlsOdcDia writes slot 5 + 24 = 29.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefs);
			}
			/**
			 * Every setter follows the same two steps on one definition: write the value, then
			 * call updateSimpleStructure. If writeFieldValueObj throws InvalidResult, the update
			 * is skipped and the exception reaches the caller.
			 */
			public void setArranquesOdcDia(String sArranquesOdcDia)throws InvalidResult {
				// Offset 0 is arranquesOdcDia, the first entry of the array, so this writes
				// exactly at the base index.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], sArranquesOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				
			}
			public void setArranquesOdcMes(String sArranquesOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], sArranquesOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}
			public void setArranquesOdcAnio(String sArranquesOdcAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], sArranquesOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
			public void setArranquesGoOdcDia(String sArranquesGoOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], sArranquesGoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}
			public void setArranquesGoOdcMes(String sArranquesGoOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], sArranquesGoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}
			public void setArranquesGoOdcAnio(String sArranquesGoOdcAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], sArranquesGoOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}
			/**
			 * Offsets 6 to 8 are the F variant and 9 to 11 the E variant. In the Odc block both
			 * come after the Go variant at 3 to 5.
			 */
			public void setArranquesFOdcDia(String sArranquesFOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], sArranquesFOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}
			public void setArranquesFOdcMes(String sArranquesFOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], sArranquesFOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}
			public void setArranquesFOdcAnio(String sArranquesFOdcAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], sArranquesFOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
			}
			public void setArranquesEOdcDia(String sArranquesEOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], sArranquesEOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
			}
			public void setArranquesEOdcMes(String sArranquesEOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], sArranquesEOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
			}
			public void setArranquesEOdcAnio(String sArranquesEOdcAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], sArranquesEOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
			}
			/**
			 * Offsets 12 to 23 cover the disparosAc and disparosBc Odc fields, each as a plain
			 * triple followed by a Go triple.
			 */
			public void setDisparosAcOdcDia(String sDisparosAcOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], sDisparosAcOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
			}
			public void setDisparosAcOdcMes(String sDisparosAcOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], sDisparosAcOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
			}
			public void setDisparosAcOdcAnio(String sDisparosAcOdcAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], sDisparosAcOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
			}
			public void setDisparosAcGoOdcDia(String sDisparosAcGoOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 15], sDisparosAcGoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 15]);
			}
			public void setDisparosAcGoOdcMes(String sDisparosAcGoOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 16], sDisparosAcGoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 16]);
			}
			public void setDisparosAcGoOdcAnio(String sDisparosAcGoOdcAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 17], sDisparosAcGoOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 17]);
			}
			public void setDisparosBcOdcDia(String sDisparosBcOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 18], sDisparosBcOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 18]);
			}
			public void setDisparosBcOdcMes(String sDisparosBcOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 19], sDisparosBcOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 19]);
			}
			public void setDisparosBcOdcAnio(String sDisparosBcOdcAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 20], sDisparosBcOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 20]);
			}
			public void setDisparosBcGoOdcDia(String sDisparosBcGoOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 21], sDisparosBcGoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 21]);
			}
			public void setDisparosBcGoOdcMes(String sDisparosBcGoOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 22], sDisparosBcGoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 22]);
			}
			public void setDisparosBcGoOdcAnio(String sDisparosBcGoOdcAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 23], sDisparosBcGoOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 23]);
			}
			/**
			 * Offsets 24 to 41 continue the same plain-then-Go pattern for pls, eso and rechazos
			 * within the Odc block.
			 */
			public void setPlsOdcDia(String sPlsOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 24], sPlsOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 24]);
			}
			public void setPlsOdcMes(String sPlsOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 25], sPlsOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 25]);
			}
			public void setPlsOdcAnio(String sPlsOdcAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 26], sPlsOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 26]);
			}
			public void setPlsGoOdcDia(String sPlsGoOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 27], sPlsGoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 27]);
			}
			public void setPlsGoOdcMes(String sPlsGoOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 28], sPlsGoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 28]);
			}
			public void setPlsGoOdcAnio(String sPlsGoOdcAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 29], sPlsGoOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 29]);
			}
			public void setEsoOdcDia(String sEsoOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 30], sEsoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 30]);
			}
			public void setEsoOdcMes(String sEsoOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 31], sEsoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 31]);
			}
			public void setEsoOdcAnio(String sEsoOdcAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 32], sEsoOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 32]);
			}
			public void setEsoGoOdcDia(String sEsoGoOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 33], sEsoGoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 33]);
			}
			public void setEsoGoOdcMes(String sEsoGoOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 34], sEsoGoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 34]);
			}
			public void setEsoGoOdcAnio(String sEsoGoOdcAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 35], sEsoGoOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 35]);
			}
			public void setRechazosOdcDia(String sRechazosOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 36], sRechazosOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 36]);
			}
			public void setRechazosOdcMes(String sRechazosOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 37], sRechazosOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 37]);
			}
			public void setRechazosOdcAnio(String sRechazosOdcAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 38], sRechazosOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 38]);
			}
			public void setRechazosGoOdcDia(String sRechazosGoOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 39], sRechazosGoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 39]);
			}
			/**
			 * Offset 40 is rechazosGoOdcMes. These offsets must stay equal to the trailing numbers
			 * in the constructor's array.
			 */
			public void setRechazosGoOdcMes(String sRechazosGoOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 40], sRechazosGoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 40]);
			}
		}
		/**
		 * GrupoI's setters use offsets 72 to 80. These are the positions the same names hold in
		 * GrupoII's list (esoGoFact at 72 to 74, rechazosFact at 75 to 77, rechazosGoFact at 78 to
		 * 80). They reach the intended fields only if this structure's definitions sit in that
		 * same order from its base.
		 */
		public static class GrupoI extends ExchangeStructure3 {
			/**
			 * Base index for this group's setters; each setter adds its fixed offset to it.
			 */
			private int nInitialSimpleDefinition;

			/**
			 * Offsets 72 to 74 are the esoGo Fact triple. With a base of 0, setEsoGoFactAnio
			 * writes simpleDefinitions[74].
			 */
			public void setEsoGoFactDia(String sEsoGoFactDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 72], sEsoGoFactDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 72]);
			}
			public void setEsoGoFactMes(String sEsoGoFactMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 73], sEsoGoFactMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 73]);
			}
			public void setEsoGoFactAnio(String sEsoGoFactAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 74], sEsoGoFactAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 74]);
			}
			/**
			 * Offsets 75 to 77 are the plain rechazos Fact triple. The Go triple follows at 78 to
			 * 80, the last position in the list.
			 */
			public void setRechazosFactDia(String sRechazosFactDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 75], sRechazosFactDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 75]);
			}
			public void setRechazosFactMes(String sRechazosFactMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 76], sRechazosFactMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 76]);
			}
			public void setRechazosFactAnio(String sRechazosFactAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 77], sRechazosFactAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 77]);
			}
			public void setRechazosGoFactDia(String sRechazosGoFactDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 78], sRechazosGoFactDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 78]);
			}
			public void setRechazosGoFactMes(String sRechazosGoFactMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 79], sRechazosGoFactMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 79]);
			}
			public void setRechazosGoFactAnio(String sRechazosGoFactAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 80], sRechazosGoFactAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 80]);
			}
		}

	}

}
