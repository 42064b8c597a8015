/*
 * Defines the data layout of a report result: a top-level structure holding 46 named text fields,
 * plus a repeatable child row type with 13 text fields of its own, all registered with the
 * isf.servlets exchange framework. Each constructor builds an array of ExchangeVariable_String
 * definitions, appends it to the inherited definition list and keeps the index where the block
 * starts. Each setter then writes at that start index plus a fixed offset and passes the same
 * definition to the matching update method. Child rows are built as separate Ea objects, filled
 * through their own setters, and attached to the parent with addEa or dropped with removeEa.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Result contract for the report: its abstract methods match the public methods of the nested
 * parent class by name and signature, and both nested classes are implicitly public and static
 * because they are declared inside an interface.
 */
public interface ICenOpeCicReportResult extends Result, IValidable {
/**
 * Top-level structure named "CenOpeCicReport" that owns 46 string fields and one child slot for Ea
 * rows; each mutator finds its target by adding a fixed offset to a start index captured in the
 * constructor.
 */
class __CenOpeCicReport__ extends ExchangeStructure {
  /**
   * Index in the inherited simpleDefinitions list where this class's 46 fields begin, as returned
   * by appendSimpleDefinitions; every setter below adds its offset, 0 to 45, to it.
   */
  private int nInitialSimpleDefinition;
  /**
   * Index in the inherited complexDefinitions list of the Ea slot; addEa and removeEa add offset 0
   * to it because only one child type is registered.
   */
  private int nInitialComplexDefinition;
  /**
   * Registers the field and child definitions. The array order is the contract with the setters:
   * entry k here must stay the field written by the setter that uses offset k.
   */
  protected __CenOpeCicReport__(String strName, boolean bRepeatable,
      boolean bMandatory) {
    // The flags reach the superclass in the order name, bMandatory, bRepeatable, the reverse of
    // this constructor's own parameter order; the public constructor passes false for both, so the
    // order makes no difference there.
    super(strName, bMandatory, bRepeatable);
    // Init simple definitions
    ExchangeVariable aSimpleDefinitions[] = {
                new ExchangeVariable_String("urlLogo","")
                      ,
                new ExchangeVariable_String("dia_aplicacion","")
                      ,
                new ExchangeVariable_String("nom_central","")
                      ,
                new ExchangeVariable_String("nom_grupo","")
                      ,
                new ExchangeVariable_String("hora_aplicacion","")
                      ,
                new ExchangeVariable_String("num_pot_nom_bruta","")
                      ,
                new ExchangeVariable_String("num_pot_nom_neta","")
                      ,
                new ExchangeVariable_String("num_ten_nom_sal","")
                      ,
                new ExchangeVariable_String("num_min_tecnico","")
                      ,
                new ExchangeVariable_String("capac_abs_pc","")
                      ,
                new ExchangeVariable_String("prod_reac_pc","")
                      ,
                new ExchangeVariable_String("capac_abs_mc","")
                      ,
                new ExchangeVariable_String("prod_reac_mc","")
                      ,
                new ExchangeVariable_String("capac_abs_mt","")
                      ,
                new ExchangeVariable_String("prod_reac_mt","")
                      ,
                new ExchangeVariable_String("ta_tg_mfria","")
                      ,
                new ExchangeVariable_String("ta_tg_fria","")
                      ,
                new ExchangeVariable_String("ta_tg_temp","")
                      ,
                new ExchangeVariable_String("ta_tg_cal","")
                      ,
                new ExchangeVariable_String("ta_tv_mfria","")
                      ,
                new ExchangeVariable_String("ta_tv_fria","")
                      ,
                new ExchangeVariable_String("ta_tv_temp","")
                      ,
                new ExchangeVariable_String("ta_tv_cal","")
                      ,
                new ExchangeVariable_String("num_eb_1_pot","")
                      ,
                new ExchangeVariable_String("num_eb_1_ene","")
                      ,
                new ExchangeVariable_String("num_eb_2_pot","")
                      ,
                new ExchangeVariable_String("num_eb_2_ene","")
                      ,
                new ExchangeVariable_String("num_eb_3_pot","")
                      ,
                new ExchangeVariable_String("num_eb_3_ene","")
                      ,
                new ExchangeVariable_String("num_eb_4_pot","")
                      ,
                new ExchangeVariable_String("num_eb_4_ene","")
                      ,
                new ExchangeVariable_String("vc_a_subir","")
                      ,
                new ExchangeVariable_String("vc_a_bajar","")
                      ,
                new ExchangeVariable_String("posib_escal_inf_min_tec","")
                      ,
                new ExchangeVariable_String("var_pot_max_temp_amb","")
                      ,
                new ExchangeVariable_String("var_carga_exp_vap_proc","")
                      ,
                new ExchangeVariable_String("cons_aux_fijo","")
                      ,
                new ExchangeVariable_String("cons_aux_var","")
                      ,
                new ExchangeVariable_String("cost_orm_fijo","")
                      ,
                new ExchangeVariable_String("cost_orm_var","")
                      ,
                new ExchangeVariable_String("porc_peso_fuel","")
                      ,
                new ExchangeVariable_String("porc_peso_gas","")
                      ,
                new ExchangeVariable_String("auxiliares","")
                      ,
                new ExchangeVariable_String("observaciones","")
                      ,
                new ExchangeVariable_String("fec_edicion","")
                      ,
                new ExchangeVariable_String("num_revision","")
                      ,
    };
    // Keeps the start index of the appended block. For example, setPorcPesoFuel uses offset 40,
    // which is the 41st entry above, "porc_peso_fuel". Inserting or removing an entry in the array
    // shifts every later offset, so the setters must be renumbered along with it.
    nInitialSimpleDefinition = appendSimpleDefinitions(aSimpleDefinitions);
    // Init complex definitions
    ExchangeStructure[] aComplexDefinition = {
                  new Ea()
        ,
    };
    // A fresh Ea instance is registered as the definition for the child slot; the returned index
    // is the base used by addEa and removeEa.
    nInitialComplexDefinition = this.appendComplexDefinitions(aComplexDefinition);
  }
  /**
   * Public no-argument constructor: it passes the name "CenOpeCicReport" with both flags false.
   */
  public __CenOpeCicReport__() {
    this("CenOpeCicReport",false,false);
    // The delegated constructor runs first, so all 46 field definitions and the Ea slot are
    // already appended when the arranger is given this object.
    writeArranger(new StructureArrangerNudeImpl(this));
  }

