/*
 * Describes the layout of a request: a root structure holds one nodoDatos node, which carries nine
 * string values, a list of informe entries and a list of usuario entries. Each class registers its
 * value or child definitions in its protected constructor and keeps the start index that the
 * append call returns. Every getter reads at that start plus a fixed offset, so the offsets must
 * follow the order of the definition arrays. The public no-arg constructors name each node and
 * attach a StructureArrangerNudeImpl. Entries in the two lists are read by index, while single
 * nodes are read as instance 0.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePaFuEnvioInfVigenteRequest extends Request, IValidable {
  public NodoDatos getNodoDatos() throws InvalidRequest;
  /**
   * Root structure named CenOpePaFuEnvioInfVigente whose only child definition is a NodoDatos; it
   * has a getter with the same signature as the interface's.
   */
  static class __CenOpePaFuEnvioInfVigente__ extends ExchangeStructure {
    protected __CenOpePaFuEnvioInfVigente__(String strName, boolean bRepeatable, boolean bMandatory) {
      // The superclass receives bMandatory before bRepeatable, the reverse of this constructor's
      // own parameter order; every ExchangeStructure constructor in this file passes them that
      // way.
      super(strName, bMandatory, bRepeatable);
      ExchangeStructure[] complexDefinitions =
          new ExchangeStructure[] { new NodoDatos() };
      // The returned index is where these children begin among the structure's complex
      // definitions; getters add a fixed offset to it, here 0 for nodoDatos.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpePaFuEnvioInfVigente__() {
      this("CenOpePaFuEnvioInfVigente", false, false);
      // The arranger is attached only after this(...) has registered all definitions; building
      // through the protected constructor attaches none.
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    private int nInitialComplexDefinition;
    public NodoDatos getNodoDatos() throws InvalidRequest {
      // The child is built with both flags false, and its one occurrence is read as instance 0.
      return (NodoDatos)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    }
  }

  static class NodoDatos extends ExchangeStructure {
    protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      // Array order fixes each getter's offset: tecnologia is +0, tipo_informe +2 and from +8, so
      // inserting a value mid-array shifts every later getter. tecnologia and tipo_informe are the
      // only ones here given the extra true argument.
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
        new ExchangeVariable_String("tecnologia", "", true),
        new ExchangeVariable_String("informe", ""),
        new ExchangeVariable_String("tipo_informe", "", true),
        new ExchangeVariable_String("url_logo", ""),
        new ExchangeVariable_String("url_grafico", ""),
        new ExchangeVariable_String("tipo_arranque", ""),
        new ExchangeVariable_String("asunto", ""),
        new ExchangeVariable_String("descripcion", ""),
        new ExchangeVariable_String("from", "")
      };
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      ExchangeStructure[] complexDefinitions =
          new ExchangeStructure[] { new ListaInformes(), new ListaUsuarios() };
      // ListaInformes lands at offset +0 and ListaUsuarios at +1 from the index kept here.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public NodoDatos() {
      this("nodoDatos", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    private int nInitialSimpleDefinition;

    private int nInitialComplexDefinition;
    public ListaInformes getListaInformes() throws InvalidRequest {
      return (ListaInformes)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    }

    public ListaUsuarios getListaUsuarios() throws InvalidRequest {
      return (ListaUsuarios)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
    }

    public String getTecnologia() throws InvalidRequest {
      // The second argument is false in every getter that returns an object; only getters that
      // unbox to a primitive pass true.
      return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
    }

    public String getInforme() throws InvalidRequest {
      return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
    }

    public String getTipoInforme() throws InvalidRequest {
      return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
    }

    public String getUrlLogo() throws InvalidRequest {
      return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
    }

    public String getUrlGrafico() throws InvalidRequest {
      return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false);
    }

    public String getTipoArranque() throws InvalidRequest {
      return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false);
    }

    public String getAsunto() throws InvalidRequest {
      return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], false);
    }

    public String getDescripcion() throws InvalidRequest {
      return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7], false);
    }

    public String getFrom() throws InvalidRequest {
      return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+8], false);
    }

    /**
     * Wrapper built with both flags false whose single child definition is the informe entry;
     * callers pair getInformeCount with getInforme(n).
     */
    public static class ListaInformes extends ExchangeStructure {
      protected ListaInformes(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
        ExchangeStructure[] complexDefinitions =
            new ExchangeStructure[] { new Informe() };
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      public ListaInformes() {
        this("lista_informes", false, false);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      private int nInitialComplexDefinition;
      /**
       * Number of informe instances read; use it to bound the zero-based n passed to getInforme.
       */
      public int getInformeCount() throws InvalidRequest {
        return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
      }

      public Informe getInforme(int n) throws InvalidRequest {
        return (Informe)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
      }

      /**
       * List entry built with both flags true; its single string id_pafu_termica sits at offset 0.
       */
      public static class Informe extends ExchangeStructure {
        protected Informe(String strName, boolean bRepeatable, boolean bMandatory) {
          super(strName, bMandatory, bRepeatable);
          ExchangeVariable[] fields = new ExchangeVariable[] {
            new ExchangeVariable_String("id_pafu_termica", "")
          };
          // Leaf entries register plain fields with appendFields and read them from fields, while
          // the node classes use appendSimpleDefinitions and simpleDefinitions.
          nInitialField = appendFields(fields);
        }

        public Informe() {
          this("informe", true, true);
          writeArranger(new StructureArrangerNudeImpl(this));
        }

        private int nInitialField;
        public String getIdPafuTermica() throws InvalidRequest {
          return(String)readFieldValue(fields[nInitialField+0], false);
        }
      }
    }

    /**
     * Same shape as ListaInformes, wrapping the usuario entry that is read through getUsuarioCount
     * and getUsuario(n).
     */
    public static class ListaUsuarios extends ExchangeStructure {
      protected ListaUsuarios(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
        ExchangeStructure[] complexDefinitions =
            new ExchangeStructure[] { new Usuario() };
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      public ListaUsuarios() {
        this("lista_usuarios", false, false);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      private int nInitialComplexDefinition;
      public int getUsuarioCount() throws InvalidRequest {
        return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
      }

      public Usuario getUsuario(int n) throws InvalidRequest {
        return (Usuario)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
      }

      public static class Usuario extends ExchangeStructure {
        protected Usuario(String strName, boolean bRepeatable, boolean bMandatory) {
          super(strName, bMandatory, bRepeatable);
          // Offsets: codigo +0, id_grupo +1 (a Boolean definition), mail +2; all three carry the
          // extra true argument.
          ExchangeVariable[] fields = new ExchangeVariable[] {
            new ExchangeVariable_String("codigo", "", true),
            new ExchangeVariable_Boolean("id_grupo", "", true),
            new ExchangeVariable_String("mail", "", true)
          };
          nInitialField = appendFields(fields);
        }

        public Usuario() {
          // Both flags are true here, as Informe also passes true, true.
          this("usuario", true, true);
          writeArranger(new StructureArrangerNudeImpl(this));
        }

        private int nInitialField;
        public String getCodigo() throws InvalidRequest {
          return(String)readFieldValue(fields[nInitialField+0], false);
        }

        public boolean getIdGrupo() throws InvalidRequest {
          // The Boolean is unboxed, so a null returned by readFieldValue throws
          // NullPointerException here rather than InvalidRequest.
          return((Boolean)readFieldValue(fields[nInitialField+1], true)).booleanValue();
        }

        public String getMail() throws InvalidRequest {
          return(String)readFieldValue(fields[nInitialField+2], false);
        }
      }
    }
  }
}
