/*
 * Declares the read-only shape of an incoming request as a tree of ExchangeStructure classes. The
 * root __CenOpeCotaAlta__ holds one CotaAltaList, which holds a Cota record of fourteen scalar
 * fields and a CotaDestinos holding a CotaUsuarioList and a CotaTurnoList. Each public constructor
 * first calls its protected constructor, which registers the child definitions or fields and keeps
 * the starting offset that append returns. Only after that does the public constructor attach a
 * StructureArrangerNudeImpl. Getters look children up by that offset plus a fixed position and
 * cast the result. Single records are read as instance 0, while the user and turno lists expose a
 * count and indexed access.
 */
package com.cydenex.ocen.operacion.servlets;

/**
 * The interface exposes only the top-level list getter, so an implementation reaches every nested
 * record through the CotaAltaList it returns.
 */
public interface ICenOpeCotaAltaRequest
  extends isf.servlets.Request,
          isf.servlets.IValidable
{
  public CotaAltaList getCotaAltaList()
    throws isf.servlets.InvalidRequest;

  static class CotaAltaList
    extends isf.servlets.ExchangeStructure
  {
    protected CotaAltaList(String strName,
                           boolean bRepeatable,
                           boolean bMandatory)
    {
      // Arguments reach the superclass as name, bMandatory, bRepeatable, which is the reverse of
      // this constructor's parameter order. For example, the public call with (true, false)
      // arrives at the superclass as (false, true).
      super(strName,bMandatory,bRepeatable);
      // Position in this array fixes each getter's offset: Cota is +0 and CotaDestinos is +1.
      // Reordering the entries without changing getCota and getCotaDestinos would make their casts
      // fail.
      isf.servlets.ExchangeStructure[] complexDefinitions =
      {
        new Cota(),
        new CotaDestinos(),
      };
      // appendComplexDefinitions returns the index at which the first entry was stored. If it
      // returned 2, getCota would read definition 2 and getCotaDestinos would read definition 3.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public CotaAltaList()
    {
      this("CotaAltaList",true,false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }


    public Cota getCota()
      throws isf.servlets.InvalidRequest
    {
      // Only instance 0 is read, and no count accessor is offered for Cota.
      return (Cota)(readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0));
    }

    public CotaDestinos getCotaDestinos()
      throws isf.servlets.InvalidRequest
    {
      return (CotaDestinos)(readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0));
    }

    /**
     * Base index into the inherited complex-definition list. It is set once in the protected
     * constructor and never changed.
     */
    private int nInitialComplexDefinition;

    public static class Cota
      extends isf.servlets.ExchangeStructure
    {
      protected Cota(String strName,
                     boolean bRepeatable,
                     boolean bMandatory)
      {
        super(strName,bMandatory,bRepeatable);
        // Array order binds getter offsets 0 to 13, so inserting a field shifts every later
        // getter. cod_activo_fisico and des_descripcion are the only entries built without the
        // trailing true argument.
        isf.servlets.ExchangeVariable[] fields =
        {
          new isf.servlets.ExchangeVariable_String("cod_activo_fisico",""),
          new isf.servlets.ExchangeVariable_String("cod_emisor","",true),
          new isf.servlets.ExchangeVariable_String("cod_nodo_asociado","",true),
          new isf.servlets.ExchangeVariable_String("cod_tipo_tarea","",true),
          new isf.servlets.ExchangeVariable_String("des_asunto","",true),
          new isf.servlets.ExchangeVariable_String("des_descripcion",""),
          new isf.servlets.ExchangeVariable_DateTime("fecha_fin","",true),
          new isf.servlets.ExchangeVariable_DateTime("fecha_ini","",true),
          new isf.servlets.ExchangeVariable_Long("id_modulo","",true),
          new isf.servlets.ExchangeVariable_Long("id_secuencial_empresa","",true),
          new isf.servlets.ExchangeVariable_Long("ind_relatorio","",true),
          new isf.servlets.ExchangeVariable_Long("ind_todos_usuarios","",true),
          new isf.servlets.ExchangeVariable_String("ocensyp","",true),
          new isf.servlets.ExchangeVariable_Long("entrada","",true),
        };
        // appendFields returns the offset of the first of these fields in the inherited fields
        // array, and every getter below adds its fixed position to it.
        nInitialField = appendFields(fields);
      }

      public Cota()
      {
        this("Cota",true,false);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
      }


      public String getCodActivoFisico()
        throws isf.servlets.InvalidRequest
      {
        // The String and Date getters pass false to readFieldValue and return the value after a
        // cast only.
        return (String)(readFieldValue(fields[nInitialField+0],false));
      }

      public String getCodEmisor()
        throws isf.servlets.InvalidRequest
      {
        return (String)(readFieldValue(fields[nInitialField+1],false));
      }

      public String getCodNodoAsociado()
        throws isf.servlets.InvalidRequest
      {
        return (String)(readFieldValue(fields[nInitialField+2],false));
      }

      public String getCodTipoTarea()
        throws isf.servlets.InvalidRequest
      {
        return (String)(readFieldValue(fields[nInitialField+3],false));
      }

      public String getDesAsunto()
        throws isf.servlets.InvalidRequest
      {
        return (String)(readFieldValue(fields[nInitialField+4],false));
      }

      public String getDesDescripcion()
        throws isf.servlets.InvalidRequest
      {
        return (String)(readFieldValue(fields[nInitialField+5],false));
      }

      public java.util.Date getFechaFin()
        throws isf.servlets.InvalidRequest
      {
        return (java.util.Date)(readFieldValue(fields[nInitialField+6],false));
      }

      public java.util.Date getFechaIni()
        throws isf.servlets.InvalidRequest
      {
        return (java.util.Date)(readFieldValue(fields[nInitialField+7],false));
      }

      public long getIdModulo()
        throws isf.servlets.InvalidRequest
      {
        // The long getters pass true, cast to Long and unbox. A null from readFieldValue would
        // therefore surface as a NullPointerException here rather than as InvalidRequest.
        return ((Long)(readFieldValue(fields[nInitialField+8],true))).longValue();
      }

      public long getIdSecuencialEmpresa()
        throws isf.servlets.InvalidRequest
      {
        return ((Long)(readFieldValue(fields[nInitialField+9],true))).longValue();
      }

      public long getIndRelatorio()
        throws isf.servlets.InvalidRequest
      {
        return ((Long)(readFieldValue(fields[nInitialField+10],true))).longValue();
      }

      public long getIndTodosUsuarios()
        throws isf.servlets.InvalidRequest
      {
        return ((Long)(readFieldValue(fields[nInitialField+11],true))).longValue();
      }

      public String getOcensyp()
        throws isf.servlets.InvalidRequest
      {
        return (String)(readFieldValue(fields[nInitialField+12],false));
      }

      public long getEntrada()
        throws isf.servlets.InvalidRequest
      {
        return ((Long)(readFieldValue(fields[nInitialField+13],true))).longValue();
      }

      /**
       * Offset of cod_activo_fisico within fields; the getters add 0 to 13 to it.
       */
      private int nInitialField;
    }

    public static class CotaDestinos
      extends isf.servlets.ExchangeStructure
    {
      protected CotaDestinos(String strName,
                             boolean bRepeatable,
                             boolean bMandatory)
      {
        super(strName,bMandatory,bRepeatable);
        isf.servlets.ExchangeStructure[] complexDefinitions =
        {
          new CotaUsuarioList(),
          new CotaTurnoList(),
        };
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      public CotaDestinos()
      {
        // Both flags are false, so the argument swap makes no difference for CotaDestinos.
        this("CotaDestinos",false,false);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
      }


      public CotaUsuarioList getCotaUsuarioList()
        throws isf.servlets.InvalidRequest
      {
        // The user list is read at +0 and the turno list at +1, matching the array order in the
        // protected constructor.
        return (CotaUsuarioList)(readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0));
      }

      public CotaTurnoList getCotaTurnoList()
        throws isf.servlets.InvalidRequest
      {
        return (CotaTurnoList)(readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0));
      }

      private int nInitialComplexDefinition;

      public static class CotaUsuarioList
        extends isf.servlets.ExchangeStructure
      {
        protected CotaUsuarioList(String strName,
                                  boolean bRepeatable,
                                  boolean bMandatory)
        {
          super(strName,bMandatory,bRepeatable);
          isf.servlets.ExchangeStructure[] complexDefinitions =
          {
            new CotaUsuario(),
          };
          nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public CotaUsuarioList()
        {
          this("CotaUsuarioList",false,false);
          writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }


        public int getCotaUsuarioCount()
          throws isf.servlets.InvalidRequest
        {
          // Callers iterate indices 0 through this count minus one and pass each index to
          // getCotaUsuario.
          return readFinalStructureForRead(nInitialComplexDefinition+0).
                   readInstanceCount();
        }

        public CotaUsuario getCotaUsuario(int nInstance)
          throws isf.servlets.InvalidRequest
        {
          // nInstance is handed straight to readInstance without a range check of its own.
          return (CotaUsuario)(readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nInstance));
        }

        private int nInitialComplexDefinition;

        public static class CotaUsuario
          extends isf.servlets.ExchangeStructure
        {
          protected CotaUsuario(String strName,
                                boolean bRepeatable,
                                boolean bMandatory)
          {
            super(strName,bMandatory,bRepeatable);
            // A single field, so getCodReceptor reads offset +0.
            isf.servlets.ExchangeVariable[] fields =
            {
              new isf.servlets.ExchangeVariable_String("cod_receptor","",true),
            };
            nInitialField = appendFields(fields);
          }

          public CotaUsuario()
          {
            // Because of the argument swap in the protected constructor, this reaches the
            // superclass as mandatory=true, repeatable=true.
            this("CotaUsuario",true,true);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
          }


          public String getCodReceptor()
            throws isf.servlets.InvalidRequest
          {
            return (String)(readFieldValue(fields[nInitialField+0],false));
          }

          private int nInitialField;
        }
      }

      public static class CotaTurnoList
        extends isf.servlets.ExchangeStructure
      {
        protected CotaTurnoList(String strName,
                                boolean bRepeatable,
                                boolean bMandatory)
        {
          super(strName,bMandatory,bRepeatable);
          isf.servlets.ExchangeStructure[] complexDefinitions =
          {
            new CotaTurno(),
          };
          nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public CotaTurnoList()
        {
          this("CotaTurnoList",false,false);
          writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }


        public int getCotaTurnoCount()
          throws isf.servlets.InvalidRequest
        {
          // The count is taken from the same definition index that getCotaTurno reads, so the two
          // stay consistent.
          return readFinalStructureForRead(nInitialComplexDefinition+0).
                   readInstanceCount();
        }

        public CotaTurno getCotaTurno(int nInstance)
          throws isf.servlets.InvalidRequest
        {
          return (CotaTurno)(readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nInstance));
        }

        private int nInitialComplexDefinition;

        public static class CotaTurno
          extends isf.servlets.ExchangeStructure
        {
          protected CotaTurno(String strName,
                              boolean bRepeatable,
                              boolean bMandatory)
          {
            super(strName,bMandatory,bRepeatable);
            // id_rela_config_turnos sits at +0 and ind_resp_turno at +1; both getters unbox Long
            // values.
            isf.servlets.ExchangeVariable[] fields =
            {
              new isf.servlets.ExchangeVariable_Long("id_rela_config_turnos","",true),
              new isf.servlets.ExchangeVariable_Long("ind_resp_turno","",true),
            };
            nInitialField = appendFields(fields);
          }

          public CotaTurno()
          {
            // This reaches the superclass as mandatory=true, repeatable=true, for the same reason
            // as CotaUsuario.
            this("CotaTurno",true,true);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
          }


          public long getIdRelaConfigTurnos()
            throws isf.servlets.InvalidRequest
          {
            return ((Long)(readFieldValue(fields[nInitialField+0],true))).longValue();
          }

          public long getIndRespTurno()
            throws isf.servlets.InvalidRequest
          {
            return ((Long)(readFieldValue(fields[nInitialField+1],true))).longValue();
          }

          private int nInitialField;
        }
      }
    }
  }

  /**
   * Root structure of the request: its only child is the CotaAltaList, and its getter has the same
   * signature as the interface method.
   */
  static class __CenOpeCotaAlta__
    extends isf.servlets.ExchangeStructure
  {
    protected __CenOpeCotaAlta__(String strName,
                                 boolean bRepeatable,
                                 boolean bMandatory)
    {
      super(strName,bMandatory,bRepeatable);
      isf.servlets.ExchangeStructure[] complexDefinitions =
      {
        new CotaAltaList(),
      };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpeCotaAlta__()
    {
      // The structure name is "CenOpeCotaAlta", without the underscores used in the class name.
      this("CenOpeCotaAlta",false,false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }


    public CotaAltaList getCotaAltaList()
      throws isf.servlets.InvalidRequest
    {
      // Only instance 0 of the list is returned, although CotaAltaList itself is built with the
      // arguments (true, false).
      return (CotaAltaList)(readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0));
    }

    private int nInitialComplexDefinition;
  }
}
