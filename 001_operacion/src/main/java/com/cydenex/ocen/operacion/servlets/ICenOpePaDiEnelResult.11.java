package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Each nested class declares one named exchange structure. HoraFunc holds repeatable List entries,
 * and each List holds eight id/name fields and five single value blocks.
 */
public interface ICenOpePaDiEnelResult extends Result, IValidable {

	/**
	 * Arranques groups the Total, ReqOPR and TotalFallo blocks under its own List class, which is
	 * a different class from HoraFunc.List.
	 */
	static public class Arranques extends ExchangeStructure3 {
		static public class List extends ExchangeStructure3 {

					/**
					 * Total has four string fields (value, valid, med, ol) at offsets 0 to 3 from
					 * nInitialSimpleDefinition. The setters hard-code these offsets, so the entry
					 * order below must not change.
					 */
					static public class Total extends ExchangeStructure3 {
						/**
						 * Start index of this class's fields in the inherited simpleDefinitions
						 * array, as returned by appendSimpleDefinitions.
						 */
						private int nInitialSimpleDefinition;
						protected Total(String strName, boolean bRepeatable, boolean bMandatory) {
							super(strName, bRepeatable, bMandatory);
							// This local array hides the inherited simpleDefinitions field only
							// inside the constructor. The setters index the inherited field.
							ExchangeVariable[] simpleDefinitions = {
								new ExchangeVariable_String("total_value", ""),
								new ExchangeVariable_String("total_valid", ""),
								new ExchangeVariable_String("total_med", ""),
								new ExchangeVariable_String("total_ol", "Optimist Lock"),
							};
							// Example: if the base already holds 2 definitions and this returns 2,
							// setTotalMed writes simpleDefinitions[2+2], that is [4]. Inserting or
							// reordering entries above shifts the slot behind every setter.
							nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
						}
						/**
						 * Fixes the element name "total", not repeatable, not mandatory. Java
						 * requires this(...) to come first, so the arranger is always attached
						 * after all definitions are appended.
						 */
						public Total() {
							this("total", false, false);
							writeArranger(new StructureArrangerNudeImpl2(this));
						}
						/**
						 * The write and the updateSimpleStructure call must use the same offset.
						 * Keep the two indices equal when editing any setter in this file.
						 */
						public void setTotalValue(String myTotalValue) throws InvalidResult {
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], myTotalValue);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
						}
						public void setTotalValid(String myTotalValid) throws InvalidResult {
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], myTotalValid);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
						}
						public void setTotalMed(String myTotalMed) throws InvalidResult {
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], myTotalMed);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
						}
						public void setTotalOl(String myTotalOl) throws InvalidResult {
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], myTotalOl);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
						}
					}
					/**
					 * ReqOPR has the same four-field layout as Total, with names prefixed
					 * "reqOPR_" and offsets 0 to 3.
					 */
					static public class ReqOPR extends ExchangeStructure3 {
						private int nInitialSimpleDefinition;
						/**
						 * The protected constructor lets the name and flags vary. The public one
						 * below fixes "reqOPR", false, false.
						 */
						protected ReqOPR(String strName, boolean bRepeatable, boolean bMandatory) {
							super(strName, bRepeatable, bMandatory);
							ExchangeVariable[] simpleDefinitions = {
								new ExchangeVariable_String("reqOPR_value", ""),
								new ExchangeVariable_String("reqOPR_valid", ""),
								new ExchangeVariable_String("reqOPR_med", ""),
								new ExchangeVariable_String("reqOPR_ol", "Optimist Lock"),
							};
							nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
						}
						public ReqOPR() {
							this("reqOPR", false, false);
							writeArranger(new StructureArrangerNudeImpl2(this));
						}
						public void setReqOPRValue(String myReqOPRValue) throws InvalidResult {
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], myReqOPRValue);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
						}
						public void setReqOPRValid(String myReqOPRValid) throws InvalidResult {
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], myReqOPRValid);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
						}
						public void setReqOPRMed(String myReqOPRMed) throws InvalidResult {
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], myReqOPRMed);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
						}
						public void setReqOPROl(String myReqOPROl) throws InvalidResult {
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], myReqOPROl);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
						}
					}
					/**
					 * TotalFallo has the same four-field layout as Total, with names prefixed
					 * "totalFallo_" and offsets 0 to 3.
					 */
					static public class TotalFallo extends ExchangeStructure3 {
						private int nInitialSimpleDefinition;
						protected TotalFallo(String strName, boolean bRepeatable, boolean bMandatory) {
							super(strName, bRepeatable, bMandatory);
							ExchangeVariable[] simpleDefinitions = {
								new ExchangeVariable_String("totalFallo_value", ""),
								new ExchangeVariable_String("totalFallo_valid", ""),
								new ExchangeVariable_String("totalFallo_med", ""),
								new ExchangeVariable_String("totalFallo_ol", "Optimist Lock"),
							};
							nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
						}
						public TotalFallo() {
							this("totalFallo", false, false);
							writeArranger(new StructureArrangerNudeImpl2(this));
						}
						public void setTotalFalloValue(String myTotalFalloValue) throws InvalidResult {
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], myTotalFalloValue);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
						}
						public void setTotalFalloValid(String myTotalFalloValid) throws InvalidResult {
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], myTotalFalloValid);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
						}
						public void setTotalFalloMed(String myTotalFalloMed) throws InvalidResult {
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], myTotalFalloMed);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
						}
						public void setTotalFalloOl(String myTotalFalloOl) throws InvalidResult {
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], myTotalFalloOl);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
						}
					}

		}
	}
				/**
				 * HoraFunc is a container for zero or more List entries. List is its only complex
				 * definition, at offset 0.
				 */
				static public class HoraFunc extends ExchangeStructure3 {
					/**
					 * Start index of the List definition in the inherited complexDefinitions
					 * array.
					 */
					private int nInitialComplexDefinition;
					protected HoraFunc(String strName, boolean bRepeatable, boolean bMandatory) {
						super(strName, bRepeatable, bMandatory);
						// Inside HoraFunc, "List" resolves to the member class HoraFunc.List, not
						// Arranques.List.
						ExchangeStructure[] complexDefinitions = {
							new List(),
						};
						nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
					}
					public HoraFunc() {
						this("HoraFunc", false, false);
						writeArranger(new StructureArrangerNudeImpl2(this));
					}
					/**
					 * Each call adds one more instance. This differs from List's setters, which
					 * use writeOnlyInstance on non-repeatable blocks.
					 */
					public void addList(List myList) throws InvalidResult{
						readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(myList);
						updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
					}
					/**
					 * n is a position among the List instances added so far. Any range check is
					 * left to the structure returned by readFinalStructureForWrite.
					 */
					public void removeList(int n) throws InvalidResult{
						readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(n);
						updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
					}
					/**
					 * List holds four Long id / String name pairs, from the first-level node down
					 * to the reference node, plus five child value blocks.
					 */
					static public class List extends ExchangeStructure3 {
						private int nInitialSimpleDefinition;
						/**
						 * Kept separate from nInitialSimpleDefinition because simple and complex
						 * definitions are appended to different arrays.
						 */
						private int nInitialComplexDefinition;
						protected List(String strName, boolean bRepeatable, boolean bMandatory) {
							super(strName, bRepeatable, bMandatory);
							// Entries alternate Long id and String name at offsets 0 to 7. The
							// setters depend on this order, and the Long slots are written only
							// through the long-typed setters.
							ExchangeVariable[] simpleDefinitions = {
								new ExchangeVariable_Long("id_secuencial_uni_neg", "First Level Node. Usually a unit", true),
								new ExchangeVariable_String("des_uni_neg", "First Level Node's name. Usually a unit", true),
								new ExchangeVariable_Long("id_secuencial_impianto", "Second Level Node. Usually a Power Station", true),
								new ExchangeVariable_String("des_impianto", "Second Level Node's name. Usually a Power Station", true),
								new ExchangeVariable_Long("id_secuencial_modulo", "Third Level Node. Usually a Module", true),
								new ExchangeVariable_String("des_modulo", "Third Level Node's name. Usually a Module", true),
								new ExchangeVariable_Long("id_secuencial_elementos", "Reference Node. Usually a Group", true),
								new ExchangeVariable_String("des_elemento", "Reference Node's name. Usually a Group", true),
							};
							nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
							// Child blocks sit at offsets 0 to 4 in this order. setProduccion
							// through setHorasListas hard-code these offsets.
							ExchangeStructure[] complexDefinitions = {
								new Produccion(),
								new Bombeo(),
								new Sincrono(),
								new HorasInact(),
								new HorasListas(),
							};
							nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
						}
						/**
						 * Created with bRepeatable true, which is what lets HoraFunc.addList hold
						 * several entries.
						 */
						public List() {
							this("list", true, false);
							writeArranger(new StructureArrangerNudeImpl2(this));
						}
						/**
						 * Each child block is constructed non-repeatable, so this writes its
						 * single instance rather than appending another one.
						 */
						public void setProduccion(Produccion myProduccion) throws InvalidResult{
							readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(myProduccion);
							updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
						}
						public void setBombeo(Bombeo myBombeo) throws InvalidResult{
							readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(myBombeo);
							updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
						}
						public void setSincrono(Sincrono mySincrono) throws InvalidResult{
							readFinalStructureForWrite(nInitialComplexDefinition+2).writeOnlyInstance(mySincrono);
							updateComplexStructure(complexDefinitions[nInitialComplexDefinition+2]);
						}
						public void setHorasInact(HorasInact myHorasInact) throws InvalidResult{
							readFinalStructureForWrite(nInitialComplexDefinition+3).writeOnlyInstance(myHorasInact);
							updateComplexStructure(complexDefinitions[nInitialComplexDefinition+3]);
						}
						public void setHorasListas(HorasListas myHorasListas) throws InvalidResult{
							readFinalStructureForWrite(nInitialComplexDefinition+4).writeOnlyInstance(myHorasListas);
							updateComplexStructure(complexDefinitions[nInitialComplexDefinition+4]);
						}
						/**
						 * The primitive long is boxed to match the ExchangeVariable_Long slot. A
						 * null id cannot be passed, so the only way to leave the field unset is
						 * not to call this.
						 */
						public void setIdSecuencialUniNeg(long myIdSecuencialUniNeg) throws InvalidResult {
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(myIdSecuencialUniNeg));
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
						}
						/**
						 * The String setters pass their argument straight through. Any null
						 * handling is left to the base class.
						 */
						public void setDesUniNeg(String myDesUniNeg) throws InvalidResult {
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], myDesUniNeg);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
						}
						public void setIdSecuencialImpianto(long myIdSecuencialImpianto) throws InvalidResult {
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], new Long(myIdSecuencialImpianto));
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
						}
						public void setDesImpianto(String myDesImpianto) throws InvalidResult {
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], myDesImpianto);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
						}
						public void setIdSecuencialModulo(long myIdSecuencialModulo) throws InvalidResult {
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], new Long(myIdSecuencialModulo));
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
						}
						public void setDesModulo(String myDesModulo) throws InvalidResult {
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5], myDesModulo);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
						}
						public void setIdSecuencialElementos(long myIdSecuencialElementos) throws InvalidResult {
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+6], new Long(myIdSecuencialElementos));
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+6]);
						}
						public void setDesElemento(String myDesElemento) throws InvalidResult {
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+7], myDesElemento);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+7]);
						}
						/**
						 * Produccion has the same four-field layout as Total, with names prefixed
						 * "produccion_" and offsets 0 to 3. It is child offset 0 of List.
						 */
						static public class Produccion extends ExchangeStructure3 {
							private int nInitialSimpleDefinition;
							protected Produccion(String strName, boolean bRepeatable, boolean bMandatory) {
								super(strName, bRepeatable, bMandatory);
								ExchangeVariable[] simpleDefinitions = {
									new ExchangeVariable_String("produccion_value", ""),
									new ExchangeVariable_String("produccion_valid", ""),
									new ExchangeVariable_String("produccion_med", ""),
									new ExchangeVariable_String("produccion_ol", "Optimist Lock"),
								};
								nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
							}
							public Produccion() {
								this("produccion", false, false);
								writeArranger(new StructureArrangerNudeImpl2(this));
							}
							public void setProduccionValue(String myProduccionValue) throws InvalidResult {
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], myProduccionValue);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
							}
							public void setProduccionValid(String myProduccionValid) throws InvalidResult {
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], myProduccionValid);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
							}
							public void setProduccionMed(String myProduccionMed) throws InvalidResult {
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], myProduccionMed);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
							}
							public void setProduccionOl(String myProduccionOl) throws InvalidResult {
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], myProduccionOl);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
							}
						}
						/**
						 * Bombeo has the same four-field layout, with names prefixed "bombeo_". It
						 * is child offset 1 of List.
						 */
						static public class Bombeo extends ExchangeStructure3 {
							private int nInitialSimpleDefinition;
							protected Bombeo(String strName, boolean bRepeatable, boolean bMandatory) {
								super(strName, bRepeatable, bMandatory);
								ExchangeVariable[] simpleDefinitions = {
									new ExchangeVariable_String("bombeo_value", ""),
									new ExchangeVariable_String("bombeo_valid", ""),
									new ExchangeVariable_String("bombeo_med", ""),
									new ExchangeVariable_String("bombeo_ol", "Optimist Lock"),
								};
								nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
							}
							public Bombeo() {
								this("bombeo", false, false);
								writeArranger(new StructureArrangerNudeImpl2(this));
							}
							public void setBombeoValue(String myBombeoValue) throws InvalidResult {
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], myBombeoValue);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
							}
							public void setBombeoValid(String myBombeoValid) throws InvalidResult {
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], myBombeoValid);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
							}
							public void setBombeoMed(String myBombeoMed) throws InvalidResult {
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], myBombeoMed);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
							}
							public void setBombeoOl(String myBombeoOl) throws InvalidResult {
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], myBombeoOl);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
							}
						}
						/**
						 * Sincrono has the same four-field layout, with names prefixed
						 * "sincrono_". It is child offset 2 of List.
						 */
						static public class Sincrono extends ExchangeStructure3 {
							private int nInitialSimpleDefinition;
							protected Sincrono(String strName, boolean bRepeatable, boolean bMandatory) {
								super(strName, bRepeatable, bMandatory);
								ExchangeVariable[] simpleDefinitions = {
									new ExchangeVariable_String("sincrono_value", ""),
									new ExchangeVariable_String("sincrono_valid", ""),
									new ExchangeVariable_String("sincrono_med", ""),
									new ExchangeVariable_String("sincrono_ol", "Optimist Lock"),
								};
								nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
							}
							public Sincrono() {
								this("sincrono", false, false);
								writeArranger(new StructureArrangerNudeImpl2(this));
							}
							public void setSincronoValue(String mySincronoValue) throws InvalidResult {
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], mySincronoValue);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
							}
							public void setSincronoValid(String mySincronoValid) throws InvalidResult {
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], mySincronoValid);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
							}
							public void setSincronoMed(String mySincronoMed) throws InvalidResult {
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], mySincronoMed);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
							}
							public void setSincronoOl(String mySincronoOl) throws InvalidResult {
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], mySincronoOl);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
							}
						}
						/**
						 * HorasInact has the same four-field layout, with names prefixed
						 * "horas_inact_". It is child offset 3 of List.
						 */
						static public class HorasInact extends ExchangeStructure3 {
							private int nInitialSimpleDefinition;
							protected HorasInact(String strName, boolean bRepeatable, boolean bMandatory) {
								super(strName, bRepeatable, bMandatory);
								ExchangeVariable[] simpleDefinitions = {
									new ExchangeVariable_String("horas_inact_value", ""),
									new ExchangeVariable_String("horas_inact_valid", ""),
									new ExchangeVariable_String("horas_inact_med", ""),
									new ExchangeVariable_String("horas_inact_ol", "Optimist Lock"),
								};
								nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
							}
							public HorasInact() {
								this("horas_inact", false, false);
								writeArranger(new StructureArrangerNudeImpl2(this));
							}
							public void setHorasInactValue(String myHorasInactValue) throws InvalidResult {
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], myHorasInactValue);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
							}
							public void setHorasInactValid(String myHorasInactValid) throws InvalidResult {
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], myHorasInactValid);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
							}
							public void setHorasInactMed(String myHorasInactMed) throws InvalidResult {
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], myHorasInactMed);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
							}
							public void setHorasInactOl(String myHorasInactOl) throws InvalidResult {
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], myHorasInactOl);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
							}
						}
						/**
						 * HorasListas has the same four-field layout, with names prefixed
						 * "horas_listas_". It is child offset 4 of List.
						 */
						static public class HorasListas extends ExchangeStructure3 {
							private int nInitialSimpleDefinition;
							protected HorasListas(String strName, boolean bRepeatable, boolean bMandatory) {
								super(strName, bRepeatable, bMandatory);
								ExchangeVariable[] simpleDefinitions = {
									new ExchangeVariable_String("horas_listas_value", ""),
									new ExchangeVariable_String("horas_listas_valid", ""),
									new ExchangeVariable_String("horas_listas_med", ""),
									new ExchangeVariable_String("horas_listas_ol", "Optimist Lock"),
								};
								nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
							}
							public HorasListas() {
								this("horas_listas", false, false);
								writeArranger(new StructureArrangerNudeImpl2(this));
							}
							public void setHorasListasValue(String myHorasListasValue) throws InvalidResult {
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], myHorasListasValue);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
							}
							public void setHorasListasValid(String myHorasListasValid) throws InvalidResult {
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], myHorasListasValid);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
							}
							public void setHorasListasMed(String myHorasListasMed) throws InvalidResult {
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], myHorasListasMed);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
							}
							public void setHorasListasOl(String myHorasListasOl) throws InvalidResult {
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], myHorasListasOl);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
							}
						}

					}

	}

}