  /**
   * Attaches one Ea row to the child slot at offset 0. The method adds no checks of its own, so
   * any InvalidResult raised by the framework calls goes straight to the caller.
   */
  public void addEa(Ea value) throws InvalidResult {
    // Looks up the structure held for the Ea slot; the new instance is added to the structure
    // returned here.
    ExchangeStructure structure = readFinalStructureForWrite(nInitialComplexDefinition + 0);
    structure.addInstance(value);
    // Passes the slot definition to updateComplexStructure after the change. If addInstance
    // throws, this step is skipped.
    updateComplexStructure(complexDefinitions[(nInitialComplexDefinition + 0)]);
  }
  /**
   * Removes the Ea row at position nIdx. The index goes to removeInstance unchecked, so
   * out-of-range handling is left to the framework.
   */
  public void removeEa(int nIdx) throws InvalidResult {
    ExchangeStructure structure = readFinalStructureForWrite(nInitialComplexDefinition + 0);
    structure.removeInstance(nIdx);
    // Same follow-up as in addEa, and it runs only when removeInstance returns normally.
    updateComplexStructure(complexDefinitions[(nInitialComplexDefinition + 0)]);
  }

  /**
   * Every setter follows this two-step pattern: write the value into the definition at start index
   * plus offset, then call updateSimpleStructure with the same definition. If the write throws
   * InvalidResult, the update is not run. The value, null included, is passed on without any check
   * here.
   */
  public void setUrlLogo(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
  }
  public void setDiaAplicacion(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
  }
  public void setNomCentral(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
  }
  public void setNomGrupo(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
  }
  /**
   * Offset 4 matches "hora_aplicacion", the fifth entry; offsets 0 to 4 cover the header entries
   * from urlLogo to hora_aplicacion.
   */
  public void setHoraAplicacion(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
  }
  /**
   * Offset 5 matches "num_pot_nom_bruta", the sixth entry in the constructor array, and the three
   * num_* entries after it take offsets 6 to 8.
   */
  public void setNumPotNomBruta(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
  }
  public void setNumPotNomNeta(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
  }
  public void setNumTenNomSal(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
  }
  public void setNumMinTecnico(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
  }
  /**
   * Offsets 9 to 14 pair capac_abs with prod_reac for pc, mc and mt in turn. The pc pair is 9 and
   * 10, and the mt pair is 13 and 14.
   */
  public void setCapacAbsPc(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
  }
  public void setProdReacPc(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
  }
  public void setCapacAbsMc(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
  }
  public void setProdReacMc(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
  }
  public void setCapacAbsMt(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
  }
  public void setProdReacMt(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
  }
  /**
   * Offsets 15 to 22 cover the eight ta_* entries, four per group in the order mfria, fria, temp,
   * cal. The tg group takes 15 to 18 and the tv group takes 19 to 22.
   */
  public void setTaTgMfria(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 15], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 15]);
  }
  public void setTaTgFria(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 16], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 16]);
  }
  public void setTaTgTemp(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 17], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 17]);
  }
  public void setTaTgCal(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 18], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 18]);
  }
  public void setTaTvMfria(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 19], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 19]);
  }
  public void setTaTvFria(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 20], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 20]);
  }
  public void setTaTvTemp(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 21], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 21]);
  }
  public void setTaTvCal(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 22], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 22]);
  }
  /**
   * Offsets 23 to 30 alternate pot and ene for groups 1 to 4. Group n's pot field sits at 21 + 2n
   * and its ene field at 22 + 2n; for n = 3 that gives 27 and 28.
   */
  public void setNumEb1Pot(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 23], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 23]);
  }
  public void setNumEb1Ene(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 24], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 24]);
  }
  public void setNumEb2Pot(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 25], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 25]);
  }
  public void setNumEb2Ene(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 26], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 26]);
  }
  public void setNumEb3Pot(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 27], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 27]);
  }
  public void setNumEb3Ene(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 28], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 28]);
  }
  public void setNumEb4Pot(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 29], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 29]);
  }
  public void setNumEb4Ene(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 30], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 30]);
  }
  /**
   * Offset 31 follows the last group field at 30; vc_a_bajar takes 32.
   */
  public void setVcASubir(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 31], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 31]);
  }
  public void setVcABajar(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 32], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 32]);
  }
  public void setPosibEscalInfMinTec(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 33], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 33]);
  }
  public void setVarPotMaxTempAmb(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 34], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 34]);
  }
  public void setVarCargaExpVapProc(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 35], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 35]);
  }
  /**
   * Offsets 36 to 39 cover two fixed and variable pairs: cons_aux fijo at 36 and var at 37, then
   * cost_orm fijo at 38 and var at 39.
   */
  public void setConsAuxFijo(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 36], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 36]);
  }
  public void setConsAuxVar(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 37], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 37]);
  }
  public void setCostOrmFijo(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 38], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 38]);
  }
  public void setCostOrmVar(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 39], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 39]);
  }
  /**
   * Offset 40 is "porc_peso_fuel" and 41 is "porc_peso_gas"; see the worked count at the
   * appendSimpleDefinitions call.
   */
  public void setPorcPesoFuel(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 40], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 40]);
  }
  public void setPorcPesoGas(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 41], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 41]);
  }
  public void setAuxiliares(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 42], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 42]);
  }
  /**
   * Offset 43 is "observaciones", followed by fec_edicion at 44 and num_revision at 45.
   */
  public void setObservaciones(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 43], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 43]);
  }
  public void setFecEdicion(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 44], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 44]);
  }
  /**
   * Offset 45 is the last of the 46 entries; a field appended to the end of the array would take
   * offset 46 and need its own setter using that value.
   */
  public void setNumRevision(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 45], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 45]);
  }
}
/**
 * Child row structure named "ea" with 13 string fields and no child slot. Instances are made with
 * the public constructor, filled through the setters below, and passed to the parent's addEa.
 */
