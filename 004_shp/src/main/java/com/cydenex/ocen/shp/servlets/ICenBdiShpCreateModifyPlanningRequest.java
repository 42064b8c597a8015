/*
 * Declares the read side of the CenBdiShpCreateModifyPlanning request as a tree of
 * ExchangeStructure subclasses. A root holds a Planif paragraph and an UpdateList paragraph, and
 * UpdateList holds DetailUpdateList entries that each wrap one Detail paragraph. Each constructor
 * registers its typed field definitions or child structures with the base class and keeps the
 * index it returns. Every getter then reads at that base index plus a fixed offset and casts the
 * value to the declared type. Those offsets are tied to the order of the definition arrays, so
 * arrays and getters must change together. The public no-argument constructors build the
 * definitions first and install a StructureArrangerNudeImpl afterwards.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Interface de acceso para el mensaje request de
 * CenBdiShpCreateModifyPlanning
 */
 public interface ICenBdiShpCreateModifyPlanningRequest extends Request, IValidable {

                /**
         * Obtiene el parrafo 'Planif' del mensaje
         */
        Planif getPlanif() throws InvalidRequest;
                /**
         * Obtiene el parrafo 'UpdateList' del mensaje
         */
        UpdateList getUpdateList() throws InvalidRequest;


        /**
         * Clase interna __CenBdiShpCreateModifyPlanning__.
         * 
         * Básicamente la estructura es similar a aquellos párrafos
         * que figuren en la raiz del mensaje.
         */
        class __CenBdiShpCreateModifyPlanning__ extends ExchangeStructure {

               /**
                * Base index of the two child definitions, as returned by appendComplexDefinitions;
                * getPlanif reads at offset 0 and getUpdateList at offset 1.
                */
               private int nInitialComplexDefinition;


               protected __CenBdiShpCreateModifyPlanning__ (String strName, boolean bRepeatable, boolean bMandatory) {
                   // Passes bMandatory before bRepeatable, the reverse of this constructor's own
                   // parameter order; every structure in this file repeats this pattern, and every
                   // caller here passes two equal flags.
                   super(strName, bMandatory, bRepeatable);
                   // Planif comes first and UpdateList second; this order fixes the offsets 0 and
                   // 1 used by the getters below.
                   ExchangeStructure [] complexDefinitions = new ExchangeStructure[] {
                        new Planif(),
                        new UpdateList(),
                   };
                   // Each child is a fresh default instance, so building the root also runs the
                   // no-argument constructor of every nested structure, arranger included.
                   nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
               }


               /**
                * The arranger is installed only after this(...) has appended all child
                * definitions, so it is created on a fully defined structure.
                */
               public __CenBdiShpCreateModifyPlanning__() {
                   this("CenBdiShpCreateModifyPlanning", false, false);
                   writeArranger(new StructureArrangerNudeImpl(this));
               }


                /**
         * Obtiene el parrafo 'Planif' del mensaje
         */
        public Planif getPlanif() throws InvalidRequest {
                   // Only instance 0 is read, so Planif is handled as a single paragraph rather
                   // than a list.
                   return  (Planif) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
               }
                /**
         * Obtiene el parrafo 'UpdateList' del mensaje
         */
        public UpdateList getUpdateList() throws InvalidRequest {
                   // Offset 1 must stay paired with UpdateList in the constructor array; if the
                   // array order changed, this getter would read the Planif definition instead.
                   return  (UpdateList) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
               }


        };



        /**
         * Clase interna Planif
         * Contiene los campos y párrafos concretos de un nivel de estructura determinado
         */
        class Planif extends ExchangeStructure {

               /**
                * Base index into the inherited fields array where the 18 Planif definitions start;
                * the getters use offsets 0 to 17 in array order.
                */
               private int nInitialField;


               protected Planif (String strName, boolean bRepeatable, boolean bMandatory) {
                   super(strName, bMandatory, bRepeatable);
                   // Every entry is read by a getter at its array position: mercado is the ninth
                   // entry and is read at nInitialField + 8. Inserting a field anywhere but the
                   // end shifts every later offset. Each getter's cast must match the variable
                   // type, Long for ExchangeVariable_Long, Integer for ExchangeVariable_Int and
                   // String for ExchangeVariable_String.
                   ExchangeVariable [] fields = new ExchangeVariable[] {
                        new ExchangeVariable_Long("id_gc_planif", "identificador de la planificación"),
                        new ExchangeVariable_Int("ajuste", ""),
                        new ExchangeVariable_Long("id_gc_cabeceras", "identificador de la cabecera del XML de envío"),
                        new ExchangeVariable_String("tipo_prog", "Tipo de Programación"),
                        new ExchangeVariable_String("detalle", "Detalle"),
                        new ExchangeVariable_Long("id_cliente", "Identificador del Cliente"),
                        new ExchangeVariable_Long("optimist_lock", "optimist planificación"),
                        new ExchangeVariable_String("tiporv", "Tipo RV"),
                        new ExchangeVariable_String("mercado", "Mercado"),
                        new ExchangeVariable_String("estructura", "Estructura"),
                        new ExchangeVariable_String("codigo", "Código"),
                        new ExchangeVariable_Long("version", "Versión"),
                        new ExchangeVariable_String("fecha_inicial", "Fecha Inicial"),
                        new ExchangeVariable_String("fecha_final", "Fecha Final"),
                        new ExchangeVariable_Long("estado", "Estado"),
                        new ExchangeVariable_String("observaciones", "Observaciones"),
                        new ExchangeVariable_String("observ_viabilidad", "Observaciones de Viabilidad"),
                        new ExchangeVariable_Long("congestion", "Congestion"),
                   };
                   // The getters never assume this base index is zero; they always add their
                   // offset to it.
                   nInitialField = appendFields(fields);
               }


               /**
                * Default Planif built by the root, with both flags false; the arranger is
                * installed after the fields are appended.
                */
               public Planif() {
                   this("Planif", false, false);
                   writeArranger(new StructureArrangerNudeImpl(this));
               }


                /**
         * Identificador de la Planificacion
         */
        public Long getIdGcPlanif() throws InvalidRequest {
                 // Reads from the inherited fields array, not the local array from the
                 // constructor, which is out of scope here; false is the second argument in every
                 // getter except getAjuste.
                 return (Long) readFieldValue(fields[nInitialField + 0], false);
               }
                /**
         * Ajuste
         */
        public int getAjuste() throws InvalidRequest {
                 // The only getter passing true and returning a primitive; the Integer is unboxed
                 // with intValue, so a null result would raise NullPointerException instead of
                 // returning a value.
                 return ((Integer) readFieldValue(fields[nInitialField + 1], true)).intValue();
               }
                /**
         * Identificador del XML de Envío
         */
        public Long getIdGcCabeceras() throws InvalidRequest {
                 return (Long) readFieldValue(fields[nInitialField + 2], false);
               }
                /**
         * Tipo Programación
         */
        public String getTipoProg() throws InvalidRequest {
                 return (String) readFieldValue(fields[nInitialField + 3], false);
               }
                /**
         * Detalle
         */
        public String getDetalle() throws InvalidRequest {
                 return (String) readFieldValue(fields[nInitialField + 4], false);
               }
                /**
         * Identificador del Cliente
         */
        public Long getIdCliente() throws InvalidRequest {
                 return (Long) readFieldValue(fields[nInitialField + 5], false);
               }
                /**
         * Optimist lock
         */
        public Long getOptimistLock() throws InvalidRequest {
                 // Optimistic-lock value of the planning itself, at offset 6; Detail carries its
                 // own optimist_lock at offset 5.
                 return (Long) readFieldValue(fields[nInitialField + 6], false);
               }
                /**
         * Tipo RV
         */
        public String getTiporv() throws InvalidRequest {
                 return (String) readFieldValue(fields[nInitialField + 7], false);
               }
                /**
         * Mercado
         */
        public String getMercado() throws InvalidRequest {
                 return (String) readFieldValue(fields[nInitialField + 8], false);
               }
        /**
         * getEstructura through getEstado read consecutive offsets 9 to 14, matching estructura,
         * codigo, version, fecha_inicial, fecha_final and estado in the constructor array.
         */
        public String getEstructura() throws InvalidRequest {
                 return (String) readFieldValue(fields[nInitialField + 9], false);
               }
        public String getCodigo() throws InvalidRequest {
                 return (String) readFieldValue(fields[nInitialField + 10], false);
               }
        public Long getVersion() throws InvalidRequest {
                 return (Long) readFieldValue(fields[nInitialField + 11], false);
               }
        /**
         * Dates are returned as raw String values; this getter does no parsing or format check.
         */
        public String getFechaInicial() throws InvalidRequest {
                 return (String) readFieldValue(fields[nInitialField + 12], false);
               }
        public String getFechaFinal() throws InvalidRequest {
                 return (String) readFieldValue(fields[nInitialField + 13], false);
               }
        /**
         * estado is declared as ExchangeVariable_Long, so its value is cast to Long.
         */
        public Long getEstado() throws InvalidRequest {
                 return (Long) readFieldValue(fields[nInitialField + 14], false);
               }
                /**
         * Observaciones
         */
        public String getObservaciones() throws InvalidRequest {
                 return (String) readFieldValue(fields[nInitialField + 15], false);
               }
                /**
         * Observaciones de Viabilidad
         */
        public String getObservViabilidad() throws InvalidRequest {
                 return (String) readFieldValue(fields[nInitialField + 16], false);
               }
        /**
         * Last Planif field at offset 17; a field appended to the end of the array would take
         * offset 18.
         */
        public Long getCongestion() throws InvalidRequest {
                 return (Long) readFieldValue(fields[nInitialField + 17], false);
               }
    
        };

        /**
         * Clase interna UpdateList
         * Contiene los campos y párrafos concretos de un nivel de estructura determinado
         */
        class UpdateList extends ExchangeStructure {

               /**
                * Base index of the single DetailUpdateList definition; the count getter and the
                * indexed getter both use offset 0.
                */
               private int nInitialComplexDefinition;


               protected UpdateList (String strName, boolean bRepeatable, boolean bMandatory) {
                   super(strName, bMandatory, bRepeatable);
                   ExchangeStructure [] complexDefinitions = new ExchangeStructure[] {
                        new DetailUpdateList(),
                   };
                   // A single child is registered, so only offset 0 is valid against this base
                   // index.
                   nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
               }


               /**
                * Default UpdateList created by the root, with both flags false.
                */
               public UpdateList() {
                   this("UpdateList", false, false);
                   writeArranger(new StructureArrangerNudeImpl(this));
               }


                /**
         * Retorna el número de párrafos almacenados en el parrafo DetailUpdateList
         */
        public int getDetailUpdateListCount() throws InvalidRequest {
                 // Callers walk the list with getDetailUpdateList for n from 0 to count minus 1; a
                 // count of 3 allows n = 0, 1 and 2.
                 return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
               }

                /**
         * Obtiene el contenido de un parrafo de DetailUpdateList
         * 
         * @param  n  Índice desde cero del elemento a obtener 
         * @return Instancia del elemento de la colección
         * @throws InvalidRequest Si el elemento buscado no existe
         */
        public DetailUpdateList getDetailUpdateList (int n) throws InvalidRequest {
                   // Unlike the other structure getters, this one takes the instance index from
                   // the caller instead of fixing it at 0.
                   return  (DetailUpdateList) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
               }
    
        /**
         * Clase interna DetailUpdateList
         * Contiene los campos y párrafos concretos de un nivel de estructura determinado
         */
        static public class DetailUpdateList extends ExchangeStructure {

               /**
                * Base index of the single Detail child; getDetail reads at offset 0.
                */
               private int nInitialComplexDefinition;


               protected DetailUpdateList (String strName, boolean bRepeatable, boolean bMandatory) {
                   super(strName, bMandatory, bRepeatable);
                   ExchangeStructure [] complexDefinitions = new ExchangeStructure[] {
                        new Detail(),
                   };
                   // The index returned here is what getDetail adds its offset to.
                   nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
               }


               public DetailUpdateList() {
                   // After the swap, this structure is created with bRepeatable true and
                   // bMandatory true. It is the only structure in this file passed a true flag.
                   this("DetailUpdateList", true, true);
                   // The arranger is installed after the delegated constructor has appended the
                   // Detail definition.
                   writeArranger(new StructureArrangerNudeImpl(this));
               }


                /**
         * Obtiene el parrafo 'Detail' del mensaje
         */
        public Detail getDetail() throws InvalidRequest {
                   // Each DetailUpdateList wraps exactly one Detail, read at instance 0;
                   // repetition happens at the DetailUpdateList level, not at Detail.
                   return  (Detail) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
               }
    
        /**
         * Clase interna Detail
         * Contiene los campos y párrafos concretos de un nivel de estructura determinado
         */
        static public class Detail extends ExchangeStructure {

               /**
                * Base index of the 22 Detail field definitions in the inherited fields array; the
                * getters use offsets 0 to 21.
                */
               private int nInitialField;


               protected Detail (String strName, boolean bRepeatable, boolean bMandatory) {
                   super(strName, bMandatory, bRepeatable);
                   // Array order fixes the getter offsets: energia_max_hora is the ninth entry and
                   // is read at nInitialField + 8. Long entries must be cast to Long in their
                   // getters and String entries to String.
                   ExchangeVariable [] fields = new ExchangeVariable[] {
                        new ExchangeVariable_Long("id_gc_planif_det", "identificador del detalle de la planificación"),
                        new ExchangeVariable_String("dia_gas", "Día de gas"),
                        new ExchangeVariable_Long("energia", "Energia"),
                        new ExchangeVariable_String("viabilidad", "Viabilidad"),
                        new ExchangeVariable_String("motivo", "Motivo"),
                        new ExchangeVariable_Long("optimist_lock", "optimist detalle planificación"),
                        new ExchangeVariable_String("contrato", "Contrato"),
                        new ExchangeVariable_String("punto_conex", "Punto Conexión"),
                        new ExchangeVariable_Long("energia_max_hora", "Energia máxima horaria"),
                        new ExchangeVariable_String("detalle_lista", "Detalle Lista"),
                        new ExchangeVariable_String("contraparte", "Contraparte"),
                        new ExchangeVariable_String("procedencia", "Procedencia"),
                        new ExchangeVariable_Long("cod_casacion", "Cod Casacion"),
                        new ExchangeVariable_String("fecha_casacion", "Fecha Casacion"),
                        new ExchangeVariable_String("indicador", "indicador"),
                        new ExchangeVariable_Long("resto", "Resto"),
                        new ExchangeVariable_Long("buque", "Buque"),
                        new ExchangeVariable_Long("energia_estimada", "Energia Estimada"),
                        new ExchangeVariable_Long("cisternas", "Cisternas"),
                        new ExchangeVariable_String("infraestructura", "Infraestructura"),
                        new ExchangeVariable_String("planta", "Planta"),
                        new ExchangeVariable_String("planta_desc", "Planta Descarga"),
                   };
                   // The getters below add their offsets to this returned base index.
                   nInitialField = appendFields(fields);
               }


               /**
                * Default Detail with both flags false, created once inside each DetailUpdateList.
                */
               public Detail() {
                   this("Detail", false, false);
                   writeArranger(new StructureArrangerNudeImpl(this));
               }


                /**
         * Identificador del detalle de planificacion
         */
        public Long getIdGcPlanifDet() throws InvalidRequest {
                 return (Long) readFieldValue(fields[nInitialField + 0], false);
               }
                /**
         * Dia de Gas
         */
        public String getDiaGas() throws InvalidRequest {
                 return (String) readFieldValue(fields[nInitialField + 1], false);
               }
                /**
         * Energia
         */
        public Long getEnergia() throws InvalidRequest {
                 return (Long) readFieldValue(fields[nInitialField + 2], false);
               }
                /**
         * Viabilidad
         */
        public String getViabilidad() throws InvalidRequest {
                 return (String) readFieldValue(fields[nInitialField + 3], false);
               }
                /**
         * Motivo
         */
        public String getMotivo() throws InvalidRequest {
                 return (String) readFieldValue(fields[nInitialField + 4], false);
               }
                /**
         * Optimistlock detalle de planificacion
         */
        public Long getOptimistLock() throws InvalidRequest {
                 // Detail's own optimistic-lock value, separate from the Planif one.
                 return (Long) readFieldValue(fields[nInitialField + 5], false);
               }
                /**
         * Contrato
         */
        public String getContrato() throws InvalidRequest {
                 return (String) readFieldValue(fields[nInitialField + 6], false);
               }
                /**
         * Punto de Conexion
         */
        public String getPuntoConex() throws InvalidRequest {
                 return (String) readFieldValue(fields[nInitialField + 7], false);
               }
                /**
         * Energia Maxima Horaria
         */
        public Long getEnergiaMaxHora() throws InvalidRequest {
                 return (Long) readFieldValue(fields[nInitialField + 8], false);
               }
                /**
         * Detalle Lista
         */
        public String getDetalleLista() throws InvalidRequest {
                 return (String) readFieldValue(fields[nInitialField + 9], false);
               }
                /**
         * Contraparte
         */
        public String getContraparte() throws InvalidRequest {
                 return (String) readFieldValue(fields[nInitialField + 10], false);
               }
                /**
         * Procedencia
         */
        public String getProcedencia() throws InvalidRequest {
                 return (String) readFieldValue(fields[nInitialField + 11], false);
               }
                /**
         * Codigo de Casacion
         */
        public Long getCodCasacion() throws InvalidRequest {
                 // cod_casacion is a Long and fecha_casacion at the next offset is a String, so
                 // the casts differ between neighbouring getters.
                 return (Long) readFieldValue(fields[nInitialField + 12], false);
               }
                /**
         * Fecha de Casacion
         */
        public String getFechaCasacion() throws InvalidRequest {
                 return (String) readFieldValue(fields[nInitialField + 13], false);
               }
                /**
         * indicador
         */
        public String getIndicador() throws InvalidRequest {
                 return (String) readFieldValue(fields[nInitialField + 14], false);
               }
                /**
         * resto
         */
        public Long getResto() throws InvalidRequest {
                 return (Long) readFieldValue(fields[nInitialField + 15], false);
               }
                /**
         * buque
         */
        public Long getBuque() throws InvalidRequest {
                 return (Long) readFieldValue(fields[nInitialField + 16], false);
               }
                /**
         * Energia estimada
         */
        public Long getEnergiaEstimada() throws InvalidRequest {
                 return (Long) readFieldValue(fields[nInitialField + 17], false);
               }
                /**
         * cisternas
         */
        public Long getCisternas() throws InvalidRequest {
                 return (Long) readFieldValue(fields[nInitialField + 18], false);
               }
                /**
         * infraestructura
         */
        public String getInfraestructura() throws InvalidRequest {
                 return (String) readFieldValue(fields[nInitialField + 19], false);
               }
                /**
         * planta
         */
        public String getPlanta() throws InvalidRequest {
                 return (String) readFieldValue(fields[nInitialField + 20], false);
               }
                /**
         * Planta Descarga
         */
        public String getPlantaDesc() throws InvalidRequest {
                 // Last Detail field at offset 21; a field appended to the array would take offset
                 // 22.
                 return (String) readFieldValue(fields[nInitialField + 21], false);
               }
    
        };

    
        };

    
        };

    
}
