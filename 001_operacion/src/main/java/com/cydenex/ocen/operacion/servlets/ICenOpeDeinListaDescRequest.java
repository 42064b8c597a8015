package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeDeinListaDescRequest extends Request, IValidable {

public FiltroDescargos getFiltroDescargos() throws InvalidRequest;

public boolean existsFiltroDescargos();

public static class __CenOpeDeinListaDesc__ extends ExchangeStructure3 {

  /**
   * Composicion
   */
  private int nInitialComplexDefinition;

  /**
   * Sesion del hilo actual; se usa para obtener el usuario al convertir fechas.
   */
  private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>() {
    protected Session initialValue()
    {
      return new Session();
    }
  };

  /**
   * Define las estructuras hijas.
   *
   * strName nombre del contenedor
   * bRepeatable la estructura puede repetirse
   * bMandatory la estructura es obligatoria
   */
  protected __CenOpeDeinListaDesc__(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName, bRepeatable, bMandatory);

    // Hijos estructurados
    ExchangeStructure[] otherExchangeStructures = {new FiltroDescargos()};
    // FiltroDescargos is the only complex child, so getFiltroDescargos reads it at offset +0.
    nInitialComplexDefinition = appendComplexDefinitions(otherExchangeStructures);
  }

  /**
   * Crea la estructura con su nombre y su ordenador.
   */
  public __CenOpeDeinListaDesc__() {
    this("CenOpeDeinListaDesc", false, false);
    // This runs after the delegated constructor has appended all child definitions, so the
    // arranger is built on the complete structure.
    writeArranger(new StructureArrangerNudeImpl2(this));
  }

  /**
   * Asigna la sesion de presentacion.
   */
  void writeSession(Session session) {
    // The FechasSolicitud date getters read the user id from the session stored for the current
    // thread.
    __CenOpeDeinListaDesc__.THREAD_SESSION.set(session);
  }

  /**
   * Retorna el session de presentacion.
   */
  Session readSession() {
    return __CenOpeDeinListaDesc__.THREAD_SESSION.get();
  }

  /**
   * Lee el valor de presentacion.
   */
  public FiltroDescargos getFiltroDescargos() throws InvalidRequest {
    // The child is not repeatable, so only instance 0 is read.
    return (FiltroDescargos) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
  }

  public boolean existsFiltroDescargos() {
    // Reports false both when the read returns null and when it throws InvalidRequest.
    try {return getFiltroDescargos()!=null;} catch (InvalidRequest e) {return false;}
  }
}

// IMPLEMENTACION DE ESTRUCTURAS HIJAS =========================================================

// Estructura: FiltroDescargos

public static class FiltroDescargos extends ExchangeStructure3 {

  /**
   * Tipos simples
   */
  private int nInitialSimpleDefinition;

  /**
   * Composicion
   */
  private int nInitialComplexDefinition;

  /**
   * Define los campos simples y las estructuras hijas.
   *
   * strName nombre del contenedor
   * bRepeatable la estructura puede repetirse
   * bMandatory la estructura es obligatoria
   */
  protected FiltroDescargos(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName, bRepeatable, bMandatory);

    // Hijos Simples
    ExchangeVariable[] FieldExchangeVariables = {
        new ExchangeVariable_String("serv_solicitante", "Servicio solicitante"),
        new ExchangeVariable_String("autorizante", ""),
        new ExchangeVariable_Long("ind_sin_equipos", "", true),
        new ExchangeVariable_Long("ind_con_equipos", "", true),
        new ExchangeVariable_Long("ind_todos", "", true)
    };
    // The getters find each field by its position in this array: serv_solicitante +0, autorizante
    // +1, ind_sin_equipos +2, ind_con_equipos +3, ind_todos +4. Inserting or reordering entries
    // shifts every getter's index.
    nInitialSimpleDefinition = appendSimpleDefinitions(FieldExchangeVariables);

