/*
 * Describes the request data for adding one SecoAlta as a tree of ExchangeStructure3 nodes and
 * gives typed read access to it. __CenOpeSecoAlta__ is the root and holds a single SecoAlta, which
 * holds one Seco and any number of SecoAcciones. Each SecoAcciones carries its own scalar values
 * plus repeatable Dependencias, one DatosAccion, and Formula1 and Formula2 wrappers around
 * repeatable Formula entries. Every node's constructor registers its children or fields in a fixed
 * order and keeps the base index, and every getter reaches its value as that base plus a constant
 * offset. All date getters convert through CenBdiTimeZoneHelper with the user of the root's
 * thread-local SESSION, so the session last written on the reading thread decides how every date
 * is converted.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * On top of Request and IValidable, the interface declares only getSecoAlta and existsSecoAlta.
 * The nested classes are the structure definitions those values are read from, and
 * __CenOpeSecoAlta__ supplies methods with the same signatures.
 */
public interface ICenOpeSecoAltaRequest extends Request, IValidable {
  public SecoAlta getSecoAlta() throws InvalidRequest;
  public boolean existsSecoAlta();


  public static class __CenOpeSecoAlta__ extends ExchangeStructure3 {
    /**
     * Position in the inherited complex-definition list where this root's single child, SecoAlta,
     * was appended; getSecoAlta reads offset 0 from here.
     */
    private int nInitialComplexDefinition;
    
    /**
     * Static and held per thread, shared on it by every type in this interface. The date getters in
     * Seco and SecoAcciones read this field directly, so each date conversion uses whatever
     * Session it holds at the moment of the call.
     */
    @SuppressWarnings("serial")
      static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {        
        // Runs on a thread's first get when nothing was set there, giving that thread a new,
        // separate Session. Because this is an InheritableThreadLocal, a thread started after a
        // set begins with its parent's Session reference instead.
        protected Session initialValue() {          
          return new Session();
        }

      };    


