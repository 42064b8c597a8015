/*
 * Builds the result of the extended SGMER interface as a tree of exchange structures: a root that
 * holds one listado, a listado that holds repeatable reg records of 36 columns, and a reg that
 * holds repeatable indispReg entries. Each constructor hands its column or child templates to
 * ExchangeStructure3 and keeps the base index it gets back. Each setter then reaches its slot as
 * that base plus a fixed offset, writes the value, and calls updateField or
 * updateComplexStructure. Entries move upward through addIndispReg, addReg and finally setListado.
 * The thread-local SESSION ties the classes together, because the indispReg date setters read its
 * user to convert dates for the client.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.InvalidResult;
import isf.servlets.Session;

/**
 * Beyond the inherited Result and IValidable contracts, the interface declares only setListado.
 * The nested __CenOpeInterfaseSGMERExt__ class has a setListado with the same signature, but it
 * extends ExchangeStructure3 and does not itself declare that it implements this interface.
 */
public interface ICenOpeInterfaseSGMERExtResult
    extends isf.servlets.Result, isf.servlets.IValidable {

  //{{RESULT_INTERFACE_DECLARATION_BEGIN}}
  public void setListado(com.cydenex.ocen.operacion.servlets.ICenOpeInterfaseSGMERExtResult.Listado myListado) throws isf.servlets.InvalidResult;
  //{{RESULT_INTERFACE_DECLARATION_END}}

  public static class __CenOpeInterfaseSGMERExt__
      extends isf.servlets.ExchangeStructure3 {

    /**
     * Static and held per thread, shared on it by every class in this file. The date setters of
     * Listado.Reg.IndispReg read the user id from it, so it must hold a session with a user before
     * those setters run. The anonymous subclass only overrides initialValue to return a fresh
     * Session.
     */
    static ThreadLocal<isf.servlets.Session> SESSION = new InheritableThreadLocal<isf.servlets.Session>() {protected isf.servlets.Session initialValue() {return new isf.servlets.Session();}};

    //{{CONST_VARIABLES_DEFINITION_AND_INITIALIZATION_BEGIN}}
    private int nInitialComplexDefinition;

    //{{CONST_VARIABLES_DEFINITION_AND_INITIALIZATION_END}}

    //{{SUBSTRUCTURES_INITIALIZATION_BEGIN}}
    //{{SUBSTRUCTURES_INITIALIZATION_END}}

    //{{DEFINITION_PROTOTYPES_IMPLEMENTATION_BEGIN}}
    //{{DEFINITION_PROTOTYPES_IMPLEMENTATION_END}}

    //{{CONSTRUCTORS_BEGIN}}

    protected __CenOpeInterfaseSGMERExt__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      // The child template is built with Listado's public constructor, so it already carries its
      // own arranger and its own reg template. This one-element array puts the child at offset 0.
      ExchangeStructure[] complexDefinitions = {
          new Listado()};
      // appendComplexDefinitions returns the position where this array's entries start. setListado
      // adds 0 to it, so putting another definition before Listado in the array would move the
      // listado slot away from that offset.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    /**
     * Names the root CenOpeInterfaseSGMERExt, neither repeatable nor mandatory, then installs the
     * arranger. The protected constructor does not call writeArranger, so a subclass that calls it
     * directly gets no arranger from this code.
     */
    public __CenOpeInterfaseSGMERExt__() {
      this("CenOpeInterfaseSGMERExt", false, false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }

    //{{CONSTRUCTORS_END}}

    //{{USERDATA_FIELD_CLAUSE_BEGIN}}
    void writeSession(Session session) {
      // Replaces the calling thread's SESSION for all instances, not just this one. Every later
      // IndispReg date conversion on this thread uses this session's user until the next call.
      SESSION.set(session);
    }

    Session readSession() {
      // Returns the calling thread's session, not a per-instance one.
      return SESSION.get();
    }
//{{USERDATA_FIELD_CLAUSE_END}}

    //{{METHODS_AND_UTILITIES_BEGIN}}

    //{{METHODS_AND_UTILITIES_BEGIN}}    //{{GEN-BEGIN:local}}

    public void setListado(Listado myListado) throws InvalidResult {

      // Looks up the writable structure at the listado slot and stores myListado as its only
      // instance. The repeatable levels below use addInstance instead.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListado);
      // Then reports the changed child definition. Both calls use the same slot,
      // nInitialComplexDefinition + 0, and have to stay in step if that slot moves.
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    //{{GEN-END:local}}    //{{METHODS_AND_UTILITIES_END}}

    //{{METHODS_AND_UTILITIES_END}}
  }

  /**
   * Middle level of the tree. It is named listado and is neither repeatable nor mandatory. It has
   * no simple columns of its own, only the repeatable reg template.
   */
  public static class Listado
      extends isf.servlets.ExchangeStructure3 {

    //{{CONST_VARIABLES_DEFINITION_AND_INITIALIZATION_BEGIN}}
    private int nInitialComplexDefinition;

    //{{CONST_VARIABLES_DEFINITION_AND_INITIALIZATION_END}}

    //{{SUBSTRUCTURES_INITIALIZATION_BEGIN}}
    //{{SUBSTRUCTURES_INITIALIZATION_END}}

    //{{DEFINITION_PROTOTYPES_IMPLEMENTATION_BEGIN}}
    //{{DEFINITION_PROTOTYPES_IMPLEMENTATION_END}}

    //{{CONSTRUCTORS_BEGIN}}

    protected Listado(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure[] complexDefinitions = {
          new Reg()};
      // The single reg template starts at the base stored here, and addReg and removeReg both
      // address it at offset 0.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public Listado() {
      this("listado", false, false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }

    //{{CONSTRUCTORS_END}}

    //{{METHODS_AND_UTILITIES_BEGIN}}
    //{{METHODS_AND_UTILITIES_END}}    //{{GEN-BEGIN:local}}

    public void addReg(Reg myReg) throws InvalidResult {

      // Appends myReg as one more instance of the repeatable reg slot, so two calls add two
      // entries. Each call is followed by updateComplexStructure on that slot.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myReg);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    /**
     * Removes the reg instance at position index and then refreshes the slot the same way addReg
     * does. Any InvalidResult from the lookup or the removal reaches the caller.
     */
    public void removeReg(int index) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    //{{GEN-END:local}}

    public static class Reg
        extends isf.servlets.ExchangeStructure3 {

      //{{CONST_VARIABLES_DEFINITION_AND_INITIALIZATION_BEGIN}}
      private int nInitialField;
      /**
       * Reg keeps two base indexes: nInitialField for its 36 simple columns, and this one for the
       * nested indispReg template. The column setters use the first, while addIndispReg and
       * removeIndispReg use the second.
       */
      private int nInitialComplexDefinition;

      //{{CONST_VARIABLES_DEFINITION_AND_INITIALIZATION_END}}

      //{{SUBSTRUCTURES_INITIALIZATION_BEGIN}}
      //{{SUBSTRUCTURES_INITIALIZATION_END}}

      //{{DEFINITION_PROTOTYPES_IMPLEMENTATION_BEGIN}}
      //{{DEFINITION_PROTOTYPES_IMPLEMENTATION_END}}

      //{{CONSTRUCTORS_BEGIN}}

      protected Reg(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        // Column order is the contract for every setter below: entry k is reached as
        // fields[nInitialField + k], from bitmap_indisp at 0 to tramo at 35. Every column is a
        // String, including the fec_hor_* dates, except id_causa, which is a Long.
        ExchangeVariable[] fields = {
            new isf.servlets.ExchangeVariable_String("bitmap_indisp", ""),
            new isf.servlets.ExchangeVariable_String("cod_central", ""),
            new isf.servlets.ExchangeVariable_String("cod_grupo", ""),
            new isf.servlets.ExchangeVariable_String("cod_modo_funcionam", ""),
            new isf.servlets.ExchangeVariable_String("cod_motivo", ""),
            new isf.servlets.ExchangeVariable_String("cod_trabajo", ""),
            new isf.servlets.ExchangeVariable_String("cod_usu_solicitud", ""),
            new isf.servlets.ExchangeVariable_String("codigo_causa", ""),
            new isf.servlets.ExchangeVariable_String("des_central", ""),
            new isf.servlets.ExchangeVariable_String("des_estado", ""),
            new isf.servlets.ExchangeVariable_String("des_grupo", ""),
            new isf.servlets.ExchangeVariable_String("des_modo_funcionam", ""),
            new isf.servlets.ExchangeVariable_String("des_motivo", ""),
            new isf.servlets.ExchangeVariable_String("des_trabajo", ""),
            new isf.servlets.ExchangeVariable_String("descripcion_causa", ""),
            new isf.servlets.ExchangeVariable_String("description_central_grupo", ""),
            new isf.servlets.ExchangeVariable_String("detail_ol", ""),
            new isf.servlets.ExchangeVariable_String("ene_indisponible", ""),
            new isf.servlets.ExchangeVariable_String("es_tramo", ""),
            new isf.servlets.ExchangeVariable_String("fec_hor_fin", ""),
            new isf.servlets.ExchangeVariable_String("fec_hor_ini", ""),
            new isf.servlets.ExchangeVariable_String("fec_hor_solicitud", ""),
            new isf.servlets.ExchangeVariable_Long("id_causa", ""),
            new isf.servlets.ExchangeVariable_String("id_detail", ""),
            new isf.servlets.ExchangeVariable_String("id_estado", ""),
            new isf.servlets.ExchangeVariable_String("id_principal", ""),
            new isf.servlets.ExchangeVariable_String("ind_agrupacion", ""),
            new isf.servlets.ExchangeVariable_String("num_grupos", ""),
            new isf.servlets.ExchangeVariable_String("num_indisp", ""),
            new isf.servlets.ExchangeVariable_String("origen", ""),
            new isf.servlets.ExchangeVariable_String("pot_disponible", ""),
            new isf.servlets.ExchangeVariable_String("pot_indisponible", ""),
            new isf.servlets.ExchangeVariable_String("pot_nominal", ""),
            new isf.servlets.ExchangeVariable_String("principal_ol", ""),
            new isf.servlets.ExchangeVariable_String("tipo_trabajo", ""),
            new isf.servlets.ExchangeVariable_String("tramo", "")};
        // Records where these 36 columns start. Adding or reordering an entry above shifts every
        // later offset, for example setTramo's 35, and sends setters to the wrong column.
        nInitialField = appendFields(fields);
        // Each reg builds its own repeatable indispReg template, so indispReg entries are nested
        // inside a particular record.
        ExchangeStructure[] complexDefinitions = {
            new IndispReg()};
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      /**
       * Named reg and built with bRepeatable=true, which matches Listado offering addReg and
       * removeReg rather than a single setter.
       */
      public Reg() {
        this("reg", true, false);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
      }

      //{{CONSTRUCTORS_END}}

      //{{METHODS_AND_UTILITIES_BEGIN}}
      //{{METHODS_AND_UTILITIES_END}}    //{{GEN-BEGIN:local}}

      public void setBitmapIndisp(String myBitmapIndisp) throws InvalidResult {
        // Offset 0 is bitmap_indisp. Like every Reg setter, this one writes the object as given
        // and then calls updateField on the same entry.
        writeFieldValueObj(fields[nInitialField + 0], myBitmapIndisp);
        updateField(fields[nInitialField + 0]);
      }

      public void setCodCentral(String myCodCentral) throws InvalidResult {
        // Offsets 1 to 18 below follow the same two steps, and each offset equals that column's
        // position in the constructor's array.
        writeFieldValueObj(fields[nInitialField + 1], myCodCentral);
        updateField(fields[nInitialField + 1]);
      }

      public void setCodGrupo(String myCodGrupo) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 2], myCodGrupo);
        updateField(fields[nInitialField + 2]);
      }

      public void setCodModoFuncionam(String myCodModoFuncionam) throws
          InvalidResult {
        writeFieldValueObj(fields[nInitialField + 3], myCodModoFuncionam);
        updateField(fields[nInitialField + 3]);
      }

      public void setCodMotivo(String myCodMotivo) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 4], myCodMotivo);
        updateField(fields[nInitialField + 4]);
      }

      public void setCodTrabajo(String myCodTrabajo) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 5], myCodTrabajo);
        updateField(fields[nInitialField + 5]);
      }

      public void setCodUsuSolicitud(String myCodUsuSolicitud) throws
          InvalidResult {
        writeFieldValueObj(fields[nInitialField + 6], myCodUsuSolicitud);
        updateField(fields[nInitialField + 6]);
      }

      public void setCodigoCausa(String myCodigoCausa) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 7], myCodigoCausa);
        updateField(fields[nInitialField + 7]);
      }

      public void setDesCentral(String myDesCentral) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 8], myDesCentral);
        updateField(fields[nInitialField + 8]);
      }

      public void setDesEstado(String myDesEstado) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 9], myDesEstado);
        updateField(fields[nInitialField + 9]);
      }

      public void setDesGrupo(String myDesGrupo) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 10], myDesGrupo);
        updateField(fields[nInitialField + 10]);
      }

      public void setDesModoFuncionam(String myDesModoFuncionam) throws
          InvalidResult {
        writeFieldValueObj(fields[nInitialField + 11], myDesModoFuncionam);
        updateField(fields[nInitialField + 11]);
      }

      public void setDesMotivo(String myDesMotivo) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 12], myDesMotivo);
        updateField(fields[nInitialField + 12]);
      }

      public void setDesTrabajo(String myDesTrabajo) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 13], myDesTrabajo);
        updateField(fields[nInitialField + 13]);
      }

      public void setDescripcionCausa(String myDescripcionCausa) throws
          InvalidResult {
        writeFieldValueObj(fields[nInitialField + 14], myDescripcionCausa);
        updateField(fields[nInitialField + 14]);
      }

      public void setDescriptionCentralGrupo(String myDescriptionCentralGrupo) throws
          InvalidResult {
        writeFieldValueObj(fields[nInitialField + 15], myDescriptionCentralGrupo);
        updateField(fields[nInitialField + 15]);
      }

      public void setDetailOl(String myDetailOl) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 16], myDetailOl);
        updateField(fields[nInitialField + 16]);
      }

      public void setEneIndisponible(String myEneIndisponible) throws
          InvalidResult {
        writeFieldValueObj(fields[nInitialField + 17], myEneIndisponible);
        updateField(fields[nInitialField + 17]);
      }

      public void setEsTramo(String myEsTramo) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 18], myEsTramo);
        updateField(fields[nInitialField + 18]);
      }

      /**
       * Offset 19 is fec_hor_fin, kept here as the String passed in. No time zone conversion
       * happens at this level, unlike IndispReg.setFecHorFin.
       */
      public void setFecHorFin(String myFecHorFin) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 19], myFecHorFin);
        updateField(fields[nInitialField + 19]);
      }

      public void setFecHorIni(String myFecHorIni) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 20], myFecHorIni);
        updateField(fields[nInitialField + 20]);
      }

      public void setFecHorSolicitud(String myFecHorSolicitud) throws
          InvalidResult {
        writeFieldValueObj(fields[nInitialField + 21], myFecHorSolicitud);
        updateField(fields[nInitialField + 21]);
      }

      /**
       * Offset 22 is the only Long column. The boxed Long is passed to writeFieldValueObj
       * unchanged, null included.
       */
      public void setIdCausa(Long myIdCausa) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 22], myIdCausa);
        updateField(fields[nInitialField + 22]);
      }

      public void setIdDetail(String myIdDetail) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 23], myIdDetail);
        updateField(fields[nInitialField + 23]);
      }

      public void setIdEstado(String myIdEstado) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 24], myIdEstado);
        updateField(fields[nInitialField + 24]);
      }

      public void setIdPrincipal(String myIdPrincipal) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 25], myIdPrincipal);
        updateField(fields[nInitialField + 25]);
      }

      public void setIndAgrupacion(String myIndAgrupacion) throws
          InvalidResult {
        writeFieldValueObj(fields[nInitialField + 26], myIndAgrupacion);
        updateField(fields[nInitialField + 26]);
      }

      public void setNumGrupos(String myNumGrupos) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 27], myNumGrupos);
        updateField(fields[nInitialField + 27]);
      }

      public void setNumIndisp(String myNumIndisp) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 28], myNumIndisp);
        updateField(fields[nInitialField + 28]);
      }

      public void setOrigen(String myOrigen) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 29], myOrigen);
        updateField(fields[nInitialField + 29]);
      }

      public void setPotDisponible(String myPotDisponible) throws
          InvalidResult {
        writeFieldValueObj(fields[nInitialField + 30], myPotDisponible);
        updateField(fields[nInitialField + 30]);
      }

      public void setPotIndisponible(String myPotIndisponible) throws
          InvalidResult {
        writeFieldValueObj(fields[nInitialField + 31], myPotIndisponible);
        updateField(fields[nInitialField + 31]);
      }

      public void setPotNominal(String myPotNominal) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 32], myPotNominal);
        updateField(fields[nInitialField + 32]);
      }

      public void setPrincipalOl(String myPrincipalOl) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 33], myPrincipalOl);
        updateField(fields[nInitialField + 33]);
      }

      public void setTipoTrabajo(String myTipoTrabajo) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 34], myTipoTrabajo);
        updateField(fields[nInitialField + 34]);
      }

      /**
       * Offset 35 is tramo, the last of the 36 columns.
       */
      public void setTramo(String myTramo) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 35], myTramo);
        updateField(fields[nInitialField + 35]);
      }

      /**
       * Adds myIndispReg as one more instance of this record's indispReg slot, which is addressed
       * through nInitialComplexDefinition, not nInitialField.
       */
      public void addIndispReg(IndispReg myIndispReg) throws
          InvalidResult {

        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myIndispReg);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      /**
       * Removes the indispReg entry at position index from this record only. Other records' lists
       * are separate structures.
       */
      public void removeIndispReg(int index) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      //{{GEN-END:local}}

      //{{METHODS_AND_UTILITIES_END}}

      public static class IndispReg
          extends isf.servlets.ExchangeStructure3 {

        //{{CONST_VARIABLES_DEFINITION_AND_INITIALIZATION_BEGIN}}
        private int nInitialField;
        //{{CONST_VARIABLES_DEFINITION_AND_INITIALIZATION_END}}

        //{{SUBSTRUCTURES_INITIALIZATION_BEGIN}}
        //{{SUBSTRUCTURES_INITIALIZATION_END}}

        //{{DEFINITION_PROTOTYPES_IMPLEMENTATION_BEGIN}}
        //{{DEFINITION_PROTOTYPES_IMPLEMENTATION_END}}

        //{{CONSTRUCTORS_BEGIN}}

        protected IndispReg(String strName, boolean bRepeatable,
                            boolean bMandatory) {
          super(strName, bRepeatable, bMandatory);
          // Nine columns in alphabetical order, so fec_hor_fin is offset 4 and fec_hor_ini is
          // offset 5. The IndispReg in ICenOpeInterfaseSGMERResult puts fec_hor_ini first, so
          // offsets are not interchangeable between the two classes.
          ExchangeVariable[] fields = {
              new isf.servlets.ExchangeVariable_String("cod_indisp", "", true),
              new isf.servlets.ExchangeVariable_String("des_central", "", true),
              new isf.servlets.ExchangeVariable_String("des_comentario", ""),
              new isf.servlets.ExchangeVariable_String("des_grupo", "", true),
              new isf.servlets.ExchangeVariable_DateTime("fec_hor_fin", ""),
              new isf.servlets.ExchangeVariable_DateTime("fec_hor_ini", "", true),
              new isf.servlets.ExchangeVariable_Long("id_tramo", "", true),
              new isf.servlets.ExchangeVariable_Long("ind_aviso", ""),
              new isf.servlets.ExchangeVariable_Double("pot_disponible", "")};
          nInitialField = appendFields(fields);
        }

        /**
         * Named indispReg and repeatable, matching Reg.addIndispReg.
         */
        public IndispReg() {
          this("indispReg", true, false);
          writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
        }

        //{{CONSTRUCTORS_END}}

        //{{METHODS_AND_UTILITIES_BEGIN}}
        //{{METHODS_AND_UTILITIES_END}}    //{{GEN-BEGIN:local}}

        public void setCodIndisp(String myCodIndisp) throws InvalidResult {
          writeFieldValueObj(fields[nInitialField + 0], myCodIndisp);
          updateField(fields[nInitialField + 0]);
        }

        /**
         * des_central and des_grupo also exist on Reg at offsets 8 and 10. These setters write the
         * nested entry's own columns, not the record's.
         */
        public void setDesCentral(String myDesCentral) throws InvalidResult {
          writeFieldValueObj(fields[nInitialField + 1], myDesCentral);
          updateField(fields[nInitialField + 1]);
        }

        public void setDesComentario(String myDesComentario) throws
            InvalidResult {
          writeFieldValueObj(fields[nInitialField + 2], myDesComentario);
          updateField(fields[nInitialField + 2]);
        }

        public void setDesGrupo(String myDesGrupo) throws InvalidResult {
          writeFieldValueObj(fields[nInitialField + 3], myDesGrupo);
          updateField(fields[nInitialField + 3]);
        }

        public void setFecHorFin(java.util.Date myFecHorFin) throws InvalidResult {
          // Replaces the argument with the converted date before it is stored, so the field holds
          // the client date, not the value passed in. Because SESSION is an
          // InheritableThreadLocal, a thread started after writeSession inherits that session and
          // converts with the same user.
          myFecHorFin = CenBdiTimeZoneHelper.getInstance().convertToClientDate
              (myFecHorFin, __CenOpeInterfaseSGMERExt__.SESSION.get().getUser().getId());
          
          writeFieldValueObj(fields[nInitialField + 4], myFecHorFin);
          updateField(fields[nInitialField + 4]);
        }

        public void setFecHorIni(java.util.Date myFecHorIni) throws InvalidResult {
          // Same conversion as setFecHorFin, applied before writing offset 5.
          myFecHorIni = CenBdiTimeZoneHelper.getInstance().convertToClientDate
              (myFecHorIni, __CenOpeInterfaseSGMERExt__.SESSION.get().getUser().getId());
          
          writeFieldValueObj(fields[nInitialField + 5], myFecHorIni);
          updateField(fields[nInitialField + 5]);
        }

        public void setIdTramo(long myIdTramo) throws InvalidResult {
          // Boxes the primitive into a Long before writing. With a primitive parameter, id_tramo
          // cannot be set to null through this setter.
          writeFieldValueObj(fields[nInitialField + 6], new Long(myIdTramo));
          updateField(fields[nInitialField + 6]);
        }

        public void setIndAviso(long myIndAviso) throws InvalidResult {
          writeFieldValueObj(fields[nInitialField + 7], new Long(myIndAviso));
          updateField(fields[nInitialField + 7]);
        }

        public void setPotDisponible(double myPotDisponible) throws
            InvalidResult {
          // Offset 8, the last column. The double is boxed into a Double in the same way
          // setIndAviso boxes into Long.
          writeFieldValueObj(fields[nInitialField + 8], new Double(myPotDisponible));
          updateField(fields[nInitialField + 8]);
        }

        //{{GEN-END:local}}

        //{{METHODS_AND_UTILITIES_END}}
      }
    }
  }
}
