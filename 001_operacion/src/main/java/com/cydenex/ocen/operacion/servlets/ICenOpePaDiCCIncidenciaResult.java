/*
 * Builds a result tree that lists incidents per group: a root structure with one RegList, which
 * carries repeatable Reg records of fourteen fields. Callers set each field on a Reg, add records
 * with addReg or drop them with removeReg, then pass the list to setRegList on the root. Every
 * setter writes its value into the slot at nInitialField plus a fixed offset and then calls
 * updateField. List changes call updateComplexStructure on the list's definition. Start and end
 * times travel as strings, and the two identifiers and opt_lock as Long values.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Declares the single setter; the nested root class provides a method with the same signature.
 */
public interface ICenOpePaDiCCIncidenciaResult 
  extends isf.servlets.Result, isf.servlets.IValidable
{
/*@region(DeclaredInterface)*/

  public void setRegList(ICenOpePaDiCCIncidenciaResult.RegList regList)
    throws isf.servlets.InvalidResult;

/*@end*/

  public static class RegList extends isf.servlets.ExchangeStructure
  {
    protected RegList(String strName, boolean bRepeatable, boolean bMandatory)
    {
      // Arguments reach ExchangeStructure as name, mandatory, repeatable, which is swapped
      // relative to this constructor's parameters.
      super(strName, bMandatory, bRepeatable);



  ExchangeStructure[] definitions = {
    new ICenOpePaDiCCIncidenciaResult.RegList.Reg()
  };
  // The starting index of the Reg slot is kept for addReg and removeReg, which both use offset 0.
  nInitialComplexDefinition = appendComplexDefinitions(definitions);



    }

    public RegList()
    {
      this("regList", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

/*@region(DeclaredStructure)*/

    private int nInitialComplexDefinition;

    public void addReg(ICenOpePaDiCCIncidenciaResult.RegList.Reg reg)
      throws isf.servlets.InvalidResult
    {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(reg);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removeReg(int idx)
      throws isf.servlets.InvalidResult
    {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(idx);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

/*@end*/
    public static class Reg extends isf.servlets.ExchangeStructure
    {
      protected Reg(String strName, boolean bRepeatable, boolean bMandatory)
      {
        super(strName, bMandatory, bRepeatable);


  // Position in this array is each setter's offset: id_incidencia_int is + 2, id_incidencia_gen is
  // + 10 and opt_lock is + 13. Only des_comentario and des_comentario2 are built without the third
  // argument that the other twelve pass.
  ExchangeVariable[] definitions = {
    new ExchangeVariable_String("cod_grupo", "", true),
    new ExchangeVariable_String("des_grupo", "", true),
    new ExchangeVariable_Long("id_incidencia_int", "", true),
    new ExchangeVariable_String("cod_inin_incidencias_usu", "", true),
    new ExchangeVariable_String("fec_hor_ini_ts", "", true),
    new ExchangeVariable_String("fec_hor_fin_ts", "", true),
    new ExchangeVariable_String("des_estado", "", true),
    new ExchangeVariable_String("nom_funcional", "", true),
    new ExchangeVariable_String("pot_afectada", "", true),
    new ExchangeVariable_String("num_energ_indisponible", "", true),
    new ExchangeVariable_Long("id_incidencia_gen", "", true),
    new ExchangeVariable_String("des_comentario", ""),
    new ExchangeVariable_String("des_comentario2", ""),
    new ExchangeVariable_Long("opt_lock", "", true)
  };
  nInitialField = appendFields(definitions);




      }

      public Reg()
      {
        // Named reg, repeatable and mandatory.
        this("reg", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

/*@region(DeclaredField)*/

      private int nInitialField;

      public void setCodGrupo(String cod_grupo)
        throws isf.servlets.InvalidResult
      {
      
        writeFieldValueObj(fields[nInitialField + 0], cod_grupo);
      updateField(fields[nInitialField + 0]);

      }

      public void setDesGrupo(String des_grupo)
        throws isf.servlets.InvalidResult
      {
      
        writeFieldValueObj(fields[nInitialField + 1], des_grupo);
      updateField(fields[nInitialField + 1]);

      }

      public void setIdIncidenciaInt(Long id_incidencia_int)
        throws isf.servlets.InvalidResult
      {
      
        // Takes a boxed Long, so a null argument is passed on to writeFieldValueObj unchanged.
        writeFieldValueObj(fields[nInitialField + 2], id_incidencia_int);
      updateField(fields[nInitialField + 2]);

      }

      public void setCodIninIncidenciasUsu(String cod_inin_incidencias_usu)
        throws isf.servlets.InvalidResult
      {
      
        writeFieldValueObj(fields[nInitialField + 3], cod_inin_incidencias_usu);
      updateField(fields[nInitialField + 3]);

      }

      /**
       * Start and end timestamps are stored as plain strings, so any formatting has to be done by
       * the caller before this call.
       */
      public void setFecHorIniTs(String fec_hor_ini_ts)
        throws isf.servlets.InvalidResult
      {
      
        writeFieldValueObj(fields[nInitialField + 4], fec_hor_ini_ts);
      updateField(fields[nInitialField + 4]);

      }

      public void setFecHorFinTs(String fec_hor_fin_ts)
        throws isf.servlets.InvalidResult
      {
      
        writeFieldValueObj(fields[nInitialField + 5], fec_hor_fin_ts);
      updateField(fields[nInitialField + 5]);

      }

      public void setDesEstado(String des_estado)
        throws isf.servlets.InvalidResult
      {
      
        writeFieldValueObj(fields[nInitialField + 6], des_estado);
      updateField(fields[nInitialField + 6]);

      }

      public void setNomFuncional(String nom_funcional)
        throws isf.servlets.InvalidResult
      {
      
        writeFieldValueObj(fields[nInitialField + 7], nom_funcional);
      updateField(fields[nInitialField + 7]);

      }

      /**
       * Affected power, and the unavailable energy in the next setter, are carried as text rather
       * than as numbers.
       */
      public void setPotAfectada(String pot_afectada)
        throws isf.servlets.InvalidResult
      {
      
        writeFieldValueObj(fields[nInitialField + 8], pot_afectada);
      updateField(fields[nInitialField + 8]);

      }

      public void setNumEnergIndisponible(String num_energ_indisponible)
        throws isf.servlets.InvalidResult
      {
      
        writeFieldValueObj(fields[nInitialField + 9], num_energ_indisponible);
      updateField(fields[nInitialField + 9]);

      }

      public void setIdIncidenciaGen(Long id_incidencia_gen)
        throws isf.servlets.InvalidResult
      {
      
        writeFieldValueObj(fields[nInitialField + 10], id_incidencia_gen);
      updateField(fields[nInitialField + 10]);

      }

      public void setDesComentario(String des_comentario)
        throws isf.servlets.InvalidResult
      {
      
        writeFieldValueObj(fields[nInitialField + 11], des_comentario);
      updateField(fields[nInitialField + 11]);

      }

      public void setDesComentario2(String des_comentario2)
        throws isf.servlets.InvalidResult
      {
      
        writeFieldValueObj(fields[nInitialField + 12], des_comentario2);
      updateField(fields[nInitialField + 12]);

      }

      /**
       * Takes a primitive long and boxes it with new Long, so unlike the other Long setters it
       * cannot be given null.
       */
      public void setOptLock(long opt_lock)
        throws isf.servlets.InvalidResult
      {
      
        writeFieldValueObj(fields[nInitialField + 13], new Long(opt_lock));
      updateField(fields[nInitialField + 13]);

      }


/*@end*/
    }
  }

  public static class __CenOpePaDiCCIncidencia__ extends isf.servlets.ExchangeStructure
  {
    protected __CenOpePaDiCCIncidencia__(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);


  ExchangeStructure[] definitions = {
    new ICenOpePaDiCCIncidenciaResult.RegList()
  };
  nInitialComplexDefinition = appendComplexDefinitions(definitions);



    }

    public __CenOpePaDiCCIncidencia__()
    {
      // Root named CenOpePaDiCCIncidencia, neither repeatable nor mandatory as passed in.
      this("CenOpePaDiCCIncidencia", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
		  }

/*@region(DeclaredExchangeStructure)*/

    private int nInitialComplexDefinition;

    public void setRegList(ICenOpePaDiCCIncidenciaResult.RegList regList)
      throws isf.servlets.InvalidResult
    {
      // Places the given list as the root's only RegList instance and then refreshes that complex
      // definition.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(regList);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
/*@end*/



  }
}
