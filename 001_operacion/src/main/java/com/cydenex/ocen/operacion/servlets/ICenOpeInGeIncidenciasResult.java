/*
 * Builds the nested output structure of a result: a top __CenOpeInGeIncidencias__ holds one
 * Listado, which holds a list of Reg records. Each Reg has 67 named fields: 65 strings and 2
 * longs. Creating the top structure with its public constructor creates the whole definition tree,
 * because each constructor registers a newly built child definition and keeps the index where that
 * child was appended. Data moves upward: Reg setters write field values, Listado.addReg and
 * removeReg edit its list of Reg instances, and setListado places one Listado in the top
 * structure. Each write is followed by an update call on the same definition or field. The top
 * structure also exposes a Session held in a static InheritableThreadLocal.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeInGeIncidenciasResult extends isf.servlets.Result, isf.servlets.IValidable {
  public void setListado(Listado myListado) throws isf.servlets.InvalidResult;
  
  public static class __CenOpeInGeIncidencias__ extends isf.servlets.ExchangeStructure3 {
    /**
     * Base index of this structure's children in the inherited complexDefinitions array. It is set
     * once in the constructor and read by setListado.
     */
    private int nInitialComplexDefinition;
    /**
     * SESSION is static but held per thread, so each thread that uses it has its own value.
     */
    static ThreadLocal<isf.servlets.Session> SESSION = new InheritableThreadLocal<isf.servlets.Session>() {
      // Gives a thread that has no value a new Session on its first get, so readSession on a fresh
      // thread does not start out null.
      protected isf.servlets.Session initialValue() {
        return new isf.servlets.Session();
      }
    };
    
    /**
     * The protected constructor only registers children. The arranger is installed by the public
     * constructor below, so a subclass that uses this constructor gets none from here.
     */
    protected __CenOpeInGeIncidencias__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      
      // Building a Listado here also builds a Reg, because Listado's constructor registers one, so
      // this line creates all three levels of definitions.
      isf.servlets.ExchangeStructure[] complexDefinitions = { new Listado() };
      // The returned base plus offset 0 reaches the Listado; a second child added to the array
      // above would sit at offset 1.
      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public __CenOpeInGeIncidencias__() {
      // Passes bRepeatable and bMandatory both false for the top structure.
      this("CenOpeInGeIncidencias", false, false);
      
      writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    
    /**
     * This sets the per-thread field through this, so the new session applies to every instance
     * on the calling thread, not just this one.
     */
    void writeSession(isf.servlets.Session session) {
      this.SESSION.set(session);
    }
    /**
     * On a thread that never called writeSession, the first call creates and stores a Session
     * through initialValue, and later calls on that thread return the same one.
     */
    isf.servlets.Session readSession() {
      return this.SESSION.get();
    }
    
    public void setListado(Listado myListado) throws isf.servlets.InvalidResult {
      // The Listado is written as the only instance of the child at offset 0, using
      // writeOnlyInstance rather than the addInstance used for Reg records.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListado);
      // The update goes to the inherited array entry at the same index, not to the object returned
      // on the previous line, so both steps must use the same offset.
      updateComplexStructure(this.complexDefinitions[nInitialComplexDefinition + 0]);
    }
  }
  
  /**
   * Middle level of the tree, built with the name listado and both flags false. It owns the Reg
   * definition and the list of Reg instances.
   */
  public static class Listado extends isf.servlets.ExchangeStructure3 {
    private int nInitialComplexDefinition;
    
    protected Listado(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      
      // Registers one Reg definition; addReg and removeReg reach it at base plus 0.
      isf.servlets.ExchangeStructure[] complexDefinitions = { new Reg() };
      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    /**
     * Like the other two levels, only this public constructor installs a
     * StructureArrangerNudeImpl2 over the structure.
     */
    public Listado() {
      this("listado", false, false);
      
      writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    
    /**
     * Each call appends one Reg instance to the list, then runs on that child the same kind of
     * update that setListado runs on its own.
     */
    public void addReg(Reg myReg) throws isf.servlets.InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myReg);
      updateComplexStructure(this.complexDefinitions[nInitialComplexDefinition + 0]);
    }
    /**
     * Removes the Reg instance at position n of that list, the counterpart of addReg, and is
     * followed by the same update call.
     */
    public void removeReg(int n) throws isf.servlets.InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
      updateComplexStructure(this.complexDefinitions[nInitialComplexDefinition + 0]);
    }
    
    /**
     * One record of the list. Its public constructor passes bRepeatable true, which matches
     * Listado's use of addInstance and removeInstance for it, while the single Listado uses
     * writeOnlyInstance.
     */
    public static class Reg extends isf.servlets.ExchangeStructure3 {
      /**
       * Base index of this record's 67 fields in the inherited fields array; each setter adds its
       * own fixed offset to it.
       */
      private int nInitialField;
      
      protected Reg(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        
        // Each setter writes fields[nInitialField + k], where k is the entry's position in this
        // array, so the order is the contract. The names are sorted alphabetically, and inserting
        // one mid-list shifts the offset of every later setter. Only id_causa at 35 and ind_ons at
        // 45 are ExchangeVariable_Long; every other entry is a string.
        isf.servlets.ExchangeVariable[] fields = { new isf.servlets.ExchangeVariable_String("bitmap_indisp", ""), new isf.servlets.ExchangeVariable_String("cdm", ""), new isf.servlets.ExchangeVariable_String("cdm_dege", ""), new isf.servlets.ExchangeVariable_String("cod_central", ""), new isf.servlets.ExchangeVariable_String("cod_est_ons", ""), new isf.servlets.ExchangeVariable_String("cod_grupo", ""), new isf.servlets.ExchangeVariable_String("cod_modo_funcionam", ""), new isf.servlets.ExchangeVariable_String("cod_motivo", ""), new isf.servlets.ExchangeVariable_String("cod_ons", ""), new isf.servlets.ExchangeVariable_String("cod_tipo_interrupcion", ""), new isf.servlets.ExchangeVariable_String("cod_trabajo", ""), new isf.servlets.ExchangeVariable_String("cod_usu_solicitud", ""), new isf.servlets.ExchangeVariable_String("codice_gaudi", ""), new isf.servlets.ExchangeVariable_String("codigo_causa", ""), new isf.servlets.ExchangeVariable_String("des_central", ""), new isf.servlets.ExchangeVariable_String("des_estado", ""), new isf.servlets.ExchangeVariable_String("des_grupo", ""), new isf.servlets.ExchangeVariable_String("des_modo_funcionam", ""), new isf.servlets.ExchangeVariable_String("des_motivo", ""), new isf.servlets.ExchangeVariable_String("des_origen", ""), new isf.servlets.ExchangeVariable_String("des_trabajo", ""), new isf.servlets.ExchangeVariable_String("descripcion_causa", ""), new isf.servlets.ExchangeVariable_String("description_central_grupo", ""), new isf.servlets.ExchangeVariable_String("detail_ol", ""), new isf.servlets.ExchangeVariable_String("dias", ""), new isf.servlets.ExchangeVariable_String("ene_indisponible", ""), new isf.servlets.ExchangeVariable_String("fec_hor_fin", ""), new isf.servlets.ExchangeVariable_String("fec_hor_fin_com", ""), new isf.servlets.ExchangeVariable_String("fec_hor_fin_descargo", ""), new isf.servlets.ExchangeVariable_String("fec_hor_ini", ""), new isf.servlets.ExchangeVariable_String("fec_hor_ini_com", ""), new isf.servlets.ExchangeVariable_String("fec_hor_ini_descargo", ""), new isf.servlets.ExchangeVariable_String("fec_hor_modif", ""), new isf.servlets.ExchangeVariable_String("fec_hor_solicitud", ""), new isf.servlets.ExchangeVariable_String("horas", ""), new isf.servlets.ExchangeVariable_Long("id_causa", ""), new isf.servlets.ExchangeVariable_String("id_dege_descargo", ""), new isf.servlets.ExchangeVariable_String("id_detail", ""), new isf.servlets.ExchangeVariable_String("id_estado", ""), new isf.servlets.ExchangeVariable_String("id_principal", ""), new isf.servlets.ExchangeVariable_String("ind_agrupacion", ""), new isf.servlets.ExchangeVariable_String("ind_even", ""), new isf.servlets.ExchangeVariable_String("ind_inin", ""), new isf.servlets.ExchangeVariable_String("ind_interrupcion", ""), new isf.servlets.ExchangeVariable_String("ind_ok_opsis", ""), new isf.servlets.ExchangeVariable_Long("ind_ons", ""), new isf.servlets.ExchangeVariable_String("ind_vertido", ""), new isf.servlets.ExchangeVariable_String("inge_asoc", ""), new isf.servlets.ExchangeVariable_String("inge_orig", ""), new isf.servlets.ExchangeVariable_String("is_from_dege", ""), new isf.servlets.ExchangeVariable_String("motivacion", ""), new isf.servlets.ExchangeVariable_String("neomante", ""), new isf.servlets.ExchangeVariable_String("nota", ""), new isf.servlets.ExchangeVariable_String("num_grupos", ""), new isf.servlets.ExchangeVariable_String("num_indisp", ""), new isf.servlets.ExchangeVariable_String("optimist_lock_inge", ""), new isf.servlets.ExchangeVariable_String("orig_dege", ""), new isf.servlets.ExchangeVariable_String("orig_dege_cdm", ""), new isf.servlets.ExchangeVariable_String("origen", ""), new isf.servlets.ExchangeVariable_String("pot_disponible", ""), new isf.servlets.ExchangeVariable_String("pot_indisponible", ""), new isf.servlets.ExchangeVariable_String("pot_nominal", ""), new isf.servlets.ExchangeVariable_String("principal_ol", ""), new isf.servlets.ExchangeVariable_String("relevante", ""), new isf.servlets.ExchangeVariable_String("tipo_trabajo", ""), new isf.servlets.ExchangeVariable_String("tramo", ""), new isf.servlets.ExchangeVariable_String("up", "") };
        // With 67 entries, the setters use offsets 0 through 66 from this base.
        this.nInitialField = appendFields(fields);
      }
      public Reg() {
        this("reg", true, false);
        
        writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
      }
      
      /**
       * Every setter follows this pattern: write the value into the field at base plus offset,
       * then call updateField on that same field. Offset 0 is bitmap_indisp, the first array
       * entry.
       */
      public void setBitmapIndisp(String myBitmapIndisp) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 0], myBitmapIndisp);
        updateField(this.fields[nInitialField + 0]);
      }
      public void setCdm(String myCdm) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 1], myCdm);
        updateField(this.fields[nInitialField + 1]);
      }
      public void setCdmDege(String myCdmDege) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 2], myCdmDege);
        updateField(this.fields[nInitialField + 2]);
      }
      public void setCodCentral(String myCodCentral) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 3], myCodCentral);
        updateField(this.fields[nInitialField + 3]);
      }
      public void setCodEstOns(String myCodEstOns) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 4], myCodEstOns);
        updateField(this.fields[nInitialField + 4]);
      }
      public void setCodGrupo(String myCodGrupo) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 5], myCodGrupo);
        updateField(this.fields[nInitialField + 5]);
      }
      public void setCodModoFuncionam(String myCodModoFuncionam) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 6], myCodModoFuncionam);
        updateField(this.fields[nInitialField + 6]);
      }
      public void setCodMotivo(String myCodMotivo) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 7], myCodMotivo);
        updateField(this.fields[nInitialField + 7]);
      }
      public void setCodOns(String myCodOns) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 8], myCodOns);
        updateField(this.fields[nInitialField + 8]);
      }
      /**
       * Offset 9, cod_tipo_interrupcion, is the tenth entry; cod_trabajo and cod_usu_solicitud
       * follow it at 10 and 11.
       */
      public void setCodTipoInterrupcion(String myCodTipoInterrupcion) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 9], myCodTipoInterrupcion);
        updateField(this.fields[nInitialField + 9]);
      }
      public void setCodTrabajo(String myCodTrabajo) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 10], myCodTrabajo);
        updateField(this.fields[nInitialField + 10]);
      }
      public void setCodUsuSolicitud(String myCodUsuSolicitud) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 11], myCodUsuSolicitud);
        updateField(this.fields[nInitialField + 11]);
      }
      public void setCodiceGaudi(String myCodiceGaudi) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 12], myCodiceGaudi);
        updateField(this.fields[nInitialField + 12]);
      }
      /**
       * codigo_causa at 13 is a string while id_causa at 35 is a Long, so these two setters take
       * different parameter types.
       */
      public void setCodigoCausa(String myCodigoCausa) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 13], myCodigoCausa);
        updateField(this.fields[nInitialField + 13]);
      }
      public void setDesCentral(String myDesCentral) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 14], myDesCentral);
        updateField(this.fields[nInitialField + 14]);
      }
      public void setDesEstado(String myDesEstado) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 15], myDesEstado);
        updateField(this.fields[nInitialField + 15]);
      }
      public void setDesGrupo(String myDesGrupo) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 16], myDesGrupo);
        updateField(this.fields[nInitialField + 16]);
      }
      public void setDesModoFuncionam(String myDesModoFuncionam) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 17], myDesModoFuncionam);
        updateField(this.fields[nInitialField + 17]);
      }
      public void setDesMotivo(String myDesMotivo) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 18], myDesMotivo);
        updateField(this.fields[nInitialField + 18]);
      }
      public void setDesOrigen(String myDesOrigen) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 19], myDesOrigen);
        updateField(this.fields[nInitialField + 19]);
      }
      public void setDesTrabajo(String myDesTrabajo) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 20], myDesTrabajo);
        updateField(this.fields[nInitialField + 20]);
      }
      public void setDescripcionCausa(String myDescripcionCausa) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 21], myDescripcionCausa);
        updateField(this.fields[nInitialField + 21]);
      }
      /**
       * description_central_grupo sorts between descripcion_causa at 21 and detail_ol at 23, so
       * its offset is 22.
       */
      public void setDescriptionCentralGrupo(String myDescriptionCentralGrupo) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 22], myDescriptionCentralGrupo);
        updateField(this.fields[nInitialField + 22]);
      }
      public void setDetailOl(String myDetailOl) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 23], myDetailOl);
        updateField(this.fields[nInitialField + 23]);
      }
      /**
       * dias here and horas at 34 are string fields, so the setter takes text and any number
       * format is left to the caller.
       */
      public void setDias(String myDias) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 24], myDias);
        updateField(this.fields[nInitialField + 24]);
      }
      public void setEneIndisponible(String myEneIndisponible) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 25], myEneIndisponible);
        updateField(this.fields[nInitialField + 25]);
      }
      /**
       * The eight fec_hor_ fields sit at offsets 26 to 33 in alphabetical order: the three fin
       * fields, then the three ini fields, then modif and solicitud.
       */
      public void setFecHorFin(String myFecHorFin) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 26], myFecHorFin);
        updateField(this.fields[nInitialField + 26]);
      }
      public void setFecHorFinCom(String myFecHorFinCom) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 27], myFecHorFinCom);
        updateField(this.fields[nInitialField + 27]);
      }
      public void setFecHorFinDescargo(String myFecHorFinDescargo) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 28], myFecHorFinDescargo);
        updateField(this.fields[nInitialField + 28]);
      }
      public void setFecHorIni(String myFecHorIni) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 29], myFecHorIni);
        updateField(this.fields[nInitialField + 29]);
      }
      public void setFecHorIniCom(String myFecHorIniCom) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 30], myFecHorIniCom);
        updateField(this.fields[nInitialField + 30]);
      }
      public void setFecHorIniDescargo(String myFecHorIniDescargo) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 31], myFecHorIniDescargo);
        updateField(this.fields[nInitialField + 31]);
      }
      public void setFecHorModif(String myFecHorModif) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 32], myFecHorModif);
        updateField(this.fields[nInitialField + 32]);
      }
      public void setFecHorSolicitud(String myFecHorSolicitud) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 33], myFecHorSolicitud);
        updateField(this.fields[nInitialField + 33]);
      }
      public void setHoras(String myHoras) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 34], myHoras);
        updateField(this.fields[nInitialField + 34]);
      }
      /**
       * Takes a boxed Long because offset 35 is the ExchangeVariable_Long id_causa; unlike a long
       * parameter, the boxed type also lets a caller pass null.
       */
      public void setIdCausa(Long myIdCausa) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 35], myIdCausa);
        updateField(this.fields[nInitialField + 35]);
      }
      public void setIdDegeDescargo(String myIdDegeDescargo) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 36], myIdDegeDescargo);
        updateField(this.fields[nInitialField + 36]);
      }
      public void setIdDetail(String myIdDetail) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 37], myIdDetail);
        updateField(this.fields[nInitialField + 37]);
      }
      public void setIdEstado(String myIdEstado) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 38], myIdEstado);
        updateField(this.fields[nInitialField + 38]);
      }
      public void setIdPrincipal(String myIdPrincipal) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 39], myIdPrincipal);
        updateField(this.fields[nInitialField + 39]);
      }
      public void setIndAgrupacion(String myIndAgrupacion) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 40], myIndAgrupacion);
        updateField(this.fields[nInitialField + 40]);
      }
      public void setIndEven(String myIndEven) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 41], myIndEven);
        updateField(this.fields[nInitialField + 41]);
      }
      public void setIndInin(String myIndInin) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 42], myIndInin);
        updateField(this.fields[nInitialField + 42]);
      }
      public void setIndInterrupcion(String myIndInterrupcion) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 43], myIndInterrupcion);
        updateField(this.fields[nInitialField + 43]);
      }
      public void setIndOkOpsis(String myIndOkOpsis) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 44], myIndOkOpsis);
        updateField(this.fields[nInitialField + 44]);
      }
      /**
       * ind_ons at offset 45 is the second Long. Its neighbours ind_ok_opsis at 44 and ind_vertido
       * at 46 are strings, so their setters take String.
       */
      public void setIndOns(Long myIndOns) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 45], myIndOns);
        updateField(this.fields[nInitialField + 45]);
      }
      public void setIndVertido(String myIndVertido) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 46], myIndVertido);
        updateField(this.fields[nInitialField + 46]);
      }
      public void setIngeAsoc(String myIngeAsoc) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 47], myIngeAsoc);
        updateField(this.fields[nInitialField + 47]);
      }
      public void setIngeOrig(String myIngeOrig) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 48], myIngeOrig);
        updateField(this.fields[nInitialField + 48]);
      }
      /**
       * is_from_dege at 49 sorts after inge_orig at 48 because the list is alphabetical, so it is
       * not grouped with the ind_ fields.
       */
      public void setIsFromDege(String myIsFromDege) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 49], myIsFromDege);
        updateField(this.fields[nInitialField + 49]);
      }
      public void setMotivacion(String myMotivacion) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 50], myMotivacion);
        updateField(this.fields[nInitialField + 50]);
      }
      public void setNeomante(String myNeomante) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 51], myNeomante);
        updateField(this.fields[nInitialField + 51]);
      }
      public void setNota(String myNota) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 52], myNota);
        updateField(this.fields[nInitialField + 52]);
      }
      public void setNumGrupos(String myNumGrupos) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 53], myNumGrupos);
        updateField(this.fields[nInitialField + 53]);
      }
      public void setNumIndisp(String myNumIndisp) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 54], myNumIndisp);
        updateField(this.fields[nInitialField + 54]);
      }
      /**
       * optimist_lock_inge is a string field here, while the optimist_lock field of
       * ICenOpeInGeIndispAvisoRequest.IndispReg is read as a long.
       */
      public void setOptimistLockInge(String myOptimistLockInge) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 55], myOptimistLockInge);
        updateField(this.fields[nInitialField + 55]);
      }
      public void setOrigDege(String myOrigDege) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 56], myOrigDege);
        updateField(this.fields[nInitialField + 56]);
      }
      /**
       * orig_dege_cdm at 57 comes after orig_dege at 56 and before origen at 58, following the
       * alphabetical order of the array.
       */
      public void setOrigDegeCdm(String myOrigDegeCdm) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 57], myOrigDegeCdm);
        updateField(this.fields[nInitialField + 57]);
      }
      public void setOrigen(String myOrigen) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 58], myOrigen);
        updateField(this.fields[nInitialField + 58]);
      }
      /**
       * The three pot_ fields, at offsets 59 to 61, are strings as well.
       */
      public void setPotDisponible(String myPotDisponible) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 59], myPotDisponible);
        updateField(this.fields[nInitialField + 59]);
      }
      public void setPotIndisponible(String myPotIndisponible) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 60], myPotIndisponible);
        updateField(this.fields[nInitialField + 60]);
      }
      public void setPotNominal(String myPotNominal) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 61], myPotNominal);
        updateField(this.fields[nInitialField + 61]);
      }
      public void setPrincipalOl(String myPrincipalOl) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 62], myPrincipalOl);
        updateField(this.fields[nInitialField + 62]);
      }
      public void setRelevante(String myRelevante) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 63], myRelevante);
        updateField(this.fields[nInitialField + 63]);
      }
      public void setTipoTrabajo(String myTipoTrabajo) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 64], myTipoTrabajo);
        updateField(this.fields[nInitialField + 64]);
      }
      public void setTramo(String myTramo) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 65], myTramo);
        updateField(this.fields[nInitialField + 65]);
      }
      /**
       * Writes the last field, offset 66 of 67. A field sorted after up would take offset 67, and
       * one sorted earlier would shift this offset to 67.
       */
      public void setUp(String myUp) throws isf.servlets.InvalidResult {
        writeFieldValueObj(this.fields[nInitialField + 66], myUp);
        updateField(this.fields[nInitialField + 66]);
      }
    }
  }
}