class Ea extends ExchangeStructure {
  /**
   * Start index of this row's 13 fields in its own simpleDefinitions list; the setters use offsets
   * 0 to 12 in the array order below.
   */
  private int nInitialSimpleDefinition;
  /**
   * Builds the 13 row definitions. As in the parent, array position k must match the setter that
   * writes offset k.
   */
  protected Ea(String strName, boolean bRepeatable,
      boolean bMandatory) {
    super(strName, bMandatory, bRepeatable);
    // Init simple definitions
    ExchangeVariable aSimpleDefinitions[] = {
                new ExchangeVariable_String("id_hora","")
                      ,
                new ExchangeVariable_String("pot_amf","")
                      ,
                new ExchangeVariable_String("ene_amf","")
                      ,
                new ExchangeVariable_String("ene_mt_amf","")
                      ,
                new ExchangeVariable_String("pot_af","")
                      ,
                new ExchangeVariable_String("ene_af","")
                      ,
                new ExchangeVariable_String("ene_mt_af","")
                      ,
                new ExchangeVariable_String("pot_at","")
                      ,
                new ExchangeVariable_String("ene_at","")
                      ,
                new ExchangeVariable_String("ene_mt_at","")
                      ,
                new ExchangeVariable_String("pot_ac","")
                      ,
                new ExchangeVariable_String("ene_ac","")
                      ,
                new ExchangeVariable_String("ene_mt_ac","")
                      ,
    };
    // Keeps the start index of the block. For example, setEneMtAt uses offset 9, the tenth entry,
    // "ene_mt_at".
    nInitialSimpleDefinition = appendSimpleDefinitions(aSimpleDefinitions);
  }
  /**
   * Public constructor used to build rows for addEa; unlike the parent's constructor, it registers
   * no complex definitions.
   */
  public Ea() {
    // The arguments are name, repeatable, mandatory, so "ea" is repeatable and is mandatory.
    // After the swap in the constructor above, the superclass receives ("ea", true, true).
    this("ea",true,true);
    // Same arranger step as in the parent, and it runs after all 13 definitions are appended.
    writeArranger(new StructureArrangerNudeImpl(this));
  }

