/*
 * Reads the request of a send-download-report call. The root holds one nodoDatos node, and
 * NodoDatos carries nine simple fields plus one lista_usuarios child, which holds a repeatable
 * usuario entry with codigo, id_grupo and mail. Every getter finds its definition from a base
 * index stored at construction plus a fixed offset, then casts the value to the Java type matching
 * the declared ExchangeVariable subtype. The root, NodoDatos and ListaUsuarios are read as
 * instance 0, while Usuario entries are walked by count and position. Each exists method turns an
 * InvalidRequest into false.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArranger;
import isf.servlets.StructureArrangerNudeImpl2;

/*
  +-- CenShpSendDownloadReport
    |-- nodoDatos
        |-- lista_usuarios
            |-- usuario, Repeatable
                |-- String codigo
                |-- Boolean id_grupo
                |-- String mail
        |-- String asunto
        |-- String descripcion
        |-- String from
        |-- Long id_descarga
        |-- Int report_type
        |-- String down_load
        |-- Double rate
        |-- String customer
        |-- String id_cliente
*/

public interface ICenShpSendDownloadReportRequest extends Request, IValidable {

  /**
   * Callers that may get a request without nodoDatos can call existsNodoDatos first; it returns
   * false where this method would throw InvalidRequest.
   */
  public NodoDatos getNodoDatos() throws InvalidRequest;

  public boolean existsNodoDatos();

  static class __CenShpSendDownloadReport__ extends ExchangeStructure3 {

    private int nInitialComplexDefinition;

    protected __CenShpSendDownloadReport__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);

      /* complex */
      ExchangeStructure[] complexDefinitions = {
        new NodoDatos()
      };
      // This is the base index of the root's complex block. getNodoDatos adds 0 to it, so
      // NodoDatos must stay first in the array.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenShpSendDownloadReport__() {
      this("CenShpSendDownloadReport", false, false);

      StructureArranger structureArranger = new StructureArrangerNudeImpl2(this);

