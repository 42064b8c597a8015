/*
 * Builds the result of the SGMER interface: a root holding one indispList, which holds repeatable
 * indispReg entries of seven columns. The shape matches the lower levels of
 * ICenOpeInterfaseSGMERExtResult, but these classes extend ExchangeStructure and use
 * StructureArrangerNudeImpl. Here the date setters store dates as passed, with no session or time
 * zone conversion. Each constructor registers its templates and keeps the base index, and setters
 * write base plus a fixed offset, then call updateField or updateComplexStructure. Entries go into
 * the list through addIndispReg, and the list reaches the root through setIndispList.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.InvalidResult;

public interface ICenOpeInterfaseSGMERResult
    extends isf.servlets.Result, isf.servlets.IValidable {

  //{{RESULT_INTERFACE_DECLARATION_BEGIN}}
  public void setIndispList(IndispList indispList) throws isf.servlets.InvalidResult;
  //{{RESULT_INTERFACE_DECLARATION_END}}

  public static class __CenOpeInterfaseSGMER__
      extends isf.servlets.ExchangeStructure {

    //{{CONST_VARIABLES_DEFINITION_AND_INITIALIZATION_BEGIN}}
    private int nInitialComplexDefinition;

    //{{CONST_VARIABLES_DEFINITION_AND_INITIALIZATION_END}}

    //{{SUBSTRUCTURES_INITIALIZATION_BEGIN}}
    //{{SUBSTRUCTURES_INITIALIZATION_END}}

    //{{DEFINITION_PROTOTYPES_IMPLEMENTATION_BEGIN}}
    //{{DEFINITION_PROTOTYPES_IMPLEMENTATION_END}}

    //{{CONSTRUCTORS_BEGIN}}

    protected __CenOpeInterfaseSGMER__(String strName, boolean bRepeatable,
                                       boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      ExchangeStructure[] complexDefinitions = {
          new IndispList()};
      // The single IndispList child sits at offset 0 from the base returned here, which
      // setIndispList relies on.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpeInterfaseSGMER__() {
      this("CenOpeInterfaseSGMER", false, false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }

    //{{CONSTRUCTORS_END}}

    //{{METHODS_AND_UTILITIES_BEGIN}}
    //{{METHODS_AND_UTILITIES_END}}    //{{GEN-BEGIN:local}}

    public void setIndispList(IndispList indispList) throws InvalidResult {

      // Stores indispList as the only instance of its slot and then refreshes that slot, using the
      // same offset in both calls.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(indispList);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    //{{GEN-END:local}}

    //{{METHODS_AND_UTILITIES_END}}
  }

  /**
   * Middle level named indispList, built neither repeatable nor mandatory by its public
   * constructor. It holds no simple columns, only the indispReg template.
   */
  public static class IndispList
      extends isf.servlets.ExchangeStructure {

    //{{CONST_VARIABLES_DEFINITION_AND_INITIALIZATION_BEGIN}}
    private int nInitialComplexDefinition;

    //{{CONST_VARIABLES_DEFINITION_AND_INITIALIZATION_END}}

    //{{SUBSTRUCTURES_INITIALIZATION_BEGIN}}
    //{{SUBSTRUCTURES_INITIALIZATION_END}}

    //{{DEFINITION_PROTOTYPES_IMPLEMENTATION_BEGIN}}
    //{{DEFINITION_PROTOTYPES_IMPLEMENTATION_END}}

    //{{CONSTRUCTORS_BEGIN}}

    protected IndispList(String strName, boolean bRepeatable,
                         boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      ExchangeStructure[] complexDefinitions = {
          new IndispReg()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public IndispList() {
      this("indispList", false, false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }

    //{{CONSTRUCTORS_END}}

    //{{METHODS_AND_UTILITIES_BEGIN}}
    //{{METHODS_AND_UTILITIES_END}}    //{{GEN-BEGIN:local}}

    public void addIndispReg(IndispReg indispReg) throws InvalidResult {

      // Each call appends one more indispReg instance, and removeIndispReg drops one by position.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(indispReg);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removeIndispReg(int index) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
    //{{GEN-END:local}}

    //{{METHODS_AND_UTILITIES_END}}

    public static class IndispReg
        extends isf.servlets.ExchangeStructure {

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
        super(strName, bMandatory, bRepeatable);
        // These columns are not alphabetical: fec_hor_ini is offset 2, fec_hor_fin is offset 3,
        // and des_comentario is last at 6. There is no cod_indisp or id_tramo column, unlike the
        // Ext variant.
        ExchangeVariable[] fields = {
            new isf.servlets.ExchangeVariable_String("des_central", "", true),
            new isf.servlets.ExchangeVariable_String("des_grupo", "", true),
            new isf.servlets.ExchangeVariable_DateTime("fec_hor_ini", "", true),
            new isf.servlets.ExchangeVariable_DateTime("fec_hor_fin", ""),
            new isf.servlets.ExchangeVariable_Long("ind_aviso", ""),
            new isf.servlets.ExchangeVariable_Double("pot_disponible", ""),
            new isf.servlets.ExchangeVariable_String("des_comentario", "")};
        // Setters reach column k as fields[nInitialField + k], so reordering the array above
        // points setters at other columns without any error.
        nInitialField = appendFields(fields);
      }

      public IndispReg() {
        // Passes bRepeatable=true and bMandatory=true. Through the reversed super call, the
        // superclass receives true then true.
        this("indispReg", true, true);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
      }

      //{{CONSTRUCTORS_END}}

      //{{METHODS_AND_UTILITIES_BEGIN}}
      //{{METHODS_AND_UTILITIES_END}}    //{{GEN-BEGIN:local}}

      public void setDesCentral(String des_central) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 0], des_central);
        updateField(fields[nInitialField + 0]);
      }

      public void setDesGrupo(String des_grupo) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 1], des_grupo);
        updateField(fields[nInitialField + 1]);
      }

      public void setFecHorIni(java.util.Date fec_hor_ini) throws
          InvalidResult {
        // The date is written exactly as given. Unlike the Ext IndispReg, nothing here reads
        // SESSION or converts time zones.
        writeFieldValueObj(fields[nInitialField + 2], fec_hor_ini);
        updateField(fields[nInitialField + 2]);
      }

      public void setFecHorFin(java.util.Date fec_hor_fin) throws
          InvalidResult {
        writeFieldValueObj(fields[nInitialField + 3], fec_hor_fin);
        updateField(fields[nInitialField + 3]);
      }

      public void setIndAviso(long ind_aviso) throws InvalidResult {
        // Boxes the primitive, so ind_aviso cannot be set to null through this setter.
        writeFieldValueObj(fields[nInitialField + 4], new Long(ind_aviso));
        updateField(fields[nInitialField + 4]);
      }

      public void setPotDisponible(double pot_disponible) throws
          InvalidResult {
        writeFieldValueObj(fields[nInitialField + 5], new Double(pot_disponible));
        updateField(fields[nInitialField + 5]);
      }

      public void setDesComentario(String des_comentario) throws
          InvalidResult {
        // Offset 6 is des_comentario, the last of the seven columns.
        writeFieldValueObj(fields[nInitialField + 6], des_comentario);
        updateField(fields[nInitialField + 6]);
      }

      //{{GEN-END:local}}

      //{{METHODS_AND_UTILITIES_END}}
    }
  }
}