    /**
     * Builds the definition only; the arranger is attached by the public constructor, so a caller
     * of this constructor gets no StructureArrangerNudeImpl2.
     */
    protected __CenOpeSecoAlta__(String strName, boolean bRepeatable,
        boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      // A fresh SecoAlta definition is created for each root instance, and its position in this
      // array is the offset getSecoAlta uses.
      ExchangeStructure[] complexDefinitions = { new SecoAlta() };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    
    public __CenOpeSecoAlta__() {
      // The root is named "CenOpeSecoAlta" and gets false for both bRepeatable and bMandatory.
      this("CenOpeSecoAlta", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
          
    /**
     * Replaces the calling thread's SESSION for all instances, not just this one. Every later date getter
     * on that thread converts with the user of this session.
     */
    void writeSession(final Session session) {
      SESSION.set(session);
    } 
    
    /**
     * Returns this thread's Session, not one bound to this instance; on a thread that never set
     * one, it yields the Session made by initialValue.
     */
    Session readSession() {
      return  SESSION.get(); 
    } 
    
    /**
     * Reads instance 0 because the SecoAlta definition is single; the cast relies on offset 0
     * being the SecoAlta appended in the constructor.
     */
    public SecoAlta getSecoAlta() throws InvalidRequest {
      return (SecoAlta)(readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstance(0);
    }

    /**
     * Every non-primitive exists method here follows this pattern: true when the getter returns
     * non-null, false when it returns null or throws InvalidRequest.
     */
    public boolean existsSecoAlta() {
      try {
        return getSecoAlta() != null;
      } catch (InvalidRequest ex) {
        return false;
      }
    }

  }


  public static class SecoAlta extends ExchangeStructure3 {
    /**
     * Base index in the complex-definition list; Seco sits at +0 and SecoAcciones at +1.
     */
    private int nInitialComplexDefinition;

    protected SecoAlta(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      // Order matters: swapping these two entries would make getSeco and the SecoAcciones methods
      // cast the wrong structure.
      ExchangeStructure[] complexDefinitions = { new Seco(), new SecoAcciones() };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public SecoAlta() {
      // Gets true for bMandatory, unlike the root.
      this("SecoAlta", false, true);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public Seco getSeco() throws InvalidRequest {
      return (Seco)(readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstance(0);
    }

    public boolean existsSeco() {
      try {
        return getSeco() != null;
      } catch (InvalidRequest ex) {
        return false;
      }
    }

    /**
     * Number of SecoAcciones instances present; valid indexes for getSecoAcciones run from 0 to
     * this count minus one.
     */
    public int getSecoAccionesCount() throws InvalidRequest {
      return (readFinalStructureForRead(nInitialComplexDefinition + 1)).readInstanceCount();
    }

    /**
     * No range check is done here, so an n outside the count is handled by readInstance, not by
     * this method.
     */
    public SecoAcciones getSecoAcciones(int n) throws InvalidRequest {
      return (SecoAcciones)(readFinalStructureForRead(nInitialComplexDefinition + 1)).readInstance(n);
    }

    /**
     * For the repeatable child, existence means a positive count rather than a non-null instance.
     * For example, two actions give count 2 and true, while none gives 0 and false.
     */
    public boolean existsSecoAcciones() {
      try {
        return getSecoAccionesCount() > 0;
      } catch (InvalidRequest ex) {
        return false;
      }
    }

    /**
     * Holds seven scalar values, four strings, two dates and one long, all read through the
     * inherited fields array.
     */
    public static class Seco extends ExchangeStructure3 {
      /**
       * Base index returned by appendFields; the getter offsets 0 to 6 follow the order of the
       * array below.
       */
      private int nInitialField;

      protected Seco(String strName, boolean bRepeatable, boolean bMandatory) {
 
        super(strName, bRepeatable, bMandatory);
        // Array order fixes the getter offsets, from cod_estado at +0 to id_seco_config_sec at +6.
        // Inserting a field anywhere but the end shifts every later getter onto the wrong value.
        ExchangeVariable[] fields = {
            new ExchangeVariable_String("cod_estado", "", true),
            new ExchangeVariable_String("cod_nodo_asociado", "", true),
            new ExchangeVariable_String("cod_tipo_secuencia", "", true),
            new ExchangeVariable_String("des_nombre", "", true),
            new ExchangeVariable_DateTime("fec_hor_fin_p_ts", "", true),
            new ExchangeVariable_DateTime("fec_hor_ini_p_ts", "", true),
            new ExchangeVariable_Long("id_seco_config_sec", "", true),

        };      
        nInitialField = appendFields(fields);
      }

      public Seco() {
        this("Seco", false, true);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public String getCodEstado() throws InvalidRequest {
        // The String getters pass false and return the stored object by a plain cast, so null can
        // reach the caller, and existsCodEstado relies on that.
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }

      public boolean existsCodEstado() {
        try {
          return getCodEstado() != null;
        } catch (InvalidRequest ex) {
          return false;
        }
      }

      public String getCodNodoAsociado() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 1], false);
      }

      public boolean existsCodNodoAsociado() {
        try {
          return getCodNodoAsociado() != null;
        } catch (InvalidRequest ex) {
          return false;
        }
      }

      public String getCodTipoSecuencia() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 2], false);
      }

      public boolean existsCodTipoSecuencia() {
        try {
          return getCodTipoSecuencia() != null;
        } catch (InvalidRequest ex) {
          return false;
        }
      }

      public String getDesNombre() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 3], false);
      }

      public boolean existsDesNombre() {
        try {
          return getDesNombre() != null;
        } catch (InvalidRequest ex) {
          return false;
        }
      }