    // Hijos estructurados
    ExchangeStructure[] otherExchangeStructures = {new ListaEstados(),new NumDescargo(),new Ot(),new FechasSolicitud(),new ListaEquipos(),new ListaNodos()};
    // Complex children are also found by position: lista_estados +0, num_descargo +1, ot +2,
    // fechas_solicitud +3, lista_equipos +4, lista_nodos +5. Reordering the array without updating
    // the getters makes each getter cast a different structure.
    nInitialComplexDefinition = appendComplexDefinitions(otherExchangeStructures);
  }

  /**
   * Crea la estructura con su nombre y su ordenador.
   */
  public FiltroDescargos() {
    this("FiltroDescargos", false, false);
    writeArranger(new StructureArrangerNudeImpl2(this));
  }

  /**
   * Lee el valor de presentacion.
   */
  public ListaEstados getListaEstados() throws InvalidRequest {
    // lista_estados sits at offset +0 among the complex children, and only its instance 0 is read
    // because it is not repeatable.
    return (ListaEstados) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
  }

  public boolean existsListaEstados() {
    try {return getListaEstados()!=null;} catch (InvalidRequest e) {return false;}
  }

  /**
   * Lee el valor de presentacion.
   */
  public NumDescargo getNumDescargo() throws InvalidRequest {
    return (NumDescargo) readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
  }

  public boolean existsNumDescargo() {
    try {return getNumDescargo()!=null;} catch (InvalidRequest e) {return false;}
  }

  /**
   * Lee el valor de presentacion.
   */
  public Ot getOt() throws InvalidRequest {
    return (Ot) readFinalStructureForRead(nInitialComplexDefinition+2).readInstance(0);
  }

  public boolean existsOt() {
    try {return getOt()!=null;} catch (InvalidRequest e) {return false;}
  }

  /**
   * Lee el valor de presentacion.
   */
  public FechasSolicitud getFechasSolicitud() throws InvalidRequest {
    return (FechasSolicitud) readFinalStructureForRead(nInitialComplexDefinition+3).readInstance(0);
  }

  public boolean existsFechasSolicitud() {
    try {return getFechasSolicitud()!=null;} catch (InvalidRequest e) {return false;}
  }

  /**
   * Lee el valor de presentacion.
   */
  public ListaEquipos getListaEquipos() throws InvalidRequest {
    return (ListaEquipos) readFinalStructureForRead(nInitialComplexDefinition+4).readInstance(0);
  }

  public boolean existsListaEquipos() {
    try {return getListaEquipos()!=null;} catch (InvalidRequest e) {return false;}
  }

  /**
   * Lee el valor de presentacion.
   */
  public ListaNodos getListaNodos() throws InvalidRequest {
    // lista_nodos sits at offset +5, the last of the complex children.
    return (ListaNodos) readFinalStructureForRead(nInitialComplexDefinition+5).readInstance(0);
  }

  public boolean existsListaNodos() {
    try {return getListaNodos()!=null;} catch (InvalidRequest e) {return false;}
  }

  /**
   * Lee el valor de presentacion.
   */
  public String getServSolicitante() throws InvalidRequest {
    // String fields are read with false as the second argument, while the Long indicators below
    // use true.
    return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
  }

  public boolean existsServSolicitante() {
    try {return getServSolicitante()!=null;} catch (InvalidRequest e) {return false;}
  }

  /**
   * Lee el valor de presentacion.
   */
  public String getAutorizante() throws InvalidRequest {
    return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
  }

  public boolean existsAutorizante() {
    try {return getAutorizante()!=null;} catch (InvalidRequest e) {return false;}
  }

  /**
   * Lee el valor de presentacion.
   */
  public long getIndSinEquipos() throws InvalidRequest {
    // The Long value is unboxed to a primitive long, so this getter never returns null. The
    // matching exists method therefore only reports whether the read threw InvalidRequest.
    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], true);
  }

  /**
   * Returns true as soon as the read completes, whatever the value. A 0 still counts as present.
   */
  public boolean existsIndSinEquipos() {
    try {getIndSinEquipos();return true;} catch (InvalidRequest e) {return false;}
  }

  /**
   * Lee el valor de presentacion.
   */
  public long getIndConEquipos() throws InvalidRequest {
    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], true);
  }

  public boolean existsIndConEquipos() {
    try {getIndConEquipos();return true;} catch (InvalidRequest e) {return false;}
  }

  /**
   * Lee el valor de presentacion.
   */
  public long getIndTodos() throws InvalidRequest {
    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], true);
  }

  public boolean existsIndTodos() {
    try {getIndTodos();return true;} catch (InvalidRequest e) {return false;}
  }

  // IMPLEMENTACION DE ESTRUCTURAS HIJAS =========================================================

  // Estructura: lista_estados

  public static class ListaEstados extends ExchangeStructure3 {

    /**
     * Composicion
     */
    private int nInitialComplexDefinition;

    /**
     * Define las estructuras hijas.
     *
     * strName nombre del contenedor
     * bRepeatable la estructura puede repetirse
     * bMandatory la estructura es obligatoria
     */
    protected ListaEstados(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);

      // Hijos estructurados
      ExchangeStructure[] otherExchangeStructures = {new Estado()};
      nInitialComplexDefinition = appendComplexDefinitions(otherExchangeStructures);
    }

    /**
     * Crea la estructura con su nombre y su ordenador.
     */
    public ListaEstados() {
      // lista_estados is declared mandatory (third argument true), as is lista_nodos. The other
      // children of FiltroDescargos are optional.
      this("lista_estados", false, true);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Retorna el numero de valores de presentacion.
     */
    public int getEstadoCount() throws InvalidRequest {
      // The count bounds getEstado: valid indexes run from 0 to count - 1. With three estados, n
      // goes 0, 1, 2.
      return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
    }

    /**
     * Lee el valor de presentacion.
     */
    public Estado getEstado(int n) throws InvalidRequest {
      return (Estado) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
    }

    /**
     * An empty list reports false, the same as a read that throws InvalidRequest.
     */
    public boolean existsEstado() {
      try {return getEstadoCount()>0;} catch (InvalidRequest e) {return false;}
    }

    // IMPLEMENTACION DE ESTRUCTURAS HIJAS =========================================================

    // Estructura: estado

    public static class Estado extends ExchangeStructure3 {

      /**
       * Campos
       */
      private int nInitialField;

      /**
       * Define los campos.
       *
       * strName nombre del contenedor
       * bRepeatable la estructura puede repetirse
       * bMandatory la estructura es obligatoria
       */
      protected Estado(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        // Hijos Simples
        ExchangeVariable[] FieldExchangeVariables = {
            new ExchangeVariable_Long("cod_estado", "", true)
        };
        // Estado registers its value with appendFields rather than appendSimpleDefinitions, so its
        // getter must index fields[], not simpleDefinitions[].
        nInitialField = appendFields(FieldExchangeVariables);
      }

      /**
       * Crea la estructura con su nombre y su ordenador.
       */
      public Estado() {
        // Repeatable: each cod_estado arrives as one Estado instance inside lista_estados.
        this("estado", true, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Lee el valor de presentacion.
       */
      public long getCodEstado() throws InvalidRequest {
        // Unboxed to long, so existsCodEstado can only tell whether the read threw.
        return (Long) readFieldValue(fields[nInitialField+0], true);
      }

      public boolean existsCodEstado() {
        try {getCodEstado();return true;} catch (InvalidRequest e) {return false;}
      }
    }
  }

  // Estructura: num_descargo

  public static class NumDescargo extends ExchangeStructure3 {

    /**
     * Tipos simples
     */
    private int nInitialSimpleDefinition;

    /**
     * Define los campos simples.
     *
     * strName nombre del contenedor
     * bRepeatable la estructura puede repetirse
     * bMandatory la estructura es obligatoria
     */
    protected NumDescargo(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);

      // Hijos Simples
      ExchangeVariable[] FieldExchangeVariables = {
          new ExchangeVariable_Long("indicador", "", true),
          new ExchangeVariable_Long("desde_desc", ""),
          new ExchangeVariable_Long("hasta_desc", "")
      };
      // Offsets used by the getters: indicador +0, desde_desc +1, hasta_desc +2.
      nInitialSimpleDefinition = appendSimpleDefinitions(FieldExchangeVariables);
    }

    /**
     * Crea la estructura con su nombre y su ordenador.
     */
    public NumDescargo() {
      this("num_descargo", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Lee el valor de presentacion.
     */
    public long getIndicador() throws InvalidRequest {
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true);
    }

    /**
     * Only a thrown InvalidRequest makes this false. The long value itself is not tested.
     */
    public boolean existsIndicador() {
      try {getIndicador();return true;} catch (InvalidRequest e) {return false;}
    }

    /**
     * Lee el valor de presentacion.
     */
    public long getDesdeDesc() throws InvalidRequest {
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true);
    }

    public boolean existsDesdeDesc() {
      try {getDesdeDesc();return true;} catch (InvalidRequest e) {return false;}
    }

    /**
     * Lee el valor de presentacion.
     */
    public long getHastaDesc() throws InvalidRequest {
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], true);
    }

    public boolean existsHastaDesc() {
      try {getHastaDesc();return true;} catch (InvalidRequest e) {return false;}
    }
  }

  // Estructura: ot

  public static class Ot extends ExchangeStructure3 {

    /**
     * Tipos simples
     */
    private int nInitialSimpleDefinition;

    /**
     * Define los campos simples.
     *
     * strName nombre del contenedor
     * bRepeatable la estructura puede repetirse
     * bMandatory la estructura es obligatoria
     */
    protected Ot(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);

      // Hijos Simples
      ExchangeVariable[] FieldExchangeVariables = {
          new ExchangeVariable_Long("con_ot", "", true),
          new ExchangeVariable_Long("sin_ot", "", true)
      };
      // Offsets used by the getters: con_ot +0, sin_ot +1.
      nInitialSimpleDefinition = appendSimpleDefinitions(FieldExchangeVariables);
    }

    /**
     * Crea la estructura con su nombre y su ordenador.
     */
    public Ot() {
      this("ot", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Lee el valor de presentacion.
     */
    public long getConOt() throws InvalidRequest {
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true);
    }

    public boolean existsConOt() {
      try {getConOt();return true;} catch (InvalidRequest e) {return false;}
    }

    /**
     * Lee el valor de presentacion.
     */
    public long getSinOt() throws InvalidRequest {
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true);
    }

    public boolean existsSinOt() {
      try {getSinOt();return true;} catch (InvalidRequest e) {return false;}
    }
  }

  // Estructura: fechas_solicitud

  public static class FechasSolicitud extends ExchangeStructure3 {

    /**
     * Tipos simples
     */
    private int nInitialSimpleDefinition;

    /**
     * Define los campos simples.
     *
     * strName nombre del contenedor
     * bRepeatable la estructura puede repetirse
     * bMandatory la estructura es obligatoria
     */
    protected FechasSolicitud(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);

      // Hijos Simples
      ExchangeVariable[] FieldExchangeVariables = {
          new ExchangeVariable_Long("indicador", "", true),
          new ExchangeVariable_DateTime("f_inicio", ""),
          new ExchangeVariable_DateTime("f_fin", "")
      };
      // Offsets used by the getters: indicador +0, f_inicio +1, f_fin +2. The two dates are read
      // with false as the second argument, unlike the Long indicador.
      nInitialSimpleDefinition = appendSimpleDefinitions(FieldExchangeVariables);
    }

    /**
     * Crea la estructura con su nombre y su ordenador.
     */
    public FechasSolicitud() {
      this("fechas_solicitud", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Lee el valor de presentacion.
     */
    public long getIndicador() throws InvalidRequest {
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true);
    }

    /**
     * Only a thrown InvalidRequest makes this false. The long value itself is not tested.
     */
    public boolean existsIndicador() {
      try {getIndicador();return true;} catch (InvalidRequest e) {return false;}
    }

    /**
     * Lee el valor de presentacion.
     */
    public java.util.Date getFInicio() throws InvalidRequest {
      // Lee la fecha de presentacion
      java.util.Date fechaPresentacion = (java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);

      // Convierte la fecha a la del servidor segun el usuario de la sesion.
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
          fechaPresentacion, __CenOpeDeinListaDesc__.THREAD_SESSION.get().getUser().getId());    }

    /**
     * getFInicio converts the stored date with the user id of the current thread's session, so a
     * session with a user must be in place before this call. A null result counts as absent here, just
     * like an InvalidRequest.
     */
    public boolean existsFInicio() {
      try {return getFInicio()!=null;} catch (InvalidRequest e) {return false;}
    }

    /**
     * Lee el valor de presentacion.
     */
    public java.util.Date getFFin() throws InvalidRequest {
      // Lee la fecha de presentacion
      java.util.Date fechaPresentacion = (java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);

      // Convierte la fecha a la del servidor segun el usuario de la sesion.
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
          fechaPresentacion, __CenOpeDeinListaDesc__.THREAD_SESSION.get().getUser().getId());    }

    /**
     * Same rule as existsFInicio: getFFin depends on the thread's session having a user, and a null date
     * reports false.
     */
    public boolean existsFFin() {
      try {return getFFin()!=null;} catch (InvalidRequest e) {return false;}
    }
  }

  // Estructura: lista_equipos

  public static class ListaEquipos extends ExchangeStructure3 {

    /**
     * Composicion
     */
    private int nInitialComplexDefinition;

    /**
     * Define las estructuras hijas.
     *
     * strName nombre del contenedor
     * bRepeatable la estructura puede repetirse
     * bMandatory la estructura es obligatoria
     */
    protected ListaEquipos(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);

      // Hijos estructurados
      ExchangeStructure[] otherExchangeStructures = {new Equipo()};
      nInitialComplexDefinition = appendComplexDefinitions(otherExchangeStructures);
    }

    /**
     * Crea la estructura con su nombre y su ordenador.
     */
    public ListaEquipos() {
      // lista_equipos is optional, unlike lista_nodos.
      this("lista_equipos", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Retorna el numero de valores de presentacion.
     */
    public int getEquipoCount() throws InvalidRequest {
      // The count bounds getEquipo: valid indexes run from 0 to count - 1.
      return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
    }

    /**
     * Lee el valor de presentacion.
     */
    public Equipo getEquipo(int n) throws InvalidRequest {
      return (Equipo) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
    }

    /**
     * An empty list reports false.
     */
    public boolean existsEquipo() {
      try {return getEquipoCount()>0;} catch (InvalidRequest e) {return false;}
    }

    // IMPLEMENTACION DE ESTRUCTURAS HIJAS =========================================================

    // Estructura: equipo

    public static class Equipo extends ExchangeStructure3 {

      /**
       * Campos
       */
      private int nInitialField;

      /**
       * Define los campos.
       *
       * strName nombre del contenedor
       * bRepeatable la estructura puede repetirse
       * bMandatory la estructura es obligatoria
       */
      protected Equipo(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        // Hijos Simples
        ExchangeVariable[] FieldExchangeVariables = {
            new ExchangeVariable_String("cod_equipo_afectado", "", true)
        };
        // Equipo also uses appendFields, so its getter indexes fields[] at offset +0.
        nInitialField = appendFields(FieldExchangeVariables);
      }

      /**
       * Crea la estructura con su nombre y su ordenador.
       */
      public Equipo() {
        // Repeatable: each cod_equipo_afectado arrives as its own Equipo instance.
        this("equipo", true, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Lee el valor de presentacion.
       */
      public String getCodEquipoAfectado() throws InvalidRequest {
        return (String) readFieldValue(fields[nInitialField+0], false);
      }

      /**
       * A null code counts as absent.
       */
      public boolean existsCodEquipoAfectado() {
        try {return getCodEquipoAfectado()!=null;} catch (InvalidRequest e) {return false;}
      }
    }
  }

  // Estructura: lista_nodos

  public static class ListaNodos extends ExchangeStructure3 {

    /**
     * Composicion
     */
    private int nInitialComplexDefinition;

    /**
     * Define las estructuras hijas.
     *
     * strName nombre del contenedor
     * bRepeatable la estructura puede repetirse
     * bMandatory la estructura es obligatoria
     */
    protected ListaNodos(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);

      // Hijos estructurados
      ExchangeStructure[] otherExchangeStructures = {new Nodo()};
      nInitialComplexDefinition = appendComplexDefinitions(otherExchangeStructures);
    }

    /**
     * Crea la estructura con su nombre y su ordenador.
     */
    public ListaNodos() {
      // lista_nodos is declared mandatory, unlike lista_equipos.
      this("lista_nodos", false, true);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Retorna el numero de valores de presentacion.
     */
    public int getNodoCount() throws InvalidRequest {
      // The count bounds getNodo: valid indexes run from 0 to count - 1.
      return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
    }

    /**
     * Lee el valor de presentacion.
     */
    public Nodo getNodo(int n) throws InvalidRequest {
      return (Nodo) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
    }

    /**
     * An empty list reports false.
     */
    public boolean existsNodo() {
      try {return getNodoCount()>0;} catch (InvalidRequest e) {return false;}
    }

    // IMPLEMENTACION DE ESTRUCTURAS HIJAS =========================================================

    // Estructura: nodo

    public static class Nodo extends ExchangeStructure3 {

      /**
       * Campos
       */
      private int nInitialField;

      /**
       * Define los campos.
       *
       * strName nombre del contenedor
       * bRepeatable la estructura puede repetirse
       * bMandatory la estructura es obligatoria
       */
      protected Nodo(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        // Hijos Simples
        ExchangeVariable[] FieldExchangeVariables = {
            new ExchangeVariable_String("id_nodo", "", true)
        };
        // Nodo also uses appendFields, so its getter indexes fields[] at offset +0.
        nInitialField = appendFields(FieldExchangeVariables);
      }

      /**
       * Crea la estructura con su nombre y su ordenador.
       */
      public Nodo() {
        // Repeatable: each id_nodo arrives as its own Nodo instance.
        this("nodo", true, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Lee el valor de presentacion.
       */
      public String getIdNodo() throws InvalidRequest {
        return (String) readFieldValue(fields[nInitialField+0], false);
      }

      /**
       * A null id counts as absent.
       */
      public boolean existsIdNodo() {
        try {return getIdNodo()!=null;} catch (InvalidRequest e) {return false;}
      }
    }
  }
}
}
