/*
 * Describes a request payload as a tree of named exchange structures and gives typed, read-only
 * accessors over it. The top structure holds one parametros_alta_incidencia block, which registers
 * twenty child structures, and each child registers one or two typed fields. Every getter finds
 * its piece by adding a fixed offset to the base index returned when the children or fields were
 * appended, so the offsets follow array order. Each exists method calls its getter and treats a
 * null result or an InvalidRequest as false. The two date getters depend on the session that
 * __CenOpeInInAlta__ stores per thread.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Implementations combine the Request contract with IValidable and add the two accessors below for
 * the single top-level parameter block.
 */
public interface ICenOpeInInAltaRequest
   extends Request, IValidable {
   /**
    * Declared to throw InvalidRequest, so callers that only need to know whether the block is
    * present should use existsParametrosAltaIncidencia, which turns that failure into false.
    */
   ParametrosAltaIncidencia getParametrosAltaIncidencia
      () throws InvalidRequest;
   boolean existsParametrosAltaIncidencia();
   /**
    * Container registered under the name parametros_alta_incidencia; each of its twenty children
    * is a static nested structure defined below, with a getter and an exists method after it.
    */
   public static class ParametrosAltaIncidencia
      extends ExchangeStructure3 {
      /**
       * Base index returned by appendComplexDefinitions; each child getter adds its position in
       * the constructor array to this value.
       */
      private int nInitialComplexDefinition;
      /**
       * Protected so that the public no-argument constructor supplies the fixed name and flags;
       * this constructor only builds and registers the child definitions.
       */
      protected ParametrosAltaIncidencia
         (String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         // The order of this array fixes every offset used below: FechaFinTs is the third entry,
         // so getFechaFinTs reads nInitialComplexDefinition + 2, and OptimistLock, the twentieth,
         // reads + 19. Inserting or reordering an entry means updating every later getter offset.
         ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
            new CodNodoAsociado(),
            new FechaInicioTs(),
            new FechaFinTs(),
            new TiempoIndisponibilidad(),
            new TiempoNoIndisponibilidad(),
            new Tipo(),
            new TipoPe(),
            new Fallo(),
            new Origen(),
            new SituacionPrevia(),
            new DescripcionPreliminar(),
            new EfectosPreliminares(),
            new PlanesPreliminares(),
            new CausaAparentePreliminar(),
            new CausaRaizPreliminar(),
            new UsuarioResponsable(),
            new Elemento(),
            new PotAfectada(),
            new IdRelaApuntes(),
            new OptimistLock()};
         // The returned value is stored and used as the starting point for all offsets, rather
         // than assuming the appended block starts at zero.
         nInitialComplexDefinition = 
            appendComplexDefinitions(complexDefinitions);
      }
      /**
       * Both flags are passed as false, and every getter in this class reads only instance 0 of
       * its child.
       */
      public ParametrosAltaIncidencia() {
         this("parametros_alta_incidencia", false, false);
         // The arranger is attached only after this(...) has registered all children, so it is
         // created over a fully defined structure.
         writeArranger(
            new StructureArrangerNudeImpl2(this));
      }
      /**
       * Wraps one codigo string field. Its field is built with a third constructor argument of
       * true, as are the fields of UsuarioResponsable, Elemento, IdRelaApuntes, OptimistLock and
       * the fecha_inicio_ts value; all other fields use the two-argument form.
       */
      public static class CodNodoAsociado
         extends ExchangeStructure3 {
         /**
          * Index returned by appendFields for this structure's first field; getCodigo reads at
          * offset 0 from it.
          */
         private int nInitialField;
         protected CodNodoAsociado
            (String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] fields = new ExchangeVariable[] {
               new ExchangeVariable_String("codigo", "", true)};
            // Same pattern as the parent: the returned index, not a hard-coded zero, anchors the
            // field offsets.
            nInitialField = appendFields(fields);
         }
         public CodNodoAsociado() {
            this("cod_nodo_asociado", false, false);
            writeArranger(
               new StructureArrangerNudeImpl2(this));
         }
         /**
          * Passes false as the second readFieldValue argument and casts the result to a String
          * reference, which existsCodigo then compares against null.
          */
         public String getCodigo() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 0], false);
         }
         /**
          * Returns true only when the read succeeds with a non-null value; an InvalidRequest is
          * caught and reported as false instead of propagating.
          */
         public boolean existsCodigo() {
            try {
               return getCodigo() != null;
            } catch (InvalidRequest ex) {
               return false;
            }
         }
      }
      /**
       * Reads the child at offset 0, the first array entry, and takes instance 0 of it.
       */
      public CodNodoAsociado getCodNodoAsociado() throws InvalidRequest {
         return (CodNodoAsociado)readFinalStructureForRead
            (nInitialComplexDefinition + 0).readInstance(0);
      }
      /**
       * A thrown InvalidRequest and a null result both give false, so this never throws.
       */
      public boolean existsCodNodoAsociado() {
         try {
            return getCodNodoAsociado() != null;
         } catch (InvalidRequest ex) {
            return false;
         }
      }
      /**
       * Holds a single date-time field named valor, read at offset 1 of the parent's children. Its
       * getter does not return the stored value directly.
       */
      public static class FechaInicioTs
         extends ExchangeStructure3 {
         private int nInitialField;
         protected FechaInicioTs
            (String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] fields = new ExchangeVariable[] {
               new ExchangeVariable_DateTime("valor", "", true)};
            nInitialField = appendFields(fields);
         }
         public FechaInicioTs() {
            this("fecha_inicio_ts", false, false);
            writeArranger(
               new StructureArrangerNudeImpl2(this));
         }
         /**
          * The stored date is converted with CenBdiTimeZoneHelper using the user id of the session
          * written on the current thread. The result therefore depends on that session, not only
          * on the request data.
          */
         public Date getValor() throws InvalidRequest {
            return CenBdiTimeZoneHelper.getInstance().
               convertToServerDate((Date)readFieldValue(fields[
               nInitialField + 0], false),
               __CenOpeInInAlta__.SESSION_LOCAL.get().getUser().getId());
         }
         /**
          * Goes through getValor, so it also runs the time-zone conversion and reads the thread's
          * session. On a thread where writeSession was never called, that is either a Session
          * inherited from the parent thread or a fresh one from initialValue.
          */
         public boolean existsValor() {
            try {
               return getValor() != null;
            } catch (InvalidRequest ex) {
               return false;
            }
         }
      }
      /**
       * Offset 1 matches the second entry of the constructor array.
       */
      public FechaInicioTs getFechaInicioTs() throws InvalidRequest {
         return (FechaInicioTs)readFinalStructureForRead
            (nInitialComplexDefinition + 1).readInstance(0);
      }
      public boolean existsFechaInicioTs() {
         try {
            return getFechaInicioTs() != null;
         } catch (InvalidRequest ex) {
            return false;
         }
      }
      /**
       * Same layout as FechaInicioTs, a single date-time valor field, registered as fecha_fin_ts
       * and read at offset 2.
       */
      public static class FechaFinTs
         extends ExchangeStructure3 {
         private int nInitialField;
         protected FechaFinTs
            (String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] fields = new ExchangeVariable[] {
               new ExchangeVariable_DateTime("valor", "")};
            nInitialField = appendFields(fields);
         }
         public FechaFinTs() {
            this("fecha_fin_ts", false, false);
            writeArranger(
               new StructureArrangerNudeImpl2(this));
         }
         /**
          * This uses the same conversion as FechaInicioTs.getValor and the same dependency on the
          * current thread's session user. Unlike fecha_inicio_ts, the field here is built without
          * the third constructor argument.
          */
         public Date getValor() throws InvalidRequest {
            return CenBdiTimeZoneHelper.getInstance().
               convertToServerDate((Date)readFieldValue(fields[
               nInitialField + 0], false),
               __CenOpeInInAlta__.SESSION_LOCAL.get().getUser().getId());
         }
         /**
          * As with FechaInicioTs.existsValor, the answer depends on the converted value, so this
          * check also needs the thread's session.
          */
         public boolean existsValor() {
            try {
               return getValor() != null;
            } catch (InvalidRequest ex) {
               return false;
            }
         }
      }
      /**
       * Offset 2 corresponds to the third array entry, FechaFinTs.
       */
      public FechaFinTs getFechaFinTs() throws InvalidRequest {
         return (FechaFinTs)readFinalStructureForRead
            (nInitialComplexDefinition + 2).readInstance(0);
      }
      public boolean existsFechaFinTs() {
         try {
            return getFechaFinTs() != null;
         } catch (InvalidRequest ex) {
            return false;
         }
      }
      /**
       * Two Long fields appended by one appendFields call: horas at offset 0 and minutos at offset
       * 1. Registered as tiempo_indisponibilidad, read at parent offset 3.
       */
      public static class TiempoIndisponibilidad
         extends ExchangeStructure3 {
         private int nInitialField;
         protected TiempoIndisponibilidad
            (String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // Array order fixes the field offsets. If these two entries were swapped, getHoras
            // would return the minutos value and the reverse.
            ExchangeVariable[] fields = new ExchangeVariable[] {
               new ExchangeVariable_Long("horas", ""),
               new ExchangeVariable_Long("minutos", "")};
            nInitialField = appendFields(fields);
         }
         public TiempoIndisponibilidad() {
            this("tiempo_indisponibilidad", false, false);
            writeArranger(
               new StructureArrangerNudeImpl2(this));
         }
         /**
          * Returns the boxed Long as read, so a null comes back unchanged and existsHoras reports
          * it as absent.
          */
         public Long getHoras() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 0], false);
         }
         public boolean existsHoras() {
            try {
               return getHoras() != null;
            } catch (InvalidRequest ex) {
               return false;
            }
         }
         /**
          * Reads the second appended field at nInitialField + 1.
          */
         public Long getMinutos() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 1], false);
         }
         public boolean existsMinutos() {
            try {
               return getMinutos() != null;
            } catch (InvalidRequest ex) {
               return false;
            }
         }
      }
      /**
       * Offset 3 is the fourth child in the constructor array.
       */
      public TiempoIndisponibilidad getTiempoIndisponibilidad
         () throws InvalidRequest{
         return (TiempoIndisponibilidad)readFinalStructureForRead
            (nInitialComplexDefinition + 3).readInstance(0);
      }
      public boolean existsTiempoIndisponibilidad() {
         try {
            return getTiempoIndisponibilidad() != null;
         } catch (InvalidRequest ex) {
            return false;
         }
      }
      /**
       * Same two-field layout as TiempoIndisponibilidad, registered under its own name,
       * tiempo_no_indisponibilidad, and read at parent offset 4.
       */
      public static class TiempoNoIndisponibilidad
         extends ExchangeStructure3 {
         private int nInitialField;
         protected TiempoNoIndisponibilidad
            (String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] fields = new ExchangeVariable[] {
               new ExchangeVariable_Long("horas", ""),
               new ExchangeVariable_Long("minutos", "")};
            nInitialField = appendFields(fields);
         }
         public TiempoNoIndisponibilidad() {
            this("tiempo_no_indisponibilidad", false, false);
            writeArranger(
               new StructureArrangerNudeImpl2(this));
         }
         /**
          * This horas and minutos pair is independent of the one in TiempoIndisponibilidad,
          * because each structure keeps its own nInitialField.
          */
         public Long getHoras() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 0], false);
         }
         public boolean existsHoras() {
            try {
               return getHoras() != null;
            } catch (InvalidRequest ex) {
               return false;
            }
         }
         public Long getMinutos() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 1], false);
         }
         public boolean existsMinutos() {
            try {
               return getMinutos() != null;
            } catch (InvalidRequest ex) {
               return false;
            }
         }
      }
      /**
       * Offset 4, the fifth array entry.
       */
      public TiempoNoIndisponibilidad getTiempoNoIndisponibilidad
         () throws InvalidRequest {
         return (TiempoNoIndisponibilidad)readFinalStructureForRead
            (nInitialComplexDefinition + 4).readInstance(0);
      }
      public boolean existsTiempoNoIndisponibilidad() {
         try {
            return getTiempoNoIndisponibilidad() != null;
         } catch (InvalidRequest ex) {
            return false;
         }
      }
      /**
       * One codigo string field built without the third argument. TipoPe, Fallo and Origen share
       * this layout and differ only in their registered names and parent offsets.
       */
      public static class Tipo
         extends ExchangeStructure3 {
         private int nInitialField;
         protected Tipo
            (String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] fields = new ExchangeVariable[] {
               new ExchangeVariable_String("codigo", "")};
            nInitialField = appendFields(fields);
         }
         public Tipo() {
            this("tipo", false, false);
            writeArranger(
               new StructureArrangerNudeImpl2(this));
         }
         public String getCodigo() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 0], false);
         }
         public boolean existsCodigo() {
            try {
               return getCodigo() != null;
            } catch (InvalidRequest ex) {
               return false;
            }
         }
      }
      /**
       * Offset 5, the sixth child. TipoPe, Fallo and Origen follow at offsets 6, 7 and 8.
       */
      public Tipo getTipo() throws InvalidRequest {
         return (Tipo)readFinalStructureForRead
            (nInitialComplexDefinition + 5).readInstance(0);
      }
      public boolean existsTipo() {
         try {
            return getTipo() != null;
         } catch (InvalidRequest ex) {
            return false;
         }
      }
      public static class TipoPe
         extends ExchangeStructure3 {
         private int nInitialField;
         protected TipoPe
            (String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] fields = new ExchangeVariable[] {
               new ExchangeVariable_String("codigo", "")};
            nInitialField = appendFields(fields);
         }
         public TipoPe() {
            this("tipo_pe", false, false);
            writeArranger(
               new StructureArrangerNudeImpl2(this));
         }
         public String getCodigo() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 0], false);
         }
         public boolean existsCodigo() {
            try {
               return getCodigo() != null;
            } catch (InvalidRequest ex) {
               return false;
            }
         }
      }
      /**
       * Offset 6 matches TipoPe's seventh position in the constructor array.
       */
      public TipoPe getTipoPe() throws InvalidRequest {
         return (TipoPe)readFinalStructureForRead
            (nInitialComplexDefinition + 6).readInstance(0);
      }
      public boolean existsTipoPe() {
         try {
            return getTipoPe() != null;
         } catch (InvalidRequest ex) {
            return false;
         }
      }
      public static class Fallo
         extends ExchangeStructure3 {
         private int nInitialField;
         protected Fallo
            (String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] fields = new ExchangeVariable[] {
               new ExchangeVariable_String("codigo", "")};
            nInitialField = appendFields(fields);
         }
         public Fallo() {
            this("fallo", false, false);
            writeArranger(
               new StructureArrangerNudeImpl2(this));
         }
         public String getCodigo() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 0], false);
         }
         public boolean existsCodigo() {
            try {
               return getCodigo() != null;
            } catch (InvalidRequest ex) {
               return false;
            }
         }
      }
      /**
       * Offset 7, the eighth child.
       */
      public Fallo getFallo() throws InvalidRequest {
         return (Fallo)readFinalStructureForRead
            (nInitialComplexDefinition + 7).readInstance(0);
      }
      public boolean existsFallo() {
         try {
            return getFallo() != null;
         } catch (InvalidRequest ex) {
            return false;
         }
      }
      public static class Origen
         extends ExchangeStructure3 {
         private int nInitialField;
         protected Origen
            (String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] fields = new ExchangeVariable[] {
               new ExchangeVariable_String("codigo", "")};
            nInitialField = appendFields(fields);
         }
         public Origen() {
            this("origen", false, false);
            writeArranger(
               new StructureArrangerNudeImpl2(this));
         }
         public String getCodigo() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 0], false);
         }
         public boolean existsCodigo() {
            try {
               return getCodigo() != null;
            } catch (InvalidRequest ex) {
               return false;
            }
         }
      }
      /**
       * Offset 8, the ninth child.
       */
      public Origen getOrigen() throws InvalidRequest {
         return (Origen)readFinalStructureForRead
            (nInitialComplexDefinition + 8).readInstance(0);
      }
      public boolean existsOrigen() {
         try {
            return getOrigen() != null;
         } catch (InvalidRequest ex) {
            return false;
         }
      }
      /**
       * First of six structures that each hold a single texto string field without the third
       * argument, read at parent offsets 9 through 14. The others are DescripcionPreliminar,
       * EfectosPreliminares, PlanesPreliminares, CausaAparentePreliminar and CausaRaizPreliminar.
       */
      public static class SituacionPrevia
         extends ExchangeStructure3 {
         private int nInitialField;
         protected SituacionPrevia
            (String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] fields = new ExchangeVariable[] {
               new ExchangeVariable_String("texto", "")};
            nInitialField = appendFields(fields);
         }
         public SituacionPrevia() {
            this("situacion_previa", false, false);
            writeArranger(
               new StructureArrangerNudeImpl2(this));
         }
         public String getTexto() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 0], false);
         }
         public boolean existsTexto() {
            try {
               return getTexto() != null;
            } catch (InvalidRequest ex) {
               return false;
            }
         }
      }
      /**
       * Offset 9, the tenth child.
       */
      public SituacionPrevia getSituacionPrevia() throws InvalidRequest {
         return (SituacionPrevia)readFinalStructureForRead
            (nInitialComplexDefinition + 9).readInstance(0);
      }
      public boolean existsSituacionPrevia() {
         try {
            return getSituacionPrevia() != null;
         } catch (InvalidRequest ex) {
            return false;
         }
      }
      public static class DescripcionPreliminar
         extends ExchangeStructure3 {
         private int nInitialField;
         protected DescripcionPreliminar
            (String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] fields = new ExchangeVariable[] {
               new ExchangeVariable_String("texto", "")};
            nInitialField = appendFields(fields);
         }
         public DescripcionPreliminar() {
            this("descripcion_preliminar", false, false);
            writeArranger(
               new StructureArrangerNudeImpl2(this));
         }
         public String getTexto() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 0], false);
         }
         public boolean existsTexto() {
            try {
               return getTexto() != null;
            } catch (InvalidRequest ex) {
               return false;
            }
         }
      }
      /**
       * Offset 10, the eleventh child.
       */
      public DescripcionPreliminar getDescripcionPreliminar() 
      	throws InvalidRequest {
         return (DescripcionPreliminar)readFinalStructureForRead
            (nInitialComplexDefinition + 10).readInstance(0);
      }
      public boolean existsDescripcionPreliminar() {
         try {
            return getDescripcionPreliminar() != null;
         } catch (InvalidRequest ex) {
            return false;
         }
      }
      public static class EfectosPreliminares
         extends ExchangeStructure3 {
         private int nInitialField;
         protected EfectosPreliminares
            (String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] fields = new ExchangeVariable[] {
               new ExchangeVariable_String("texto", "")};
            nInitialField = appendFields(fields);
         }
         public EfectosPreliminares() {
            this("efectos_preliminares", false, false);
            writeArranger(
               new StructureArrangerNudeImpl2(this));
         }
         public String getTexto() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 0], false);
         }
         public boolean existsTexto() {
            try {
               return getTexto() != null;
            } catch (InvalidRequest ex) {
               return false;
            }
         }
      }
      /**
       * Offset 11, the twelfth child.
       */
      public EfectosPreliminares getEfectosPreliminares
         () throws InvalidRequest{
         return (EfectosPreliminares)readFinalStructureForRead
            (nInitialComplexDefinition + 11).readInstance(0);
      }
      public boolean existsEfectosPreliminares() {
         try {
            return getEfectosPreliminares() != null;
         } catch (InvalidRequest ex) {
            return false;
         }
      }
      public static class PlanesPreliminares
         extends ExchangeStructure3 {
         private int nInitialField;
         protected PlanesPreliminares
            (String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] fields = new ExchangeVariable[] {
               new ExchangeVariable_String("texto", "")};
            nInitialField = appendFields(fields);
         }
         public PlanesPreliminares() {
            this("planes_preliminares", false, false);
            writeArranger(
               new StructureArrangerNudeImpl2(this));
         }
         public String getTexto() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 0], false);
         }
         public boolean existsTexto() {
            try {
               return getTexto() != null;
            } catch (InvalidRequest ex) {
               return false;
            }
         }
      }
      /**
       * Offset 12, the thirteenth child.
       */
      public PlanesPreliminares getPlanesPreliminares
         () throws InvalidRequest {
         return (PlanesPreliminares)readFinalStructureForRead
            (nInitialComplexDefinition + 12).readInstance(0);
      }
      public boolean existsPlanesPreliminares() {
         try {
            return getPlanesPreliminares() != null;
         } catch (InvalidRequest ex) {
            return false;
         }
      }
      public static class CausaAparentePreliminar
         extends ExchangeStructure3 {
         private int nInitialField;
         protected CausaAparentePreliminar
            (String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] fields = new ExchangeVariable[] {
               new ExchangeVariable_String("texto", "")};
            nInitialField = appendFields(fields);
         }
         public CausaAparentePreliminar() {
            this("causa_aparente_preliminar", false, false);
            writeArranger(
               new StructureArrangerNudeImpl2(this));
         }
         public String getTexto() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 0], false);
         }
         public boolean existsTexto() {
            try {
               return getTexto() != null;
            } catch (InvalidRequest ex) {
               return false;
            }
         }
      }
      /**
       * Offset 13, the fourteenth child.
       */
      public CausaAparentePreliminar getCausaAparentePreliminar()
         throws InvalidRequest {
         return (CausaAparentePreliminar)readFinalStructureForRead
            (nInitialComplexDefinition + 13).readInstance(0);
      }
      public boolean existsCausaAparentePreliminar() {
         try {
            return getCausaAparentePreliminar() != null;
         } catch (InvalidRequest ex) {
            return false;
         }
      }
      public static class CausaRaizPreliminar
         extends ExchangeStructure3 {
         private int nInitialField;
         protected CausaRaizPreliminar
            (String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] fields = new ExchangeVariable[] {
               new ExchangeVariable_String("texto", "")};
            nInitialField = appendFields(fields);
         }
         public CausaRaizPreliminar() {
            this("causa_raiz_preliminar", false, false);
            writeArranger(
               new StructureArrangerNudeImpl2(this));
         }
         public String getTexto() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 0], false);
         }
         public boolean existsTexto() {
            try {
               return getTexto() != null;
            } catch (InvalidRequest ex) {
               return false;
            }
         }
      }
      /**
       * Offset 14, the last of the six texto structures.
       */
      public CausaRaizPreliminar getCausaRaizPreliminar() 
      	throws InvalidRequest {
         return (CausaRaizPreliminar)readFinalStructureForRead
            (nInitialComplexDefinition + 14).readInstance(0);
      }
      public boolean existsCausaRaizPreliminar() {
         try {
            return getCausaRaizPreliminar() != null;
         } catch (InvalidRequest ex) {
            return false;
         }
      }
      /**
       * Single codigo string field built with the extra true argument, like CodNodoAsociado; read
       * at parent offset 15.
       */
      public static class UsuarioResponsable
         extends ExchangeStructure3 {
         private int nInitialField;
         protected UsuarioResponsable
            (String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] fields = new ExchangeVariable[] {
               new ExchangeVariable_String("codigo", "", true)};
            nInitialField = appendFields(fields);
         }
         public UsuarioResponsable() {
            this("usuario_responsable", false, false);
            writeArranger(
               new StructureArrangerNudeImpl2(this));
         }
         public String getCodigo() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 0], false);
         }
         public boolean existsCodigo() {
            try {
               return getCodigo() != null;
            } catch (InvalidRequest ex) {
               return false;
            }
         }
      }
      /**
       * Offset 15, the sixteenth child.
       */
      public UsuarioResponsable getUsuarioResponsable() throws InvalidRequest {
         return (UsuarioResponsable)readFinalStructureForRead
            (nInitialComplexDefinition + 15).readInstance(0);
      }
      public boolean existsUsuarioResponsable() {
         try {
            return getUsuarioResponsable() != null;
         } catch (InvalidRequest ex) {
            return false;
         }
      }
      /**
       * Same single codigo field with the extra true argument; read at parent offset 16.
       */
      public static class Elemento
         extends ExchangeStructure3 {
         private int nInitialField;
         protected Elemento
            (String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] fields = new ExchangeVariable[] {
               new ExchangeVariable_String("codigo", "", true)};
            nInitialField = appendFields(fields);
         }
         public Elemento() {
            this("elemento", false, false);
            writeArranger(
               new StructureArrangerNudeImpl2(this));
         }
         public String getCodigo() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 0], false);
         }
         public boolean existsCodigo() {
            try {
               return getCodigo() != null;
            } catch (InvalidRequest ex) {
               return false;
            }
         }
      }
      /**
       * Offset 16, the seventeenth child.
       */
      public Elemento getElemento() throws InvalidRequest {
         return (Elemento)readFinalStructureForRead
            (nInitialComplexDefinition + 16).readInstance(0);
      }
      public boolean existsElemento() {
         try {
            return getElemento() != null;
         } catch (InvalidRequest ex) {
            return false;
         }
      }
      /**
       * Holds the only Double field in the tree, valor, read at parent offset 17.
       */
      public static class PotAfectada
         extends ExchangeStructure3 {
         private int nInitialField;
         protected PotAfectada
            (String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] fields = new ExchangeVariable[] {
               new ExchangeVariable_Double("valor", "")};
            nInitialField = appendFields(fields);
         }
         public PotAfectada() {
            this("pot_afectada", false, false);
            writeArranger(
               new StructureArrangerNudeImpl2(this));
         }
         /**
          * Returns the boxed Double with the second readFieldValue argument false, so a null
          * passes through to existsValor.
          */
         public Double getValor() throws InvalidRequest {
            return (Double)readFieldValue(fields[nInitialField + 0], false);
         }
         public boolean existsValor() {
            try {
               return getValor() != null;
            } catch (InvalidRequest ex) {
               return false;
            }
         }
      }
      /**
       * Offset 17, the eighteenth child.
       */
      public PotAfectada getPotAfectada() throws InvalidRequest {
         return (PotAfectada)readFinalStructureForRead
            (nInitialComplexDefinition + 17).readInstance(0);
      }
      public boolean existsPotAfectada() {
         try {
            return getPotAfectada() != null;
         } catch (InvalidRequest ex) {
            return false;
         }
      }
      /**
       * Single Long id field built with the extra true argument; unlike the other Long getters,
       * its getter returns a primitive.
       */
      public static class IdRelaApuntes
         extends ExchangeStructure3 {
         private int nInitialField;
         protected IdRelaApuntes
            (String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] fields = new ExchangeVariable[] {
               new ExchangeVariable_Long("id", "", true)};
            nInitialField = appendFields(fields);
         }
         public IdRelaApuntes() {
            this("id_rela_apuntes", false, false);
            writeArranger(
               new StructureArrangerNudeImpl2(this));
         }
         /**
          * Passes true as the second readFieldValue argument and unboxes the Long into a primitive
          * long, so callers receive a value rather than a reference.
          */
         public long getId() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 0], true);
         }
         /**
          * A primitive long cannot be compared with null, so presence depends only on whether
          * getId throws InvalidRequest. The value it reads is discarded.
          */
         public boolean existsId() {
            try {
               getId();
               return true;
            } catch (InvalidRequest ex) {
               return false;
            }
         }
      }
      /**
       * Offset 18, the nineteenth child.
       */
      public IdRelaApuntes getIdRelaApuntes() throws InvalidRequest {
         return (IdRelaApuntes)readFinalStructureForRead
            (nInitialComplexDefinition + 18).readInstance(0);
      }
      public boolean existsIdRelaApuntes() {
         try {
            return getIdRelaApuntes() != null;
         } catch (InvalidRequest ex) {
            return false;
         }
      }
      /**
       * Same shape as IdRelaApuntes: one Long valor field with the extra true argument and a
       * primitive getter. Registered as optimist_lock, the last child.
       */
      public static class OptimistLock
         extends ExchangeStructure3 {
         private int nInitialField;
         protected OptimistLock
            (String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] fields = new ExchangeVariable[] {
               new ExchangeVariable_Long("valor", "", true)};
            nInitialField = appendFields(fields);
         }
         public OptimistLock() {
            this("optimist_lock", false, false);
            writeArranger(
               new StructureArrangerNudeImpl2(this));
         }
         /**
          * Like IdRelaApuntes.getId, this reads with true as the second argument and unboxes to
          * long.
          */
         public long getValor() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 0], true);
         }
         /**
          * Presence depends only on whether getValor throws InvalidRequest, as in
          * IdRelaApuntes.existsId.
          */
         public boolean existsValor() {
            try {
               getValor();
               return true;
            } catch (InvalidRequest ex) {
               return false;
            }
         }
      }
      /**
       * Offset 19 is the last index. A child appended after OptimistLock in the constructor array
       * would use offset 20.
       */
      public OptimistLock getOptimistLock() throws InvalidRequest {
         return (OptimistLock)readFinalStructureForRead
            (nInitialComplexDefinition + 19).readInstance(0);
      }
      /**
       * Checks only that the optimist_lock structure instance can be read. Whether its valor field
       * is present is decided separately by OptimistLock.existsValor.
       */
      public boolean existsOptimistLock() {
         try {
            return getOptimistLock() != null;
         } catch (InvalidRequest ex) {
            return false;
         }
      }
   }
   /**
    * This is the root structure named cen_ope_in_in_alta, and it holds a single
    * ParametrosAltaIncidencia child. It also owns the per-thread session that the nested date
    * getters read.
    */
   static class __CenOpeInInAlta__
      extends ExchangeStructure3 {
      /**
       * Base index for the single appended child; getParametrosAltaIncidencia reads offset 0 from
       * it.
       */
      private int nInitialComplexDefinition;
      /**
       * Static, so one slot per thread is shared by every instance, and it is read directly by the
       * FechaInicioTs and FechaFinTs getters. As an InheritableThreadLocal, a thread created by
       * one that already holds a session starts with the parent's session reference.
       */
      private static final ThreadLocal<Session> SESSION_LOCAL =
         new InheritableThreadLocal<Session>() {
         // A thread that has neither written nor inherited a value gets a new Session on its first
         // get, so get itself never returns null here.
         protected Session initialValue() {
            return new Session();
         }
      };
      protected __CenOpeInInAlta__
         (String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         // A new ParametrosAltaIncidencia, with all twenty child definitions, is built each time
         // this root is constructed.
         ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
            new ParametrosAltaIncidencia()};
         nInitialComplexDefinition =
            appendComplexDefinitions(complexDefinitions);
      }
      /**
       * Root registered as cen_ope_in_in_alta with both flags false. The arranger is attached
       * after the child is registered, as in the nested structures.
       */
      public __CenOpeInInAlta__() {
         this("cen_ope_in_in_alta", false, false);
         writeArranger(
            new StructureArrangerNudeImpl2(this));
      }
      /**
       * This stores the session for the current thread. It must run before any FechaInicioTs or
       * FechaFinTs value is read, because those getters take the user id from the current thread's
       * session at read time.
       */
      void writeSession(Session session) {
         SESSION_LOCAL.set(session);
      }
      /**
       * This returns the session written on the current thread, so every instance used on that
       * thread sees the same value.
       */
      Session readSession() {
         return SESSION_LOCAL.get();
      }
      /**
       * Uses the same offset-plus-instance-0 read as the nested getters, and has the same
       * signature as the interface method of the same name.
       */
      public ParametrosAltaIncidencia getParametrosAltaIncidencia
         () throws InvalidRequest {
         return (ParametrosAltaIncidencia)readFinalStructureForRead
            (nInitialComplexDefinition + 0).readInstance(0);
      }
      /**
       * Gives false for both a thrown InvalidRequest and a null child, the same as the nested
       * exists methods.
       */
      public boolean existsParametrosAltaIncidencia() {
         try {
            return getParametrosAltaIncidencia() != null;
         } catch (InvalidRequest ex) {
            return false;
         }
      }
   }
}