  /**
   * Offset 0 is "id_hora". The remaining setters come in groups of three (pot, ene, ene_mt) for
   * amf, af, at and ac, in that order.
   */
  public void setIdHora(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
  }
  /**
   * The amf group takes offsets 1 to 3. Group g, from 0 for amf up to 3 for ac, starts at 1 + 3g.
   */
  public void setPotAmf(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
  }
  public void setEneAmf(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
  }
  public void setEneMtAmf(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
  }
  public void setPotAf(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
  }
  public void setEneAf(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
  }
  public void setEneMtAf(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
  }
  /**
   * The at group starts at 1 + 3 × 2 = 7, so pot_at is 7, ene_at is 8 and ene_mt_at is 9.
   */
  public void setPotAt(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
  }
  public void setEneAt(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
  }
  public void setEneMtAt(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
  }
  /**
   * Offset 10 is pot_ac, the start of the last group: 1 + 3 × 3.
   */
  public void setPotAc(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
  }
  public void setEneAc(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
  }
  /**
   * Offset 12 is the final entry. These setters share the parent's write-then-update order, so a
   * write that throws skips the update.
   */
  public void setEneMtAc(String value) throws InvalidResult {
    this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], value);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
  }
}
  /**
   * The parameter type is the nested ICenOpeCicReportResult.Ea, so every row passed in must be an
   * instance of that class.
   */
  public void addEa(Ea value) throws InvalidResult;
  /**
   * Takes a row position; the parent class's method of the same name forwards it unchecked to
   * removeInstance.
   */
  public void removeEa(int idx) throws InvalidResult;

  /**
   * The setter declarations follow the same order as the parent class's field array, offsets 0 to
   * 45.
   */
  public void setUrlLogo(String value) throws InvalidResult;
  public void setDiaAplicacion(String value) throws InvalidResult;
  public void setNomCentral(String value) throws InvalidResult;
  public void setNomGrupo(String value) throws InvalidResult;
  public void setHoraAplicacion(String value) throws InvalidResult;
  public void setNumPotNomBruta(String value) throws InvalidResult;
  public void setNumPotNomNeta(String value) throws InvalidResult;
  public void setNumTenNomSal(String value) throws InvalidResult;
  public void setNumMinTecnico(String value) throws InvalidResult;
  public void setCapacAbsPc(String value) throws InvalidResult;
  public void setProdReacPc(String value) throws InvalidResult;
  public void setCapacAbsMc(String value) throws InvalidResult;
  public void setProdReacMc(String value) throws InvalidResult;
  public void setCapacAbsMt(String value) throws InvalidResult;
  public void setProdReacMt(String value) throws InvalidResult;
  public void setTaTgMfria(String value) throws InvalidResult;
  public void setTaTgFria(String value) throws InvalidResult;
  public void setTaTgTemp(String value) throws InvalidResult;
  public void setTaTgCal(String value) throws InvalidResult;
  public void setTaTvMfria(String value) throws InvalidResult;
  public void setTaTvFria(String value) throws InvalidResult;
  public void setTaTvTemp(String value) throws InvalidResult;
  public void setTaTvCal(String value) throws InvalidResult;
  public void setNumEb1Pot(String value) throws InvalidResult;
  public void setNumEb1Ene(String value) throws InvalidResult;
  public void setNumEb2Pot(String value) throws InvalidResult;
  public void setNumEb2Ene(String value) throws InvalidResult;
  public void setNumEb3Pot(String value) throws InvalidResult;
  public void setNumEb3Ene(String value) throws InvalidResult;
  public void setNumEb4Pot(String value) throws InvalidResult;
  public void setNumEb4Ene(String value) throws InvalidResult;
  public void setVcASubir(String value) throws InvalidResult;
  public void setVcABajar(String value) throws InvalidResult;
  public void setPosibEscalInfMinTec(String value) throws InvalidResult;
  public void setVarPotMaxTempAmb(String value) throws InvalidResult;
  public void setVarCargaExpVapProc(String value) throws InvalidResult;
  public void setConsAuxFijo(String value) throws InvalidResult;
  public void setConsAuxVar(String value) throws InvalidResult;
  public void setCostOrmFijo(String value) throws InvalidResult;
  public void setCostOrmVar(String value) throws InvalidResult;
  public void setPorcPesoFuel(String value) throws InvalidResult;
  public void setPorcPesoGas(String value) throws InvalidResult;
  public void setAuxiliares(String value) throws InvalidResult;
  public void setObservaciones(String value) throws InvalidResult;
  public void setFecEdicion(String value) throws InvalidResult;
  /**
   * Last declaration, matching offset 45 and the final "num_revision" entry in the parent class.
   */
  public void setNumRevision(String value) throws InvalidResult;
}