      /**
       * The raw value is passed through CenBdiTimeZoneHelper.convertToServerDate with the id of
       * the user in the per-thread __CenOpeSecoAlta__.SESSION. The result therefore depends on which
       * session this thread last wrote, not on this instance.
       */
      public Date getFecHorFinPTs() throws InvalidRequest {
        // The raw value is cast to Date before conversion, and the session lookup and
        // getUser().getId() run on every call, whatever the raw value is.
        return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField + 4], false), __CenOpeSecoAlta__.SESSION.get().getUser().getId());
      }

      /**
       * Goes through the full conversion, so its answer also depends on the thread's SESSION and
       * on what convertToServerDate returns for the read value.
       */
      public boolean existsFecHorFinPTs() {
        try {
          return getFecHorFinPTs() != null;
        } catch (InvalidRequest ex) {
          return false;
        }
      }

      public Date getFecHorIniPTs() throws InvalidRequest {
        // Same conversion as getFecHorFinPTs, reading offset 5.
        return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField + 5], false), __CenOpeSecoAlta__.SESSION.get().getUser().getId());
      }

      public boolean existsFecHorIniPTs() {
        try {
          return getFecHorIniPTs() != null;
        } catch (InvalidRequest ex) {
          return false;
        }
      }

      public long getIdSecoConfigSec() throws InvalidRequest {
        // Long fields pass true and are unboxed to a primitive long, so this getter either returns
        // a number or throws.
        return ((Long)readFieldValue(fields[nInitialField + 6], true)).longValue();
      }

      /**
       * Because the getter cannot return null, existence here only means that no InvalidRequest
       * was thrown.
       */
      public boolean existsIdSecoConfigSec() {
        try {
          getIdSecoConfigSec();
          return true;
        } catch (InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One action entry. It reads its scalars from the simple-definition list rather than fields,
     * and it combines seven scalar values with four child structures.
     */
    public static class SecoAcciones extends ExchangeStructure3 {
      /**
       * Base index into the inherited simpleDefinitions array; the scalar getters add 0 to 6.
       */
      private int nInitialSimpleDefinition;
      

      /**
       * Separate base index into the complex-definition list for the four children; the two lists
       * are counted independently.
       */
      private int nInitialComplexDefinition;


      protected SecoAcciones(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        // Order fixes the offsets: id_seco_acciones +0, num_orden +1, the three dates +2 to +4,
        // num_min_duracion +5 and des_comentario +6. The three dates and des_comentario are built
        // with two arguments, the rest with a third argument true.
        ExchangeVariable[] simpleDefinitions = {
            new ExchangeVariable_Long("id_seco_acciones", "", true),
            new ExchangeVariable_Long("num_orden", "", true),
            new ExchangeVariable_DateTime("fec_hor_ini_ts", ""),
            new ExchangeVariable_DateTime("fec_hor_fin_ts", ""),
            new ExchangeVariable_DateTime("fec_hor_tmdi_ts", ""),
            new ExchangeVariable_Long("num_min_duracion", "", true),
            new ExchangeVariable_String("des_comentario", ""),
            
        };
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        // Child offsets: Dependencias +0, DatosAccion +1, Formula1 +2, Formula2 +3.
        ExchangeStructure[] complexDefinitions = { new Dependencias(), new DatosAccion(), new Formula1(), new Formula2() };
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      public SecoAcciones() {
        // Gets true for bRepeatable, which is why SecoAlta exposes it by count and index.
        this("SecoAcciones", true, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public int getDependenciasCount() throws InvalidRequest {
        return (readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstanceCount();
      }

      /**
       * n should fall below getDependenciasCount; each Dependencias is one entry of the repeatable
       * list.
       */
      public Dependencias getDependencias(int n) throws InvalidRequest {
        return (Dependencias)(readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstance(n);
      }

      public boolean existsDependencias() {
        try {
          return getDependenciasCount() > 0;
        } catch (InvalidRequest ex) {
          return false;
        }
      }          

      /**
       * DatosAccion is single, so instance 0 is read.
       */
      public DatosAccion getDatosAccion() throws InvalidRequest {
        return (DatosAccion)(readFinalStructureForRead(nInitialComplexDefinition + 1)).readInstance(0);
      }

      public boolean existsDatosAccion() {
        try {
          return getDatosAccion() != null;
        } catch (InvalidRequest ex) {
          return false;
        }
      }

      /**
       * Returns the Formula1 wrapper, not a formula; its entries are reached through
       * getFormulaCount and getFormula.
       */
      public Formula1 getFormula1() throws InvalidRequest {
        return (Formula1)(readFinalStructureForRead(nInitialComplexDefinition + 2)).readInstance(0);
      }

      public boolean existsFormula1() {
        try {
          return getFormula1() != null;
        } catch (InvalidRequest ex) {
          return false;
        }
      }

      public Formula2 getFormula2() throws InvalidRequest {
        return (Formula2)(readFinalStructureForRead(nInitialComplexDefinition + 3)).readInstance(0);
      }

      public boolean existsFormula2() {
        try {
          return getFormula2() != null;
        } catch (InvalidRequest ex) {
          return false;
        }
      }

      public long getIdSecoAcciones() throws InvalidRequest {
        // Read from simpleDefinitions, not fields, with the same base-plus-offset scheme.
        return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
      }

      public boolean existsIdSecoAcciones() {
        try {
          getIdSecoAcciones();
          return true;
        } catch (InvalidRequest ex) {
          return false;
        }
      }

      public long getNumOrden() throws InvalidRequest {
        return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
      }

      public boolean existsNumOrden() {
        try {
          getNumOrden();
          return true;
        } catch (InvalidRequest ex) {
          return false;
        }
      }

      /**
       * Converted to server time with the user of the per-thread SESSION, as with the Seco
       * dates.
       */
      public Date getFecHorIniTs() throws InvalidRequest {
        return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false), __CenOpeSecoAlta__.SESSION.get().getUser().getId());
      }

      public boolean existsFecHorIniTs() {
        try {
          return getFecHorIniTs() != null;
        } catch (InvalidRequest ex) {
          return false;
        }
      }

      public Date getFecHorFinTs() throws InvalidRequest {
        // Offset 3, converted the same way as getFecHorIniTs.
        return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false), __CenOpeSecoAlta__.SESSION.get().getUser().getId());
      }

      public boolean existsFecHorFinTs() {
        try {
          return getFecHorFinTs() != null;
        } catch (InvalidRequest ex) {
          return false;
        }
      }

      public Date getFecHorTmdiTs() throws InvalidRequest {
        // Offset 4, same conversion and the same dependence on the thread's session.
        return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false), __CenOpeSecoAlta__.SESSION.get().getUser().getId());
      }

      public boolean existsFecHorTmdiTs() {
        try {
          return getFecHorTmdiTs() != null;
        } catch (InvalidRequest ex) {
          return false;
        }
      }

      public long getNumMinDuracion() throws InvalidRequest {
        // Primitive long like getIdSecoAcciones, so existsNumMinDuracion only checks that no
        // InvalidRequest is thrown.
        return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).longValue();
      }

      public boolean existsNumMinDuracion() {
        try {
          getNumMinDuracion();
          return true;
        } catch (InvalidRequest ex) {
          return false;
        }
      }


      public String getDesComentario () throws InvalidRequest {
        // Last scalar, offset 6; read with false, so it may return null.
        return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
      }
    
      public boolean existsDesComentario() {
        try {
          return getDesComentario() != null;
        } catch (InvalidRequest ex) {
          return false;
        }
      }
      
      
      /**
       * Repeatable entry with two scalar values, num_orden_dep and cod_tipo_modalidad, read from
       * simpleDefinitions offsets 0 and 1.
       */
      public static class Dependencias extends ExchangeStructure3 {
        private int nInitialSimpleDefinition;


        protected Dependencias(String strName, boolean bRepeatable, boolean bMandatory) {
          super(strName, bRepeatable, bMandatory);
          ExchangeVariable[] simpleDefinitions = {
              new ExchangeVariable_Long("num_orden_dep", ""),
              new ExchangeVariable_String("cod_tipo_modalidad", "")
            };
          nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public Dependencias() {
          // The name passed to ExchangeStructure3 is the lowercase string "dependencias", not the
          // class name, so renaming the class leaves it unchanged.
          this("dependencias", true, false);
          writeArranger(new StructureArrangerNudeImpl2(this));
        }


        public long getNumOrdenDep() throws InvalidRequest {
          // Unboxed long; existsNumOrdenDep reports true whenever this returns without
          // InvalidRequest.
          return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
        }

        public boolean existsNumOrdenDep() {
          try {
            getNumOrdenDep();
            return true;
          } catch (InvalidRequest ex) {
            return false;
          }
        }

        public String getCodTipoModalidad() throws InvalidRequest {
          return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

        public boolean existsCodTipoModalidad() {
          try {
            return getCodTipoModalidad() != null;
          } catch (InvalidRequest ex) {
            return false;
          }
        }
      }

      /**
       * Single child holding seven values, three strings, one long and three ints, read through
       * fields at offsets 0 to 6.
       */
      public static class DatosAccion extends ExchangeStructure3 {
        private int nInitialField;

        protected DatosAccion(String strName, boolean bRepeatable, boolean bMandatory) {
          super(strName, bRepeatable, bMandatory);
          // Array order fixes the offsets, from cod_act_fisico at +0 to ind_relatorio at +6.
          ExchangeVariable[] fields = {
              new ExchangeVariable_String("cod_act_fisico", "", true),
              new ExchangeVariable_String("cod_tipo_accion", "", true),
              new ExchangeVariable_String("cod_tipo_generacion", "", true),
              new ExchangeVariable_Long("id_seco_accion", "", true),
              new ExchangeVariable_Int("ind_aparicion", "", true),
              new ExchangeVariable_Int("ind_aviso", "", true),
              new ExchangeVariable_Int("ind_relatorio", "", true),
          };
          nInitialField = appendFields(fields);
        }

        public DatosAccion() {
          // Named "Datos_Accion" and gets false for both flags.
          this("Datos_Accion", false, false);
          writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public String getCodActFisico() throws InvalidRequest {
          return (String)readFieldValue(fields[nInitialField + 0], false);
        }

        public boolean existsCodActFisico() {
          try {
            return getCodActFisico() != null;
          } catch (InvalidRequest ex) {
            return false;
          }
        }

        public String getCodTipoAccion() throws InvalidRequest {
          return (String)readFieldValue(fields[nInitialField + 1], false);
        }

        public boolean existsCodTipoAccion() {
          try {
            return getCodTipoAccion() != null;
          } catch (InvalidRequest ex) {
            return false;
          }
        }

        public String getCodTipoGeneracion() throws InvalidRequest {
          return (String)readFieldValue(fields[nInitialField + 2], false);
        }

        public boolean existsCodTipoGeneracion () {
          try {
            return getCodTipoGeneracion() != null;
          } catch (InvalidRequest ex) {
            return false;
          }
        }

        public long getIdSecoAccion() throws InvalidRequest {
          return ((Long)readFieldValue(fields[nInitialField + 3], true)).longValue();
        }

        public boolean existsIdSecoAccion() {
          try {
            getIdSecoAccion();
            return true;
          } catch (InvalidRequest ex) {
            return false;
          }
        }

        public int getIndAparicion() throws InvalidRequest {
          // The three ind_ getters unbox Integer to int; like the long getters, they return a
          // value or throw.
          return ((Integer)readFieldValue(fields[nInitialField + 4], true)).intValue();
        }

        public boolean existsIndAparicion() {
          try {
            getIndAparicion();
            return true;
          } catch (InvalidRequest ex) {
            return false;
          }
        }

        public int getIndAviso() throws InvalidRequest {
          return ((Integer)readFieldValue(fields[nInitialField + 5], true)).intValue();
        }

        public boolean existsIndAviso() {
          try {
            getIndAviso();
            return true;
          } catch (InvalidRequest ex) {
            return false;
          }
        }

        public int getIndRelatorio() throws InvalidRequest {
          return ((Integer)readFieldValue(fields[nInitialField + 6], true)).intValue();
        }

        public boolean existsIndRelatorio() {
          try {
            getIndRelatorio();
            return true;
          } catch (InvalidRequest ex) {
            return false;
          }
        }

      }
        
        /**
         * Wrapper with no scalar values of its own, holding a repeatable list of its own nested
         * Formula type.
         */
        public static class Formula1 extends ExchangeStructure3 {
          private int nInitialComplexDefinition;

          protected Formula1(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // Registers Formula1.Formula, a distinct class from Formula2.Formula even though both
            // declare the same five fields, so instances of one cannot be cast to the other.
            ExchangeStructure[] complexDefinitions = { new Formula() };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
          }

          public Formula1() {
            this("formula1", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
          }

          /**
           * For example, with three formulas the count is 3 and getFormula accepts 0, 1 and 2.
           */
          public int getFormulaCount() throws InvalidRequest {
            return (readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstanceCount();
          }

          public Formula getFormula(int n) throws InvalidRequest {
            return (Formula)(readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstance(n);
          }

          public boolean existsFormula() {
            try {
              return getFormulaCount() > 0;
            } catch (InvalidRequest ex) {
              return false;
            }
          }

          /**
           * One formula entry with five values, three strings and two longs, at field offsets 0 to
           * 4.
           */
          public static class Formula extends ExchangeStructure3 {
            private int nInitialField;

            protected Formula(String strName, boolean bRepeatable, boolean bMandatory) {
              super(strName, bRepeatable, bMandatory);
              // des_sql and id_formula are built with two arguments, the other three with a third
              // argument true.
              ExchangeVariable[] fields = {
                  new ExchangeVariable_String("cod_operador", "", true),
                  new ExchangeVariable_String("des_operando", "", true),
                  new ExchangeVariable_String("des_sql", ""),
                  new ExchangeVariable_Long("id_formula", ""),
                  new ExchangeVariable_Long("id_parametro", "", true),

              };
              nInitialField = appendFields(fields);
            }

            public Formula() {
              this("formula", true, false);
              writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public String getCodOperador() throws InvalidRequest {
              return (String)readFieldValue(fields[nInitialField + 0], false);
            }

            public boolean existsCodOperador() {
              try {
                return getCodOperador() != null;
              } catch (InvalidRequest ex) {
                return false;
              }
            }

            public String getDesOperando() throws InvalidRequest {
              return (String)readFieldValue(fields[nInitialField + 1], false);
            }

            public boolean existsDesOperando() {
              try {
                return getDesOperando() != null;
              } catch (InvalidRequest ex) {
                return false;
              }
            }

            public String getDesSql() throws InvalidRequest {
              return (String)readFieldValue(fields[nInitialField + 2], false);
            }

            public boolean existsDesSql() {
              try {
                return getDesSql() != null;
              } catch (InvalidRequest ex) {
                return false;
              }
            }

            public Long getIdFormula() throws InvalidRequest {
              // Unlike id_parametro, id_formula is returned boxed and read with false, so it can
              // be null, and existsIdFormula checks for that.
              return (Long)readFieldValue(fields[nInitialField + 3], false);
            }

            public boolean existsIdFormula() {
              try {
                return getIdFormula() != null;
              } catch (InvalidRequest ex) {
                return false;
              }
            }

            public long getIdParametro() throws InvalidRequest {
              // Primitive long; existsIdParametro only tests for InvalidRequest.
              return ((Long)readFieldValue(fields[nInitialField + 4], true)).longValue();
            }

            public boolean existsIdParametro() {
              try {
                getIdParametro();
                return true;
              } catch (InvalidRequest ex) {
                return false;
              }
            }

          }

        }

        /**
         * Same layout as Formula1 but a separate type, reached from SecoAcciones at complex offset
         * 3 and named "formula2".
         */
        public static class Formula2 extends ExchangeStructure3 {
          private int nInitialComplexDefinition;

          protected Formula2(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // Registers Formula2.Formula, so getFormula here returns that nested class.
            ExchangeStructure[] complexDefinitions = { new Formula() };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
          }

          public Formula2() {
            this("formula2", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
          }

          public int getFormulaCount() throws InvalidRequest {
            return (readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstanceCount();
          }

          public Formula getFormula(int n) throws InvalidRequest {
            return (Formula)(readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstance(n);
          }

          public boolean existsFormula() {
            try {
              return getFormulaCount() > 0;
            } catch (InvalidRequest ex) {
              return false;
            }
          }

          /**
           * Matches Formula1.Formula field for field; the two readers only share offsets 0 to 4
           * while both field arrays stay identical.
           */
          public static class Formula extends ExchangeStructure3 {
            private int nInitialField;

            protected Formula(String strName, boolean bRepeatable, boolean bMandatory) {
              super(strName, bRepeatable, bMandatory);
              ExchangeVariable[] fields = {
                  new ExchangeVariable_String("cod_operador", "", true),
                  new ExchangeVariable_String("des_operando", "", true),
                  new ExchangeVariable_String("des_sql", ""),
                  new ExchangeVariable_Long("id_formula", ""),
                  new ExchangeVariable_Long("id_parametro", "", true),

              };
              nInitialField = appendFields(fields);
            }

            public Formula() {
              this("formula", true, false);
              writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public String getCodOperador() throws InvalidRequest {
              return (String)readFieldValue(fields[nInitialField + 0], false);
            }

            public boolean existsCodOperador() {
              try {
                return getCodOperador() != null;
              } catch (InvalidRequest ex) {
                return false;
              }
            }

            public String getDesOperando() throws InvalidRequest {
              return (String)readFieldValue(fields[nInitialField + 1], false);
            }

            public boolean existsDesOperando() {
              try {
                return getDesOperando() != null;
              } catch (InvalidRequest ex) {
                return false;
              }
            }

            public String getDesSql() throws InvalidRequest {
              return (String)readFieldValue(fields[nInitialField + 2], false);
            }

            public boolean existsDesSql() {
              try {
                return getDesSql() != null;
              } catch (InvalidRequest ex) {
                return false;
              }
            }

            public Long getIdFormula() throws InvalidRequest {
              // Boxed and possibly null, as in Formula1.Formula.
              return (Long)readFieldValue(fields[nInitialField + 3], false);
            }

            public boolean existsIdFormula() {
              try {
                return getIdFormula() != null;
              } catch (InvalidRequest ex) {
                return false;
              }
            }

            public long getIdParametro() throws InvalidRequest {
              return ((Long)readFieldValue(fields[nInitialField + 4], true)).longValue();
            }

            public boolean existsIdParametro() {
              try {
                getIdParametro();
                return true;
              } catch (InvalidRequest ex) {
                return false;
              }
            }

          }

        }

    }

  }

}