      writeArranger(structureArranger);
    }

    void writeSession(Session session) {
      SESSION = session;
    }

    Session readSession() {
      return SESSION;
    }

    /**
     * Held per instance, so a writeSession call affects only that instance.
     */
    Session SESSION = new Session() {

      protected Session initialValue() {
        return new Session();
      }
    };

    public NodoDatos getNodoDatos() throws InvalidRequest {
      // Reads instance 0 only, because the no-argument NodoDatos constructor passes false for
      // bRepeatable.
      return (NodoDatos) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
    }

    public boolean existsNodoDatos() {
      try {
        return getNodoDatos() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }
  }

  static class NodoDatos extends ExchangeStructure3 {

    private int nInitialSimpleDefinition;

    private int nInitialComplexDefinition;

    protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);

      /* simple */
      ExchangeVariable[] simpleDefinitions = {
        new ExchangeVariable_String("asunto", ""),
        new ExchangeVariable_String("descripcion", ""),
        new ExchangeVariable_String("from", ""),
        new ExchangeVariable_Long("id_descarga", ""),
        new ExchangeVariable_Int("report_type", ""),
        new ExchangeVariable_String("down_load", ""),
        new ExchangeVariable_Double("rate", ""),
        new ExchangeVariable_String("customer", ""),
        new ExchangeVariable_String("id_cliente", "")
      };
      // Simple and complex definitions keep separate base indices. Field getters add their offset
      // to nInitialSimpleDefinition, and getListaUsuarios uses nInitialComplexDefinition.
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

      /* complex */
      ExchangeStructure[] complexDefinitions = {
        new ListaUsuarios()
      };
      // ListaUsuarios is the only complex child, at offset 0 of this block.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public NodoDatos() {
      this("nodoDatos", false, false);

      StructureArranger structureArranger = new StructureArrangerNudeImpl2(this);

      writeArranger(structureArranger);
    }

    public ListaUsuarios getListaUsuarios() throws InvalidRequest {
      // Returns the first lista_usuarios instance. The individual users are reached through its
      // getUsuarioCount and getUsuario.
      return (ListaUsuarios) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
    }

    public boolean existsListaUsuarios() {
      try {
        return getListaUsuarios() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /* Simple */

    public String getAsunto() throws InvalidRequest {
      // Offsets follow the order of the simpleDefinitions array: asunto 0, descripcion 1, from 2,
      // id_descarga 3, report_type 4, down_load 5, rate 6, customer 7 and id_cliente 8. Reordering
      // that array without updating these offsets makes a getter read another field or fail its
      // cast.
      return (String) readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 0], false);
    }

    /**
     * Every exists method below follows this pattern: false when the value is null or the read
     * throws InvalidRequest, so an absent field and an unreadable one look the same.
     */
    public boolean existsAsunto() {
      try {
        return getAsunto() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public String getDescripcion() throws InvalidRequest {
      return (String) readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 1], false);
    }

    public boolean existsDescripcion() {
      try {
        return getDescripcion() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public String getFrom() throws InvalidRequest {
      return (String) readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 2], false);
    }

    public boolean existsFrom() {
      try {
        return getFrom() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public Long getIdDescarga() throws InvalidRequest {
      // The value is cast to Long to match the ExchangeVariable_Long declared at offset 3. The
      // cast type must follow the variable type declared in the constructor.
      return (Long) readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 3], false);
    }

    public boolean existsIdDescarga() {
      try {
        return getIdDescarga() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public Integer getReportType() throws InvalidRequest {
      // Uses Integer here because report_type is declared with ExchangeVariable_Int.
      return (Integer) readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 4], false);
    }

    public boolean existsReportType() {
      try {
        return getReportType() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public String getDownLoad() throws InvalidRequest {
      // down_load is a String at offset 5, between the Int report_type and the Double rate.
      return (String) readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 5], false);
    }

    public boolean existsDownLoad() {
      try {
        return getDownLoad() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public Double getRate() throws InvalidRequest {
      // Uses Double to match the ExchangeVariable_Double declared for rate.
      return (Double) readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 6], false);
    }

    public boolean existsRate() {
      try {
        return getRate() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public String getCustomer() throws InvalidRequest {
      return (String)
          readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 7], false);
    }

    public boolean existsCustomer() {
      try {
        return getCustomer() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public String getIdCliente() throws InvalidRequest {
      // Offset 8 is the last simple definition, so a field appended after id_cliente would take
      // offset 9.
      return (String) readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 8], false);
    }

    public boolean existsIdCliente() {
      try {
        return getIdCliente() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public static class ListaUsuarios extends ExchangeStructure3 {

      private int nInitialComplexDefinition;

      protected ListaUsuarios(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        /* complex */
        ExchangeStructure[] complexDefinitions = {
          new Usuario()
        };
        // Usuario is the only complex child of lista_usuarios, at offset 0 of this block.
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      public ListaUsuarios() {
        this("lista_usuarios", false, false);

        StructureArranger structureArranger = new StructureArrangerNudeImpl2(this);

        writeArranger(structureArranger);
      }

      public int getUsuarioCount() throws InvalidRequest {
        // Returns the number of usuario instances. getUsuario(n) then reads one of them by
        // position.
        return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
      }

      public Usuario getUsuario(int n) throws InvalidRequest {
        return (Usuario) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
      }

      public boolean existsUsuario() {
        try {
          // This tests the count rather than a null instance, because usuario is repeatable. An
          // empty list gives false, the same as an InvalidRequest.
          return getUsuarioCount() > 0;
        } catch (InvalidRequest e) {
          return false;
        }
      }

      public static class Usuario extends ExchangeStructure3 {

        private int nInitialField;

        protected Usuario(String strName, boolean bRepeatable, boolean bMandatory) {
          super(strName, bRepeatable, bMandatory);

          /* simple */
          ExchangeVariable[] fields = {
            new ExchangeVariable_String("codigo", "", true),
            new ExchangeVariable_Boolean("id_grupo", "", true),
            new ExchangeVariable_String("mail", "", true)
          };
          // Usuario uses appendFields instead of appendSimpleDefinitions, so the getters below
          // index the inherited fields array rather than simpleDefinitions.
          nInitialField = appendFields(fields);
        }

        public Usuario() {
          // Passed as repeatable and mandatory, which is why ListaUsuarios exposes Usuario through
          // a count and an index.
          this("usuario", true, true);

          StructureArranger structureArranger = new StructureArrangerNudeImpl2(this);

          writeArranger(structureArranger);
        }

        public String getCodigo() throws InvalidRequest {
          // Offsets follow the fields array: codigo 0, id_grupo 1, mail 2.
          return (String) readFieldValue(fields[nInitialField + 0], false);
        }

        public boolean existsCodigo() {
          try {
            return getCodigo() != null;
          } catch (InvalidRequest e) {
            return false;
          }
        }

        public boolean getIdGrupo() throws InvalidRequest {
          // This is the only read in this file that passes true as the second argument to
          // readFieldValue. Because the Boolean is unboxed to a primitive, this getter can't
          // return null.
          return (Boolean) readFieldValue(fields[nInitialField + 1], true);
        }

        public boolean existsIdGrupo() {
          try {
            // The getter is called only to see whether it throws. Its boolean result can't be
            // null, so existence depends only on whether InvalidRequest is thrown.
            getIdGrupo();
            return true;
          } catch (InvalidRequest e) {
            return false;
          }
        }

        public String getMail() throws InvalidRequest {
          return (String) readFieldValue(fields[nInitialField + 2], false);
        }

        public boolean existsMail() {
          try {
            return getMail() != null;
          } catch (InvalidRequest e) {
            return false;
          }
        }
      }
    }
  }
}
