/*
 * Defines the nested data tree of a servlet result and the setters that fill it. The root holds a
 * list_configuraciones branch and a hco_det_modif branch. The first branch nests configurations,
 * report types, sections, firma entries and their automatic state changes, plus a user list. The
 * second holds two lists of version entries, the second with firma entries per version. Each
 * structure's protected constructor appends its simple variables and child structures to inherited
 * definition lists, keeping the returned start offset; each setter writes at offset plus a fixed
 * position, then calls the matching update method. Both date setters convert through
 * CenBdiTimeZoneHelper with the user of the per-thread SESSION.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

/**
 * Besides its two setters the interface is the namespace for every structure below; the nested
 * root class has public setters with these same signatures but names only ExchangeStructure3 as
 * its supertype.
 */
public interface ICenOpePtccFirmasLoadCyMResult extends isf.servlets.Result, isf.servlets.IValidable {
  public void setListConfiguraciones(ListConfiguraciones myListConfiguraciones) throws isf.servlets.InvalidResult;
  public void setHcoDetModif(HcoDetModif myHcoDetModif) throws isf.servlets.InvalidResult;
  /**
   * Root structure, named CenOpePtccFirmasLoadCyM and built neither repeatable nor mandatory by
   * the public constructor; ListConfiguraciones sits at complex position 0 and HcoDetModif at
   * position 1 past nInitialComplexDefinition.
   */
  public static class __CenOpePtccFirmasLoadCyM__ extends isf.servlets.ExchangeStructure3 {
    /**
     * Base offset returned by appendComplexDefinitions; the setters add 0 or 1 to it, so it must
     * keep matching the order of the array built in the constructor.
     */
    private int nInitialComplexDefinition;
    /**
     * SESSION is static but held per thread, so one Session per thread serves every instance of
     * this class. It also serves both setFecha methods in the nested Version and Firma types,
     * which read it through the class name.
     */
    static ThreadLocal<isf.servlets.Session> SESSION = new InheritableThreadLocal<isf.servlets.Session> () {
      // Runs on the first get in a thread that has neither set nor inherited a value; since this
      // is an InheritableThreadLocal, a thread started from one already holding a session begins
      // with the parent's session instead.
      protected isf.servlets.Session initialValue() {
        return new isf.servlets.Session();
      }
    };
    /**
     * Lets the name and flags differ from the public defaults, but installs no arranger. Because
     * each child definition is built with its public constructor, which builds its own children,
     * constructing the root builds the whole definition tree down to CambioEstadoAuto and the
     * history Firma.
     */
    protected __CenOpePtccFirmasLoadCyM__ (String strName,boolean bRepeatable,boolean bMandatory) {
      super(strName,bRepeatable,bMandatory);
      // This local array shares its name with the class-level complexDefinitions that the setters
      // read; its order fixes position 0 for setListConfiguraciones and position 1 for
      // setHcoDetModif.
      isf.servlets.ExchangeStructure complexDefinitions[] = {new ListConfiguraciones(), new HcoDetModif()};
      // The returned value is the base every setter adds its fixed position to; for example, if it
      // came back as 2, setHcoDetModif would read position 3.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    /**
     * Every public constructor in this file passes its fixed tag name and flags to the protected
     * one, then installs a StructureArrangerNudeImpl2 for the new object.
     */
    public __CenOpePtccFirmasLoadCyM__ () {
      this("CenOpePtccFirmasLoadCyM",false,false);
      // Runs after this(...) returns, so the arranger is given an object whose definitions are
      // already appended.
      writeArranger( new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    /**
     * This replaces the static SESSION for the calling thread only. The date setters on this
     * thread use the session written here.
     */
    void writeSession (isf.servlets.Session session) {
      // Only the calling thread's value changes; threads already running keep theirs, and only
      // threads started afterwards inherit this session.
      SESSION.set(session);
    }
    /**
     * This returns the calling thread's value of the static SESSION, not a per-instance value.
     */
    isf.servlets.Session readSession () {
      // With no earlier writeSession and no inherited value, get runs initialValue and so hands
      // back a new Session rather than null.
      return SESSION.get();
    }
    /**
     * Replaces the single child at position 0 through writeOnlyInstance, then passes that same
     * definition to updateComplexStructure; every setter in this file repeats this
     * write-then-update pair on one index, and the two indexes must stay equal.
     */
    public void setListConfiguraciones (ListConfiguraciones myListConfiguraciones) throws isf.servlets.InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListConfiguraciones);
      updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
    }
    /**
     * Same pattern as setListConfiguraciones, but at position 1, the HcoDetModif definition.
     */
    public void setHcoDetModif (HcoDetModif myHcoDetModif) throws isf.servlets.InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myHcoDetModif);
      updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 1]);
    }
  }
  /**
   * Non-repeatable wrapper named list_configuraciones: position 0 takes repeatable Configuracion
   * entries added one by one, position 1 a single ListUsuarios.
   */
  public static class ListConfiguraciones extends isf.servlets.ExchangeStructure3 {
    private int nInitialComplexDefinition;
    protected ListConfiguraciones(String strName,boolean bRepeatable,boolean bMandatory) {
      super(strName,bRepeatable,bMandatory);
      isf.servlets.ExchangeStructure complexDefinitions[] = {new Configuracion(), new ListUsuarios()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public ListConfiguraciones() {
      this("list_configuraciones",false,false);
      writeArranger( new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    /**
     * Uses addInstance, unlike the single-child setters, so each call adds a further Configuracion
     * entry instead of replacing the earlier one.
     */
    public void addConfiguracion (Configuracion myConfiguracion) throws isf.servlets.InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myConfiguracion);
      updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
    }
    /**
     * n is a position among the added Configuracion entries, not an id_secuencial_elementos value;
     * what an n outside them does is up to removeInstance.
     */
    public void removeConfiguracion (int n) throws isf.servlets.InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
      updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
    }
    /**
     * Single child at complex position 1, written with writeOnlyInstance so a second call replaces
     * the first ListUsuarios.
     */
    public void setListUsuarios (ListUsuarios myListUsuarios) throws isf.servlets.InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myListUsuarios);
      updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 1]);
    }
    /**
     * Wrapper named list_usuarios whose only child definition is the repeatable Usuario, at
     * complex position 0.
     */
    public static class ListUsuarios extends isf.servlets.ExchangeStructure3 {
      private int nInitialComplexDefinition;
      protected ListUsuarios(String strName,boolean bRepeatable,boolean bMandatory) {
        super(strName,bRepeatable,bMandatory);
        isf.servlets.ExchangeStructure complexDefinitions[] = {new Usuario()};
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
      public ListUsuarios() {
        this("list_usuarios",false,false);
        writeArranger( new isf.servlets.StructureArrangerNudeImpl2(this));
      }
      /**
       * Adds one more Usuario entry per call; use removeUsuario with its position to take one out.
       */
      public void addUsuario (Usuario myUsuario) throws isf.servlets.InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myUsuario);
        updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
      }
      /**
       * n counts positions among added Usuario entries, not id_firmas_usuario values.
       */
      public void removeUsuario (int n) throws isf.servlets.InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
        updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
      }
      /**
       * Repeatable entry named usuario with four simple variables and no children, so it keeps
       * only a simple-definition offset.
       */
      public static class Usuario extends isf.servlets.ExchangeStructure3 {
        private int nInitialSimpleDefinition;
        protected Usuario(String strName,boolean bRepeatable,boolean bMandatory) {
          super(strName,bRepeatable,bMandatory);
          // Positions 0 to 3 follow this order and the setters below index it; id_firmas_tipo_usu,
          // id_firmas_usuario and nombre are built with a trailing true argument, user_id without
          // it.
          isf.servlets.ExchangeVariable simpleDefinitions[] = {
            new isf.servlets.ExchangeVariable_Long("id_firmas_tipo_usu","identificador del tipo de usuario",true),
            new isf.servlets.ExchangeVariable_Long("id_firmas_usuario","idenficador del usuario de firmas",true),
            new isf.servlets.ExchangeVariable_Long("user_id","0 cuando el usuario es externo. Se usa para validar la password cuando no es externo"),
            new isf.servlets.ExchangeVariable_String("nombre","nombre del usuario sea externo o interno",true)        };
          // Base for the simple setters; setNombre, for example, writes this value plus 3.
          nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }
        public Usuario() {
          this("usuario",true,false);
          writeArranger( new isf.servlets.StructureArrangerNudeImpl2(this));
        }
        public void setIdFirmasTipoUsu (long myIdFirmasTipoUsu) throws isf.servlets.InvalidResult {
          // The primitive is boxed with new Long, so this and every other long setter here can
          // never write null into its field.
          writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 0],new Long(myIdFirmasTipoUsu));
          updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
        }
        public void setIdFirmasUsuario (long myIdFirmasUsuario) throws isf.servlets.InvalidResult {
          writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 1],new Long(myIdFirmasUsuario));
          updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 1]);
        }
        /**
         * Writes position 2 and passes any long through unchanged, including the 0 that the
         * definition's description reserves for an external user.
         */
        public void setUserId (long myUserId) throws isf.servlets.InvalidResult {
          writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 2],new Long(myUserId));
          updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 2]);
        }
        /**
         * The string goes to position 3 as given; this method neither trims it nor checks it for
         * null.
         */
        public void setNombre (String myNombre) throws isf.servlets.InvalidResult {
          writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 3],myNombre);
          updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 3]);
        }
      }
    }
    /**
     * Repeatable entry named configuracion: one simple variable, id_secuencial_elementos, plus one
     * child, ListTiposInformes.
     */
    public static class Configuracion extends isf.servlets.ExchangeStructure3 {
      private int nInitialSimpleDefinition;
      /**
       * Simple variables and child structures are appended to different lists, so each needs its
       * own base; setIdSecuencialElementos and setListTiposInformes both use position 0, each in
       * its own list.
       */
      private int nInitialComplexDefinition;
      protected Configuracion(String strName,boolean bRepeatable,boolean bMandatory) {
        super(strName,bRepeatable,bMandatory);
        isf.servlets.ExchangeVariable simpleDefinitions[] = {
          new isf.servlets.ExchangeVariable_Long("id_secuencial_elementos","identificador de la central",true)};
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        isf.servlets.ExchangeStructure complexDefinitions[] = {new ListTiposInformes()};
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
      public Configuracion() {
        this("configuracion",true,false);
        writeArranger( new isf.servlets.StructureArrangerNudeImpl2(this));
      }
      /**
       * Single child at complex position 0; a second call replaces the earlier ListTiposInformes.
       */
      public void setListTiposInformes (ListTiposInformes myListTiposInformes) throws isf.servlets.InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListTiposInformes);
        updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
      }
      /**
       * Writes simple position 0, the only simple variable of Configuracion.
       */
      public void setIdSecuencialElementos (long myIdSecuencialElementos) throws isf.servlets.InvalidResult {
        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 0],new Long(myIdSecuencialElementos));
        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
      }
      /**
       * Wrapper named list_tipos_informes whose only child definition is the repeatable
       * TipoInforme.
       */
      public static class ListTiposInformes extends isf.servlets.ExchangeStructure3 {
        private int nInitialComplexDefinition;
        protected ListTiposInformes(String strName,boolean bRepeatable,boolean bMandatory) {
          super(strName,bRepeatable,bMandatory);
          isf.servlets.ExchangeStructure complexDefinitions[] = {new TipoInforme()};
          nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }
        public ListTiposInformes() {
          this("list_tipos_informes",false,false);
          writeArranger( new isf.servlets.StructureArrangerNudeImpl2(this));
        }
        /**
         * Adds one more TipoInforme per call rather than replacing.
         */
        public void addTipoInforme (TipoInforme myTipoInforme) throws isf.servlets.InvalidResult {
          readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myTipoInforme);
          updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
        }
        /**
         * n is a position among added TipoInforme entries, not an id_tipo_informe value.
         */
        public void removeTipoInforme (int n) throws isf.servlets.InvalidResult {
          readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
          updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
        }
        /**
         * Repeatable entry named tipo_informe with id_tipo_informe, descripcion and orden at
         * simple positions 0 to 2, and ListSecciones at complex position 0.
         */
        public static class TipoInforme extends isf.servlets.ExchangeStructure3 {
          private int nInitialSimpleDefinition;
          private int nInitialComplexDefinition;
          protected TipoInforme(String strName,boolean bRepeatable,boolean bMandatory) {
            super(strName,bRepeatable,bMandatory);
            isf.servlets.ExchangeVariable simpleDefinitions[] = {
              new isf.servlets.ExchangeVariable_Long("id_tipo_informe","identificador",true),
              new isf.servlets.ExchangeVariable_String("descripcion","descripcion del tipo de informe",true),
              new isf.servlets.ExchangeVariable_Long("orden","indica el orden en el que se muestra el informe")            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            isf.servlets.ExchangeStructure complexDefinitions[] = {new ListSecciones()};
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
          }
          public TipoInforme() {
            this("tipo_informe",true,false);
            writeArranger( new isf.servlets.StructureArrangerNudeImpl2(this));
          }
          /**
           * Replaces the single ListSecciones child of this report type.
           */
          public void setListSecciones (ListSecciones myListSecciones) throws isf.servlets.InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListSecciones);
            updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
          }
          /**
           * Writes simple position 0; id_tipo_informe and descripcion are built with the trailing
           * true argument, orden without it.
           */
          public void setIdTipoInforme (long myIdTipoInforme) throws isf.servlets.InvalidResult {
            writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 0],new Long(myIdTipoInforme));
            updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
          }
          /**
           * Stores the string unchanged at simple position 1.
           */
          public void setDescripcion (String myDescripcion) throws isf.servlets.InvalidResult {
            writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 1],myDescripcion);
            updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 1]);
          }
          /**
           * Writes position 2, the last simple variable of TipoInforme.
           */
          public void setOrden (long myOrden) throws isf.servlets.InvalidResult {
            writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 2],new Long(myOrden));
            updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 2]);
          }
          /**
           * Wrapper named list_secciones whose only child definition is the repeatable Seccion.
           */
          public static class ListSecciones extends isf.servlets.ExchangeStructure3 {
            private int nInitialComplexDefinition;
            protected ListSecciones(String strName,boolean bRepeatable,boolean bMandatory) {
              super(strName,bRepeatable,bMandatory);
              isf.servlets.ExchangeStructure complexDefinitions[] = {new Seccion()};
              nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }
            public ListSecciones() {
              this("list_secciones",false,false);
              writeArranger( new isf.servlets.StructureArrangerNudeImpl2(this));
            }
            /**
             * Adds one more Seccion per call rather than replacing.
             */
            public void addSeccion (Seccion mySeccion) throws isf.servlets.InvalidResult {
              readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(mySeccion);
              updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
            }
            /**
             * n is a position among added Seccion entries, not an id_seccion value.
             */
            public void removeSeccion (int n) throws isf.servlets.InvalidResult {
              readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
              updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
            }
            /**
             * Repeatable entry named seccion, shaped like TipoInforme: id_seccion, descripcion and
             * orden at simple positions 0 to 2, and ListFirmas at complex position 0.
             */
            public static class Seccion extends isf.servlets.ExchangeStructure3 {
              private int nInitialSimpleDefinition;
              private int nInitialComplexDefinition;
              protected Seccion(String strName,boolean bRepeatable,boolean bMandatory) {
                super(strName,bRepeatable,bMandatory);
                isf.servlets.ExchangeVariable simpleDefinitions[] = {
                  new isf.servlets.ExchangeVariable_Long("id_seccion","identificador",true),
                  new isf.servlets.ExchangeVariable_String("descripcion","descripcion de la seccion",true),
                  new isf.servlets.ExchangeVariable_Long("orden","indica el orden en el que se muestra la seccion")                };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                isf.servlets.ExchangeStructure complexDefinitions[] = {new ListFirmas()};
                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
              }
              public Seccion() {
                this("seccion",true,false);
                writeArranger( new isf.servlets.StructureArrangerNudeImpl2(this));
              }
              /**
               * Replaces the single ListFirmas child; this ListFirmas is the configuration one, a
               * different class from the one under ListVersiones.Version.
               */
              public void setListFirmas (ListFirmas myListFirmas) throws isf.servlets.InvalidResult {
                readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListFirmas);
                updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
              }
              /**
               * Writes simple position 0, the id_seccion variable.
               */
              public void setIdSeccion (long myIdSeccion) throws isf.servlets.InvalidResult {
                writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 0],new Long(myIdSeccion));
                updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
              }
              /**
               * Stores the string unchanged at simple position 1.
               */
              public void setDescripcion (String myDescripcion) throws isf.servlets.InvalidResult {
                writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 1],myDescripcion);
                updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 1]);
              }
              /**
               * Writes position 2, the last simple variable of Seccion.
               */
              public void setOrden (long myOrden) throws isf.servlets.InvalidResult {
                writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 2],new Long(myOrden));
                updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 2]);
              }
              /**
               * Wrapper named list_firmas; the history branch has another class of the same simple
               * name, and inside Seccion this name resolves to the nested one here.
               */
              public static class ListFirmas extends isf.servlets.ExchangeStructure3 {
                private int nInitialComplexDefinition;
                protected ListFirmas(String strName,boolean bRepeatable,boolean bMandatory) {
                  super(strName,bRepeatable,bMandatory);
                  isf.servlets.ExchangeStructure complexDefinitions[] = {new Firma()};
                  nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
                }
                public ListFirmas() {
                  this("list_firmas",false,false);
                  writeArranger( new isf.servlets.StructureArrangerNudeImpl2(this));
                }
                /**
                 * Adds one more configuration Firma per call rather than replacing.
                 */
                public void addFirma (Firma myFirma) throws isf.servlets.InvalidResult {
                  readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myFirma);
                  updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
                }
                /**
                 * n is a position among added Firma entries, not an id_firmas_config value.
                 */
                public void removeFirma (int n) throws isf.servlets.InvalidResult {
                  readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
                  updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
                }
                /**
                 * Repeatable entry named firma with eleven simple variables at positions 0 to 10
                 * and one child, ListCambioEstadoAuto, at complex position 0.
                 */
                public static class Firma extends isf.servlets.ExchangeStructure3 {
                  private int nInitialSimpleDefinition;
                  private int nInitialComplexDefinition;
                  protected Firma(String strName,boolean bRepeatable,boolean bMandatory) {
                    super(strName,bRepeatable,bMandatory);
                    // Positions follow this order: setBloqueoModCym writes position 8 and
                    // setCodImpresion position 10, so inserting a variable in the middle would
                    // move every later setter onto the wrong field unless their indexes change
                    // too.
                    isf.servlets.ExchangeVariable simpleDefinitions[] = {
                      new isf.servlets.ExchangeVariable_Long("id_firmas_config","identificador de la firma",true),
                      new isf.servlets.ExchangeVariable_String("descripcion","descripcion de la firma",true),
                      new isf.servlets.ExchangeVariable_Long("orden","indica el orden en el que se muestra la firma en la pantalla"),
                      new isf.servlets.ExchangeVariable_String("observaciones","valor por defecto"),
                      new isf.servlets.ExchangeVariable_Long("borrar_laa_pruebas","1 indica que hay que eliminar LAA Pruebas"),
                      new isf.servlets.ExchangeVariable_Long("bloqueo_laa_pruebas","1 indica que hay que desactivar boton de LAA pruebas"),
                      new isf.servlets.ExchangeVariable_Long("bloqueo_laa","1 indica que hay que desactivar boton de LAA"),
                      new isf.servlets.ExchangeVariable_Long("bloqueo_mod_pt","1 indica que hay que desactivar boton de Mod Inf General"),
                      new isf.servlets.ExchangeVariable_Long("bloqueo_mod_cym","1 indica que hay que desactivar boton de CyM"),
                      new isf.servlets.ExchangeVariable_Long("id_firmas_tipo_usu","identificador del tipo de usuario",true),
                      new isf.servlets.ExchangeVariable_String("cod_impresion","codigo para identificar la impresion de firmas")                    };
                    // Base added to positions 0 to 10 by the simple setters below.
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                    isf.servlets.ExchangeStructure complexDefinitions[] = {new ListCambioEstadoAuto()};
                    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
                  }
                  public Firma() {
                    this("firma",true,false);
                    writeArranger( new isf.servlets.StructureArrangerNudeImpl2(this));
                  }
                  /**
                   * Replaces the single ListCambioEstadoAuto child of this Firma.
                   */
                  public void setListCambioEstadoAuto (ListCambioEstadoAuto myListCambioEstadoAuto) throws isf.servlets.InvalidResult {
                    readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListCambioEstadoAuto);
                    updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
                  }
                  /**
                   * Writes position 0, id_firmas_config, one of the entries built with the
                   * trailing true argument.
                   */
                  public void setIdFirmasConfig (long myIdFirmasConfig) throws isf.servlets.InvalidResult {
                    writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 0],new Long(myIdFirmasConfig));
                    updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
                  }
                  /**
                   * Stores the string unchanged at position 1.
                   */
                  public void setDescripcion (String myDescripcion) throws isf.servlets.InvalidResult {
                    writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 1],myDescripcion);
                    updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 1]);
                  }
                  /**
                   * Writes position 2; only stored here, nothing in this class orders entries by
                   * it.
                   */
                  public void setOrden (long myOrden) throws isf.servlets.InvalidResult {
                    writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 2],new Long(myOrden));
                    updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 2]);
                  }
                  /**
                   * Stores the string unchanged at position 3.
                   */
                  public void setObservaciones (String myObservaciones) throws isf.servlets.InvalidResult {
                    writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 3],myObservaciones);
                    updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 3]);
                  }
                  /**
                   * The definition's description gives 1 a meaning, but this setter takes any long
                   * and writes it unchanged at position 4.
                   */
                  public void setBorrarLaaPruebas (long myBorrarLaaPruebas) throws isf.servlets.InvalidResult {
                    writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 4],new Long(myBorrarLaaPruebas));
                    updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 4]);
                  }
                  /**
                   * Position 5; like the other flag setters it passes any long through without
                   * checking for 0 or 1.
                   */
                  public void setBloqueoLaaPruebas (long myBloqueoLaaPruebas) throws isf.servlets.InvalidResult {
                    writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 5],new Long(myBloqueoLaaPruebas));
                    updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 5]);
                  }
                  /**
                   * Position 6, with the same pass-through of any long.
                   */
                  public void setBloqueoLaa (long myBloqueoLaa) throws isf.servlets.InvalidResult {
                    writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 6],new Long(myBloqueoLaa));
                    updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 6]);
                  }
                  /**
                   * Position 7, with the same pass-through of any long.
                   */
                  public void setBloqueoModPt (long myBloqueoModPt) throws isf.servlets.InvalidResult {
                    writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 7],new Long(myBloqueoModPt));
                    updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 7]);
                  }
                  /**
                   * Position 8, with the same pass-through of any long.
                   */
                  public void setBloqueoModCym (long myBloqueoModCym) throws isf.servlets.InvalidResult {
                    writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 8],new Long(myBloqueoModCym));
                    updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 8]);
                  }
                  /**
                   * Same tag name as Usuario's id_firmas_tipo_usu, but here it is position 9 of
                   * Firma's own list, not position 0.
                   */
                  public void setIdFirmasTipoUsu (long myIdFirmasTipoUsu) throws isf.servlets.InvalidResult {
                    writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 9],new Long(myIdFirmasTipoUsu));
                    updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 9]);
                  }
                  /**
                   * Writes position 10, the last simple variable of this Firma.
                   */
                  public void setCodImpresion (String myCodImpresion) throws isf.servlets.InvalidResult {
                    writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 10],myCodImpresion);
                    updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 10]);
                  }
                  /**
                   * Wrapper named list_cambio_estado_auto whose only child definition is the
                   * repeatable CambioEstadoAuto.
                   */
                  public static class ListCambioEstadoAuto extends isf.servlets.ExchangeStructure3 {
                    private int nInitialComplexDefinition;
                    protected ListCambioEstadoAuto(String strName,boolean bRepeatable,boolean bMandatory) {
                      super(strName,bRepeatable,bMandatory);
                      isf.servlets.ExchangeStructure complexDefinitions[] = {new CambioEstadoAuto()};
                      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
                    }
                    public ListCambioEstadoAuto() {
                      this("list_cambio_estado_auto",false,false);
                      writeArranger( new isf.servlets.StructureArrangerNudeImpl2(this));
                    }
                    /**
                     * Adds one more CambioEstadoAuto per call rather than replacing.
                     */
                    public void addCambioEstadoAuto (CambioEstadoAuto myCambioEstadoAuto) throws isf.servlets.InvalidResult {
                      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myCambioEstadoAuto);
                      updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
                    }
                    /**
                     * n is a position among the added CambioEstadoAuto entries.
                     */
                    public void removeCambioEstadoAuto (int n) throws isf.servlets.InvalidResult {
                      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
                      updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
                    }
                    /**
                     * Repeatable entry named cambio_estado_auto with origin and destination ids
                     * and descriptions at positions 0 to 3; none is built with the trailing true
                     * argument, and it has no children, so it keeps only a simple offset.
                     */
                    public static class CambioEstadoAuto extends isf.servlets.ExchangeStructure3 {
                      private int nInitialSimpleDefinition;
                      protected CambioEstadoAuto(String strName,boolean bRepeatable,boolean bMandatory) {
                        super(strName,bRepeatable,bMandatory);
                        isf.servlets.ExchangeVariable simpleDefinitions[] = {
                          new isf.servlets.ExchangeVariable_Long("id_estado_origen","Identificador estado origen"),
                          new isf.servlets.ExchangeVariable_String("des_estado_origen","Descripcion del estado origen"),
                          new isf.servlets.ExchangeVariable_Long("id_estado_destino","Identificador de estado destino"),
                          new isf.servlets.ExchangeVariable_String("des_estado_destino","Descripcion del estado destino")                        };
                        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                      }
                      public CambioEstadoAuto() {
                        this("cambio_estado_auto",true,false);
                        writeArranger( new isf.servlets.StructureArrangerNudeImpl2(this));
                      }
                      /**
                       * Writes position 0; ids and descriptions are separate fields, and nothing
                       * here keeps id and description in step.
                       */
                      public void setIdEstadoOrigen (long myIdEstadoOrigen) throws isf.servlets.InvalidResult {
                        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 0],new Long(myIdEstadoOrigen));
                        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
                      }
                      /**
                       * Stores the string unchanged at position 1.
                       */
                      public void setDesEstadoOrigen (String myDesEstadoOrigen) throws isf.servlets.InvalidResult {
                        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 1],myDesEstadoOrigen);
                        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 1]);
                      }
                      /**
                       * Writes position 2, the destination id.
                       */
                      public void setIdEstadoDestino (long myIdEstadoDestino) throws isf.servlets.InvalidResult {
                        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 2],new Long(myIdEstadoDestino));
                        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 2]);
                      }
                      /**
                       * Writes position 3, the last variable of this entry.
                       */
                      public void setDesEstadoDestino (String myDesEstadoDestino) throws isf.servlets.InvalidResult {
                        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 3],myDesEstadoDestino);
                        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 3]);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }
  /**
   * Branch named hco_det_modif with two single children, ListHcoVersion at complex position 0 and
   * ListVersiones at 1; both hold entries named version, but of two different classes.
   */
  public static class HcoDetModif extends isf.servlets.ExchangeStructure3 {
    private int nInitialComplexDefinition;
    protected HcoDetModif(String strName,boolean bRepeatable,boolean bMandatory) {
      super(strName,bRepeatable,bMandatory);
      isf.servlets.ExchangeStructure complexDefinitions[] = {new ListHcoVersion(), new ListVersiones()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public HcoDetModif() {
      this("hco_det_modif",false,false);
      writeArranger( new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    /**
     * Replaces the single ListHcoVersion child at position 0.
     */
    public void setListHcoVersion (ListHcoVersion myListHcoVersion) throws isf.servlets.InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListHcoVersion);
      updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
    }
    /**
     * Replaces the single ListVersiones child at position 1.
     */
    public void setListVersiones (ListVersiones myListVersiones) throws isf.servlets.InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myListVersiones);
      updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 1]);
    }
    /**
     * Wrapper named list_hco_version whose only child definition is its own nested Version, the
     * one carrying tablet, usuario and fecha.
     */
    public static class ListHcoVersion extends isf.servlets.ExchangeStructure3 {
      private int nInitialComplexDefinition;
      protected ListHcoVersion(String strName,boolean bRepeatable,boolean bMandatory) {
        super(strName,bRepeatable,bMandatory);
        isf.servlets.ExchangeStructure complexDefinitions[] = {new Version()};
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
      public ListHcoVersion() {
        this("list_hco_version",false,false);
        writeArranger( new isf.servlets.StructureArrangerNudeImpl2(this));
      }
      /**
       * Takes HcoDetModif.ListHcoVersion.Version, since the simple name resolves to the nested
       * class here; a ListVersiones.Version will not compile as an argument.
       */
      public void addVersion (Version myVersion) throws isf.servlets.InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myVersion);
        updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
      }
      /**
       * n is a position among added Version entries, not a num_version value.
       */
      public void removeVersion (int n) throws isf.servlets.InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
        updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
      }
      /**
       * Repeatable entry named version with five simple variables: the ids at positions 0 and 1,
       * tablet and usuario at 2 and 3, and the DateTime fecha at 4.
       */
      public static class Version extends isf.servlets.ExchangeStructure3 {
        private int nInitialSimpleDefinition;
        protected Version(String strName,boolean bRepeatable,boolean bMandatory) {
          super(strName,bRepeatable,bMandatory);
          isf.servlets.ExchangeVariable simpleDefinitions[] = {
            new isf.servlets.ExchangeVariable_Long("id_firmas_version","identificador de la version"),
            new isf.servlets.ExchangeVariable_Long("num_version","Numero de la version"),
            new isf.servlets.ExchangeVariable_String("tablet","Tablet en la que se realizo el guardado de la version"),
            new isf.servlets.ExchangeVariable_String("usuario","Nombre del usuario que realizo el guardado de la version"),
            new isf.servlets.ExchangeVariable_DateTime("fecha","Fecha del guardado de la version")          };
          nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }
        public Version() {
          this("version",true,false);
          writeArranger( new isf.servlets.StructureArrangerNudeImpl2(this));
        }
        /**
         * Writes position 0; here id_firmas_version is built without the trailing true argument.
         */
        public void setIdFirmasVersion (long myIdFirmasVersion) throws isf.servlets.InvalidResult {
          writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 0],new Long(myIdFirmasVersion));
          updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
        }
        /**
         * Writes position 1 as given; nothing here checks it against other versions.
         */
        public void setNumVersion (long myNumVersion) throws isf.servlets.InvalidResult {
          writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 1],new Long(myNumVersion));
          updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 1]);
        }
        /**
         * Stores the string unchanged at position 2.
         */
        public void setTablet (String myTablet) throws isf.servlets.InvalidResult {
          writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 2],myTablet);
          updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 2]);
        }
        /**
         * Stores the string unchanged at position 3.
         */
        public void setUsuario (String myUsuario) throws isf.servlets.InvalidResult {
          writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 3],myUsuario);
          updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 3]);
        }
        /**
         * Replaces the argument with convertToClientDate's result before storing, so position 4
         * holds the converted date, not the one passed in. It needs a user in the calling thread's
         * SESSION, so writeSession must have run on this thread, or the session been inherited,
         * before this call.
         */
        public void setFecha (java.util.Date myFecha) throws isf.servlets.InvalidResult {
          // SESSION is read through the root class name, so the session set for this thread by any
          // root instance is the one used here.
          myFecha = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecha, __CenOpePtccFirmasLoadCyM__.SESSION.get().getUser().getId());
          writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 4],myFecha);
          updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 4]);
        }
      }
    }
    /**
     * Wrapper named list_versiones whose only child definition is its own nested Version, the one
     * that carries a ListFirmas.
     */
    public static class ListVersiones extends isf.servlets.ExchangeStructure3 {
      private int nInitialComplexDefinition;
      protected ListVersiones(String strName,boolean bRepeatable,boolean bMandatory) {
        super(strName,bRepeatable,bMandatory);
        isf.servlets.ExchangeStructure complexDefinitions[] = {new Version()};
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
      public ListVersiones() {
        this("list_versiones",false,false);
        writeArranger( new isf.servlets.StructureArrangerNudeImpl2(this));
      }
      /**
       * Takes HcoDetModif.ListVersiones.Version; the simple name Version resolves to this class's
       * nested one, not the history Version above.
       */
      public void addVersion (Version myVersion) throws isf.servlets.InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myVersion);
        updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
      }
      /**
       * n is a position among the added Version entries.
       */
      public void removeVersion (int n) throws isf.servlets.InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
        updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
      }
      /**
       * Repeatable entry named version holding id_firmas_version at simple position 0 and
       * ListFirmas at complex position 0.
       */
      public static class Version extends isf.servlets.ExchangeStructure3 {
        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;
        protected Version(String strName,boolean bRepeatable,boolean bMandatory) {
          super(strName,bRepeatable,bMandatory);
          isf.servlets.ExchangeVariable simpleDefinitions[] = {
            new isf.servlets.ExchangeVariable_Long("id_firmas_version","identificador de la version. Este nodo solo vendra en modo HISTORICO")          };
          nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
          isf.servlets.ExchangeStructure complexDefinitions[] = {new ListFirmas()};
          nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }
        public Version() {
          this("version",true,false);
          writeArranger( new isf.servlets.StructureArrangerNudeImpl2(this));
        }
        /**
         * Replaces the single ListFirmas child; this is the history ListFirmas, not the
         * configuration one under Seccion.
         */
        public void setListFirmas (ListFirmas myListFirmas) throws isf.servlets.InvalidResult {
          readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListFirmas);
          updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
        }
        /**
         * Writes position 0 whenever called; the description's mode limit is not enforced here, so
         * the caller decides whether to set it.
         */
        public void setIdFirmasVersion (long myIdFirmasVersion) throws isf.servlets.InvalidResult {
          writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 0],new Long(myIdFirmasVersion));
          updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
        }
        /**
         * Wrapper named list_firmas, same tag name as the configuration list but holding its own
         * nested Firma with different fields.
         */
        public static class ListFirmas extends isf.servlets.ExchangeStructure3 {
          private int nInitialComplexDefinition;
          protected ListFirmas(String strName,boolean bRepeatable,boolean bMandatory) {
            super(strName,bRepeatable,bMandatory);
            isf.servlets.ExchangeStructure complexDefinitions[] = {new Firma()};
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
          }
          public ListFirmas() {
            this("list_firmas",false,false);
            writeArranger( new isf.servlets.StructureArrangerNudeImpl2(this));
          }
          /**
           * Adds one more history Firma per call rather than replacing.
           */
          public void addFirma (Firma myFirma) throws isf.servlets.InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myFirma);
            updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
          }
          /**
           * n is a position among added Firma entries, not an id_firmas_cm value.
           */
          public void removeFirma (int n) throws isf.servlets.InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
            updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
          }
          /**
           * Repeatable entry named firma with nine simple variables at positions 0 to 8 and no
           * children.
           */
          public static class Firma extends isf.servlets.ExchangeStructure3 {
            private int nInitialSimpleDefinition;
            protected Firma(String strName,boolean bRepeatable,boolean bMandatory) {
              super(strName,bRepeatable,bMandatory);
              isf.servlets.ExchangeVariable simpleDefinitions[] = {
                new isf.servlets.ExchangeVariable_Long("id_firmas_config","identificador de la firma configurada",true),
                new isf.servlets.ExchangeVariable_Long("id_firmas_cm","identificador de la firma del PT en bbdd. Solo en modo DETALLE"),
                new isf.servlets.ExchangeVariable_Long("optimist_lock","",true),
                new isf.servlets.ExchangeVariable_DateTime("fecha","Fecha de la firma"),
                new isf.servlets.ExchangeVariable_Long("id_firmas_usuario","idenficador del usuario de firmas"),
                new isf.servlets.ExchangeVariable_Long("user_id","0 cuando el usuario es externo"),
                new isf.servlets.ExchangeVariable_String("nombre","nombre del usuario sea externo o interno"),
                new isf.servlets.ExchangeVariable_String("observaciones","valor introducido por el usuario"),
                new isf.servlets.ExchangeVariable_String("cod_impresion","codigo para identificar la impresion de firmas")              };
              nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }
            public Firma() {
              this("firma",true,false);
              writeArranger( new isf.servlets.StructureArrangerNudeImpl2(this));
            }
            /**
             * Writes position 0, id_firmas_config.
             */
            public void setIdFirmasConfig (long myIdFirmasConfig) throws isf.servlets.InvalidResult {
              writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 0],new Long(myIdFirmasConfig));
              updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
            }
            /**
             * Writes position 1 as given, whatever the mode the description names.
             */
            public void setIdFirmasCm (long myIdFirmasCm) throws isf.servlets.InvalidResult {
              writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 1],new Long(myIdFirmasCm));
              updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 1]);
            }
            /**
             * Writes position 2; the value is passed through, neither compared nor incremented
             * here.
             */
            public void setOptimistLock (long myOptimistLock) throws isf.servlets.InvalidResult {
              writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 2],new Long(myOptimistLock));
              updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 2]);
            }
            /**
             * Same conversion as the history Version's setFecha: the converted date, not the
             * argument, goes to position 3, and the calling thread's SESSION must hold the right
             * user first.
             */
            public void setFecha (java.util.Date myFecha) throws isf.servlets.InvalidResult {
              myFecha = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecha, __CenOpePtccFirmasLoadCyM__.SESSION.get().getUser().getId());
              writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 3],myFecha);
              updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 3]);
            }
            /**
             * Writes position 4; same tag name as the field at position 1 of Usuario.
             */
            public void setIdFirmasUsuario (long myIdFirmasUsuario) throws isf.servlets.InvalidResult {
              writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 4],new Long(myIdFirmasUsuario));
              updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 4]);
            }
            /**
             * Writes position 5; any long, including 0, is stored unchanged.
             */
            public void setUserId (long myUserId) throws isf.servlets.InvalidResult {
              writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 5],new Long(myUserId));
              updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 5]);
            }
            /**
             * Stores the string unchanged at position 6.
             */
            public void setNombre (String myNombre) throws isf.servlets.InvalidResult {
              writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 6],myNombre);
              updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 6]);
            }
            /**
             * Stores the string unchanged at position 7.
             */
            public void setObservaciones (String myObservaciones) throws isf.servlets.InvalidResult {
              writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 7],myObservaciones);
              updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 7]);
            }
            /**
             * Writes position 8, the last simple variable of the history Firma.
             */
            public void setCodImpresion (String myCodImpresion) throws isf.servlets.InvalidResult {
              writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 8],myCodImpresion);
              updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 8]);
            }
          }
        }
      }
    }
  }
}
